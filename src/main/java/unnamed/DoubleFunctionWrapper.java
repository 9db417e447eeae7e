/*
 * Passes each double to the wrapped DoubleFunction and returns its result unchanged; wrap returns
 * null for null and otherwise a fresh wrapper.
 */
package unnamed;

import java.util.function.DoubleFunction;

public final class DoubleFunctionWrapper implements DoubleFunction {
	final DoubleFunction delegate;

	private DoubleFunctionWrapper(DoubleFunction delegate) {
		this.delegate = delegate;
	}

	public static DoubleFunction wrap(DoubleFunction delegate) {
		if (delegate == null) {
			return null;
		}
		return new DoubleFunctionWrapper(delegate);
	}

	@Override
	public Object apply(double value) {
		return delegate.apply(value);
	}
}
