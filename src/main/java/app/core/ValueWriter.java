/*
 * Thin writer layer over a ValueOutput. Each write method forwards one value, and strings go
 * either quoted (writeString) or raw (writeValue). atStart begins true, is cleared by markUsed and
 * set again by reset. onBegin and onEnd are empty hooks that subclasses may override, while
 * writeChar and writeString are final.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class ValueWriter {
    public boolean atStart;
    public final ValueOutput writer;

    public ValueWriter(ValueOutput valueOutput) {
        Intrinsics.checkNotNullParameter(valueOutput, "writer");
        this.writer = valueOutput;
        this.atStart = true;
    }

    public void reset() {
        this.atStart = true;
    }

    public void onBegin() {
    }

    public void markUsed() {
        this.atStart = false;
    }

    public void onEnd() {
    }

    public void writeByte(byte b) {
        this.writer.write(b);
    }

    public final void writeChar(char c) {
        this.writer.writeChar(c);
    }

    public void writeInt(int i) {
        this.writer.write(i);
    }

    public void writeLong(long j) {
        this.writer.write(j);
    }

    public final void writeString(String str) {
        Intrinsics.checkNotNullParameter(str, "v");
        this.writer.writeQuoted(str);
    }

    public void writeShort(short s) {
        this.writer.write(s);
    }

    public void writeValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.writer.writeRawValue(str);
    }
}
