/*
 * Opens a URI in a custom tab whose toolbar is tinted with the theme's primary color. If no
 * activity can handle the launch, it logs the exception and shows an error dialog instead.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class CustomTabsLauncher implements MarkerInterface22 {

    public static CustomTabsLauncher instance;

    public static void launchCustomTab(final ActivityHost context, final Uri uri) {

        CustomTabIntent.Builder builder = new CustomTabIntent.Builder();
        // ORing with 0xFF000000 sets the alpha byte to full, so a translucent theme color still
        // gives an opaque toolbar; for example, 0x00336699 becomes 0xFF336699.
        final Integer color = ThemeAttributes.resolveColor(context, R.attr.eosUiColorPrimary) | 0xFF000000;
        Bundle bundle = new Bundle();
        if (color != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        }
        // The extras bundle must already hold the color here, because build reads the builder's
        // extras.
        builder.toolbarExtras = bundle;
        try {
            builder.build().launchUrl(context, uri);
        } catch (ActivityNotFoundException ex) {
            // Only ActivityNotFoundException is caught; any other launch failure propagates to the
            // caller.
            Logger2.error("CustomtabsAccessor", ex);
            ErrorDialogFactory.createErrorDialog(context, R.string.eos_ms_tickeos_customtabs_activity_start_failed).show();
        }
    }
}
