/*
 * Shows saved places in a RecyclerView. Each row is inflated into a PointViewHolder, whose bind
 * fills the icons and texts and sets the listeners. Row clicks and long clicks go through
 * PointClickListener and PointLongClickListener to this adapter's listener. The favorite icon
 * flips the place's flag and saves it straight through FavoritePointDao. The points list is kept
 * as given, so its owner can refill it and notify.
 */
package de.allavan.uptrade.android.fahrinfo.view.inputview;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.AppUtils;
import app.core.FavoritePointDao;
import app.core.LocationPoint;
import app.core.PointIconLoader;
import app.core.RowAdapter;
import app.core.SavedPlace;

import java.util.List;

/**
 * Adapter for the list of saved points.
 */
public final class PointHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RowAdapter {

    /**
     * Receives clicks and long clicks on a row.
     */
    public interface PointActionListener {
        void onPointSelected(SavedPlace point);
        void onPointDetailsRequested(SavedPlace point);
    }

    /**
     * May be null; getItemCount then reports 0.
     */
    public final List<SavedPlace> points;
    public final PointActionListener listener;

    public PointHistoryAdapter(
            List<SavedPlace> currentList,
            PointActionListener listener
    ) {
        super();

        // Required because both row listeners call it without a null check.
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        this.listener = listener;
        this.points   = currentList;
    }


    public static final class PointViewHolder extends RecyclerView.ViewHolder implements PointRowBinder {
        public final View itemView;

        public final ImageView   favoriteIcon;

        public final ImageView   typeIcon;
        public final TextView nameText, regionText;

        /**
         * One loader per holder, reused for every place bound to it.
         */
        public final PointIconLoader iconHelper;

        public PointViewHolder(View rowLayout) {
            super(rowLayout);
            iconHelper = new PointIconLoader(rowLayout.getContext());

            itemView     = rowLayout;
            favoriteIcon = rowLayout.findViewById(R.id.img_favorite);
            typeIcon     = rowLayout.findViewById(R.id.img_icon);
            nameText     = rowLayout.findViewById(R.id.tv_name);
            regionText   = rowLayout.findViewById(R.id.tv_region);
         }

        @Override
        public final void bind(RowAdapter adapter, final SavedPlace savedPlace) {
            final LocationPoint point    = savedPlace.getPoint();

            int resource;
            // Home comes before favorite, so a home place shows the address icon.
            if (savedPlace.isHome()) {
                resource = R.drawable.ic_point_address;
            } else if(savedPlace.isFavorite()) {
                resource = R.drawable.ic_favorite_active;
            } else {
                resource = R.drawable.ic_favorite_inactive;
            }
            favoriteIcon.setImageResource(resource);
            favoriteIcon.setTag(savedPlace);

            // toggles the favorite state, saves it and updates the icon
            favoriteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag, saves it, then picks the icon from the new state.
                    savedPlace.setFavorite(!savedPlace.isFavorite());
                    FavoritePointDao.getInstance().save(savedPlace, false);
                    if (savedPlace.isFavorite()) {
                        favoriteIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_favorite_active));
                    } else {
                        favoriteIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_favorite_inactive));
                    }
                }
            });


            PointIconLoader iconHelper = this.iconHelper;
            iconHelper.fillFromPoint(point);
            AppUtils.applyIconStyle(iconHelper, 0);

            ImageView iv     = typeIcon;
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            // Icon size is the smaller inner side of the explicit layout size: 48x40 px with 4 px
            // padding on each side gives 32.
            int pxMaxLen = 0;

            if (lp!=null) {
                int pxWidth  = lp.width;
                int pxHeight = lp.height;
                // Negative sizes are match_parent or wrap_content and give no usable length.
                if (pxWidth<0 || pxHeight<0) {
                    pxMaxLen = 0;
                } else {
                    pxMaxLen = Math.min(
                            pxWidth  - iv.getPaddingLeft() - iv.getPaddingRight(),
                            pxHeight - iv.getPaddingTop()  - iv.getPaddingBottom()
                    );
                }
            }
            // Before the first layout, width and height are 0, so the marker_size dimension is the
            // last fallback.
            if (pxMaxLen<=0) {
                pxMaxLen = Math.min(iv.getWidth(), iv.getHeight());
            }
            if (pxMaxLen<=0) {
                pxMaxLen = iv.getResources().getDimensionPixelSize(R.dimen.marker_size);
            }
            // The size is set on the loader's request before getValue is called.
            iconHelper.request.size = pxMaxLen;
            iv.setImageDrawable(iconHelper.getValue());
            iv.setTag(savedPlace);

            nameText.setText(point.getNameOrEmpty());
            if (point.hasRegion()) {
                regionText.setVisibility(View.VISIBLE);
                regionText.setText(point.getRegion());
            } else {
                regionText.setVisibility(View.GONE);
            }

            // New listeners on every bind keep a recycled row pointing at its current place.
            itemView.setOnClickListener(new PointClickListener(adapter, savedPlace));
            itemView.setOnLongClickListener(new PointLongClickListener(adapter, savedPlace));
        }

    }

    @Override
    public final int getItemCount() {
        return points != null ? points.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SavedPlace point = this.points.get(position);

        // Holders that do not implement PointRowBinder are left as they are.
        if(holder instanceof PointRowBinder) {
            ((PointRowBinder)holder).bind(
                    this,
                    point
            );
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_history_point, parent, false);
        return new PointViewHolder(row);
    }

    public interface PointRowBinder {
        void bind(RowAdapter adapter, SavedPlace point);
    }

}
