/*
 * Value writer that either hands strings to the parent writeValue or writes them through
 * writeString, chosen once by the passThrough flag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalStringWriter extends ValueWriter {

    public final boolean passThrough;


    public ConditionalStringWriter(StringOutput writer, boolean passThrough) {
        super(writer);
        Intrinsics.checkNotNullParameter(writer, "writer");
        this.passThrough = passThrough;
    }


    @Override
    public final void writeValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // true keeps the parent's handling; false sends every value to writeString.
        if (passThrough) {
            super.writeValue(value);
        } else {
            writeString(value);
        }
    }
}
