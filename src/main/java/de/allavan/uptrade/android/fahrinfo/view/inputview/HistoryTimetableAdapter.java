/*
 * Shows timetable history entries in a RecyclerView, with one row layout for timetables that have
 * a via location and one for those without. getItemViewType picks the view type from the entry's
 * timetable, onCreateViewHolder inflates the matching layout into a RowViewHolder, and
 * onBindViewHolder passes the adapter itself and the entry to the holder's bind. Binding fills the
 * start, via and destination texts and sets the favorite icon with its toggle. It also attaches
 * click and long-click listeners, which reach the owning list through this adapter's listener
 * field.
 */
package de.allavan.uptrade.android.fahrinfo.view.inputview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.ContainerNode;
import app.core.FavoriteTimetableDao;
import app.core.TimetableHistoryEntry;
import app.core.TransitMarker;

import java.util.List;

/**
 * Child indices of a timetable: 0 is the start, 1 the destination and 2 the via location.
 */
public final class HistoryTimetableAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> implements TransitMarker {

    /**
     * Only holders implementing this receive data; onBindViewHolder leaves any other holder
     * untouched.
     */
    public interface RowBinder {
        public void bind(TransitMarker adapter, TimetableHistoryEntry timetable);
    }

    /**
     * May be null; getItemCount then reports zero rows, so the binding methods are never called
     * with it.
     */
    public final List<TimetableHistoryEntry> items;

    /**
     * The row click listeners cast this to TimetableHistoryListView, so any other ItemListener
     * implementation makes a tap or long press throw ClassCastException.
     */
    public final ItemListener listener;

    public HistoryTimetableAdapter(List<TimetableHistoryEntry> items, ItemListener listener) {
        // Only the listener is checked here; a null item list is allowed.
        if (null == listener) {
            throw new NullPointerException("listener");
        }
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return (null != items) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 marks a timetable with a via location (child index 2) and 1 one without;
        // onCreateViewHolder relies on exactly these values.
        ContainerNode cn = items.get(position).getTimetable();
        if (cn.hasLocation(2)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimetableHistoryEntry entry = items.get(position);
        if (holder instanceof RowBinder) {
            ((RowBinder) holder).bind(this, entry);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_history_timetable, parent, false);
        // Type 0 replaces the plain layout with the via layout, so via rows get the extra via text
        // views.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.row_history_timetable_via, parent, false);
        }
        // Both layouts share one holder class; views missing from a layout come back null from
        // findViewById, which is why bind touches the via views only when location 2 exists.
        return new RowViewHolder(view);
    }

    /**
     * Declares no methods; the click listeners get at the history list by casting this value.
     */
    public interface ItemListener {
    }

    public static final class RowViewHolder extends RecyclerView.ViewHolder implements RowBinder {

        /**
         * Holds the same view the RecyclerView.ViewHolder constructor receives; the click
         * listeners and the resource lookup in the favorite toggle use it.
         */
        public final View itemView;

        public final TextView startName;

        public final TextView startRegion;

        public final TextView viaName;

        public final TextView viaRegion;

        public final TextView destName;

        public final TextView destRegion;

        public final ImageView favoriteIcon;

        public RowViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.startName = (TextView) view.findViewById(R.id.tv_startname);
            this.startRegion = (TextView) view.findViewById(R.id.tv_startregion);
            this.viaName = (TextView) view.findViewById(R.id.tv_via);
            this.viaRegion = (TextView) view.findViewById(R.id.tv_via_region);
            this.destName = (TextView) view.findViewById(R.id.tv_destname);
            this.destRegion = (TextView) view.findViewById(R.id.tv_destregion);
            this.favoriteIcon = (ImageView) view.findViewById(R.id.img_favorite);
        }

        @Override
        public void bind(final TransitMarker adapter, final TimetableHistoryEntry entry) {
            ContainerNode cn = entry.getTimetable();

            String name = cn.getLocation(0).getNameOrEmpty();
            this.startName.setText(name);
            String region = cn.getLocation(0).getRegion();
            this.startRegion.setText(region);

            // This matches view type 0, so the via views are only written in the via layout.
            if (cn.hasLocation(2)) {
                name = cn.getLocation(2).getNameOrEmpty();
                this.viaName.setText(name);
                region = cn.getLocation(2).getRegion();
                this.viaRegion.setText(region);
            }

            name = cn.getLocation(1).getNameOrEmpty();
            this.destName.setText(name);
            region = cn.getLocation(1).getRegion();
            this.destRegion.setText(region);

            // The favorite state picks the icon unless the address case below overrides it.
            int icon = entry.isFavorite() ? R.drawable.ic_favorite_active
                    : R.drawable.ic_favorite_inactive;

            // a start of type 3 is shown with the address icon
            if (entry.getTimetable().getLocation(0).getType() == 3) {
                icon = R.drawable.ic_point_address;
            }

            this.favoriteIcon.setImageResource(icon);
            this.favoriteIcon.setTag(entry);
            // Holders are recycled, so every bind installs a new listener bound to the current
            // entry rather than a stale one.
            this.favoriteIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Flips the flag first and then saves the entry with its new state, so the
                    // stored and shown state agree. After a click the favorite icon replaces the
                    // address icon even for a type 3 start.
                    entry.setFavorite(!entry.isFavorite());
                    FavoriteTimetableDao.getInstance().save(entry, entry.isFavorite());
                    if (entry.isFavorite()) {
                        favoriteIcon.setImageDrawable(itemView.getContext().getResources()
                                .getDrawable(R.drawable.ic_favorite_active));
                    } else {
                        favoriteIcon.setImageDrawable(itemView.getContext().getResources()
                                .getDrawable(R.drawable.ic_favorite_inactive));
                    }
                }
            });

            // New listeners on each bind carry the current adapter and entry into RowClickListener
            // and RowLongClickListener.
            this.itemView.setOnClickListener(new RowClickListener(adapter, entry));
            this.itemView.setOnLongClickListener(new RowLongClickListener(adapter, entry));
        }
    }

}
