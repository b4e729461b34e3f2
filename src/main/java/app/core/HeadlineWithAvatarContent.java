/*
 * Composable body of the headline row. It draws the avatar in a colored container, then a column
 * holding the headline and an optional subtitle, then the trailing content. Each child gets
 * changed flags cut from the dirty bits that HeadlineComponents passes to the constructor. It runs
 * inside the Row that HeadlineComponents opens.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;

final class HeadlineWithAvatarContent extends Lambda implements Function2 {
    public final Function3<AvatarScope, Composer, Integer, Unit> avatarContent;
    public final androidx.compose.ui.Modifier modifier;
    public final Function2<Composer, Integer, Unit> trailingContent;
    public final String headline;
    public final String subtitle;
    public final int changed;
    public final ModifierProvider modifierProvider;

    public HeadlineWithAvatarContent(Function3 listener,
                              int number,
                              androidx.compose.ui.Modifier modifier,
                              Function2 listener2,
                              String text,
                              String text2) {
        super(2);
        // modifierProvider is always DefaultModifierProvider.INSTANCE; it builds the column's
        // modifier below.
        this.modifierProvider = DefaultModifierProvider.INSTANCE;
        this.avatarContent = listener;
        this.changed = number;
        this.modifier = modifier;
        this.trailingContent = listener2;
        this.headline = text;
        this.subtitle = text2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer fe = (Composer) obj;
        // Mask 0xB tests bits 0, 1 and 3. A value of 2 means unchanged and not forced, so when
        // skipping is allowed the whole body is skipped.
        if ((((Number) obj2).intValue() & 0xB) == 2 && fe.getSkipping()) {
            fe.skipToGroupEnd();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            long background = ColorResolver.resolve(PaymentColors.colors(fe).listItem.avatarBackground, fe);
            long foreground = ColorResolver.resolve(PaymentColors.colors(fe).listItem.avatarContent, fe);
            Function3<AvatarScope, Composer, Integer, Unit> access = avatarContent;
            int changed = this.changed;
            // (changed << 3) & 7168 moves avatarContent's slot (parent mask 0x380) to mask 0x1c00,
            // the fourth-parameter slot of BackgroundContainer; for example, parent value 256
            // becomes 2048.
            AvatarContainers.BackgroundContainer(null, background, foreground, access, fe, (changed << 3) & 7168, 1);

            // The column's modifier is derived from the caller's modifier by applyOffset with 1.0F
            // and true.
            androidx.compose.ui.Modifier alignment = modifierProvider.applyOffset(modifier, 1.0F, true);
            final String text = headline;
            fe.startReplaceableGroup(-483455358);
            // A top arrangement and start alignment stack the subtitle directly under the
            // headline.
            MeasurePolicy measurePolicy = ColumnMeasurePolicies.rememberColumnMeasurePolicy(Arrangements.top, Alignments.Defaults.start, fe);
            fe.startReplaceableGroup(-1323940314);
            int keyHash = fe.getCompoundKeyHash();
            Tracker localMap = fe.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0 rootNode = NodeCallbacks.Lambdas.rootNodeProvider;
            NodeMaterializer materializer = LayoutMaterializer.materializerOf(alignment);
            if (!(fe.getApplier() instanceof NodeEditor)) {
                ComposablesKt.invalidApplier();
                throw null;
            } else {
                fe.startReusableNode();
                if (fe.getInserting()) {
                    fe.createNode(rootNode);
                } else {
                    fe.useNode();
                }
                FloatPacker.set(fe, measurePolicy, NodeCallbacks.Lambdas.setDensityLambda);
                FloatPacker.set(fe, localMap, NodeCallbacks.Lambdas.setOwnerCallbacksLambda);

                NodeCallbacks.Lambdas.KeyHashSetter keyHashSetter = NodeCallbacks.Lambdas.setViewConfigurationLambda;
                // The key hash is written only while inserting or when the remembered value
                // differs from it.
                if (fe.getInserting() || !Intrinsics.areEqual(fe.rememberedValue(), keyHash)) {
                    StringUtils.updateKeyHash(keyHash, fe, keyHash, keyHashSetter);
                }
                ContainerSide contentDescription = new ContainerSide<>(fe);
                ComposeHelpers.insertNodeWithFlags(0, materializer, contentDescription, fe, 2058660585);

                // changed & 14 keeps headline's slot, which already sits where Text expects its
                // first parameter's flags.
                TextComposables2.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        PaymentColors.typography(fe).titleStyle, fe, changed & 14, 0, 65534);

                // The subtitle sits in its own replaceable group, so the slot layout stays the
                // same whether or not a subtitle is present.
                fe.startReplaceableGroup(1781181593);
                String subtitleText = subtitle;
                if (subtitleText != null) {
                    // (changed >> 3) & 14 shifts subtitle's slot down to the first-parameter
                    // position; for example, 32 becomes 4.
                    TextComposables2.Text(subtitleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, PaymentColors.typography(fe).captionStyle, fe, (changed >> 3) & 14, 0, 65534);
                }

                // These ends close, innermost first, the subtitle group, the group opened by
                // insertNodeWithFlags, the node and the two column groups; their order must mirror
                // the starts.
                fe.endReplaceableGroup();
                fe.endReplaceableGroup();
                fe.endNode();
                fe.endReplaceableGroup();
                fe.endReplaceableGroup();

                // (changed >> 18) & 14 brings trailingContent's slot (parent mask 0x380000) down
                // to the first-parameter position; for example, 1048576 becomes 4.
                Integer trailingChanged = (changed >> 18) & 14;
                trailingContent.invoke(fe, trailingChanged);
            }
        }
        return Unit.INSTANCE;
    }
}
