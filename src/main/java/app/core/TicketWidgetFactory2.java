/*
 * Fills the rows of a tickets home-screen widget list. onDataSetChanged resizes the
 * progress-circle renderer for the widget width and asks for tickets valid over the next 24 hours,
 * storing the items and whether a login row is needed. getCount and getViewAt then read those
 * fields: a login row, when present, sits at the top, followed by one row per ticket. Each ticket
 * row shows title, an optional two-line description and a status that is either a countdown to the
 * start or the time left with a progress circle.
 */
package app.core;

import de.rendavia.mticket.model.widget.AppWidgetData;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RemoteViews;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Collections;
import java.util.List;

public class TicketWidgetFactory2 extends BaseWidgetFactory {
    public final TicketMetaRepositoryWrapper refreshScheduler;
    public TicketCircleDrawer circleRenderer;
    /**
     * One builder is reused for every row to avoid new allocations, so it has to be cleared before
     * each row is built.
     */
    public final SpannableStringBuilder descriptionBuilder = new SpannableStringBuilder();

    public List<Ticket3> items;

    public boolean hasLoginRow;


    // == construction ==
    public TicketWidgetFactory2(Context context, AppWidgetDao appWidgetDao, AppWidgetData listener) {
        super(context, appWidgetDao, listener);
        refreshScheduler = new TicketMetaRepositoryWrapper(context);
    }


    // == rendering ==
    @Override
    public final int getCount() {
        // Items stay null until the first fetch, so they are defaulted to an empty list here and
        // the count is never built on null.
        if (items == null) {
            items = Collections.emptyList();
        }
        int size = items.size();
        // The login row adds one, so 2 tickets plus a login row give a count of 3.
        if (hasLoginRow) {
            size++;
        }
        return size;
    }

    @Override
    public final RemoteViews getViewAt(int pos) {
        if (hasLoginRow) {
            // Moving the position back by one lines it up with the items list; with a login row,
            // position 0 becomes -1 for the login row and position 1 becomes ticket 0.
            pos--;
        }

        if (hasLoginRow && pos == -1) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.eos_ms_tickeos_row_widget_login);
            final Intent fillInLoginIntent = new Intent();
            // Action 1 in the fill-in intent tells the widget's click handler that the login row
            // was tapped.
            fillInLoginIntent.putExtra(TicketWidgetExtras.EXTRA_ACTION, 1);
            views.setOnClickFillInIntent(R.id.tv_content, fillInLoginIntent);
            return views;
        }
        final RemoteViews rowViews = super.getViewAt(pos);

        Ticket3 item = items.get(pos);

        rowViews.setTextViewText(R.id.tv_title, item.getTitle());

        if (item.getDescription() != null || item.getValidDatetimeString() != null) {
            RelativeSizeSpan relativeSizeSpan = descriptionSpan;
            // Old spans and text from the previous row are removed first, otherwise the
            // description would keep content from another ticket.
            descriptionBuilder.clearSpans();
            descriptionBuilder.clear();

            if (item.getDescription() != null) {
                descriptionBuilder.append(item.getDescription());
            }

            if (item.getValidDatetimeString() != null) {
                if (item.getDescription() != null) {
                    // A newline is inserted only when both parts exist, so a single part never
                    // starts or ends with an empty line.
                    descriptionBuilder.append("\n");
                }
                descriptionBuilder.append(item.getValidDatetimeString());
            }

            descriptionBuilder.setSpan(relativeSizeSpan, 0, descriptionBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            descriptionBuilder.setSpan(secondarySpan, 0, descriptionBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A SpannedString copy is passed because the builder is reused and changed for the
            // next row.
            rowViews.setTextViewText(R.id.tv_description, new SpannedString(descriptionBuilder));

            rowViews.setViewVisibility(R.id.tv_description, View.VISIBLE);
        }else {
            rowViews.setViewVisibility(R.id.tv_description, View.GONE);
        }

        // indicate ticket status
        long millisNow = ServiceLocator.get(context).getNetworkTimeUtils().currentTime();

        // A start time later than now marks an upcoming ticket; the countdown is start minus now.
        if (item.getValidityBeginMillis() > millisNow) {
            // upcoming ticket
            long readyCountdownMillis = item.getValidityBeginMillis() - millisNow;

            rowViews.setTextViewText(R.id.tv_status, circleRenderer.formatRemainingTime(readyCountdownMillis, false));
            rowViews.setImageViewResource(R.id.img_status, R.drawable.eos_ms_tickeos_ic_future_ticket);
        } else {
            // current ticket
            long validityRemainingMs = item.getValidityEndMillis() - millisNow;
            // Progress is the share of validity already used: start 0, end 100 and now 25 leave 75
            // remaining, so progress is 1 - 75 / 100 = 0.25. The float cast stops integer division
            // from rounding the ratio to 0.
            float progress = 1f
                    - validityRemainingMs / (float) (item.getValidityEndMillis() - item.getValidityBeginMillis());

            if (BackendRegistry.getCurrentBackend().hasDisableAppWidgetProgressBitmap()) {
                // use a static image instead of the progress bitmap
                rowViews.setViewVisibility(R.id.img_status, View.GONE);
                rowViews.setImageViewResource(R.id.img_status, R.drawable.eos_ms_ticket_widget_cell_purchase_static_image);

            } else {
                // show progress
                rowViews.setTextViewText(R.id.tv_status, circleRenderer.formatRemainingTime(validityRemainingMs, true));
                rowViews.setImageViewBitmap(R.id.img_status, circleRenderer.drawProgressCircle(progress));
            }
        }

        // always show the status image and hide the buy button
        rowViews.setViewVisibility(R.id.img_status, View.VISIBLE);
        rowViews.setViewVisibility(R.id.btn_buy, View.GONE);

        if (item.locked) {
            final Intent fillInIntent = new Intent();
            // Locked tickets get action 2 together with their purchase id, so a tap can open that
            // exact ticket.
            fillInIntent.putExtra(TicketWidgetExtras.EXTRA_ACTION, 2);
            fillInIntent.putExtra(TicketWidgetExtras.EXTRA_PURCHASE_ID, item.getPurchaseId());
            rowViews.setOnClickFillInIntent(R.id.tickeos_widget_listrow, fillInIntent);
        }
        return rowViews;
    }

    /**
     * Number of supported view types
     */
    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    @Override
    public final void onDataSetChanged() {
        super.onDataSetChanged();

        // Widgets spanning three or more cells use the large circle size, narrower ones the medium
        // size.
        boolean largeCircle = widgetSpan >= 3;
        if (circleRenderer == null) {
            circleRenderer = new TicketCircleDrawer(context, largeCircle);
        } else if (largeCircle != circleRenderer.enabled) {
            circleRenderer.enabled = largeCircle;
            int sizeRes = !largeCircle ? R.dimen.eos_ms_tickeos_widget_circle_size_medium
                    : R.dimen.eos_ms_tickeos_widget_circle_size_large;
            circleRenderer.size = circleRenderer.context.getResources().getDimensionPixelSize(sizeRes);
        }

        // Backends that do not support the tickets widget get an empty list and no login row, so
        // the widget shows nothing.
        if (!BackendRegistry.getCurrentBackend().hasTicketsAppWidget()) {
            items = Collections.emptyList();
            hasLoginRow = false;
            return;
        }

        // Adding 86,400,000 ms extends the request window 24 hours past the current network time.
        long validToMs = ServiceLocator.get(context).getNetworkTimeUtils().currentTime() + 86400000L; // 24 hours
        refreshScheduler.requestTickets(validToMs, ticketsMeta -> {
            // An offline, empty result leaves the current items in place; online results and
            // non-empty results replace them.
            if (ticketsMeta.isOnline() || !ticketsMeta.items().isEmpty()) {
                items = ticketsMeta.items();
            }
            // A login row is shown whenever tickets could not be fetched or the user is not logged
            // in.
            hasLoginRow = !ticketsMeta.areTicketsFetched() || !ticketsMeta.isLoggedIn();
        });
    }
}
