/*
 * Fragment base that keeps a timetable, a selected index and an id across instance-state saves.
 * When it has no timetable of its own, it borrows one lazily from a target fragment of the same
 * type. setTimetable or a restored state fills it, and getTimetableAt resolves it and returns it
 * or one of its segments.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;

public abstract class TimetableStateFragment extends AbstractTabFragment {
    public static final String INDEX_KEY = TimetableStateFragment.class.getName() + ".index";
    public static final String ID_KEY = TimetableStateFragment.class.getName() + ".id";
    public static final String TIMETABLE_KEY = TimetableStateFragment.class.getName() + ".timetable";

    public ContainerNode timetable = ContainerNode.EMPTY;
    public boolean hasTimetable;
    public boolean shouldSave;

    public int index = -1;
    public int id = -1;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        if (state != null) {
            index = state.getInt(INDEX_KEY);
            id = state.getInt(ID_KEY);
            ContainerNode tt = state.getParcelable(TIMETABLE_KEY);
            if (tt != null) {
                // A restored empty node counts as no timetable, so getTimetableAt will look one up
                // from the target fragment.
                hasTimetable = !(tt instanceof ContainerNode.EmptyNode);
                shouldSave = true;
                timetable = tt;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (hasTimetable && shouldSave) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(TIMETABLE_KEY, timetable);

            // Only keep the timetable in the saved state if it stays small enough
            Parcel parcel = Parcel.obtain();
            parcel.writeValue(bundle);
            int size = parcel.dataSize();
            parcel.recycle();

            // dataSize is in bytes, so a timetable above 450,000 is dropped here and, after
            // restore, looked up again through the target fragment if there is one; index and id
            // are always saved.
            if (size <= 450_000)
                outState.putParcelable(TIMETABLE_KEY, timetable);
        }
        outState.putInt(INDEX_KEY, index);
        outState.putInt(ID_KEY, id);
    }

    public final ContainerNode getTimetable() {
        return getTimetableAt(-1);
    }

    public final ContainerNode getTimetableAt(int index) {
        if (timetable instanceof ContainerNode.EmptyNode && !hasTimetable) {
            androidx.fragment.app.Fragment parent = getTargetFragment();
            if (parent instanceof TimetableStateFragment) {
                TimetableStateFragment fragment = (TimetableStateFragment) parent;
                int i = this.index;
                // Without an own index, id is mapped through the parent's timetable, e.g. id 3
                // mapping to 1 asks the parent for segment 1; with neither, -1 asks for the
                // parent's whole timetable.
                if (i < 0) {
                    i = id >= 0 ? fragment.getTimetable().mapIndex(id) : -1;
                }
                // The borrowed timetable is cached while hasTimetable stays false, so
                // onSaveInstanceState does not save it.
                timetable = fragment.getTimetableAt(i);
            }
        }
        if (index >= 0) {
            return timetable.getSegment(index);
        }
        return timetable;
    }

    public void setTimetable(ContainerNode timetable, boolean shouldSave) {
        this.shouldSave = shouldSave;
        hasTimetable = !(timetable instanceof ContainerNode.EmptyNode);
        this.timetable = timetable;
    }
}
