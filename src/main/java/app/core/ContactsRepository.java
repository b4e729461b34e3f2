package app.core;

import android.content.Context;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;

/**
 * Every dependency is lazy and built on first getValue. Only storeName and the close coroutine are
 * set up eagerly.
 */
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
        // Fixed store name, shared by every instance.
        this.storeName = "journey-options-contacts";
        this.storeHolder = LazyUtils.create(new ContactsDatabaseLazy(this));
        this.coordinator = LazyUtils.create(new ContactsDatabaseProvider(this));
        // ContactsDatabaseCloseCoroutine is handed to scope during construction, after storeHolder
        // and coordinator exist.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContactsDatabaseCloseCoroutine(this, null));
        this.notifications = LazyUtils.create(new NotificationsProvider(this));
        this.localSource = LazyUtils.create(new LocalSourceProvider(this));
        this.syncSource = LazyUtils.create(new SyncSourceProvider(this));
        this.remoteSource = LazyUtils.create(new RemoteSourceProvider(this));
        this.cache = LazyUtils.create(new CacheProvider(this));
    }

    @Override // app.core.ContactsComponent
    public final ContactRouter getRouter() {
        return (ContactRouter) this.localSource.getValue();
    }

    @Override // app.core.ContactsComponent
    public final ContactStore getStore() {
        return (ContactStore) this.remoteSource.getValue();
    }

    @Override // app.core.ContactsComponent
    public final ContactScreenState getScreenState() {
        return (ContactScreenState) this.syncSource.getValue();
    }

    @Override // app.core.ContactsComponent
    public final ContactTicketSource getTicketSource() {
        return (ContactTicketSource) this.cache.getValue();
    }
}
