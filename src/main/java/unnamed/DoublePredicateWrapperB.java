/*
 * Forwards tests on doubles to a delegate DoublePredicate and keeps combined predicates wrapped.
 * and and or wrap the other predicate as DoublePredicateWrapperA, negate adds nothing, and every
 * result passes back through wrap, which maps null to null and unwraps a DoublePredicateWrapperA.
 */
package unnamed;

import java.util.function.DoublePredicate;

public final class DoublePredicateWrapperB implements DoublePredicate {
	final DoublePredicate delegate;

	private DoublePredicateWrapperB(DoublePredicate delegate) {
		this.delegate = delegate;
	}

	public static DoublePredicate wrap(DoublePredicate delegate) {
		if (delegate == null) {
			return null;
		}
		if (delegate instanceof DoublePredicateWrapperA) {
			return ((DoublePredicateWrapperA) delegate).delegate;
		}
		return new DoublePredicateWrapperB(delegate);
	}

	@Override
	public DoublePredicate and(DoublePredicate other) {
		return wrap(delegate.and(DoublePredicateWrapperA.wrap(other)));
	}

	@Override
	public DoublePredicate negate() {
		return wrap(delegate.negate());
	}

	@Override
	public DoublePredicate or(DoublePredicate other) {
		return wrap(delegate.or(DoublePredicateWrapperA.wrap(other)));
	}

	@Override
	public boolean test(double t) {
		return delegate.test(t);
	}
}
