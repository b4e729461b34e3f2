package app.core;

import java.util.ArrayList;

/**
 * The journey planner's servers in order of preference. A request takes hosts from nextHost in
 * turn and reports each outcome; the host that last answered is tried first by the next request.
 */
public final class ServerSession {
    public final ArrayList<TimedHost> hosts;
    /**
     * Index of the host that last answered successfully.
     */
    public int current = 0;
    /**
     * Index of the host nextHost returns.
     */
    public int cursor = 0;

    public ServerSession(ArrayList<TimedHost> hosts) {
        this.hosts = hosts;
    }

    /**
     * Returns the host at the cursor and moves the cursor on, wrapping at the end. Throws when the
     * list is empty.
     */
    public final synchronized TimedHost nextHost() {
        int size = this.hosts.size();
        if (size == 0) {
            throw new IllegalStateException("No server hosts.");
        }
        TimedHost host = this.hosts.get(this.cursor % size);
        this.cursor = (this.cursor + 1) % size;
        return host;
    }

    /**
     * A successful host becomes the first one of the next request. A failed one changes nothing:
     * the cursor has already moved past it.
     */
    public final synchronized void report(TimedHost host) {
        if (host.successful) {
            int index = this.hosts.indexOf(host);
            if (index >= 0) {
                this.current = index;
                this.cursor = index;
            }
        }
    }

    /**
     * The host in use: the one that last answered, or the first one. null when there is none.
     */
    public final synchronized TimedHost getServerTime() {
        return this.hosts.isEmpty() ? null : this.hosts.get(this.current);
    }
}
