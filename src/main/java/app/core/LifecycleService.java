/*
 * Service that drives its own lifecycle registry from the Service callbacks, so observers can
 * follow it as a lifecycle owner. Creation dispatches ON_CREATE, binding and starting dispatch
 * ON_START, and destruction dispatches ON_STOP and then ON_DESTROY. Each event is dispatched
 * before any superclass call.
 */
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.Intrinsics;

public class LifecycleService extends Service implements HasLifecycle {
    public final androidx.lifecycle.t lifecycleRegistry = new androidx.lifecycle.t(this);

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry.a;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Lifecycle.Event event = Lifecycle.Event.ON_START;
        this.lifecycleRegistry.a(event);
        // Returns null, so clients get no binder, although the bind request still marks the
        // lifecycle as started.
        return null;
    }

    @Override
    public void onCreate() {
        Lifecycle.Event event = Lifecycle.Event.ON_CREATE;
        this.lifecycleRegistry.a(event);
        super.onCreate();
    }


    @Override
    public void onDestroy() {
        Lifecycle.Event event = Lifecycle.Event.ON_STOP;
        this.lifecycleRegistry.a(event);
        this.lifecycleRegistry.a(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        Lifecycle.Event event = Lifecycle.Event.ON_START;
        this.lifecycleRegistry.a(event);
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The framework's default onStartCommand calls onStart, which is how a started service
        // reaches ON_START.
        return super.onStartCommand(intent, flags, startId);
    }
}
