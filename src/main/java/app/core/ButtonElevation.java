/*
 * Computes a button's elevation from its interactions. It remembers a list of interactions and a
 * collector built from the InteractionSource and that list, then maps the newest entry to one of
 * four elevations. A remembered Animatable is driven toward that value, and its State is returned.
 * The list and the Animatable persist across recompositions, while the collector is rebuilt when
 * its keys change.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ButtonElevation implements Elevation {
    /**
     * Raw Dp values, one per interaction state.
     */
    public final float defaultElevation;
    public final float pressedElevation;
    public final float hoveredElevation;
    public final float focusedElevation;

    public ButtonElevation(float defaultElevation, float pressedElevation, float hoveredElevation, float focusedElevation) {
        this.defaultElevation = defaultElevation;
        this.pressedElevation = pressedElevation;
        this.hoveredElevation = hoveredElevation;
        this.focusedElevation = focusedElevation;
    }

    @Override // app.core.Elevation
    public final State<Dp> elevation(InteractionSource interactionSource, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        // Each start below is paired with an end before the return, which keeps the composer's
        // groups aligned.
        composer.startReplaceableGroup(-478475335);
        boolean groupMarker = androidx.compose.runtime.ComposerKt.isTraceInProgress();
        composer.startReplaceableGroup(-492369756);
        Object value = composer.rememberedValue();
        Object emptyState = Composer.Companion.getEmpty();
        // Only the first composition sees the empty sentinel and creates the list.
        if (value == emptyState) {
            value = new SnapshotStateList<>();
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        SnapshotStateList snapshotStateList = (SnapshotStateList) value;
        composer.startReplaceableGroup(511388516);
        boolean changedInteraction = composer.changed(interactionSource) | composer.changed(snapshotStateList);
        Object collector = composer.rememberedValue();
        // A new collector is made when the source or the list changed, or when none is remembered
        // yet.
        if (changedInteraction || collector == emptyState) {
            collector = new InteractionCollector(interactionSource, snapshotStateList);
            composer.updateRememberedValue(collector);
        }
        composer.endReplaceableGroup();
        InteractionCollector interactionCollector = (InteractionCollector) collector;
        // Keyed on interactionSource, so the collection coroutine restarts only when the source
        // object changes.
        EffectsKt.LaunchedEffect(interactionSource, (Function2) (scope, continuation) -> interactionCollector.collectInteractions((kotlin.coroutines.Continuation) continuation), composer, 0);
        Interaction interaction = (Interaction) CollectionsKt.lastOrNull(snapshotStateList);
        // Only the newest interaction counts, so a list ending in PressInteraction.Press gives
        // pressedElevation even if a hover came earlier. An empty list or any other type gives
        // defaultElevation.
        float targetElevation = interaction instanceof PressInteraction.Press ? this.pressedElevation : interaction instanceof HoverInteraction.Enter ? this.hoveredElevation : interaction instanceof FocusInteraction.Focus ? this.focusedElevation : this.defaultElevation;
        composer.startReplaceableGroup(-492369756);
        Object value2 = composer.rememberedValue();
        if (value2 == emptyState) {
            // Seeded with the first target, so the first frame already starts at it.
            value2 = ComposeInterop.dpAnimatable(targetElevation);
            composer.updateRememberedValue(value2);
        }
        composer.endReplaceableGroup();
        Animatable animatable = (Animatable) value2;
        // Keyed on the target, so a change such as default to pressed relaunches the effect, while
        // an unchanged target leaves it running.
        EffectsKt.LaunchedEffect(targetElevation, ButtonElevationContinuationKt.snapToElevation(animatable, targetElevation), composer, 0);
        State<Dp> state = animatable.asState();
        composer.endReplaceableGroup();
        return state;
    }
}
