/*
 * Represents one item of a SearchOptionsController group, with an integer state and an optional
 * view. setState adjusts focus on the view and then calls onStateChanged, which makes this item
 * the group's selected item and resets every other nonzero item to 0. dispatchAction maps action
 * codes onto the group's expanded flag. group must be set before either runs, since both
 * dereference it.
 */
package app.core;

import android.view.View;

public class ViewStateHolder {
    public final int id;
    public SearchOptionsController group;
    public ViewStateHolder parentState = null;
    public View view;
    public int state = 0;

    public ViewStateHolder(int id) {
        this.id = id;
    }

    /**
     * Codes: 0 toggles expanded, 1 expands, 2 expands only if no item reports isSupported, 3
     * collapses if expanded, and 4 calls setExpanded(true) only when already expanded.
     */
    public final void dispatchAction(int action) {
        SearchOptionsController searchOptionsController = this.group;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        if (action != 4) {
                            // Any other code changes nothing, though it still dereferences the
                            // group.
                            searchOptionsController.getClass();
                            return;
                        } else if (searchOptionsController.expanded) {
                            searchOptionsController.setExpanded(true);
                            return;
                        } else {
                            return;
                        }
                    } else if (searchOptionsController.expanded) {
                        searchOptionsController.setExpanded(false);
                        return;
                    } else {
                        return;
                    }
                }
                // Expand only if no item of the group is supported
                for (int index = 0; index < searchOptionsController.items.size(); index++) {
                    if (searchOptionsController.items.get(index).isSupported()) {
                        return;
                    }
                }
                searchOptionsController.setExpanded(true);
                return;
            }
            searchOptionsController.setExpanded(true);
            return;
        }
        searchOptionsController.setExpanded(!searchOptionsController.expanded);
    }

    public View getView() {
        return this.view;
    }

    /**
     * Base items report false, so under action 2 the group expands unless a subclass item returns
     * true.
     */
    public boolean isSupported() {
        return false;
    }

    public void onGroupStateChanged(boolean groupExpanded) {
    }

    /**
     * Resetting another item calls its onStateChanged(0), which in this base class does nothing,
     * so the loop does not cascade.
     */
    public void onStateChanged(int state) {
        SearchOptionsController searchOptionsController = this.group;
        if (state != 0) {
            searchOptionsController.selectedItem = this;
            for (ViewStateHolder viewStateHolder : searchOptionsController.items) {
                if (viewStateHolder != this && viewStateHolder.state != 0) {
                    viewStateHolder.setState(0);
                }
            }
            return;
        }
        searchOptionsController.getClass();
    }

    /**
     * The view is cleared only when isSelected is true; the view argument itself is not checked.
     */
    public void detachViewIf(View view, boolean isSelected) {
        if (isSelected) {
            this.view = null;
        }
    }

    public void setView(View view) {
        this.view = view;
    }

    public final void setState(int state) {
        // Setting the current state again returns early, so onStateChanged runs only on a real
        // change.
        if (this.state != state) {
            this.state = state;
            View view = getView();
            if (view != null) {
                // State 2 requests focus, 0 and 1 clear it, and other values leave focus
                // unchanged.
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            view.requestFocus();
                        }
                    } else {
                        view.clearFocus();
                    }
                } else {
                    view.clearFocus();
                }
            }
            // Runs even when no view is attached.
            onStateChanged(state);
        }
    }
}
