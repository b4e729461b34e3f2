/*
 * Lists saved places of pointType from FavoritePointDao through a PointHistoryAdapter, with this
 * view as its action listener. Selections and detail requests go to listener. If it also
 * implements PointActionListener, they are passed on unchanged. Otherwise it is cast to
 * TimetableSearchFragment: a selection fills the first input row with a non-zero state, and a
 * detail request opens a FavoritePointDialog as a tab.
 */
package de.allavan.uptrade.android.fahrinfo.view.inputview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.AbstractTabFragment;
import app.core.FavoritePointDao;
import app.core.FavoritePointDialog;
import app.core.HistoryListView;
import app.core.LocationPoint;
import app.core.SavedPlace;
import app.core.SearchRow;
import app.core.TimetableSearchFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Liste der gespeicherten Orte aus der Favoriten-Datenbank (vgl. {@link FavoritePointDao#loadFavorites}).
 */
public class PointHistoryListView extends HistoryListView<SavedPlace> implements PointHistoryAdapter.PointActionListener {

    /**
     * Passed to loadFavorites as its type argument, so it must be set before items load.
     */
    public Integer pointType;

    public PointHistoryListener listener;

    public PointHistoryAdapter adapter;

    public PointHistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEmptyText(getContext().getText(R.string.empty_history_points));
    }

    @Override
    public final ArrayList<SavedPlace> loadItems() {
        return FavoritePointDao.getInstance().loadFavorites(null, pointType);
    }

    @Override
    public final RecyclerView.Adapter createAdapter() {
        // The adapter shares getList(), which onItemsLoaded refills in place.
        adapter = new PointHistoryAdapter(getList(), this);
        return adapter;
    }

    public void setPointType(Integer type) {
        pointType = type;
    }

    public void setListener(PointHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onItemsLoaded(List<SavedPlace> items) {
        List<SavedPlace> list = getList();
        list.clear();
        list.addAll(items);
        // Requires createAdapter to have run already.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPointSelected(SavedPlace place) {
        PointHistoryListener listener = this.listener;
        // The shop's station picker takes the place itself.
        if (listener instanceof PointHistoryAdapter.PointActionListener) {
            ((PointHistoryAdapter.PointActionListener) listener).onPointSelected(place);
            return;
        }
        if (listener != null) {
            TimetableSearchFragment fragment = (TimetableSearchFragment) listener;
            if (place != null) {
                // Prepares the input before its pending rows are read.
                fragment.prepareInput();
                LocationPoint point = place.getPoint();
                Iterator iterator = fragment.pendingItems.iterator();
                SearchRow row;
                // erste Eingabezeile suchen, deren Zustand nicht 0 ist
                do {
                    if (!iterator.hasNext()) {
                        // If every row has state 0, the place is not used.
                        return;
                    }
                    row = (SearchRow) iterator.next();
                } while (row.state == 0);
                // The point is selected first and the row's selection finished after.
                row.selectPoint(point);
                row.finishSelection();
            }
        }
    }

    @Override
    public final void onPointDetailsRequested(SavedPlace place) {
        if (listener instanceof PointHistoryAdapter.PointActionListener) {
            ((PointHistoryAdapter.PointActionListener) listener).onPointDetailsRequested(place);
            return;
        }
        // Any listener that is not a PointActionListener must be a TimetableSearchFragment.
        AbstractTabFragment fragment = (TimetableSearchFragment) listener;
        Fragment dialog = new FavoritePointDialog(place);
        // Request code 35 tags the dialog's result for the target fragment.
        dialog.setTargetFragment(fragment, 35);
        fragment.showAsTabOf(dialog);
    }

    public interface PointHistoryListener {
    }
}
