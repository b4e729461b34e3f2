/*
 * Adapts a PrimitiveSet to PrimitiveRegistry.Factory by building PrimitiveWrapper2 objects around
 * it. It builds them either for a requested class or for the set's defaultPrimitiveClass.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class PrimitiveRegistryWrapper implements PrimitiveRegistry.Factory {

    public final PrimitiveSet registry;

    public PrimitiveRegistryWrapper(PrimitiveSet registry) {
        this.registry = registry;
    }

    @Override
    public final PrimitiveWrapper2 getPrimitive(Class keyClass) throws GeneralSecurityException {
        // An IllegalArgumentException from the wrapper constructor is rethrown as a checked
        // GeneralSecurityException, with the original kept as the cause. The default-class method
        // below has no such translation.
        try {
            return new PrimitiveWrapper2(this.registry, keyClass);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }

    @Override
    public final PrimitiveWrapper2 getPrimitiveWithDefault() {
        return new PrimitiveWrapper2(this.registry, this.registry.defaultPrimitiveClass);
    }

    @Override
    public final Class<?> getPrimitiveClass() {
        return this.registry.getClass();
    }

    @Override
    public final Set<Class<?>> getSupportedPrimitives() {
        return registry.primitives.keySet();
    }
}
