package de.rendavia.mticket.model.ticket.ticketstate;

import android.content.Context;

import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.fragment.ticketlist.StatusObject;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketHeader;
import de.rendavia.mticket.model.ticket.TicketHeader2;
import de.rendavia.mticket.model.ticket.TicketHeaderCompilation;
import de.rendavia.mticket.model.ticket.TicketHeaderLayout;
import de.rendavia.mticket.ticket.header.TicketHeader2LayoutMerger;
import de.rendavia.mticket.ticket.header.TicketHeaderCompilationMerger;

import eos.MsThemeResources;
import eos.StringIds;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Ticket state for a ticket whose validity lies ahead. It keeps both a begin and an end and never
 * allows activation. Its status text counts down using formatFutureTime. For both header models it
 * merges the global parts with the future-specific parts, and its CSS style name is "future".
 */
public class TicketStateFuture extends TicketState {

    /**
     * Millisecond lengths of a day, an hour and a minute, used as band limits and divisors in
     * formatFutureTime.
     */
    private static final long DAY_MS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MS = TimeUnit.HOURS.toMillis(1);
    private static final long MINUTE_MS = TimeUnit.MINUTES.toMillis(1);

    public TicketStateFuture(Date pUsageBegin, Date pUsageEnd) {
        // Unlike most sibling states, stores a real usage end, which getStatusObject reads through
        // getEnd().
        super(pUsageBegin, pUsageEnd);
    }

    @Override
    public boolean isActivationPossible(BaseTicketMeta pMeta) {
        // Always false, whatever the meta.
        return false;
    }

    @Override
    public StatusObject getStatusObject(Context pContext) {
        StatusObject tStatusObject = new StatusObject();
        // The remaining time is getEnd().getTime() minus this value, so the value is treated as a
        // millisecond timestamp and getEnd() must be non-null.
        long tNow = ServiceUtils.getRealTime();
        tStatusObject.setText(pContext, formatFutureTime(pContext, getEnd().getTime() - tNow), MsThemeResources.eos_ms_tickeos_ticket_status_text_loading);
        tStatusObject.setColorId(MsThemeResources.eos_ms_tickeos_text_color_loading);
        return tStatusObject;
    }

    @Override
    public TicketHeaderCompilation getTicketHeaderCompilation(TicketHeader pTicketHeader) {
        // Combines the global compilation with the future one through
        // TicketHeaderCompilationMerger.
        return TicketHeaderCompilationMerger.mergeCompilation(
                pTicketHeader.getGlobalCompilation(),
                pTicketHeader.getFutureCompilation());
    }

    @Override
    public TicketHeaderLayout getTicketHeaderLayout(TicketHeader2 pTicketHeader2) {
        // Combines the global layout with the future layout through the shared
        // TicketHeader2LayoutMerger instance.
        return TicketHeader2LayoutMerger.INSTANCE.mergeLayout(
                pTicketHeader2.getGlobalHeaderLayout(),
                pTicketHeader2.getFutureHeaderLayout());
    }

    @Override
    public String getCSSStyleName() {
        return "future";
    }

    /**
     * Picks a day, hour or minute band, from largest to smallest. Within each band, values below
     * twice the unit use the singular string. Days and hours round down: for example, 216,000,000
     * ms (2.5 days) gives 2 days, and 5 h 30 min gives 5 hours.
     */
    private static CharSequence formatFutureTime(Context pContext, long pRemainingTimeMS) {
        String tTimeString;
        // 1.5 days (129,600,000 ms) is at least one day but less than two, so it shows the one-day
        // text.
        if (pRemainingTimeMS >= DAY_MS) {
            if (pRemainingTimeMS < DAY_MS * 2) {
                tTimeString = pContext.getString(StringIds.eos_ms_tickeos_ticketstatus_valid_in_one_day);
            } else {
                long tDays = (pRemainingTimeMS / (DAY_MS));
                tTimeString = pContext.getString(StringIds.eos_ms_tickeos_ticketstatus_valid_in_days, String.valueOf(tDays));
            }
        } else if (pRemainingTimeMS >= HOUR_MS) {
            if (pRemainingTimeMS < HOUR_MS * 2) {
                tTimeString = pContext.getString(StringIds.eos_ms_tickeos_ticketstatus_valid_in_one_hour);
            } else {
                long tRemainingMS = pRemainingTimeMS % DAY_MS;
                long tHours = (tRemainingMS / (HOUR_MS));
                tTimeString = pContext.getString(StringIds.eos_ms_tickeos_ticketstatus_valid_in_hours, String.valueOf(tHours));
            }
        } else {
            // Anything under 120,000 ms lands here, including zero or negative remaining time, and
            // shows the one-minute text.
            if (pRemainingTimeMS < MINUTE_MS * 2) {
                tTimeString = pContext.getString(StringIds.eos_ms_tickeos_ticketstatus_validity_in_one_minute);
            } else {
                long tRemainingMS = pRemainingTimeMS % HOUR_MS;
                // Rounds up to whole minutes. For example, 150,000 ms gives (150,000 + 59,999) /
                // 60,000 = 3 minutes.
                long tMinutes = (tRemainingMS + MINUTE_MS - 1 /* Ceil */) / MINUTE_MS;
                tTimeString = pContext.getString(StringIds.eos_ms_tickeos_ticketstatus_validity_in_minutes, String.valueOf(tMinutes));
            }
        }
        // Inserts the chosen phrase into the valid_in string to build the final text.
        return pContext.getString(StringIds.eos_ms_tickeos_ticketstatus_valid_in, tTimeString);
    }
}
