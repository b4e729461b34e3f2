/*
 * Holds process-wide appearance and locale state shared by every activity delegate, and declares
 * the per-activity hooks that concrete delegates implement. Live delegates sit in a registry of
 * weak references guarded by sActivityDelegatesLock. setDefaultNightMode walks that registry and
 * calls applyDayNight on each delegate still reachable, while removeDelegate drops one delegate
 * and prunes cleared entries. isAutoStoreLocalesEnabled reads a manifest metadata flag once and
 * caches it in a static field. The two nested helpers forward to LocaleManager and LocaleList.
 */
package app.core;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.LocaleList;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppLocalesMetadataHolderService;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppLocaleDelegate {
    public static final LocaleStorage.LocaleCache sLocaleCache = new LocaleStorage.LocaleCache(new LocaleStorage.LocaleCacheLoader());
    /**
     * Starts at -100, outside the modes setDefaultNightMode accepts, so the first accepted mode
     * always differs from it and is stored and broadcast.
     */
    public static int sDefaultNightMode = -100;
    public static LocaleListCompat sStartedAppLocales = null;
    public static LocaleListCompat sStoredAppLocales = null;
    /**
     * Null until isAutoStoreLocalesEnabled has looked up the metadata; after that it holds the
     * cached answer for the rest of the process.
     */
    public static Boolean sAutoStoreLocales = null;
    public static boolean sLocalesRequested = false;
    /**
     * Weak references let delegates be garbage collected while still listed; entries whose
     * referent is gone are skipped by setDefaultNightMode and removed by removeDelegate. Access
     * only while holding sActivityDelegatesLock.
     */
    public static final ArraySet<WeakReference<AppLocaleDelegate>> sActivityDelegates = new ArraySet<>();
    public static final Object sActivityDelegatesLock = new Object();
    public static final Object sAppLocalesLock = new Object();

    public abstract boolean applyDayNight();

    /**
     * The first call decides the result for the process; later calls return the cached value even
     * when given a different context.
     */
    public static boolean isAutoStoreLocalesEnabled(Context context) {
        if (sAutoStoreLocales == null) {
            try {
                int flags = PackageManager.MATCH_DISABLED_COMPONENTS | PackageManager.GET_META_DATA;
                // Looks up AppLocalesMetadataHolderService in the caller's own package, including
                // when that component is disabled; a missing service lands in the catch below and
                // yields false.
                BaseBundle metaData = context.getPackageManager().getServiceInfo(new ComponentName(context, AppLocalesMetadataHolderService.class), flags).metaData;
                if (metaData != null) {
                    // A bundle without the autoStoreLocales key yields false, since getBoolean
                    // defaults to false.
                    sAutoStoreLocales = metaData.getBoolean("autoStoreLocales");
                } else {
                    sAutoStoreLocales = Boolean.FALSE;
                }
            } catch (PackageManager.NameNotFoundException unused) {
                sAutoStoreLocales = Boolean.FALSE;
            }
        }
        return sAutoStoreLocales;
    }

    public static void removeDelegate(AppLocaleDelegate appLocaleDelegate) {
        synchronized (sActivityDelegatesLock) {
            ArraySet<WeakReference<AppLocaleDelegate>> activityDelegates = sActivityDelegates;
            Iterator<WeakReference<AppLocaleDelegate>> it = activityDelegates.iterator();
            while (it.hasNext()) {
                AppLocaleDelegate appLocaleDelegate2 = (AppLocaleDelegate) ((WeakReference) it.next()).get();
                // Matches by identity, and also removes cleared references in the same pass, so
                // passing null only prunes cleared entries.
                if (appLocaleDelegate2 == appLocaleDelegate || appLocaleDelegate2 == null) {
                    it.remove();
                }
            }
        }
    }

    public static void setDefaultNightMode(int mode) {
        // Only -1 through 3 are accepted, and only when different from the current value; for
        // example, setting 1 twice updates delegates once, and 5 is ignored.
        if (((mode == -1 || mode == 0 || mode == 1 || mode == 2 || mode == 3) && sDefaultNightMode != mode)) {
            sDefaultNightMode = mode;
            synchronized (sActivityDelegatesLock) {
                ArraySet<WeakReference<AppLocaleDelegate>> activityDelegates = sActivityDelegates;

                Iterator<WeakReference<AppLocaleDelegate>> elementIterator = activityDelegates.iterator();
                while (elementIterator.hasNext()) {
                    AppLocaleDelegate appLocaleDelegate = (AppLocaleDelegate) ((WeakReference) elementIterator.next()).get();
                    if (appLocaleDelegate != null) {
                        appLocaleDelegate.applyDayNight();
                    }
                }
            }
        }
    }

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public Context attachBaseContext(Context context) {
        return context;
    }

    public abstract <T extends View> T findViewById(int i);

    public Context getThemedContext() {
        return null;
    }

    public int getLocalNightMode() {
        return -100;
    }

    public abstract MenuInflater getMenuInflater();

    public abstract ActionBarController getSupportActionBar();

    public abstract void installViewFactory();

    public abstract void invalidateOptionsMenu();

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onDestroy();

    public abstract void onPostCreate();

    public abstract void onPostResume();

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int i);

    public abstract void setContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setContentViewDirect(View view);

    public void setLocalNightMode(int mode) {
    }

    public abstract void setSupportActionBar(Toolbar toolbar);

    public abstract void setTheme(int i);

    public abstract void setTitle(CharSequence charSequence);

    public static final class LocaleManagerHelper {
        public static LocaleList getApplicationLocales2(Object localeManager) {
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void setApplicationLocales2(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }

    public static final class LocaleListHelper {
        public static LocaleList parseLanguageTags(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }

}
