/*
 * Opens a URL in a Custom Tab whose toolbar uses the theme's primary color, and shows an error
 * dialog if no activity can take the launch. Separately, isAvailable asks the PackageManager
 * whether any installed app offers the Custom Tabs service. The static startBrowser does not
 * depend on isAvailable, so callers choose whether to check first.
 */
package de.rendavia.mticket.customtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.FeatureAccessor;
import de.rendavia.mticket.FeatureCheckerResult;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.EosViewUtils;

import eos.MsThemeResources;
import eos.StringIds;

public class CustomtabsAccessor implements FeatureAccessor {
    private static final int APP_INSTALL_MESSAGE = StringIds.eos_ms_tickeos_customtabs_not_available;

    private static final String TAG = "CustomtabsAccessor";

    public static void startBrowser(final Activity activity, final Uri uri) {
        // couldStart becomes true only if launchUrl returns; it stays false only for
        // ActivityNotFoundException, since any other exception leaves the method before the dialog
        // check.
        boolean couldStart = false;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(EosViewUtils.getThemeColor(activity, MsThemeResources.eosUiColorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        try {
            customTabsIntent.launchUrl(activity, uri);
            couldStart = true;
        } catch (ActivityNotFoundException e) {
            LogCat.stackTrace(TAG, e);
        }

        if (!couldStart) {
            CustomErrorDialog.build(activity)
                    .setMessage(StringIds.eos_ms_tickeos_customtabs_activity_start_failed)
                    .show();
        }
    }

    @Override
    public FeatureCheckerResult isAvailable(Context context) {
        // This is the action a Custom Tabs provider declares for its service, so a non-null
        // resolveService result means some installed app supports Custom Tabs.
        String customtabSupportedUri = "android.support.customtabs.action.CustomTabsService";

        int message = APP_INSTALL_MESSAGE;

        Intent customtabsServiceIntent = new Intent(customtabSupportedUri);

        ResolveInfo resolveInfo = context.getPackageManager()
                .resolveService(customtabsServiceIntent, 0);

        // With no resolving service the result carries code 4 and the install message string id;
        // otherwise it carries 0 alone.
        if (null != resolveInfo) {
            return new FeatureCheckerResult(0);
        } else {
            return new FeatureCheckerResult(4, Integer.valueOf(message));
        }
    }
}
