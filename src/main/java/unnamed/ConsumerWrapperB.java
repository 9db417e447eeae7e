/*
 * Forwards every Consumer call to a delegate; wrap returns null for null and unwraps a
 * ConsumerWrapperA instead of nesting it.
 */
package unnamed;

import java.util.function.Consumer;

public final class ConsumerWrapperB implements Consumer {
	final Consumer delegate;

	private ConsumerWrapperB(Consumer delegate) {
		this.delegate = delegate;
	}

	public static Consumer wrap(Consumer delegate) {
		if (delegate == null) {
			return null;
		}
		if (delegate instanceof ConsumerWrapperA) {
			return ((ConsumerWrapperA) delegate).delegate;
		}
		return new ConsumerWrapperB(delegate);
	}

	@Override
	public void accept(Object t) {
		delegate.accept(t);
	}

	@Override
	public Consumer andThen(Consumer after) {
		// The after consumer goes in wrapped as ConsumerWrapperA, and the chain comes back as
		// ConsumerWrapperB.
		return wrap(delegate.andThen(ConsumerWrapperA.wrap(after)));
	}
}
