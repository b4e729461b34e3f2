package de.rendavia.mticket.services.log;

import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static de.rendavia.mticket.ShopServer.closeBackend;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.useShopBackend;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.core.LibraryInternal;
import app.core.LogMessage;
import app.core.LogMessageRepository;
import app.core.LogParameter;
import app.core.ServiceLocator;
import com.sun.net.httpserver.HttpsServer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The queued shop log messages are sent by the log worker to the shop's /log and dropped once it has taken them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogWorkerTest {

    private static final String PATH = "/index.php/mobileService/log";

    @Test
    public void sendsTheQueuedMessagesAndDropsThemWhenTheShopTakesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext(PATH, exchange -> {
            seen.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        AtomicBoolean initialized = ReflectionHelpers.getStaticField(LibraryInternal.class, "initialized");
        // The Application's start up to the licence check creates and registers the shop's component.
        startBehindTheLicenceCheck("{}");
        try {
            // Behind the licence check: the shop backend it would hand over, served on loopback.
            useShopBackend(server, "shop", "");
            // Run as WorkManager runs the worker that the network receiver schedules when the device comes online.
            LogWorker worker = new LogWorker(context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, Dispatchers.getDefault(),
                    new WorkManagerTaskExecutor(Runnable::run), null, null, null));
            // the log lines stored in the component's repository, the one the worker is given
            ServiceLocator.get(context).inject(worker);
            LogMessageRepository repository = worker.getLogMessageRepository();
            for (String code : new String[]{"E100", "E200"}) {
                LogMessage message = new LogMessage(code, "ticket " + code + " not stored", new LogParameter("purchase", "p-1"));
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.saveLogMessage(message, continuation));
            }
            // Behind the licence check: the shop library counts as started (its start reads the backends from the licence file).
            initialized.set(true);
            Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork(continuation));

            assertEquals(seen.toString(), ListenableWorker.Result.success(), result);
            assertEquals(1, seen.size());
            assertTrue(seen.get(0), seen.get(0).startsWith("POST {\"logs\":["));
            assertTrue(seen.get(0), seen.get(0).contains("E100") && seen.get(0).contains("E200") && seen.get(0).contains("p-1"));
            assertEquals(Collections.emptyList(), stored(repository));
        } finally {
            initialized.set(false);
            ServiceLocator.get(context).release();
            closeBackend();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }

    private static List<?> stored(LogMessageRepository repository) throws InterruptedException {
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.loadLogMessages(continuation));
    }
}
