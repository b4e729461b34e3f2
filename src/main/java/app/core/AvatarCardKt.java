/*
 * Renders a clickable elevated card with a title, an optional subtitle, an avatar, a linear
 * progress bar and a content slot supplied by the caller. AvatarCard first builds change flags for
 * each parameter, then fills in defaults for the modifier, colors and content. It then hands
 * ElevatedCard a body lambda that emits a padded column: a row holding the text column and the
 * avatar, then the progress bar, then the content. Parts of the top-level flags are shifted into
 * each child call so children can skip unchanged work. A restart lambda stored on the recompose
 * scope re-enters AvatarCard with the resolved values.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.UiApplier;
import androidx.compose.ui.text.TextStyle;
import androidx.datastore.preferences.protobuf.ExperimentalApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AvatarCardKt {
    /**
     * Emits the card described above. The defaults bitmask marks omitted parameters: bit value 1
     * is title, 2 subtitle, 4 avatarContent, 8 progress, 16 onClick, 32 modifier, 64 colors and
     * 128 content. title, avatarContent and onClick must be non-null.
     */
    @ExperimentalApi
    public static final void AvatarCard(final String title, final String subtitle, final Function3<? super BoxScope, ? super Composer, ? super Integer, Unit> avatarContent, final float progress, final Function0<Unit> onClick, androidx.compose.ui.Modifier modifier, AvatarColors colors, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, final int changed, final int defaults) {
        // Each parameter owns a 3-bit slot in flags. The masks are title 14, subtitle 112,
        // avatarContent 896, progress 7168, onClick 57344, modifier 458752, colors 3670016 and
        // content 29360128. Within a slot, 2 means unchanged, 4 changed and 6 static.
        int flags = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(avatarContent, "avatarContent");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // Opens the restart group that endRestartGroup closes near the end; every start call in
        // between must be matched so the composer's slot table stays aligned.
        ComposerImpl composerImpl = composer.startRestartGroup(1116330309);
        // A parameter flagged in defaults is marked static. The value is compared with the last
        // composition only when the caller has left its slot empty.
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 14) == 0) {
            flags = (composerImpl.changed(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 48;
        } else if ((changed & 112) == 0) {
            flags |= composerImpl.changed(subtitle) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            flags |= 384;
        } else if ((changed & 896) == 0) {
            flags |= composerImpl.changedInstance(avatarContent) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            flags |= 3072;
        } else if ((changed & 7168) == 0) {
            flags |= composerImpl.changedFloat(progress) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            flags |= 24576;
        } else if ((57344 & changed) == 0) {
            flags |= composerImpl.changedInstance(onClick) ? 16384 : 8192;
        }
        // The modifier default is kept in modifierDefault so the defaults block below can
        // substitute Modifier.Companion.
        int modifierDefault = defaults & 32;
        androidx.compose.ui.Modifier modifier2;
        if (modifierDefault != 0) {
            flags |= 196608;
            modifier2 = modifier;
        } else if ((458752 & changed) == 0) {
            modifier2 = modifier;
            flags |= composerImpl.changed(modifier) ? 131072 : 65536;
        } else {
            modifier2 = modifier;
        }
        AvatarColors colors2;
        // Unlike the other parameters, a defaulted colors value is not marked static; it is
        // reported as unchanged (524288), and the slot is cleared once a default palette is built.
        if ((3670016 & changed) == 0) {
            int colorsFlag;
            if ((defaults & 64) == 0) {
                colors2 = colors;
                if (composerImpl.changed(colors)) {
                    colorsFlag = 1048576;
                } else {
                    colorsFlag = 524288;
                }
            } else {
                colors2 = colors;
                colorsFlag = 524288;
            }
            flags |= colorsFlag;
        } else {
            colors2 = colors;
        }
        int contentDefault = defaults & 128;
        Function2 content2;
        if (contentDefault != 0) {
            flags |= 12582912;
            content2 = content;
        } else if ((29360128 & changed) == 0) {
            content2 = content;
            flags |= composerImpl.changedInstance(content) ? 8388608 : 4194304;
        } else {
            content2 = content;
        }
        // The whole card is skipped only when every slot holds the unchanged pattern,
        // 2+16+128+1024+8192+65536+524288+4194304 = 4793490, and the composer allows skipping.
        if ((23967195 & flags) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Bit 0 of changed is set by the restart lambda. When the stored defaults are still
            // valid, the defaults group is skipped and the values passed back in are reused, so
            // the palette is not rebuilt from the theme.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                flags = (defaults & 64) != 0 ? flags & ~3670016 : flags;
            } else {
                // First composition, or invalid defaults: fill in every omitted parameter.
                if (modifierDefault != 0) {
                    modifier2 = androidx.compose.ui.Modifier.Companion;
                }
                // The default palette takes surface for the container, Color.DEFAULT for content,
                // and the accent/onAccent pair twice. The palette is read inside its own
                // replaceable group, which end(false) closes.
                if ((defaults & 64) != 0) {
                    AvatarCardDefaults.INSTANCE.getClass();
                    composerImpl.startReplaceableGroup(1561711845);
                    MaterialTheme.INSTANCE.getClass();
                    long containerColor = MaterialTheme.colors(composerImpl).surfaceColor;
                    long contentColor = Color.DEFAULT;
                    long accentColor = MaterialTheme.colors(composerImpl).accentColor;
                    long onAccentColor = MaterialTheme.colors(composerImpl).onAccentColor;
                    boolean composeKeys = ComposerKt.isTraceInProgress();
                    colors2 = new AvatarColors(containerColor, contentColor, accentColor, onAccentColor, accentColor, onAccentColor);
                    composerImpl.end(false);
                    flags &= ~3670016;
                }
                if (contentDefault != 0) {
                    TicketComposables2.INSTANCE.getClass();
                    content2 = TicketComposables2.defaultContent;
                } else {
                    content2 = content;
                }
            }
            // endDefaults must pair with startDefaults on both branches above.
            composerImpl.endDefaults();
            boolean composeKeys = ComposerKt.isTraceInProgress();
            CardShape shape = new CardShape();
            // The caller's modifier, or Modifier.Companion, goes through ModifierDefaults.card
            // before reaching ElevatedCard.
            androidx.compose.ui.Modifier cardModifier = ModifierDefaults.card(modifier2);
            // Only the container and content colors go to the card itself; the remaining colors
            // are read by the body through resolvedColors.
            CardColors elevatedColors = CardDefaults.elevatedCardColors(colors2.containerColor, colors2.contentColor, composerImpl, 0, 12);
            AvatarColors resolvedColors;
            colors2 = resolvedColors = colors2;
            int cardFlags = flags;
            Function2 cardContent = content2;
            // CardBody is ElevatedCard's ColumnScope content. It reads title, subtitle, progress
            // and avatarContent from this call, plus the resolved palette, flags and content.
            final class CardBody extends Lambda implements Function3 {
                public CardBody() {
                    super(3);
                }

                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int iIntValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$ElevatedCard");
                    // The body skips only when its own changed bits equal 16 under mask 81 and the
                    // composer allows skipping; otherwise it re-emits every node below.
                    if ((iIntValue & 81) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        boolean composeKeys2 = ComposerKt.isTraceInProgress();
                        androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
                        float vertical = 16;
                        float horizontal = 20;
                        // The column's padding is built from 20 and 16. The value 8 spaces the
                        // column's children and is also passed as padding for the progress bar.
                        androidx.compose.ui.Modifier padded = ComposeInterop.modifierPadding(base, horizontal, vertical, horizontal, 12);
                        float spacing = 8;
                        Arrangement.Spaced columnSpacing = Arrangement.spacedBy(spacing);
                        Alignments.Horizontal columnAlignment = ((AlignmentDefaults.Values) null).columnAlignment;
                        float progressValue = progress;
                        Function3<? super BoxScope, ? super Composer, ? super Integer, Unit> avatar = avatarContent;
                        String titleText = title;
                        // outer column: avatar row, progress bar and content
                        composer2.startReplaceableGroup(-483455358);
                        // Each layout node follows the same sequence. Build a measure policy, read
                        // the key hash and composition locals, start a reusable node, then create
                        // or reuse it. Set the policy, locals and key hash, then run the modifier
                        // materializer before the children.
                        MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(columnSpacing, columnAlignment, composer2);
                        composer2.startReplaceableGroup(-1323940314);
                        int columnKeyHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                        ComposeUiNode.COMPANION.getClass();
                        kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.CONSTRUCTOR;
                        NodeContent columnContent = Layouts.materializerOf(padded);
                        // Layout nodes can only be emitted under a UiApplier; any other applier is
                        // reported through ComposeErrors before a node is started.
                        if (!(composer2.getApplier() instanceof UiApplier)) {
                            ComposeErrors.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        // A new node is created only while inserting (first composition); during
                        // recomposition the existing node is reused.
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposeUiNode.Companion.MeasurePolicySetter setMeasurePolicy = ComposeUiNode.Companion.SET_MEASURE_POLICY;
                        ComposeUtils.set(composer2, columnPolicy, setMeasurePolicy);
                        ComposeUiNode.Companion.LocalsSetter setLocals = ComposeUiNode.Companion.SET_LOCALS;
                        ComposeUtils.set(composer2, columnLocals, setLocals);
                        ComposeUiNode.Companion.KeyHashSetter setKeyHash = ComposeUiNode.Companion.SET_KEY_HASH;
                        // The key hash is written only on insert or when it differs from the
                        // remembered value, which avoids redundant node updates.
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), columnKeyHash)) {
                            KeyHashUpdates.apply(columnKeyHash, composer2, columnKeyHash, setKeyHash);
                        }
                        ContentInvoker.invoke(0, columnContent, new SkippableUpdater<>(composer2), composer2, 2058660585);
                        // row: title texts and avatar
                        Arrangement.Spaced rowSpacing = Arrangement.spacedBy(vertical);
                        Alignments.Vertical rowAlignment = ((AlignmentDefaults.Values) null).rowAlignment;
                        composer2.startReplaceableGroup(693286680);
                        MeasurePolicy rowPolicy = RowPolicies.measurePolicy(rowSpacing, rowAlignment, composer2);
                        composer2.startReplaceableGroup(-1323940314);
                        int rowKeyHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                        NodeContent rowContent = Layouts.materializerOf(base);
                        if (!(composer2.getApplier() instanceof UiApplier)) {
                            ComposeErrors.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposeUtils.set(composer2, rowPolicy, setMeasurePolicy);
                        ComposeUtils.set(composer2, rowLocals, setLocals);
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), rowKeyHash)) {
                            KeyHashUpdates.apply(rowKeyHash, composer2, rowKeyHash, setKeyHash);
                        }
                        ContentInvoker.invoke(0, rowContent, new SkippableUpdater<>(composer2), composer2, 2058660585);
                        if (!(1.0f > 0.0)) {
                            String message = StringConcat.of("invalid weight ", 1.0f, "; must be greater than zero");
                            throw new IllegalArgumentException(message.toString());
                        }
                        // A weight of 1 with fill set lets the text column take whatever row width
                        // the avatar leaves.
                        LayoutWeightElement element = new LayoutWeightElement(1.0f, true);
                        base.g(element);
                        composer2.startReplaceableGroup(-483455358);
                        MeasurePolicy textPolicy = ColumnPolicies.measurePolicy(Arrangement.TOP, ((AlignmentDefaults.Values) null).textAlignment, composer2);
                        composer2.startReplaceableGroup(-1323940314);
                        int textKeyHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap textLocals = composer2.getCurrentCompositionLocalMap();
                        NodeContent textContent = Layouts.materializerOf(element);
                        if (!(composer2.getApplier() instanceof UiApplier)) {
                            ComposeErrors.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposeUtils.set(composer2, textPolicy, setMeasurePolicy);
                        ComposeUtils.set(composer2, textLocals, setLocals);
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), textKeyHash)) {
                            KeyHashUpdates.apply(textKeyHash, composer2, textKeyHash, setKeyHash);
                        }
                        ContentInvoker.invoke(0, textContent, new SkippableUpdater<>(composer2), composer2, 2058660585);
                        MaterialTheme.INSTANCE.getClass();
                        TextStyle titleStyle = MaterialTheme.typography(composer2).titleStyle;
                        int outerFlags = cardFlags;
                        // Text receives title's slot (flags & 14) as its first slot. The defaults
                        // mask 65534 marks every parameter except the text as omitted, and
                        // titleStyle is passed explicitly.
                        TextKt.Text(titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2,
                                outerFlags & 14, 0, 65534);
                        // The subtitle sits in its own replaceable group so the slot layout stays
                        // the same whether subtitle is null or not.
                        composer2.startReplaceableGroup(1736189166);
                        String subtitleText = subtitle;
                        if (subtitleText != null) {
                            // subtitle's slot, bits 4–6, is shifted right 3 to become Text's first
                            // slot.
                            TextKt.Text(subtitleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    MaterialTheme.typography(composer2).subtitleStyle, composer2, outerFlags >> 3 & 14, 0, 65534);
                        }
                        // These end calls mirror the starts of the text column in reverse order;
                        // dropping or reordering one misaligns the slot table.
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        AvatarColors palette = resolvedColors;
                        // avatarContent's slot (mask 896) shifted left 3 becomes 7168, Avatar's
                        // fourth slot. Defaults 1 marks the null first argument as omitted.
                        AvatarKt.Avatar(null, palette.avatarContainerColor, palette.avatarContentColor, avatar, composer2, outerFlags << 3 & 7168, 1);
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        // The progress bar fills the row width and gets 8 as padding, so it sits
                        // below the title row.
                        androidx.compose.ui.Modifier progressModifier = ComposeInterop.modifierPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0f), 0.0f, spacing, 0.0f, 0.0f);
                        long progressColor = palette.progressColor;
                        // progress's slot (mask 7168) shifted right 9 becomes 14, the indicator's
                        // first slot; OR-ing 48 marks its second argument static.
                        ProgressIndicatorKt.LinearProgressIndicator(progressValue, 1, outerFlags >> 9 & 14 | 48, 0, palette.trackColor, progressColor, composer2, progressModifier);
                        // The content slot renders under labelStyle. CardContentSlot receives the
                        // outer flags so it can forward content's slot.
                        TextKt.ProvideTextStyle(MaterialTheme.typography(composer2).labelStyle, ComposableLambdas.create(composer2, -356426134, new CardContentSlot(outerFlags, cardContent)), composer2, 48);
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
            }
            CardBody cardBody;
            cardBody = new CardBody();
            // onClick's slot (mask 57344) shifted right 12 becomes 14, ElevatedCard's first slot.
            // 12582912 is 6 shifted into the eighth slot, marking the body lambda static.
            ElevatedCardKt.ElevatedCard(onClick, cardModifier, false, shape, elevatedColors, null, null, ComposableLambdas.create(composerImpl, -1928673405, cardBody), composerImpl, flags >> 12 & 14 | 12582912, 100);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart captures the resolved modifier, colors and content, not the raw
            // arguments, so a restart does not recompute defaults.
            androidx.compose.ui.Modifier restartModifier = modifier2;
            AvatarColors restartColors = colors2;
            Function2 restartContent = content2;
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // changed | 1 tells the re-entered call to skip the defaults block while the
                    // stored defaults stay valid.
                    AvatarCardKt.AvatarCard(title, subtitle, avatarContent, progress, onClick, restartModifier, restartColors, restartContent, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.block = new Restart();
        }
    }
}
