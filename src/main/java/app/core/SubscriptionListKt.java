package app.core;


import java.util.List;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.ComposablesKt;

public final class SubscriptionListKt {
    /**
     * Exactly one of three states is shown, checked in this order: loading, then both lists empty,
     * then the list scaffold. Loading wins even when the lists have items.
     */
    public static final void SubscriptionList(List<SubscriptionListCardItem> activeSubscriptions,
            List<SubscriptionListCardItem> pastSubscriptions, Function1<? super Long, Unit> onSubscriptionClicked,
            boolean isLoading, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(activeSubscriptions, "activeSubscriptions");
        Intrinsics.checkNotNullParameter(pastSubscriptions, "pastSubscriptions");
        Intrinsics.checkNotNullParameter(onSubscriptionClicked, "onSubscriptionClicked");
        ComposerImpl startedComposer = composer.p(1586861031);
        androidx.compose.ui.Modifier emptyModifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier resolvedModifier;
        // Bit 0x10 of defaults is the fifth parameter, modifier. When that bit is set, the caller
        // gave no modifier and the empty modifier is used.
        if ((defaults & 0x10) != 0) {
            resolvedModifier = emptyModifier;
        } else {
            resolvedModifier = modifier;
        }
        Composer.Companion companion = Composer.Companion;
        if (isLoading) {
            // Each branch opens its own group with a distinct constant key, so switching state
            // replaces the content instead of reusing it.
            startedComposer.e(-257385879);
            // The loading and empty states are built on the empty modifier, so a caller's modifier
            // affects only the list state.
            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(emptyModifier, 1.0f);
            androidx.compose.ui.Alignment alignment = ((yc.a) null).d;
            startedComposer.e(733328855);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, false, startedComposer, 0);
            startedComposer.e(-1323940314);
            int compoundKeyHash = startedComposer.N;
            PersistentCompositionLocalMap localMap = startedComposer.R();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda materializer = LayoutKt.modifierMaterializerOf(boxModifier);
            // Emitting a layout node requires an Applier. Anything else makes invalidApplier
            // throw.
            if (!(startedComposer.a_4 instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            startedComposer.t();
            if (startedComposer.M) {
                startedComposer.s(constructor);
            } else {
                startedComposer.B();
            }
            WalkWay.set(startedComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            WalkWay.set(startedComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            de1$a$a setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (startedComposer.M || !Intrinsics.areEqual(startedComposer.g0(), compoundKeyHash)) {
                KeyHashSetter.setKeyHash(compoundKeyHash, startedComposer, compoundKeyHash, setKeyHash);
            }
            MaterializerInvoker.invokeAndStartGroup(0, materializer, new cn8<>(startedComposer), startedComposer, 2058660585);
            uh7.b(0.0F, 0, 6, 30, 0L, 0L, startedComposer, emptyModifier);
            NodeGroupCloser.closeNodeGroups(startedComposer, false, true, false, false);
            startedComposer.W(false);
        } else if (activeSubscriptions.isEmpty() && pastSubscriptions.isEmpty()) {
            startedComposer.e(-257385620);
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(emptyModifier, 1.0f);
            bq$b verticalArrangement = bq.e;
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = ((yc.a) null).l;
            startedComposer.e(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, startedComposer, 0);
            startedComposer.e(-1323940314);
            int compoundKeyHash = startedComposer.N;
            PersistentCompositionLocalMap localMap = startedComposer.R();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda materializer = LayoutKt.modifierMaterializerOf(columnModifier);
            if (!(startedComposer.a_4 instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            startedComposer.t();
            if (startedComposer.M) {
                startedComposer.s(constructor);
            } else {
                startedComposer.B();
            }
            WalkWay.set(startedComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            WalkWay.set(startedComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            de1$a$a setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (startedComposer.M || !Intrinsics.areEqual(startedComposer.g0(), compoundKeyHash)) {
                KeyHashSetter.setKeyHash(compoundKeyHash, startedComposer, compoundKeyHash, setKeyHash);
            }
            MaterializerInvoker.invokeAndStartGroup(0, materializer, new cn8<>(startedComposer), startedComposer, 2058660585);
            androidx.compose.ui.Modifier iconModifier = ComposeInterop.modifierSize(emptyModifier, 50);
            Painter painter = PainterResources_androidKt.painterResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_ticket_sad, startedComposer, 0);
            IconKt.a(painter, null, iconModifier, MaterialTheme.INSTANCE.getColorScheme(startedComposer, 0).a, startedComposer, 440, 0);
            // The empty-state message comes from the subscription string resource and is styled
            // with the theme text style.
            String emptyText = WalkWay.text(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__list_empty, startedComposer);
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(startedComposer, 0).e;
            kh9.b(emptyText, null, MaterialTheme.INSTANCE.getColorScheme(startedComposer, 0).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, startedComposer, 0, 0,
                    65530);
            NodeGroupCloser.closeNodeGroups(startedComposer, false, true, false, false);
            startedComposer.W(false);
        } else {
            startedComposer.e(-257384878);
            androidx.compose.ui.Modifier listModifier = resolvedModifier;
            final class ScaffoldContent extends Lambda implements Function3 {
                public ScaffoldContent() {
                    super(3);
                }

                @Override
                public final Object invoke(Object arg1, Object arg2, Object arg3) {
                    PaddingValues padding = (PaddingValues) arg1;
                    Composer innerComposer = (Composer) arg2;
                    int innerChanged = ((Number) arg3).intValue();
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // Bits 0xe describe the padding argument: 4 means changed and 2 means
                    // unchanged. When the masked value is 18, nothing changed and the content may
                    // be skipped.
                    if ((((innerChanged & 0xe) == 0 ? innerChanged | (innerComposer.I(padding) ? 4 : 2) : innerChanged) & 0x5b) == 18 && innerComposer.u()) {
                        innerComposer.x();
                    } else {
                        Composer.Companion innerCompanion = Composer.Companion;
                        androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(listModifier, 1.0F), padding);
                        float horizontalPadding = 16;
                        androidx.compose.ui.Modifier contentModifier = ComposeInterop.modifierPadding(paddedModifier, horizontalPadding, 24, horizontalPadding, 0);
                        float spacing = 20;
                        bq.h arrangement = bq.g(spacing);
                        PaddingValues contentPadding = androidx.compose.foundation.layout.e.b(wfa.b(innerComposer), spacing, 5);
                        Function1<? super Long, Unit> onClick = onSubscriptionClicked;
                        int outerChanged = changed;
                        List<SubscriptionListCardItem> active = activeSubscriptions;
                        List<SubscriptionListCardItem> past = pastSubscriptions;
                        // Both lists, the click callback and the outer change flags go to
                        // SubscriptionListItems, which renders the entries.
                        LazyDslKt.LazyColumn(contentModifier, null, contentPadding, false, arrangement, null, null, false, null, new SubscriptionListItems(active, past, onClick, outerChanged), innerComposer, 24576, 234 | 256);
                    }
                    return Unit.INSTANCE;
                }
            }
            y58.a(null, null, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(1817791380, true, new ScaffoldContent(), startedComposer, 0), startedComposer, 805306368, 511);
            startedComposer.W(false);
        }
        // The restart block is registered only when a scope exists. It calls this function again
        // with the same lists, callback, loading flag and defaults, and with bit 0 of changed set.
        RecomposeScopeImpl scope = startedComposer.Z();
        if (scope != null) {
            androidx.compose.ui.Modifier finalModifier = resolvedModifier;
            final class RecomposeBlock extends Lambda implements Function2 {
                public RecomposeBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object arg1, Object arg2) {
                    Composer nextComposer = (Composer) arg1;
                    ((Number) arg2).intValue();
                    SubscriptionListKt.SubscriptionList(activeSubscriptions, pastSubscriptions, onSubscriptionClicked, isLoading, finalModifier, nextComposer, FareFormatter.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.d = new RecomposeBlock();
        }
    }
}
