package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiListItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The account screen (job 62, the profile menu): the PROFILE_MENU destination opens the account graph at the account
 * screen, whose view model comes from the customer component; for the signed-in customer its user card shows the name
 * and e-mail the mobile API answers and its list the account's items; a signed-out user's card opens the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountFragmentTest {

    @Test
    public void showsTheCustomerAndTheAccountItems() throws Exception {
        HttpServer server = startMobileApi(exchange -> {
            if ("/mobile-api-rest-impl/mobile/0.1.0/customer/v2/c-4711".equals(exchange.getRequestURI().getPath())) {
                answerJson(exchange, "{\"uuid\":\"c-4711\",\"email\":\"anna@example.org\",\"firstName\":\"Anna\",\"lastName\":\"Muster\"}".getBytes(UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrarySignedIn();
            AccountHostActivity host = openAccountHost(HostActivity.Destination.PROFILE_MENU);
            FragmentManager graph = host.getSupportFragmentManager().findFragmentByTag("ciboHosted").getChildFragmentManager();
            AccountFragment account = awaitShown(graph, AccountFragment.class);
            View card = account.requireView().findViewById(R.id.userCard);
            RecyclerView items = account.requireView().findViewById(R.id.accountRecyclerView);

            awaitMain(() -> texts(card).contains("Anna Muster") && items.getChildCount() == 2);
            assertTrue(texts(card).toString(), texts(card).containsAll(List.of("AM", "Anna Muster", "anna@example.org")));
            List<String> headlines = new ArrayList<>();
            for (int i = 0; i < items.getChildCount(); i++) {
                headlines.add(String.valueOf(((EosUiListItem) items.getChildAt(i)).getHeadlineText()));
            }
            assertEquals(List.of("Services", "Imprint"), headlines);
        } finally {
            stopMobileApi(server);
        }
    }

    /** A signed-out user's card leads to the host's login (its LOGIN destination), the account screen staying below it. */
    @Test
    public void theSignedOutCardOpensTheLogin() throws Exception {
        HttpServer server = startMobileApi(exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrary();
            AccountHostActivity host = openAccountHost(HostActivity.Destination.PROFILE_MENU);
            FragmentManager graph = host.getSupportFragmentManager().findFragmentByTag("ciboHosted").getChildFragmentManager();
            View card = awaitShown(graph, AccountFragment.class).requireView().findViewById(R.id.userCard);
            awaitMain(() -> texts(card).contains(host.getString(R.string.eos_mob_customer__account_user_card_headline_logged_out)));
            card.performClick();
            awaitMain(() -> shadowOf(host).peekNextStartedActivity() != null);

            Intent login = shadowOf(host).getNextStartedActivity();
            assertEquals(HostActivity.Destination.LOGIN.ordinal(), login.getIntExtra("fragmentId", -1));
            AccountHostActivity opened = Robolectric.buildActivity(AccountHostActivity.class, login).setup().get();
            assertNotNull("no login screen", awaitShown(opened.getSupportFragmentManager(), LoginFragment2.class));
            assertFalse("the account host closed", host.isFinishing());
        } finally {
            stopMobileApi(server);
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
