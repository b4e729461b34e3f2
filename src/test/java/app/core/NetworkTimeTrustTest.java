package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.provider.Settings;
import androidx.datastore.DataStoreDelegateKt;
import androidx.datastore.core.DataStore;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Network time: the trusted time the ticket and check-in jobs read from TimeProvider, built as
 * TicketComponentHolder builds it, over the reference stored at the last sync. Within the same boot it runs on
 * from elapsed realtime, so a user changing the device clock does not change it; after a reboot trust drops.
 * The reference lives in the program's data store file (timeReference.pb through ProtoSerializer4), opened as
 * TimeReferenceStore opens it but in a scope the test ends, so that a restart can open it anew.
 * The NTP servers are never reached: their requests wait, unrun, on the client's IO dispatcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTimeTrustTest {

    private static final long HOUR = 3_600_000L;

    private final List<Runnable> ntpRequests = new CopyOnWriteArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private CoroutineScope scope;
    private CoroutineScope storeScope;
    private DataStoreSource<ClockSnapshot> store;
    private long wall;
    private long elapsed;

    @Before
    public void deviceRunningTenMinutes() {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        Settings.Global.putInt(app.getContentResolver(), "boot_count", 7);
        wall = System.currentTimeMillis();
        elapsed = SystemClock.elapsedRealtime();
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined().plus(JobKt.Job((kotlinx.coroutines.Job) null)));
        openStore();
    }

    @After
    public void stopSyncsAndStore() {
        CoroutineScopeKt.cancel(scope, (java.util.concurrent.CancellationException) null);
        CoroutineScopeKt.cancel(storeScope, (java.util.concurrent.CancellationException) null);
    }

    @Test
    public void inTheSameBootTheTrustedTimeRunsOnFromTheSyncWhateverTheDeviceClockSays() {
        // synced a minute ago in this boot with the device clock right; since then the user put it 30 s forward
        long network = wall - 90_000;
        stored(network, network, elapsed - 60_000, 7);

        TimeProvider time = timeProvider();

        assertEquals(TimeTrustLevel.SAME_BOOT, time.getTrustLevel());
        assertEquals(network + 60_000, time.now().toEpochMilli());
    }

    @Test
    public void afterARebootTheDeviceClockCorrectedByTheStoredOffsetIsUsedAndASyncStarts() {
        // synced an hour ago in boot 7, the device clock then 30 s fast; the device has since booted again
        Settings.Global.putInt(app.getContentResolver(), "boot_count", 8);
        long network = wall - HOUR;
        stored(network, network + 30_000, elapsed - 1_000, 7);

        TimeProvider time = timeProvider();
        assertEquals(TimeTrustLevel.SYSTEM_TIME_OFFSET, time.getTrustLevel());
        long before = System.currentTimeMillis();
        long now = time.now().toEpochMilli();
        long after = System.currentTimeMillis();

        assertTrue(now >= before - 30_000 && now <= after - 30_000);
        assertFalse("no sync with the time servers was started", ntpRequests.isEmpty());
    }

    @Test
    public void afterARebootWithTheClockSetBackTheDeviceClockIsUsedAsIs() {
        // saved later in the last boot (elapsed beyond today's) with the device clock an hour ahead of now
        long network = wall + HOUR;
        stored(network, network, elapsed + HOUR, 7);

        TimeProvider time = timeProvider();
        assertEquals(TimeTrustLevel.SYSTEM_TIME, time.getTrustLevel());
        long before = System.currentTimeMillis();
        long now = time.now().toEpochMilli();
        long after = System.currentTimeMillis();

        assertTrue(now >= before && now <= after);
    }

    @Test
    public void aSyncsReferenceSavedToTheStoreFileIsReadBackAfterARestart() {
        // an NTP result of a minute ago, the device clock then 30 s fast; the app process then ends and starts again
        long network = wall - 90_000;
        TimeReference synced = new TimeReference(network, network + 30_000, elapsed - 60_000, TimeTrustLevel.RUNTIME);
        await((s, c) -> stateStore(new SystemClock2()).saveNewTimeReference(synced, c));
        await((s, c) -> JobKt.cancelAndJoin(JobKt.getJob(storeScope.getCoroutineContext()), c));
        openStore();

        TimeReference read = await((s, c) -> stateStore(new SystemClock2()).getTimeReference(c));

        assertEquals(new TimeReference(network, network + 30_000, elapsed - 60_000, TimeTrustLevel.SAME_BOOT), read);
    }

    /** The graph of TicketComponentHolder.createComponent, over the stored snapshot and an NTP client whose IO never runs. */
    private TimeProvider timeProvider() {
        SystemClock2 clock = new SystemClock2();
        NtpClient ntpClient = new NtpClient(ExecutorsKt.from(ntpRequests::add), clock, new NtpLogger() {});
        return new TimeProviderImpl(clock, stateStore(clock), new NtpRequestHelper(ntpClient), scope);
    }

    private TimeStateStore stateStore(SystemClock2 clock) {
        return new TimeStateStore(store, new TimeReferenceValidator(), new BootCountHolder(app), clock);
    }

    /** The time reference store as TimeReferenceStore opens it, on a scope that stands for the app process. */
    @SuppressWarnings("unchecked")
    private void openStore() {
        storeScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined().plus(JobKt.Job((kotlinx.coroutines.Job) null)));
        DataStore<ClockSnapshot> dataStore = (DataStore<ClockSnapshot>) DataStoreDelegateKt.dataStore("timeReference.pb",
                ProtoSerializer4.INSTANCE, null, ContextConsumer.INSTANCE, storeScope)
                .getValue(app, TimeReferenceStore.storeProperties[0]);
        store = new DataStoreSource<>(dataStore);
    }

    /** The snapshot of an earlier sync, written to the store's file. */
    private void stored(long network, long system, long elapsedRealtime, int bootCount) {
        ClockSnapshot snapshot = ClockSnapshot.newBuilder().setNetworkTimestamp(network).setSystemTimestamp(system)
                .setElapsedRealtime(elapsedRealtime).setHasBootCount(true).setBootCount(bootCount).build();
        await((s, c) -> store.updateWith((old, c2) -> snapshot, c));
    }

    private static <T> T await(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
