/*
 * Forwards accept(t, value) to a held ObjIntConsumer. wrap returns null for null and otherwise
 * always builds a new wrapper, even around an existing ObjIntConsumerWrapper.
 */
package unnamed;

import java.util.function.ObjIntConsumer;

public final class ObjIntConsumerWrapper implements ObjIntConsumer {
  
  final ObjIntConsumer consumer;
  
  private ObjIntConsumerWrapper(final ObjIntConsumer consumer) {
    this.consumer = consumer;
  }
  
  public static ObjIntConsumer wrap(final ObjIntConsumer consumer) {
    if (consumer == null)
      return null;
    else
      return new ObjIntConsumerWrapper(consumer);
  }

  @Override
  public void accept(final Object t, final int value) {
    consumer.accept(t, value);
  }
  
}
