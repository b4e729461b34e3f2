/*
 * Draws a row of segments as one Canvas. Each segment's Path is filled with the primary color when
 * its index is below filled and with grey200 otherwise. The draw lambda is cached in the composer
 * and rebuilt only when the counts or colors change, and a restart lambda re-invokes SegmentedRing
 * with the same arguments.
 */
package app.core;

import android.graphics.Path;
import android.graphics.RectF;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.geometry.OffsetKt;
import kotlin.jvm.functions.Function2;

public final class SegmentedRingKt {
    /**
     * Draws `segments` pill-shaped pieces in one row. The first `filled` pieces use the indicator
     * color and the rest use the muted color. Bit 4 of defaults means the modifier was defaulted.
     */
    public static final void SegmentedRing(final int filled, final int segments, androidx.compose.ui.Modifier eVar, Composer composer, final int i, final int defaults) {
        androidx.compose.ui.Modifier eVar2;
        Composer composerImpl_p = composer.startRestartGroup(1706612027);
        // Each parameter has a 3-bit slot in the changed flags: filled uses bits 1-3, segments
        // 4-6, modifier 7-9. A parameter flagged in defaults counts as static (6).
        int dirty = (defaults & 1) != 0 ? i | 6 : (i & 14) == 0 ? i | (composerImpl_p.changed(filled) ? 4 : 2) : i;
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((i & 112) == 0) {
            dirty |= composerImpl_p.changed(segments) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            eVar2 = eVar;
        } else if ((i & 896) == 0) {
            dirty |= composerImpl_p.changed(eVar) ? 256 : 128;
            eVar2 = eVar;
        } else {
            eVar2 = eVar;
        }
        // 146 is 2+16+128, the unchanged value in all three slots; only then, with skipping
        // allowed, is drawing skipped.
        if ((dirty & 731) == 146 && composerImpl_p.getSkipping()) {
            composerImpl_p.skipToGroupEnd();
        } else {
            // A defaulted modifier becomes Modifier.Companion on every non-skipped pass.
            if ((defaults & 4) != 0) {
                eVar2 = androidx.compose.ui.Modifier.Companion;
            }
            boolean composeKeys = ComposerKt.isTraceInProgress();
            MaterialTheme.INSTANCE.getClass();
            Object[] keys = new Object[4];
            final long filledColor = composerImpl_p.consume(ContentColor2.LocalEosUiColors).primary;
            final long emptyColor = composerImpl_p.consume(ContentColor2.LocalEosUiColors).grey200;
            keys[0] = segments;
            keys[1] = filled;
            keys[2] = filledColor;
            keys[3] = emptyColor;
            // the draw block is remembered until the counts or colors change
            composerImpl_p.startReplaceableGroup(-568225417);
            boolean invalid = false;
            // changed is called on all four keys, with no early exit, so each key's slot is read
            // every time and the slot layout stays fixed.
            for (int k = 0; k < 4; k++) {
                invalid |= composerImpl_p.changed(keys[k]);
            }
            Object drawBlock = composerImpl_p.rememberedValue();
            // The Empty sentinel marks the first composition, when nothing has been remembered
            // yet.
            if (invalid || drawBlock == Composer.Companion.getEmpty()) {
                final class DrawSegments extends Lambda implements Function1 {
                    public DrawSegments() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        DrawScope drawScope = (DrawScope) obj;
                        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                        long size = ComposeInterop.drawScopeSize(drawScope);
                        float width = PackedSize.getWidth(size);
                        float height = PackedSize.getHeight(size);
                        // With segments 0 nothing is drawn. Example: width 300, height 20,
                        // segments 3, filled 2 gives inset 5; indices 0 and 1 take the filled
                        // color and index 2 the empty one.
                        for (int index = 0; index < segments; index++) {
                            long color = index < filled ? filledColor : emptyColor;
                            AndroidPath segmentPath = new AndroidPath(new Path());
                            // The inset is subtracted from each right edge and added to each left
                            // edge, leaving a gap of height/2 between neighbours; 10 in the
                            // example.
                            float inset = height / 4.0f;
                            Path path = segmentPath.getInternalPath();
                            RectF rectF = new RectF();
                            // The last segment starts with a right half-circle in the square at
                            // the right end, from the top (270°) clockwise 180° to the bottom. In
                            // the example the square is (280,0)-(300,20).
                            if (index == segments - 1) {
                                long topLeft = OffsetKt.Offset(width - height, 0.0f);
                                long bottomRight = OffsetKt.Offset(width, height);
                                rectF.set(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(bottomRight), Offset.getY(bottomRight));
                                path.arcTo(rectF, 270.0f, 180.0f, false);
                            } else {
                                // The other segments start with a straight right edge. Index 0 in
                                // the example gets x = 1*300/3 - 5 = 95, and index 1 gets 195.
                                float right = (index + 1) * width / segments - inset;
                                segmentPath.moveTo(right, 0.0f);
                                segmentPath.lineTo(right, height);
                            }
                            // The first segment closes with a left half-circle from the bottom
                            // (90°) round to the top of the square (0,0)-(h,h). With segments 1,
                            // index 0 gets both ends rounded and becomes a single pill.
                            if (index == 0) {
                                long topLeft = OffsetKt.Offset(0.0f, 0.0f);
                                long bottomRight = OffsetKt.Offset(height, height);
                                rectF.set(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(bottomRight), Offset.getY(bottomRight));
                                path.arcTo(rectF, 90.0f, 180.0f, false);
                            } else {
                                // Later segments get a straight left edge; index 1 in the example
                                // starts at 100 + 5 = 105 and index 2 at 205.
                                float left = index * width / segments + inset;
                                segmentPath.lineTo(left, height);
                                segmentPath.lineTo(left, 0.0f);
                            }
                            // The open path is filled, which implicitly closes it back to its
                            // starting point.
                            ComposeInterop.drawPath(drawScope, segmentPath, color, 1.0f, Fill.INSTANCE);
                        }
                        return Unit.INSTANCE;
                    }
                }
                drawBlock = new DrawSegments();
                composerImpl_p.updateRememberedValue(drawBlock);
            }
            composerImpl_p.endReplaceableGroup();
            // The modifier's slot (mask 896) shifted right 6 becomes 14, Canvas's first slot.
            CanvasKt.Canvas(eVar2, (Function1) drawBlock, composerImpl_p, dirty >> 6 & 14);
            boolean composeKeys2 = ComposerKt.isTraceInProgress();
        }
        final androidx.compose.ui.Modifier eVar3 = eVar2;
        ScopeUpdateScope scope = composerImpl_p.endRestartGroup();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // The retained modifier is passed on restart; changed | 1 marks the call as a
                    // restart.
                    SegmentedRingKt.SegmentedRing(filled, segments, eVar3, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restart());
        }
    }
}
