/*
 * Serial descriptor that always reports itself nullable and equals another instance of its class
 * when the serial name, type parameters and each element's name and kind match.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ObjectArrayDescriptor extends PluginGeneratedSerialDescriptor {
    public final boolean nullable;


    public ObjectArrayDescriptor(String serialName, ElementMeta generatedSerializerOrNull) {
        // Registers exactly one element.
        super(serialName, generatedSerializerOrNull, 1);
        nullable = true;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ObjectArrayDescriptor)) {
            return false;
        }

        // Reading through the interface fetches name and element data the same way for both sides.
        SerialDescriptor cast = (SerialDescriptor) other;
        if (!Intrinsics.areEqual(serialName, cast.getSerialName())) {
            return false;
        }

        ObjectArrayDescriptor otherDescriptor = (ObjectArrayDescriptor) other;
        // Equality also needs the other's nullable flag, which the constructor always sets true.
        if (!otherDescriptor.nullable || !Arrays.equals((SerialDescriptor[]) typeParameters.getValue(), (SerialDescriptor[]) otherDescriptor.typeParameters.getValue())) {
            return false;
        }

        int elementsCount = cast.getElementsCount();
        int i = this.elementsCount;
        if (i != elementsCount) {
            return false;
        }

        // Elements are matched position by position on name and kind only, not on their nested
        // structure.
        for (int index = 0; index < i; index++) {
            if (!Intrinsics.areEqual(getElementDescriptor(index).getSerialName(), cast.getElementDescriptor(index).getSerialName())
                    || !Intrinsics.areEqual(getElementDescriptor(index).getKind(), cast.getElementDescriptor(index).getKind())) {
                return false;
            }
        }

        return true;
    }


    @Override
    public final int hashCode() {
        // Derived only from the parent hash, scaled by 31.
        return super.hashCode() * 31;
    }


    @Override
    public final boolean isNullable() {
        return nullable;
    }
}
