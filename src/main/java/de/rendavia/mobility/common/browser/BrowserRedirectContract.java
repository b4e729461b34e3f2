/*
 * Activity-result contract that wraps a URI in a custom tab intent themed with the app's primary
 * color and nests it in an intent for BrowserRedirectActivity. It reads the callback URI back from
 * the data of the returned intent.
 */
package de.rendavia.mobility.common.browser;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Contract that opens a URI in a custom tab through the {@link BrowserRedirectActivity}
 * and returns the callback URI.
 */
public final class BrowserRedirectContract extends ActivityResultContract<Uri, Uri> {

    public static final BrowserRedirectContract INSTANCE = new BrowserRedirectContract();

    @Override
    public final Intent createIntent(final Context context, final Uri input) {
        Uri uri = input;
        int color;

        TypedValue tv = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // colorPrimary is resolved from the caller's theme, and tv.data holds the resolved color.
        theme.resolveAttribute(R.attr.colorPrimary, tv, true);
        color = tv.data;

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // toolbar color is always fully opaque
        Integer toolbarColor = color | 0xff000000;
        // With the alpha byte forced, an unresolved attribute leaving data at 0 still yields
        // opaque black, 0xff000000.
        builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build());
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setData(uri);

        return new Intent(
                context,
                BrowserRedirectActivity.class
        )
                .putExtra("startIntent", customTabsIntent.intent);
    }

    @Override
    public final Uri parseResult(int resultCode, final Intent intent) {
        // The result code is ignored, so a missing intent, or an intent without data as in a
        // cancelled flow, yields null.
        return intent != null ? intent.getData() : null;
    }
}
