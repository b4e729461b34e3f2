/*
 * Scroll view that fills container with inflated table rows describing a TicketInfo3 record:
 * optional info and phone buttons, title, fax, and opening hours. setInfo builds the rows.
 * appendDayRange merges consecutive days into runs, and appendTime formats times as HH:MM.
 * Annotation indices gathered from the time spans become footnote rows at the end. Clicks on the
 * info row go to buttonClickListener, and clicks on the phone row open the dialer. container must
 * be assigned before setInfo runs, and setButtonVisible(true) must come before setInfo for the
 * info row to be built.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Arrays;
import java.util.HashSet;

public final class OpeningHoursView extends ScrollView implements View.OnClickListener {
    /**
     * Assigned only when setInfo inflates the station-info row, and null before that.
     */
    public TextView infoButton;
    public TextView phoneButton;
    /**
     * Receives info-row clicks with this whole view as the argument, not the button.
     */
    public View.OnClickListener buttonClickListener;
    public ViewGroup container;
    /**
     * Read by setInfo: the info row is built only while this is true.
     */
    public boolean buttonVisible;
    /**
     * Reset on every setInfo and set only when the record has a phone. onClick builds the dial
     * intent only while this is non-null.
     */
    public String phoneNumber;

    /**
     * Parameters are the run's last day, then its first. A single day prints once, otherwise
     * first-last. Unless isFirst is set, a comma separates this run from the previous one.
     */
    public static void appendDayRange(Context context, StringBuilder sb, int lastDay, int firstDay, boolean isFirst) {
        if (!isFirst) {
            sb.append(',');
        }
        // A run whose last day is not after its first prints one day name. For example, runStart 3
        // and previousDay 3 print only day 3.
        if (lastDay <= firstDay) {
            sb.append(getDayName(context, firstDay));
            return;
        }
        // For example, firstDay 1 and lastDay 5 give the name of day 1, a hyphen, then the name of
        // day 5.
        sb.append(getDayName(context, firstDay));
        sb.append('-');
        sb.append(getDayName(context, lastDay));
    }

    /**
     * Turns minutes since midnight into zero-padded HH:MM. For example, 545 gives 09:05 (545/60 =
     * 9 and 545%60 = 5), and 1440 gives 24:00.
     */
    public static void appendTime(int minutesOfDay, StringBuilder sb) {
        int hours = minutesOfDay / 60;
        int minutes = minutesOfDay % 60;
        if (hours < 10) {
            sb.append('0');
        }
        sb.append(hours);
        sb.append(':');
        if (minutes < 10) {
            sb.append('0');
        }
        sb.append(minutes);
    }

    /**
     * Looks up a string resource named km_opening_day_ followed by the number in the app's
     * package. getIdentifier returns 0 when no such resource exists, and then the bare number is
     * printed.
     */
    public static String getDayName(Context context, int i) {
        int identifier = context.getResources().getIdentifier("km_opening_day_" + i, "string", context.getPackageName());
        return identifier != 0 ? context.getString(identifier) : Integer.toString(i);
    }

    @Override
    public final void onClick(View view) {
        if (view == this.infoButton) {
            View.OnClickListener onClickListener = this.buttonClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(this);
            }
        } else if (view == this.phoneButton && this.phoneNumber != null) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", this.phoneNumber, null));
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(getContext(), R.string.appstart_fail_toast, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores the flag for the next setInfo. If the info row already exists, it is also shown or
     * set to GONE, which removes its space from the layout.
     */
    public void setButtonVisible(boolean z) {
        TextView textView = this.infoButton;
        if (textView != null) {
            textView.setVisibility(z ? View.VISIBLE : View.GONE);
        }
        this.buttonVisible = z;
    }

    /**
     * Appends rows in a fixed order: info button, phone, title, fax, openings header, one row per
     * schedule, footnotes. Rows from an earlier call are removed first.
     */
    public void setInfo(TicketInfo3 europcarHourTable) {
        Context context = getContext();
        // Each schedule from getTable becomes one days/times row further down.
        ParcelableTable timetable = europcarHourTable.getOpeningHours();
        DaySchedule[] daySchedule = timetable.getTable();
        View inflate = null;
        // Removing old rows first lets setInfo be called repeatedly. Without it, every call would
        // append another full copy of the table.
        this.container.removeAllViews();
        LayoutInflater from = LayoutInflater.from(getContext());
        // Cleared so a phone number from a previous record cannot be dialed when this record has
        // none.
        this.phoneNumber = null;
        if (europcarHourTable.hasStationId() && this.buttonVisible) {
            inflate = from.inflate(R.layout.tablerow_europcar_button, this.container, false);
            // The button id comes from the ui_components resources, not the app's R.
            this.infoButton = (TextView) inflate.findViewById(eos.uptrade.ui_components.R.id.button);
            this.infoButton.setOnClickListener(this);
            this.container.addView(inflate);
        }
        if (europcarHourTable.hasPhone()) {
            View inflate2 = from.inflate(R.layout.tablerow_europcar_button, this.container, false);
            this.phoneNumber = europcarHourTable.getPhone();
            this.phoneButton = (TextView) inflate2.findViewById(eos.uptrade.ui_components.R.id.button);
            this.phoneButton.setOnClickListener(this);
            // The button text is provider_phone_button formatted with the phone number.
            this.phoneButton.setText(getContext().getString(R.string.provider_phone_button, europcarHourTable.getPhone()));
            this.container.addView(inflate2);
        }
        if (europcarHourTable.hasName()) {
            ViewGroup titleGroup = this.container;
            String title = europcarHourTable.getName();
            View titleRow = from.inflate(R.layout.tablerow_europcar_opening_title, titleGroup, false);
            ((TextView) titleRow.findViewById(R.id.tv_title)).setText(title);
            titleGroup.addView(titleRow);
            // top and bottom padding are swapped for this row
            titleRow.setPadding(titleRow.getPaddingLeft(), titleRow.getPaddingBottom(), titleRow.getPaddingRight(),
                    titleRow.getPaddingTop());
        }
        if (europcarHourTable.hasFax()) {
            ViewGroup viewGroup = this.container;
            String a = europcarHourTable.getFax();
            ViewGroup viewGroup2 = (ViewGroup) from.inflate(R.layout.tablerow_europcar_data, viewGroup, false);
            TextView textView = (TextView) viewGroup2.findViewById(R.id.tv_title);
            TextView textView2 = (TextView) viewGroup2.findViewById(R.id.tv_data);
            textView.setText(R.string.km_europcar_fax);
            textView2.setText(a);
            viewGroup.addView(viewGroup2);
        }
        // The openings header is added only when at least one schedule exists, so an empty table
        // gets no heading.
        if (daySchedule.length > 0) {
            ViewGroup viewGroup3 = this.container;
            CharSequence text = context.getText(R.string.km_europcar_openings);
            ViewGroup viewGroup4 = (ViewGroup) from.inflate(R.layout.tablerow_europcar_opening_title, viewGroup3, false);
            ((TextView) viewGroup4.findViewById(R.id.tv_title)).setText(text);
            viewGroup3.addView(viewGroup4);
        }
        // Gathers every annotation index used by any span, without duplicates, for the footnote
        // rows built after the loop.
        HashSet hashSet = new HashSet();
        for (DaySchedule schedule : daySchedule) {
            ViewGroup viewGroup5 = this.container;
            ViewGroup viewGroup6 = (ViewGroup) from.inflate(R.layout.tablerow_europcar_opening, viewGroup5, false);
            TextView textView3 = (TextView) viewGroup6.findViewById(R.id.tv_days);
            TextView textView4 = (TextView) viewGroup6.findViewById(R.id.tv_times);
            StringBuilder sb = new StringBuilder();
            // Both markers stay -1 until the first valid day is seen. isFirst suppresses the comma
            // before the first run.
            int runStart = -1;
            int previousDay = -1;
            boolean isFirst = true;
            // Days outside 1..7 are ignored. A run ends when a day does not follow the previous
            // one by exactly 1. For example, days 1,2,3,5 flush 1-3 on reaching 5, then 5 after
            // the loop, giving the names for "1-3,5:".
            for (int day : schedule.getDays()) {
                if (day >= 1 && day <= 7) {
                    if (runStart == -1) {
                        runStart = day;
                    }
                    // On the first valid day previousDay is still -1, so no flush happens. On a
                    // gap, the run up to previousDay is written and a new run starts at day.
                    if (previousDay != -1 && previousDay != day - 1) {
                        appendDayRange(context, sb, previousDay, runStart, isFirst);
                        runStart = day;
                        isFirst = false;
                    }
                    previousDay = day;
                }
            }
            // Writes the last open run. If no valid day was seen, the label is only the colon.
            if (previousDay != -1) {
                appendDayRange(context, sb, previousDay, runStart, isFirst);
            }
            sb.append(':');
            textView3.setText(sb.toString());
            sb = new StringBuilder();
            boolean firstPart = true;
            // Each span is printed as begin-end, and spans are separated by newlines within one
            // cell.
            for (AnnotatedSpan timePeriod : schedule.getParts()) {
                if (!firstPart) {
                    sb.append('\n');
                }
                appendTime(timePeriod.getBegin(), sb);
                sb.append('-');
                appendTime(timePeriod.getEnd(), sb);
                // Index 0 adds an asterisk and any other index adds it in parentheses, for example
                // " (2)". Each index is also recorded for the footnotes.
                for (int intValue : timePeriod.getAnnotationIndices()) {
                    hashSet.add(Integer.valueOf(intValue));
                    if (intValue == 0) {
                        sb.append('*');
                    } else {
                        sb.append(" (");
                        sb.append(intValue);
                        sb.append(')');
                    }
                }
                firstPart = false;
            }
            textView4.setText(sb.toString());
            viewGroup5.addView(viewGroup6);
        }
        Integer[] numArr = (Integer[]) hashSet.toArray(new Integer[hashSet.size()]);
        String[] a2 = timetable.getAnnotations();
        // Sorting puts the footnotes in ascending order, so the asterisk note for index 0 comes
        // first.
        Arrays.sort(numArr);
        int length = a2.length;
        for (Integer num : numArr) {
            // Indices with no entry in the annotations array get no footnote row, which avoids an
            // out-of-bounds read.
            if (num.intValue() < length && num.intValue() >= 0) {
                ViewGroup viewGroup7 = this.container;
                ViewGroup viewGroup8 = (ViewGroup) from.inflate(R.layout.tablerow_europcar_annotation, viewGroup7, false);
                ((TextView) viewGroup8.findViewById(R.id.tv_annotation)).setText((num.intValue() == 0 ? " * " : " (" + num + ") ") + a2[num.intValue()]);
                viewGroup7.addView(viewGroup8);
            }
        }
    }

    public void setOnButtonClickListener(View.OnClickListener onClickListener) {
        this.buttonClickListener = onClickListener;
    }

    /**
     * Only the Context is set here. container stays null until assigned elsewhere.
     */
    public OpeningHoursView(Context context) {
        super(context);
    }
}
