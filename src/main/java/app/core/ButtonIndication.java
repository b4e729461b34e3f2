/*
 * Supplies a Compose indication that darkens a component while it is pressed, hovered or focused.
 * createLayout remembers three boolean states, starts one effect per state keyed on the
 * interaction source, and returns a remembered ButtonIndicationInstance holding those states,
 * which reads them each time it draws. Everything goes through composer.rememberedValue in a fixed
 * group order, so it must run inside composition and every startReplaceableGroup must be matched
 * by endReplaceableGroup in the same order.
 */
package app.core;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerKt;

public final class ButtonIndication implements LayoutFactory {
    public static final ButtonIndication INSTANCE = new ButtonIndication();

    /**
     * Holds the states rather than their values, so each draw sees the latest pressed, hovered and
     * focused flags.
     */
    public static final class ButtonIndicationInstance implements ActionListener {
        public final State<Boolean> isPressed;
        public final State<Boolean> isHovered;
        public final State<Boolean> isFocused;

        public ButtonIndicationInstance(MutableValueState isPressed, MutableValueState isHovered, MutableValueState isFocused) {
            Intrinsics.checkNotNullParameter(isPressed, "isPressed");
            Intrinsics.checkNotNullParameter(isHovered, "isHovered");
            Intrinsics.checkNotNullParameter(isFocused, "isFocused");
            this.isPressed = isPressed;
            this.isHovered = isHovered;
            this.isFocused = isFocused;
        }

        @Override
        public final void onEvent(DrawScope drawScope) {
            Intrinsics.checkNotNullParameter(drawScope, "<this>");
            // Content is drawn first so the overlay lands on top. Pressed takes priority: a
            // pressed and hovered button gets only the 0.3 alpha black layer, hovered or focused
            // alone gives 0.1, and none of the three draws nothing extra.
            drawScope.drawContent();
            if (((Boolean) this.isPressed.getValue()).booleanValue()) {
                DrawScope2.drawRect(drawScope, Color2.copy(Color2.Black, 0.3f), drawScope.getSize(), 0.0f, null, 122);
            } else if (((Boolean) this.isHovered.getValue()).booleanValue() || ((Boolean) this.isFocused.getValue()).booleanValue()) {
                DrawScope2.drawRect(drawScope, Color2.copy(Color2.Black, 0.1f), drawScope.getSize(), 0.0f, null, 122);
            }
        }
    }

    @Override
    public final ActionListener createLayout(InteractionSource interactionSource, Composer composer) {
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        composer.startReplaceableGroup(1683566979);
        boolean composeKeys = ComposerKt.isTraceInProgress();
        // pressed state
        composer.startReplaceableGroup(-1692965168);
        composer.startReplaceableGroup(-492369756);
        Object value = composer.rememberedValue();
        Object empty = Composer.Companion.Empty;
        NullPolicy valueHolder = NullPolicy.INSTANCE;
        // Composer.Companion.Empty marks a slot not yet filled, so each state is created once,
        // starting false, and reused on later recompositions.
        if (value == empty) {
            value = LazyUtils.mutableStateOf(Boolean.FALSE, valueHolder);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        MutableValueState mutableValueState = (MutableValueState) value;
        composer.startReplaceableGroup(511388516);
        // The non-short-circuit | makes both changed calls run and record their keys; the effect
        // lambda is rebuilt when the source or the state object differs from last time, otherwise
        // the remembered one is reused.
        boolean isChanged = composer.changed(interactionSource) | composer.changed(mutableValueState);
        Object value2 = composer.rememberedValue();
        if (isChanged || value2 == empty) {
            value2 = new PressStateLambda(interactionSource, mutableValueState, null);
            composer.updateRememberedValue(value2);
        }
        composer.endReplaceableGroup();
        // LaunchedEffect keyed on interactionSource restarts the effect only when the source
        // changes; PressStateLambda receives the source and the pressed state, and the two blocks
        // below follow the same pattern.
        EffectsKt.LaunchedEffect(interactionSource, (Function2) value2, composer);
        composer.endReplaceableGroup();
        // hovered state
        composer.startReplaceableGroup(1206586544);
        composer.startReplaceableGroup(-492369756);
        Object value3 = composer.rememberedValue();
        if (value3 == empty) {
            value3 = LazyUtils.mutableStateOf(Boolean.FALSE, valueHolder);
            composer.updateRememberedValue(value3);
        }
        composer.endReplaceableGroup();
        MutableValueState mutableValueState2 = (MutableValueState) value3;
        composer.startReplaceableGroup(511388516);
        boolean isChanged2 = composer.changed(interactionSource) | composer.changed(mutableValueState2);
        Object value4 = composer.rememberedValue();
        if (isChanged2 || value4 == empty) {
            value4 = new HoverStateLambda(interactionSource, mutableValueState2, null);
            composer.updateRememberedValue(value4);
        }
        composer.endReplaceableGroup();
        EffectsKt.LaunchedEffect(interactionSource, (Function2) value4, composer);
        composer.endReplaceableGroup();
        // focused state
        composer.startReplaceableGroup(-1805515472);
        composer.startReplaceableGroup(-492369756);
        Object value5 = composer.rememberedValue();
        if (value5 == empty) {
            value5 = LazyUtils.mutableStateOf(Boolean.FALSE, valueHolder);
            composer.updateRememberedValue(value5);
        }
        composer.endReplaceableGroup();
        MutableValueState mutableValueState3 = (MutableValueState) value5;
        composer.startReplaceableGroup(511388516);
        boolean isChanged3 = composer.changed(interactionSource) | composer.changed(mutableValueState3);
        Object value6 = composer.rememberedValue();
        if (isChanged3 || value6 == empty) {
            value6 = new FocusStateCollectJob(interactionSource, mutableValueState3, null);
            composer.updateRememberedValue(value6);
        }
        composer.endReplaceableGroup();
        EffectsKt.LaunchedEffect(interactionSource, (Function2) value6, composer);
        composer.endReplaceableGroup();
        // Keyed only on interactionSource; the three states are themselves remembered, so the
        // instance is rebuilt only when the source changes.
        composer.startReplaceableGroup(1157296644);
        boolean isChanged4 = composer.changed(interactionSource);
        Object value7 = composer.rememberedValue();
        if (isChanged4 || value7 == empty) {
            value7 = new ButtonIndicationInstance(mutableValueState, mutableValueState2, mutableValueState3);
            composer.updateRememberedValue(value7);
        }
        composer.endReplaceableGroup();
        ButtonIndicationInstance buttonIndicationInstance = (ButtonIndicationInstance) value7;
        composer.endReplaceableGroup();
        return buttonIndicationInstance;
    }
}
