/*
 * Function1 wrapper that forwards to TypeMapper.typeToString; ParameterizedTypeImpl passes
 * INSTANCE to format each type argument. The constructor arguments record the target's arity,
 * owner class, name and JVM signature.
 */
package app.core;

import java.lang.reflect.Type;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TypeToStringFunction extends FieldAccessor implements Function1 {
    public static final TypeToStringFunction INSTANCE = new TypeToStringFunction(1, TypeMapper.class, "typeToString",
            "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);

    public TypeToStringFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Type p0 = (Type) obj;
        // A null argument throws NullPointerException before typeToString is called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return TypeMapper.typeToString(p0);
    }
}
