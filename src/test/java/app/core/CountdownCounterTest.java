/*
 * Builds a countdown from a security element that has only a default format. It then sets the end
 * time five seconds in the past and expects the counter, once refreshed, to show all zeros rather
 * than a negative time.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A ticket countdown whose end time has passed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownCounterTest {

    @Test
    public void aPassedEndTimeShowsZero() {
        CountdownSecurityElement element = new Gson().fromJson(
                "{\"schemata_default\":\"%HH%:%mm%:%ss%\"}", CountdownSecurityElement.class);
        CountdownCounter counter = new CountdownCounter(RuntimeEnvironment.getApplication(), element);
        // Setting the field directly skips however the end is normally set, and puts it 5000 ms
        // before now.
        counter.endTimeMillis = System.currentTimeMillis() - 5000L;
        counter.refresh();
        assertEquals("00:00:00", counter.getCounterValue());
    }
}
