/*
 * Menu entry that shows the chosen search time with an icon and closes the presenter when tapped.
 * updateTime may run before or after bindTo. It stores the text and icon resource in fields and
 * pushes them to the views only if they are already bound, and bindTo reapplies whatever was
 * stored. All instances share the time format through a static field.
 */
package app.core;

import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimetableSearchTimeItem extends SearchOptionsController.SearchOptionItem
{
    /** 24- or 12-hour time format, built on first use. */
    public static SimpleDateFormat timeFormat;
    public ImageView iconImageView;
    /**
     * 0 means no icon has been stored yet, and bindTo then leaves the image as inflated.
     */
    public int iconResId2;
    public final SearchOptionsController presenter;
    public CharSequence timeText;
    public TextView timeTextView;
    
    public TimetableSearchTimeItem(final SearchOptionsController presenter) {
        super(R.id.timetable_search_time);
        this.iconResId2 = 0;
        this.timeText = null;
        this.presenter = presenter;
    }
    
    @Override
    public final void bindTo(final MenuItem menuItem) {
        super.bindTo(menuItem);
        final View actionView = menuItem.getActionView();
        this.timeTextView = (TextView)actionView.findViewById(R.id.tv_time);
        this.iconImageView = (ImageView)actionView.findViewById(R.id.img_icon);
        // Wraps the content width and fills the parent's height.
        actionView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                TimetableSearchTimeItem.this.run();
            }
        });
        final CharSequence timeText = this.timeText;
        if (timeText != null) {
            this.timeTextView.setText(timeText);
        }
        final int iconResId2 = this.iconResId2;
        if (iconResId2 != 0) {
            this.iconImageView.setImageResource(iconResId2);
        }
    }
    
    @Override
    public final void run() {
        this.presenter.onClose();
    }
    
    @Override
    public final void updateTime(final long time, final boolean b) {
        if (b) {
            if (timeFormat == null) {
                // Chosen from the device's 24-hour setting on first use. 14:05 then formats as
                // "14:05" or "2:05 PM", and Locale.US fixes the AM/PM text.
                if (DateFormat.is24HourFormat(EosApplication.getInstance())) {
                    timeFormat = new SimpleDateFormat("H:mm", Locale.US);
                }
                else {
                    timeFormat = new SimpleDateFormat("h:mm a", Locale.US);
                }
            }
            this.timeText = timeFormat.format(new Date(time));
        }
        else {
            // Without a chosen time, the btn_now string is shown instead of a clock value.
            this.timeText = this.presenter.context.getText(R.string.btn_now);
        }
        // The icon differs between a chosen time and the default.
        this.iconResId2 = (b ? R.drawable.ic_action_datetime_changed : R.drawable.ic_action_datetime);
        final TextView timeTextView = this.timeTextView;
        if (timeTextView != null) {
            timeTextView.setText(this.timeText);
        }
        final ImageView iconImageView = this.iconImageView;
        if (iconImageView != null) {
            iconImageView.setImageResource(this.iconResId2);
        }
    }
}
