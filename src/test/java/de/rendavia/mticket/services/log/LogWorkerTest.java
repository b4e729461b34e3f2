package de.rendavia.mticket.services.log;

import static de.rendavia.mticket.ShopServer.apiClient;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.core.ApiClient2;
import app.core.AppComponent;
import app.core.DatabaseProvider2;
import app.core.LibraryInternal;
import app.core.LogMessage;
import app.core.LogMessageRepository;
import app.core.LogParameter;
import app.core.RemoteLogRequestHandler;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.database.DatabaseModule;
import de.rendavia.mticket.database.MobileShopRoomDatabase;
import de.rendavia.mticket.di.core.ComponentLocator;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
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
        Map<?, ?> providers = ReflectionHelpers.getField(ComponentLocator.INSTANCE, "componentProviderMap");
        MobileShopRoomDatabase database = (MobileShopRoomDatabase) new DatabaseProvider2(new DatabaseModule(), () -> context).get();
        LogMessageRepository repository = new LogMessageRepository(database.getLogMessageDao());
        try {
            // The shop component's parts for the worker (its Dagger implementation is kept out), the client on loopback.
            ApiClient2 client = apiClient(server, tls);
            ComponentLocator.INSTANCE.setComponentProvider(AppComponent.class, c -> (AppComponent) Proxy.newProxyInstance(
                    AppComponent.class.getClassLoader(), new Class<?>[]{AppComponent.class}, (proxy, method, args) -> {
                        if (method.getName().equals("inject") && args[0] instanceof LogWorker) {
                            ((LogWorker) args[0]).setLogMessageRepository(repository);
                            ((LogWorker) args[0]).setLogRequestHandler(new RemoteLogRequestHandler(client));
                            return null;
                        }
                        throw new UnsupportedOperationException(method.toString());
                    }));
            for (String code : new String[]{"E100", "E200"}) {
                LogMessage message = new LogMessage(code, "ticket " + code + " not stored", new LogParameter("purchase", "p-1"));
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.saveLogMessage(message, continuation));
            }
            // Behind the licence check: the shop library counts as started (its start reads the backends from the licence file).
            initialized.set(true);
            // Run as WorkManager runs the worker that the network receiver schedules when the device comes online.
            LogWorker worker = new LogWorker(context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, Dispatchers.getDefault(),
                    new WorkManagerTaskExecutor(Runnable::run), null, null, null));
            Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork(continuation));

            assertEquals(seen.toString(), ListenableWorker.Result.success(), result);
            assertEquals(1, seen.size());
            assertTrue(seen.get(0), seen.get(0).startsWith("POST {\"logs\":["));
            assertTrue(seen.get(0), seen.get(0).contains("E100") && seen.get(0).contains("E200") && seen.get(0).contains("p-1"));
            assertEquals(Collections.emptyList(), stored(repository));
        } finally {
            initialized.set(false);
            providers.remove(AppComponent.class);
            database.close();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }

    private static List<?> stored(LogMessageRepository repository) throws InterruptedException {
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.loadLogMessages(continuation));
    }
}
