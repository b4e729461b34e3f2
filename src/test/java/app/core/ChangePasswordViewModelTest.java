package app.core;

import static app.core.AccountStart.accountViewModel;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.openAccountHost;
import static app.core.AccountStart.startLibrarySignedIn;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Change the password (job 65): the change-password screen's view model, as the customer component
 * builds it in the account host (the CREDENTIALS screen scopes it to the navigation graph), rates the
 * typed password by the tenant's rules, refuses a weak one without asking the server and sends a
 * strong one with the current password to the mobile API.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangePasswordViewModelTest {

    @Test
    public void ratesRefusesAWeakPasswordAndSendsAStrongOne() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startMobileApi(exchange -> {
            if ("/mobile-api-rest-impl/mobile/0.1.0/account/customer/c-4711/password".equals(exchange.getRequestURI().getPath())) {
                requests.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                exchange.sendResponseHeaders(204, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        try {
            startBehindTheLicenceCheckWith(resource("config", "{}"));
            startLibrarySignedIn();
            AccountHostActivity host = openAccountHost(HostActivity.Destination.ACCOUNT);
            ChangePasswordViewModel model = accountViewModel(host, ChangePasswordViewModel.class);

            model.getPasswordInput().setValue("geheim");
            awaitMain(() -> model.getPasswordStrength().getValue().getStrength() == 1);
            assertEquals(new PasswordStrength(1, 4, List.of(new PasswordPredicate.PasswordPredicateSimple(
                    new ResourceText(R.string.eos_cibo__error_password_requirements_message)))), model.getPasswordStrength().getValue());
            model.changePassword("Alt-2023!abc", "geheim");
            awaitMain(() -> model.getNewPasswordError().getValue() != null);
            assertNotNull("weak password taken", model.getNewPasswordError().getValue());
            assertEquals(List.of(), requests);

            model.getNewPasswordError().setValue(null);
            model.changePassword("Alt-2023!abc", "Geheim-2024!");
            awaitMain(() -> model.getEventFlow().getReplayCache().size() == 1);
            assertEquals(List.of("PUT {\"authUID\":\"c-4711\",\"oldPassword\":\"Alt-2023!abc\",\"newPassword\":\"Geheim-2024!\"}"), requests);
            assertEquals(ChangePasswordViewModel.ChangePasswordResult.Completed.INSTANCE,
                    model.getEventFlow().getReplayCache().get(0).getContentIfNotHandled());
            assertNull(model.getNewPasswordError().getValue());
        } finally {
            stopMobileApi(server);
        }
    }
}
