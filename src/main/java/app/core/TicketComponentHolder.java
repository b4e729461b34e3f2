/*
 * Lazily creates one process-wide time provider and builds the objects it depends on. getComponent
 * uses double-checked locking on the volatile instance field, so only one thread runs
 * createComponent and later calls read the cached object without locking. createComponent wires a
 * system clock, a boot-count holder, an NTP client on the IO dispatcher, a validator and a
 * DataStore-backed time-state store into a TimeProviderImpl.
 */
package app.core;

import android.content.Context;

import androidx.datastore.core.DataStore;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class TicketComponentHolder {
    public static final TicketComponentHolder INSTANCE = new TicketComponentHolder();
    /**
     * Volatile so that a provider published by one thread is seen fully built by other threads
     * that read it outside the lock.
     */
    public static volatile TimeProviderImpl instance;

    public static TimeProviderImpl createComponent(Context context, CoroutineScope coroutineScope) {
        // This one clock instance is shared by the NTP client, the state store and the provider,
        // so all three read the same time source.
        SystemClock2 unixTimeClock = new SystemClock2();
        BootCountHolder bootCountHolder = new BootCountHolder(context);
        NtpClient ntpClient = new NtpClient(Dispatchers.getIO(), unixTimeClock, new NtpLogger() {});
        NtpRequestHelper ntpRequestHelper = new NtpRequestHelper(ntpClient);
        TimeReferenceValidator timeReferenceValidator = new TimeReferenceValidator();
        return new TimeProviderImpl(unixTimeClock, new TimeStateStore(new DataStoreSource<>((DataStore) TimeReferenceStore.timeReferenceStore.getValue(context, TimeReferenceStore.storeProperties[0])), timeReferenceValidator, bootCountHolder, unixTimeClock), ntpRequestHelper, coroutineScope);
    }

    public final TimeProvider getComponent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The first read without the lock handles the common case where the provider already
        // exists.
        TimeProviderImpl component = instance;
        if (component == null) {
            synchronized (this) {
                // Checking again inside the lock stops a second thread, which waited on the lock,
                // from building another provider.
                component = instance;
                if (component == null) {
                    TicketComponentHolder ticketComponentHolder = INSTANCE;
                    // Using the application context keeps the long-lived provider from holding on
                    // to an Activity or other short-lived context.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // A fresh Job with no parent means the scope is not cancelled when the
                    // caller's lifecycle ends.
                    CoroutineScope coroutineScopeOf = CoroutineScopeKt2.coroutineScopeOf(JobKt.Job((Job) null));
                    ticketComponentHolder.getClass();
                    component = createComponent(applicationContext, coroutineScopeOf);
                    instance = component;
                }
            }
        }
        return component;
    }
}
