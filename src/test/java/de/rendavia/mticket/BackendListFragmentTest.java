/*
 * One Robolectric test runs a backend switch from start to finish against two local HTTPS shop
 * servers that share one TLS context. Each server answers the manifest, a resource list with one
 * text resource, and that resource's file, and records every request in its own list. After the
 * first backend's resource is synced, the test opens the backend list from the info screen, picks
 * the other backend and confirms. It then checks the current backend, the stored preference, the
 * dropped resources and singletons, and a sync against the second server. The static and
 * process-wide state the test changes is restored in finally.
 */
package de.rendavia.mticket;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static de.rendavia.mticket.ShopServer.closeBackend;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.useShopBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.core.BackendConfig;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.core.BackendListFragment;
import app.core.LibraryInternal;
import app.core.BackendRegistry;
import app.core.BackendSingletons;
import app.core.InfoOptionFragment;
import app.core.PreferenceKey;
import app.core.PreferencesHelper;
import app.core.ResourceRepositoryWrapper;
import app.core.ShowBackendListAction;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import de.rendavia.mticket.services.resources.ResourceWorker;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The backend switch, behind the licence check: the shop's info screen opened from TickeosActivity, the backend
 * list opened as its backend item opens it, another backend chosen and confirmed; the shop then works against that
 * backend's server, the first backend's resources dropped and the new backend's resources synced and stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendListFragmentTest {

    @Test
    public void aChosenBackendReplacesTheShopsServerAndItsResources() throws Exception {
        // The empty JSON is handed to PlannerStart's licence check start.
        startBehindTheLicenceCheck("{}");
        Context context = RuntimeEnvironment.getApplication();
        // WorkManager.initialize throws if WorkManager is already set up, for example by an
        // earlier test in the same process, so it runs only once.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        // One TLS context serves both servers and, through the default socket factory, the client
        // side, so the client accepts the loopback certificates.
        SSLContext tls = loopbackTls();
        List<String> seenA = new CopyOnWriteArrayList<>();
        List<String> seenB = new CopyOnWriteArrayList<>();
        HttpsServer serverA = shop(tls, "shop-logo", "logo of the first shop", seenA);
        HttpsServer serverB = shop(tls, "other-logo", "logo of the other shop", seenB);
        // The factory in place before the test is kept and put back in finally, because the
        // default is process-wide and would affect later tests.
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        ActivityController<TickeosActivity> controller = null;
        // The library's static initialized flag is read through reflection; its old value is kept
        // so the flag can be restored after it is forced to true.
        AtomicBoolean initialized = ReflectionHelpers.getStaticField(LibraryInternal.class, "initialized");
        boolean wasInitialized = initialized.get();
        try {
            // The other backend is registered before the first shop; the list later shows it at
            // position 0.
            BackendConfig other = useShopBackend(serverB, "other", "");
            ReflectionHelpers.setField(other, "displayName", "Other shop");
            ReflectionHelpers.setField(other, "backendType", "live");
            BackendConfig shop = useShopBackend(serverA, "shop", "");
            ReflectionHelpers.setField(shop, "displayName", "First shop");
            ReflectionHelpers.setField(shop, "backendType", "live");
            // The first shop is made the active backend before the activity starts, so the first
            // sync goes to server A.
            PreferencesHelper.putString(context, PreferenceKey.ACTIVE_BACKEND, "shop");

            LibraryIntentBuilder info = new LibraryIntentBuilder();
            info.setAction(TickeosLibrary.LibraryAction.SHOW_INFO_SCREEN);
            controller = Robolectric.buildActivity(TickeosActivity.class, info.buildIntent(context)).setup();
            // A copy of the controller for the await lambdas: controller is assigned inside try
            // and read in finally, so it is not effectively final and lambdas cannot capture it.
            ActivityController<TickeosActivity> host = controller;
            // Behind the licence check: the shop library counts as started for the workers (its start reads the backends from the licence file).
            initialized.set(true);
            // the resource sync the start's manifest sync starts stores the first shop's resources
            assertEquals(seenA.toString(), ListenableWorker.Result.success(), syncResources(context));
            assertEquals("logo of the first shop", resource(context, "shop-logo"));

            InfoOptionFragment infoScreen = (InfoOptionFragment) host.get().getSupportFragmentManager().findFragmentByTag("BaseOptionFragment");
            // Binding the backend item's action to the info screen opens the backend list as a tap
            // on that item would.
            new ShowBackendListAction().bindView(infoScreen);
            // Waits until the list is laid out with both backends as children.
            await(() -> backendItems(host.get()) != null && backendItems(host.get()).getChildCount() == 2);
            // A fresh singleton holder, so the later null check shows the switch itself dropped
            // it.
            BackendSingletons.instance = new BackendSingletons();
            // the backends in the order the licence check listed them: the other shop first
            ((ViewGroup) backendItems(host.get()).findViewHolderForAdapterPosition(0).itemView).getChildAt(1).performClick();
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // Both conditions are awaited together, because the backend switch and the removal of
            // the old resource finish at different times.
            await(() -> "other".equals(BackendRegistry.getCurrentBackend().getIdentifier()) && "none".equals(resource(context, "shop-logo")));
            assertEquals("other", BackendRegistry.getCurrentBackend().getIdentifier());
            assertEquals("other", PreferencesHelper.getString2(context, PreferenceKey.ACTIVE_BACKEND, null));
            assertEquals("the first shop's resources are dropped", "none", resource(context, "shop-logo"));
            assertNull("the first backend's singletons are dropped", BackendSingletons.instance);

            // the shop's client now asks the chosen backend's server, whose resources are stored
            assertEquals(seenB.toString(), ListenableWorker.Result.success(), syncResources(context));
            assertTrue(seenB.toString(), seenB.contains("POST /index.php/mobileService/resource_list"));
            assertEquals("logo of the other shop", resource(context, "other-logo"));
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            // closeBackend runs before the preference is removed and the flag restored.
            closeBackend();
            PreferencesHelper.remove(context, PreferenceKey.ACTIVE_BACKEND);
            initialized.set(wasInitialized);
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            serverA.stop(0);
            serverB.stop(0);
        }
    }

    /** The resource download as WorkManager runs it once the manifest sync has started it. */
    private static Object syncResources(Context context) throws InterruptedException {
        // Both executors are Runnable::run, so the worker's background and task work runs on the
        // calling thread. The three-argument callback answers with a future that is already
        // complete, so any update the worker reports finishes at once.
        ResourceWorker worker = new ResourceWorker(context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(Runnable::run), null, (c, id, data) -> {
                    SettableFuture<Void> done = SettableFuture.create();
                    done.set(null);
                    return done;
                }, null));
        // doWork is a suspending function; future runs it as a coroutine on the default dispatcher
        // and exposes it as a CompletableFuture the test can poll.
        CompletableFuture<Object> result = FutureKt.future(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, c) -> worker.doWork(c));
        await(result::isDone);
        // After the wait this is the worker's Result; "still running" would appear in the failed
        // assertion only if the future had not completed.
        return result.getNow("still running");
    }

    /** The backend list's items, null while the list is not shown. */
    private static RecyclerView backendItems(TickeosActivity activity) {
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag("BackendListFragment");
        // Null both when the list fragment is not attached and when its view is not yet created,
        // so the await conditions can poll safely.
        if (!(list instanceof BackendListFragment) || list.getView() == null) {
            return null;
        }
        RecyclerView items = list.getView().findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.backendListview);
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView create its item
        // views; without it the child count stays 0 and there are no view holders to click.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        return items;
    }

    /** The stored resource's content as the shop's resource lookup opens it, "none" when none is stored under that key. */
    private static String resource(Context context, String key) {
        AtomicReference<String> content = new AtomicReference<>();
        new ResourceRepositoryWrapper(context).openResourceByKeyAsync((identifier, stream) -> {
            try {
                // A null stream means nothing is stored under the key and gives "none"; a read
                // error gives the exception's text, so the value is never left null.
                content.set(stream == null ? "none" : new String(stream.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                content.set(e.toString());
            }
        }, key);
        try {
            await(() -> content.get() != null);
        } catch (InterruptedException e) {
            // Rethrown unchecked so resource can be called inside await conditions, as the wait
            // after the switch does.
            throw new IllegalStateException(e);
        }
        return content.get();
    }

    /** A shop backend's server: its resource list with one resource, and that resource's file. */
    private static HttpsServer shop(SSLContext tls, String key, String file, List<String> seen) throws Exception {
        HttpsServer server = loopbackServer(tls);
        byte[] bytes = file.getBytes(StandardCharsets.UTF_8);
        StringBuilder hash = new StringBuilder();
        // Each SHA-1 byte becomes two lowercase hex digits; %02x on a Byte formats a negative
        // value as unsigned, so (byte) -1 gives "ff" and 10 gives "0a", 40 characters in all.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
            hash.append(String.format("%02x", b));
        }
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Method and path only, for example "POST /index.php/mobileService/resource_list",
            // which is the form the assertions look for.
            seen.add(exchange.getRequestMethod() + " " + path);
            // The request body is read to the end before any answer is sent.
            exchange.getRequestBody().readAllBytes();
            if (path.equals("/index.php/mobileService/manifest")) {
                // A signed manifest whose fields are all null.
                sendSigned(exchange, "{\"product_hash\":null,\"anonymous_type\":null,\"resources\":null,\"htaccess_storage\":null,"
                        + "\"product_presets_hash\":null,\"tickeos_connect_servers\":null,\"messages_hash\":null}");
            } else if (path.equals("/index.php/mobileService/resource_list")) {
                // The file's hash serves as both hash and resource_hash, the size is its byte
                // count, and the URL points back to this server's own port under /files/key.
                sendSigned(exchange, "{\"resources\":[{\"identifier\":\"" + key + "\",\"hash\":\"" + hash + "\",\"mime_type\":\"text/plain\","
                        + "\"size\":" + bytes.length + ",\"url\":\"https://127.0.0.1:" + server.getAddress().getPort() + "/files/" + key + "\","
                        + "\"resource_hash\":\"" + hash + "\"}],\"hash\":\"" + hash + "\"}");
            } else if (path.equals("/files/" + key)) {
                // The file itself is sent unsigned, with its exact length.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            } else {
                // Any other path gets a 404; a length of -1 means no response body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        // The server starts only after its handler is in place, so no request is missed.
        server.start();
        return server;
    }
}
