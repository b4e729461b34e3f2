package de.rendavia.mticket;

import static app.core.PlannerStart.await;
import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.openHost;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.concurrent.CompletableFuture;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.core.DashboardFragment2;
import app.core.MessageActionDto;
import app.core.PreferenceKey;
import app.core.ServiceLocator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.model.manifest.Message;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLContext;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The shop's messages from the shop's host, behind the licence check: the host's start syncs the manifest, whose new
 * messages hash has the messages fetched (the static file first, then the signed POST) and stored; the dashboard shows
 * the inline one, its close button hides it, and it stays hidden when the dashboard opens again in this session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagesCheckerTest {

    private static final String ROUTE = "/index.php/mobileService/";
    private static final String MESSAGES = "{\"items\":["
            + "{\"id\":\"m1\",\"type\":\"inline_dashboard\",\"interval\":\"daily\",\"title\":\"Strike\",\"content\":\"No trams\","
            + "\"actions\":[{\"type\":\"cancel\",\"title\":\"Close\",\"link\":\"\"}]},"
            + "{\"id\":\"m2\",\"type\":\"inline_cart\",\"interval\":\"once\",\"title\":\"New tariff\",\"content\":\"\"}]}";

    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());

    @Test
    public void showsTheFetchedInlineMessageOnTheDashboardUntilItIsClosed() throws Exception {
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        server.createContext("/", this::answer);
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            useShopServer(server, tls, "\"mobileShop.Dashboard\"");
            controller = openHost(new LibraryIntentBuilder());
            TickeosActivity activity = controller.get();
            // the manifest sync the host's start enqueued, run as WorkManager runs it
            List<WorkInfo> enqueued = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(ManifestSyncWorker.class.getName()).get();
            assertEquals(1, enqueued.size());
            assertEquals(ListenableWorker.Result.success(), syncManifest(activity));
            await(() -> activity.findViewById(R.id.message_inline) != null && activity.findViewById(R.id.message_inline).isShown());
            View inline = activity.findViewById(R.id.message_inline);

            // The static file can't be read without its key, so the messages are asked for again by POST.
            assertEquals(seen.toString(), 4, seen.size());
            assertEquals("POST /index.php/mobileService/manifest", seen.get(1));
            assertTrue(seen.toString(), seen.get(2).startsWith("GET /uploads/mobile/"));
            assertEquals("POST /index.php/mobileService/messages", seen.get(3));
            assertEquals("Strike", ((TextView) inline.findViewById(R.id.message_inline_headline)).getText().toString());

            // closed: hidden, its closing stored, and not shown again when the dashboard opens again in this session
            inline.findViewById(R.id.message_inline_button_cancel).performClick();
            assertEquals(View.GONE, inline.getVisibility());
            await(() -> "[m2]".equals(offered(activity)));
            assertEquals("[m2]", offered(activity));
            controller.pause().stop().destroy();
            controller = openHost(new LibraryIntentBuilder());
            TickeosActivity again = controller.get();
            await(() -> offered(again) != null);
            assertEquals("[m2]", offered(again));
            assertEquals(View.GONE, again.findViewById(R.id.message_inline).getVisibility());
        } finally {
            ServiceLocator.get(RuntimeEnvironment.getApplication()).getSharedPreferences().edit()
                    .remove(PreferenceKey.MESSAGES_HASH.key).remove(PreferenceKey.LAST_MANIFEST_SYNC.key).commit();
            closeHost(controller, server);
        }
    }

    /** A message action without a link, as the messages' serializer writes it, reads back. */
    @Test
    public void anActionWithoutALinkReadsBack() {
        MessageActionDto action = new MessageActionDto(7, "cancel", "Close", null);
        String json = Json.Default.encodeToString(MessageActionDto.Serializer.INSTANCE, action);
        assertEquals(action, Json.Default.decodeFromString(MessageActionDto.Serializer.INSTANCE, json));
    }

    /** The manifest sync as WorkManager runs it (here it leaves the enqueued work waiting). */
    private static Object syncManifest(Context context) throws InterruptedException {
        ManifestSyncWorker worker = new ManifestSyncWorker(context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(Runnable::run), null, (c, id, data) -> {
                    SettableFuture<Void> done = SettableFuture.create();
                    done.set(null);
                    return done;
                }, null));
        CompletableFuture<Object> result = FutureKt.future(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, c) -> worker.doWork(c));
        await(result::isDone);
        return result.getNow("still running");
    }

    /** The ids of the stored messages the dashboard offers in this session (its observer drops those closed in it), null before they came. */
    private static String offered(TickeosActivity activity) {
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentByTag("DashboardFragment");
        List<Message> offered = dashboard == null ? null : ((DashboardFragment2) dashboard).viewModel.getMessages().getValue();
        return offered == null ? null : offered.stream().map(Message::getId).collect(Collectors.toList()).toString();
    }

    /** The shop's side: a manifest with a new messages hash, the static file encrypted (unreadable here), the signed messages by POST. */
    private void answer(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        seen.add(exchange.getRequestMethod() + " " + path);
        if (path.equals(ROUTE + "manifest")) {
            sendSigned(exchange, "{\"product_hash\":null,\"anonymous_type\":null,\"resources\":null,\"htaccess_storage\":null,"
                    + "\"product_presets_hash\":null,\"tickeos_connect_servers\":null,\"messages_hash\":\"h1\"}");
        } else if (path.equals(ROUTE + "messages")) {
            sendSigned(exchange, MESSAGES);
        } else {
            byte[] encrypted = "\u0001\u0002encrypted".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, encrypted.length);
            exchange.getResponseBody().write(encrypted);
            exchange.close();
        }
    }
}
