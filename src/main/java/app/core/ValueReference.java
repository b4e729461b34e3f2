package app.core;

import kotlin.jvm.internal.PropertyReference0Impl;

/**
 * get() casts the receiver to qt8; any other receiver type throws ClassCastException.
 */
public final class ValueReference extends PropertyReference0Impl {

	@Override
	public final Object get() {
		return ((qt8) this.receiver).getValue();
	}

	public ValueReference(Object receiver, Class<?> owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}
}
