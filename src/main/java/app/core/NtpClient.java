/*
 * Performs one NTP client exchange over a UDP socket supplied by the caller and turns the reply
 * into a sample of server and local times. requestTime writes the local wall time into a 48-byte
 * request, sends it to port 123, receives into the same buffer, and measures the round trip before
 * reading and checking the reply. NtpPacketReader converts the reply's 64-bit timestamps into
 * epoch milliseconds.
 */
package app.core;

import android.os.SystemClock;

import de.rendavia.networktime.ntp.NtpResponseException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class NtpClient {
    public static final NtpPacketReader helper = new NtpPacketReader();
    public final CoroutineDispatcher ioDispatcher;
    public final WallClock clock;
    public final NtpLogger logger;

    public NtpClient(CoroutineDispatcher ioDispatcher, WallClock clock, NtpLogger logger) {
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.ioDispatcher = ioDispatcher;
        this.clock = clock;
        this.logger = logger;
    }

    public static final NtpSample requestTime(NtpClient ntpClient, InetAddress inetAddress, DatagramSocket datagramSocket) throws IOException {
        ntpClient.getClass();
        // One buffer carries both the request and, after receive, the reply.
        byte[] buffer = new byte[48];
        DatagramPacket datagramPacket = new DatagramPacket(buffer, 48, inetAddress, 123);
        // leap indicator 0, version 3, client mode
        buffer[0] = 27;
        ntpClient.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // The elapsed-realtime reading is paired with the wall time so that the round trip is
        // measured on a clock that wall-clock changes do not shift.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        NtpPacketReader ntpPacketReader = NtpClient.helper;
        ntpPacketReader.getClass();
        long seconds = currentTimeMillis / 1000L;
        // seconds between 1900 (NTP epoch) and 1970
        long ntpSeconds = seconds + 2208988800L;
        // Writes the transmit timestamp's seconds big-endian into bytes 40 to 43.
        buffer[40] = (byte) (ntpSeconds >>> 24);
        buffer[41] = (byte) (ntpSeconds >>> 16);
        buffer[42] = (byte) (ntpSeconds >>> 8);
        buffer[43] = (byte) ntpSeconds;
        // Scales the millisecond remainder to a 32-bit fraction: 250 ms gives (250<<32)/1000 =
        // 1073741824, whose top three bytes 0x40, 0 and 0 are written.
        long fraction = ((currentTimeMillis - (seconds * 1000L)) << 32) / 1000L;
        buffer[44] = (byte) (fraction >>> 24);
        buffer[45] = (byte) (fraction >>> 16);
        buffer[46] = (byte) (fraction >>> 8);
        // The lowest fraction byte gets a random value instead.
        buffer[47] = (byte) (Math.random() * 255.0d);
        datagramSocket.send(datagramPacket);
        datagramSocket.receive(new DatagramPacket(buffer, 48));
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        // Reply time in wall-clock terms is the request wall time plus the elapsed round trip; for
        // example, 1000000 + 40 ms = 1000040.
        long responseTime = (elapsedRealtime2 - elapsedRealtime) + currentTimeMillis;
        byte header = buffer[0];
        int mode = header & 7;
        int stratum = buffer[1] & 255;
        long referenceTime = NtpPacketReader.readTimestamp(ntpPacketReader, buffer, 16);
        long receiveTime = NtpPacketReader.readTimestamp(ntpPacketReader, buffer, 32);
        long transmitTime = NtpPacketReader.readTimestamp(ntpPacketReader, buffer, 40);
        // Leap indicator 3, the top two header bits, marks a server whose clock is not
        // synchronized.
        if (((header >> 6) & 3) == 3) {
            throw new NtpResponseException("unsynchronized server", 0);
        }
        // Mode 4 is a server reply and mode 5 a broadcast; any other mode is rejected.
        if (mode != 4 && mode != 5) {
            throw new NtpResponseException("untrusted mode: " + mode);
        }
        // Valid strata run from 1 to 15.
        if (stratum == 0 || stratum > 15) {
            throw new NtpResponseException("untrusted stratum: " + stratum);
        }
        if (referenceTime == 0) {
            throw new NtpResponseException("zero reference timestamp", 0);
        }
        if (transmitTime == 0) {
            throw new NtpResponseException("zero transmit timestamp", 0);
        }
        // The server must not report receiving the request after it sent the reply.
        if (receiveTime > transmitTime) {
            throw new NtpResponseException("invalid receive and transmit timestamps", 0);
        }
        return new NtpSample(referenceTime, currentTimeMillis, receiveTime, transmitTime, responseTime, elapsedRealtime2);
    }

    public static final class NtpPacketReader {
        // converts an NTP timestamp (seconds since 1900 plus 32-bit fraction) to epoch millis
        public static final long readTimestamp(NtpPacketReader ntpPacketReader, byte[] buffer, int offset) {
            ntpPacketReader.getClass();
            // A fraction of 0x80000000 gives (2147483648*1000)>>>32 = 500 ms.
            return (readUnsignedInt(offset, buffer) - 2208988800L) * 1000 + ((readUnsignedInt(offset + 4, buffer) * 1000) >>> 32);
        }

        public static long readUnsignedInt(int offset, byte[] buffer) {
            // The bytes are combined as an int, which goes negative when the top bit is set; the
            // long mask restores the unsigned value, so E0 00 00 00 gives 3758096384.
            return (((buffer[offset] & 255) << 24) | ((buffer[offset + 1] & 255) << 16) | ((buffer[offset + 2] & 255) << 8) | (buffer[offset + 3] & 255)) & 0xffffffffL;
        }
    }
}
