package de.allavan.uptrade.android.fahrinfo.activity.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import app.core.FeatureRegistry;
import de.allavan.uptrade.android.core.EosApplication;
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
    public void opensBehindTheLicenceCheckWithItsTabsInTheDrawer() {
        EosApplication app = new EosApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        assertThrows(RuntimeException.class, app::onCreate);

        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class,
                MainTabActivity.createStartIntent(null, "timetable", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The tabs wait for the resource manifest; until it is loaded the start tab is pending and the drawer is locked.
        assertEquals("timetable", activity.pendingTab);
        assertEquals(FeatureRegistry.sortedFeatures, activity.tabItems.subList(0, FeatureRegistry.sortedFeatures.size()));
        assertEquals(activity.tabItems.size(), activity.tabListAdapter.getCount());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.getDrawerLockMode(GravityCompat.START));
    }
}
