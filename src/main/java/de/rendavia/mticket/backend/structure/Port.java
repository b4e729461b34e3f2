package de.rendavia.mticket.backend.structure;

/**
 * The port of a backend's web service, when it is not the protocol's default.
 */
public class Port {

    private final int port;

    public Port(int port) {
        this.port = port;
    }

    public int get() {
        return port;
    }
}
