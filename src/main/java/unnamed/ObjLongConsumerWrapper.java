/*
 * Forwards accept(t, value) to a held ObjLongConsumer. wrap maps null to null and otherwise always
 * builds a new wrapper, even when given an ObjLongConsumerWrapper.
 */
package unnamed;

import java.util.function.ObjLongConsumer;

public final class ObjLongConsumerWrapper implements ObjLongConsumer {
  
  final ObjLongConsumer consumer;
  
  private ObjLongConsumerWrapper(final ObjLongConsumer consumer) {
    this.consumer = consumer;
  }
  
  public static ObjLongConsumer wrap(final ObjLongConsumer consumer) {
    if (consumer == null)
      return null;
    else
      return new ObjLongConsumerWrapper(consumer);
  }

  @Override
  public void accept(final Object t, final long value) {
    consumer.accept(t, value);
  }
  
}
