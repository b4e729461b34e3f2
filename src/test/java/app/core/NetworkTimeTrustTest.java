package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.provider.Settings;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Network time (job 71): the trusted time the ticket and check-in jobs read from TimeProvider, built as
 * TicketComponentHolder builds it, over the reference stored at the last sync. Within the same boot it runs on
 * from elapsed realtime, so a user changing the device clock does not change it; after a reboot trust drops.
 * (A clock change of over a minute is not covered: storing the corrected offset builds a ClockSnapshot, whose
 * protobuf message info the sources lack.)
 * The NTP servers are never reached: their requests wait, unrun, on the client's IO dispatcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTimeTrustTest {

    private static final long HOUR = 3_600_000L;

    private final List<Runnable> ntpRequests = new CopyOnWriteArrayList<>();
    private final StoredSnapshot stored = new StoredSnapshot();
    private CoroutineScope scope;
    private long wall;
    private long elapsed;

    @Before
    public void deviceRunningTenMinutes() {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "boot_count", 7);
        wall = System.currentTimeMillis();
        elapsed = SystemClock.elapsedRealtime();
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined().plus(JobKt.Job((kotlinx.coroutines.Job) null)));
    }

    @After
    public void stopSyncs() {
        CoroutineScopeKt.cancel(scope, (java.util.concurrent.CancellationException) null);
    }

    @Test
    public void inTheSameBootTheTrustedTimeRunsOnFromTheSyncWhateverTheDeviceClockSays() {
        // synced a minute ago in this boot with the device clock right; since then the user put it 30 s forward
        long network = wall - 90_000;
        stored.snapshot = snapshot(network, network, elapsed - 60_000, 7);

        TimeProvider time = timeProvider();

        assertEquals(TimeTrustLevel.SAME_BOOT, time.getTrustLevel());
        assertEquals(network + 60_000, time.now().toEpochMilli());
    }

    @Test
    public void afterARebootTheDeviceClockCorrectedByTheStoredOffsetIsUsedAndASyncStarts() {
        // synced an hour ago in boot 7, the device clock then 30 s fast; the device has since booted again
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "boot_count", 8);
        long network = wall - HOUR;
        stored.snapshot = snapshot(network, network + 30_000, elapsed - 1_000, 7);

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
        stored.snapshot = snapshot(network, network, elapsed + HOUR, 7);

        TimeProvider time = timeProvider();
        assertEquals(TimeTrustLevel.SYSTEM_TIME, time.getTrustLevel());
        long before = System.currentTimeMillis();
        long now = time.now().toEpochMilli();
        long after = System.currentTimeMillis();

        assertTrue(now >= before && now <= after);
    }

    /** The graph of TicketComponentHolder.createComponent, over the stored snapshot and an NTP client whose IO never runs. */
    private TimeProvider timeProvider() {
        SystemClock2 clock = new SystemClock2();
        NtpClient ntpClient = new NtpClient(ExecutorsKt.from(ntpRequests::add), clock, new NtpLogger() {});
        return new TimeProviderImpl(clock, new TimeStateStore(stored, new TimeReferenceValidator(),
                new BootCountHolder(RuntimeEnvironment.getApplication()), clock), new NtpRequestHelper(ntpClient), scope);
    }

    private static ClockSnapshot snapshot(long network, long system, long elapsedRealtime, int bootCount) {
        // as the store's parser fills it (the builder's build() needs the message info, which is empty)
        ClockSnapshot snapshot = new ClockSnapshot();
        ClockSnapshot.setNetworkTimestamp(snapshot, network);
        ClockSnapshot.setSystemTimestamp(snapshot, system);
        ClockSnapshot.setElapsedRealtime(snapshot, elapsedRealtime);
        ClockSnapshot.setHasBootCount(snapshot, true);
        ClockSnapshot.setBootCount(snapshot, bootCount);
        return snapshot;
    }

    /** The time reference store's file, in memory. */
    private static final class StoredSnapshot implements AsyncDataSource<ClockSnapshot> {
        ClockSnapshot snapshot;

        @Override
        public Flow<ClockSnapshot> getData() {
            return FlowKt.flowOf(snapshot);
        }

        @Override
        public Object updateWith(Function2<? super ClockSnapshot, ? super Continuation<? super ClockSnapshot>, ?> transform,
                Continuation<? super ClockSnapshot> continuation) {
            snapshot = (ClockSnapshot) transform.invoke(snapshot, continuation);
            return snapshot;
        }
    }
}
