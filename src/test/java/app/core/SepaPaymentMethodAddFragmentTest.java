/*
 * Tests the account host's SEPA add screen and payment overview under Robolectric against a local
 * HTTP server started before each test and stopped after it. The handler answers from mutable
 * fields that each test sets before opening a screen. One server therefore covers a customer with
 * or without a billing address, a fixed payment list, or a list that appears only once an account
 * has been created. Each test signs in through open, which waits for the session's user id, opens
 * a destination and then inspects the recorded request, the started activity, or the repository's
 * and adapter's state.
 */
package app.core;

import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiTextInput;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Add a SEPA payment method to the customer account: the add screen of the account host
 * checks the typed IBAN and the mandate against the customer's data, registers the account for the
 * customer's name with the mobile API, reloads the customer's payment methods and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SepaPaymentMethodAddFragmentTest {

    private static final String API = "/mobile-api-rest-impl/mobile/0.1.0/";
    /**
     * Left without its closing brace: each test appends either a billing address plus the brace,
     * or the brace alone.
     */
    private static final String PERSON = "{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\","
            + "\"lastName\":\"Muster\",\"dateOfBirth\":\"1990-05-17\"";

    /**
     * Body of the SEPA creation request. It stays null until the add screen posts, and once it is
     * set it also changes what the payment list answers.
     */
    private final AtomicReference<String> created = new AtomicReference<>();
    /**
     * This field and the next two hold the JSON answered for their paths; a null field makes its
     * path answer 404.
     */
    private String customer;
    private String payments;
    private String defaultPayment;
    private HttpServer server;
    /**
     * Set by open, so tests can read repositories from the signed-in session.
     */
    private AppComponents.SessionComponent session;

    @Before
    public void startTheMobileApi() throws Exception {
        server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = null;
            if ((API + "customer/v2/c-4711").equals(path)) {
                body = customer;
            } else if ((API + "payment_data/customer/c-4711/method/SEPA").equals(path)) {
                created.set(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                // The creation answer is empty, and the code below turns that into a response with
                // no body.
                body = "";
            } else if ((API + "payment_data/customer/c-4711/default").equals(path)) {
                body = defaultPayment;
            } else if ((API + "payment_data/customer/c-4711").equals(path)) {
                // A list the test set is answered as it is. Otherwise the list is empty until a
                // creation has been recorded, then holds one SEPA account, so the reload after
                // saving finds exactly one method.
                body = payments != null ? payments : created.get() == null ? "[]" : "[{\"uid\":\"pm-1\",\"paymentMethod\":\"SEPA\",\"holder\":\"Anna Muster\","
                        + "\"iban\":\"DE89370400440532013000\",\"bic\":\"COBADEFFXXX\"}]";
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] bytes = body.getBytes(UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                // With HttpServer a length of 0 would mean a chunked body of any length, so an
                // empty body is sent as -1, which means no body.
                exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
    }

    @After
    public void stopTheMobileApi() {
        stopMobileApi(server);
    }

    @Test
    public void registersTheTypedAccountReloadsTheMethodsAndCloses() {
        customer = PERSON + ",\"billingAddress\":{\"street\":\"Hauptstr.\",\"houseNumber\":\"1\","
                + "\"postalCode\":\"70173\",\"city\":\"Stuttgart\",\"country\":\"DE\"}}";
        // The IBAN is typed in groups separated by spaces.
        AccountHostActivity activity = saveOnTheAddScreen("DE89 3704 0044 0532 0130 00");

        ViewModelHost methods = session.paymentMethodRepositoryProvider.get();
        // Saving both finishes the activity and reloads the methods, so the test waits for the two
        // together.
        awaitMain(() -> activity.isFinishing() && methods.getUiState().getValue().size() == 1);
        // The posted body holds the holder built from the customer's first and last name and the
        // IBAN with its spaces removed.
        assertEquals("{\"holder\":\"Anna Muster\",\"iban\":\"DE89370400440532013000\"}", created.get());
        assertTrue("add screen still open", activity.isFinishing());
        // RESULT_OK reports to the caller that the account was added.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<PaymentItem2> items = methods.getUiState().getValue();
        assertEquals(1, items.size());
        assertEquals("pm-1", items.get(0).uid);
        assertEquals("SepaPaymentProperties(holder=Anna Muster, iban=DE89370400440532013000, bic=COBADEFFXXX)",
                String.valueOf(items.get(0).properties));
    }

    @Test
    public void asksForTheBillingAddressFirstWhenTheCustomerHasNone() {
        // The customer data has no billingAddress.
        customer = PERSON + "}";
        AccountHostActivity activity = saveOnTheAddScreen("DE89 3704 0044 0532 0130 00");

        awaitMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog missingData = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("no missing-data dialog", missingData != null && missingData.isShowing());
        // The dialog's neutral button leads to the address screen; idling the main looper lets the
        // click's work run and the started activity be recorded.
        missingData.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The next activity is started for a result, with the address-data destination and type
        // BILLING.
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CustomerStartDestination.ADDRESS_DATA, next.getSerializableExtra("customerStartDestination"));
        assertEquals("BILLING", next.getStringExtra("TYPE"));
        // No creation request reached the server, because the check for a missing address stopped
        // the save before it registered anything.
        assertNull("registered without an address", created.get());
    }

    /** The account host's payment overview lists the accounts the API answers, its default first and marked. */
    @Test
    public void theOverviewListsTheAnsweredAccountsWithTheDefaultFirstAndMarked() {
        customer = PERSON + "}";
        payments = "[{\"uid\":\"pm-1\",\"paymentMethod\":\"SEPA\",\"holder\":\"Anna Muster\",\"iban\":\"DE89370400440532013000\",\"bic\":null},"
                + "{\"uid\":\"pm-2\",\"paymentMethod\":\"SEPA\",\"holder\":\"Ben Muster\",\"iban\":\"DE02120300000000202051\",\"bic\":null}]";
        // pm-2 is the default, although it comes second in the answered list.
        defaultPayment = "{\"defaultPaymentMethodUid\":\"pm-2\",\"details\":null}";
        View screen = open(HostActivity.Destination.PAYMENT_OVERVIEW).getSupportFragmentManager()
                .findFragmentByTag("ciboHosted").requireView();
        ListAdapter<?, ?> rows = (ListAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        // The three items are the footer and the two accounts; waiting for the IBAN text as well
        // means the rows are bound, not only submitted.
        awaitMain(() -> rows.getCurrentList().size() == 3 && shows(screen, "DE89370400440532013000"));
        // The expected order puts the footer first, then the default account with its flag true,
        // then the other account.
        assertEquals(List.of(PaymentOverviewViewModel.Item.Footer.INSTANCE,
                new PaymentOverviewViewModel.Item.PaymentItem("pm-2", "SEPA", "DE02120300000000202051", "SEPA", "Ben Muster", true),
                new PaymentOverviewViewModel.Item.PaymentItem("pm-1", "SEPA", "DE89370400440532013000", "SEPA", "Anna Muster", false)),
                rows.getCurrentList());
        assertTrue("IBAN not on screen", shows(screen, "DE89370400440532013000") && shows(screen, "Ben Muster"));
    }

    /** An account of a method with no item type of its own keeps its id and its method. */
    @Test
    public void anAccountOfAnotherMethodKeepsItsIdAndMethod() {
        customer = PERSON + "}";
        // An account whose method is CREDIT_CARD, with no holder or IBAN.
        payments = "[{\"uid\":\"pm-3\",\"paymentMethod\":\"CREDIT_CARD\"}]";
        open(HostActivity.Destination.PAYMENT_OVERVIEW);
        ViewModelHost methods = session.paymentMethodRepositoryProvider.get();
        awaitMain(() -> methods.getUiState().getValue().size() == 1);
        PaymentItem2 item = methods.getUiState().getValue().get(0);
        assertEquals("pm-3", item.uid);
        assertEquals("CREDIT_CARD", item.method);
    }

    /**
     * Searches the view and its descendants depth first for a TextView whose text equals the given
     * string exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return true;
        }
        // The instanceof check in the loop condition ends the loop at once for a leaf view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the add screen of a logged-in customer, types the IBAN, agrees to the mandate and saves. */
    private AccountHostActivity saveOnTheAddScreen(String iban) {
        AccountHostActivity activity = open(HostActivity.Destination.PAYMENT_ADD_SEPA);
        View screen = activity.getSupportFragmentManager().findFragmentByTag("ciboHosted").requireView();
        ((EosUiTextInput) screen.findViewById(R.id.tilIban)).getEditText().setText(iban);
        ((MaterialSwitch) screen.findViewById(R.id.sepaMandateSwitch)).setChecked(true);
        // Save starts the checks and the request; the callers wait for their results.
        screen.findViewById(R.id.save).performClick();
        return activity;
    }

    /** Opens the destination in the account host for a logged-in customer. */
    private AccountHostActivity open(HostActivity.Destination destination) {
        session = startLibrarySignedIn();
        // Waits until the login manager reports the customer id, so the host opens for a signed-in
        // customer and does not race the sign-in.
        awaitMain(() -> "c-4711".equals(session.loginManagerProvider.get().getUserIdLiveData().getValue()));

        return openAccountHost(destination);
    }
}
