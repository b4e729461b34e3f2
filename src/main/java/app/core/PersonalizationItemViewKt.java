package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class PersonalizationItemViewKt {
    /**
     * Shows a headline above a row with an initials avatar and the full name. i carries the
     * caller's change flags. Bit 2 of i2 means modifier was left out and is replaced below.
     */
    public static final void PersonalizationItem(PersonalizationItem personalizationItem, Modifier modifier, Composer composer, int i, int i2) {
        int i3 = i;
        Intrinsics.checkNotNullParameter(personalizationItem, "personalizationItem");
        Composer p = composer.startRestartGroup(-1262136298);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            // Compared only when the caller has not already reported this argument's state.
            i3 = (p.changed(personalizationItem) ? 4 : 2) | i;
        }
        int defaultMask = i2 & 2;
        Modifier modifier2;
        if (defaultMask != 0) {
            i3 |= 48;
            modifier2 = modifier;
        } else if ((i & 112) == 0) {
            modifier2 = modifier;
            i3 |= p.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // Skips the body when neither argument changed and the composer allows skipping. modifier2
        // then stays as passed.
        if ((i3 & 91) == 18 && p.getSkipping()) {
            p.skipToGroupEnd();
        } else {
            Modifier companion = Modifier.Companion.$$INSTANCE;
            // A left-out modifier becomes the empty Modifier.
            if (defaultMask != 0) {
                modifier2 = companion;
            }
            boolean keys = ComposerKt.isTraceInProgress();

            // Column: headline above the avatar row.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnSpacing = ComposeInterop.arrangementSpacedBy(12);
            // Fixed group keys. Changing them makes Compose treat the content as new.
            p.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(columnSpacing, ((Alignment.Companion) null).start, p);
            p.startReplaceableGroup(-1323940314);
            int i5 = p.getCompoundKeyHash();
            CompositionLocalMap localMap = p.getCurrentCompositionLocalMap();
            NodeCallbacks.companion.getClass();
            LayoutNode.Constructor constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda columnContent = LayoutMaterializer.materializerOf(modifier2);
            int i6 = (((((((i3 >> 3) & 14) | 48) << 3) & 112) << 9) & 7168) | 6;
            Applier applier = p.getApplier();
            if (!(applier instanceof Applier)) {
                Composables.invalidApplier();
                throw null;
            }
            p.startReusableNode();
            // The first composition creates the layout node; later ones reuse the node in this
            // slot.
            if (p.getInserting()) {
                p.createNode(constructor);
            } else {
                p.useNode();
            }
            NodeCallbacks.Lambdas.SetDensity setDensity = NodeCallbacks.Lambdas.SetDensityLambda;
            ComposeUtils.set(p, columnPolicy, setDensity);
            NodeCallbacks.Lambdas.SetOwnerCallbacks setOwnerCallbacks = NodeCallbacks.Lambdas.SetOwnerCallbacksLambda;
            ComposeUtils.set(p, localMap, setOwnerCallbacks);
            final kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the stored slot.
            if (p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), i5)) {
                CompositeKeyUpdater.update(i5, p, i5, setKeyHash);
            }
            ComposeHelpers.invokeContent((i6 >> 3) & 112, columnContent, new CompositionHolder<>(p), p, 2058660585);
            String headline = ComposeUtils.stringResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__detail_item_personalization_headline, p);
            AppTheme.INSTANCE.getClass();
            TextStyle headlineStyle = AppTheme.INSTANCE.getTypography(p, 0).headline;
            TextComposables2.Text(headline, null, AppTheme.INSTANCE.getColors(p, 0).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, p, 0, 0, 65530);

            // Row: avatar with initials next to the full name.
            Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
            BiasAlignment.Vertical verticalAlignment = ((Alignment.Companion) null).centerVertically;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowSpacing = ComposeInterop.arrangementSpacedBy(16);
            p.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(rowSpacing, verticalAlignment, p);
            p.startReplaceableGroup(-1323940314);
            int i7 = p.getCompoundKeyHash();
            CompositionLocalMap localMap2 = p.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = LayoutMaterializer.materializerOf(rowModifier);
            if (!(applier instanceof Applier)) {
                Composables.invalidApplier();
                throw null;
            }
            p.startReusableNode();
            if (p.getInserting()) {
                p.createNode(constructor);
            } else {
                p.useNode();
            }
            ComposeUtils.set(p, rowPolicy, setDensity);
            ComposeUtils.set(p, localMap2, setOwnerCallbacks);
            if (p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), i7)) {
                CompositeKeyUpdater.update(i7, p, i7, setKeyHash);
            }
            rowContent.invoke(new CompositionHolder<>(p), p, 0);
            p.startReplaceableGroup(2058660585);
            // Captures this call's personalizationItem. Initials and full name come from the same
            // two fields.
            final class AvatarInitials extends Lambda implements Function3 {
                public AvatarInitials() {
                    super(3);
                }

                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    AvatarScope avatarScope = (AvatarScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(avatarScope, "$this$EosUiAvatar");
                    // Skips when its flags show no change and skipping is allowed.
                    if ((intValue & 81) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        boolean keys2 = ComposerKt.isTraceInProgress();
                        PersonalizationItem personalizationItem2 = personalizationItem;
                        TextComposables2.Text(TextJoiner.initials(personalizationItem2.firstName, personalizationItem2.lastName), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            }
            // The content lambda is built under a fixed key, so it is kept across recompositions.
            UiAvatar.Avatar(null, 0L, 0L, ComposableLambdaKt.composableLambda(p, 1621302241, true, new AvatarInitials()), p, 3072, 7);
            String a3 = TextJoiner.fullName(personalizationItem.firstName, personalizationItem.lastName);
            TextStyle bodyStyle = AppTheme.INSTANCE.getTypography(p, 0).body;
            TextComposables2.Text(a3, null, AppTheme.INSTANCE.getColors(p, 0).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, p, 0, 0, 65530);
            // Closes the row first and then the column, mirroring the order they were opened.
            ComposerStack.endLayout(p, false, true, false, false);
            ComposerStack.endLayout(p, false, true, false, false);
        }
        ScopeUpdateScope kq = p.endRestartGroup();
        // A null scope means no restart block is registered.
        if (kq != null) {
            Modifier modifier3 = modifier2;
            final class RecomposeBlock extends Lambda implements Function2 {
                public RecomposeBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Recomposition repeats the call with the same item, the resolved modifier and
                    // i2. Bit 1 of i is set before ChangedFlags.update.
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    PersonalizationItemViewKt.PersonalizationItem(personalizationItem, modifier3, composer2, changed, i2);
                    return Unit.INSTANCE;
                }
            }
            kq.updateScope(new RecomposeBlock());
        }
    }
}
