package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class ThemeHelper {
    public static final String DEFAULT_THEME = "eos_ms_ThemeDefault";

    /**
     * The style the active backend names as its app theme, else the default theme; throws when
     * neither is a style of this package.
     */
    public static int getTheme(Context context) {
        Resources resources = context.getResources();
        int themeId = ResourceLookup.getResourceId(resources, BackendRegistry.getCurrentBackend().getAppTheme(), "style");
        if (themeId == 0) {
            themeId = ResourceLookup.getResourceId(resources, DEFAULT_THEME, "style");
            if (themeId == 0) {
                throw new RuntimeException("No matching theme found, not even the default theme.");
            }
        }
        return themeId;
    }

    /**
     * Sets themeResId on the activity before its views are inflated; 0 stands for the theme its
     * manifest entry gives it (the application theme when the entry names none).
     */
    public static void apply(Activity activity, int themeResId) {
        if (themeResId == 0) {
            try {
                themeResId = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
            } catch (PackageManager.NameNotFoundException e) {
                themeResId = activity.getApplicationInfo().theme;
            }
        }
        activity.setTheme(themeResId);
    }
}
