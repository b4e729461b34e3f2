/*
 * Emits a content-less layout node whose measure policy takes the full incoming max constraints,
 * and provides the box measure and placement helpers. rememberBoxMeasurePolicy either returns a
 * shared top-start policy or caches an aligned policy in the composition. placeAligned positions
 * one child using the child's own alignment or the box's alignment. Box follows the restartable
 * composable pattern: it compares its parameter through the changed flags and skips when nothing
 * changed. Otherwise it opens a node, applies the policy, the composition locals, the key hash and
 * the modifier, closes its groups in reverse order and registers a restart block.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.ComposablesKt;

public final class BoxKt {

    /**
     * Policy shared by every call that asks for top-start alignment without propagating min
     * constraints, so no new object is remembered in that case.
     */
    public static final AlignedBoxMeasurePolicy topStartPolicy;

    /**
     * Used by Box for every node it emits; the children are ignored and the node fills the max
     * constraints.
     */
    public static final BoxMeasurePolicy emptyBoxPolicy;

    static {
        BiasAlignment topStart = ((Alignment2.Companion) null).TopStart;
        topStartPolicy = new AlignedBoxMeasurePolicy(topStart, false);
        emptyBoxPolicy = BoxMeasurePolicy.INSTANCE;
    }

    /**
     * The changed argument carries the caller's knowledge of whether modifier changed, packed into
     * bits 1 to 3, with bit 0 used as a force flag.
     */
    public static final void Box(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        ComposerImpl composerImpl = composer.startRestartGroup(-211209833);
        int dirty;
        // When the caller left the modifier bits at 0 (unknown), the composer compares the
        // modifier itself: 4 means it changed and 2 means it is the same.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipping needs bits 0, 1 and 3 to read exactly 2, meaning the modifier is unchanged and
        // nothing is forced; e.g. changed=0 with an equal modifier gives dirty=2, which can skip,
        // while dirty=4 must recompose.
        if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.Constructor;
            ComposableLambda materializer = LayoutKt.modifierMaterializerOf(modifier);
            // The bits that land in 0x1c00 come from bits 1 to 3 of a value that only has bits 4
            // to 8 set, so this always equals 6, and the shift passed to invokeMaterializer below
            // is always 0.
            int materializerChanged = (dirty << 3 & 0x70 | 0x180) << 9 & 0x1c00 | 6;
            // Emitting a node requires an Applier; otherwise invalidApplier reports the error
            // instead of emitting.
            if (!(composerImpl.applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // While inserting, a fresh node is built with the ComposeUiNode constructor; on
            // recomposition the node already in this slot is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SetMeasurePolicyLambda setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
            // The measure policy and the composition locals reach the node through the companion
            // setters that Updater.set invokes.
            Updater.set(composerImpl, BoxKt.emptyBoxPolicy, setMeasurePolicy);
            Updater.set(composerImpl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals);
            SetCompositeKeyHashLambda setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The key hash is written only when inserting or when the stored slot holds a
            // different hash.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.nextSlot(), compositeKeyHash)) {
                UpdaterHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.invokeMaterializer(materializerChanged >> 3 & 0x70, materializer, new SkippableUpdater<>(composerImpl), composerImpl, 2058660585);
            // Closes, in reverse order, the group opened by the materializer, then the node, then
            // the replaceable group from above; the nesting has to match the start calls.
            composerImpl.end(false);
            composerImpl.end(true);
            composerImpl.end(false);
        }
        // A null scope means nothing was read that could trigger recomposition, so no restart
        // block is needed.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Restarts this composable with the same arguments on recomposition.
            final class BoxRestartBlock extends Lambda implements Function2 {
                public BoxRestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer restartComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // The original flags with bit 0 set are passed through updateChangedFlags
                    // before Box is invoked again with the same modifier.
                    int updatedFlags = FareFormatter.updateChangedFlags(changed | 1);
                    BoxKt.Box(modifier, restartComposer, updatedFlags);
                    return Unit.INSTANCE;
                }
            }
            recomposeScope.block = new BoxRestartBlock();
        }
    }

    /**
     * The child's parent data decides its alignment when it is a ModifierNodeHolder with a
     * non-null alignment; in every other case the box alignment passed in is used.
     */
    public static final void placeAligned(Placeable.PlacementScope placementScope, Placeable placeable, Measurable measurable, LayoutDirection layoutDirectionValue, int i, int i2, Alignment2 alignment) {
        Object parentData = measurable.getParentData();
        ModifierNodeHolder modifierNodeHolder;
        if (parentData instanceof ModifierNodeHolder) {
            modifierNodeHolder = (ModifierNodeHolder) parentData;
        } else {
            modifierNodeHolder = null;
        }
        Alignment2 childAlignment;
        if (modifierNodeHolder == null || (childAlignment = modifierNodeHolder.alignment) == null) {
            childAlignment = alignment;
        }
        // The child's width and height and the box size (i, i2) are each packed into a long for
        // align, which returns the packed offset the child is placed at.
        long iAlign = childAlignment.align(BuildersKt.packIntSize(placeable.width, placeable.height), BuildersKt.packIntSize(i, i2), layoutDirectionValue);
        Placeable.PlacementScope.Companion companion = Placeable.PlacementScope.Companion;
        placementScope.getClass();
        // The child is placed at the computed offset with a z-index of 0.
        Placeable.PlacementScope.place(placeable, iAlign, 0.0f);
    }

    /**
     * Returns a measure policy for the given alignment and flag, opening and closing its own
     * replaceable group around the choice.
     */
    public static final MeasurePolicy rememberBoxMeasurePolicy(Alignment2 alignment, boolean propagateMinConstraints, Composer composer) {
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        composer.startReplaceableGroup(56522820);
        boolean composeKeys = ComposerKt.isTraceInProgress();
        MeasurePolicy measurePolicy;
        // Top-start alignment without min-constraint propagation reuses topStartPolicy and touches
        // no remembered slot.
        if (Intrinsics.areEqual(alignment, ((Alignment2.Companion) null).TopStart) && !propagateMinConstraints) {
            measurePolicy = BoxKt.topStartPolicy;
        } else {
            Boolean boxedFlag = propagateMinConstraints;
            composer.startReplaceableGroup(511388516);
            boolean alignmentChanged = composer.changed(alignment);
            boolean changed = composer.changed(boxedFlag) | alignmentChanged;
            Object value = composer.getValue();
            // A new AlignedBoxMeasurePolicy is stored when either the alignment or the flag
            // changed, or when the slot is still empty; otherwise the remembered one is returned.
            if (changed || value == Composer.EmptyHolder.EMPTY) {
                value = new AlignedBoxMeasurePolicy(alignment, propagateMinConstraints);
                composer.setValue(value);
            }
            composer.endReplaceableGroup();
            measurePolicy = (MeasurePolicy) value;
        }
        composer.endReplaceableGroup();
        return measurePolicy;
    }
}
