/*
 * Exposes a bound Android service as LiveData of Resource. Becoming active posts loading and binds
 * with BIND_AUTO_CREATE; a connection posts Success wrapping the IBinder; a disconnect posts an
 * error carrying ServiceLostException. The connected flag keeps binding and unbinding in step with
 * observer activity. Every update goes through postValue, so values arrive later on the main
 * thread, and LiveData keeps only the last of several posts made before it runs.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.lifecycle.LiveData;

import de.rendavia.mobileapi.share.utils.service.ServiceLostException;

public class ServiceLiveData<T> extends LiveData<Resource<T>> {
    public static final int STATE_IDLE;
    /**
     * Set before bindService is called, so a second onActive while a bind is pending does not bind
     * again; cleared by onInactive and by a disconnect.
     */
    public boolean connected;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Resource.Companion.getClass();
            // The payload is the raw IBinder; turning it into a service interface is left to
            // observers.
            Resource.Success success = new Resource.Success<>(iBinder);
            int state = ServiceLiveData.STATE_IDLE;
            ServiceLiveData.this.postValue(success);
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            // Unbound and cleared so that the next onActive() binds again.
            ServiceLiveData.this.context.unbindService(this);
            ServiceLiveData.this.connected = false;
            Resource.Companion resourceResultFactory = Resource.Companion;
            ServiceLostException serviceLostException = new ServiceLostException();
            resourceResultFactory.getClass();
            ServiceLiveData.this.postValue(Resource.error(null, serviceLostException));
        }
    };
    public final Context context;
    public final Intent serviceIntent;

    static {
        STATE_IDLE = 0;
    }

    public static class ContextHolder {
        public final Context context;

        public ContextHolder(@ClassRetainedMarker Context context) {
            this.context = context;
        }
    }

    public ServiceLiveData(@ClassRetainedMarker Context context, Intent intent) {
        this.context = context;
        this.serviceIntent = intent;
    }

    @Override
    public final void onActive() {
        if (!this.connected) {
            this.connected = true;
            Resource.Companion.getClass();
            postValue(Resource.loading(null));
            this.context.bindService(this.serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public final void onInactive() {
        if (this.connected) {
            this.connected = false;
            this.context.unbindService(this.serviceConnection);
        }
        // Observers see loading after every onInactive(), bound or not.
        Resource.Companion.getClass();
        postValue(Resource.loading(null));
    }
}
