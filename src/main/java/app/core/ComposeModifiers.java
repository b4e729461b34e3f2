/*
 * Attaches a test tag to a Compose Modifier by adding a semantics modifier whose block writes the
 * tag onto the semantics receiver.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;

public final class ComposeModifiers {
    public static final androidx.compose.ui.Modifier withTestTag(androidx.compose.ui.Modifier modifier, String testTag) {
        // Captures testTag from the enclosing call; each invoke sets it on the receiver and
        // returns Unit.
        final class SemanticsBlock extends Lambda implements Function1 {
            public SemanticsBlock() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) o;
                SemanticsPropertiesKt.setTestTag(receiver, testTag);
                return Unit.INSTANCE;
            }
        }
        // The false argument is mergeDescendants, so child semantics are not merged into this
        // node.
        return SemanticsModifierKt.semantics(modifier, false, new SemanticsBlock());
    }
}
