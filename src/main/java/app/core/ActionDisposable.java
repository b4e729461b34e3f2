/*
 * Wraps an Action2 as a ReferenceDisposable whose disposal callback runs the action, rethrowing
 * any Throwable through OperatorUtils.throwRuntime.
 */
package app.core;

public final class ActionDisposable extends ReferenceDisposable<Action2> {
	public ActionDisposable(Action2 value) {
		super(value);
	}

	@Override
	public final void onDisposed(Action2 value) {
		try {
			value.run();
		} catch (Throwable ex) {
			throw OperatorUtils.throwRuntime(ex);
		}
	}

	@Override
	public final String toString() {
		return "ActionDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
	}
}
