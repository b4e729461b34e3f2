package com.siemens.mobility.common.time.ntp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.siemens.mobility.common.time.NetworkClock;
import com.siemens.mobility.common.time.NetworkDate;
import com.siemens.mobility.sensor.SensorSdk;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** Network time: the sensor SDK's clock synchronizes with an NTP server and carries the time forward. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NtpClockTest {
    private static final long SERVER_AHEAD_MILLIS = Duration.ofHours(2).toMillis();
    private DatagramSocket server;
    private NetworkClock clock;

    @Before
    public void setUp() throws Exception {
        // A local NTP server on loopback whose clock runs two hours ahead, answering once; the setting ntp.servers
        // (surefire) names this machine instead of the pool.
        server = new DatagramSocket(123, InetAddress.getLoopbackAddress());
        Thread answer = new Thread(this::answerOneRequest);
        answer.setDaemon(true);
        answer.start();
        // the library's start-up provider does this on a device (Robolectric starts no providers)
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        clock = SensorSdk.initialize(RuntimeEnvironment.getApplication(), "sensor-test", null, true)
                .provideCommonComponent().provideNetworkClock();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void synchronizesWithTheServerAndKeepsItsTime() {
        assertFalse(clock.getNetworkDate().isSynchronized());
        clock.synchronize().blockingAwait();

        NetworkDate date = clock.getNetworkDate();
        assertTrue(date.isSynchronized());
        long ahead = date.getDate().getTime() - System.currentTimeMillis();
        assertTrue("ahead by " + ahead, Math.abs(ahead - SERVER_AHEAD_MILLIS) < 5000);
        // a valid reference needs no request (the server answers no more)
        clock.ensureIsSynchronized().blockingAwait();
        assertTrue(clock.getNetworkDate().isSynchronized());
    }

    @Test
    public void dropsTheReferenceWhenTheClocksDriftApartAndFailsWithoutAnswer() {
        clock.synchronize().blockingAwait();
        // the server answers no more; the boot clock runs 5 minutes ahead of the wall clock: the reference no longer fits
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        assertThrows(RuntimeException.class, () -> clock.ensureIsSynchronized().blockingAwait());

        NetworkDate date = clock.getNetworkDate();
        assertFalse(date.isSynchronized());
        assertTrue(Math.abs(date.getDate().getTime() - System.currentTimeMillis()) < 5000);
    }

    /** Answers like an NTP server: the client's transmit time becomes the originate time, then its own times. */
    private void answerOneRequest() {
        try {
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length);
            server.receive(request);
            byte[] reply = new byte[48];
            reply[0] = 0x1c; // version 3, mode 4 (server)
            System.arraycopy(buffer, 40, reply, 24, 8);
            long now = System.currentTimeMillis() + SERVER_AHEAD_MILLIS;
            writeTimestamp(reply, 16, now);
            writeTimestamp(reply, 32, now);
            writeTimestamp(reply, 40, now);
            server.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
        } catch (Exception closed) {
            // the test ended before a request came
        }
    }

    private static void writeTimestamp(byte[] buffer, int position, long millis) {
        long seconds = millis / 1000 + 2208988800L;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[position + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[position + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
