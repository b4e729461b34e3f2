/*
 * Composable lambda that works out padding for screen content and then runs that content with it.
 * Each side starts from insets padding built from the measurer and density; the top and bottom are
 * replaced by a bar's height, converted to dp, when that bar has items. The captured content
 * function receives the resulting PaddingValuesImpl together with the composer and a changed value
 * derived from the captured flags.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaddedContentLambda extends Lambda implements Function2 {
    public final LayoutMeasurer measurer;
    public final ComposableContentProvider density;
    public final List<BarItem> topBarItems;
    public final int topBarHeight;
    public final List<BarItem> bottomBarItems;
    public final Integer bottomBarHeight;
    public final Function3<PaddingValues, Composer, Integer, Unit> content;
    public final int changedFlags;

    public PaddedContentLambda(LayoutMeasurer measurer, ComposableContentProvider density, ArrayList topBarItems, int topBarHeight, ArrayList bottomBarItems, Integer bottomBarHeight, Function3 content, int changedFlags) {
        super(2);
        this.measurer = measurer;
        this.density = density;
        this.topBarItems = topBarItems;
        this.topBarHeight = topBarHeight;
        this.bottomBarItems = bottomBarItems;
        this.bottomBarHeight = bottomBarHeight;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // skip when nothing changed and the composer may skip
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            LayoutMeasurer measurer = this.measurer;
            Intrinsics.checkNotNullParameter(measurer, "<this>");
            ComposableContentProvider density = this.density;
            Intrinsics.checkNotNullParameter(density, "density");
            InsetsPadding padding = new InsetsPadding(measurer, density);
            // a shown bar replaces the inset padding on its side
            float top = this.topBarItems.isEmpty() ? padding.calculateTopPadding() : density.toDp(this.topBarHeight);
            Integer height;
            float bottom;
            // Both conditions are needed for the bottom: with bottom bar items but a null
            // bottomBarHeight, the inset bottom padding is used instead. The top has no such null
            // case because topBarHeight is an int.
            if (!bottomBarItems.isEmpty() && (height = this.bottomBarHeight) != null) {
                bottom = density.toDp(height);
            } else {
                bottom = padding.calculateBottomPadding();
            }
            // Start and end always come from the insets, resolved for the density's layout
            // direction so that they map to the correct physical side in right-to-left layouts.
            float start = androidx.compose.foundation.layout.PaddingKt.calculateStartPadding(padding, density.getLayoutDirection());
            float end = androidx.compose.foundation.layout.PaddingKt.calculateEndPadding(padding, density.getLayoutDirection());
            PaddingValuesImpl paddingValues = new PaddingValuesImpl(start, top, end, bottom);
            Integer changed = changedFlags >> 3 & 0x70;
            content.invoke(paddingValues, composer, changed);
        }
        return Unit.INSTANCE;
    }
}
