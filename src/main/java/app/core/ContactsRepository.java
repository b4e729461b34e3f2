/*
 * Provides the four ContactsComponent parts, each built on first request through a Kotlin lazy
 * whose initializer receives this repository. The constructor fixes the store name, creates seven
 * lazies and starts one coroutine in the given scope. Each of the four getters forces one lazy and
 * casts its value to the interface's return type.
 */
package app.core;

import android.content.Context;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;

public final class ContactsRepository implements ContactsComponent {
    public final Context context;
    public final Lazy cache;
    public final Lazy coordinator;
    public final Lazy localSource;
    public final Lazy notifications;
    public final CoroutineScope scope;
    public final Lazy storeHolder;
    public final String storeName;
    public final Lazy remoteSource;
    public final Lazy syncSource;

    public ContactsRepository(CoroutineScope scope, Context context) {
        this.scope = scope;
        this.context = context;
        this.storeName = "journey-options-contacts";
        // LazyKt.lazy defaults to synchronized mode, so each initializer runs at most once even
        // when getters are called from several threads. Only the holders are created here.
        this.storeHolder = LazyKt.lazy(new ContactsDatabaseLazy(this));
        this.coordinator = LazyKt.lazy(new ContactsDatabaseProvider(this));
        // Launched in the caller's scope with the default start mode, so it is scheduled during
        // construction, after storeHolder and coordinator exist but before the later lazies are
        // assigned.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContactsDatabaseCloseCoroutine(this));
        this.notifications = LazyKt.lazy(new ProviderLambda(this));
        this.localSource = LazyKt.lazy(new LocalSourceProvider(this));
        this.syncSource = LazyKt.lazy(new SyncSourceProvider(this));
        this.remoteSource = LazyKt.lazy(new RemoteSourceProvider(this));
        this.cache = LazyKt.lazy(new CacheProvider(this));
    }

    @Override // app.core.ContactsComponent
    public final TimedLoader getRouter() {
        return (TimedLoader) this.localSource.getValue();
    }

    @Override // app.core.ContactsComponent
    public final ContinuationSource getStore() {
        return (ContinuationSource) this.remoteSource.getValue();
    }

    @Override // app.core.ContactsComponent
    public final SaveContactUseCase getScreenState() {
        return (SaveContactUseCase) this.syncSource.getValue();
    }

    @Override // app.core.ContactsComponent
    public final GetContactListUseCase getTicketSource() {
        return (GetContactListUseCase) this.cache.getValue();
    }
}
