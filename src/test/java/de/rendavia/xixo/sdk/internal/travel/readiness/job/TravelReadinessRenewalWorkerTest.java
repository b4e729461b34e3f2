/*
 * Walks the library's travel-readiness cycle against a loopback mobile API and a loopback NTP
 * socket. Every request is recorded as "METHOD path" for assertions and failure messages. Begin
 * and renew answer one travel permission, configuration, beacon and geofence requests answer
 * minimal JSON, stop areas answer 304, end and sensor uploads 200, and all others 404. The steps
 * must run in order, since each relies on the state the last one left. The test clears queued work
 * and the cached component, starts the library and waits for StoppedState, then runs the
 * inactivity worker and expects DEACTIVATED and an end request. Next it activates with an empty
 * tariff and expects STOPPED and a begin request. Last it runs the renewal worker and expects
 * another begin and a renewal count of 1.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.job;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.startLibraryActivated;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.startNtp;
import static app.core.AccountStart.stopMobileApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import app.core.CheckOutStateContext;
import app.core.CompletionListener;
import app.core.ComponentProvider5;
import app.core.SdkHolder;
import app.core.ServiceFacade;
import app.core.StateType;
import app.core.StoppedState;
import app.core.TariffSelection;
import app.core.TicketComponentHolder;
import com.sun.net.httpserver.HttpServer;
import de.rendavia.xixo.sdk.internal.travel.inactivity.InactivityDeactivationWorker;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Travel readiness: the library started in standby is deactivated by the inactivity job (the
 * readiness ended at the check-in API), activated again for a tariff (time synchronized, readiness begun,
 * the answered travel permission kept, standby again), and the renewal job begins the readiness anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TravelReadinessRenewalWorkerTest {

    @Test
    public void deactivatesForInactivityActivatesAgainAndRenews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Copy-on-write because the server's threads append while the test thread reads and clears
        // the list.
        List<String> paths = new CopyOnWriteArrayList<>();
        // Cut to whole seconds, so Instant.toString gives no fractional part for validUntil.
        // validFrom, taken below, keeps its fraction.
        Instant until = Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS);
        HttpServer server = startMobileApi(exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(exchange.getRequestMethod() + " " + path);
            // One answer serves both begin and renew, so activation and renewal get the same
            // permission.
            if (path.endsWith("/readyness/begin") || path.endsWith("/readyness/renew")) {
                // The permission runs from 60 s before this request to one day after the test
                // began, so it is current throughout the test.
                answerJson(exchange, ("{\"data\":{\"deviceStates\":[],\"permissions\":[{\"userId\":\"c-4711\",\"firstName\":\"Anna\","
                        + "\"lastName\":\"Berg\",\"dateOfBirth\":\"1990-01-02\",\"qrCode\":\"QR\",\"securityElement\":\"SE\","
                        + "\"validFrom\":\"" + Instant.now().minusSeconds(60) + "\",\"validUntil\":\"" + until + "\",\"ticketId\":\"T-1\","
                        + "\"conductorInformation\":\"ci\",\"productDescription\":\"Tagesticket\",\"travelClass\":\"SECOND\",\"tariffSelection\":null,\"ticketDetail\":null}]}}")
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/clientconfiguration/parameter")) {
                answerJson(exchange, "{\"name\":\"ssb\",\"source\":{}}".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/fielddevices/beacons")) {
                answerJson(exchange, "{\"data\":{\"vehicles\":[],\"stations\":[]}}".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/clientconfiguration/geofence")) {
                answerJson(exchange, "{\"coordinates\":[]}".getBytes(StandardCharsets.UTF_8));
            } else {
                // the stop areas unchanged; the readiness ended; sensor data and logs taken
                exchange.sendResponseHeaders(path.endsWith("/stopAreas") ? 304
                        : path.endsWith("/readyness/end") || path.contains("/v1/sensor/") ? 200 : 404, -1);
            }
            // Each exchange is closed here once, after whichever branch answered it.
            exchange.close();
        });
        DatagramSocket ntp = startNtp();
        try {
            // no job queued by an earlier test in this JVM runs against this library's state
            if (WorkManager.isInitialized()) {
                // Blocks until the cancellation has gone through, so no cancelled job can still
                // start once the library is up.
                WorkManager.getInstance(app).cancelAllWork().getResult().get();
            }
            // the network time as a new process has it: an earlier test's sync, begun with no NTP server answering, is not awaited
            TicketComponentHolder.instance = null;
            startLibraryActivated();
            // The cast exposes the state holder and preferences provider read below. It throws if
            // the SDK is built from another component.
            ComponentProvider5.AppComponent sdk = (ComponentProvider5.AppComponent) SdkHolder.getSdk();
            ServiceFacade service = sdk.getServiceFacade();
            // standby reached: until its start-up has run, the library reports the stored STOPPED as well
            CheckOutStateContext machine = (CheckOutStateContext) sdk.stateContextHolder.get();
            // Waits for the state object itself, because, as noted above, getStatus alone reports
            // STOPPED before standby is actually reached.
            awaitMain(() -> machine.currentState() instanceof StoppedState);
            assertEquals(StateType.STOPPED, service.getStatus());

            // the inactivity job, as WorkManager runs it
            InactivityDeactivationWorker inactivity = new InactivityDeactivationWorker(app, parameters());
            // doWork is a suspend function. FutureKt.future runs it on the Default dispatcher,
            // passes the continuation c, and exposes its result as a CompletableFuture that Java
            // can poll.
            CompletableFuture<Object> result = FutureKt.future(GlobalScope.INSTANCE, Dispatchers.getDefault(),
                    CoroutineStart.DEFAULT, (scope, c) -> inactivity.doWork(c));
            // The worker runs off the main thread while awaitMain polls here.
            awaitMain(result::isDone);
            // The recorded paths are the failure message, so a failing run shows which requests
            // were made.
            assertEquals(paths.toString(), ListenableWorker.Result.success(), result.getNow(null));
            assertEquals(StateType.DEACTIVATED, service.getStatus());
            assertTrue(paths.toString(), paths.contains("POST /v1/travellingusers/readyness/end"));

            // activation for a tariff
            CompletableFuture<String> activated = new CompletableFuture<>();
            // The callback turns success into "activated" and an error into its text, so one
            // string comparison covers both outcomes.
            service.updateModel(new TariffSelection(Collections.emptyMap()), callback(activated));
            awaitMain(activated::isDone);
            // "no answer" is returned only if the future were still open. awaitMain has already
            // waited for it to finish.
            assertEquals(paths.toString(), "activated", activated.getNow("no answer"));
            assertEquals(StateType.STOPPED, service.getStatus());
            assertTrue(paths.toString(), paths.contains("POST /v1/travellingusers/readyness/begin"));

            // the renewal job
            paths.clear();
            TravelReadinessRenewalWorker renewal = new TravelReadinessRenewalWorker(app, parameters());
            CompletableFuture<Object> renewed = FutureKt.future(GlobalScope.INSTANCE, Dispatchers.getDefault(),
                    CoroutineStart.DEFAULT, (scope, c) -> renewal.doWork(c));
            awaitMain(renewed::isDone);
            assertEquals(ListenableWorker.Result.success(), renewed.getNow(null));
            assertTrue(paths.toString(), paths.contains("POST /v1/travellingusers/readyness/begin"));
            // The default of 0 is what comes back if the count was never written, so 1 shows the
            // renewal recorded exactly one run.
            assertEquals(1, sdk.sharedPreferencesProvider.get().getInt("TRAVEL_PERMISSION_RENEWAL_COUNT", 0));
        } finally {
            ntp.close();
            stopMobileApi(server);
        }
    }

    /**
     * Builds parameters by hand in place of WorkManager: a random id, empty input, no tags, the
     * Default dispatcher, and an executor that runs each task on the calling thread.
     */
    private static WorkerParameters parameters() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                0, 0, Runnable::run, Dispatchers.getDefault(), null, null, null, null);
    }

    private static CompletionListener callback(CompletableFuture<String> outcome) {
        return new CompletionListener() {
            @Override public void onComplete() {
                outcome.complete("activated");
            }
            @Override public void onError(Throwable error) {
                outcome.complete(error.toString());
            }
        };
    }

    /** A loopback NTP server (stratum 2) answering with this machine's time. */
}
