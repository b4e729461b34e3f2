/*
 * Drives the account host's billing overview under Robolectric against a loopback mobile API. The
 * test signs in first, then opens the overview through its destination intent and waits for the
 * list to bind. It checks the day header and the billing row's two prices, then taps the row and
 * checks the invoice detail: the same prices and the journey's joined stop names. Every expected
 * price is built by the euros helper.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiListItem;
import java.math.BigDecimal;
import java.time.LocalDate;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Billing and invoices: the account host's billing overview lists the signed-in account's
 * billed days from the cibo API, priced at the optimized journeys with the single trips' price
 * beside it, and a tap on one opens its invoice with its journeys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingListFragmentTest {

    @Test
    public void listsTheBilledDaysAndOpensAnInvoice() throws Exception {
        PlannerStart.startBehindTheLicenceCheck("{}");
        Application app = RuntimeEnvironment.getApplication();
        // One billed day with one journey priced 5.8 EUR, made of two trips at 3.5 EUR each, so
        // the optimized price reads 5.80 and the single trips' sum 3.5 + 3.5 = 7.00.
        String billed = "[{\"date\":\"2026-12-15\",\"journeys\":[{\"uuid\":\"j-1\",\"price\":{\"amount\":5.8,\"currency\":\"EUR\"},\"trips\":["
                + "{\"price\":{\"amount\":3.5,\"currency\":\"EUR\"},\"segments\":[{\"startName\":\"Esslingen\",\"startTime\":\"2026-12-15T17:10:00+01:00\","
                + "\"endName\":\"Stuttgart Hbf\",\"endTime\":\"2026-12-15T17:25:00+01:00\"}]},"
                + "{\"price\":{\"amount\":3.5,\"currency\":\"EUR\"},\"segments\":[{\"startName\":\"Stuttgart Hbf\",\"startTime\":\"2026-12-15T17:30:00+01:00\","
                + "\"endName\":\"Zuffenhausen\",\"endTime\":\"2026-12-15T17:40:00+01:00\"}]}]}]}]";
        // Answers only the sign-in token request and the billed-days request; any other request
        // fails with 503 and no body, so an unexpected call yields a failure rather than data.
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The billed days are served only for the exact query count=10, so the list gets data
            // only if it asks for ten entries.
            String answer = path.endsWith("/account/token/request") ? "{\"uuid\":\"c-4711\",\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\"}"
                    : path.endsWith("/cibo/optimize/billed-v2") && "count=10".equals(exchange.getRequestURI().getQuery()) ? billed : null;
            if (answer != null) {
                answerJson(exchange, answer.getBytes(UTF_8));
            } else {
                exchange.sendResponseHeaders(503, -1);
            }
            exchange.close();
        });
        try {
            // The login manager comes from the session component of the library started here; the
            // cast fails if the component is of another kind.
            LoginManagerImpl account = ((AppComponents.SessionComponent) startLibrary().getState().getAppComponent())
                    .loginManagerProvider.get();
            // Calls the suspending login from Java by passing runBlocking's continuation as its
            // last argument, so the call returns only once login has finished.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> account.login("anna@example.org", "geheim", done));
            awaitMain(() -> account.getUserIdLiveData().getValue() != null);

            Intent open = HostActivity.Destination.BILLING_OVERVIEW.createIntent(app);
            // Checks that the billing destination's intent resolves to the account host through
            // the package manager, not just that the intent can be built.
            assertEquals(AccountHostActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
            AccountHostActivity activity = Robolectric.buildActivity(AccountHostActivity.class, open).setup().get();
            // Runs what setup queued on the main looper, so the nav host and its start destination
            // exist before they are looked up.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment graph = activity.getSupportFragmentManager().findFragmentByTag("ciboHosted");
            BillingListFragment list = (BillingListFragment) graph.getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView rows = list.requireView().findViewById(R.id.billingRecycler);
            // Two rows: the day header at position zero and the day's billing row at position one.
            awaitMain(() -> rows.getChildCount() == 2);
            // the billed day's header and its billing: the optimized journey, the single trips beside it
            assertEquals(new BillingListItem.DateHeader(LocalDate.of(2026, 12, 15), LocalDate.of(2026, 12, 15)), list.getAdapter().getCurrentList().get(0));
            EosUiListItem billing = (EosUiListItem) rows.getChildAt(1);
            assertEquals(euros("5.80"), billing.getLabel().toString());
            assertEquals(euros("7.00"), billing.getLabelSecondary().toString());

            billing.performClick();
            // Idles the looper so the click's navigation completes before the detail fragment is
            // read from the nav host.
            shadowOf(Looper.getMainLooper()).idle();
            BillingDetailFragment detail = (BillingDetailFragment) graph.getChildFragmentManager().getPrimaryNavigationFragment();
            TextView price = detail.requireView().findViewById(R.id.billingDetailPrice);
            RecyclerView journeys = detail.requireView().findViewById(R.id.billingDetailJourneys);
            awaitMain(() -> journeys.getChildCount() > 0);
            assertEquals(euros("5.80"), price.getText().toString());
            assertEquals(euros("7.00"), ((TextView) detail.requireView().findViewById(R.id.billingDetailPriceBeforeRebate)).getText().toString());
            // Keeps the last EosUiListItem among the children, skipping rows of any other view
            // type.
            EosUiListItem journey = null;
            for (int i = 0; i < journeys.getChildCount(); i++) {
                if (journeys.getChildAt(i) instanceof EosUiListItem) {
                    journey = (EosUiListItem) journeys.getChildAt(i);
                }
            }
            assertTrue("the invoice lists no journey", journey != null);
            // The headline joins the first trip's start, the stop both trips share (shown once)
            // and the second trip's end.
            assertEquals("Esslingen – Stuttgart Hbf – Zuffenhausen", journey.getHeadlineText().toString());
            assertEquals(euros("5.80"), journey.getSubtitleText().toString());
        } finally {
            // Stops the loopback server even when an assertion fails.
            stopMobileApi(server);
        }
    }

    /**
     * Formats through the app's PriceFormatter, so the expected strings match the screen whatever
     * currency symbol or separator it uses.
     */
    private static String euros(String amount) {
        return PriceFormatter.format(new Price(new BigDecimal(amount), "EUR"), TextStyle.NORMAL).toString();
    }
}
