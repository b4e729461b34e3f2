/*
 * Adds list semantics to a modifier for a lazily laid out scrolling list. On first composition, a
 * coroutine scope is remembered in the composer's slots. The semantics modifier is also remembered
 * and is rebuilt only when one of four keys changes. When z is true, the semantics also get an
 * invalidation key and a scroll-to-index action, both of which use that scope.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutOrientation;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerKt;

public final class ScrollableItems {
    public static final androidx.compose.ui.Modifier lazyListSemantics(androidx.compose.ui.Modifier eVar, ReadableValue itemProviderLambda, ProgressController state, LayoutOrientation orientation, boolean z, boolean z2, Composer composer) {
        Intrinsics.checkNotNullParameter(eVar, "<this>");
        Intrinsics.checkNotNullParameter(itemProviderLambda, "itemProviderLambda");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        composer.setIndex(1070136913);
        boolean composeKeys = ComposerKt.isTraceInProgress();
        composer.setIndex(773894976);
        composer.setIndex(-492369756);
        Object nextSlot = composer.nextSlot();
        Composer.EmptyHolder.Empty emptyHolder = Composer.EmptyHolder.EMPTY;
        // EMPTY marks a slot that has never been written, so the scope is created once per
        // composition position and reused after that.
        if (nextSlot == emptyHolder) {
            CompositionScope compositionScope = Effects.createCompositionCoroutineScope(composer);
            RememberedScope rememberedScope = new RememberedScope(compositionScope);
            composer.updateValue(rememberedScope);
            nextSlot = rememberedScope;
        }
        composer.onStop();
        CoroutineScopeHolder coroutineScopeHolder = ((RememberedScope) nextSlot).scope;
        composer.onStop();
        Object[] keys = {itemProviderLambda, state, orientation, z};
        composer.setIndex(-568225417);
        boolean z3 = false;
        // Every key is queried, even after one has reported true; any true forces the modifier to
        // be rebuilt.
        for (int i = 0; i < 4; i++) {
            z3 |= composer.isEnabled(keys[i]);
        }
        Object nextSlot2 = composer.nextSlot();
        if (z3 || nextSlot2 == emptyHolder) {
            boolean vertical;
            // Only Vertical counts as vertical; every other orientation is treated as horizontal.
            if (orientation == LayoutOrientation.Vertical) {
                vertical = true;
            } else {
                vertical = false;
            }
            IndexFinder indexFinder = new IndexFinder(itemProviderLambda);
            // z2 goes to the scroll range together with the current and maximum scroll values.
            ScrollAxisRange scrollAreaProvider = new ScrollAxisRange(new ScrollValue(state), new MaxScrollValue(itemProviderLambda, state), z2);
            // Both are null when z is false, and the semantics then carry no such key or action.
            ValueChangeLauncher lazyListCollectionInfoInvalidationKey = z ? new ValueChangeLauncher(vertical, coroutineScopeHolder, state) : null;
            ScrollToIndexAction scrollToIndexAction = z ? new ScrollToIndexAction(itemProviderLambda, coroutineScopeHolder, state) : null;
            IntPair animatable = state.getAnimatable();
            nextSlot2 = SemanticsModifiers.semantics(androidx.compose.ui.Modifier.Companion, false, new SemanticsConfigurer(indexFinder, vertical, scrollAreaProvider, lazyListCollectionInfoInvalidationKey, scrollToIndexAction, animatable));
            composer.updateValue(nextSlot2);
        }
        composer.onStop();
        // The cached semantics modifier is chained after the receiver through g.
        androidx.compose.ui.Modifier then = eVar.g((androidx.compose.ui.Modifier) nextSlot2);
        boolean composeKeys2 = ComposerKt.isTraceInProgress();
        composer.onStop();
        return then;
    }
}
