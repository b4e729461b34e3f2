/*
 * Holds a bit-array reader over a serial descriptor's elements, wired to a readIfAbsent callback
 * bound to this object; lastResult keeps the callback's most recent answer.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class OptionalReadChecker {

    public boolean lastResult;

    public final BitArray reader;

    public OptionalReadChecker(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        reader = new BitArray(
                descriptor,
                new ReadIfAbsentFunction(2, this, OptionalReadChecker.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0)
        );
    }
}
