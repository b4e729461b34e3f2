/*
 * Adapter for the overview list that shows unexpired tickets first and widget product items after
 * them, capped at MAX_COUNT rows. reload() fills both lists: tickets come from the ticket meta
 * database and items from WidgetItemTable, and reload() then notifies the list. getView binds a
 * ticket row (description, validity countdown and progress circle) or a product row (subtitle,
 * price and buy button) in the same row layout. The row widgets are cached in a Holder stored as
 * the view tag.
 */
package de.rendavia.mticket.overview;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.helper.SpanUtils;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import app.core.WidgetItem;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import app.core.TicketCircleDrawer;
import app.core.WidgetItemTable;
import de.rendavia.mticket.services.widget.BaseRemoteViewsFactory;

import eos.DrawableIds;
import eos.IdResources;
import eos.LayoutIds;
import eos.MsThemeResources;

import java.util.Collections;
import java.util.List;

public class OverviewListAdapter extends BaseAdapter {

    private static final String TAG = "OverviewListAdapter";

    /**
     * Caps the shown rows and is also passed as the limit of the ticket query.
     */
    private static final int MAX_COUNT = 10;

    private final WidgetItemTable mDataPeer;

    private final TicketMetaPeer mMetaPeer;

    private final TicketCircleDrawer mVisual;

    private final Context mContext;

    /**
     * Both lists start empty, so getCount and getItem work before the first reload().
     */
    private List<BaseTicketMeta> mMetas = Collections.emptyList();

    private List<WidgetItem> mItems = Collections.emptyList();

    /**
     * Cleared and refilled for each ticket row instead of allocating a new builder per bind.
     */
    private final SpannableStringBuilder mSpanBuilder = new SpannableStringBuilder();

    /**
     * Built once from the theme's description text color and applied to every description text.
     */
    private ForegroundColorSpan mSpanTextDesc;

    public OverviewListAdapter(final Context context) {
        mContext = context;
        mDataPeer = new WidgetItemTable(context);
        mMetaPeer = new TicketMetaPeer(DatabaseProvider.getInstance(context));
        mVisual = new TicketCircleDrawer(context, true);

        final int color = EosViewUtils.getThemeColor(context, MsThemeResources.eos_ms_tickeos_text_color_description);
        mSpanTextDesc = new ForegroundColorSpan(color);
    }

    @Override
    public int getCount() {
        final int metaSize = mMetas.size();
        // For example, 4 tickets and 8 widget items give min(10, 12) = 10 rows, so the last two
        // widget items are not shown.
        return Math.min(MAX_COUNT, metaSize + mItems.size());
    }

    @Override
    public Object getItem(int position) {
        // Tickets occupy positions 0 to mMetas.size()-1, and widget items follow. With 3 tickets,
        // position 5 returns mItems.get(2).
        if (position < mMetas.size()) {
            return mMetas.get(position);
        } else {
            return mItems.get(position - mMetas.size());
        }
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so ids change whenever the lists are reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Object tag = convertView == null ? null : convertView.getTag();
        Holder holder;
        // A recycled view without a Holder tag, or no view at all, gets a freshly inflated row.
        if (!(tag instanceof Holder)) {
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.eos_ms_tickeos_row_widget, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) tag;
        }

        final Object item = getItem(position);
        if (item instanceof BaseTicketMeta) {
            final BaseTicketMeta meta = (BaseTicketMeta) item;
            holder.tvTitle.setText(meta.getTitle());

            // With neither a description nor a validity string, the description line is hidden
            // completely.
            if (meta.getDescription() == null && meta.getValidDatetimeString() == null) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                final SpannableStringBuilder sb = SpanUtils.clear(mSpanBuilder);
                // Set item description text
                if (meta.getDescription() != null) {
                    sb.append(meta.getDescription());
                }
                if (meta.getValidDatetimeString() != null) {
                    // The line break is added only when both parts are present, so a single part
                    // has no leading or trailing newline.
                    if (meta.getDescription() != null) {
                        sb.append("\n");
                    }
                    sb.append(meta.getValidDatetimeString());
                }
                // Both spans cover the whole text, so description and validity share the same
                // style and color.
                sb.setSpan(BaseRemoteViewsFactory.SPAN_DESC, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(mSpanTextDesc, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvDesc.setText(sb);

                holder.tvDesc.setVisibility(View.VISIBLE);
            }

            // Show time until validity begins, or remaining validity with a progress image
            final long now = ServiceUtils.getRealTime();
            // A ticket that is not yet valid shows the time until its validity begins and the
            // future-ticket icon instead of a progress circle.
            if (meta.getValidityBegin() > now) {
                final long millisTillBegin = meta.getValidityBegin() - now;
                holder.tvStatus.setText(mVisual.formatRemainingTime(millisTillBegin, false));
                holder.imgStatus.setImageResource(DrawableIds.eos_ms_tickeos_ic_future_ticket);
            } else {
                final long millisLeft = (meta.getValidityEnd() - now);
                // Progress is the elapsed share of the validity period. With a begin of 0, an end
                // of 3,600,000 and now at 900,000, 2,700,000 ms remain and progress = 1 - 0.75 =
                // 0.25.
                final float progress = 1f - millisLeft / (float) (meta.getValidityEnd() - meta.getValidityBegin());
                holder.tvStatus.setText(mVisual.formatRemainingTime(millisLeft, true));
                holder.imgStatus.setImageBitmap(mVisual.drawProgressCircle(progress));
            }
            holder.imgStatus.setVisibility(View.VISIBLE);
            // Ticket rows never show the buy button. Product rows below do the reverse.
            holder.btnBuy.setVisibility(View.GONE);
        } else if (item instanceof WidgetItem) {
            final WidgetItem appWidgetItem = (WidgetItem) item;
            holder.tvTitle.setText(appWidgetItem.getTitle());

            if (appWidgetItem.getSubtitle() != null) {
                final SpannableString descText = new SpannableString(appWidgetItem.getSubtitle());
                descText.setSpan(BaseRemoteViewsFactory.SPAN_DESC, 0, descText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                descText.setSpan(mSpanTextDesc, 0, descText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvDesc.setText(descText);
                holder.tvDesc.setVisibility(View.VISIBLE);
            } else {
                holder.tvDesc.setVisibility(View.GONE);
            }

            // price
            final String price = appWidgetItem.getPrice();
            // The price, when present, takes the status text slot that tickets use for their
            // countdown.
            if (price != null) {
                holder.tvStatus.setText(price);
                holder.tvStatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvStatus.setText(null);
            }

            // The status image is hidden and the buy button shown, because a recycled row may come
            // from a ticket row.
            holder.imgStatus.setVisibility(View.GONE);
            holder.btnBuy.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public boolean hasTickets() {
        return !mMetas.isEmpty();
    }

    public void reload() {
        // With the feature off, both lists are emptied so the list shows no rows.
        if (!BackendManager.getActiveBackend().hasFeatureOverviewList()) {
            mMetas = Collections.emptyList();
            mItems = Collections.emptyList();
            notifyDataSetChanged();
        } else {
            // Restricts the query to tickets whose validity begins no later than one day from now.
            // At now = 1,000,000, the clause reads "<= 87400000".
            final String selection = TicketMetaPeer.Columns.VALIDITY_BEGIN.key + " <= " + (ServiceUtils.getRealTime() + DateUtils.DAY_IN_MILLIS);
            if (BackendManager.getActiveBackend().hasFeatureOverviewList()) {
                // The selection and the MAX_COUNT limit, as a string, go to the unexpired-ticket
                // query.
                mMetas = mMetaPeer.getUnexpiredTickets(selection, null, String.valueOf(MAX_COUNT), null);
                mItems = mDataPeer.getAll();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Caches the row's child views so getView skips repeated findViewById calls.
     */
    private class Holder {

        private final TextView tvTitle;

        private final TextView tvDesc;

        private final TextView tvStatus;

        private final ImageView imgStatus;

        private final View btnBuy;

        public Holder(View convertView) {
            tvTitle = (TextView) convertView.findViewById(IdResources.tv_title);
            tvDesc = (TextView) convertView.findViewById(IdResources.tv_description);
            tvStatus = (TextView) convertView.findViewById(IdResources.tv_status);
            imgStatus = (ImageView) convertView.findViewById(IdResources.img_status);
            btnBuy = convertView.findViewById(IdResources.btn_buy);
        }
    }
}
