package app.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.sun.net.httpserver.HttpServer;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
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
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("cibo.apiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            if (!WorkManager.isInitialized()) {
                WorkManager.initialize(app, new Configuration.Builder().build());
            }
            // Behind the licence check: the account library as XiXoAccessor.initialize sets it up.
            CiboInitializer library = new CiboInitializer();
            CiboInitializer.factory = context -> library;
            library.getState().setBackendConfig(new CiboBackendConfiguration("ssb", CiboEnvironment.STAGING));
            library.init(app);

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
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                @NonNull @Override @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(@NonNull Class<T> type) {
                    return (T) RegistrationViewModelProvider.newInstance(
                            (AccountManagementApi) component.profileApiProvider.get(),
                            component.loginManagerProvider.get(), anyPassword, component.inputValidatorProvider.get());
                }
            };
            ActivityController<AccountHostActivity> controller = Robolectric.buildActivity(AccountHostActivity.class,
                    HostActivity.Destination.REGISTRATION.createIntent(app));
            FragmentManager fragments = controller.get().getSupportFragmentManager();
            fragments.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                    if (f instanceof RegistrationFragment) {
                        new ViewModelProvider(f, factory).get(RegistrationViewModel.class);
                    }
                }
            }, false);
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
            RegistrationFragment form = (RegistrationFragment) fragments.findFragmentByTag("ciboHosted");
            RegistrationBinding binding = RegistrationBinding.bind(form.requireView());
            binding.emailInput.getEditText().setText("anna@example.org");
            binding.passwordInput.getEditText().setText("Geheim-2024!");
            binding.agreementSwitch.setChecked(true);
            binding.registerButton.performClick();

            RegistrationSuccessFragment success = null;
            long end = System.currentTimeMillis() + 20_000;
            while (success == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                for (Fragment f : fragments.getFragments()) {
                    if (f instanceof RegistrationSuccessFragment && f.getView() != null) {
                        success = (RegistrationSuccessFragment) f;
                    }
                }
            }
            assertEquals("POST {\"email\":\"anna@example.org\",\"password\":\"Geheim-2024!\"}", registration.get());
            assertNotNull("success screen not shown", success);
            assertTrue("form not hidden under the success screen", form.isHidden());
        } finally {
            System.clearProperty("cibo.apiBaseUrl");
            server.stop(0);
        }
    }
}
