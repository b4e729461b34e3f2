/*
 * Zero-argument Kotlin function that builds a new StoreHolder for the captured ticket owner on
 * every call, never reusing an earlier one.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProviderFactory8 extends Lambda implements Function0 {
    public final TicketOwner owner;

    public ProviderFactory8(TicketOwner ticketOwner) {
        super(0);
        this.owner = ticketOwner;
    }

    @Override
    public final Object invoke() {
        return new StoreHolder(this.owner);
    }
}
