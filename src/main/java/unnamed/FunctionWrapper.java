/*
 * Holds a raw Function and forwards apply to it, paired with FunctionAltWrapper so that wrap
 * strips that class's layer instead of adding one. andThen and compose pass their argument through
 * FunctionAltWrapper.wrap before the held function combines it, then wrap the result in this
 * class.
 */
package unnamed;

import java.util.function.Function;

public final class FunctionWrapper implements Function {
  
  final Function function;
  
  private FunctionWrapper(final Function function) {
    this.function = function;
  }
  
  /**
   * An argument that is already a FunctionWrapper is not unwrapped, so it gains a second layer.
   */
  public static Function wrap(final Function function) {
    if (function == null)
      return null;
    // a function wrapped the other way is unwrapped instead of wrapped again
    else if (function instanceof FunctionAltWrapper)
      return ((FunctionAltWrapper) function).function;
    else
      return new FunctionWrapper(function);
  }

  @Override
  public Function andThen(final Function after) {
    return FunctionWrapper.wrap(function.andThen(FunctionAltWrapper.wrap(after)));
  }

  @Override
  public Object apply(final Object t) {
    return function.apply(t);
  }

  @Override
  public Function compose(final Function before) {
    return FunctionWrapper.wrap(function.compose(FunctionAltWrapper.wrap(before)));
  }
  
}
