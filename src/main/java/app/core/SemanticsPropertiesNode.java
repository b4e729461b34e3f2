/*
 * Compose modifier node that contributes semantics: applySemantics runs the stored properties
 * lambda with the configuration as its receiver, and the two flags tell the semantics tree whether
 * to merge descendants and whether to clear descendants' semantics. The node owns the lambda and
 * one flag as mutable fields, so they can be changed without replacing the node.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsModifier;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsPropertiesNode extends androidx.compose.ui.Modifier.Node implements SemanticsModifier {
    /**
     * Mutable, unlike mergeDescendants, so it can be changed on an existing node.
     */
    public boolean clearAndSetSemantics;
    public final boolean mergeDescendants;
    /**
     * Reassigning it changes what the next applySemantics call writes into the configuration.
     */
    public Function1<? super SemanticsPropertyReceiver, Unit> properties;

    public SemanticsPropertiesNode(boolean z, boolean z2, Function1<? super SemanticsPropertyReceiver, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "properties");
        this.clearAndSetSemantics = z;
        this.mergeDescendants = z2;
        this.properties = function1;
    }

    @Override
    public final boolean getClearAndSetSemantics() {
        return this.clearAndSetSemantics;
    }

    @Override
    public final boolean getMergeDescendants() {
        return this.mergeDescendants;
    }

    @Override
    public final void applySemantics(SemanticsConfiguration semanticsConfiguration) {
        Intrinsics.checkNotNullParameter(semanticsConfiguration, "<this>");
        // Writes only what the lambda sets; the configuration is not cleared first.
        this.properties.invoke(semanticsConfiguration);
    }
}
