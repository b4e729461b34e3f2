package app.core;

import android.content.Context;

/**
 * Base of the surroundings drawer's detail views (departures, carsharing, taxi, car rental, car
 * and bike stations): made with the host's context and the controller they show items of.
 */
public abstract class ItemViewProvider extends ExpandViewHandler<Object> {
    public Context context;
    public final DetailTransition transition;

    public ItemViewProvider(Context context, DetailTransition transition) {
        this.context = context;
        this.transition = transition;
    }

    /**
     * Nothing to let go by default.
     */
    @Override
    public void release() {
    }
}
