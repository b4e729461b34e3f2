package app.core;

import kotlin.jvm.internal.PropertyReference;

/**
 * Abstract base that passes receiver, owner class, name, signature and flags unchanged to
 * PropertyReference.
 */
public abstract class ReflectionReference extends PropertyReference {

    public ReflectionReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
