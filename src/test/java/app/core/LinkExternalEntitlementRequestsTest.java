package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.CustomerDataFragmentTest.editText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import eos.uptrade.ui_components.EosUiTextInput;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Linking an external entitlement: the shop's host opened on its info screen for a logged-in customer, its
 * external services item opens the form, whose fields are asked from the loopback shop; the number entered and sent,
 * the shop links the entitlement and the screen says so. Both requests are signed and carry the customer's login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkExternalEntitlementRequestsTest {

    private static final String PATH = "/index.php/mobileService/customer/external_entitlement/";

    @Test
    public void opensTheFormFromTheInfoScreenAndLinksTheEntitlement() throws Exception {
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext(PATH, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            // the JVM's connection hides the Authorization header from the app, which so signs it as ""
            boolean signed = ShopServer.requestSignature(exchange, body, path, "").equals(ShopServer.header(exchange, "X-Api-Signature"));
            seen.add(path.substring(PATH.length()) + " " + ShopServer.header(exchange, "Authorization") + " " + body + (signed ? " signed" : ""));
            ShopServer.sendSigned(exchange, path.endsWith("/fields") ? "{\"layout_blocks\":[{\"headline\":\"Abo\",\"fields\":[{\"type\":"
                    + "\"customer\",\"label\":\"Number\",\"name\":\"number\",\"request_block\":\"external_entitlement\",\"content\":"
                    + "{\"type\":\"text\",\"required\":true}}]}]}" : "{\"errors\":[]}");
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            controller = openInfoScreen(server, tls);
            TickeosActivity activity = controller.get();
            ShopServer.clickItem(activity, activity.getString(R.string.eos_ms_tickeos_option_group_title_external));
            EditText[] number = new EditText[1];
            awaitMain(() -> activity.findViewById(R.id.tickeos_external_inflation_area) != null
                    && (number[0] = editText(activity.findViewById(R.id.tickeos_external_inflation_area))) != null);

            // the text field shows the shop's label as its hint
            assertEquals("Number", String.valueOf(textInput(number[0]).getHint()));

            // the customer types the number and taps send
            number[0].requestFocus();
            number[0].setText("A-1");
            number[0].clearFocus();
            // the screen left and come back to: the form built again holds the number as its text, not as an error
            EditText typed = number[0];
            controller.pause().stop().restart().resume();
            awaitMain(() -> (number[0] = editText(activity.findViewById(R.id.tickeos_external_inflation_area))) != typed);
            assertNull(textInput(number[0]).getError());
            activity.findViewById(R.id.tickeos_navigation_button).performClick();
            awaitMain(() -> ShadowDialog.getLatestDialog() != null);

            assertEquals(List.of("fields Bearer t-1 {} signed", "link Bearer t-1 {\"external_entitlement\":{\"number\":\"A-1\"}} signed"), seen);
            assertEquals(activity.getString(R.string.eos_ms_external_entitlement_successful_msg),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        } finally {
            ServiceLocator.get(RuntimeEnvironment.getApplication()).getMobileShopSession().logout();
            ShopServer.closeHost(controller, server);
        }
    }

    @Test
    public void showsAConsentFieldWithItsLabel() throws Exception {
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        server.createContext(PATH, exchange -> ShopServer.sendSigned(exchange, "{\"layout_blocks\":[{\"headline\":\"Abo\",\"fields\":[{\"type\":"
                + "\"customer\",\"label\":\"Terms\",\"description\":\"Read them first\",\"name\":\"terms\",\"request_block\":"
                + "\"external_entitlement\",\"content\":{\"type\":\"checkbox_url\",\"url\":\"https://example.org/terms\",\"required\":true}}]}]}"));
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            controller = openInfoScreen(server, tls);
            TickeosActivity activity = controller.get();
            ShopServer.clickItem(activity, activity.getString(R.string.eos_ms_tickeos_option_group_title_external));
            // the consent row laid out (its switch measured) shows the shop's label as its text
            TextView[] label = new TextView[1];
            awaitMain(() -> (label[0] = activity.findViewById(R.id.eos_ui_list_item_customer_consent_text)) != null && label[0].isLaidOut());
            assertEquals("Terms", label[0].getText().toString());
            // the served description is not shown as an error
            TextView error = activity.findViewById(R.id.eos_ui_list_item_customer_consent_error);
            assertEquals(View.GONE, error.getVisibility());
            // send with the required consent off: its message stands on the row's error line, the words stay
            activity.findViewById(R.id.tickeos_navigation_button).performClick();
            awaitMain(() -> error.getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.eos_ms_field_required), error.getText().toString());
            assertEquals("Terms", label[0].getText().toString());
            // switching the consent on clears the message
            activity.findViewById(R.id.eos_ui_list_item_customer_consent_switch).performClick();
            assertEquals(View.GONE, error.getVisibility());
            assertEquals("Terms", label[0].getText().toString());
        } finally {
            ServiceLocator.get(RuntimeEnvironment.getApplication()).getMobileShopSession().logout();
            ShopServer.closeHost(controller, server);
        }
    }

    /** The text input that holds that edit text. */
    private static EosUiTextInput textInput(View view) {
        return view instanceof EosUiTextInput ? (EosUiTextInput) view : textInput((View) view.getParent());
    }

    /** The host on its info screen for the customer logged in earlier (the session as the login stored it), on a shop that links external entitlements. */
    private static ActivityController<TickeosActivity> openInfoScreen(HttpsServer server, SSLContext tls) throws Exception {
        ShopServer.useShopServer(server, tls, "\"mobileShop.NativeLogin\",\"mobileShop.LinkExternalEntitlement\"");
        ShopServer.storedLogin("[{\"name\":\"customer\",\"type\":\"token\","
                + "\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"t-1\"}}]");
        LibraryIntentBuilder builder = new LibraryIntentBuilder();
        builder.setAction(TickeosLibrary.LibraryAction.SHOW_INFO_SCREEN);
        return ShopServer.openHost(builder);
    }
}
