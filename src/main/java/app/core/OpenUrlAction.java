package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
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
        // The argument is a string resource id. Its text, read from the fragment's context, is the
        // URL opened in a Custom Tab.
        int urlRes = ((Number) p1).intValue();
        int i = LegalFragment.stability;
        androidx.fragment.app.Fragment fragment2 = this.fragment;
        Context ctx = fragment2.requireContext();
        CustomTabsLauncher.Builder builder = new CustomTabsLauncher.Builder();
        builder.intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", 1);
        TypedValue tv = new TypedValue();
        // Passing true follows references, so tv.data holds the final value; this assumes the
        // attribute resolves to a color.
        ctx.getTheme().resolveAttribute(de.allavan.uptrade.android.fahrinfo.stuttgart.R.attr.eosUiColorPrimary, tv, true);
        // Theme color made fully opaque for the toolbar.
        Integer num = tv.data | 0xff000000;
        Bundle bundle = new Bundle();
        if (num != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", num);
        }
        builder.toolbarParams = bundle;
        CustomTabsLauncher customTabs = builder.build();
        String url = fragment2.requireContext().getString(urlRes);
        Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
        customTabs.launchUrl(fragment2.requireContext(), Uri.parse(url));
        return Unit.a;
    }
}
