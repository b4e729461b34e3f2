/*
 * An Android view that hosts Compose content supplied at runtime. setContent stores the composable
 * lambda in a snapshot state and marks the view so that it creates its composition on attach; if
 * the view is already attached, it creates the composition at once. Content reads that state
 * inside a restart group, so replacing the lambda later recomposes the view with the new content.
 * Until setContent is called, the flag stays false and Content renders nothing.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AbstractComposeView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposeHostView extends AbstractComposeView {
    public final MutableState contentState;
    /**
     * Stays false until setContent is called, so attaching the view before then builds no
     * composition.
     */
    public boolean shouldCreateCompositionOnAttachedToWindow;

    public ComposeHostView(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts as null. Structural equality means that setting an equal lambda does not
        // invalidate the composition.
        this.contentState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ComposeHostView.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateCompositionOnAttachedToWindow;
    }

    @Override
    public final void Content(Composer stateMachineApi, final int flags) {
        // The restart group lets Compose re-run only this function when the state it reads
        // changes.
        Composer composer = stateMachineApi.startRestartGroup(420213850);
        // Reading the state inside the group subscribes this scope, so a later setContent triggers
        // recomposition here.
        Function2 function2 = (Function2) this.contentState.getValue();
        // The value is null before setContent, and in that case the group stays empty.
        if (function2 != null) {
            function2.invoke(composer, 0);
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            final class RestartBlock extends Lambda implements Function2 {
                public RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer stateMachineApi2 = (Composer) o1;
                    ((Number) o2).intValue();
                    // Sets the lowest flag bit and passes the flags through updateChangedFlags, so
                    // the restarted call runs with flags derived from the original call.
                    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ComposeHostView.this.Content(stateMachineApi2, iUpdateChangedFlags);
                    return Unit.INSTANCE;
                }
            }
            // Registers the block that Compose calls to re-run Content when this scope is
            // invalidated.
            recomposeScopeEndRestartGroup.updateScope(new RestartBlock());
        }
    }

    public final void setContent(Function2<? super Composer, ? super Integer, Unit> content) {
        Intrinsics.checkNotNullParameter(content, "content");
        // The flag is set before the content is stored, so a later attach also creates the
        // composition.
        this.shouldCreateCompositionOnAttachedToWindow = true;
        this.contentState.setValue(content);
        // When the view is not yet attached, the composition is created on attach because of the
        // flag set above.
        if (isAttachedToWindow()) {
            createComposition();
        }
    }
}
