/*
 * Turns a TicketInfo3 record into rows inside this scroll view: an optional action button, a phone
 * button, the provider name, a fax row, opening hours grouped into day ranges with time spans, and
 * numbered footnotes for annotations those spans reference. setInfo rebuilds the whole table each
 * call and reads the flag stored by setButtonVisible, so that flag must be set beforehand for the
 * action row to appear. Both button rows report to onClick, which forwards action clicks to the
 * listener from setOnButtonClickListener and opens the dialer for the phone row.
 */
package de.allavan.uptrade.android.fahrinfo.view.km;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.AnnotatedSpan;
import app.core.DaySchedule;
import app.core.ParcelableTable;
import app.core.TicketInfo3;

import java.util.Arrays;
import java.util.HashSet;

/**
 * View for displaying the result of an {@link TicketInfo3} object describing car rentals.
 */
public class EuropcarView extends ScrollView implements View.OnClickListener {
    /**
     * Optional action button.
     */
    private TextView actionButton;
    private TextView phoneButton;
    private ViewGroup tableContainer;
    private OnClickListener buttonClickListener = null;
    private boolean buttonVisible;
    private String phoneNumber;

    /**
     * Construct {@link EuropcarView} programmatically.
     * 
     * @param context
     *            the context
     */
    public EuropcarView(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.view_carrental, this, true);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tableContainer = (ViewGroup) findViewById(R.id.container_table);
    }

    /**
     * Set the button visibility.
     * 
     * @param visible
     *            whether the action button is shown
     */
    public void setButtonVisible(boolean visible) {
        // actionButton stays null until a setInfo call has created the action row; the flag is
        // still stored so the next setInfo decides whether to build that row.
        if (null != actionButton) {
            actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        buttonVisible = visible;
    }

    /**
     * Set new content for the view.
     * 
     * @param info
     *            the info with the content to be displayed
     */
    public void setInfo(TicketInfo3 info) {
        Context context = getContext();

        // Processing data:
        ParcelableTable openings = info.getOpeningHours();
        DaySchedule[] openingsOfDays = openings.getTable();

        // Filling table:
        tableContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Reset so that, if the new info has no phone, a click on a phone button left from earlier
        // content dials nothing.
        phoneNumber = null;
        // The action row needs both a station id in the info and the visibility flag; otherwise no
        // row is added and actionButton keeps its previous value.
        if (info.hasStationId() && buttonVisible) {
            View v = inflater.inflate(R.layout.tablerow_europcar_button, tableContainer, false);
            actionButton = (TextView) v.findViewById(eos.uptrade.ui_components.R.id.button);
            actionButton.setOnClickListener(this);
            // Rows are appended to tableContainer, which setInfo() clears of rows added by an
            // earlier setInfo().
            tableContainer.addView(v);
        }

        if (info.hasPhone()) {
            View v = inflater.inflate(R.layout.tablerow_europcar_button, tableContainer, false);
            phoneNumber = info.getPhone();
            phoneButton = (TextView) v.findViewById(eos.uptrade.ui_components.R.id.button);
            phoneButton.setOnClickListener(this);
            phoneButton.setText(getContext().getString(R.string.provider_phone_button, info.getPhone()));
            tableContainer.addView(v);

        }

        if (info.hasName()) {
            // The name row reuses the opening-hours title layout, then has its top and bottom
            // padding swapped.
            View v = addTitleRow(inflater, tableContainer, info.getName());
            v.setPadding(v.getPaddingLeft(), v.getPaddingBottom(), v.getPaddingRight(), v.getPaddingTop());
        }

        if (info.hasFax()) {
            View v = inflater.inflate(R.layout.tablerow_europcar_data, tableContainer, false);
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            TextView tvData = (TextView) v.findViewById(R.id.tv_data);
            tvTitle.setText(R.string.km_europcar_fax);
            tvData.setText(info.getFax());
            tableContainer.addView(v);
        }

        // The opening-hours header appears only when there is at least one day schedule.
        if (openingsOfDays.length > 0) {
            addTitleRow(inflater, tableContainer, getContext().getText(R.string.km_europcar_openings));
        }

        // Collected across all schedules so each referenced footnote is listed once, below all
        // opening rows.
        HashSet<Integer> annotationIds = new HashSet<Integer>();

        for (DaySchedule opening : openingsOfDays) {
            ViewGroup row = (ViewGroup) inflater.inflate(R.layout.tablerow_europcar_opening, tableContainer, false);
            TextView tvDays = (TextView) row.findViewById(R.id.tv_days);
            TextView tvTimes = (TextView) row.findViewById(R.id.tv_times);

            StringBuilder days = new StringBuilder();
            int[] daysofopening = opening.getDays();
            int firstDay = -1;
            int lastDay = -1;
            boolean firstRange = true;
            // Groups consecutive day numbers into ranges; values outside 1..7 are skipped.
            // Example: days {1,2,3,5,7} give ranges 1-3, then 5, then 7, written as names like
            // "first-third,fifth,seventh:". Only ascending consecutive values merge into one
            // range.
            for (int i : daysofopening) {
                if (i >= 1 && i <= 7) {
                    if (-1 == firstDay) {
                        firstDay = i;
                    }
                    if (-1 != lastDay && lastDay != i - 1) {
                        // There is a gap between lastDay and i, print range:
                        appendDayRange(context, days, lastDay, firstDay, firstRange);
                        firstRange = false;
                        firstDay = i;
                    }
                    lastDay = i;
                }
            }
            // Flushes the last open range; when no valid day was seen, lastDay is still -1 and the
            // label is just ":".
            if (-1 != lastDay) {
                appendDayRange(context, days, lastDay, firstDay, firstRange);
            }
            days.append(':');
            tvDays.setText(days.toString());

            // Add Times:
            StringBuilder paragraph = new StringBuilder();
            boolean first = true;
            for (AnnotatedSpan t : opening.getParts()) {
                if (!first) {
                    paragraph.append('\n');
                }
                first = false;
                appendTime(paragraph, t.getBegin());
                paragraph.append('-');
                appendTime(paragraph, t.getEnd());
                // Index 0 is marked with an asterisk, any other index n with " (n)", matching the
                // footnote rows written below.
                for (int annotationId : t.getAnnotationIndices()) {
                    annotationIds.add(annotationId);
                    if (0 == annotationId) {
                        paragraph.append('*');
                    } else {
                        paragraph.append(" (");
                        paragraph.append(annotationId);
                        paragraph.append(')');
                    }
                }
            }
            tvTimes.setText(paragraph.toString());
            tableContainer.addView(row);
        }

        // Add annotations:
        Integer[] annotationIdArray = annotationIds.toArray(new Integer[0]);
        String[] descriptions = openings.getAnnotations();
        Arrays.sort(annotationIdArray);
        int numberDescriptions = descriptions.length;
        for (Integer id : annotationIdArray) {
            // Ids with no matching description are dropped, so a marker in the times may have no
            // footnote.
            if (id >= numberDescriptions || id < 0) {
                continue;
            }
            ViewGroup row = (ViewGroup) inflater.inflate(R.layout.tablerow_europcar_annotation, tableContainer, false);
            TextView tvText = (TextView) row.findViewById(R.id.tv_annotation);
            tvText.setText(new StringBuilder().append(0 == id ? " * " : " (" + id + ") ").append(descriptions[id])
                    .toString());
            tableContainer.addView(row);
        }
    }

    /**
     * Appends a title row to the container and returns it so the caller can adjust its padding.
     */
    private static View addTitleRow(LayoutInflater inflater, ViewGroup tableContainer, CharSequence title) {
        View v = inflater.inflate(R.layout.tablerow_europcar_opening_title, tableContainer, false);
        TextView tv = (TextView) v.findViewById(R.id.tv_title);
        tv.setText(title);
        tableContainer.addView(v);
        return v;
    }

    /**
     * Writes one range, preceded by a comma unless it is the first; when lastDay does not exceed
     * firstDay only one day name is written.
     */
    private static void appendDayRange(Context context, StringBuilder sb, int lastDay, int firstDay, boolean firstRange) {
        if (!firstRange) {
            sb.append(',');
        }

        if (lastDay <= firstDay) {
            // Only a single day
            sb.append(getDayName(firstDay, context));
        } else {
            sb.append(getDayName(firstDay, context));
            sb.append('-');
            sb.append(getDayName(lastDay, context));
        }
    }

    /**
     * time is minutes since midnight, printed as zero-padded HH:MM. Example: 545 gives hour 9,
     * minute 5, written "09:05"; 1440 gives "24:00".
     */
    private static void appendTime(StringBuilder paragraph, int time) {
        int hour = time / 60;
        int minute = time % 60;

        if (hour < 10) {
            paragraph.append('0');
        }
        paragraph.append(hour);
        paragraph.append(':');
        if (minute < 10) {
            paragraph.append('0');
        }
        paragraph.append(minute);
    }

    /**
     * Resolves a string resource named "km_opening_day_" plus the day number at run time;
     * getIdentifier returns 0 when no such resource exists, and then the plain number is shown
     * instead.
     */
    private static String getDayName(int day, Context context) {
        Resources res = context.getResources();
        final String resName = new StringBuilder().append("km_opening_day_").append(day).toString();
        int dayResId = res.getIdentifier(resName, "string", context.getPackageName());
        if (0 != dayResId) {
            return context.getString(dayResId);
        } else {
            return Integer.toString(day);
        }
    }

    /**
     * Set the click listener for the button.
     * 
     * @param listener
     *            the listener
     */
    public void setOnButtonClickListener(OnClickListener listener) {
        // Only stored here; onClick calls it when the action button is pressed, so it also covers
        // action buttons created by later setInfo calls.
        buttonClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == actionButton) {
            if (null != buttonClickListener) {
                // The listener receives this whole view as the clicked view, not the inner button.
                buttonClickListener.onClick(this);
            }
        } else if (v == phoneButton) {
            if (phoneNumber != null) {
                // Dial the provider's phone number
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));

                // With no app able to handle the dial intent, startActivity throws
                // ActivityNotFoundException; the user gets a short toast instead of a crash.
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getContext(), R.string.appstart_fail_toast, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
