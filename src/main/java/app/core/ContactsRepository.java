package app.core;

import android.content.Context;

/**
 * Every dependency is lazy and built on first getValue. Only storeName and the close coroutine are
 * set up eagerly.
 */
public final class ContactsRepository implements ContactsComponent {
    public final Context context;
    public final q99 cache;
    public final q99 coordinator;
    public final q99 localSource;
    public final q99 notifications;
    public final tp1 scope;
    public final q99 storeHolder;
    public final String storeName;
    public final q99 remoteSource;
    public final q99 syncSource;

    public ContactsRepository(tp1 scope, Context context) {
        this.scope = scope;
        this.context = context;
        // Fixed store name, shared by every instance.
        this.storeName = "journey-options-contacts";
        this.storeHolder = LazyUtils.create(new ContactsDatabaseLazy(this));
        this.coordinator = LazyUtils.create(new ContactsDatabaseProvider(this));
        // ContactsDatabaseCloseCoroutine is handed to scope during construction, after storeHolder
        // and coordinator exist.
        f52.J(scope, null, null, new ContactsDatabaseCloseCoroutine(this, null), 3);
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
