/*
 * Forwards applyAsLong to a delegate LongUnaryOperator and keeps combined operators wrapped. wrap
 * maps null to null and unwraps a LongUnaryOperatorWrapperA; andThen and compose wrap their
 * argument as A and the result as B, leaving the running order to the delegate.
 */
package unnamed;

import java.util.function.LongUnaryOperator;

public final class LongUnaryOperatorWrapperB implements LongUnaryOperator {
	final LongUnaryOperator delegate;

	private LongUnaryOperatorWrapperB(LongUnaryOperator delegate) {
		this.delegate = delegate;
	}

	public static LongUnaryOperator wrap(LongUnaryOperator delegate) {
		if (delegate == null) {
			return null;
		}
		if (delegate instanceof LongUnaryOperatorWrapperA) {
			return ((LongUnaryOperatorWrapperA) delegate).delegate;
		}
		return new LongUnaryOperatorWrapperB(delegate);
	}

	@Override
	public LongUnaryOperator andThen(LongUnaryOperator after) {
		return wrap(delegate.andThen(LongUnaryOperatorWrapperA.wrap(after)));
	}

	@Override
	public long applyAsLong(long t) {
		return delegate.applyAsLong(t);
	}

	@Override
	public LongUnaryOperator compose(LongUnaryOperator before) {
		return wrap(delegate.compose(LongUnaryOperatorWrapperA.wrap(before)));
	}
}
