package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Puts the shop's language (e.g. "de") into the context's resources, so texts read for a sync are
 * in that language.
 */
public final class LocaleHelper {

    public static void applyLocale(Context context, String language) {
        final Resources resources = context.getResources();
        final Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
