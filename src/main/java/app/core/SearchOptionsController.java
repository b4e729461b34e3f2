/*
 * Base for a search options panel that keeps a toolbar menu and a list of view state holders in
 * step. The constructor builds four toolbar entries, the last a spinner hidden until setSearching
 * shows it, and hands them to a MenuBinder for the search options menu. setExpanded pushes an
 * expand change to every toolbar entry and view holder, and setItems moves each holder's group
 * link to this controller. bindViews and unbindViews attach or detach the holders against a view
 * tree, and subclasses supply the lifecycle hooks.
 */
package app.core;

import android.content.Context;
import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class SearchOptionsController {
    public final ArrayList toolbarItems;
    public final MenuBinder menuBuilder;
    public final Context context;
    public SearchSuggestionAdapter contentView;
    public boolean expanded;
    /**
     * Starts empty so the loops below are safe before setItems is called.
     */
    public List<ViewStateHolder> items = Collections.emptyList();
    public final MenuItemHolder spinnerItem;
    public SearchOptionsController(Context context) {
        this.context = context;
        // Capacity matches the four entries added below.
        toolbarItems = new ArrayList<>(4);
        toolbarItems.add(new AdjustmentsMenuAction(this));
        toolbarItems.add(new TimetableSearchTimeItem(this));
        toolbarItems.add(new SearchOptionsMenuAction(this));
        spinnerItem = new MenuItemHolder(R.id.spinner);
        spinnerItem.visible = false;
        toolbarItems.add(spinnerItem);
        menuBuilder = new MenuBinder(R.menu.search_options, toolbarItems);
    }

    public abstract void onAttach();

    public abstract void onOpen();

    public abstract void onClose();

    public abstract void onExpandChanged(boolean expanded);

    public final void
    setExpanded(boolean expanded)
    {
        // An unchanged value returns at once, so the hooks fire only on a real change.
        if (expanded != this.expanded) {
            this.expanded = expanded;
            Iterator<SearchOptionItem> result = ((ArrayList<SearchOptionItem>) this.toolbarItems).iterator();
            
            while (result.hasNext()) {
                result.next().onExpandedChanged(expanded);
            }
            
            for (ViewStateHolder viewState : items) {
                viewState.onGroupStateChanged(expanded);
            }
        }
    }
    
    public final void
    notifyItems(long langId, boolean removeFilter)
    {
        for (SearchOptionItem item : (ArrayList<SearchOptionItem>) this.toolbarItems) {
            item.updateTime(langId, removeFilter);
        }
    }
    
    public final void
    bindViews(View view)
    {
        // Every holder id must be found under view; the first missing one throws after the earlier
        // holders were already bound.
        for (ViewStateHolder viewState : items) {
            View viewHolder = view.findViewById(viewState.id);
            
            if (viewHolder != null) {
                viewState.setView(viewHolder);
            } else {
                throw new RuntimeException("view not found");
            }
        }
    }
    
    public final void
    unbindViews(View view)
    {
        for (ViewStateHolder viewState : items) {
            View viewHolder = view.findViewById(viewState.id);
            
            if (viewHolder != null) {
                // Passes the found view and whether it is the one the holder currently has.
                viewState.detachViewIf(viewHolder, viewHolder == viewState.view);
            }
        }
        
        // Cleared on every unbind, even when no holder matched.
        contentView = null;
    }

    public ResultsListener<Object> resultsCallback;
    public DisplayStyle displayStyle = DisplayStyle.DEFAULT;
    public boolean compactLayout;
    public SearchOptionsView optionsView;
    
    /**
     * Base toolbar entry whose hooks are all empty, so subclasses override only those they need.
     */
    public static class SearchOptionItem extends MenuBinder.MenuItemAction
    {
        public SearchOptionItem(int id)
        {
            super(id);
        }
        
        public void
        updateState(LayoutSpec lang, SearchAdjustments searchType)
        {
        }
        
        public void
        onExpandedChanged(boolean expanded)
        {
        }

        public void
        setVisible(boolean visible)
        {
        }
        
        public void
        updateTime(long langId, boolean removeFilter)
        {
        }
    }

    public final void setItems(ArrayList<ViewStateHolder> items) {
        // Old holders lose their group link before the new list is taken, so a holder dropped from
        // the list keeps no reference back.
        Iterator<ViewStateHolder> result = this.items.iterator();
        
        while (result.hasNext()) {
            result.next().group = null;
        }
        
        // The given list is stored as is, so later changes the caller makes to it change this
        // controller's items.
        this.items = items;
        result = this.items.iterator();
        
        while (result.hasNext())
        {
            result.next().group = this;
        }
    }

    public boolean loading = false;

    /**
     * The spinner in the toolbar shows while a search runs.
     */
    public final void setSearching(boolean searching) {
        spinnerItem.setVisible(searching);
    }

    public ViewStateHolder selectedItem = null;
}
