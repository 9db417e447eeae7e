/*
 * Forwards applyAsLong to a delegate LongUnaryOperator and keeps combined operators wrapped. wrap
 * maps null to null and unwraps a LongUnaryOperatorWrapperB; andThen and compose wrap their
 * argument as B and the result as A, leaving the running order to the delegate.
 */
package unnamed;

import java.util.function.LongUnaryOperator;

public final class LongUnaryOperatorWrapperA implements LongUnaryOperator {
	final LongUnaryOperator delegate;

	private LongUnaryOperatorWrapperA(LongUnaryOperator delegate) {
		this.delegate = delegate;
	}

	public static LongUnaryOperator wrap(LongUnaryOperator delegate) {
		if (delegate == null) {
			return null;
		}
		if (delegate instanceof LongUnaryOperatorWrapperB) {
			return ((LongUnaryOperatorWrapperB) delegate).delegate;
		}
		return new LongUnaryOperatorWrapperA(delegate);
	}

	@Override
	public LongUnaryOperator andThen(LongUnaryOperator after) {
		return wrap(delegate.andThen(LongUnaryOperatorWrapperB.wrap(after)));
	}

	@Override
	public long applyAsLong(long t) {
		return delegate.applyAsLong(t);
	}

	@Override
	public LongUnaryOperator compose(LongUnaryOperator before) {
		return wrap(delegate.compose(LongUnaryOperatorWrapperB.wrap(before)));
	}
}
