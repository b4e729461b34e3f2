package app.core;

import java.util.ArrayList;
import java.util.List;

public final class TypeFactory {

    /**
     * Tries the pf8 caches first, then contextual lookup; returns null when neither finds a
     * serializer or argument serializers cannot be built.
     */
    public static final iw4<Object> createType(j0 contextual, final jw4 argType, boolean reportAsFound) {
        final gv4 kClass = mp0.q0(argType);
        final boolean marked = argType.a();
        final Iterable<mw4> list = (Iterable) argType.c();
        final ArrayList types = new ArrayList(e71.m0(list, 10));
        // A projection without a type is rejected with IllegalArgumentException rather than
        // skipped.
        for (final mw4 projection : list) {
            jw4 proj = projection.b_3;
            if (proj == null) {
                throw new IllegalArgumentException("Star projections in type arguments are not allowed, but had " + argType);
            }
            types.add(proj);
        }
        iw4 serializer;
        if (!types.isEmpty()) {
            q21 cache = pf8.a_4;
            vi4.f(kClass, "clazz");
            Object created;
            // marked (from argType.a()) picks the second cache of each pair for both the generic
            // and plain lookups.
            if (!marked) {
                created = pf8.c_3.a(kClass, types);
            } else {
                created = pf8.d_3.a(kClass, types);
            }
            // A my7.a result from the cache means no match and becomes null so the contextual
            // fallback runs.
            serializer = (iw4) (created instanceof my7.a ? null : created);
        } else {
            q21 cache = pf8.a_4;
            vi4.f(kClass, "clazz");
            if (!marked) {
                serializer = pf8.a_4.a(kClass);
            } else {
                serializer = pf8.b_3.a(kClass);
            }
        }
        iw4 contextualMaybe;
        if (serializer != null) {
            return serializer;
        }
        // Types without arguments go to contextual lookup with the zn2.a argument list.
        if (types.isEmpty()) {
            contextualMaybe = contextual.c0(kClass, zn2.a);
        } else {
            ArrayList argumentSerializers = p52.p(contextual, types, reportAsFound);
            if (argumentSerializers == null) {
                return null;
            }
            // Supplies the first type argument's d() lazily
            final class FirstArgumentLookup extends i05 implements nm3 {
                FirstArgumentLookup() {
                    super(0);
                }

                @Override
                public final Object b() {
                    // types is non-empty in this branch, so index 0 always holds an element.
                    return ((jw4) ((List) types).get(0)).d();
                }
            }
            contextualMaybe = p52.j(kClass, argumentSerializers, new FirstArgumentLookup());
            if (contextualMaybe == null) {
                contextualMaybe = contextual.c0(kClass, argumentSerializers);
            }
        }
        if (contextualMaybe != null) {
            // Only fallback results are wrapped by sj0.c; cache hits returned above already came
            // from the marked cache.
            if (marked) {
                contextualMaybe = sj0.c(contextualMaybe);
            }
            return contextualMaybe;
        } else {
            return null;
        }
    }
}
