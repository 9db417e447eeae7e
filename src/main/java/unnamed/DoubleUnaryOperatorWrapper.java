/*
 * Holds a DoubleUnaryOperator and forwards applyAsDouble to it, mirroring
 * DoubleUnaryOperatorAltWrapper so that each class's wrap strips the other's layer rather than
 * adding one. andThen and compose pass their argument through DoubleUnaryOperatorAltWrapper.wrap
 * before the held operator combines it. The result comes back wrapped in this class.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleUnaryOperatorWrapper implements DoubleUnaryOperator {
  
  final DoubleUnaryOperator operator;
  
  private DoubleUnaryOperatorWrapper(final DoubleUnaryOperator operator) {
    this.operator = operator;
  }
  
  public static DoubleUnaryOperator wrap(final DoubleUnaryOperator operator) {
    if (operator == null)
      return null;
    // an operator wrapped the other way is unwrapped instead of wrapped again
    else if (operator instanceof DoubleUnaryOperatorAltWrapper)
      return ((DoubleUnaryOperatorAltWrapper) operator).operator;
    else
      return new DoubleUnaryOperatorWrapper(operator);
  }

  @Override
  public DoubleUnaryOperator andThen(final DoubleUnaryOperator after) {
    // If after is itself a DoubleUnaryOperatorWrapper, the held operator receives its bare
    // operator. A null after is passed on as null.
    return DoubleUnaryOperatorWrapper.wrap(operator.andThen(DoubleUnaryOperatorAltWrapper.wrap(after)));
  }

  @Override
  public double applyAsDouble(final double value) {
    return operator.applyAsDouble(value);
  }

  @Override
  public DoubleUnaryOperator compose(final DoubleUnaryOperator before) {
    return DoubleUnaryOperatorWrapper.wrap(operator.compose(DoubleUnaryOperatorAltWrapper.wrap(before)));
  }
  
}
