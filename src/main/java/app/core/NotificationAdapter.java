/*
 * A ListView adapter that interleaves day headers with notifications. The constructor walks the
 * notifications in the given order and opens a new Section whenever an item falls on a different
 * calendar day from the current section. items is therefore a flat list of Section and
 * NotificationItem objects. Sections use view type 0, show a long date and cannot be clicked.
 * Notifications use view type 1 and show the time, title and text.
 */
package app.core;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class NotificationAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Object> items = new ArrayList<>();

    public NotificationAdapter(Context context, List<NotificationItem> notifications) {
        this.context = context;
        Section section = null;
        for (NotificationItem item : notifications) {
            // Only neighbouring items are compared. For days Mon, Tue, Mon the list gets three
            // headers, so there is one header per day only when the input is grouped by day.
            if (section == null || !sameDay(section.day, item.getWhen())) {
                // The section's day is the first item's timestamp, not midnight; only its date is
                // shown.
                section = new Section(item.getWhen());
                items.add(section);
            }
            section.entries.add(item);
            items.add(item);
        }
    }

    /**
     * Compares year and day of year in the default time zone. For example, 23:30 and 00:10 the
     * next morning count as different days.
     */
    private static boolean sameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make ListView recycle header views only into header rows. getView relies on
        // this when it reuses convertView without checking its layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof Section ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers cannot be selected or clicked; only notification rows respond.
        return !(items.get(position) instanceof Section);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = items.get(position);
        if (item instanceof Section) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.row_notification_section, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_section)).setText(DateFormat.getLongDateFormat(context).format(new Date(((Section) item).day)));
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_notification, parent, false);
        }
        NotificationItem notification = (NotificationItem) item;
        // The time follows the device's 12- or 24-hour setting and is placed before the title.
        String time = DateFormat.getTimeFormat(context).format(new Date(notification.getWhen()));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(time + " " + notification.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_text)).setText(notification.getText());
        return convertView;
    }

    public static final class Section {
        public final long day;
        public final ArrayList<NotificationItem> entries = new ArrayList<>();

        public Section(long day) {
            this.day = day;
        }
    }
}
