/*
 * Checks that the app-locales auto-store opt-in reads false when the locales metadata holder
 * service is registered but carries no meta-data, and that a second call, answered from the kept
 * value, stays false.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ServiceInfo;
import androidx.appcompat.app.AppLocalesMetadataHolderService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app locales' auto-store opt-in: a metadata holder service declared without meta-data counts as not opted in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLocaleDelegateTest {

    @Test
    public void aHolderServiceWithoutMetaDataIsNotOptedIn() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo service = new ServiceInfo();
        service.packageName = app.getPackageName();
        service.name = AppLocalesMetadataHolderService.class.getName();
        // The service is registered through the shadow package manager with no metaData set, which
        // is the case under test.
        shadowOf(app.getPackageManager()).addOrUpdateService(service);
        // The static cache is cleared before and after, so the answer comes from the service and
        // no other test sees it.
        AppLocaleDelegate.sAutoStoreLocales = null;
        try {
            assertFalse(AppLocaleDelegate.isAutoStoreLocalesEnabled(app));
            assertFalse("the answer is kept for the next call", AppLocaleDelegate.isAutoStoreLocalesEnabled(app));
        } finally {
            AppLocaleDelegate.sAutoStoreLocales = null;
        }
    }
}
