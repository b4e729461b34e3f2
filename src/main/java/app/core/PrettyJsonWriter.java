/*
 * Adds indentation to JSON output by tracking nesting depth: reset raises indentLevel, onEnd
 * lowers it, and markUsed starts a new line and then indents. onBegin writes a single space.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PrettyJsonWriter extends ValueWriter {
    public int indentLevel;
    public final Json json;

    public PrettyJsonWriter(final JsonBufferWriter writer, final Json json) {
        super(writer);
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    @Override
    public void reset() {
        atStart = true;
        indentLevel++;
    }

    @Override
    public void markUsed() {
        atStart = false;
        writeString("\n");
        // Example: with indentLevel 2, this writes a newline followed by json.a.g twice.
        for (int i = 0; i < indentLevel; i++) {
            writeString(json.a.g);
        }
    }

    @Override
    public void onBegin() {
        writeChar(' ');
    }

    @Override
    public void onEnd() {
        indentLevel--;
    }
}
