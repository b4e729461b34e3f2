/*
 * Scheduled task that sends one ping on its connection and fails the connection if the write
 * throws an IOException.
 */
package app.core;

import java.io.IOException;

public final class CheckStatusTask extends NamedTask {
    public final FrameConnection connection;

    public CheckStatusTask(String name, FrameConnection connection) {
        super(name, true);
        this.connection = connection;
    }

    @Override
    public final long computeNextDelay() {
        FrameConnection connection = this.connection;
        connection.getClass();
        try {
            connection.writer.ping(2, 0, false);
        } catch (IOException e) {
            connection.failConnection(e);
        }
        // Returns -1 whether or not the ping write succeeded.
        return -1L;
    }
}
