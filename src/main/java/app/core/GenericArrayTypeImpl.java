/*
 * Reflection Type for an array whose elements are the given component type, and which counts as
 * equal to any GenericArrayType with an equal component.
 */
package app.core;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

public final class GenericArrayTypeImpl implements GenericArrayType, Type {
    public final Type componentType;

    /**
     * Rejects a null element type through Kotlin's parameter check.
     */
    public GenericArrayTypeImpl(Type elementType) {
        Intrinsics.checkNotNullParameter(elementType, "elementType");
        this.componentType = elementType;
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts other GenericArrayType implementations too, comparing only their component
        // types.
        if (obj instanceof GenericArrayType) {
            return Intrinsics.areEqual(componentType, ((GenericArrayType) obj).getGenericComponentType());
        }
        return false;
    }

    @Override //  java.lang.reflect.GenericArrayType
    public Type getGenericComponentType() {
        return this.componentType;
    }

    @Override //  java.lang.reflect.Type
    public String getTypeName() {
        // The name is the component's TypeMapper string followed by one "[]".
        return TypeMapper.typeToString(componentType) + "[]";
    }

    @Override
    public int hashCode() {
        return componentType.hashCode();
    }

    @Override
    public String toString() {
        return getTypeName();
    }
}
