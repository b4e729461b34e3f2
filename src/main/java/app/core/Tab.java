/*
 * Describes one navigation tab by name, position and whether its title shows. The tab finds its
 * icon and title among resources named after it. Subclasses pick one of two content styles.
 * IntentTab reports content and refuses to create a panel. ActivityTab reports no content and
 * refuses to create an intent. Both bind by passing the tab name.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.Map;

public abstract class Tab {
    public final int index;

    public final String tabName;
    
    public final boolean showTitle;
    /**
     * Set to true by the only constructor and final, so every tab is visible.
     */
    public final boolean visible;

    public Tab(String tabName, int index, boolean showTitle) {
        this.tabName = tabName;
        this.index = index;
        this.visible = true;
        this.showTitle = showTitle;
    }

    public abstract void bind(TabBinder binder);

    public abstract TabRootFragment createPanel();

    /**
     * By default a tab matches no key. Subclasses override this to claim keys.
     */
    public boolean accepts(String key) {
        return false;
    }

    public abstract Intent createIntent(Bundle bundle);

    public Drawable getIcon(Context context, boolean active) {
        Map<String, Tab> tabs = FeatureRegistry.featuresByKey;
        int resId;
        if (active) {
            // The name parts are joined with "_", e.g. "ic_tab_timetable_active".
            resId = ResourceLookup.getResourceId(context.getResources(), "ic_tab_" + this.tabName + "_active", "drawable");
        } else {
            resId = ResourceLookup.getResourceId(context.getResources(), "ic_tab_" + this.tabName, "drawable");
        }
        // An id of 0 is taken to mean no drawable with that name, so null is returned.
        if (resId != 0) {
            return context.getResources().getDrawable(resId);
        }
        return null;
    }

    public abstract boolean hasContent();

    public String getTitle(Context context) {
        Map<String, Tab> tabs = FeatureRegistry.featuresByKey;
        // The title comes from a string resource built from "tab", the tab name and "title", e.g.
        // "tab_timetable_title"; null when there is none.
        int resId = ResourceLookup.getResourceId(context.getResources(), "tab_" + this.tabName + "_title", "string");
        return resId != 0 ? context.getString(resId) : null;
    }

    public static abstract class IntentTab extends Tab {
        public IntentTab(String tabName, int index, boolean showTitle) {
            super(tabName, index, showTitle);
        }

        @Override
        public final boolean hasContent() {
            return true;
        }

        @Override
        public final TabRootFragment createPanel() {
            // Always throws, so callers must never ask this kind of tab for a panel.
            throw new UnsupportedOperationException();
        }

        @Override
        public final void bind(TabBinder binder) {
            binder.setTabName(tabName);
        }
    }

    public static abstract class ActivityTab extends Tab {
        public ActivityTab(String tabName, int index, boolean showTitle) {
            super(tabName, index, showTitle);
        }

        @Override
        public final boolean hasContent() {
            return false;
        }

        @Override
        public final Intent createIntent(Bundle bundle) {
            // Always throws, so callers must never ask this kind of tab for an intent.
            throw new UnsupportedOperationException();
        }

        @Override
        public final void bind(TabBinder binder) {
            binder.setTabName(tabName);
        }
    }
}
