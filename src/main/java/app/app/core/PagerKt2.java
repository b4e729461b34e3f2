/*
 * Composes a pager from a chain of cached objects. For each object, the value returned by
 * composer.g0() is reused unless a key check reports true or the value equals
 * Composer.Companion.getEmpty(). In that case a new value is built and handed to composer.K0().
 * The cached pieces are page-count lambdas, an item provider built on derived states, the measure
 * policy aq6, the fling object qq6, the semantic state y35 and the s25 value. They feed a modifier
 * chain that goes, with the measure policy, to h35.a. A restart lambda is then registered that
 * calls Pager again with the same arguments.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.OverscrollKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PagerKt2 {
    public static final void Pager(androidx.compose.ui.Modifier modifier, hq6 state, PaddingValues contentPadding, boolean reverseLayout,
            in6 orientation, ep8 flingBehavior, boolean userScrollEnabled, int beyondBoundsPageCount,
            float pageSpacing, dp6 pageSize, q66 pageNestedScrollConnection, Function1<? super Integer, ? extends Object> key,
            yc.b horizontalAlignment, yc.c verticalAlignment,
            Function4<? super cq6, ? super Integer, ? super Composer, ? super Integer, Unit> pageContent, Composer parentComposer,
            int changed, int changed1, int defaults) {
        // Every object parameter except key and parentComposer is null-checked, so key may be
        // null.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(contentPadding, "contentPadding");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        Intrinsics.checkNotNullParameter(flingBehavior, "flingBehavior");
        Intrinsics.checkNotNullParameter(pageSize, "pageSize");
        Intrinsics.checkNotNullParameter(pageNestedScrollConnection, "pageNestedScrollConnection");
        Intrinsics.checkNotNullParameter(horizontalAlignment, "horizontalAlignment");
        Intrinsics.checkNotNullParameter(verticalAlignment, "verticalAlignment");
        Intrinsics.checkNotNullParameter(pageContent, "pageContent");
        // Every composer call after this point goes through the instance returned by p, not
        // through parentComposer.
        Composer composer = parentComposer.p(-301644943);
        // Bit 0x80 of defaults replaces beyondBoundsPageCount with 0, and bit 0x100 replaces
        // pageSpacing with 0, whatever was passed. For example, defaults 0x180 zeroes both.
        if ((defaults & 0x80) != 0) {
            beyondBoundsPageCount = 0;
        }
        if ((defaults & 0x100) != 0) {
            pageSpacing = 0;
        }
        Composer.Companion traceMarker = Composer.Companion;
        // The check runs after the defaults step. So -2 with bit 0x80 set becomes 0 and is
        // accepted, while -2 with defaults 0 throws IllegalArgumentException.
        if (beyondBoundsPageCount < 0) {
            String message = d56.a("beyondBoundsPageCount should be greater than or equal to 0, you selected ",
                    beyondBoundsPageCount);
            throw new IllegalArgumentException(message.toString());
        }
        // Obtained before any cached object, but used only at the end, by OverscrollKt.overscroll
        // and k88.b.
        wn6 overscrollEffect = OverscrollKt.rememberOverscrollEffect(composer, 0);
        composer.e(1157296644);
        boolean stateChanged = composer.I(state);
        Object itemPageCountValue = composer.g0();
        Object empty = Composer.Companion.getEmpty();
        // Rebuilt only when the check on state reports true or nothing is stored yet. The lambda
        // calls state.m() on each invoke, so the page count is read when it is used, not when the
        // lambda is built.
        if (stateChanged || itemPageCountValue == empty) {
            final class ItemProviderPageCount extends Lambda implements Function0 {
                public ItemProviderPageCount() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return state.m();
                }
            }
            itemPageCountValue = new ItemProviderPageCount();
            composer.K0(itemPageCountValue);
        }
        composer.W(false);
        // Four values key the item provider: state, latestContent, key and the page-count lambda.
        Object[] itemProviderKeys = new Object[4];
        itemProviderKeys[0] = state;
        Function0 itemProviderPageCount = (Function0) itemPageCountValue;
        composer.e(-1372505274);
        MutableState latestContent = if4.P(pageContent, composer);
        itemProviderKeys[1] = latestContent;
        itemProviderKeys[2] = key;
        itemProviderKeys[3] = itemProviderPageCount;
        composer.e(-568225417);
        boolean itemProviderKeysChanged = false;
        // Using |= rather than a short-circuit operator runs the check on every key, so the number
        // of checks is the same whichever key changed.
        for (int index = 0; index < 4; index++) {
            itemProviderKeysChanged |= composer.I(itemProviderKeys[index]);
        }
        Object itemProviderValue = composer.g0();
        if (itemProviderKeysChanged || itemProviderValue == empty) {
            jr7 policy = jr7.a;
            // Two derived states are chained. intervalContentState comes from o35 over
            // latestContent, key and the page count. itemProviderState comes from p35 over that
            // state and state. derivedStateOf recomputes each one only when a state it read
            // changes.
            androidx.compose.runtime.State intervalContentState = SnapshotStateKt.derivedStateOf(policy, new o35(latestContent, key, itemProviderPageCount));
            androidx.compose.runtime.State itemProviderState = SnapshotStateKt.derivedStateOf(policy, new p35(intervalContentState, state));
            // n35 is built from itemProviderState together with State's getValue signature, and
            // the result is used below as the fw4 itemProviderLambda.
            itemProviderValue = new n35(itemProviderState, State.class, "value", "getValue()Ljava/lang/Object;", 0);
            composer.K0(itemProviderValue);
        }
        composer.W(false);
        fw4 itemProviderLambda = (fw4) itemProviderValue;
        Composer.Companion traceMarker1 = Composer.Companion;
        composer.W(false);
        composer.e(1157296644);
        boolean stateChanged1 = composer.I(state);
        // A second page-count lambda that behaves like the first but is stored separately and
        // keyed only on state. This one goes to the measure policy.
        Object measurePageCountValue = composer.g0();
        if (stateChanged1 || measurePageCountValue == empty) {
            final class MeasurePageCount extends Lambda implements Function0 {
                public MeasurePageCount() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return state.m();
                }
            }
            measurePageCountValue = new MeasurePageCount();
            composer.K0(measurePageCountValue);
        }
        composer.W(false);
        // Ten values key the measure policy, with pageSpacing entering as a Dp.
        Object[] measureKeys = new Object[10];
        measureKeys[0] = contentPadding;
        Function0 pageCount = (Function0) measurePageCountValue;
        Intrinsics.checkNotNullParameter(itemProviderLambda, "itemProviderLambda");
        Intrinsics.checkNotNullParameter(pageCount, "pageCount");
        composer.e(-241579856);
        measureKeys[1] = new Dp(pageSpacing);
        measureKeys[2] = pageSize;
        measureKeys[3] = state;
        measureKeys[4] = contentPadding;
        Boolean reverseLayoutKey = reverseLayout;
        // pageSpacing was reassigned by the defaults step, so this copy is what the local
        // RestartPager class can capture, since local classes may capture only effectively final
        // locals.
        float spacing = pageSpacing;
        measureKeys[5] = reverseLayoutKey;
        measureKeys[6] = orientation;
        measureKeys[7] = horizontalAlignment;
        measureKeys[8] = verticalAlignment;
        measureKeys[9] = pageCount;
        composer.e(-568225417);
        boolean measureKeysChanged = false;
        for (int index = 0; index < 10; index++) {
            measureKeysChanged |= composer.I(measureKeys[index]);
        }
        Object measurePolicyValue = composer.g0();
        if (measureKeysChanged || measurePolicyValue == empty) {
            // aq6 receives beyondBoundsPageCount after the defaults step and the range check, so
            // it never sees a negative value.
            aq6 measurePolicy = new aq6(orientation, contentPadding, reverseLayout, state, spacing, pageSize,
                    itemProviderLambda, pageCount, verticalAlignment, horizontalAlignment, beyondBoundsPageCount);
            composer.K0(measurePolicy);
            measurePolicyValue = measurePolicy;
        }
        composer.W(false);
        kotlin.jvm.functions.Function2 measurePolicyLambda = (kotlin.jvm.functions.Function2) measurePolicyValue;
        Composer.Companion traceMarker2 = Composer.Companion;
        composer.W(false);
        composer.e(511388516);
        // The single | evaluates both checks, and qq6 is rebuilt when either the flingBehavior
        // check or the state check reports true.
        boolean flingKeysChanged = composer.I(flingBehavior) | composer.I(state);
        Object pagerFlingValue = composer.g0();
        if (flingKeysChanged || pagerFlingValue == empty) {
            pagerFlingValue = new qq6(flingBehavior, state);
            composer.K0(pagerFlingValue);
        }
        composer.W(false);
        qq6 pagerFling = (qq6) pagerFlingValue;
        composer.e(1445586192);
        in6 vertical = in6.Vertical;
        androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
        boolean isVertical = true;
        androidx.compose.ui.Modifier semanticsModifier;
        // An op6 semantics modifier is built only when userScrollEnabled is true. Otherwise the
        // bare Modifier.Companion stands in, and none of the composer calls inside this branch
        // happen.
        if (userScrollEnabled) {
            boolean verticalOrientation = orientation == vertical;
            composer.e(1509835088);
            composer.e(773894976);
            composer.e(-492369756);
            // The scope holder is checked only against the empty marker, with no keys, so it is
            // created once and reused after that. The CoroutineScope read from it goes to op6
            // together with the orientation flag and state.
            Object scopeValue = composer.g0();
            if (scopeValue == empty) {
                co1 scopeContext = im2.f(composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(scopeContext);
                composer.K0(scopeHolder);
                scopeValue = scopeHolder;
            }
            composer.W(false);
            CoroutineScope animationScope = ((CompositionScopedCoroutineScopeCanceller) scopeValue).a;
            composer.W(false);
            semanticsModifier = SemanticsModifierKt.semantics(emptyModifier, false, new op6(verticalOrientation, state, animationScope));
            emptyModifier.g(semanticsModifier);
            composer.W(false);
        } else {
            semanticsModifier = emptyModifier;
        }
        composer.W(false);
        // isVertical starts true and is cleared for any orientation other than in6.Vertical.
        // Unlike verticalOrientation above, it is computed whether or not user scrolling is
        // enabled.
        if (orientation != vertical) {
            isVertical = false;
        }
        composer.e(352210115);
        Boolean reverseKey = reverseLayout;
        Boolean verticalKey = isVertical;
        composer.e(1618982084);
        boolean stateChanged2 = composer.I(state);
        boolean semanticKeysChanged = composer.I(reverseKey) | stateChanged2 | composer.I(verticalKey);
        Object semanticStateValue = composer.g0();
        // y35 is keyed on reverseLayout, state and isVertical, but is built from state and
        // isVertical.
        if (semanticKeysChanged || semanticStateValue == empty) {
            semanticStateValue = new y35(state, isVertical);
            composer.K0(semanticStateValue);
        }
        composer.W(false);
        x35 semanticState = (x35) semanticStateValue;
        composer.W(false);
        // Starts from the caller's modifier and passes state.u, state.s and semanticsModifier, in
        // that order, through successive g calls. That result goes to i45.a with the item
        // provider, the semantic state, the orientation, the scroll flag and the reverse flag, and
        // the outcome goes to a51.a with the orientation.
        androidx.compose.ui.Modifier lazyModifier = a51.a(i45.a(modifier.g(state.u).g(state.s).g(semanticsModifier),
                itemProviderLambda, semanticState, orientation, userScrollEnabled, reverseLayout, composer), orientation);
        Intrinsics.checkNotNullParameter(lazyModifier, "<this>");
        composer.e(633480912);
        // Five values key the s25 value, including the layout direction read from
        // LocalLayoutDirection at this point.
        Object[] beyondBoundsKeys = new Object[5];
        beyondBoundsKeys[0] = state;
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer.m(CompositionLocalsKt.getLocalLayoutDirection());
        beyondBoundsKeys[1] = beyondBoundsPageCount;
        beyondBoundsKeys[2] = reverseLayout;
        beyondBoundsKeys[3] = layoutDirection;
        beyondBoundsKeys[4] = orientation;
        composer.e(-568225417);
        boolean beyondBoundsKeysChanged = false;
        for (int index = 0; index < 5; index++) {
            beyondBoundsKeysChanged |= composer.I(beyondBoundsKeys[index]);
        }
        Object beyondBoundsValue = composer.g0();
        if (beyondBoundsKeysChanged || beyondBoundsValue == empty) {
            // s25 gets an fp6 built from state and the defaulted beyondBoundsPageCount, plus
            // state.r, reverseLayout, the layout direction and the orientation.
            s25 beyondBoundsModifier = new s25(new fp6(state, beyondBoundsPageCount), state.r, reverseLayout,
                    layoutDirection, orientation);
            composer.K0(beyondBoundsModifier);
            beyondBoundsValue = beyondBoundsModifier;
        }
        composer.W(false);
        androidx.compose.ui.Modifier withBeyondBounds = lazyModifier.g((androidx.compose.ui.Modifier) beyondBoundsValue);
        Composer.Companion traceMarker3 = Composer.Companion;
        composer.W(false);
        // Overscroll wraps the modifier that already contains the s25 value. The final chain then
        // adds k88.b (with pagerFling and state.m) and n89.a with an m35. It passes through
        // nestedscroll a.a with pageNestedScrollConnection before h35.a receives it along with
        // state.q and the measure policy.
        androidx.compose.ui.Modifier withOverscroll = OverscrollKt.overscroll(withBeyondBounds, overscrollEffect);
        androidx.compose.ui.unit.LayoutDirection currentLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer.m(CompositionLocalsKt.getLocalLayoutDirection());
        // This direction decides the reverse flag passed to k88.b below. A horizontal layout in
        // Rtl passes reverseLayout unchanged, and every other case passes its negation. For
        // example, horizontal Ltr with reverseLayout false passes true, horizontal Rtl with false
        // passes false, and vertical Rtl with true passes false.
        Intrinsics.checkNotNullParameter(currentLayoutDirection, "layoutDirection");
        // scrolling runs reversed unless the layout is horizontal in a right-to-left direction
        h35.a(itemProviderLambda,
                androidx.compose.ui.input.nestedscroll.a.a(k88.b(withOverscroll, state, orientation, overscrollEffect,
                userScrollEnabled,
                currentLayoutDirection == androidx.compose.ui.unit.LayoutDirection.Rtl && orientation != vertical ? reverseLayout : !reverseLayout,
                pagerFling, state.m).g(n89.a(emptyModifier, state, new m35(state, null))),
                pageNestedScrollConnection, null), state.q, measurePolicyLambda, composer, 0, 0);
        // Z() may return null. Only when a scope comes back is a RestartPager assigned to its d
        // field.
        RecomposeScopeImpl restartScope = composer.Z();
        if (restartScope != null) {
            // Copies the reassigned parameter, because a local class may capture only effectively
            // final locals.
            int boundsPageCount = beyondBoundsPageCount;
            final class RestartPager extends Lambda implements kotlin.jvm.functions.Function2 {
                public RestartPager() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object forceArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) forceArg).intValue();
                    // The restart passes the already-defaulted count and spacing together with the
                    // original defaults mask, so applying the defaults again yields the same
                    // values. changed gains bit 1 before updateChangedFlags, while changed1 passes
                    // through as is.
                    PagerKt2.Pager(modifier, state, contentPadding, reverseLayout, orientation, flingBehavior,
                            userScrollEnabled, boundsPageCount, spacing, pageSize, pageNestedScrollConnection, key,
                            horizontalAlignment, verticalAlignment, pageContent, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                    return Unit.INSTANCE;
                }
            }
            restartScope.d = new RestartPager();
        }
    }
}
