/*
 * Edit command with no state: every instance equals every other, and hashCode comes from the
 * Kotlin class object, so equal instances always share a hash.
 */
package app.core;

import androidx.compose.ui.text.input.EditCommand;
import kotlin.jvm.internal.Reflection;

public final class FinishComposingTextCommand implements EditCommand {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
