/*
 * Holds a DoubleUnaryOperator and forwards applyAsDouble to it, mirroring
 * DoubleUnaryOperatorWrapper so that each class's wrap removes the other's layer instead of
 * nesting. andThen and compose first pass the argument through DoubleUnaryOperatorWrapper.wrap,
 * then give it to the held operator, and return the combined operator rewrapped in this class.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleUnaryOperatorAltWrapper implements DoubleUnaryOperator {
  
  final DoubleUnaryOperator operator;
  
  private DoubleUnaryOperatorAltWrapper(final DoubleUnaryOperator operator) {
    this.operator = operator;
  }
  
  /**
   * Example: wrap(DoubleUnaryOperatorWrapper.wrap(op)) returns op itself, while an argument that
   * is already a DoubleUnaryOperatorAltWrapper gains a second layer.
   */
  public static DoubleUnaryOperator wrap(final DoubleUnaryOperator operator) {
    if (operator == null)
      return null;
    // an operator wrapped the other way is unwrapped instead of wrapped again
    else if (operator instanceof DoubleUnaryOperatorWrapper)
      return ((DoubleUnaryOperatorWrapper) operator).operator;
    else
      return new DoubleUnaryOperatorAltWrapper(operator);
  }

  @Override
  public DoubleUnaryOperator andThen(final DoubleUnaryOperator after) {
    // If after is itself a DoubleUnaryOperatorAltWrapper, the held operator receives its bare
    // operator. A null after is handed on as null.
    return DoubleUnaryOperatorAltWrapper.wrap(operator.andThen(DoubleUnaryOperatorWrapper.wrap(after)));
  }

  @Override
  public double applyAsDouble(final double value) {
    return operator.applyAsDouble(value);
  }

  @Override
  public DoubleUnaryOperator compose(final DoubleUnaryOperator before) {
    return DoubleUnaryOperatorAltWrapper.wrap(operator.compose(DoubleUnaryOperatorWrapper.wrap(before)));
  }
  
}
