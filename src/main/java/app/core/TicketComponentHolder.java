package app.core;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class TicketComponentHolder {
    public static final TicketComponentHolder INSTANCE = new TicketComponentHolder();
    public static volatile TimeProviderImpl instance;

    /**
     * Builds the time provider graph; the NTP client runs on the background dispatcher and shares
     * the same clock.
     */
    public static TimeProviderImpl createComponent(Context context, TaskScope coroutineScope) {
        SystemClock2 unixTimeClock = new SystemClock2();
        BootCountHolder bootCountHolder = new BootCountHolder(context);
        SecureDateTime secureDateTime = new SecureDateTime();
        NtpClient ntpClient = new NtpClient(Dispatchers.getIO(), unixTimeClock, new Placeholder11());
        NtpRequestHelper ntpRequestHelper = new NtpRequestHelper(ntpClient);
        LocalTimeProvider localTimeProvider = new LocalTimeProvider(unixTimeClock, bootCountHolder, secureDateTime);
        return new TimeProviderImpl(unixTimeClock, new TimeReferenceRepository((AsyncDataSource) TimeReferenceStore.timeReferenceStore.getValue(context, TimeReferenceStore.storeProperties[0]), localTimeProvider, bootCountHolder, secureDateTime), ntpRequestHelper, coroutineScope);
    }

    /**
     * Double-checked locking on the volatile field gives one component per process.
     */
    public final TimeProvider getComponent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TimeProviderImpl component = instance;
        if (component == null) {
            synchronized (this) {
                // Read again under the lock so that two concurrent first calls cannot create two
                // components.
                component = instance;
                if (component == null) {
                    TicketComponentHolder ticketComponentHolder = INSTANCE;
                    // The application context is used, so the long-lived component never holds on
                    // to a shorter-lived context.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // The component gets its own scope backed by a fresh job.
                    TaskScope coroutineScopeOf = CoroutineScopeKt2.coroutineScopeOf(JobKt.Job((Job) null));
                    ticketComponentHolder.getClass();
                    component = createComponent(applicationContext, coroutineScopeOf);
                    instance = component;
                }
            }
        }
        return component;
    }
}
