/*
 * Renders one page of a horizontal pager as a four-argument function taking a scope, a page index,
 * a composer and a change mask. It looks up the page's content in the captured state, derives
 * flags from the background image and the JavaScript need, and passes them with the click callback
 * to WebViewJSHandler.show.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class HorizontalPagerItem extends Lambda implements FourArgFunction {

    public final PagerContentState state;
    public final Function0<Unit> $advancedOnClickExamples;
    public final int $tabLayout$1;

    public HorizontalPagerItem(PagerContentState pagerState, Function0<Unit> onClick, int i) {
        super(4);
        this.state = pagerState;
        this.$advancedOnClickExamples = onClick;
        this.$tabLayout$1 = i;
    }

    @Override
    public final Object invoke(Object scope, Object page, Object composer, Object changed) {
        Placeholder5 pagerScope = (Placeholder5) scope;
        // Used as an index into state.pageContent, so it must be within that list's bounds.
        int pageIndex = ((Number) page).intValue();
        ComposeContext composeContext = (ComposeContext) composer;
        ((Number) changed).intValue();
        boolean companion = ComposerKt.isTraceInProgress();
        PagerContentState state = this.state;
        // The shift and mask move bits 4 to 6 of the captured int up to bits 10 to 12 and drop the
        // rest; 0x70 becomes 0x1C00, and 0x0F becomes 0.
        WebViewJSHandler.show(state.pageContent.get(pageIndex), state.backgroundImage != null, state.needsJavaScript, this.$advancedOnClickExamples, composeContext, this.$tabLayout$1 << 6 & 0x1c00);
        return Unit.INSTANCE;
    }
}
