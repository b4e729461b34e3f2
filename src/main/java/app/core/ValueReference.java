package app.core;

import kotlin.jvm.internal.PropertyReference0Impl;
import androidx.compose.runtime.State;

/**
 * get() casts the receiver to State; any other receiver type throws ClassCastException.
 */
public final class ValueReference extends PropertyReference0Impl {

	@Override
	public final Object get() {
		return ((State) this.receiver).getValue();
	}

	public ValueReference(Object receiver, Class<?> owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}
}
