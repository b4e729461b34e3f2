/*
 * Periodic pruning of a connection pool: computeNextDelay checks every pooled connection, evicts
 * the connection idle longest once it has idled past the keep-alive window or too many are idle,
 * and returns the nanoseconds to wait before the next run. A result of 0 asks for an immediate
 * rerun and -1 is returned when the pool holds no connections.
 */
package app.core;

import java.net.Socket;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionCleanupTask extends NamedTask {
    public final ConnectionPool pool;

    public ConnectionCleanupTask(ConnectionPool connectionPool, String name) {
        super(name, true);
        this.pool = connectionPool;
    }

    @Override
    public final long computeNextDelay() {
        ConnectionPool pool = this.pool;
        long nanoTime = System.nanoTime();
        int size = 0;
        // Longest idle time seen so far; it starts at Long.MIN_VALUE so the first idle connection
        // always replaces it.
        long j2 = Long.MIN_VALUE;
        Connection connection = null;
        int i = 0;
        for (Connection realConnection : pool.connections) {
            Intrinsics.checkNotNullExpressionValue(realConnection, "connection");
            // Each connection's lock is held while its call count and idle timestamp are read, so
            // the two values belong together.
            synchronized (realConnection) {
                int cleanup = pool.cleanup(realConnection, nanoTime);
                // A positive cleanup result means the connection is in use, so it is only counted,
                // never chosen for eviction.
                if (cleanup > 0) {
                    i++;
                } else {
                    size++;
                    long j3 = nanoTime - realConnection.idleAtNanos;
                    if (j3 > j2) {
                        connection = realConnection;
                        j2 = j3;
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        long j4 = pool.keepAliveDurationNs;
        // Example: keep-alive of 300s, longest idle of 100s and the idle count within the limit
        // gives a next run in 200s.
        if (j2 < j4 && size <= pool.maxIdleConnections) {
            if (size > 0) {
                j4 -= j2;
            } else if (i <= 0) {
                j4 = -1L;
            }
        } else {
            Intrinsics.checkNotNull(connection);
            synchronized (connection) {
                j4 = 0L;
                // A connection that took a call since the scan is not evicted, and 0 makes the
                // task run again at once.
                if (!connection.calls.isEmpty()) {
                    return j4;
                }
                // the connection was used again since it was picked
                if (connection.idleAtNanos + j2 != nanoTime) {
                    return j4;
                }
                // The connection is flagged against new exchanges and removed from the pool while
                // its lock is still held.
                connection.noNewExchanges = true;
                pool.connections.remove(connection);
            }
            // The socket is closed after the lock is released.
            Socket socket = connection.socket;
            Intrinsics.checkNotNull(socket);
            Util.closeQuietly(socket);
            // Once the pool is empty, the remaining cleanup runs are cancelled.
            if (pool.connections.isEmpty()) {
                pool.cleanupQueue.cancelAll();
            }
        }
        return j4;
    }
}
