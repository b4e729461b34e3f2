/*
 * Represents a generic type with type arguments, built from a raw class, an optional owner type
 * and a list of arguments. equals accepts any ParameterizedType and compares raw type, owner and
 * arguments, so instances can match types obtained through reflection as well as each other.
 * hashCode combines the same three parts to stay consistent with equals. getTypeName, which
 * toString also uses, renders the type through TypeMapper.typeToString.
 */
package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ParameterizedTypeImpl implements ParameterizedType, Type {
    public final Type ownerType;
    public final Type[] typeArguments;
    public final Class<?> rawType;

    public ParameterizedTypeImpl(Class cls, Type type, ArrayList arrayList) {
        this.rawType = cls;
        this.ownerType = type;
        // The list is copied into a new array, so later changes to the list do not affect this
        // type; an element that is not a Type makes toArray throw ArrayStoreException.
        Object[] array = arrayList.toArray(new Type[0]);
        this.typeArguments = (Type[]) array;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) other;
            if (Intrinsics.areEqual(this.rawType, parameterizedType.getRawType()) && Intrinsics.areEqual(this.ownerType, parameterizedType.getOwnerType()) && Arrays.equals(this.typeArguments, parameterizedType.getActualTypeArguments())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns the stored array itself, so callers must not modify it.
        return this.typeArguments;
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final String getTypeName() {
        StringBuilder sb = new StringBuilder();
        Class<?> rawType = this.rawType;
        Type ownerType = this.ownerType;
        // With an owner, the name is the owner's rendering, a dollar sign and the raw class's
        // simple name, as in Outer$Inner; without one, the raw class is rendered in full.
        if (ownerType != null) {
            sb.append(TypeMapper.typeToString(ownerType));
            sb.append('$');
            sb.append(rawType.getSimpleName());
        } else {
            sb.append(TypeMapper.typeToString(rawType));
        }
        int length = this.typeArguments.length;
        // Zero arguments add no angle brackets; otherwise the arguments are joined with ", "
        // between "<" and ">", each formatted by TypeToStringFunction.
        if (!(length == 0)) {
            ArrayExtensions.joinTo(this.typeArguments, sb, ", ", "<", ">", -1, "...", TypeToStringFunction.INSTANCE);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.rawType.hashCode();
        Type type = this.ownerType;
        // A null owner contributes 0, so the hash is raw ^ owner ^ arguments.
        return (hashCode ^ (type != null ? type.hashCode() : 0)) ^ Arrays.hashCode(this.typeArguments);
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
