/*
 * Passes the object and the double, in that order, to the wrapped ObjDoubleConsumer; wrap maps
 * null to null and otherwise always creates a new wrapper.
 */
package unnamed;

import java.util.function.ObjDoubleConsumer;

public final class ObjDoubleConsumerWrapper implements ObjDoubleConsumer {
	final ObjDoubleConsumer delegate;

	private ObjDoubleConsumerWrapper(ObjDoubleConsumer delegate) {
		this.delegate = delegate;
	}

	public static ObjDoubleConsumer wrap(ObjDoubleConsumer delegate) {
		if (delegate == null) {
			return null;
		}
		return new ObjDoubleConsumerWrapper(delegate);
	}

	@Override
	public void accept(Object t, double value) {
		delegate.accept(t, value);
	}
}
