/*
 * Builds a map serial descriptor named kotlin.collections.LinkedHashMap when mapVariant is 1, and
 * kotlin.collections.HashMap for any other value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Descriptor for HashMap, or for LinkedHashMap when the variant is 1.
 */
public final class MapDescriptor extends MapLikeDescriptor {
    public MapDescriptor(SerialDescriptor keyDesc, SerialDescriptor valueDesc, int mapVariant) {
        super(((mapVariant == 1 ? 1 : 0)) != 0 ? "kotlin.collections.LinkedHashMap" : "kotlin.collections.HashMap",
                checkDescriptor(keyDesc, "keyDesc"), checkDescriptor(valueDesc, "valueDesc"));
    }

    /**
     * Throws through Intrinsics when the descriptor is null; otherwise returns it so the check can
     * sit inline in the super call.
     */
    private static SerialDescriptor checkDescriptor(SerialDescriptor descriptor, String name) {
        Intrinsics.checkNotNullParameter(descriptor, name);
        return descriptor;
    }
}
