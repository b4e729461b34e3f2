/*
 * Round-trips a Bundle through the shared Gson instance and checks that numbers keep their int or
 * long type.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A Bundle written to JSON text by the shared converter and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundleSerializerTest {

    @Test
    public void intAndLongValuesReadBackAsIntAndLong() {
        Bundle bundle = new Bundle();
        bundle.putInt("count", 3);
        // 5000000000 exceeds Integer.MAX_VALUE, so only a long holds it; getInt and getLong return
        // a default on a type mismatch, so a lost type fails the assertions.
        bundle.putLong("id", 5000000000L);
        String text = JsonSupport.gson.toJson(bundle, Bundle.class);
        Bundle back = JsonSupport.gson.fromJson(text, Bundle.class);
        assertEquals(3, back.getInt("count"));
        assertEquals(5000000000L, back.getLong("id"));
    }
}
