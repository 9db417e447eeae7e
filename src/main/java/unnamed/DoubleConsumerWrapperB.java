/*
 * Forwards each DoubleConsumer call to a delegate. wrap maps null to null and, given a
 * DoubleConsumerWrapperA, hands back that wrapper's delegate instead of adding a layer.
 */
package unnamed;

import java.util.function.DoubleConsumer;

public final class DoubleConsumerWrapperB implements DoubleConsumer {
	final DoubleConsumer delegate;

	private DoubleConsumerWrapperB(DoubleConsumer delegate) {
		this.delegate = delegate;
	}

	public static DoubleConsumer wrap(DoubleConsumer delegate) {
		if (delegate == null) {
			return null;
		}
		if (delegate instanceof DoubleConsumerWrapperA) {
			return ((DoubleConsumerWrapperA) delegate).delegate;
		}
		return new DoubleConsumerWrapperB(delegate);
	}

	@Override
	public void accept(double d) {
		delegate.accept(d);
	}

	@Override
	public DoubleConsumer andThen(DoubleConsumer after) {
		// after is wrapped as DoubleConsumerWrapperA before chaining, and the chained result is
		// wrapped as B.
		return wrap(delegate.andThen(DoubleConsumerWrapperA.wrap(after)));
	}
}
