/*
 * Adapts a raw Function into a wrapper that mirrors FunctionWrapper. wrap peels a FunctionWrapper
 * back off instead of nesting it. andThen and compose convert their argument with
 * FunctionWrapper.wrap before handing it to the inner function, then wrap what it returns.
 */
package unnamed;

import java.util.function.Function;

public final class FunctionAltWrapper implements Function {
  
  final Function function;
  
  private FunctionAltWrapper(final Function function) {
    this.function = function;
  }
  
  /**
   * Null stays null, so every instance holds a non-null function.
   */
  public static Function wrap(final Function function) {
    if (function == null)
      return null;
    // a function wrapped the other way is unwrapped instead of wrapped again
    else if (function instanceof FunctionWrapper)
      return ((FunctionWrapper) function).function;
    else
      return new FunctionAltWrapper(function);
  }

  @Override
  public Function andThen(final Function after) {
    // The argument reaches the inner function in alt form, or unwrapped if it is one of these; the
    // result is converted back.
    return FunctionAltWrapper.wrap(function.andThen(FunctionWrapper.wrap(after)));
  }

  @Override
  public Object apply(final Object t) {
    // Passes straight through, so results and exceptions are exactly those of the inner function.
    return function.apply(t);
  }

  @Override
  public Function compose(final Function before) {
    // Same conversion as andThen, applied to the function that runs first.
    return FunctionAltWrapper.wrap(function.compose(FunctionWrapper.wrap(before)));
  }
  
}
