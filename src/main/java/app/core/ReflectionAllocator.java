/*
 * Creates objects by invoking a stored reflective method on its receiver with the requested class,
 * once TypeChecks.checkInstantiable has accepted the type.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionAllocator extends InstanceAllocator {
    public final Method allocateMethod;
    public final Object receiver;

    public ReflectionAllocator(Method allocateMethod, Object receiver) {
        this.allocateMethod = allocateMethod;
        this.receiver = receiver;
    }

    @Override
    public final <T> T newInstance(Class<T> rawType) throws IllegalAccessException, InvocationTargetException {
        String exceptionMessage = TypeChecks.checkInstantiable(rawType);
        // A null message means the type passed; any message becomes an AssertionError and the
        // method is not invoked. Failures from invoke propagate as IllegalAccessException or
        // InvocationTargetException.
        if (exceptionMessage == null) {
            return (T) this.allocateMethod.invoke(this.receiver, new Object[]{rawType});
        }
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(exceptionMessage));
    }
}
