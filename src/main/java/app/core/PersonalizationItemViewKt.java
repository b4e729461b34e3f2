/*
 * Composable that shows a personalization item: a column with a headline above a row holding an
 * avatar with initials and the full name. It follows the restartable pattern: parameter changes
 * are folded into a flags word, the body is skipped when the flags allow and the composer is
 * skipping, the column and row layout nodes are emitted by hand, and a block is registered that
 * calls the function again with the same arguments when its scope recomposes.
 */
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
     * i holds the caller's change flags and i2 the default mask; bit 2 of i2 replaces modifier
     * with Modifier.Companion, bit 1 marks the item's flags as settled.
     */
    public static final void PersonalizationItem(PersonalizationItem personalizationItem, Modifier modifier, Composer composer, int i, int i2) {
        int i3 = i;
        Intrinsics.checkNotNullParameter(personalizationItem, "personalizationItem");
        Composer p = composer.startRestartGroup(-1262136298);
        // The item's flags sit under mask 14: a set default bit gives 6; otherwise, if the caller
        // left them at 0, the composer is asked, giving 4 when the item changed and 2 when not.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (p.changed(personalizationItem) ? 4 : 2) | i;
        }
        // Modifier flags sit under mask 112 and are filled the same way: 48 when defaulted, else
        // 32 changed or 16 unchanged.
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
        // Example: item 2 with modifier 16 gives 18 under mask 91 and can skip; a changed item, 4
        // with 16, gives 16 under the mask and forces the body to run.
        if ((i3 & 91) == 18 && p.getSkipping()) {
            p.skipToGroupEnd();
        } else {
            Modifier companion = Modifier.Companion;
            // The restart block further down captures modifier2 after this substitution.
            if (defaultMask != 0) {
                modifier2 = companion;
            }
            boolean keys = ComposerKt.isTraceInProgress();

            // Column: headline above the avatar row.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnSpacing = ComposeInterop.arrangementSpacedBy(12);
            p.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnSpacing, androidx.compose.ui.Alignment.Companion.getStart(), p, 0);
            p.startReplaceableGroup(-1323940314);
            int i5 = p.getCompoundKeyHash();
            CompositionLocalMap localMap = p.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda columnContent = ComposeLambdas.wrapWithSecondaryContent(modifier2);
            int i6 = (((((((i3 >> 3) & 14) | 48) << 3) & 112) << 9) & 7168) | 6;
            Applier applier = p.getApplier();
            // A null applier fails the instanceof test and invalidApplier raises the error before
            // any node is emitted.
            if (!(applier instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            p.startReusableNode();
            // On the first composition a new layout node is created with the ComposeUiNode
            // constructor; later passes reuse the node already at this position.
            if (p.getInserting()) {
                p.createNode(constructor);
            } else {
                p.useNode();
            }
            kotlin.jvm.functions.Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            // Passes the column measure policy and then the current composition locals to set,
            // each with its ComposeUiNode setter.
            ComposeInterop.set(p, columnPolicy, setDensity);
            kotlin.jvm.functions.Function2 setOwnerCallbacks = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeInterop.set(p, localMap, setOwnerCallbacks);
            final kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key-hash step runs only for a new node or when the remembered hash differs from
            // the current one.
            if (p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), i5)) {
                TextInputHelper.bindFragment(i5, p, i5, setKeyHash);
            }
            ComposeHelpers.invokeContent((i6 >> 3) & 112, columnContent, new ComposerUpdater<>(p), p, 2058660585);
            // Headline text comes from a string resource and uses the theme's headline style and
            // text colour.
            String headline = androidx.compose.ui.res.StringResources_androidKt.stringResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__detail_item_personalization_headline, p, 0);
            AppTheme.INSTANCE.getClass();
            TextStyle headlineStyle = AppTheme.INSTANCE.getTypography(p, 0).headline;
            ComposeInterop.text(headline, companion, AppTheme.INSTANCE.getColors(p, 0).textColor, headlineStyle, p, 0, 0);

            // Row: avatar with initials next to the full name.
            Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowSpacing = ComposeInterop.arrangementSpacedBy(16);
            p.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowSpacing, verticalAlignment, p, 0);
            p.startReplaceableGroup(-1323940314);
            int i7 = p.getCompoundKeyHash();
            CompositionLocalMap localMap2 = p.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = ComposeLambdas.wrapWithSecondaryContent(rowModifier);
            // Same applier check for the row node; the constructor and setters obtained for the
            // column are reused.
            if (!(applier instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            p.startReusableNode();
            if (p.getInserting()) {
                p.createNode(constructor);
            } else {
                p.useNode();
            }
            ComposeInterop.set(p, rowPolicy, setDensity);
            ComposeInterop.set(p, localMap2, setOwnerCallbacks);
            if (p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), i7)) {
                TextInputHelper.bindFragment(i7, p, i7, setKeyHash);
            }
            rowContent.invoke(new ComposerUpdater<>(p), p, 0);
            p.startReplaceableGroup(2058660585);
            // Avatar content: shows the initials from first and last name, skipping when its flags
            // under mask 81 equal 16 and the composer is skipping.
            final class AvatarInitials extends Lambda implements Function3 {
                public AvatarInitials() {
                    super(3);
                }

                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    androidx.compose.foundation.layout.BoxScope avatarScope = (androidx.compose.foundation.layout.BoxScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(avatarScope, "$this$EosUiAvatar");
                    if ((intValue & 81) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        boolean keys2 = ComposerKt.isTraceInProgress();
                        PersonalizationItem personalizationItem2 = personalizationItem;
                        ComposeInterop.text(TextJoiner.joinFirstChars(personalizationItem2.firstName, personalizationItem2.lastName), Modifier.Companion, 0L, null, composer2, 0, 12);
                    }
                    return Unit.INSTANCE;
                }
            }
            // AvatarInitials is wrapped with composableLambda under a fixed key, so Avatar
            // receives it as a composable Function3.
            SubscriptionDetailParts.Avatar(null, 0L, 0L, (Function3) ComposableLambdaKt.composableLambda(p, 1621302241, true, new AvatarInitials()), p, 3072, 7);
            // The name text is built from first and last name and drawn in the theme's body style
            // next to the avatar.
            String a3 = TextJoiner.joinWithSpace(personalizationItem.firstName, personalizationItem.lastName);
            TextStyle bodyStyle = AppTheme.INSTANCE.getTypography(p, 0).body;
            ComposeInterop.text(a3, companion, AppTheme.INSTANCE.getColors(p, 0).textColor, bodyStyle, p, 0, 0);
            ComposeGroups.endGroups(p, false, true, false, false);
            ComposeGroups.endGroups(p, false, true, false, false);
        }
        // A restart block is registered only when endRestartGroup returns a scope.
        ScopeUpdateScope kq = p.endRestartGroup();
        if (kq != null) {
            Modifier modifier3 = modifier2;
            // Reruns the whole function with the same item, captured modifier and default mask; i
            // | 1 sets the lowest flag bit before updateChangedFlags.
            final class RecomposeBlock extends Lambda implements Function2 {
                public RecomposeBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    PersonalizationItemViewKt.PersonalizationItem(personalizationItem, modifier3, composer2, changed, i2);
                    return Unit.INSTANCE;
                }
            }
            kq.updateScope(new RecomposeBlock());
        }
    }
}
