/*
 * Forwards each LongConsumer call to a delegate. wrap maps null to null and, given a
 * LongConsumerAltWrapper, returns its delegate field instead of nesting; andThen wraps after with
 * LongConsumerAltWrapper.wrap and the chain with this class.
 */
package unnamed;

import java.util.function.LongConsumer;

public final class LongConsumerWrapper implements LongConsumer {
	final LongConsumer delegate;

	private LongConsumerWrapper(LongConsumer delegate) {
		this.delegate = delegate;
	}

	public static LongConsumer wrap(LongConsumer delegate) {
		if (delegate == null) {
			return null;
		}
		if (delegate instanceof LongConsumerAltWrapper) {
			return ((LongConsumerAltWrapper) delegate).delegate;
		}
		return new LongConsumerWrapper(delegate);
	}

	@Override
	public void accept(long l) {
		delegate.accept(l);
	}

	@Override
	public LongConsumer andThen(LongConsumer after) {
		return wrap(delegate.andThen(LongConsumerAltWrapper.wrap(after)));
	}
}
