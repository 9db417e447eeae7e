/*
 * Adapts a LongConsumer the same way. wrap returns null for null, unwraps a LongConsumerWrapper
 * instead of wrapping it, and otherwise wraps; accept forwards each long unchanged.
 */
package unnamed;

import java.util.function.LongConsumer;

/**
 * Paired with LongConsumerWrapper, so a round trip through both returns the original consumer.
 */
public final class LongConsumerAltWrapper implements LongConsumer {
	/**
	 * Never null: wrap returns before construction when given null, and it is the only caller of
	 * the private constructor.
	 */
	final LongConsumer delegate;

	private LongConsumerAltWrapper(LongConsumer delegate) {
		this.delegate = delegate;
	}

	public static LongConsumer wrap(LongConsumer delegate) {
		if (delegate == null) {
			return null;
		}
		if (delegate instanceof LongConsumerWrapper) {
			// Unwrapping rather than nesting keeps alternating wraps from piling up delegates.
			return ((LongConsumerWrapper) delegate).delegate;
		}
		return new LongConsumerAltWrapper(delegate);
	}

	@Override
	public void accept(long l) {
		delegate.accept(l);
	}

	@Override
	public LongConsumer andThen(LongConsumer after) {
		// after is converted through LongConsumerWrapper before chaining, and the chained
		// result is wrapped again.
		return wrap(delegate.andThen(LongConsumerWrapper.wrap(after)));
	}
}
