/*
 * Attaches a fresh EosApplication to Robolectric's base context, runs onCreate and expects it to
 * throw from inside BackendRegistry. By the time of that throw, EosApplication's instance,
 * MapRepository and AppConfig2 must already be set up. The order of setup before the licence check
 * is therefore part of what is checked.
 */
package de.allavan.uptrade.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import app.core.AppConfig2;
import app.core.BackendRegistry;
import app.core.MapRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The start: the manifest's Application sets the app up and ends at the licence check, as the sources have no licence file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EosApplicationTest {

    @Test
    public void startRunsUpToTheLicenceCheckAndEndsThere() {
        EosApplication app = new EosApplication();
        // Application.attach is not public; calling it by reflection gives the app the base
        // context that a framework-created Application receives before onCreate.
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));

        RuntimeException stop = assertThrows(RuntimeException.class, app::onCreate);

        // The first stack frame is where the exception was constructed, so the failure must start
        // in BackendRegistry itself.
        assertEquals(BackendRegistry.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals(app, EosApplication.getInstance());
        assertNotNull(MapRepository.getInstance());
        assertNotNull(AppConfig2.getInstance());
    }
}
