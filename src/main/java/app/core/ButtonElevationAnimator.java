/*
 * Computes an animated button elevation in Compose. A remembered list collects interactions from
 * the source. The enabled flag and the latest interaction choose a target elevation. A remembered
 * Animatable moves toward that target, and its state is returned for the caller to read.
 */
package app.core;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerKt;
import kotlin.collections.CollectionsKt;

public final class ButtonElevationAnimator implements ButtonElevation {
    public final float defaultElevation;
    public final float pressedElevation;
    public final float disabledElevation;
    public final float hoveredElevation;
    public final float focusedElevation;

    public ButtonElevationAnimator(float f, float f2, float f3, float f4, float f5) {
        this.defaultElevation = f;
        this.pressedElevation = f2;
        this.disabledElevation = f3;
        this.hoveredElevation = f4;
        this.focusedElevation = f5;
    }

    @Override
    public final State elevation(boolean z, InteractionSource interactionSource, Composer composer, int i) {
        float f;
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        // The setIndex keys and the onStop calls that match them bracket remembered slots. Their
        // values and order must stay fixed so stored values line up across recompositions.
        composer.setIndex(-1588756907);
        boolean obj = ComposerKt.isTraceInProgress();
        composer.setIndex(-492369756);
        Object value = composer.getValue();
        Composer.EmptyHolder.EmptyState emptyState = Composer.EmptyHolder.EMPTY;
        // The interaction list is created only on the first composition and reused after that.
        if (value == emptyState) {
            value = new SnapshotStateList<>();
            composer.setValue(value);
        }
        composer.onStop();
        SnapshotStateList interactions = (SnapshotStateList) value;
        composer.setIndex(511388516);
        // A new collector is stored when either isEnabled check reports true or when nothing is
        // stored yet. Otherwise the stored one is kept.
        boolean zIsEnabled = composer.isEnabled(interactionSource) | composer.isEnabled(interactions);
        Object value2 = composer.getValue();
        if (zIsEnabled || value2 == emptyState) {
            value2 = new ButtonElevationCollector2(interactionSource, interactions, null);
            composer.setValue(value2);
        }
        composer.onStop();
        // The effect is keyed on the interaction source and runs the collector, which keeps the
        // interaction list up to date.
        EffectsKt.effect(interactionSource, (Function2) value2, composer);
        // Only the most recent interaction counts. An empty list gives null, which falls through
        // to the default elevation.
        MarkerInterface5 interaction = (MarkerInterface5) CollectionsKt.lastOrNull(interactions);
        // Disabled overrides every interaction. After that the order is pressed, then hovered,
        // then focused. For example, when enabled with a NanoValue last, the result is
        // pressedElevation.
        if (!z) {
            f = this.disabledElevation;
        } else if (interaction instanceof NanoValue) {
            f = this.pressedElevation;
        } else if (interaction instanceof PlaceholderImpl2) {
            f = this.hoveredElevation;
        } else if (interaction instanceof Marker7) {
            f = this.focusedElevation;
        } else {
            f = this.defaultElevation;
        }
        composer.setIndex(-492369756);
        Object value3 = composer.getValue();
        if (value3 == emptyState) {
            // The Animatable is created once, starting at the first target, so the first
            // composition shows that elevation without an animation.
            value3 = new Animatable<>(new Dp2(f), VectorConverters.dpConverter, null, 12);
            composer.setValue(value3);
        }
        composer.onStop();
        Animatable animatable = (Animatable) value3;
        // Both branches key their effect on the target, so the effect restarts whenever the target
        // changes. Only the enabled branch also receives the latest interaction.
        if (z) {
            composer.setIndex(-1598807146);
            EffectsKt.effect(new Dp2(f), new ButtonElevationCollector(animatable, this, f, interaction, null), composer);
            composer.onStop();
        } else {
            composer.setIndex(-1598807317);
            EffectsKt.effect(new Dp2(f), new ButtonElevationContinuation(animatable, f, null), composer);
            composer.onStop();
        }
        State elevationState = animatable.internalState;
        composer.onStop();
        return elevationState;
    }
}
