package app.core;

import android.os.Handler;

/**
 * Drawer item whose map content is loaded for what the map shows (ListState): update hands it
 * the current state; after updateDelay ms the item filters its items for that state
 * (UpdateRunnable) and, when shouldPrefetch says so, loads (LoadRunnable). While loading it is
 * active, which shows the drawer's loading entry. bind reports computeState for the last state.
 */
public abstract class BaseListAdapter extends DrawerItem {
    public int updateDelay;
    public int offset;
    public boolean loading;
    public boolean scheduled;
    public Handler handler;
    public Runnable updateRunnable;
    public Runnable loadRunnable;
    public DetailTransition parent;
    public SelectionTracker observer;
    public ListState state;

    public static final class UpdateRunnable implements Runnable {
        public final BaseListAdapter adapter;

        public UpdateRunnable(BaseListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void run() {
            BaseListAdapter adapter = this.adapter;
            adapter.scheduled = false;
            if (adapter.state != null) {
                adapter.applyFilter(adapter.state);
                adapter.handler.post(adapter.loadRunnable);
            }
        }
    }

    public static final class LoadRunnable implements Runnable {
        public final BaseListAdapter adapter;

        public LoadRunnable(BaseListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void run() {
            BaseListAdapter adapter = this.adapter;
            if (adapter.state != null && adapter.shouldPrefetch(adapter.state)) {
                adapter.startLoading(adapter.state);
            }
        }
    }

    @Override
    public void attach(SelectionTracker tracker) {
        super.attach(tracker);
        setObserver(tracker);
        refresh();
    }

    /**
     * The map's camera moved: what it shows now is the state.
     */
    @Override
    public void onMapReady(SurroundingViewController controller, MapViewController mapController) {
        update(mapController.adjust(new ListState()));
    }

    /**
     * The map now shows state: filter and load again once updateDelay has passed.
     */
    public final void update(ListState state) {
        this.state = state;
        scheduleUpdate();
    }

    public final void scheduleUpdate() {
        handler.removeCallbacks(updateRunnable);
        handler.postDelayed(updateRunnable, updateDelay);
        scheduled = true;
    }

    /**
     * The items changed: show them and filter again.
     */
    public final void notifyDataChanged() {
        notifyChanged();
        if (state != null) {
            scheduleUpdate();
        }
    }

    /**
     * The selection for the current state changed: show it.
     */
    public final void notifyFilterChanged() {
        notifyChanged();
    }

    public final void notifyChanged() {
        refresh();
    }

    public void setLoadingState(boolean loading) {
        this.loading = loading;
        if (controller != null) {
            setActive(loading);
        }
    }

    public void setObserver(SelectionTracker observer) {
        this.observer = observer;
    }

    /**
     * By default there is something to load when anything is selected for state.
     */
    public boolean shouldPrefetch(ListState state) {
        return hasSelection(state);
    }

    public void onStop() {
        handler.removeCallbacks(updateRunnable);
        handler.removeCallbacks(loadRunnable);
        scheduled = false;
    }

    @Override
    public int bind(ItemHolder holder) {
        return state == null ? -1 : computeState(state);
    }

    public abstract int computeState(ListState state);

    public abstract boolean hasSelection(ListState state);

    public abstract void applyFilter(ListState state);

    public abstract void startLoading(ListState state);
}
