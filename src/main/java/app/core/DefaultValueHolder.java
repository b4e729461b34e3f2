package app.core;

public final class DefaultValueHolder extends ArityLambda implements Invokable0 {
	@Override public final Object invoke() { throw null; }

	protected DefaultValueHolder() {
		// Arity 0 matches the no-argument invoke.
		super(0);
	}
}
