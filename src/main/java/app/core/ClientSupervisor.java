/*
 * Holds a static lock, handler thread and ConnectionManager, and removes a caller's connection
 * from a bound service, scheduling the unbind once no caller remains. unbindService casts itself
 * to ConnectionManager, so it works only on that subclass, whose connections map, handler and
 * unbindDelay it uses.
 */
package app.core;

import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Executor;

/**
 * Simplifies binding to and unbinding from a service.
 */
public abstract class ClientSupervisor {

    public static final Object lock = new Object();

    public static HandlerThread handlerThread;

    public static ConnectionManager instance;

    public abstract boolean bindService(ServiceConfig config, ServiceConnectionProxy connection,
            String callerName, Executor executor);

    public final void unbindService(String serviceName, String className, int tag, ServiceConnectionProxy connection, boolean callerChain) {
        ServiceConfig config = new ServiceConfig(serviceName, className, tag, callerChain);
        ConnectionManager manager = (ConnectionManager) this;
        // The lookup, the removal and the empty check all run under the connections lock as one
        // step.
        synchronized (manager.connections) {
            ConnectionStatus status = manager.connections.get(config);
            if (status == null) {
                throw new IllegalStateException("Nonexistent connection status for service config: ".concat(config.toString()));
            } else if (status.callbacks.containsKey(connection)) {
                status.callbacks.remove(connection);
                if (status.callbacks.isEmpty()) {
                    // When the last callback leaves, message 0 carrying the config is posted after
                    // unbindDelay; the unbinding itself is left to the handler that receives it.
                    Message message = manager.handler.obtainMessage(0, config);
                    manager.handler.sendMessageDelayed(message, manager.unbindDelay);
                }
            } else {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=".concat(config.toString()));
            }
        }
    }
}
