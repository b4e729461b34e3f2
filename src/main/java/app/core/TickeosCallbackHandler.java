package app.core;

import de.rendavia.mticket.TickeosActivity;

import java.util.concurrent.CopyOnWriteArraySet;
import androidx.room.RoomDatabase;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * args and activity are typed Object. a() needs a String[] and a RoomDatabase, while onEvent needs a
 * Product and an activity, so one instance serves only one of the two roles.
 */
public final class TickeosCallbackHandler implements xe6, EventHandler {

    public final Object args;

    public final Object activity;

    public TickeosCallbackHandler(Object args, Object activity) {
        this.args = args;
        this.activity = activity;
    }

    @Override
    public final void a(ae6.a emitter) {
        String[] tableNames = (String[]) this.args;
        RoomDatabase database = (RoomDatabase) this.activity;

        i38 observer = new i38(tableNames, emitter);
        // The observer is registered before its removal is attached to the emitter, and before the
        // first j38.a emission.
        database.e.a(observer);

        h38 removeObserver = new h38(0, database, observer);
        DisposableHelper.set(emitter, new e6(removeObserver));
        emitter.a(j38.a);
    }

    @Override
    public final void onEvent(ProductLink productLink) {
        Product product = (Product) this.args;
        TickeosActivity tickeosActivity = (TickeosActivity) this.activity;
        CopyOnWriteArraySet<SessionListener> sessionListeners = LibraryInternal.sessionListeners;

        // A null link only logs; no click handling runs.
        if (productLink != null) {
            ProductClickedHandler.handleProductClick(productLink, null, product, tickeosActivity, "");
        } else {
            Logger2.log("TickeosLibraryInternal", "No product with matching identifier in database");
        }
    }
}
