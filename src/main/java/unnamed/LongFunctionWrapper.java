/*
 * Passes each long to the wrapped LongFunction and returns its result unchanged; wrap returns null
 * for null and otherwise a new wrapper.
 */
package unnamed;

import java.util.function.LongFunction;

public final class LongFunctionWrapper implements LongFunction {
	final LongFunction delegate;

	private LongFunctionWrapper(LongFunction delegate) {
		this.delegate = delegate;
	}

	public static LongFunction wrap(LongFunction delegate) {
		if (delegate == null) {
			return null;
		}
		return new LongFunctionWrapper(delegate);
	}

	@Override
	public Object apply(long l) {
		return delegate.apply(l);
	}
}
