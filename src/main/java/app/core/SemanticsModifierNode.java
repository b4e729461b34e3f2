/*
 * Modifier node that writes semantics. It records its enabled flag under SemanticsKeys.enabled and
 * registers commitTextAction with a FocusedChildSearch built from this node.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsModifier;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsModifierNode extends androidx.compose.ui.Modifier.Node implements SemanticsModifier, PlaceholderInterface {
    public boolean enabled;

    public SemanticsModifierNode() {
        new SemanticsConfiguration();
    }

    @Override
    public final void applySemantics(SemanticsConfiguration cfg) {
        Intrinsics.checkNotNullParameter(cfg, "<this>");
        boolean enabled = this.enabled;
        // The flag is read when semantics are applied, so a changed enabled value shows up on the
        // next apply; the property at index 4 of SemanticsDelegates.properties is passed along
        // with it.
        SemanticsKeys.enabled.setValue(cfg, SemanticsDelegates.properties[4], enabled);

        FocusedChildSearch search = new FocusedChildSearch(this);
        // The action pairs a null label with the search object.
        cfg.addAction(SemanticsActions.commitTextAction, new ValuePair<>(null, search));
    }
}
