/*
 * Compose UI for a ticket header bar: a full-width row that holds a close button and, depending on
 * the indicator style, a countdown text or an animated walking-dot image. The function follows the
 * Compose calling convention. It reads changed-flag bits so it can skip when its inputs are
 * unchanged, lays out the row node in place, and registers itself to be re-run on recomposition.
 * The countdown text lives in a remembered state, which a launched effect fills with a formatted
 * mm:ss value whenever the seconds change.
 */
package app.core;

import android.content.Context;


import java.util.Arrays;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.unit.TextUnitKt;

/* compiled from: TicketHeaderNative.kt */
public final class TicketHeaderNativeKt {
    /**
     * ticketHeader selects what follows the close button, and close is that button's click
     * handler; i carries the caller's changed flags, which also feed the restart lambda at the
     * end.
     */
    public static final void TicketHeaderNativeComposable(final LoadingIndicator.IndicatorStyle ticketHeader, final Function0<Unit> close, Composer composer, final int i) {
        int i2;
        Intrinsics.checkNotNullParameter(ticketHeader, "ticketHeader");
        Intrinsics.checkNotNullParameter(close, "close");
        Composer composerImplStartRestartGroup = composer.startRestartGroup(-1438879647);
        // Bits under mask 14 describe ticketHeader and bits under 112 describe close. When the
        // caller left them unset they are worked out here: 4 or 32 for changed, 2 or 16 for
        // unchanged.
        if ((i & 14) == 0) {
            i2 = (composerImplStartRestartGroup.changed(ticketHeader) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImplStartRestartGroup.changedInstance(close) ? 32 : 16;
        }
        // Mask 91 keeps the unchanged and changed bits of both parameters plus bit 0. The body is
        // skipped only when both parameters are known to be unchanged, 2 | 16 = 18, and the
        // composer allows skipping. A changed ticketHeader gives 4 | 16, which masks to 16, so the
        // header recomposes.
        if ((i2 & 91) == 18 && composerImplStartRestartGroup.getSkipping()) {
            composerImplStartRestartGroup.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // Row modifier: full width, height from a dimension resource, and a fixed colour at
            // 0.9 alpha over a rectangle.
            androidx.compose.ui.Modifier background = ComposeInterop.modifierBackground(ComposeInterop.modifierHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.dimen.eos_mob_ticket__ticket_header_height, composerImplStartRestartGroup, 0)), Color2.copy(androidx.compose.ui.graphics.ColorKt.Color(4288453788L), 0.9f), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
            androidx.compose.ui.Alignment.Vertical vertical = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // The row layout is written out in place: a space-between, vertically centred measure
            // policy, then a layout node that is created on first composition and reused
            // afterwards.
            composerImplStartRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicyRememberRowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalArrangement, vertical, composerImplStartRestartGroup, 54);
            composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImplStartRestartGroup.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda materializedContent = ComposeLambdas.wrapWithSecondaryContent(background);
            if (!(composerImplStartRestartGroup.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(constructor);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            ComposeInterop.set(composerImplStartRestartGroup, measurePolicyRememberRowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(composerImplStartRestartGroup, currentCompositionLocalScope, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setViewConfigurationLambda = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written to the node only while inserting or when it differs
            // from the remembered value.
            if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), compoundKeyHash)) {
                TextInputHelper.bindFragment(compoundKeyHash, composerImplStartRestartGroup, compoundKeyHash, setViewConfigurationLambda);
            }
            ComposeHelpers.invokeContent(0, materializedContent, new ComposerUpdater<>(composerImplStartRestartGroup), composerImplStartRestartGroup, 2058660585);
            CloseIconComposables.INSTANCE.getClass();
            // The close lambda becomes the button's onClick. Its changed bits are shifted from the
            // 112 slot down to the 14 slot that IconButton expects, and the default mask 30 lets
            // the four middle arguments take their defaults.
            androidx.compose.material3.IconButtonKt.IconButton(close, null, false, null, null, (Function2) CloseIconComposables.closeButtonContent, composerImplStartRestartGroup, ((i2 >> 3) & 14) | 196608, 30);
            // Each branch opens its own group key, so switching styles replaces the old content
            // rather than reusing its slots; NoneStyle and unknown styles emit only an empty
            // group.
            if (Intrinsics.areEqual(ticketHeader, LoadingIndicator.IndicatorStyle.NoneStyle.INSTANCE)) {
                composerImplStartRestartGroup.startReplaceableGroup(-2077447806);
                composerImplStartRestartGroup.endReplaceableGroup();
            } else if (ticketHeader instanceof LoadingIndicator.IndicatorStyle.TimerSecondsStyle) {
                composerImplStartRestartGroup.startReplaceableGroup(-2077447749);
                composerImplStartRestartGroup.startReplaceableGroup(-492369756);
                // The text state is remembered once at this position and starts as an empty
                // string, which is what shows until the effect below has run.
                Object objRememberedValue = composerImplStartRestartGroup.rememberedValue();
                Object emptyState = Composer.Companion.getEmpty();
                if (objRememberedValue == emptyState) {
                    objRememberedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composerImplStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                composerImplStartRestartGroup.endReplaceableGroup();
                final androidx.compose.runtime.MutableState valueState = (androidx.compose.runtime.MutableState) objRememberedValue;
                Integer numValueOf = ((LoadingIndicator.IndicatorStyle.TimerSecondsStyle) ticketHeader).seconds;
                composerImplStartRestartGroup.startReplaceableGroup(511388516);
                // The formatting lambda is rebuilt when the state object or the header changes, or
                // when nothing has been remembered yet.
                boolean zIsEnabled = composerImplStartRestartGroup.changed(valueState) | composerImplStartRestartGroup.changed(ticketHeader);
                Object objRememberedValue2 = composerImplStartRestartGroup.rememberedValue();
                if (zIsEnabled || objRememberedValue2 == emptyState) {
                    // Coroutine body for the effect. It never suspends; it formats the header's
                    // seconds and writes the result into the text state.
                    @DebugMetadata(c = "de.rendavia.mobility.ticket.ui.header.TicketHeaderNativeKt$TicketHeaderNativeComposable$1$1$1", f = "TicketHeaderNative.kt", l = {}, m = "invokeSuspend")
                    final class SecondsFormatter extends SuspendLambda implements Function2<Object, Object, Object> {
                        final androidx.compose.runtime.MutableState<String> textState;
                        final LoadingIndicator.IndicatorStyle header;

                        SecondsFormatter(LoadingIndicator.IndicatorStyle indicatorStyle, androidx.compose.runtime.MutableState<String> mutableValueState, Continuation<? super SecondsFormatter> continuation) {
                            super(2, (Continuation) continuation);
                            this.header = indicatorStyle;
                            this.textState = mutableValueState;
                        }

                        @Override
                        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                            // Each launch gets a fresh instance that shares the same header and
                            // state.
                            return (Continuation<Unit>) (Continuation) new SecondsFormatter(this.header, this.textState, (Continuation) continuation);
                        }

                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return ((SecondsFormatter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                        }

                        @Override
                        public final Object invokeSuspend(Object obj) {
                            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                            ResultKt.throwOnFailure(obj);
                            // The sign is split off before dividing: -75 becomes "-01:15", 5
                            // becomes "00:05", and 3600 becomes "60:00", since minutes are not
                            // wrapped into hours.
                            int seconds = ((LoadingIndicator.IndicatorStyle.TimerSecondsStyle) this.header).seconds;
                            String str = seconds < 0 ? "-" : "";
                            if (seconds < 0) {
                                seconds = -seconds;
                            }
                            String str2 = String.format("%s%02d:%02d", Arrays.copyOf(new Object[]{str, Integer.valueOf(seconds / 60), Integer.valueOf(seconds % 60)}, 3));
                            Intrinsics.checkNotNullExpressionValue(str2, "format(this, *args)");
                            this.textState.setValue(str2);
                            return Unit.INSTANCE;
                        }
                    }
                    SecondsFormatter secondsFormatter = new SecondsFormatter(ticketHeader, valueState, null);
                    objRememberedValue2 = secondsFormatter;
                    composerImplStartRestartGroup.updateRememberedValue(secondsFormatter);
                }
                composerImplStartRestartGroup.endReplaceableGroup();
                // The effect is keyed on the seconds value, so it is relaunched, and the text
                // rewritten, each time a header with a different count arrives.
                EffectsKt.LaunchedEffect(numValueOf, (Function2) objRememberedValue2, composerImplStartRestartGroup, 64);
                androidx.compose.ui.Modifier eVarH = ComposeInterop.modifierPadding(modifier, 12, 0.0f);
                long j = Color2.White;
                // Shows the formatted text in white at 18sp inside the padded modifier.
                TextComposables2.Text((String) valueState.getValue(), eVarH, j, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImplStartRestartGroup, 3504, 0, 131056);
                composerImplStartRestartGroup.endReplaceableGroup();
            } else if (ticketHeader instanceof LoadingIndicator.IndicatorStyle.WalkingDotStyle) {
                composerImplStartRestartGroup.startReplaceableGroup(-2077447240);
                composerImplStartRestartGroup.startReplaceableGroup(-2077447176);
                // A new drawable is built on every composition of this branch. Its animation gets
                // the header's reference time, the resolved normal-dot colour and the current
                // content colour, and invalidateSelf asks it to redraw.
                DotsLoadingDrawable dotsLoadingDrawable = new DotsLoadingDrawable();
                LoadingIndicator.IndicatorStyle.WalkingDotStyle walkingDotStyle = (LoadingIndicator.IndicatorStyle.WalkingDotStyle) ticketHeader;
                Context context = composerImplStartRestartGroup.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
                ColorResolver colorResolver = ColorResolver.INSTANCE;
                int argb = ComposeInterop.colorToArgb(colorResolver.resolveColor(context, de.allavan.uptrade.android.fahrinfo.stuttgart.R.color.eos_mob_ticket__ticket_walking_dot_normal));
                long j2 = ComposeInterop.localContentColor(composerImplStartRestartGroup, 0);
                int argb2 = ComposeInterop.colorToArgb(j2);
                long j3 = walkingDotStyle.referenceTime;
                dotsLoadingDrawable.animation = new WalkingDotConfig(j3, argb, argb2);
                dotsLoadingDrawable.invalidateSelf();
                composerImplStartRestartGroup.endReplaceableGroup();
                // Fixed height 13 with padding, tagged "walkingDotTag" so UI tests can find the
                // image.
                androidx.compose.ui.Modifier eVarWithTestTag = ComposeModifiers.withTestTag(ComposeInterop.modifierPadding(ComposeInterop.modifierHeight(modifier, 13), 12, 0.0f), "walkingDotTag");
                // The drawable is turned into a painter and scaled with ContentScale.Fit.
                androidx.compose.foundation.ImageKt.Image(RectHelper.rememberPainter(dotsLoadingDrawable, composerImplStartRestartGroup, 0), null, eVarWithTestTag, null, ContentScale.Companion.getFit(), 0.0f, null, composerImplStartRestartGroup, 25016, 104);
                composerImplStartRestartGroup.endReplaceableGroup();
            } else {
                composerImplStartRestartGroup.startReplaceableGroup(-2077446131);
                composerImplStartRestartGroup.endReplaceableGroup();
            }
            HmacKeyManager.writeFlags(composerImplStartRestartGroup, false, true, false, false);
        }
        // When the composer returns a scope, the function registers itself with the same arguments
        // and the caller's flags with bit 0 set, so Compose can later rerun just this header.
        androidx.compose.runtime.ScopeUpdateScope recomposeScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer restartComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    TicketHeaderNativeComposable(ticketHeader, close, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
