/*
 * Tests the log upload path: messages reported to LogSink are stored, then sent to the shop's log
 * path in one POST once the log worker runs, and removed from storage afterwards. The server
 * handler records method and body and replies 200 with no body. The order matters: the host
 * activity is opened, both messages are stored and awaited, a connectivity broadcast is sent and
 * the main looper drained, and then the worker is started by class name. The test waits until the
 * server has a request and the store is empty before asserting.
 */
package de.rendavia.mticket.services.log;

import static app.core.PlannerStart.await;
import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.openHost;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import app.core.LogMessage;
import app.core.LogParameter;
import app.core.LogSink;
import app.core.ScheduledWork;
import app.core.SessionDataSource;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The queued shop log messages sent to the shop's /log by the log worker the shop's host schedules when the device comes online. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogWorkerTest {

    /**
     * The server context is registered on this path, so only requests to it are recorded.
     */
    private static final String PATH = "/index.php/mobileService/log";

    @Test
    public void sendsTheQueuedMessagesWhenTheDeviceComesOnline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext(PATH, exchange -> {
            seen.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            useShopServer(server, tls, "");
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setTabEnterAction(TickeosLibrary.LibraryAction.ENTER_TAB);
            // The host is opened before anything is reported; the controller is kept for closeHost
            // in finally.
            controller = openHost(builder);
            // the program queues its log lines, e.g. a ticket it could not show
            LogSink sink = new LogSink(context);
            SessionDataSource repository = sink.getLogMessageRepository();
            for (String code : new String[]{"E100", "E200"}) {
                sink.report(new LogMessage(code, "ticket " + code + " not stored", new LogParameter("purchase", "p-1")));
            }
            // Waits until both messages are in the store, so the upload that follows has both to
            // send.
            await(() -> stored(repository).size() == 2);

            // the device comes online: the host's network receiver schedules the worker, which the job scheduler starts
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Runs the main-thread work queued by the broadcast, so receivers have handled it
            // before the worker starts.
            shadowOf(Looper.getMainLooper()).idle();
            ScheduledWork.start(context, LogWorker.class.getName());
            // Waits on both conditions, because a seen request alone could be observed before the
            // sent messages are deleted.
            await(() -> !seen.isEmpty() && stored(repository).isEmpty());

            // One request for two messages shows they are sent together as a batch in a "logs"
            // array.
            assertEquals(1, seen.size());
            assertTrue(seen.get(0), seen.get(0).startsWith("POST {\"logs\":["));
            assertTrue(seen.get(0), seen.get(0).contains("E100") && seen.get(0).contains("E200") && seen.get(0).contains("p-1"));
            assertEquals(Collections.emptyList(), stored(repository));
        } finally {
            // The controller may still be null if opening the host failed; closeHost also gets the
            // server to stop.
            closeHost(controller, server);
        }
    }

    /**
     * Calls the suspending loadLogMessages from Java by blocking on it with runBlocking; its
     * InterruptedException is rethrown unchecked so `stored` can be used inside await conditions.
     */
    private static List<?> stored(SessionDataSource repository) {
        try {
            return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.loadLogMessages(continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
