package app.core;

import de.rendavia.mticket.TickeosActivity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * args and activity are typed Object. subscribe() needs a String[] and a RoomDatabase, while onEvent needs a
 * Product and an activity, so one instance serves only one of the two roles.
 */
public final class TickeosCallbackHandler implements ObservableOnSubscribe, EventHandler {

    public final Object args;

    public final Object activity;

    public TickeosCallbackHandler(Object args, Object activity) {
        this.args = args;
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        String[] tableNames = (String[]) this.args;
        RoomDatabase database = (RoomDatabase) this.activity;

        InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
            @Override
            public void onInvalidated(Set<String> tables) {
                emitter.onNext(RxRoom.NOTHING);
            }
        };
        // The observer is registered before its removal is attached to the emitter, and before the
        // first RxRoom.NOTHING emission.
        database.getInvalidationTracker().addObserver(observer);

        emitter.setDisposable(Disposable.fromAction(() -> database.getInvalidationTracker().removeObserver(observer)));
        emitter.onNext(RxRoom.NOTHING);
    }

    @Override
    public final void onEvent(BaseProduct productLink) {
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
