package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Check-in/be-out rules: the final be-out at the configured end of operations (06:00 Europe/Berlin on the
 * day after the check-in) and what a check-in does when its request fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckInRulesTest {

    /** A check-in older than its final be-out deadline is checked out at once, dated at that deadline. */
    @Test
    public void finalBeOutFiresAtOnceWhenTheDeadlineHasPassed() {
        Instant now = Instant.parse("2026-12-18T00:00:00Z");
        BeOutDetector2 detector = new BeOutDetector2(fake(Repository.class, Map.of()), config(),
                fake(TimeProvider.class, Map.of("now", a -> now)), fake(EventLogger.class, Map.of()), CoroutineScopeKt.MainScope());
        List<CheckOutParameters> events = new CopyOnWriteArrayList<>();
        // checked in at 22:30 in Stuttgart: the deadline is 06:00 the next morning
        detector.checkBeOut(events::add, Instant.parse("2026-12-16T21:30:00Z"));
        assertEquals(List.of(new CheckOutParameters(ActionName.SCHEDULED_BE_OUT, Instant.parse("2026-12-17T05:00:00Z"), null)), events);
        assertNull("a passed deadline schedules nothing", detector.job);
    }

    /** Before the deadline the be-out waits for it; checking again (a resume) replaces the waiting one. */
    @Test
    public void finalBeOutWaitsForTheDeadlineAndFiresOnce() throws Exception {
        // checked in at 01:00 in Stuttgart: the deadline is 06:00 on the following day, 300 ms from now
        Instant deadline = Instant.parse("2026-12-18T05:00:00Z");
        long offset = deadline.toEpochMilli() - 300 - System.currentTimeMillis();
        TimeProvider clock = fake(TimeProvider.class, Map.of(
                "now", a -> Instant.ofEpochMilli(System.currentTimeMillis() + offset),
                "bootStates", a -> FlowKt.flowOf(new BootEvent(TimeTrustLevel.SAME_BOOT_SOFT))));
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        try {
            BeOutDetector2 detector = new BeOutDetector2(fake(Repository.class, Map.of()), config(), clock,
                    fake(EventLogger.class, Map.of()), scope);
            List<CheckOutParameters> events = new CopyOnWriteArrayList<>();
            detector.checkBeOut(events::add, Instant.parse("2026-12-17T00:00:00Z"));
            detector.checkBeOut(events::add, Instant.parse("2026-12-17T00:00:00Z"));
            assertTrue("fired before the deadline", events.isEmpty());
            long end = System.currentTimeMillis() + 5_000;
            while (events.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            Thread.sleep(300);
            assertEquals(List.of(new CheckOutParameters(ActionName.SCHEDULED_BE_OUT, deadline, null)), events);
        } finally {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    /** A check-in whose recording fails leaves the user checked out (STOPPED, persisted) before the error is reported. */
    @Test
    public void failedCheckInFallsBackToStoppedAndReportsTheError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        SharedPreferences prefs = app.getSharedPreferences("check-in-rules", 0);
        SchedulerBundle schedulers = new SchedulerBundle(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline());
        EventLogger logger = fake(EventLogger.class, Map.of());
        AppConfig config = config();
        CheckOutStateContext[] context = new CheckOutStateContext[1];
        StateMachineFactory states = new StateMachineFactory(
                () -> new NotInitializedState(() -> context[0], prefs), () -> { throw new AssertionError(); },
                () -> { throw new AssertionError(); }, (p, c) -> { throw new AssertionError(); },
                (p, f) -> { throw new AssertionError(); },
                () -> new StoppedState(fake(TravelReadinessService.class, Map.of()), schedulers, logger, context[0],
                        new InactivityDeactivationScheduler(WorkManager.getInstance(app), config),
                        fake(UploadService.class, Map.of()), Collections.emptySet()),
                (p, f, c) -> { throw new AssertionError(); }, (c, f) -> { throw new AssertionError(); },
                (i, f) -> { throw new AssertionError(); }, (c, i, n, f) -> { throw new AssertionError(); },
                (c, f) -> { throw new AssertionError(); });
        context[0] = new CheckOutStateContext(states, prefs, schedulers, logger, new GetCheckOutLocationUsecase(
                fake(TransactionRepository.class, Map.of()), fake(UploadInhibitor.class, Map.of()), fake(Repository.class, Map.of()),
                fake(Analytics.class, Map.of()), logger, config, EmptyCoroutineContext.INSTANCE));
        IOException failure = new IOException("no location for the check-in");
        RemoteCallHandler service = fake(RemoteCallHandler.class, Map.of("open", a -> Completable.error(failure)));
        CompletableFuture<Object> reported = new CompletableFuture<>();
        CheckInCallback callback = new CheckInCallback() {
            @Override public void onError(Throwable error) {
                reported.complete(List.of(error, context[0].currentState().lifeCycleState()));
            }
            @Override public void onComplete() {
                reported.complete("checked in");
            }
        };
        try {
            CiBoCheckInParameters station = new CiBoCheckInParameters(
                    new NamedItem("de:08111:6118", "Stuttgart Hbf", new GeoCoordinates(48.784, 9.182), SignalOrigin.BEACON), false);
            context[0].setState(new CheckInStateMachine(fake(OperatingStateMonitor.class, Map.of()), service,
                    fake(TravelReadinessService.class, Map.of()), schedulers, fake(TimeProvider.class, Map.of()), context[0],
                    station, true, callback, logger, config));
            assertEquals(List.of(failure, StateType.STOPPED), reported.get(10, TimeUnit.SECONDS));
            assertSame(StoppedState.class, context[0].currentState().getClass());
            assertEquals(StateType.STOPPED.ordinal(), prefs.getInt("CIBO_LIFE_CYCLE_STATE", -1));
        } finally {
            context[0].currentState().onExit();
            prefs.edit().clear().commit();
        }
    }

    /** The configuration at its defaults. */
    private static AppConfig config() {
        Function<Object[], Object> defaultValue = a -> ((PreferenceSetting<?>) a[0]).defaultValue;
        return fake(AppConfig.class, Map.of("get", defaultValue, "readConfigParameter", defaultValue));
    }

    /** An implementation answering the named methods; others do nothing (suspending ones return Unit). */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Map<String, Function<Object[], Object>> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Function<Object[], Object> answer = answers.get(method.getName());
            if (answer != null) {
                return answer.apply(args);
            }
            Class<?> result = method.getReturnType();
            if (method.getName().equals("hashCode")) {
                return System.identityHashCode(proxy);
            } else if (method.getName().equals("equals")) {
                return proxy == args[0];
            } else if (result == boolean.class) {
                return false;
            } else if (result == int.class || result == long.class) {
                return result == int.class ? (Object) 0 : (Object) 0L;
            } else if (args != null && args.length > 0 && args[args.length - 1] instanceof Continuation) {
                return Unit.INSTANCE;
            }
            return null;
        });
    }
}
