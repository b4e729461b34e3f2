/*
 * Draws a menu of legal-document links with Jetpack Compose. LegalMenuList builds a full-size,
 * vertically scrolling column, emits one LegalMenuItem per LegalElement with an external-link
 * trailing icon, then appends a fixed privacy-licenses item with a chevron. LegalMenuItem emits a
 * clickable row of leading icon, weighted label and grey trailing icon. Both open a restart group,
 * start a layout node, create it when inserting or reuse it otherwise, set its measure policy and
 * locals, emit children, close the groups, then register a lambda that reruns the same call with
 * the same arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import eos.uptrade.ui_components.R;

import java.util.List;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.ComposablesKt;

public final class LegalMenuKt {

    /**
     * A single menu entry representing a link to a legal document.
     */
    public static final void LegalMenuItem(final int labelRes, final Integer iconRes, final int trailingIconRes,
                                           final Function0<Unit> onClick, Composer $composer, final int $changed) {

        // $dirty starts from the caller's flags. Each parameter owns a three-bit slot (labelRes
        // masked by 14, iconRes 112, trailingIconRes 896, onClick 7168); a slot left at zero is
        // filled by asking the composer, with the higher value (4, 32, 256, 2048) for changed and
        // the lower (2, 16, 128, 1024) for unchanged.
        int $dirty = $changed;
        Composer composer = $composer.startRestartGroup(1740247084);
        if (($changed & 14) == 0) {
            $dirty |= composer.changed(labelRes) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            // iconRes is a nullable Integer, so it goes through changedInstance rather than the
            // int overload used for the other resource ids.
            $dirty |= composer.changedInstance(iconRes) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= composer.changed(trailingIconRes) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            $dirty |= composer.changed(onClick) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 and the two low bits of each slot; the result equals 1170 (2 + 16 + 128
        // + 1024) only when every argument is marked unchanged and bit 0 is clear, and only then,
        // if the composer allows skipping, is the previous output kept.
        if (($dirty & 5851) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            float defaultRadius = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.eos_ui_default_radius, composer, 0);
            Shape shape = ShapeDefaults.uniformCorners(defaultRadius);

            androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;

            // Modifier order is full width, clip to the rounded shape, clickable, then padding 12
            // and 12; padding after clickable keeps the padded area inside the click target.
            androidx.compose.ui.Modifier clickableModifier = ComposeInterop.modifierClickable(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(baseModifier, 1.0F), shape), true, onClick);
            androidx.compose.ui.Modifier paddedModifier = ComposeInterop.modifierPadding(clickableModifier, 12, 12);

            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            composer.startReplaceGroup(693286680);
            MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 0);
            composer.startReplaceGroup(-1323940314);
            // Key hash and composition locals are read before startNode so they can be written
            // onto the node below.
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();

            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();

            ComposableLambda comp = ComposeLambdas.wrapWithSecondaryContent(paddedModifier);

            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startNode();

            // The node factory runs only while inserting; on recomposition the existing node is
            // reused and only its properties are set again.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            ComposeInterop.set(composer, rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());

            ComposeInterop.set(composer, compositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());

            final kotlin.jvm.functions.Function2 parentRef = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when it differs from the remembered
            // one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                TextInputHelper.bindFragment(compositeKeyHash, composer, compositeKeyHash, parentRef);
            }

            ComposeHelpers.invokeContent(0, comp, new ComposerUpdater<>(composer), composer, 2058660585);

            // A null iconRes falls back to the paragraph drawable; no content description is
            // given.
            ComposeInterop.icon(PainterResources_androidKt.painterResource(iconRes != null ? iconRes.intValue() : R.drawable.eos_ui_ic_paragraph, composer, 0), null, null, 0L, composer, 0, 12);

            androidx.compose.ui.Modifier spacerModifier = ComposeInterop.modifierPadding(baseModifier, 16, 0.0F);
            Intrinsics.checkNotNullParameter(spacerModifier, "<this>");

            if (1.0F > 0.0d) {
                // A weight of 1 with fill enabled makes the label take all row width the two icons
                // leave, which places the trailing icon at the row's end.
                androidx.compose.ui.Modifier weightedSpacer = spacerModifier.then(new LayoutWeightElement(1.0F, true));
                String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0);

                ComposeInterop.text(text, weightedSpacer,
                        0L, androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyLarge(), composer, 0, 4);

                androidx.compose.ui.Modifier finalTrailingModifier = ComposeInterop.modifierSize(baseModifier, 16);

                Painter painter = PainterResources_androidKt.painterResource(trailingIconRes, composer, 0);

                // The Context is read from the composition locals so ColorResolver can turn the
                // grey resource into a color value for the 16-size trailing icon.
                Context context = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());

                ComposeInterop.icon(painter, null, finalTrailingModifier,
                        ColorResolver.INSTANCE.resolveColor(context, R.color.eos_ui_grey_300), composer, 440, 0);

                // Must come after every child is emitted and before endRestartGroup; the node and
                // replace groups opened above stay open until here.
                ComposeGroups.endGroups(composer, false, true, false, false);
            } else {
                String concatenation = Strings.concat("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(concatenation.toString());
            }
        }
        // A null scope means nothing is registered for restart.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class ContentLambda extends Lambda implements Function2 {
                public ContentLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer innerComposer = (Composer) o1;
                    ((Number) o2).intValue();

                    // Reruns the item with the captured arguments and $changed with bit 0 set; the
                    // lambda's int argument is read and ignored.
                    LegalMenuKt.LegalMenuItem(labelRes, iconRes, trailingIconRes, onClick, innerComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));

                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ContentLambda());
        }
    }

    public static final void LegalMenuList(final List<LegalElement> legalElements, final androidx.compose.ui.Modifier modifier,
                                            final Function1<? super Integer, Unit> onLinkClick, final Function0<Unit> onLicensesClick, Composer $composer, final int $changed) {

        // Null arguments throw here, before any group is opened.
        Intrinsics.checkNotNullParameter(legalElements, "legalElements");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onLinkClick, "onLinkClick");
        Intrinsics.checkNotNullParameter(onLicensesClick, "onLicensesClick");

        // No $changed bits are read and there is no skip branch, so each call re-emits the whole
        // column.
        Composer composer = $composer.startRestartGroup(-792474153);

        boolean composeKeys = ComposerKt.isTraceInProgress();
        // The scroll state is remembered with initial position 0, so the offset persists across
        // recompositions of this function.
        androidx.compose.ui.Modifier defaultModifier = androidx.compose.foundation.ScrollKt.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifier, 1.0f), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);

        composer.startReplaceGroup(-483455358);
        MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceGroup(-1323940314);
        int compositeKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();

        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();

        ComposableLambda comp = ComposeLambdas.wrapWithSecondaryContent(defaultModifier);

        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startNode();

        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }

        ComposeInterop.set(composer, columnMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeInterop.set(composer, compositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());

        final kotlin.jvm.functions.Function2 parentRef = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            TextInputHelper.bindFragment(compositeKeyHash, composer, compositeKeyHash, parentRef);
        }

        ComposeHelpers.invokeContent(0, comp, new ComposerUpdater<>(composer), composer, 2058660585);

        composer.startReplaceGroup(-1391373377);

        // Items are emitted in list order; an empty list leaves only the licenses item.
        for (LegalElement element : legalElements) {
            int label = element.labelRes;
            Integer icon = element.iconRes;
            composer.startReplaceGroup(511388516);

            // Non-short-circuit | makes both changedInstance calls run on every pass, since each
            // records its value in the composition. The click lambda is rebuilt only when
            // onLinkClick or the element changed or nothing is remembered yet; otherwise the
            // stored lambda is reused, so the item sees the same onClick instance.
            boolean clicked = composer.changedInstance(onLinkClick) | composer.changedInstance(element);
            Object remembered = composer.rememberedValue();

            if (clicked || remembered == Composer.Companion.getEmpty()) {

                final class LinkLambda extends Lambda implements Function0 {
                    public LinkLambda() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        // linkId is read at click time from the captured element and handed to
                        // onLinkClick even when null.
                        Integer linkId = element.linkId;
                        onLinkClick.invoke(linkId);
                        return Unit.INSTANCE;
                    }
                }

                remembered = new LinkLambda();
                composer.updateRememberedValue(remembered);
            }

            composer.endReplaceGroup();
            // Flags 0 leave every slot unset, so each item compares all its arguments itself.
            LegalMenuKt.LegalMenuItem(label, icon, R.drawable.eos_ui_ic_external_link, (Function0<Unit>) remembered, composer, 0);
        }

        composer.endReplaceGroup();
        // onLicensesClick sits in slot 7168 here and as the item's onClick, so its bits carry
        // over; 48 fills the icon slot so the item skips changedInstance for the literal null, and
        // the skip mask reduces it to 16, the unchanged value.
        LegalMenuKt.LegalMenuItem(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_cibo__legalmenu_privacy_licenses, null,
                R.drawable.eos_ui_ic_chevron_right, onLicensesClick, composer, ($changed & 7168) | 48);

        ComposeGroups.endGroups(composer, false, true, false, false);

        boolean composeKeys2 = ComposerKt.isTraceInProgress();

        // Registers a rerun of the list with the same captured arguments and bit 0 set.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class ListContentLambda extends Lambda implements Function2 {
                public ListContentLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer innerComposer = (Composer) o1;
                    ((Number) o2).intValue();

                    LegalMenuKt.LegalMenuList(legalElements, modifier, onLinkClick, onLicensesClick, innerComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));

                    return Unit.INSTANCE;
                }
            }

            endRestartGroup.updateScope(new ListContentLambda());
        }
    }
}
