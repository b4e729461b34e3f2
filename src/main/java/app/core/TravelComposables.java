/*
 * Compose back-press handler. It keeps one remembered back callback across recompositions, updates
 * that callback's enabled flag after each composition, and registers it with the nearest
 * OnBackPressedDispatcher for the current lifecycle. The dispatcher owner is found in turn from a
 * composition local, then up the view tree, then along the context wrapper chain, and composition
 * fails if none is found. Bits in i2 mark parameters left at their defaults, and bits in i carry
 * the caller's change state, which together decide whether the body may be skipped.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;

public final class TravelComposables {
    /**
     * z enables the handler and defaults to true when bit 1 of i2 is set. function0 runs on back
     * press, and its latest value is always used.
     */
    public static final void BackHandler(boolean z, final Function0<Unit> function0, Composer composer, final int i, final int i2) {
        int i3;
        ComposerImpl composerImpl = composer.startRestartGroup(-361453782);
        // A defaulted z counts as static (bits 6), so it never forces recomposition.
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            // The composer is only asked whether z changed when the caller did not supply that
            // information in bits 14. Changed yields 4 and unchanged yields 2.
            i3 = (composerImpl.changed(z) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            // Same rule for the callback in bits 112: 32 when changed, 16 when unchanged, 48 when
            // defaulted.
            i3 |= composerImpl.changed(function0) ? 32 : 16;
        }
        // 91 masks both parameters' state bits, and 18 is 2|16, meaning both are known unchanged.
        // With i=0, i2=0 and nothing changed, i3 is 18, so the body is skipped when the composer
        // allows it.
        if ((i3 & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The default applies only inside the executed body. The restart lambda later captures
            // this possibly defaulted z.
            if (i4 != 0) {
                z = true;
            }
            // The callback reads the lambda through this state, so a new function0 takes effect
            // without building a new callback.
            final MutableState updatedOnBack = LazyUtils.rememberUpdatedState(function0, composerImpl);
            composerImpl.startReplaceableGroup(-3687241);
            Object remembered = composerImpl.nextSlot();
            Composer.Companion.Empty empty = Composer.Companion.EMPTY;
            // An empty slot means first composition. The callback is built once with the initial z
            // and reused after that.
            if (remembered == empty) {
                remembered = new BackCallback(z) {
                    @Override
                    public final void handleOnBackPressed() {
                        ((Function0<Unit>) ((MutableValueState) updatedOnBack).getValue()).invoke();
                    }
                };
                composerImpl.updateValue(remembered);
            }
            composerImpl.end(false);
            final BackCallback backCallback = (BackCallback) remembered;
            final Boolean valueOf = z;
            composerImpl.startReplaceableGroup(-3686552);
            // Both changed calls are evaluated, instead of short-circuiting, so the composer
            // records each input in its slot.
            boolean callbackChanged = composerImpl.changed(backCallback);
            boolean invalid = composerImpl.changed(valueOf) | callbackChanged;
            Object effect = composerImpl.nextSlot();
            // A new enabling effect is stored only when z or the callback changed, or on first
            // composition. Otherwise the stored one is reused.
            if (invalid || effect == empty) {
                final boolean z3 = z;
                final class UpdateEnabled extends Lambda implements Function0 {
                    public UpdateEnabled() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        BackCallback backCallback2 = backCallback;
                        // Runs after the composition is applied, so the enabled flag follows the
                        // latest z.
                        backCallback2.enabled = z3;
                        // Lets whatever observes the callback react to the new enabled state.
                        // Nothing is notified when no listener is set.
                        Function0<Unit> function02 = backCallback2.enabledChangedCallback;
                        if (function02 != null) {
                            function02.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                }
                effect = new UpdateEnabled();
                composerImpl.updateValue(effect);
            }
            composerImpl.end(false);
            // SideEffect runs the stored lambda after every successful composition, including ones
            // that reused it.
            EffectsKt.SideEffect((Function0) effect, composerImpl);
            CompositionLocal compositionLocal = ComposeConstants.localOnBackPressedDispatcherOwner;
            composerImpl.startReplaceableGroup(-2068013981);
            // The composition local is the first source for the owner. The next two lookups run
            // only while it is still null.
            OnBackPressedDispatcherOwner onBackPressedDispatcherOwner = (OnBackPressedDispatcherOwner) composerImpl.consume(ComposeConstants.localOnBackPressedDispatcherOwner);
            composerImpl.startReplaceableGroup(1680121597);
            if (onBackPressedDispatcherOwner == null) {
                View view = (View) composerImpl.consume(androidx.compose.ui.platform.d.f_3);
                Intrinsics.checkNotNullParameter(view, "<this>");
                // Walks the view and its parents through the parent getter and keeps the first
                // owner that ViewTreeOwnerGetter yields.
                onBackPressedDispatcherOwner = (OnBackPressedDispatcherOwner) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequenceGenerators.generateSequence(view, ParentViewGetter.INSTANCE), ViewTreeOwnerGetter.INSTANCE));
            }
            // Closes the view-tree group. The end below closes the outer lookup group, keeping the
            // groups balanced.
            composerImpl.end(false);
            if (onBackPressedDispatcherOwner == null) {
                // Walks the ContextWrapper chain until a dispatcher owner is found
                Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.d.b_3);
                // A wrapper that is an owner ends the search with itself. A context that is not a
                // ContextWrapper ends the search with null.
                while (true) {
                    if (context instanceof ContextWrapper) {
                        if (!(context instanceof OnBackPressedDispatcherOwner)) {
                            context = ((ContextWrapper) context).getBaseContext();
                            continue;
                        }
                    } else {
                        context = null;
                    }
                    onBackPressedDispatcherOwner = (OnBackPressedDispatcherOwner) context;
                    break;
                }
            }
            composerImpl.end(false);
            // Every lookup failed, so composition stops here instead of dropping the callback
            // silently.
            if (onBackPressedDispatcherOwner == null) {
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }
            final OnBackPressedDispatcher dispatcherOwner = onBackPressedDispatcherOwner.getOnBackPressedDispatcher();
            // This lifecycle is passed to addCallback together with the callback.
            final HasLifecycle hasLifecycle = (HasLifecycle) composerImpl.consume(androidx.compose.ui.platform.d.d_3);
            final class AddCallback extends Lambda implements Function1 {
                public AddCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    DisposableEffectScope hf = (DisposableEffectScope) obj;
                    // Registration happens when the effect enters composition, and again whenever
                    // the lifecycle or dispatcher key changes.
                    dispatcherOwner.addCallback(hasLifecycle, backCallback);
                    // Compose disposes this object when the keys change or the handler leaves
                    // composition, before any new registration.
                    return new BackCallbackDisposable(backCallback);
                }
            }
            // Keyed on lifecycle and dispatcher, so a change in z or function0 does not
            // re-register the callback.
            EffectsKt.DisposableEffect(hasLifecycle, dispatcherOwner, new AddCallback(), composerImpl);
        }
        // A null scope means the composition will never restart this group, so no restart lambda
        // is needed.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final boolean z4 = z;
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // The low bit forces the restarted call to run its body. The defaults mask i2
                    // is passed through unchanged.
                    int m2 = i | 1;
                    TravelComposables.BackHandler(z4, function0, composer2, m2, i2);
                    return Unit.INSTANCE;
                }
            }
            // Recomposition of this scope calls BackHandler again with the captured z, callback
            // and flags.
            scope.block = new Restart();
        }
    }
}
