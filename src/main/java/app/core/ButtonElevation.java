package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ButtonElevation implements Elevation {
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
    public final State<Dp2> elevation(InteractionSource interactionSource, Composer composer, int i) {
        // Remembered slots are read in a fixed order: the interaction list, then the collector,
        // then the animatable. The group and slot order must stay the same on every call.
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        composer.startReplaceableGroup(-478475335);
        boolean groupMarker = androidx.compose.runtime.ComposerKt.isTraceInProgress();
        composer.startReplaceableGroup(-492369756);
        Object value = composer.rememberedValue();
        Object emptyState = Composer.Companion.getEmpty();
        // The interaction list is created once per composition slot and reused afterwards.
        if (value == emptyState) {
            value = new SnapshotStateList<>();
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        SnapshotStateList snapshotStateList = (SnapshotStateList) value;
        composer.startReplaceableGroup(511388516);
        boolean changedInteraction = composer.changed(interactionSource) | composer.changed(snapshotStateList);
        Object collector = composer.rememberedValue();
        // A new collector is built only when the source or the list changed, or on the first call.
        if (changedInteraction || collector == emptyState) {
            collector = new InteractionCollector(interactionSource, snapshotStateList, null);
            composer.updateRememberedValue(collector);
        }
        composer.endReplaceableGroup();
        EffectsKt.launchedEffect(interactionSource, (Function2) collector, composer);
        Interaction interaction = (Interaction) CollectionsKt.last(snapshotStateList);
        // Only the newest interaction counts. Pressed wins over hovered, hovered over focused,
        // anything else gives the default.
        float targetElevation = interaction instanceof NanoValue ? this.pressedElevation : interaction instanceof PlaceholderImpl2 ? this.hoveredElevation : interaction instanceof Marker7 ? this.focusedElevation : this.defaultElevation;
        composer.startReplaceableGroup(-492369756);
        Object value2 = composer.rememberedValue();
        if (value2 == emptyState) {
            // Starts at the first target value. Later targets are reached by the effect below
            // rather than by recreating this.
            value2 = new Animatable<>(new Dp2(targetElevation), VectorConverters.dpConverter, null, 12);
            composer.updateRememberedValue(value2);
        }
        composer.endReplaceableGroup();
        Animatable animatable = (Animatable) value2;
        // Keyed on the target value, so the effect restarts whenever the target elevation changes.
        EffectsKt.launchedEffect(new Dp2(targetElevation), new FabElevationCoroutine(animatable, this, targetElevation, interaction, null), composer);
        State<Dp2> state = animatable.internalState;
        composer.endReplaceableGroup();
        return state;
    }
}
