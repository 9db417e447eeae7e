/*
 * Forwards every Consumer call to a delegate; wrap returns null for null and unwraps a
 * ConsumerWrapperB instead of nesting it.
 */
package unnamed;

import java.util.function.Consumer;

public final class ConsumerWrapperA implements Consumer {
	final Consumer delegate;

	private ConsumerWrapperA(Consumer delegate) {
		this.delegate = delegate;
	}

	public static Consumer wrap(Consumer delegate) {
		if (delegate == null) {
			return null;
		}
		if (delegate instanceof ConsumerWrapperB) {
			return ((ConsumerWrapperB) delegate).delegate;
		}
		return new ConsumerWrapperA(delegate);
	}

	@Override
	public void accept(Object t) {
		delegate.accept(t);
	}

	@Override
	public Consumer andThen(Consumer after) {
		// The after consumer goes in wrapped as ConsumerWrapperB, and the chain comes back as
		// ConsumerWrapperA.
		return wrap(delegate.andThen(ConsumerWrapperB.wrap(after)));
	}
}
