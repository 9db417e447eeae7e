/*
 * Hands each long to the wrapped LongToIntFunction and returns its int unchanged; wrap maps null
 * to null and otherwise creates a new wrapper.
 */
package unnamed;

import java.util.function.LongToIntFunction;

public final class LongToIntFunctionWrapper implements LongToIntFunction {
	final LongToIntFunction delegate;

	private LongToIntFunctionWrapper(LongToIntFunction delegate) {
		this.delegate = delegate;
	}

	public static LongToIntFunction wrap(LongToIntFunction delegate) {
		if (delegate == null) {
			return null;
		}
		return new LongToIntFunctionWrapper(delegate);
	}

	@Override
	public int applyAsInt(long l) {
		return delegate.applyAsInt(l);
	}
}
