/*
 * Forwards each DoubleConsumer call to a delegate. wrap maps null to null and, given a
 * DoubleConsumerWrapperB, hands back that wrapper's delegate instead of adding a layer.
 */
package unnamed;

import java.util.function.DoubleConsumer;

public final class DoubleConsumerWrapperA implements DoubleConsumer {
	final DoubleConsumer delegate;

	private DoubleConsumerWrapperA(DoubleConsumer delegate) {
		this.delegate = delegate;
	}

	public static DoubleConsumer wrap(DoubleConsumer delegate) {
		if (delegate == null) {
			return null;
		}
		if (delegate instanceof DoubleConsumerWrapperB) {
			return ((DoubleConsumerWrapperB) delegate).delegate;
		}
		return new DoubleConsumerWrapperA(delegate);
	}

	@Override
	public void accept(double d) {
		delegate.accept(d);
	}

	@Override
	public DoubleConsumer andThen(DoubleConsumer after) {
		// after is wrapped as DoubleConsumerWrapperB before chaining, and the chained result is
		// wrapped as A.
		return wrap(delegate.andThen(DoubleConsumerWrapperB.wrap(after)));
	}
}
