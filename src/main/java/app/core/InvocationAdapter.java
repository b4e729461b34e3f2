/*
 * ListAdapter over InvocationRecord. Submitted lists are diffed off the main thread with the item
 * callback below, and each row inflates the invocation layout into a Holder. Binding formats the
 * record's fields and picks a row colour from the Theme by status, and the Listener receives taps.
 */
package app.core;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * Rows of the invocation log: time, method, arguments and result of each record. Calls that threw
 * are shown in the error colour, failed ones greyed out; a tap hands the record to the listener.
 */
public final class InvocationAdapter extends ListAdapter<InvocationRecord, InvocationAdapter.Holder> {

    public interface Listener {
        void onInvocationSelected(InvocationRecord invocation);
    }

    public final Resources.Theme theme;
    public final Listener listener;

    public InvocationAdapter(Resources.Theme theme, Listener listener) {
        super(new DiffUtil.ItemCallback<InvocationRecord>() {
            @Override
            public boolean areItemsTheSame(InvocationRecord oldItem, InvocationRecord newItem) {
                // Rows count as the same item when timestamp and method both match, so two calls
                // of one method in the same millisecond count as one item. method must be non-null
                // here.
                return oldItem.timestamp == newItem.timestamp && oldItem.method.equals(newItem.method);
            }

            @Override
            public boolean areContentsTheSame(InvocationRecord oldItem, InvocationRecord newItem) {
                // Uses InvocationRecord.equals over all six fields, so any change to a record
                // redraws its row.
                return oldItem.equals(newItem);
            }
        });
        this.theme = theme;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.eos_ms_tickeos_row_invocation, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final InvocationRecord record = getItem(position);
        // Each bind creates a fresh medium date-time formatter in the device's default locale and
        // time zone.
        holder.tvTime.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(new Date(record.timestamp)));
        holder.tvMethod.setText(record.method);
        // String.valueOf turns a null payload into the text "null" instead of throwing.
        holder.tvArgs.setText(String.valueOf(record.payload));
        // Shows the enum constant's name as is, for example RESULT_FAIL.
        holder.tvResult.setText(record.status.name());
        if (record.status == TrackingEvent.Result.RESULT_EXCEPTION) {
            holder.setTextColor(ResourcesCompat.getColor(theme.getResources(), R.color.eos_ui_error, theme));
        } else if (record.status == TrackingEvent.Result.RESULT_FAIL) {
            holder.setTextColor(ResourcesCompat.getColor(theme.getResources(), R.color.eos_ui_grey_100, theme));
        } else {
            // Holders are recycled, so the colour captured at creation must be restored. Without
            // this, a row reused from an exception record would keep the error colour.
            holder.setTextColor(holder.defaultColor);
        }
        // The lambda captures this bind's record, so a recycled holder reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> listener.onInvocationSelected(record));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final TextView tvMethod;
        final TextView tvArgs;
        final TextView tvResult;
        final int defaultColor;

        public Holder(View row) {
            super(row);
            tvTime = row.findViewById(R.id.tv_time);
            tvMethod = row.findViewById(R.id.tv_method);
            tvArgs = row.findViewById(R.id.tv_args);
            tvResult = row.findViewById(R.id.tv_result);
            // Read before any bind changes it, so it keeps the layout's own text colour for the
            // default case.
            defaultColor = tvTime.getCurrentTextColor();
        }

        void setTextColor(int color) {
            tvTime.setTextColor(color);
            tvMethod.setTextColor(color);
            tvArgs.setTextColor(color);
            tvResult.setTextColor(color);
        }
    }
}
