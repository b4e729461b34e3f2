/*
 * Composable lambda that lays out wrapped content inside a box centered in a region whose minimum
 * width and height are both PaddedContainerDefaults.PADDING. invoke opens replaceable groups, then
 * creates or reuses the layout node. It then applies the measure policy, the composition locals
 * and the compound key hash to that node and runs the modifier materializer. Last, it invokes the
 * content with flags derived from contentFlags and closes the node and groups innermost first. The
 * start and end calls must stay paired in this order or the composer's group stack goes out of
 * balance.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;

public final class PaddedContainer extends Lambda implements Function2 {
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> content;
    public final int contentFlags;


    /**
     * The flags come first and the content lambda second; contentFlags is used only to derive the
     * flags forwarded to content.
     */
    public PaddedContainer(int i, Function2 function2) {
        super(2);
        this.content = function2;
        this.contentFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composition = (Composer) obj;
        // Skips the whole body when nothing changed and the composer allows skipping, as in
        // NextButtonLambda.
        if ((((Number) obj2).intValue() & 11) == 2 && composition.getSkipping()) {
            composition.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            float padding = PaddedContainerDefaults.PADDING;
            // The same padding value sets both the minimum width and the minimum height.
            androidx.compose.ui.Modifier modifier = ComposeInterop.modifierDefaultMinSize(companion, padding, padding);
            androidx.compose.ui.Alignment centerAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
            composition.startReplaceableGroup(733328855);
            LeafNode measurePolicy = BoxKt.rememberBoxMeasurePolicy(
                centerAlignment,
                false,
                composition
            );
            composition.startReplaceableGroup(-1323940314);
            int hash = composition.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composition.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0 function0 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda materializer = ComposeLambdas.materializerOf(modifier);

            // invalidApplier throws when the composer's applier is not an Applier, so the throw
            // statement after it is never reached.
            if (!(composition.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composition.startReusableNode();
            // On the first composition a fresh node is built from the factory; on recomposition
            // the existing node is reused.
            if (composition.getInserting()) {
                composition.createNode(function0);
            } else {
                composition.useNode();
            }

            ComposeInterop.set(composition, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());

            ComposeInterop.set(composition, compositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());

            final kotlin.jvm.functions.Function2 resetLambda = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();

            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant node updates.
            if (composition.getInserting() || !Intrinsics.areEqual(composition.rememberedValue(), hash)) {
                IntMath.updateHash(hash, composition, hash, resetLambda);
            }

            ComposeHelpers.invokeMaterializer(
                0,
                materializer,
                new ComposerUpdater<>(composition),
                composition,
                2058660585
            );

            int flags = contentFlags;

            // Moves bits 22 to 24 of contentFlags down to bits 1 to 3; for example, a contentFlags
            // value of 6 shifted left by 21 yields 6.
            Integer flags2 = flags >> 21 & 14;

            content.invoke(composition, flags2);

            // These calls close the node and the groups opened during this call, innermost first.
            composition.endReplaceableGroup();
            composition.endNode();
            composition.endReplaceableGroup();
            composition.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
