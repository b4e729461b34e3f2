/*
 * Completion callback that passes the stored observer to its owner's observers.selectAttribute and
 * returns Unit; the Throwable argument is not used.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReleaseBlock extends Lambda implements Function1<Throwable, Unit> {

    /**
     * Owner whose observers list receives the call in invoke.
     */
    public final ObserverOwner id;

    public final ObserverList.Observer onNavigationStateUpdate;

    public ReleaseBlock(ObserverOwner observerOwner, ObserverList.Observer observer) {
        super(1);
        this.id = observerOwner;
        this.onNavigationStateUpdate = observer;
    }

    @Override
    public final Unit invoke(Throwable th) {
        this.id.observers.selectAttribute(this.onNavigationStateUpdate);
        return Unit.INSTANCE;
    }
}
