/*
 * Compose painter that draws a vector group tree. setVectorContent runs inside composition: it
 * names the root, updates the viewport, and reuses or creates a child composition that applies the
 * content lambda to the root node, with a disposable effect tied to it. onDraw uses the explicit
 * brush or the group's default, mirrors the drawing for right-to-left layouts when flipped is set,
 * and then clears the flag that the group's invalidation callback sets, so each change leads to
 * one more draw.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.VectorApplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class VectorPainter extends PainterBase {
    /**
     * Snapshot state starting at PackedSize.Zero and returned as the intrinsic size.
     */
    public final MutableState size$delegate;
    /**
     * When true and the layout direction is right to left, onDraw mirrors the drawing.
     */
    public final MutableState flipped$delegate;
    public final VectorGroup group;
    /**
     * Set to true by the group's callback and back to false after a draw; reading it in onDraw
     * ties drawing to changes in the vector.
     */
    public final MutableState visible$delegate;
    /**
     * Applied to every draw, starting at 1 (fully opaque).
     */
    public float alpha;
    public Brush brush;
    /**
     * Child composition holding the vector nodes; rebuilt when null or disposed.
     */
    public Composition canvas;

    public VectorPainter() {
        long zeroSize = PackedSize.Zero;
        NullPolicy policy = NullPolicy.INSTANCE;
        this.size$delegate = SnapshotStateKt.mutableStateOf(new PackedSize(zeroSize), policy);
        this.flipped$delegate = SnapshotStateKt.mutableStateOf(false, policy);
        VectorGroup vectorGroup = new VectorGroup();
        // Marks the painter for redraw when the vector changes.
        final class OnInvalidate extends Lambda implements Function0 {
            OnInvalidate() {
                super(0);
            }

            @Override
            public final Object invoke() {
                VectorPainter.this.visible$delegate.setValue(true);
                return Unit.INSTANCE;
            }
        }
        vectorGroup.onInvalidate = new OnInvalidate();
        this.group = vectorGroup;
        this.visible$delegate = SnapshotStateKt.mutableStateOf(true, policy);
        this.alpha = 1.0F;
    }

    /**
     * Stores alpha for later draws and returns true, so the painter applies it itself.
     */
    @Override
    public final boolean applyAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    /**
     * Stores the brush for later draws; null makes onDraw fall back to the group's default brush.
     */
    @Override
    public final boolean applyBrush(Brush brush) {
        this.brush = brush;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        return ((PackedSize) this.size$delegate.getValue()).packedValue;
    }

    @Override
    public final void onDraw(DrawScope2 $this$onDraw) {
        Intrinsics.checkNotNullParameter($this$onDraw, "<this>");
        Brush intrinsicColorFilter = this.brush;
        if (intrinsicColorFilter == null) {
            intrinsicColorFilter = (Brush) this.group.defaultBrush.getValue();
        }

        // Mirrors horizontally about the draw center by scaling x by -1 and y by 1, with the
        // center as pivot.
        if ((Boolean) this.flipped$delegate.getValue() && $this$onDraw.getLayoutDirection() == LayoutDirection.Rtl) {
            long targetSize = $this$onDraw.getCenter();
            CanvasDrawContext canvas = $this$onDraw.getDrawContext();
            // The position taken before the transform is restored with seek after drawing, so
            // later draws are not mirrored.
            long saveCount = canvas.getPosition();
            canvas.getSource().save();
            canvas.transform.scale(-1.0F, 1.0F, targetSize);
            this.group.draw($this$onDraw, this.alpha, intrinsicColorFilter);
            canvas.getSource().reset();
            canvas.seek(saveCount);
        } else {
            this.group.draw($this$onDraw, this.alpha, intrinsicColorFilter);
        }

        // Written only when true, so a draw without pending changes writes no state.
        if ((Boolean) this.visible$delegate.getValue()) {
            this.visible$delegate.setValue(false);
        }

    }

    public final void setVectorContent(String name, float viewportWidth, float viewportHeight,
            Function4<? super Float, ? super Float, ? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(content, "content");
        // The restart group opened here is closed by endRestartGroup further down.
        Composer restartComposer = composer.startRestartGroup(1264894527);
        ComposableSingletons.VectorPainterKt singletons = ComposableSingletons.INSTANCE;
        VectorGroup vectorGroup = this.group;
        vectorGroup.getClass();
        VectorGroupNode root = vectorGroup.root;
        root.getClass();
        root.name = name;
        root.invalidate();
        // Each viewport dimension marks the group dirty and calls onInvalidate only when it
        // differs, so repeated calls with the same size cause no redraw.
        if (vectorGroup.viewportWidth != viewportWidth) {
            vectorGroup.viewportWidth = viewportWidth;
            vectorGroup.dirty = true;
            vectorGroup.onInvalidate.invoke();
        }
        if (vectorGroup.viewportHeight != viewportHeight) {
            vectorGroup.viewportHeight = viewportHeight;
            vectorGroup.dirty = true;
            vectorGroup.onInvalidate.invoke();
        }
        CompositionContext parent = ComparableUtils.getCompositionContext(restartComposer);
        Composition oldComposition = this.canvas;
        // A missing or disposed child composition is rebuilt with a VectorApplier on the root,
        // under the current composition context as parent.
        if (oldComposition == null || oldComposition.isDisposed()) {
            Intrinsics.checkNotNullParameter(root, "root");
            oldComposition = SentinelHolder2.createScope(new VectorApplier(root), parent);
        }

        this.canvas = oldComposition;
        // Content is set on every call, so a new content lambda replaces the previous one.
        oldComposition.setContent(ComposableLambdaKt.composableLambdaInstance(-1916507005, true, new VectorPainterContent(content, this)));
        // The effect is keyed on the composition, so rebuilding the composition also replaces the
        // effect.
        Effects.disposableEffect(oldComposition, new VectorPainterDisposable(oldComposition), restartComposer);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-runs this call when the scope is recomposed.
            final class RestartBlock extends Lambda implements Function2 {
                RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer nextComposer = (Composer) o1;
                    ((Number) o2).intValue();
                    // Re-enters with the composer supplied by the scope and with the lowest
                    // changed bit set before updateChangedFlags.
                    VectorPainter.this.setVectorContent(name, viewportWidth, viewportHeight, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartBlock());
        }

    }
}
