package app.core;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ComposerKt;

/**
 * Returns the empty modifier unless an EventHandler2 is provided through the composition local, in
 * which case it builds the pointer handling chain.
 */
public final class BorderedModifier extends Lambda implements Function3 {
    public final boolean enabled;
    public final Defaults modifierState;

    public BorderedModifier(boolean enabled) {
        super(3);
        this.modifierState = rg.s;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changedFlags) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) receiver;
        StateMachineApi stateMachineApi = (StateMachineApi) composer;
        ((Number) changedFlags).intValue();
        // Each setIndex below is closed by an onStop, and the groups are nested in this order,
        // including the outer group closed just before return.
        stateMachineApi.setIndex(811087536);
        boolean staticProvidableCompositionLocal = ComposerKt.isTraceInProgress();
        EventHandler2 inputModeManager = (EventHandler2) stateMachineApi.readLocal(CompositionLocalKeys.EVENT_HANDLER);
        androidx.compose.ui.Modifier result = androidx.compose.ui.Modifier.Companion;
        if (inputModeManager != null) {
            EventForwarder boClickkeyHandler = new EventForwarder(inputModeManager);
            stateMachineApi.setIndex(-492369756);
            Object index = stateMachineApi.nextSlot();
            StateMachineApi.EmptyHolder.EmptyMarker emptyState = StateMachineApi.EmptyHolder.EMPTY;
            // The SetIconAction is created only on the first pass and reused afterwards, even if
            // enabled or modifierState change later.
            if (index == emptyState) {
                index = new SetIconAction(this.modifierState, this.enabled, boClickkeyHandler);
                stateMachineApi.updateSlot(index);
            }
            stateMachineApi.onStop();
            Defaults boClickkeyState = this.modifierState;
            boolean enabledValue = this.enabled;
            stateMachineApi.setIndex(-568225417);
            // The collector is rebuilt on the first pass or when any of the four inputs differs
            // from the previous pass.
            boolean changed = false;
            changed |= stateMachineApi.isEnabled(index);
            changed |= stateMachineApi.isEnabled(boClickkeyState);
            // enabledValue is boxed to a Boolean for the comparison.
            changed |= stateMachineApi.isEnabled((Object) enabledValue);
            changed |= stateMachineApi.isEnabled(boClickkeyHandler);
            Object rememberedValue = stateMachineApi.nextSlot();
            if (changed || rememberedValue == emptyState) {
                rememberedValue = new PointerHoverIconInputCollector((SetIconAction) index, boClickkeyState, enabledValue, boClickkeyHandler);
                stateMachineApi.updateSlot(rememberedValue);
            }
            stateMachineApi.onStop();
            ComposeEffects.runEffect((Function0) rememberedValue, stateMachineApi);
            SetIconAction focusRequesterState = (SetIconAction) index;
            SetIconAction focusRequesterLayoutCoords = focusRequesterState.getParent();
            // Pointer input is attached only when there is no active parent. Otherwise the result
            // is focusRequesterState chained onto the empty modifier.
            if (focusRequesterLayoutCoords == null || !focusRequesterLayoutCoords.isActive()) {
                stateMachineApi.setIndex(1157296644);
                boolean invalid = stateMachineApi.isEnabled(index);
                Object it = stateMachineApi.nextSlot();
                if (invalid || it == emptyState) {
                    it = new PointerHoverIconInputCollector2((SetIconAction) index, null);
                    stateMachineApi.updateSlot(it);
                }
                stateMachineApi.onStop();
                result = SuspendPointerInputKt.withPointerInput(modifier, focusRequesterState, (kotlin.jvm.functions.Function2) it);
            }
            result = focusRequesterState.then(result);
        }
        boolean boClickkeyContext = ComposerKt.isTraceInProgress();
        stateMachineApi.onStop();
        return result;
    }
}
