package app.core;


import java.util.Map;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;

/**
 * Screen for one SubscriptionDetailItem. The item's sections sit in a scrolling column, with a
 * sticky button panel that animates in and out.
 */
public final class DetailItemScreen {
    /**
     * Bit 8 of $dirty1 means no modifier was given. The restart lambda calls back with the
     * resolved modifier and the same $dirty1, so the default is applied once per call.
     */
    public static final void showDetailItem(final SubscriptionDetailItem detailItem, final Function1<? super Long, Unit> cancelSubscription, final boolean visible, androidx.compose.ui.Modifier currentDetailItem, Composer composer, int hasError, int $dirty1) {
        Intrinsics.checkNotNullParameter(detailItem, "detailItem");
        Intrinsics.checkNotNullParameter(cancelSubscription, "cancelSubscription");
        ComposerImpl composer$iv = composer.p(1195458172);
        // Falls back to the empty modifier when the caller gave none.
        androidx.compose.ui.Modifier modifier = ($dirty1 & 8) != 0 ? androidx.compose.ui.Modifier.Companion : currentDetailItem;
        boolean composeKeys = ComposerKt.isTraceInProgress();

        class StickyPanelLambda extends Lambda implements Function2 {
            public StickyPanelLambda() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer composer2 = (Composer) obj;
                // Drawing is skipped only when the change bits, masked with 11, equal 2 and the
                // composer can skip. Otherwise the panel is rebuilt.
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.u()) {
                    composer2.x();
                } else {
                    boolean composeKeys2 = ComposerKt.isTraceInProgress();
                    SubscriptionDetailItem p = detailItem;
                    // The panel's visibility follows the item's buttonPanelVisible flag. The
                    // visible argument only reaches the panel content.
                    boolean h = p.buttonPanelVisible;
                    ExitAnimation exitAnimation = ExpandShrinkSpecs.c();
                    int i = Color3.c;
                    Map thresholds = VisibilityThresholds.a;
                    long offset = ComposeHelpers.a(1, 1);
                    SpringConfig spring = AnimationSpecsKt2.b(400.0f, new Color3(offset), 1);
                    StickyPanelOffset targetOffsetY = StickyPanelOffset.a;
                    Intrinsics.checkNotNullParameter(targetOffsetY, "targetOffsetY");
                    SlideOffset slideOffset = new SlideOffset(targetOffsetY);
                    SlideConfig slide = new SlideConfig(spring, slideOffset);
                    TransitionConfig config = new TransitionConfig(null, slide, null, null, 13);
                    ExitAnimationSet from = exitAnimation.b(new ExitAnimationSet(config));
                    boolean z = visible;
                    int i4 = hasError;
                    Function1<? super Long, Unit> function1 = cancelSubscription;
                    PanelKt.c(h, null, null, from, "Sticky button panel", ComposableLambdaKt.composableLambda(composer2, 2071136089, true, new AnimatedVisibilityContent(p, z, i4, function1)), composer2, 224256, 6);
                }
                return Unit.a;
            }
        }

        class ScreenContentLambda extends Lambda implements Function3 {
            public ScreenContentLambda() {
                super(3);
            }

            @Override
            public final Object I(Object obj, Object obj2, Object obj3) {
                PaddingValues it = (PaddingValues) obj;
                Composer $composer = (Composer) obj2;
                int i2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(it, "contentPadding");
                // If contentPadding's change state is unknown (low bits 0), it is compared first.
                // The content is skipped only when the masked bits equal 18.
                if ((((i2 & 14) == 0 ? i2 | ($composer.I(it) ? 4 : 2) : i2) & 91) == 18 && $composer.u()) {
                    $composer.x();
                } else {
                    boolean composeKeys2 = ComposerKt.isTraceInProgress();
                    androidx.compose.ui.Modifier modifierX = ScrollModifiers.X(androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.ui.Modifier.Companion, it), ScrollModifiers.R($composer));
                    float horizontal = 16;
                    // Horizontal padding is 16 on both sides. Top padding is 24 more than
                    // SystemBarInsets.b returns, so an inset of 24 gives 48.
                    androidx.compose.ui.Modifier modifierI = ComposeInterop.modifierPadding(modifierX, horizontal, SystemBarInsets.b($composer) + 24, horizontal, 0);
                    // Column children are spaced 32 apart.
                    Arrangements.Spaced space = Arrangements.g(32);
                    $composer.e(-483455358);
                    MeasurePolicy columnMeasurePolicy = ColumnPolicies.a(space, ((Alignment2.a) null).k, $composer);
                    $composer.e(-1323940314);
                    int compoundKeyHash = $composer.D();
                    Tracker currentCompositionLocalMap = $composer.z();
                    NodeCallbacks.b0.getClass();
                    kotlin.jvm.functions.Function0 factory$iv = NodeCallbacks.Lambdas.rootNodeProvider;
                    NodeContent nodeContent = ComposeLambdas.b(modifierI);
                    // The column node can only be emitted into a composer whose applier is a
                    // NodeEditor. Anything else throws before a node is inserted.
                    if (!($composer.w() instanceof NodeEditor)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    $composer.t();
                    // A new node is created with the factory only while inserting. Otherwise the
                    // existing node is reused.
                    if ($composer.l()) {
                        $composer.s(factory$iv);
                    } else {
                        $composer.B();
                    }
                    ComposeHelpers.t($composer, columnMeasurePolicy, NodeCallbacks.Lambdas.setDensityLambda);
                    ComposeHelpers.t($composer, currentCompositionLocalMap, NodeCallbacks.Lambdas.setOwnerCallbacksLambda);
                    NodeCallbacks.Lambdas.a keyHashSetter = NodeCallbacks.Lambdas.setViewConfigurationLambda;
                    // The compound key hash is written only on insert or when it differs from the
                    // stored value.
                    if ($composer.l() || !Intrinsics.areEqual($composer.f(), compoundKeyHash)) {
                        CompositeKeys.d(compoundKeyHash, $composer, compoundKeyHash, keyHashSetter);
                    }
                    NodeMaterializers.c(0, nodeContent, new NodeUpdater<>($composer), $composer, 2058660585);
                    ColumnItemScope columnScope = ColumnItemScope.a;
                    SubscriptionDetailItem content$iv = detailItem;
                    // The info box appears only when infoBox is non-null, and it enters with a
                    // scale animation.
                    boolean z2 = content$iv.infoBox != null;
                    EnterAnimation enterAnimation = ExpandShrinkSpecs.b();
                    SpringConfig spring = AnimationSpecsKt2.b(400.0f, null, 5);
                    long j = TransformOrigins.b;
                    PanelKt.b(columnScope, z2, null, enterAnimation.b(new EnterAnimationSet(new TransitionConfig(null, null, null, new ScaleConfig(0.0f, j, spring), 7))), null, "Info box", ComposableLambdaKt.composableLambda($composer, -1176857027, true, new AnimatedContentRenderer(content$iv)), $composer, 1772550, 10);
                    AnimatedVisibilityContentKt.show(content$iv.summary, null, $composer, 8, 2);
                    // Each optional section has its own keyed call pair, so an absent section
                    // still leaves the calls balanced.
                    $composer.e(1992708080);
                    ProductItem productItemC = content$iv.productItem;
                    if (productItemC != null) {
                        ProductItemView.show(productItemC, null, $composer, 8, 2);
                    }
                    $composer.G();
                    $composer.e(1992708168);
                    PersonalizationItem personalizationItem = content$iv.personalizationItem;
                    if (personalizationItem != null) {
                        PersonalizationItemViewKt.show(personalizationItem, null, $composer, 0, 2);
                    }
                    $composer.G();
                    $composer.e(636340359);
                    ConsignsGroupUiItem consignsGroupUiItem = content$iv.consignsGroup;
                    if (consignsGroupUiItem != null) {
                        ConsignsGroupView.show(consignsGroupUiItem, null, null, $composer, 8, 6);
                    }
                    $composer.G();
                    // These closing calls balance the ones made before the column content. Their
                    // number and order must stay matched.
                    $composer.G();
                    $composer.H();
                    $composer.G();
                    $composer.G();
                }
                return Unit.a;
            }
        }
        ScreenScaffold.a(androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifier, 1.0f), null, ComposableLambdaKt.composableLambda(composer$iv, 1164900993, true, new StickyPanelLambda()), null, null, 0, 0L, 0L, null, ComposableLambdaKt.composableLambda(composer$iv, -1373434421, true, new ScreenContentLambda()), composer$iv, 805306752, 506);
        RecomposeScope recomposeScopeEndRestartGroup = composer$iv.Z();
        if (recomposeScopeEndRestartGroup != null) {

            class RecomposeLambda extends Lambda implements Function2 {
                public RecomposeLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    ((Number) obj2).intValue();
                    DetailItemScreen.showDetailItem(detailItem, cancelSubscription, visible, modifier, (Composer) obj, RecomposeFlags.d0(hasError | 1), $dirty1);
                    return Unit.a;
                }
            }
            recomposeScopeEndRestartGroup.d = new RecomposeLambda();
        }
    }

    /**
     * $default bits 1, 2 and 4 mark the label, enabled and callback as omitted. An omitted label
     * becomes null.
     */
    public static final void showActionButton(String actionTextLabel, boolean enabled, Function0<Unit> onPriceDetailClick, Composer composer, int $changed, int $default) {
        int i2;
        ComposerImpl composer$iv = composer.p(-1724586508);
        int i4 = $default & 1;
        if (i4 != 0) {
            i2 = $changed | 6;
        } else if (($changed & 14) == 0) {
            i2 = ($changed | (composer$iv.I(actionTextLabel) ? 4 : 2));
        } else {
            i2 = $changed;
        }
        int i5 = $default & 2;
        if (i5 != 0) {
            i2 |= 48;
        } else if (($changed & 112) == 0) {
            i2 = (composer$iv.c(enabled) ? 32 : 16) | i2;
        }
        int i6 = $default & 4;
        if (i6 != 0) {
            i2 |= 384;
        } else if (($changed & 896) == 0) {
            i2 = (composer$iv.j(onPriceDetailClick) ? 256 : 128) | i2;
        }
        // If all three parameters are reported unchanged, the flags are 2 | 16 | 128 = 146, and
        // the button is skipped when the composer allows it.
        if ((i2 & 731) == 146 && composer$iv.u()) {
            composer$iv.x();
        } else {
            if (i4 != 0) {
                actionTextLabel = null;
            }
            boolean composeKeys = ComposerKt.isTraceInProgress();
            float f = 8;
            float f2 = 0;
            ButtonKt.a(null, CornerShapes.b(f, f, f2, f2), 0L, 0L, 0.0f, 32, null, ComposableLambdaKt.composableLambda(composer$iv, -615464391, true, new PriceDetailContent(actionTextLabel, onPriceDetailClick, i2, enabled)), composer$iv, 12779520, 93);
        }
        // The restart lambda gets the label after default substitution but the original $changed
        // and $default.
        String text$iv = actionTextLabel;
        RecomposeScope recomposeScopeEndRestartGroup = composer$iv.Z();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new ClickableContent(text$iv, enabled, onPriceDetailClick, $changed, $default);
        }
    }
}
