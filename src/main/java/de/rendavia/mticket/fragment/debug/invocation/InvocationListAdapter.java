/*
 * Binds InvocationEvent entries to list rows built from a caller-supplied layout, keeping a Holder
 * in each row's tag so views are not looked up again. InvocationListFragment feeds it through
 * setInvocationEvents. Each row shows the time, method, formatted arguments and result, tinted by
 * the event's result type.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.rendavia.mticket.helper.DateFormatter;
import de.rendavia.mticket.peer.invocation.InvocationEvent;

import eos.ColorIds;
import eos.IdResources;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvocationListAdapter extends ArrayAdapter<InvocationEvent> {

    private static final String DATE_FORMAT = "%td.%tm.%tY, HH:mm:ss";
    /**
     * Row layout inflated in getView. The super constructor gets 0 because getView is overridden
     * and inflates rows itself, so ArrayAdapter's own view creation is not used.
     */
    private final int mResource;

    public InvocationListAdapter(final Context context, final int resource, final ArrayList<InvocationEvent> objects) {
        super(context, 0, objects);
        mResource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Holder holder;
        // A recycled row is reused only when its tag is a Holder; otherwise a fresh row is
        // inflated and its Holder attached, so only rows created here are bound again.
        if ((convertView == null) || (convertView.getTag() == null || !(convertView.getTag() instanceof Holder))) {
            convertView = LayoutInflater.from(getContext()).inflate(mResource, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final InvocationEvent item = getItem(position);

        // The stored timestamp is a long, turned into a Date and formatted with DATE_FORMAT in the
        // locale of the current configuration.
        holder.tvTime.setText(DateFormatter.getReadableDateTime(new Date(item.getTime()), DATE_FORMAT, convertView.getContext().getResources().getConfiguration().locale));
        holder.tvMethod.setText(item.getMethod());
        holder.tvArgs.setText(item.formatArgs(2));
        holder.tvResult.setText(item.formatResult(2));

        // result type 2: error, 1: greyed out
        if (item.getResultType() == 2) {
            holder.setTextColor(ContextCompat.getColor(getContext(), ColorIds.eos_ui_error));
        }

        if (item.getResultType() == 1) {
            holder.setTextColor(ContextCompat.getColor(getContext(), ColorIds.eos_ui_grey_100));
        }

        return convertView;
    }

    public void setInvocationEvents(final List<InvocationEvent> list) {
        // Calling clear and then addAll replaces the whole list; ArrayAdapter notifies the
        // ListView on each change unless notifyOnChange has been turned off.
        clear();
        addAll(list);
    }

    private static class Holder {
        final TextView tvTime;
        final TextView tvMethod;
        final TextView tvArgs;
        final TextView tvResult;

        public Holder(final View row) {
            tvTime = row.findViewById(IdResources.tv_time);
            tvMethod = row.findViewById(IdResources.tv_method);
            tvArgs = row.findViewById(IdResources.tv_args);
            tvResult = row.findViewById(IdResources.tv_result);
        }

        public void setTextColor(final int color) {
            tvTime.setTextColor(color);
            tvMethod.setTextColor(color);
            tvArgs.setTextColor(color);
            tvResult.setTextColor(color);
        }
    }
}
