package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * An external app named in the configuration ("ThirdPartyAppURLSchema"), started by its URL schema or package.
 */
public class ThirdPartyApp {

    public static final class Builder {
        public final String id;
        public final String packageName;
        public String urlSchema;

        public Builder(String id, String packageName) {
            this.id = id;
            this.packageName = packageName;
        }

        /**
         * Opens the URL schema if an installed app handles it, else launches the package, else opens
         * the package's store page.
         */
        public final void start(Context context) {
            Intent intent = null;
            if (urlSchema != null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlSchema));
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    intent = null;
                }
            }
            if (intent == null && packageName != null) {
                intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                }
            }
            if (intent == null) {
                return;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
