/*
 * Wraps a DoubleBinaryOperator so applyAsDouble passes both operands, in order, straight to the
 * delegate; wrap gives null for null and otherwise always allocates a new wrapper.
 */
package unnamed;

import java.util.function.DoubleBinaryOperator;

public final class DoubleBinaryOperatorWrapper implements DoubleBinaryOperator {
	final DoubleBinaryOperator delegate;

	private DoubleBinaryOperatorWrapper(DoubleBinaryOperator delegate) {
		this.delegate = delegate;
	}

	public static DoubleBinaryOperator wrap(DoubleBinaryOperator delegate) {
		if (delegate == null) {
			return null;
		}
		return new DoubleBinaryOperatorWrapper(delegate);
	}

	@Override
	public double applyAsDouble(double l, double r) {
		return delegate.applyAsDouble(l, r);
	}
}
