/*
 * Tests ManifestSyncWorker against an HTTPS server on the local machine that answers a manifest
 * with every field null, plus a customer storages route where a test needs one. With a stored
 * login token, the worker posts the manifest, then fetches the storages with the Bearer header and
 * a valid client signature, and keeps the returned storage locally. A favourite saved only on the
 * device is uploaded with PUT; the shop fails the first upload with 500, and the item is sent
 * again on the next run. A favourite with a shop product action is removed by a sync while one
 * with an external product stays. Tests that store a login log it out and clear the sync
 * timestamps in finally.
 */
package de.rendavia.mticket.services.sync.manifest;

import static de.rendavia.mticket.ShopServer.authorized;
import static de.rendavia.mticket.ShopServer.clientSignature;
import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.header;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.storedLogin;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.core.ActionResult;
import app.core.BaseFavorite;
import app.core.CartProductAction;
import app.core.MobileShopSession;
import app.core.PreferenceKey;
import app.core.ServiceLocator;
import app.core.Storage;
import app.core.StorageEntry;
import app.core.TicketAction2;
import app.core.TicketCartProductAction;
import com.google.common.util.concurrent.ListenableFuture;
import com.sun.net.httpserver.HttpsServer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import javax.net.ssl.SSLContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The manifest sync's last step: the logged-in customer's storages asked from the shop, signed, with the login's credentials, and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestSyncWorkerTest {

    /**
     * Both server routes are registered under this prefix.
     */
    private static final String ROUTE = "/index.php/mobileService/";

    /** The progress the worker reports, taken as WorkManager takes it. */
    private static ListenableFuture<Void> progress(Context context, UUID id, Data data) {
        // Completed before it is returned, so any wait on the reported progress returns at once.
        SettableFuture<Void> taken = SettableFuture.create();
        taken.set(null);
        return taken;
    }

    /** The manifest the loopback shop answers: nothing new to download. */
    private static final String EMPTY_MANIFEST = "{\"product_hash\":null,\"anonymous_type\":null,\"resources\":null,\"htaccess_storage\":null,"
            + "\"product_presets_hash\":null,\"tickeos_connect_servers\":null,\"messages_hash\":null}";

    /** The sync as WorkManager runs the one the library enqueues. */
    private static ManifestSyncWorker worker(Context context) {
        // Runnable::run serves as background executor and task executor, so the worker's work runs
        // on the calling thread; progress goes to `progress`, and the worker factory and
        // foreground updater are null.
        return new ManifestSyncWorker(context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(Runnable::run), null, ManifestSyncWorkerTest::progress, null));
    }

    @Test
    public void syncsTheCustomersStorageWithTheLoginsAuthorization() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        // Records the Authorization header the manifest request carries, to show it uses the
        // login's token.
        server.createContext(ROUTE + "manifest", exchange -> {
            seen.add(exchange.getRequestMethod() + " manifest " + header(exchange, "Authorization"));
            sendSigned(exchange, EMPTY_MANIFEST);
        });
        server.createContext(ROUTE + "customer/storages", exchange -> {
            // The expected signature is computed over an empty body and the request path, matching
            // a GET without payload.
            boolean signed = clientSignature(exchange, "", exchange.getRequestURI().getPath()).equals(header(exchange, "X-Api-Signature"));
            seen.add(exchange.getRequestMethod() + " storages " + header(exchange, "Authorization") + (signed ? " signed" : " unsigned"));
            // The storage is answered only when the Authorization header matches the stored token
            // "tok-1".
            if (authorized(exchange, "Bearer tok-1")) {
                sendSigned(exchange, "{\"storages\":[{\"name\":\"favorites\",\"values\":[{\"key\":\"home\",\"value\":\"Stuttgart Hbf\","
                        + "\"updatedAt\":\"2026-12-01T10:00:00+01:00\"}]}]}");
            }
        });
        server.start();
        MobileShopSession session = null;
        try {
            useShopServer(server, tls, "\"mobileShop.NativeLogin\"");
            // the customer logged in earlier, its backend asking for dynamic content
            session = storedLogin("[{\"name\":\"customer\",\"type\":\"token\","
                    + "\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]");
            session.setDynamicContentRequired(true);
            // run as WorkManager runs the sync that the library enqueues; the worker takes its parts from the shop's component
            ManifestSyncWorker worker = worker(context);
            // doWork is a suspend function; runBlocking drives it to its result on this thread.
            Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork(continuation));

            // The recorded requests are the failure message, so a wrong result shows what the
            // server saw.
            assertEquals(seen.toString(), ListenableWorker.Result.success(), result);
            // The manifest comes first, then the storages are fetched with a GET that carries the
            // token and a valid signature.
            assertEquals(List.of("POST manifest Bearer tok-1", "GET storages Bearer tok-1 signed"), seen);
            Storage stored = (Storage) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    worker.getCustomerStorageRepository().get("favorites", continuation));
            assertEquals("Stuttgart Hbf", stored.findStorageItem("home").getValue());
            // Cleared so the stored favourite does not carry over into other tests.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.getCustomerStorageRepository().clearStorage(continuation));
        } finally {
            if (session != null) {
                session.logout();
                // Removing the last manifest sync time keeps it from carrying over into later
                // tests that also sync.
                session.getSharedPreferences().remove2(PreferenceKey.LAST_MANIFEST_SYNC);
            }
            closeHost(null, server);
        }
    }

    @Test
    public void aFavoriteTheShopRejectedIsSentAgainAtTheNextSync() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        server.createContext(ROUTE + "manifest", exchange -> sendSigned(exchange, EMPTY_MANIFEST));
        // the shop holds no storage yet and fails the first upload
        server.createContext(ROUTE + "customer/storages", exchange -> {
            // The body is read before replying, whether or not it is used.
            exchange.getRequestBody().readAllBytes();
            // Records the method and the path after the storages route, e.g.
            // ".../customer/storages/favorites/keys/home" becomes "PUT /favorites/keys/home" and
            // the bare route "GET ".
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring((ROUTE + "customer/storages").length()));
            // The second request is the first upload, after the first run's GET; only that one
            // gets a 500.
            if (seen.size() == 2) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            } else {
                sendSigned(exchange, "{\"storages\":[]}");
            }
        });
        server.start();
        MobileShopSession session = null;
        try {
            useShopServer(server, tls, "\"mobileShop.NativeLogin\"");
            session = storedLogin("[{\"name\":\"customer\",\"type\":\"token\","
                    + "\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]");
            session.setDynamicContentRequired(true);
            ManifestSyncWorker worker = worker(context);
            // Injected here before the repositories are used; the first test calls doWork without
            // it.
            ServiceLocator.get(context).inject(worker);
            // a favourite the customer saved on this device before any sync
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.getCustomerStorageRepository()
                    .saveItemLocal("favorites", new StorageEntry("home", "Stuttgart Hbf", 0L), continuation));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork(continuation));
            // The second run must upload the item again, since the first upload failed.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork(continuation));

            // Each run does one GET and one PUT; the repeated PUT shows the failed item was kept
            // for the next sync.
            assertEquals(List.of("GET ", "PUT /favorites/keys/home", "GET ", "PUT /favorites/keys/home"), seen);
            Storage stored = (Storage) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    worker.getCustomerStorageRepository().get("favorites", continuation));
            // The favourite is still held locally after the failed upload and the retry.
            assertEquals("Stuttgart Hbf", stored.findStorageItem("home").getValue());
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.getCustomerStorageRepository().clearStorage(continuation));
        } finally {
            if (session != null) {
                session.logout();
                session.getSharedPreferences().remove2(PreferenceKey.LAST_MANIFEST_SYNC);
                // This test also synced customer storage, so that timestamp is cleared as well.
                session.getSharedPreferences().remove2(PreferenceKey.LAST_CUSTOMER_STORAGE_SYNC);
            }
            closeHost(null, server);
        }
    }

    @Test
    public void dropsTheFavoritesOfProductsNoLongerSoldAndKeepsTheExternalOnes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        // Only the manifest route exists here; the test expects no storage requests.
        server.createContext(ROUTE + "manifest", exchange -> sendSigned(exchange, EMPTY_MANIFEST));
        server.start();
        try {
            useShopServer(server, tls, "");
            ManifestSyncWorker worker = worker(context);
            ServiceLocator.get(context).inject(worker);
            // a favourite of a shop product the shop no longer lists, and one of an external product
            TicketCartProductAction shopAction = new TicketCartProductAction();
            shopAction.setAction("PRODUCT_TICKEOS_CREATE_FAVORITE");
            for (BaseFavorite favorite : List.of(favorite("Day ticket", new ActionResult("TICKeos", "tickeos", "7"), shopAction),
                    favorite("Partner ticket", new ActionResult("external", "partner", "p-1"), CartProductAction.createFavorite(null, null)))) {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.getFavoriteRepository().insert(favorite, continuation));
            }

            Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork(continuation));

            assertEquals(ListenableWorker.Result.success(), result);
            List<String> names = new ArrayList<>();
            // The favourites are read back after the sync, and only their names are kept for
            // comparison.
            for (Object favorite : (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    worker.getFavoriteRepository().getAll(continuation))) {
                names.add(((BaseFavorite) favorite).getFavoriteName());
            }
            // Only the external favourite is left; the shop product's favourite was removed by the
            // sync.
            assertEquals(List.of("Partner ticket"), names);
        } finally {
            closeHost(null, server);
        }
    }

    /**
     * Builds a favourite from a display name, the product it points to and the action that created
     * it.
     */
    private static BaseFavorite favorite(String name, ActionResult product, TicketAction2 action) {
        BaseFavorite favorite = new BaseFavorite();
        favorite.setFavoriteName(name);
        favorite.setProductIdentifier(product);
        favorite.setTicketAction(action);
        return favorite;
    }
}
