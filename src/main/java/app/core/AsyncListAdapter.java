package app.core;

import android.os.AsyncTask;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * List adapter base that loads its contents on a background {@link android.os.AsyncTask} via {@link #createLoadTask}.
 *
 * <p>The items whose start time has been reached form the selection ({@link #applyFilter}).
 * When the {@link FeatureFlags} source changes, the items are collected again and the data is reported as changed.
 */
public abstract class AsyncListAdapter extends BaseListAdapter implements FeatureFlags.Listener
{
    public final FeatureFlags source;
    public final ArrayList items;
    public final ArrayList filteredItems;
    public final ArrayList selectedItems;

    public boolean changed;
    public AsyncTask<?, ?, ?> runningTask;


    /**
     * @param parent the host whose adapter list this adapter is added to
     * @param source the flag source observed for changes; its currently enabled names seed the initial items
     */
    public AsyncListAdapter(DetailTransition parent, FeatureFlags source)
    {
        // These fields belong to BaseListAdapter and are set directly. Construction also registers
        // this adapter in parent.adapters.
        this.updateDelay = 300;
        this.offset = 0;
        this.loading = false;
        this.scheduled = false;
        this.handler = new Handler();
        this.updateRunnable = new BaseListAdapter.UpdateRunnable(this);
        this.loadRunnable = new BaseListAdapter.LoadRunnable(this);
        this.parent = parent;
        parent.adapters.add(this);

        this.items = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        this.selectedItems = new ArrayList<>();

        this.changed = false;
        this.source = source;

        // Items are seeded from the names enabled at construction. Later changes arrive only after
        // setObserver has added this adapter as a source listener.
        this.items.clear();
        this.collectItems(source.enabledNames(), this.items);
    }


    @Override
    public final void onChanged(FeatureFlags source)
    {
        this.items.clear();
        this.collectItems(source.enabledNames(), this.items);
        this.notifyDataChanged();
    }

    /**
     * Returns -1 with no items. At level below 2, any selected item with a visible marker gives 1.
     * Otherwise: none selected gives 0, some gives 1, all gives 2. For example, with 5 items and
     * no visible markers, 0 selected gives 0, 2 give 1, and 5 give 2.
     */
    @Override
    public final int computeState(ListState state)
    {
        if (this.items.size() == 0)
        {
            return -1;
        }

        if (state.level < 2)
        {
            for (ProviderEntry item : (ArrayList<ProviderEntry>) this.selectedItems)
            {
                if (item.provider.visible)
                {
                    return 1;
                }
            }
        }

        if (this.selectedItems.size() < this.items.size())
        {
            return (this.selectedItems.size() == 0) ? 0 : 1;
        }

        return 2;
    }

    @Override
    public final void setObserver(SelectionTracker observer)
    {
        this.observer = observer;
        this.source.listeners.add(this);
    }

    /**
     * Requires bounds and a level above 0; then true when anything is selected.
     */
    @Override
    public final boolean hasSelection(ListState state)
    {
        boolean selection;
        if (state.bounds == null)
        {
            selection = false;
        }
        else if (state.level > 0)
        {
            selection = this.selectedItems.size() > 0;
        }
        else
        {
            return false;
        }

        return selection;
    }

    @Override
    public boolean shouldPrefetch(ListState state)
    {
        // After a selection change, changed forces a prefetch until startLoading clears it.
        return this.changed || super.shouldPrefetch(state);
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        if (runningTask != null)
        {
            // The reference is cleared so a later startLoading does not cancel the same task
            // again.
            runningTask.cancel(true);
            runningTask = null;
        }
    }

    @Override
    public final void startLoading(ListState state)
    {
        this.changed = false;

        // At most one task is kept; the previous one is cancelled before it is replaced.
        if (runningTask != null)
        {
            runningTask.cancel(true);
        }
        runningTask = this.createLoadTask(state);
        this.setLoadingState(runningTask != null);
    }

    @Override
    public final void applyFilter(ListState state)
    {
        ArrayList items = this.items;
        ArrayList filteredItems = this.filteredItems;
        ArrayList selectedItems = this.selectedItems;

        filteredItems.clear();
        for (int i = 0, max = items.size(); i < max; i++)
        {
            ProviderEntry item = (ProviderEntry) items.get(i);
            // An item counts once its minimum zoom is reached, equality included. A zoom of
            // 13 with minZoom 13 is kept.
            if (state.zoom >= item.provider.minZoom)
            {
                filteredItems.add(item);
            }
        }

        // The selection is rebuilt only when its contents differ; the same elements in a different
        // order count as unchanged. A rebuild marks changed, notifies, and resets offset to 0.
        if ((filteredItems.size() != selectedItems.size()) || !filteredItems.containsAll(selectedItems))
        {
            this.changed = true;

            selectedItems.clear();
            selectedItems.addAll(filteredItems);
            this.onSelectionUpdated(selectedItems);

            this.notifyFilterChanged();

            this.offset = 0;
        }
    }

    /**
     * Creates the background task that fetches the items for the given state.
     * @return the task, or {@code null} if nothing is to load (loading state is then false immediately)
     */
    public abstract AsyncTask<?, ?, ?> createLoadTask(ListState state);
    /**
     * Adds the items for the given enabled names to {@code out}.
     * @param state the names currently enabled in the flag source
     * @return the collected items
     */
    public abstract List collectItems(HashSet state, ArrayList out);
    /**
     * Called whenever the selection has changed.
     * @param state the newly selected items
     */
    public abstract void onSelectionUpdated(ArrayList state);
}
