package com.siemens.mobility.common.time.ntp.model;

import androidx.annotation.NonNull;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * Request with header used for NTP communication
 */
public class NTPRequest {

    /**
     * An NTP header is 48 bytes. A shorter buffer would be rejected or truncated.
     */
    private static final short NTP_PACKET_SIZE = 48;

    private InetAddress inetAddress;
    private int port;

    /**
     * Constructor to create NTP-Request.
     *
     * @param inetAddress Internet Address of NTP-Server.
     * @param port        Port of NTP-Server.
     */
    public NTPRequest(@NonNull InetAddress inetAddress, int port) {
        this.inetAddress = inetAddress;
        this.port = port;
    }

    /**
     * Creates a DatagramPacket with the meta data from the NTP-Request.
     *
     * @return DatagramPacket with the metadata.
     */
    @NonNull
    public DatagramPacket getPacket() {
        // Every byte but the first stays zero, so the request carries no client timestamps.
        byte[] buffer = new byte[NTP_PACKET_SIZE];

        // mode: client = 3, version = 3 (shifted)
        buffer[0] = 0x1B;

        // A new buffer is made on each call, so packets from separate calls never share data.
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        packet.setAddress(inetAddress);
        packet.setPort(port);
        return packet;
    }

}
