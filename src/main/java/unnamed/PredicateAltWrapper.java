/*
 * Holds a raw Predicate and forwards test to it, mirroring PredicateWrapper so that each class's
 * wrap unwraps the other's instance. and and or pass the other predicate through
 * PredicateWrapper.wrap before the held predicate combines it. All three combinators return their
 * result rewrapped in this class.
 */
package unnamed;

import java.util.function.Predicate;

public final class PredicateAltWrapper implements Predicate {
  
  final Predicate predicate;
  
  private PredicateAltWrapper(final Predicate predicate) {
    this.predicate = predicate;
  }
  
  public static Predicate wrap(final Predicate predicate) {
    if (predicate == null)
      return null;
    // a predicate wrapped the other way is unwrapped instead of wrapped again
    else if (predicate instanceof PredicateWrapper)
      return ((PredicateWrapper) predicate).predicate;
    else
      return new PredicateAltWrapper(predicate);
  }

  @Override
  public Predicate and(final Predicate other) {
    // An other that is itself a PredicateAltWrapper reaches the held predicate bare.
    return PredicateAltWrapper.wrap(predicate.and(PredicateWrapper.wrap(other)));
  }

  @Override
  public Predicate negate() {
    // negate takes no argument, so only its result needs rewrapping.
    return PredicateAltWrapper.wrap(predicate.negate());
  }

  @Override
  public Predicate or(final Predicate other) {
    return PredicateAltWrapper.wrap(predicate.or(PredicateWrapper.wrap(other)));
  }

  @Override
  public boolean test(final Object t) {
    return predicate.test(t);
  }
  
}
