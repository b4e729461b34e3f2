/*
 * A bound Android service that exposes a LiveData stream of signal quality results to clients.
 * onCreate runs the injector before super.onCreate. onBind registers a permanent observer on the
 * manager's stream and returns a binder whose getInspectionData returns that same stream. onUnbind
 * removes the observer.
 */
package de.rendavia.cibo;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.lifecycle.LiveData;

import app.core.LiveStateProvider;
import app.core.Resource;
import app.core.SignalQuality;
import app.core.AndroidInjectorHelper;
import app.core.TicketInspectionListener;

public final class TicketInspectionService extends Service {

    /**
     * No code in this class assigns this field, yet onBind and onUnbind dereference it, so it must
     * be set before any client binds.
     */
    public LiveStateProvider inspectionManager;

    public final TicketInspectionListener inspectionObserver = new TicketInspectionListener();

    @Override
    public IBinder onBind(Intent intent) {
        // observeForever keeps the observer receiving updates without a lifecycle owner, so
        // onUnbind must remove it.
        inspectionManager.observeStates().observeForever(inspectionObserver);
        return new InspectionBinder();
    }

    @Override
    public void onCreate() {
        AndroidInjectorHelper.inject(this, this);
        super.onCreate();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        inspectionManager.observeStates().removeObserver(inspectionObserver);
        // Returning false means Android will not call onRebind when a client binds again after all
        // have unbound.
        return false;
    }

    public final class InspectionBinder extends Binder implements InspectionDataSource {

        @Override
        public LiveData<Resource<SignalQuality>> getInspectionData() {
            return inspectionManager.observeStates();
        }
    }

    public interface InspectionDataSource {

        LiveData<Resource<SignalQuality>> getInspectionData();
    }
}
