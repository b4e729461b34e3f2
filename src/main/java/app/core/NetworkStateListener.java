/*
 * Tracks whether the network is online and forwards memory-trim events to a cache for as long as
 * the weakly held fp7 owner is alive. The constructor picks an n86 monitor and seeds online from
 * it; the monitor then reports changes through a(boolean). Once the owner has been collected, the
 * next callback of any kind calls unregister, which detaches this listener and releases the
 * monitor at most once.
 */
package app.core;

import kotlin.Unit;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import coil.memory.MemoryCache;

public final class NetworkStateListener implements ComponentCallbacks2, n86.a {
    public final Context context;
    public final WeakReference<fp7> owner;
    public final n86 monitor;
    /**
     * Volatile, so a value written from a monitor callback is visible to readers on other threads.
     */
    public volatile boolean online;
    public final AtomicBoolean unregistered;

    public NetworkStateListener(fp7 fp7Var, Context context, boolean z) {
        this.context = context;
        this.owner = new WeakReference<>(fp7Var);
        n86 networkMonitor;
        if (z) {
            Object contextCompatState = ao1.a_4;
            ConnectivityManager connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager.class);
            // mp7 is used only when requested, when a ConnectivityManager exists and when the
            // network-state permission is granted; any failure falls back to dp0.
            if (connectivityManager != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                try {
                    networkMonitor = new mp7(connectivityManager, this);
                } catch (Exception e) {
                    networkMonitor = new dp0();
                }
            } else {
                networkMonitor = new dp0();
            }
        } else {
            networkMonitor = new dp0();
        }
        this.monitor = networkMonitor;
        this.online = this.monitor.a();
        this.unregistered = new AtomicBoolean(false);
    }

    @Override
    public final void a(boolean z) {
        Unit unit;
        if (this.owner.get() != null) {
            this.online = z;
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            unregister();
        }
    }

    public final void unregister() {
        // getAndSet lets only the first caller proceed, so repeated or concurrent calls unregister
        // and release the monitor just once.
        if (this.unregistered.getAndSet(true)) {
            return;
        }
        this.context.unregisterComponentCallbacks(this);
        this.monitor.b();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        if (this.owner.get() == null) {
            unregister();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onLowMemory() {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, the strongest trim level.
        onTrimMemory(80);
    }

    @Override
    public final void onTrimMemory(int i) {
        fp7 fp7Var = this.owner.get();
        if (fp7Var != null) {
            Lazy<MemoryCache> memoryCacheLazy = fp7Var.b_3;
            if (memoryCacheLazy != null) {
                MemoryCache memoryCache = memoryCacheLazy.getValue();
                if (memoryCache != null) {
                    memoryCache.b(i);
                }
            }
            Unit unit = Unit.INSTANCE;
        }
        if (fp7Var == null) {
            unregister();
        }
    }
}
