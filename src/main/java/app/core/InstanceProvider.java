/*
 * javax.inject Provider whose get returns the TicketKey.Default singleton after Dagger's non-null
 * check for provided values.
 */
package app.core;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstanceProvider implements Provider {

    public static final class Holder {
        static {
            new InstanceProvider();
        }
    }

    @Override
    public final Object get() {
        TicketKey.Default instance = TicketKey.Default.INSTANCE;
        Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
