/*
 * Builds plain share text for a trip. formatStopLine renders one departure as its time, delay,
 * stop name and mode description. buildShareText writes each leg of the chosen child as its first
 * stop line, an indented segment description and its last stop line, then adds a footer with the
 * app name and a date.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class TimetableShareTextBuilder {
    public final String formatStopLine(DepartureInfo departure) {
        StopTime time = departure.getScheduledDatetime();
        String delay = null;
        String timeText;
        // The time and the stop name stay null when their source is missing, which leaves them out
        // of the output instead of causing a failure.
        if (time != null) {
            timeText = departure.getScheduledDatetime().format("HH:mm");
        } else {
            timeText = null;
        }
        String stopName;
        if (departure.getPoint() != null) {
            stopName = departure.getPoint().getNameOrEmpty();
        } else {
            stopName = null;
        }
        String platform;
        if (departure instanceof FullDeparture) {
            FullDeparture fullDeparture = (FullDeparture) departure;
            // The delay is shown in whole minutes by integer division, and only when it is
            // positive. For example, 185000 ms gives 3, producing "+ 3 " followed by the minutes
            // label, while 59999 ms gives 0 and no delay part.
            String delayText = fullDeparture.getDelayMillis() / 60000L > 0L
                    ? "+ " + fullDeparture.getDelayMillis() / 60000L + " "
                    + EosApplication.getInstance().getResources().getString(R.string.PersonalTimetable_detail_label_minutes)
                    : null;
            // The variable named delay briefly holds the mode description, which is then moved
            // into platform before delay receives the minutes text.
            if (fullDeparture.getDefaultMode() != null) {
                delay = fullDeparture.getDefaultMode().getDescription();
            }
            platform = delay;
            delay = delayText;
        } else {
            platform = null;
        }
        // Each part carries its own trailing space and is added only when present, in the order
        // time, delay, stop name, platform. The platform part is also skipped when it is an empty
        // string.
        return MiscHelpers.newBuilder(MiscHelpers.newBuilder(MiscHelpers.newBuilder(timeText != null ? timeText.concat(" ") : "")
                .append(delay != null ? StringUtils.concat("(", delay, ") ") : "").toString())
                .append(stopName != null ? stopName.concat(" ") : "").toString())
                .append(platform != null && platform.length() > 0 ? StringUtils.concat("- ", platform, " ") : "")
                .toString();
    }

    public final String buildShareText(ContainerNode container, int index) {
        Context context = EosApplication.getInstance();
        // The %app and %date markers in the footer text are replaced with the app name and with a
        // date formatted as "d. MMMM y".
        String footer = context.getString(R.string.PersonalTimetable_detail_forward_mail_footer)
                .replaceAll("%app", context.getString(R.string.app_name_inapp))
                .replaceAll("%date", new StopTime().format("d. MMMM y"));
        String text = "";
        // Each leg adds its first stop line, the segment line indented by three spaces, the line
        // for getStop(-1) and a blank line. With no legs, the text is still empty when the footer
        // is added.
        for (TripLeg leg : container.getChild(index).getComponents()) {
            StringBuilder builder = MiscHelpers.newBuilder(text).append(formatStopLine(leg.getStop(0))).append("\n   ");
            RouteSegment segment = leg.getSegment();
            String segmentText;
            if (segment == null) {
                segmentText = "";
            } else if (segment instanceof TransitSegment) {
                TransitLine line = ((TransitSegment) segment).getLine();
                segmentText = line.getName() + " "
                        + EosApplication.getInstance().getResources().getString(R.string.PersonalTimetable_detail_label_direction)
                        + " " + line.getTerminus().getNameOrEmpty();
            } else {
                segmentText = EosApplication.getInstance().getResources().getString(R.string.PersonalTimetable_detail_label_foot) + " ";
            }
            text = builder.append(segmentText).append("\n").append(formatStopLine(leg.getStop(-1))).append("\n\n").toString();
        }
        return TextUtils2.concatStrings(text, footer);
    }

    public TimetableShareTextBuilder() {
        super();
    }
}
