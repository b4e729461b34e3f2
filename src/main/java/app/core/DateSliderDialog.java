/*
 * Dialog that lists the picker's rangeList entries as Semester items and lets the user pick one by
 * its begin date. Only items for which compareToRange returns 0 are kept, and each distinct
 * begin-date label gets one row. refreshItems rebuilds the item list and picks a selection, and
 * fillLabels turns the items into row labels. Tapping a row selects the matching semester, reports
 * it to the picker's listener and dismisses the dialog. OK reports the current selection, while
 * Cancel restores the picker's currentCalendar. selectedMillis holds the selection, and any
 * negative value means none.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class DateSliderDialog extends DateCalculator implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Set by createView and null before then, which onDataChanged checks before touching labels.
     */
    public ArrayAdapter<String> adapter;
    /**
     * True when refreshItems kept at least two items.
     */
    public boolean hasMultipleMatches;
    /**
     * The very list the adapter displays, so it is refilled in place rather than replaced.
     */
    public ArrayList<String> labels;
    /**
     * A filtered, sorted copy of the picker's rangeList. fillLabels and itemAt iterate it, so
     * refreshItems must have filled it before they run.
     */
    public ArrayList items;
    /**
     * Epoch milliseconds of the selected semester's begin time.
     */
    public long selectedMillis;

    public DateSliderDialog(CalendarPicker calendarPicker) {
        super(calendarPicker);
    }

    @Override
    public final Calendar getSelectedCalendar() {
        long j = this.selectedMillis;
        // A negative value means nothing is selected, so callers get null and must handle it.
        if (j < 0) {
            return null;
        }
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.setTimeInMillis(j);
        return calendarInstance;
    }

    @Override
    public final String formatDate(Calendar calendar) {
        // Ignores its argument and always shows the picker's title value.
        return picker.title.get();
    }

    @Override
    public final View createView(Context context) {
        View viewCreateView = super.createView(context);
        ArrayList arrayList = new ArrayList<>();
        ListView listView = (ListView) viewCreateView.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        // Labels are built from the current items before the adapter wraps the same list.
        fillLabels(arrayList);
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, arrayList);
        listView.setAdapter(arrayAdapter);
        this.labels = arrayList;
        this.adapter = arrayAdapter;
        viewCreateView.findViewById(R.id.tickeos_dateSliderOkButton).setOnClickListener(this);
        viewCreateView.findViewById(R.id.tickeos_dateSliderCancelButton).setOnClickListener(this);
        return viewCreateView;
    }

    @Override
    public final void onShow() {
        // Re-filters the items and reapplies the selection each time the dialog is shown.
        refreshItems();
    }

    @Override
    public final View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.eos_ms_tickeos_dialog_semester, null);
    }

    @Override
    public final void onClick(View view) {
        CalendarPicker calendarPicker = this.picker;
        if (view.getId() == R.id.tickeos_dateSliderCancelButton) {
            // Cancel hands the picker's currentCalendar back to the controller, which discards the
            // row choice.
            calendarPicker.controller.setCalendar(calendarPicker.currentCalendar);
            this.dialog.dismiss();
        } else if (view.getId() == R.id.tickeos_dateSliderOkButton) {
            Calendar selectedCalendar = getSelectedCalendar();
            CalendarPicker.Listener listener = calendarPicker.listener;
            // With no selection, OK only dismisses and sends nothing to the listener.
            if (listener != null && selectedCalendar != null) {
                listener.onDateSelected(selectedCalendar.toInstant());
            }
            this.dialog.dismiss();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Converts the tapped row to a semester and makes its begin time the selection, then
        // reports that instant and closes the dialog.
        selectItem(itemAt(i));
        Calendar selectedCalendar = getSelectedCalendar();
        CalendarPicker.Listener listener = this.picker.listener;
        if (listener != null) {
            listener.onDateSelected(selectedCalendar.toInstant());
        }
        this.dialog.dismiss();
    }

    private Semester itemAt(int position) {
        // Rows hold one label per day, so the row maps to the first semester with that label.
        DateFormat format = DateFormatFactory.create("%td.%tm.%tY", Locale.getDefault());
        String label = this.labels.get(position);
        // Scans the items in sorted order and returns the first semester whose formatted begin
        // date equals the row label, or null if none matches.
        for (Object item : this.items) {
            Semester semester = (Semester) item;
            if (label.equals(format.format(new Date(semester.getBeginMillis())))) {
                return semester;
            }
        }
        return null;
    }

    @Override
    public final boolean hasMultipleDates() {
        return this.hasMultipleMatches;
    }

    @Override
    public final void onDataChanged() {
        // Items are refreshed first so that the rebuilt labels reflect the new data.
        refreshItems();
        ArrayAdapter<String> arrayAdapter = this.adapter;
        // Before createView runs there is no adapter, so only the items are refreshed.
        if (arrayAdapter != null) {
            this.labels.clear();
            fillLabels(this.labels);
            arrayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setCalendar(Calendar calendar) {
        if (calendar == null) {
            // A null calendar clears the selection.
            this.selectedMillis = -1L;
        } else {
            this.selectedMillis = calendar.getTimeInMillis();
        }
        // refreshItems may snap the selection to a kept item. If no kept item begins exactly at
        // this time, selectedMillis becomes the first kept item's begin time, or -1 when nothing
        // is kept.
        refreshItems();
    }

    public final void selectItem(Semester semester) {
        long beginMillis;
        if (semester == null) {
            beginMillis = -1;
        } else {
            beginMillis = semester.getBeginMillis();
        }
        this.selectedMillis = beginMillis;
        Calendar calendarInstance = null;
        // Only a non-negative time yields a Calendar; otherwise applyCalendar receives null.
        if (beginMillis >= 0) {
            calendarInstance = Calendar.getInstance();
            calendarInstance.setTimeInMillis(this.selectedMillis);
        }
        applyCalendar(calendarInstance);
    }

    public final void refreshItems() {
        CalendarPicker calendarPicker = this.picker;
        // Works on a copy, so removing out-of-range items leaves the picker's list untouched.
        this.items = new ArrayList<>(calendarPicker.rangeList);
        Calendar calendarInstance = Calendar.getInstance();
        Iterator it = this.items.iterator();
        Semester semester = null;
        boolean z = false;
        // z2 stays true until the first kept item; the second kept item sets z. For example, three
        // items with two in range gives true.
        boolean z2 = true;
        while (it.hasNext()) {
            Semester semester2 = (Semester) it.next();
            calendarInstance.setTimeInMillis(semester2.getBeginMillis());
            if (calendarPicker.compareToRange(calendarInstance) == 0) {
                long j = this.selectedMillis;
                // The item whose begin time equals selectedMillis wins; otherwise the first kept
                // item is used. With no prior match, the first in-range item is chosen.
                if ((j >= 0 && j == semester2.getBeginMillis()) || semester == null) {
                    semester = semester2;
                }
                if (z2) {
                    z2 = false;
                } else {
                    z = true;
                }
            } else {
                it.remove();
            }
        }
        // Sorting happens after the choice is made, so the fallback is first in rangeList order,
        // not in sorted order.
        Collections.sort(this.items, new SemesterComparator());
        // When no item is kept, selectItem receives null and the selection becomes -1.
        selectItem(semester);
        this.hasMultipleMatches = z;
    }

    public final void fillLabels(ArrayList<String> arrayList) {
        DateFormat format = DateFormatFactory.create("%td.%tm.%tY", Locale.getDefault());
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            String str = format.format(new Date(((Semester) it.next()).getBeginMillis()));
            // Items that share a label produce one row, and itemAt maps that row back to the first
            // of them.
            if (!arrayList.contains(str)) {
                arrayList.add(str);
            }
        }
    }
}
