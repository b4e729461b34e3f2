/*
 * Two Robolectric tests drive BrowserRedirectActivity through ActivityController. In the first, a
 * browser intent passed in the startIntent extra must be started, and a callback URI delivered
 * through newIntent must end the activity with RESULT_OK and that URI as the result data. In the
 * second, the activity is started without the extra and must finish canceled.
 */
package de.rendavia.mobility.common.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The browser round trip of the OAuth login: open the browser, take back its callback URI. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserRedirectActivityTest {

    @Test
    public void opensTheBrowserAndReturnsTheCallbackUri() {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://login.test/auth"));
        ActivityController<BrowserRedirectActivity> controller = Robolectric.buildActivity(BrowserRedirectActivity.class,
                new Intent().putExtra("startIntent", browser)).setup();
        BrowserRedirectActivity activity = controller.get();
        // Only the URI of the started intent is compared.
        assertEquals(browser.getData(), shadowOf(activity).getNextStartedActivity().getData());

        Uri callback = Uri.parse("app://callback?code=42");
        // The activity is paused before newIntent and resumed after it, the order in which Android
        // hands a new intent to an activity already on top.
        controller.pause().newIntent(new Intent().setData(callback)).resume();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(callback, shadowOf(activity).getResultIntent().getData());
    }

    @Test
    public void withoutAStartIntentItEndsCanceled() {
        // There is no startIntent extra, so the activity must end as soon as setup has run.
        BrowserRedirectActivity activity = Robolectric.buildActivity(BrowserRedirectActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
