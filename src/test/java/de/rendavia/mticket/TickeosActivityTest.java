package de.rendavia.mticket;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static de.rendavia.mticket.ShopServer.closeBackend;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.useShopBackend;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.core.DashboardFragment2;
import app.core.FeatureRegistry;
import app.core.ServiceLocator;
import app.core.Tab;
import com.sun.net.httpserver.HttpsServer;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The shop's host, opened behind the licence check from the planner's shop tab, on its dashboard, with the program's own component. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TickeosActivityTest {

    @Test
    public void opensOnItsDashboardFromThePlannersShopTab() throws Exception {
        startBehindTheLicenceCheck("{}");
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        ActivityController<TickeosActivity> controller = null;
        try {
            useShopBackend(server, "shop", "\"mobileShop.Dashboard\"");
            Intent intent = ((Tab.IntentTab) FeatureRegistry.featuresByKey.get("mticket")).createIntent(null);

            controller = Robolectric.buildActivity(TickeosActivity.class, intent).setup();
            TickeosActivity activity = controller.get();
            await(() -> activity.getSupportFragmentManager().findFragmentByTag("DashboardFragment") != null);

            Fragment dashboard = activity.getSupportFragmentManager().findFragmentByTag("DashboardFragment");
            assertTrue(String.valueOf(dashboard), dashboard instanceof DashboardFragment2 && dashboard.isResumed());
            assertSame(ServiceLocator.get(activity).getMobileShopSession(), ((DashboardFragment2) dashboard).ticketsHost);
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            closeBackend();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }
}
