/*
 * Forwards tests on longs to a delegate LongPredicate and keeps combined predicates wrapped. and
 * and or wrap the other predicate as LongPredicateWrapperB, negate adds nothing, and every result
 * passes back through wrap, which maps null to null and unwraps a LongPredicateWrapperB.
 */
package unnamed;

import java.util.function.LongPredicate;

public final class LongPredicateWrapperA implements LongPredicate {
	final LongPredicate delegate;

	private LongPredicateWrapperA(LongPredicate delegate) {
		this.delegate = delegate;
	}

	public static LongPredicate wrap(LongPredicate delegate) {
		if (delegate == null) {
			return null;
		}
		if (delegate instanceof LongPredicateWrapperB) {
			return ((LongPredicateWrapperB) delegate).delegate;
		}
		return new LongPredicateWrapperA(delegate);
	}

	@Override
	public LongPredicate and(LongPredicate other) {
		return wrap(delegate.and(LongPredicateWrapperB.wrap(other)));
	}

	@Override
	public LongPredicate negate() {
		return wrap(delegate.negate());
	}

	@Override
	public LongPredicate or(LongPredicate other) {
		return wrap(delegate.or(LongPredicateWrapperB.wrap(other)));
	}

	@Override
	public boolean test(long t) {
		return delegate.test(t);
	}
}
