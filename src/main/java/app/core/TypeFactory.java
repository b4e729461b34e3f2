/*
 * Finds a kotlinx.serialization serializer for a KType. createType first collects the type's
 * arguments and rejects projections without a type, then asks one of four pf8 lookups, chosen by
 * whether there are arguments and by the flag from argType.a(). If that gives nothing, it falls
 * back to p52.j and then to the SerializersModule's contextual lookup, wrapping a fallback result
 * with getNullable when the flag is true. It returns null when nothing is found, or when p52.p
 * returns null for the arguments.
 */
package app.core;

import kotlinx.serialization.modules.SerializersModule;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class TypeFactory {

    public static final KSerializer<Object> createType(SerializersModule contextual, final KType argType, boolean reportAsFound) {
        // This KClass is the key for every lookup below.
        final KClass kClass = mp0.q0(argType);
        final boolean marked = argType.a();
        final Iterable<KTypeProjection> list = (Iterable) argType.c();
        // Presized from the argument count; collectionSizeOrDefault uses 10 when the iterable's
        // size is not known.
        final ArrayList types = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (final KTypeProjection projection : list) {
            KType proj = projection.b_3;
            // A null b_3 on any projection aborts the whole call with IllegalArgumentException
            // naming argType, instead of returning null.
            if (proj == null) {
                throw new IllegalArgumentException("Star projections in type arguments are not allowed, but had " + argType);
            }
            types.add(proj);
        }
        KSerializer serializer;
        if (!types.isEmpty()) {
            q21 cache = pf8.a_4;
            Intrinsics.checkNotNullParameter(kClass, "clazz");
            Object created;
            // With arguments, c_3 serves the false flag and d_3 the true flag; e.g. one argument
            // with the flag false goes to c_3 with a one-element list.
            if (!marked) {
                created = pf8.c_3.a(kClass, types);
            } else {
                created = pf8.d_3.a(kClass, types);
            }
            // A kotlin.Result.Failure result from the cache means no match and becomes null so the contextual
            // fallback runs.
            serializer = (KSerializer) (created instanceof kotlin.Result.Failure ? null : created);
        } else {
            q21 cache = pf8.a_4;
            Intrinsics.checkNotNullParameter(kClass, "clazz");
            // Without arguments, a_4 serves the false flag and b_3 the true flag.
            if (!marked) {
                serializer = pf8.a_4.a(kClass);
            } else {
                serializer = pf8.b_3.a(kClass);
            }
        }
        KSerializer contextualMaybe;
        if (serializer != null) {
            return serializer;
        }
        // Types without arguments go to contextual lookup with the EmptyList.INSTANCE argument list.
        if (types.isEmpty()) {
            contextualMaybe = contextual.getContextual(kClass, EmptyList.INSTANCE);
        } else {
            // A null result from p52.p ends the call with null, without trying p52.j or the
            // contextual lookup.
            ArrayList argumentSerializers = p52.p(contextual, types, reportAsFound);
            if (argumentSerializers == null) {
                return null;
            }
            // Supplies the first type argument's d() lazily
            final class FirstArgumentLookup extends Lambda implements Function0 {
                FirstArgumentLookup() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    // Runs only when invoked; types is non-empty in this branch, so get(0) is in
                    // range.
                    return ((KType) ((List) types).get(0)).d();
                }
            }
            // p52.j is tried first, and getContextual with the argument serializers runs only when
            // it returns null.
            contextualMaybe = p52.j(kClass, argumentSerializers, new FirstArgumentLookup());
            if (contextualMaybe == null) {
                contextualMaybe = contextual.getContextual(kClass, argumentSerializers);
            }
        }
        if (contextualMaybe != null) {
            // Only fallback results are wrapped by BuiltinSerializersKt.getNullable; cache hits returned above already came
            // from the marked cache.
            if (marked) {
                contextualMaybe = BuiltinSerializersKt.getNullable(contextualMaybe);
            }
            return contextualMaybe;
        } else {
            // Null here means neither the pf8 lookups nor any fallback produced a serializer.
            return null;
        }
    }
}
