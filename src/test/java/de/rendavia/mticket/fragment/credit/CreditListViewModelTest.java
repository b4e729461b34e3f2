package de.rendavia.mticket.fragment.credit;

import static de.rendavia.mticket.ShopServer.useBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.basecart.ReplaceCreditsDbTask;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.di.product.DaggerMainComponent;
import de.rendavia.mticket.model.credit.CreditInfo;
import de.rendavia.mticket.model.customer.CustomerCreditResponse;
import de.rendavia.mticket.model.login.Authorization;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.peer.credit.CreditPeer;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.request.customer.CustomerCreditRequest;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import eos.RequestResult;
import eos.RequestTask;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Customer credit (job 34): the credits a purchase answered with are stored by ReplaceCreditsDbTask
 * (as BaseCartFragment does); the credit list page's view model reads them back through
 * CreditRepositoryImpl and pairs each with its stored product and whether the shop's category tree
 * offers it. The customer credit screen asks the shop for the signed-in customer's credit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreditListViewModelTest {

    private static final String DAY = "{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"7\"}";
    private static final String TRIPS = "{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"8\"}";

    @Test
    public void listsTheStoredCreditsWithTheirProducts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Object before = ReflectionHelpers.getStaticField(BackendManager.class, "activeBackend");
        // Behind the licence check: the backend it would hand over.
        ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend",
                GsonUtils.getGson().fromJson("{\"identifier\":\"vvs\",\"timezone\":\"Europe/Berlin\"}", Backend.class));
        ProductPeer products = new ProductPeer(DatabaseProvider.getInstance(context));
        try {
            SharedPrefs.saveString(context, MobileShopPrefKey.CATEGORIES_TREE, "{\"categories\":[{\"category\":{\"identifier\":"
                    + "{\"id\":\"1\",\"type\":\"category\"},\"name\":\"Single tickets\"},\"items\":[{\"productIdentifier\":" + DAY + "}]}]}");
            products.save(GsonUtils.getGson().fromJson("{\"identifier\":" + DAY + ",\"ticket_name\":\"Day ticket\"}", BaseProduct.class));
            List<CreditInfo> credits = GsonUtils.getGson().fromJson("[{\"id\":11,\"product_identifier\":" + DAY
                    + ",\"name\":\"Day ticket credit\",\"description\":\"from a cancelled trip\",\"credit_text\":\"2 left\"},"
                    + "{\"id\":12,\"product_identifier\":" + TRIPS + ",\"name\":\"Trip credit\",\"credit_text\":\"1 left\"}]",
                    new TypeToken<List<CreditInfo>>() { }.getType());
            new ReplaceCreditsDbTask(context, credits).execute().get(10, TimeUnit.SECONDS);

            CreditListFragment fragment = new CreditListFragment();
            DaggerMainComponent.factory().create(context).inject(fragment);
            ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            CreditListViewModel viewModel = new ViewModelProvider(activity, fragment.viewModelFactoryProvider).get(CreditListViewModel.class);
            List<List<CreditListElement>> shown = new ArrayList<>();
            viewModel.getCreditList().observeForever(shown::add);
            // the view model checks the credits against the category nodes gathered before it maps them
            List<?> categories = ReflectionHelpers.getField(viewModel, "categoryList");
            long end = System.currentTimeMillis() + 10_000;
            while (categories.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            viewModel.loadCreditList();
            while (shown.isEmpty() && viewModel.getError().getValue() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }

            assertNull(viewModel.getError().getValue());
            List<CreditListElement> list = shown.get(0);
            assertEquals(2, list.size());
            assertEquals("2 left", list.get(0).getCreditInfo().getCreditText());
            assertEquals("Day ticket", list.get(0).getBaseProduct().getTicketName());
            assertTrue(list.get(0).getExistsInCategoryTree());
            assertEquals("Trip credit", list.get(1).getCreditInfo().getName());
            assertNull(list.get(1).getBaseProduct());
        } finally {
            new CreditPeer(context, DatabaseProvider.getInstance(context), "vvs").deleteAll(null, true);
            products.deleteAll();
            SharedPrefs.removeValue(context, MobileShopPrefKey.CATEGORIES_TREE);
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", before);
        }
    }

    @Test
    public void fetchesTheSignedInCustomersCredit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        AtomicReference<String> seen = new AtomicReference<>();
        server.createContext("/index.php/mobileService/customer/credit", exchange -> {
            seen.set(exchange.getRequestMethod() + " " + ShopServer.header(exchange, "Authorization"));
            ShopServer.sendSigned(exchange, "{\"layout_blocks\":[{\"headline\":\"Your credit\",\"hint_text\":\"12,50 EUR\"}]}");
        });
        server.start();
        Object before = ReflectionHelpers.getStaticField(BackendManager.class, "activeBackend");
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            useBackend(server, "vvs", "");
            // the session the login answer starts
            MobileShopSession.login(context, "anna@example.org", GsonUtils.getGson().fromJson("[{\"name\":\"customer\",\"type\":\"token\","
                    + "\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]",
                    new TypeToken<List<Authorization>>() { }.getType()), true);

            // CustomerCreditFragment.onStart's request
            AtomicReference<Object> outcome = new AtomicReference<>();
            new RequestTask<CustomerCreditResponse>(new RequestTask.RequestCallback<CustomerCreditResponse>() {
                @Override
                public void onAuthRequired() {
                    outcome.set("auth required");
                }

                @Override
                public void onRequestResult(RequestResult<CustomerCreditResponse> result) {
                    outcome.set(result);
                }
            }).execute(new CustomerCreditRequest(context), "CustomerCreditFragment");
            ShopServer.awaitAnswer(outcome);

            assertEquals("POST Bearer tok-1", seen.get());
            RequestResult<?> result = (RequestResult<?>) outcome.get();
            assertEquals(200, result.getResponse().getHttpResponseStatus().getStatusCode());
            assertEquals("Your credit", ((CustomerCreditResponse) result.getResult()).getLayoutBlocks().get(0).getHeadline());
        } finally {
            ReflectionHelpers.callStaticMethod(MobileShopSession.class, "deleteCredentials",
                    ReflectionHelpers.ClassParameter.from(Context.class, context));
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", before);
            server.stop(0);
        }
    }
}
