/*
 * Feeds rows to the tickets widget's list. onDataSetChanged loads up to MAX_ITEMS unexpired
 * tickets whose validity starts within 24 hours and decides whether a login row is shown. getCount
 * and getViewAt then build one RemoteViews per row from that snapshot. mData, mLoginHint and
 * mVisual are loaded in onDataSetChanged, and getCount uses an empty list until it has run. Each
 * row's fill-in intent carries the extras that TicketsAppWidgetProvider.onItemClick reads.
 */
package de.rendavia.mticket.services.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.widget.RemoteViews;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.helper.SpanUtils;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.widget.AppWidgetData;
import app.core.TicketCircleDrawer;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.session.MobileShopSession;

import eos.DrawableIds;
import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;

import java.util.Collections;
import java.util.List;

public class TicketsRemoteViewsFactory extends BaseRemoteViewsFactory {

    private static final String TAG = TicketsRemoteViewsFactory.class.getSimpleName();

    /**
     * Reused for every row's description and cleared each time. getViewAt copies its content into
     * a SpannedString, so building a later row does not change text already handed to an earlier
     * one.
     */
    private final SpannableStringBuilder mSpanBuilder = new SpannableStringBuilder();
    private TicketCircleDrawer mVisual;
    private List<BaseTicketMeta> mData;
    private TicketMetaPeer mTicketPeer;
    private boolean mLoginHint;
    public static final int MAX_ITEMS = 10;

    public TicketsRemoteViewsFactory(Context context, AppWidgetPeer widgetPeer, AppWidgetData widgetData) {
        super(context, widgetPeer, widgetData);
        mTicketPeer = new TicketMetaPeer(DatabaseProvider.getInstance(mContext));
    }

    /**
     * Selects tickets whose validity begins no later than now plus 24 h, which is 86,400,000 ms.
     * MAX_ITEMS is passed as a string argument to the unexpired-ticket query next to this
     * selection.
     */
    public static List<BaseTicketMeta> queryTickets(TicketMetaPeer ticketPeer) {
        final long end = ServiceUtils.getRealTime() + 24 * 3600 * 1000; //24 h
        return ticketPeer.getUnexpiredTickets(TicketMetaPeer.Columns.VALIDITY_BEGIN.key + " <= " + end, null,
                String.valueOf(MAX_ITEMS), null);
    }

    @Override
    public int getViewTypeCount() {
        // The extra view type is for the login row, which uses its own layout instead of the base
        // row layout.
        return super.getViewTypeCount() + 1; //add one for a special "login" item
    }

    @Override
    public int getCount() {
        if (mData == null) {
            mData = Collections.emptyList();
        }
        // When shown, the login row is counted on top of the tickets. For example, 4 tickets plus
        // the hint give 5 rows.
        return mData.size() + (mLoginHint ? 1 : 0);
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // The login row takes position 0 and shifts the tickets down by one. With the hint,
        // position 3 maps to mData index 2, and position 0 becomes -1, which selects the login
        // row.
        if (mLoginHint) {
            position--;
        }

        if (mLoginHint && position == -1) {
            RemoteViews view = new RemoteViews(mContext.getPackageName(), LayoutIds.eos_ms_tickeos_row_widget_login);
            Intent fillInIntent = new Intent();
            fillInIntent.putExtra(TicketsAppWidgetProvider.EXTRA_TYPE, TicketsAppWidgetProvider.ITEMTYPE_LOGIN);
            view.setOnClickFillInIntent(IdResources.tv_content, fillInIntent);
            return view;
        }

        RemoteViews view = super.getViewAt(position);

        BaseTicketMeta ticket = mData.get(position);

        view.setTextViewText(IdResources.tv_title, ticket.getTitle());

        // Description and validity text are joined with a newline when both exist. When neither
        // exists, the description view is hidden.
        if (ticket.getDescription() == null && ticket.getValidDatetimeString() == null) {
            view.setViewVisibility(IdResources.tv_description, View.GONE);
        } else {
            SpannableStringBuilder builder = SpanUtils.clear(mSpanBuilder);
            if (ticket.getDescription() != null) {
                builder.append(ticket.getDescription());
            }
            if (ticket.getValidDatetimeString() != null) {
                if (ticket.getDescription() != null) {
                    builder.append("\n");
                }
                builder.append(ticket.getValidDatetimeString());
            }
            // Both spans cover the whole combined text. SPAN_DESC and mSpanTextDesc are inherited
            // from the base factory.
            builder.setSpan(SPAN_DESC, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(mSpanTextDesc, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setTextViewText(IdResources.tv_description, new SpannedString(builder));
            view.setViewVisibility(IdResources.tv_description, View.VISIBLE);
        }

        final long now = ServiceUtils.getRealTime();
        // A ticket that starts in the future shows the time until its validity begins. A current
        // ticket shows the time left and, unless the backend turns it off, a progress circle.
        if (ticket.getValidityBegin() > now) {
            //Future ticket
            final long future = ticket.getValidityBegin() - now;
            view.setTextViewText(IdResources.tv_status, mVisual.formatRemainingTime(future, false));
            view.setImageViewResource(IdResources.img_status, DrawableIds.eos_ms_tickeos_ic_future_ticket);
        } else {
            //Current ticket
            final long newValidity = ticket.getValidityEnd() - now;
            // Fraction of the validity window already used. With begin 0, end 100 and now 25, the
            // remaining time is 75 and relative is 1 − 75/100 = 0.25.
            float relative = 1.0f - (float) newValidity / (float) (ticket.getValidityEnd() - ticket.getValidityBegin());
            if (BackendManager.getActiveBackend().hasFeatureDisableAppWidgetProgressBitmap()) {
                view.setViewVisibility(IdResources.img_status, View.GONE);
                view.setImageViewResource(IdResources.img_status, DrawableIds.eos_ms_ticket_widget_cell_purchase_static_image);
            } else {
                view.setTextViewText(IdResources.tv_status, mVisual.formatRemainingTime(newValidity, true));
                view.setImageViewBitmap(IdResources.img_status, mVisual.drawProgressCircle(relative));
            }
        }

        view.setViewVisibility(IdResources.img_status, View.VISIBLE);
        view.setViewVisibility(IdResources.btn_buy, View.GONE);

        // Only tickets with a template get a fill-in intent here. The ticket ID sent is the
        // purchase ID, which onItemClick passes on to the ticket activity.
        if (ticket.hasTemplate()) {
            Intent fillInIntent = new Intent();
            fillInIntent.putExtra(TicketsAppWidgetProvider.EXTRA_TYPE, TicketsAppWidgetProvider.ITEMTYPE_TICKET);
            fillInIntent.putExtra(TicketsAppWidgetProvider.EXTRA_TICKET_ID, ticket.getPurchaseId());
            view.setOnClickFillInIntent(IdResources.tickeos_widget_listrow, fillInIntent);
        }

        return view;
    }

    @Override
    public void onDataSetChanged() {
        super.onDataSetChanged();
        if (mVisual == null) {
            // The drawer is created once and then reused. On every refresh its enabled flag
            // follows whether mSizeMode is at least 3.
            mVisual = new TicketCircleDrawer(mContext, mSizeMode >= 3);
        } else {
            mVisual.enabled = mSizeMode >= 3;
        }

        if (BackendManager.getActiveBackend().hasFeatureTicketsAppWidget()) {
            mData = queryTickets(mTicketPeer);
            // The login row appears only when the user is not authenticated and the hint string is
            // non-empty, so an empty hint resource turns the row off.
            mLoginHint = !MobileShopSession.isAuthenticated(mContext) && mContext.getString(StringIds.eos_ms_tickeos_widget_notloggedin_hint).length() > 0;
        } else {
            // Without the widget feature, the list is empty and no login row is shown.
            mData = Collections.emptyList();
            mLoginHint = false;
        }
    }
}
