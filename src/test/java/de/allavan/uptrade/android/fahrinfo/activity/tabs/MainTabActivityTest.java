package de.allavan.uptrade.android.fahrinfo.activity.tabs;

import static app.core.PlannerStart.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import app.core.FeatureRegistry;
import app.core.LocationSearchFragment;
import app.core.MapRepository;
import de.allavan.uptrade.android.core.EosApplication;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The journey planner's main screen, opened behind the licence check on its timetable tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainTabActivityTest {

    @Test
    public void opensOnTheTimetableTabWithItsTabsInTheDrawer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a stored resource manifest whose one file is an empty app config
        byte[] config = "{}".getBytes(StandardCharsets.UTF_8);
        String sha1 = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(config)));
        store(context, MapRepository.internalName(sha1), config);
        store(context, MapRepository.CURRENT_PREFIX + MapRepository.manifestName(context.getResources().getDisplayMetrics().densityDpi),
                ("{\"resources\":{\"config\":{\"sha1\":\"" + sha1 + "\",\"size\":2}}}").getBytes(StandardCharsets.UTF_8));
        EosApplication app = new EosApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, ((Application) context).getBaseContext()));
        assertThrows(RuntimeException.class, app::onCreate);

        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class,
                MainTabActivity.createStartIntent(null, "timetable", true)).setup().get();
        // the stored manifest is checked on the task pool; the tabs open once it is
        for (int i = 0; i < 500 && !activity.initialized; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("timetable", activity.tabManager.currentTab.tabName);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("timetable") instanceof LocationSearchFragment);
        assertEquals(FeatureRegistry.sortedFeatures, activity.tabItems.subList(0, FeatureRegistry.sortedFeatures.size()));
        assertEquals(activity.tabItems.size(), activity.tabListAdapter.getCount());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.getDrawerLockMode(GravityCompat.START));
    }
}
