/*
 * One-argument function that takes a string resource id and opens that URL in a Custom Tab with
 * the light color scheme, tinting the toolbar with the theme's eosUiColorPrimary attribute.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenUrlAction extends Lambda implements Function1 {
    public final LegalFragment fragment;

    public OpenUrlAction(LegalFragment p0) {
        super(1);
        this.fragment = p0;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a Number holding a string resource id; anything else fails the cast.
        int urlRes = ((Number) p1).intValue();
        androidx.fragment.app.Fragment fragment2 = this.fragment;
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment has a context.
        Context ctx = fragment2.requireContext();
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT);
        TypedValue tv = new TypedValue();
        ctx.getTheme().resolveAttribute(de.allavan.uptrade.android.fahrinfo.stuttgart.R.attr.eosUiColorPrimary, tv, true);
        // Theme color made fully opaque for the toolbar.
        Integer num = tv.data | 0xff000000;
        builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(num).build());
        CustomTabsIntent customTabs = builder.build();
        String url = fragment2.requireContext().getString(urlRes);
        Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
        customTabs.launchUrl(fragment2.requireContext(), Uri.parse(url));
        // Returns Unit to satisfy Function1.
        return Unit.INSTANCE;
    }
}
