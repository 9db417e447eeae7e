/*
 * Hands each long to the wrapped LongToDoubleFunction and returns its double unchanged; wrap maps
 * null to null and otherwise always creates a new wrapper.
 */
package unnamed;

import java.util.function.LongToDoubleFunction;

public final class LongToDoubleFunctionWrapper implements LongToDoubleFunction {
	final LongToDoubleFunction delegate;

	private LongToDoubleFunctionWrapper(LongToDoubleFunction delegate) {
		this.delegate = delegate;
	}

	public static LongToDoubleFunction wrap(LongToDoubleFunction delegate) {
		if (delegate == null) {
			return null;
		}
		return new LongToDoubleFunctionWrapper(delegate);
	}

	@Override
	public double applyAsDouble(long l) {
		return delegate.applyAsDouble(l);
	}
}
