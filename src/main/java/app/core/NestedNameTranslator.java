/*
 * Resolves a serial name by delegating to the subclass's resolveNestedName and returning that name
 * after a non-null check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class NestedNameTranslator extends NameTranslator<String> {
    @Override
    public final String resolveName(SerialDescriptor serialDescriptor, int i2) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        String nestedName = resolveNestedName(serialDescriptor, i2);
        Intrinsics.checkNotNullParameter(nestedName, "nestedName");
        String parentName = ListUtils.lastOrNull(tagStack);
        return nestedName;
    }

    public abstract String resolveNestedName(SerialDescriptor serialDescriptor, int i2);
}
