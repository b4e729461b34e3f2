/*
 * Wraps a two-argument invokable as a StateSaver2, whose invoke checks that the owner is non-null
 * and then forwards owner and key to the stored action.
 */
package app.core;

public final class ActionHandler5 implements StateSaver2<Object, Object> {
	public final Invokable2<ObjectPredicate, Object, Object> action;

	public final Invokable1<Object, Object> transform;

	public ActionHandler5(Invokable2<? super ObjectPredicate, Object, Object> action, Invokable1<Object, Object> transform) {
		// The unchecked cast narrows the wildcard so the stored action can be called with an
		// ObjectPredicate.
		this.action = (Invokable2<ObjectPredicate, Object, Object>) action;
		this.transform = transform;
	}

	@Override public final Object invoke(ObjectPredicate owner, Object key) {
		ParameterChecks.requireNotNull(owner, "<this>");
		return action.invoke(owner, key);
	}
}
