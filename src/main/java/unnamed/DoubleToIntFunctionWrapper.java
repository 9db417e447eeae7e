/*
 * Hands each double to the wrapped DoubleToIntFunction and returns its int unchanged; wrap maps
 * null to null and otherwise always creates a new wrapper.
 */
package unnamed;

import java.util.function.DoubleToIntFunction;

public final class DoubleToIntFunctionWrapper implements DoubleToIntFunction {
	final DoubleToIntFunction delegate;

	private DoubleToIntFunctionWrapper(DoubleToIntFunction delegate) {
		this.delegate = delegate;
	}

	public static DoubleToIntFunction wrap(DoubleToIntFunction delegate) {
		if (delegate == null) {
			return null;
		}
		return new DoubleToIntFunctionWrapper(delegate);
	}

	@Override
	public int applyAsInt(double value) {
		return delegate.applyAsInt(value);
	}
}
