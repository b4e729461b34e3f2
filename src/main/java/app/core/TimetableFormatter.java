/*
 * Turns a departure into one line of text made of the scheduled time, any delay of at least a
 * minute, the station name and the mode description. Each part appears only when present, and each
 * part ends with a space.
 */
package app.core;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Transforms timetable items into strings.
 */
public final class TimetableFormatter {

    /**
     * Formats a timetable entry
     * @param departure the timetable entry to format
     * @return the formatted timetable entry
     */
    public final String formatTimetableEntry(final DepartureInfo departure) {
        String time = null;
        if (departure.getScheduledDatetimeOrEmpty() != null) {
            time = departure.getScheduledDatetimeOrEmpty().format("HH:mm");
        }
        String station = null;
        if (departure.getPoint() != null) {
            station = departure.getPoint().getNameOrEmpty();
        }
        String delay = null;
        String transport = null;
        if (departure instanceof FullDeparture) {
            final FullDeparture fullDeparture = (FullDeparture) departure;
            // Integer division keeps whole minutes only. For example, 90000 ms becomes 1 and gives
            // "+ 1" followed by the localized minutes label, while a delay under 60000 ms adds no
            // delay part.
            if (fullDeparture.getDelayMillis() / 60000 > 0) {
                delay = "+ " + fullDeparture.getDelayMillis() / 60000;
                delay += " " + EosApplication.getInstance().getResources().getString(R.string.PersonalTimetable_detail_label_minutes);
            }
            Area area = fullDeparture.getDefaultMode();
            // An EmptyArea means no known mode, so the transport part is left out.
            if (!(area instanceof Area.EmptyArea)) {
                transport = fullDeparture.getDefaultMode().getDescription();
            }
        }

        // Joins the parts in order. A full entry reads like "08:15 (+ 2 <minutes>) Station - Bus
        // ", and an empty transport string is skipped.
        String result = MiscHelpers.newBuilder(MiscHelpers.newBuilder(MiscHelpers.newBuilder(time != null ? time + " " : "").append(delay != null ? StringUtils.concat("(", delay, ") ") : "").toString()).append(station != null ? station + " " : "").toString()).append(transport != null && transport.length() > 0 ? StringUtils.concat("- ", transport, " ") : "").toString();

        return result;
    }

    public TimetableFormatter() {
        super();
    }
}
