package app.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.AccountHostActivity;
import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiTextInput;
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
 * Reset a forgotten password (job 61): the login screen's link opens the reset screen with the typed
 * e-mail, which sends it to the mobile API's password/forgotten endpoint and shows the success screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordResetFragmentTest {

    @Test
    public void sendsTheResetRequestAndShowsTheSuccessScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<String> resetRequest = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            if ("/mobile-api-rest-impl/mobile/0.1.0/account/password/forgotten".equals(exchange.getRequestURI().getPath())) {
                resetRequest.set(exchange.getRequestMethod() + " "
                        + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                exchange.sendResponseHeaders(204, -1);
            } else {
                exchange.sendResponseHeaders(503, -1);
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

            AccountHostActivity loginActivity = Robolectric.buildActivity(AccountHostActivity.class,
                    HostActivity.Destination.LOGIN.createIntent(app)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            LoginFragment2 login = (LoginFragment2) loginActivity.getSupportFragmentManager().findFragmentByTag("ciboHosted");
            ((EosUiTextInput) login.requireView().findViewById(R.id.email)).getEditText().setText("anna@example.org");
            login.requireView().findViewById(R.id.passwordForgotten).performClick();
            Intent resetIntent = shadowOf(loginActivity).getNextStartedActivity();

            // The mobility customer screens take their view models from an injection the tree does
            // not hold: hand over the one the program's factory builds over the session's login manager.
            SessionRepository session = login.getViewModel().sessionRepository;
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                @NonNull @Override @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(@NonNull Class<T> type) {
                    return (T) new PasswordResetViewModelFactory(
                            () -> new PasswordResetUseCase(session, new DispatcherProvider())).get();
                }
            };
            ActivityController<AccountHostActivity> controller =
                    Robolectric.buildActivity(AccountHostActivity.class, resetIntent);
            FragmentManager fragments = controller.get().getSupportFragmentManager();
            fragments.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                    if (f instanceof PasswordResetFragment) {
                        new ViewModelProvider(f, factory).get(PasswordResetViewModel.class);
                    } else if (f instanceof PasswordResetSuccessFragment) {
                        new ViewModelProvider(f.requireActivity(), factory).get(PasswordResetViewModel.class);
                    }
                }
            }, false);
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
            PasswordResetFragment reset = (PasswordResetFragment) fragments.findFragmentByTag("ciboHosted");
            assertEquals("anna@example.org", reset.getBinding().emailInput.getEditText().getText().toString());
            reset.getBinding().resetButton.performClick();

            PasswordResetSuccessFragment success = null;
            long end = System.currentTimeMillis() + 20_000;
            while (success == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                for (Fragment f : fragments.getFragments()) {
                    if (f instanceof PasswordResetSuccessFragment && f.getView() != null) {
                        success = (PasswordResetSuccessFragment) f;
                    }
                }
            }
            assertEquals("POST {\"emailAddress\":\"anna@example.org\"}", resetRequest.get());
            assertNotNull("success screen not shown", success);
            assertEquals(app.getString(R.string.eos_mob_customer__passwordreset_success_close_button_backtologin),
                    ((TextView) success.requireView().findViewById(R.id.backToLoginButton)).getText().toString());
        } finally {
            System.clearProperty("cibo.apiBaseUrl");
            server.stop(0);
        }
    }
}
