/*
 * Holds a DoubleToLongFunction and hides its concrete type behind this final class, passing every
 * applyAsLong call straight through to it.
 */
package unnamed;

import java.util.function.DoubleToLongFunction;

public final class DoubleToLongFunctionWrapper implements DoubleToLongFunction {
  
  final DoubleToLongFunction function;
  
  private DoubleToLongFunctionWrapper(final DoubleToLongFunction function) {
    this.function = function;
  }
  
  /**
   * Returns null for a null input. Any other input, including an existing
   * DoubleToLongFunctionWrapper, gets a fresh wrapper, so repeated calls nest.
   */
  public static DoubleToLongFunction wrap(final DoubleToLongFunction function) {
    if (function == null)
      return null;
    else
      return new DoubleToLongFunctionWrapper(function);
  }

  @Override
  public long applyAsLong(final double value) {
    return function.applyAsLong(value);
  }
  
}
