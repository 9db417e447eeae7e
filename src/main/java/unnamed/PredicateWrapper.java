/*
 * Holds a raw Predicate and forwards test to it, mirroring PredicateAltWrapper so that each
 * class's wrap unwraps the other's instance instead of nesting. and and or pass the other
 * predicate through PredicateAltWrapper.wrap before the held predicate combines it. and, or and
 * negate all return results rewrapped in this class.
 */
package unnamed;

import java.util.function.Predicate;

public final class PredicateWrapper implements Predicate {
  
  final Predicate predicate;
  
  private PredicateWrapper(final Predicate predicate) {
    this.predicate = predicate;
  }
  
  public static Predicate wrap(final Predicate predicate) {
    if (predicate == null)
      return null;
    // a predicate wrapped the other way is unwrapped instead of wrapped again
    else if (predicate instanceof PredicateAltWrapper)
      return ((PredicateAltWrapper) predicate).predicate;
    else
      return new PredicateWrapper(predicate);
  }

  @Override
  public Predicate and(final Predicate other) {
    // Example: wrapper.and(PredicateWrapper.wrap(q)) hands q itself to the held predicate, and the
    // combined predicate comes back as a PredicateWrapper.
    return PredicateWrapper.wrap(predicate.and(PredicateAltWrapper.wrap(other)));
  }

  @Override
  public Predicate negate() {
    return PredicateWrapper.wrap(predicate.negate());
  }

  @Override
  public Predicate or(final Predicate other) {
    return PredicateWrapper.wrap(predicate.or(PredicateAltWrapper.wrap(other)));
  }

  @Override
  public boolean test(final Object t) {
    return predicate.test(t);
  }
  
}
