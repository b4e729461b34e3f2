/*
 * An expandable list that saves and restores which groups are open, alongside the list's normal
 * state. onSaveInstanceState and getViewState both build a SavedState holding one flag per adapter
 * group plus the parent's own state. onRestoreInstanceState and setViewState both unpack it,
 * reapply the flags and then hand the inner state to the parent class. An adapter must be set
 * before saving or restoring, since both read its group count.
 */
package de.allavan.uptrade.eoslib.view.expandable;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An expandable list view overriding methods for view state issues.
 */
@Deprecated
public class ExpandableNoseListView extends ExpandableListView {
    protected ExpandableNoseListView() {
        super(null);
    }

    /**
     * By default, this stores the expansion states of all groups. You may override this method to store other data.
     */
    public Parcelable getViewState() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        boolean[] expandedGroups = new boolean[adapter.getGroupCount()];
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandedGroups[i] = isGroupExpanded(i);
        }
        // Calls super.onSaveInstanceState rather than the overridden one, because the override
        // calls this method and would recurse.
        return new SavedState(expandedGroups, super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state == null) {
            return;
        }
        if (state instanceof SavedState) {
            ExpandableListAdapter adapter = getExpandableListAdapter();
            SavedState savedState = (SavedState) state;
            int groupCount = adapter.getGroupCount();
            // Flags are reapplied only when the saved count matches the adapter's; for example, 4
            // saved flags against 5 groups leave expansion untouched, though the parent state
            // below is still restored.
            if (savedState.expandedGroups.length == groupCount) {
                for (int i = 0; i < groupCount; i++) {
                    if (savedState.expandedGroups[i]) {
                        expandGroup(i);
                    } else {
                        collapseGroup(i);
                    }
                }
            }
            super.onRestoreInstanceState(savedState.superState);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return getViewState();
    }

    public void setViewState(Parcelable state) {
        onRestoreInstanceState(state);
    }

    private static class SavedState implements Parcelable {
        final boolean[] expandedGroups;
        final Parcelable superState;

        /**
         * Reads the fields in the order writeToParcel writes them, array first and then parent
         * state, so the two must stay in step.
         */
        public SavedState(Parcel in) {
            expandedGroups = in.createBooleanArray();
            superState = in.readParcelable(SavedState.class.getClassLoader());
        }

        public SavedState(boolean[] expandedGroups, Parcelable superState) {
            this.expandedGroups = expandedGroups;
            this.superState = superState;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeBooleanArray(expandedGroups);
            dest.writeParcelable(superState, flags);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
