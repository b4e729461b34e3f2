/*
 * Wraps a primitive set into a new, empty WrappedPrimitive after checking it. The set must have a
 * primary, and every entry's primitive must cast to Primitive.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

public final class PrimitiveSetWrapper implements PrimitiveWrapper {
    public static final PrimitiveSetWrapper INSTANCE = new PrimitiveSetWrapper();

    @Override
    public final Class<Primitive> getPrimitiveClass() {
        return Primitive.class;
    }

    @Override
    public final Object wrap(PrimitiveSet primitiveSet) throws GeneralSecurityException {
        if (primitiveSet.primary == null) {
            // A set without a primary fails here, before any entry is checked.
            throw new GeneralSecurityException("no primary in primitive set");
        }
        Iterator iterator = primitiveSet.primitives.values().iterator();
        while (iterator.hasNext()) {
            for (PrimitiveSet.Entry entry : (List<PrimitiveSet.Entry>) iterator.next()) {
                // Each primitive is cast to check that it has the expected type.
                Primitive primitive = (Primitive) entry.primitive;
            }
        }
        // The returned object holds no reference to the set or its entries.
        return new WrappedPrimitive();
    }

    @Override
    public final Class<Primitive> getInputPrimitiveClass() {
        return Primitive.class;
    }

    public static final class WrappedPrimitive implements Primitive {
    }
}
