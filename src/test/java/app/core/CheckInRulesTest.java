package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.awaitMain;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startLibraryActivated;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import android.app.Application;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Check-in/be-out rules: the final be-out at the configured end of operations (06:00 Europe/Berlin on the
 * day after the check-in unless the check-in API configures another) and what a check-in does when its
 * request fails; each through the check-in library as it starts against a loopback check-in API.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckInRulesTest {

    /** A check-in older than its final be-out deadline is checked out at once, dated at that deadline. */
    @Test
    public void finalBeOutFiresAtOnceWhenTheDeadlineHasPassed() throws Exception {
        HttpServer server = startMobileApi(CheckInRulesTest::unavailable);
        try {
            startLibrary();
            BeOutDetector2 detector = ((ComponentProvider5.AppComponent) SdkHolder.getSdk()).checkInSynchronizerFactory.get();
            List<CheckOutParameters> events = new CopyOnWriteArrayList<>();
            // checked in at 22:30 in Stuttgart: the deadline is 06:00 the next morning
            detector.checkBeOut(events::add, Instant.parse("2026-12-16T21:30:00Z"));
            assertEquals(List.of(new CheckOutParameters(ActionName.SCHEDULED_BE_OUT, Instant.parse("2026-12-17T05:00:00Z"), null)), events);
            assertNull("a passed deadline schedules nothing", detector.job);
        } finally {
            stopMobileApi(server);
        }
    }

    /** Before the deadline the be-out waits for it; checking again (a resume) replaces the waiting one. */
    @Test
    public void finalBeOutWaitsForTheDeadlineAndFiresOnce() throws Exception {
        // the check-in API ends operations in UTC at a time of day one and a half seconds after it is asked
        AtomicReference<Instant> endOfOperations = new AtomicReference<>();
        HttpServer server = startMobileApi(exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/clientconfiguration/parameter")) {
                endOfOperations.set(Instant.now().plusMillis(1500).truncatedTo(ChronoUnit.MILLIS));
                answerJson(exchange, ("{\"name\":\"ssb\",\"source\":{\"client.config.endOfOperations.timeZone\":\"UTC\","
                        + "\"client.config.endOfOperations.timeOfDay\":\"" + LocalTime.ofInstant(endOfOperations.get(), ZoneOffset.UTC) + "\"}}")
                        .getBytes(StandardCharsets.UTF_8));
                exchange.close();
            } else {
                unavailable(exchange);
            }
        });
        try {
            startLibrary();
            ComponentProvider5.AppComponent sdk = (ComponentProvider5.AppComponent) SdkHolder.getSdk();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> sdk.configurationRepositoryProvider.get().fetch(true, done));
            Instant deadline = endOfOperations.get();
            BeOutDetector2 detector = sdk.checkInSynchronizerFactory.get();
            List<CheckOutParameters> events = new CopyOnWriteArrayList<>();
            // checked in the day before: the deadline is today at the end of operations
            detector.checkBeOut(events::add, deadline.minus(1, ChronoUnit.DAYS));
            Job replaced = detector.job;
            detector.checkBeOut(events::add, deadline.minus(1, ChronoUnit.DAYS));
            assertTrue("fired before the deadline", events.isEmpty());
            // both waits ended: the replaced one cancelled, the other when it fired at the deadline
            awaitMain(() -> replaced.isCompleted() && detector.job.isCompleted());
            assertTrue(replaced.isCancelled());
            assertEquals(List.of(new CheckOutParameters(ActionName.SCHEDULED_BE_OUT, deadline, null)), events);
        } finally {
            stopMobileApi(server);
        }
    }

    /**
     * A check-in from standby that fails (here the checking-in state's operating-state check: no permission is
     * granted) leaves the user checked out (STOPPED, persisted) before the error is reported.
     */
    @Test
    public void failedCheckInFallsBackToStoppedAndReportsTheError() throws Exception {
        HttpServer server = startMobileApi(CheckInRulesTest::unavailable);
        try {
            startLibraryActivated();
            ComponentProvider5.AppComponent sdk = (ComponentProvider5.AppComponent) SdkHolder.getSdk();
            ServiceFacade service = sdk.getServiceFacade();
            CheckOutStateContext states = (CheckOutStateContext) sdk.stateContextHolder.get();
            // standby once the start-up has initialized the library
            awaitMain(() -> states.currentState() instanceof StoppedState);
            assertSame(StoppedState.class, states.currentState().getClass());
            CompletableFuture<Object> reported = new CompletableFuture<>();
            StoreOperations callback = new StoreOperations() {
                @Override public void onError(Throwable error) {
                    reported.complete(List.of(error, service.getStatus()));
                }
                @Override public void onComplete() {
                    reported.complete("checked in");
                }
            };
            CiBoCheckInParameters station = new CiBoCheckInParameters(
                    new NamedItem("de:08111:6118", "Stuttgart Hbf", new GeoCoordinates(48.784, 9.182), SignalOrigin.BEACON), false);
            service.bindAdapter(station, callback);
            awaitMain(reported::isDone);
            Object outcome = reported.getNow("no answer");
            assertTrue(String.valueOf(outcome), outcome instanceof List && ((List<?>) outcome).get(0) instanceof Throwable);
            // the check-in was taken up and failed, not refused by the standby state
            assertFalse(String.valueOf(outcome), ((List<?>) outcome).get(0) instanceof IllegalStateException);
            assertEquals(StateType.STOPPED, ((List<?>) outcome).get(1));
            assertSame(StoppedState.class, states.currentState().getClass());
            assertEquals(StateType.STOPPED.ordinal(), sdk.sharedPreferencesProvider.get().getInt("CIBO_LIFE_CYCLE_STATE", -1));
        } finally {
            stopMobileApi(server);
        }
    }

    /** The check-in API answering 503: unavailable. */
    private static void unavailable(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(503, -1);
        exchange.close();
    }
}
