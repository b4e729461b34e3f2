package com.siemens.mobility.common.time.ntp;

import androidx.annotation.NonNull;

import com.siemens.mobility.common.time.DeviceClock;
import com.siemens.mobility.common.time.ntp.model.NTPResponse;

import io.reactivex.Maybe;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

import javax.inject.Inject;

/**
 * Sends one NTP client request per subscription and reads the server's 48-byte reply into the same
 * buffer.
 */
public class NTPRequestHandler {
    private static final int NTP_PORT = 123;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    private static final int NTP_PACKET_SIZE = 48;
    /**
     * Receive timeout in milliseconds. A silent server makes receive throw after 10 s.
     */
    private static final int TIMEOUT = 10000;

    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    private final static int REFERENCE_TIME_OFFSET = 16;

    /**
     * 70 years of 365 days plus 17 leap days: 25567 days * 86400 = 2,208,988,800 seconds between
     * the NTP and Unix epochs.
     */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private final DeviceClock deviceClock;

    @Inject
    public NTPRequestHandler(@NonNull DeviceClock deviceClock) {
        this.deviceClock = deviceClock;
    }

    @NonNull
    private DatagramSocket createSocket() throws SocketException {
        DatagramSocket socket = new DatagramSocket();
        socket.setSoTimeout(TIMEOUT);
        return socket;
    }

    /**
     * Reads a big-endian unsigned 32-bit value. Each signed byte maps to 0..255, e.g. byte -1
     * (0xFF) becomes 127 + 128 = 255. The result lies in 0..4,294,967,295.
     */
    private long read32(byte[] buffer, int position) {
        byte b0;
        byte b1;
        byte b2;
        byte b3;
        b0 = buffer[position];
        b1 = buffer[position + 1];
        b2 = buffer[position + 2];
        b3 = buffer[position + 3];
        // convert signed bytes to unsigned values
        int i0;
        if ((b0 & 0x80) == 0x80) {
            // Negative signed value: MSB is set.
            i0 = (b0 & 0x7F) + 0x80;
        } else {
            // positive signed value: MSB is not set.
            i0 = b0;
        }
        int i1;
        if ((b1 & 0x80) == 0x80) {
            // Negative signed value: MSB is set.
            i1 = (b1 & 0x7F) + 0x80;
        } else {
            // positive signed value: MSB is not set.
            i1 = b1;
        }
        int i2;
        if ((b2 & 0x80) == 0x80) {
            // Negative signed value: MSB is set.
            i2 = (b2 & 0x7F) + 0x80;
        } else {
            // positive signed value: MSB is not set.
            i2 = b2;
        }
        int i3;
        if ((b3 & 0x80) == 0x80) {
            // Negative signed value: MSB is set.
            i3 = (b3 & 0x7F) + 0x80;
        } else {
            // positive signed value: MSB is not set.
            i3 = b3;
        }

        return ((long) i0 << 24) +
                ((long) i1 << 16) +
                ((long) i2 << 8) +
                (long) i3;
    }

    private long readTimeStamp(byte[] buffer, int position) {
        long seconds = read32(buffer, position);
        long fraction = read32(buffer, position + 4);
        // Shifts seconds from the NTP epoch to Unix and turns the 32-bit fraction into
        // milliseconds, e.g. fraction 0x80000000 adds 500 ms.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private void writeTimeStamp(@NonNull byte[] buffer, int position, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        // write seconds in big endian format
        buffer[position++] = (byte) (seconds >> 24);
        buffer[position++] = (byte) (seconds >> 16);
        buffer[position++] = (byte) (seconds >> 8);
        buffer[position++] = (byte) (seconds >> 0);
        // This is the inverse of the read: 500 ms gives 0x80000000. Only the top three fraction
        // bytes come from this value.
        long fraction = milliseconds * 0x100000000L / 1000L;
        // write fraction in big endian format
        buffer[position++] = (byte) (fraction >> 24);
        buffer[position++] = (byte) (fraction >> 16);
        buffer[position++] = (byte) (fraction >> 8);
        // low order bits should be random data
        buffer[position] = (byte) (Math.random() * 255.0);
    }

    public Maybe<NTPResponse> getNtpDate(@NonNull String hostName) {
        return Maybe.create(subscriber -> {
            try (DatagramSocket socket = createSocket()) {
                NTPResponse result;
                // send request
                byte[] buffer = new byte[NTP_PACKET_SIZE];
                InetAddress address = InetAddress.getByName(hostName);
                DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);

                // set mode = 3 (client) and version = 3
                // mode is in low 3 bits of first byte
                // version is in bits 3-5 of first byte
                buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);

                // get current time and write it to the request packet
                long requestTime = deviceClock.currentTimeMillis();
                long requestTicks = deviceClock.elapsedRealTime();
                // The server echoes this transmit timestamp back as the originate timestamp at
                // offset 24.
                writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);

                socket.send(datagramPacket);

                //Get Response
                datagramPacket = new DatagramPacket(buffer, buffer.length);
                // The reply overwrites the request bytes in the same buffer. receive blocks for up
                // to TIMEOUT.
                socket.receive(datagramPacket);

                // Both clocks are read right after receipt, so the response can be tied to the
                // boot clock at that moment.
                long responseUpTime = deviceClock.elapsedRealTime();
                long responseTime = deviceClock.currentTimeMillis();

                // extract the results
                long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
                long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
                long referenceTime = readTimeStamp(buffer, REFERENCE_TIME_OFFSET);
                long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);

                result = NTPResponse.builder()
                        .setReferenceTime(referenceTime)
                        .setOriginateTime(originateTime)
                        .setReceiveTime(receiveTime)
                        .setTransmitTime(transmitTime)
                        .setResponseTime(responseTime)
                        .setResponseUpTime(responseUpTime)
                        .build();

                subscriber.onSuccess(result);

            } catch (Throwable throwable) {
                // Any failure, such as an unknown host, a send error or a receive timeout, ends
                // with onComplete and no NTPResponse rather than with an error.
                subscriber.onComplete();
            }
        });
    }
}
