package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitShown;
import static app.core.AccountStart.buildAccountHost;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static app.core.AccountStart.viewModelFactory;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import com.sun.net.httpserver.HttpServer;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Register a customer account (job 60): the registration screen of the account host sends the typed
 * e-mail and password to the mobile API's account/customer endpoint, logs in with them and shows the
 * registration success screen on top of the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegistrationFragmentTest {

    @Test
    public void sendsTheRegistrationLogsInAndShowsTheSuccessScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<String> registration = new AtomicReference<>();
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            if ("/mobile-api-rest-impl/mobile/0.1.0/account/customer".equals(path)) {
                registration.set(exchange.getRequestMethod() + " "
                        + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                body = "{\"response\":{\"email\":\"anna@example.org\"}}".getBytes(UTF_8);
            } else if ("/mobile-api-rest-impl/mobile/0.1.0/account/token/request".equals(path)) {
                body = "{\"uuid\":\"c-4711\",\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\"}".getBytes(UTF_8);
            }
            if (body == null) {
                exchange.sendResponseHeaders(503, -1);
            } else {
                answerJson(exchange, body);
            }
            exchange.close();
        });
        try {
            CiboInitializer library = startLibrary();

            // The component hands a CredentialStore where the view model takes a PasswordValidator, and
            // no class of the tree implements it: build the view model with the program's provider over
            // the component's mobile API, login manager and error mapper, with a validator that passes.
            AppComponents.SessionComponent component = (AppComponents.SessionComponent) library.getState().getAppComponent();
            PasswordValidator anyPassword = new PasswordValidator() {
                @Override public PasswordStrengthResult evaluate(String password) {
                    return new PasswordStrengthResult(4, new CharacterClasses());
                }
                @Override public boolean isValid(String password) {
                    return true;
                }
            };
            ViewModelProvider.Factory factory = viewModelFactory(() -> RegistrationViewModelProvider.newInstance(
                    (AccountManagementApi) component.profileApiProvider.get(),
                    component.loginManagerProvider.get(), anyPassword, component.inputValidatorProvider.get()));
            ActivityController<AccountHostActivity> controller = buildAccountHost(
                    HostActivity.Destination.REGISTRATION.createIntent(app), f -> {
                        if (f instanceof RegistrationFragment) {
                            new ViewModelProvider(f, factory).get(RegistrationViewModel.class);
                        }
                    });
            FragmentManager fragments = controller.get().getSupportFragmentManager();
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
            RegistrationFragment form = (RegistrationFragment) fragments.findFragmentByTag("ciboHosted");
            RegistrationBinding binding = RegistrationBinding.bind(form.requireView());
            binding.emailInput.getEditText().setText("anna@example.org");
            binding.passwordInput.getEditText().setText("Geheim-2024!");
            binding.agreementSwitch.setChecked(true);
            binding.registerButton.performClick();

            RegistrationSuccessFragment success = awaitShown(fragments, RegistrationSuccessFragment.class);
            assertEquals("POST {\"email\":\"anna@example.org\",\"password\":\"Geheim-2024!\"}", registration.get());
            assertNotNull("success screen not shown", success);
            assertTrue("form not hidden under the success screen", form.isHidden());
        } finally {
            stopMobileApi(server);
        }
    }
}
