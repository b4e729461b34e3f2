/*
 * Checks the change-credentials screen against an HTTPS loopback shop server. formServer answers
 * the form request with a single required password field in the "credentials" block and answers
 * the save with a message. The test stores a login, opens the host activity with the
 * change-credentials action and waits for the fragment's form request. It then types a password
 * and saves. Finally it checks the logged requests, the message dialog and that confirming the
 * dialog removes the screen. The finally block logs out and closes the host and server.
 */
package app.core;

import static app.core.AccountStart.awaitMain;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Changing the login credentials: the shop's host opened on the credentials screen for a logged-in
 * customer, as the library's intent opens it, asks the shop for the form; a new password typed into it is sent
 * with the save button, the shop's message is shown and confirming it closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordChangeFragmentTest {

    /**
     * This route is passed to formServer together with the form body and the save response.
     */
    private static final String ROUTE = "/index.php/mobileService/customer/login/credentials/";

    @Test
    public void loadsTheCredentialsFormAndSavesTheNewPassword() throws Exception {
        // The same TLS context goes to the server and to useShopServer, so both ends of the HTTPS
        // connection share it.
        SSLContext tls = loopbackTls();
        // The server thread appends to this list while the test thread reads it.
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        HttpsServer server = CustomerDataFragmentTest.formServer(tls, ROUTE, seen,
                "{\"layout_blocks\":[{\"headline\":\"Login\",\"fields\":[{\"type\":\"account_field\",\"label\":\"New password\","
                        + "\"name\":\"password\",\"request_block\":\"credentials\",\"content\":{\"type\":\"password\",\"required\":true}}]}]}",
                "{\"message\":\"Password changed\",\"errors\":[]}");
        ActivityController<TickeosActivity> controller = null;
        try {
            // This points the shop session at the loopback server using the same TLS context.
            ShopServer.useShopServer(server, tls, "\"mobileShop.NativeLogin\"");
            // the customer logged in earlier
            ShopServer.storedLogin("[{\"name\":\"customer\",\"type\":\"header\"}]");
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_CHANGE_LOGIN_CREDENTIALS_SCREEN);
            // openHost builds the activity from the builder's intent and returns its controller.
            controller = ShopServer.openHost(builder);
            TickeosActivity activity = controller.get();
            AtomicReference<PasswordChangeFragment> screen = new AtomicReference<>();
            // The wait needs both the fragment under its tag and its customerDataRequest field
            // set, so the form is in place before typing.
            awaitMain(() -> {
                screen.set((PasswordChangeFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomerLoginCredentialsFragment"));
                return screen.get() != null && screen.get().customerDataRequest != null;
            });

            // the customer types a new password, leaves the field and taps save
            CustomerDataFragmentTest.typeAndSave(activity, screen.get().inflationHelper.containerView, "neu-geheim");
            awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

            // Exactly two requests: the form fetch with an empty body, then the save with the
            // password nested under its field's request block, "credentials".
            assertEquals(List.of("POST fields ", "POST save {\"credentials\":{\"password\":\"neu-geheim\"}}"), seen);
            AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Password changed", ((TextView) saved.findViewById(android.R.id.message)).getText().toString());
            // a message, not titled as an error
            assertEquals("", ((TextView) saved.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            // The positive button confirms the message, which closes the screen.
            saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            awaitMain(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomerLoginCredentialsFragment") == null);
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("CustomerLoginCredentialsFragment"));
        } finally {
            // Logging out the session from the service locator keeps this login from carrying over
            // into later tests.
            ServiceLocator.get(RuntimeEnvironment.getApplication()).getMobileShopSession().logout();
            ShopServer.closeHost(controller, server);
        }
    }
}
