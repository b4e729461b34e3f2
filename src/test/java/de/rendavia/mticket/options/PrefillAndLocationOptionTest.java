/*
 * Opens the shop host straight on its info screen, through openInfoScreen and a local HTTPS server
 * with no handlers, and works two of its items. Each test passes useShopServer only the licences
 * its item needs, taps the item by its title text, waits with runUntil for a preference to change,
 * and asserts it. The prefill test also checks that turning prefill off drops the stored guest
 * fields. The location test first denies the coarse location permission, so the item has to ask
 * for it through a dialog. Both tests undo their preferences, permission and host in finally
 * blocks.
 */
package de.rendavia.mticket.options;

import static de.rendavia.mticket.ShopServer.clickItem;
import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.openHost;
import static de.rendavia.mticket.ShopServer.runUntil;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import app.core.PreferenceKey;
import app.core.PreferencesHelper;
import app.core.ServiceLocator;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shop host's info screen, behind the licence check: its prefill item turns the guest's customer data prefill on
 * and off, as the purchase summary reads it, and its location item asks for the location permission, then, with the
 * permission granted, turns the station search by location off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefillAndLocationOptionTest {

    @Test
    public void thePrefillItemTurnsTheGuestsPrefillOnAndOff() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        // No request handlers are registered; the two items are checked only through preferences,
        // permissions and dialogs.
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            useShopServer(server, tls, "\"mobileShop.GuestCheckout\",\"mobileShop.PrefillCustomerDataGuestCheckout\"");
            // The controller is assigned inside the expression so that closeHost in the finally
            // block receives it even if a later step fails.
            TickeosActivity activity = (controller = openInfoScreen()).get();
            String item = activity.getString(R.string.eos_ms_prefill_customer_data_at_unregistered_purchase_summary_title);

            clickItem(activity, item);
            // Default false, so the wait only ends once true has actually been stored.
            runUntil(() -> PreferencesHelper.getBoolean(context, PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false));
            assertTrue(PreferencesHelper.getBoolean(context, PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false));

            // the fields a guest purchase kept are dropped with the prefill
            PreferencesHelper.putString(context, PreferenceKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL, "{\"firstname\":\"Anna\"}");
            clickItem(activity, item);
            runUntil(() -> !PreferencesHelper.getBoolean(context, PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, true));
            assertFalse(PreferencesHelper.getBoolean(context, PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, true));
            // Read straight from the shared preferences with a null default, so any leftover
            // value, even an empty one, fails.
            assertNull(ServiceLocator.get(context).getSharedPreferences()
                    .getString(PreferenceKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL.key, null));
        } finally {
            // Both keys are removed whatever the outcome, so a failed run leaves no prefill state
            // behind.
            PreferencesHelper.remove3(context, PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA);
            PreferencesHelper.remove3(context, PreferenceKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL);
            closeHost(controller, server);
        }
    }

    @Test
    public void theLocationItemAsksForThePermissionAndThenTurnsTheLocationOff() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            useShopServer(server, tls, "\"mobileShop.StationLocator\"");
            // Denied first, so the tap leads to the dialog that asks for the permission.
            shadowOf(context).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            TickeosActivity activity = (controller = openInfoScreen()).get();
            String item = activity.getString(R.string.eos_ms_headline_location);

            clickItem(activity, item);
            // The type check also covers a null latest dialog, so the condition does not throw
            // while nothing is shown yet.
            runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.eos_ms_dialog_set), ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            assertEquals(activity.getString(R.string.eos_ms_dialog_cancel), ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // getLastRequestedPermission is null until the activity asks, so the ternary keeps the
            // wait condition from throwing. Only the first requested permission is compared.
            runUntil(() -> Manifest.permission.ACCESS_COARSE_LOCATION.equals(shadowOf(activity).getLastRequestedPermission() == null
                    ? null : shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]));
            assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            // The preference is already on here while the permission is still denied. The second
            // half relies on this: one tap then turns it off.
            assertTrue(PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_STATION_GEOLOCATION, false));

            // the user grants it: the item is now on, and a tap turns it off
            shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            clickItem(activity, item);
            runUntil(() -> !PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_STATION_GEOLOCATION, true));
            assertFalse(PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_STATION_GEOLOCATION, true));
        } finally {
            PreferencesHelper.remove3(context, PreferenceKey.CHECKBOX_STATION_GEOLOCATION);
            // Denied again so the grant does not carry over to other tests.
            shadowOf(context).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            closeHost(controller, server);
        }
    }

    /**
     * Builds a library intent with the SHOW_INFO_SCREEN action and lets openHost start
     * TickeosActivity with it. It returns the controller that closeHost later needs.
     */
    private static ActivityController<TickeosActivity> openInfoScreen() {
        LibraryIntentBuilder builder = new LibraryIntentBuilder();
        builder.setAction(TickeosLibrary.LibraryAction.SHOW_INFO_SCREEN);
        return openHost(builder);
    }
}
