/*
 * Adapts a list of transport providers into list rows, rebuilding each row's text whenever Android
 * asks for a view. Rows whose item is a VehicleInfo show two columns: model and localized category
 * on the left, licence plate and localized fuel type on the right. Any other item hides both
 * columns. Both columns are assembled in one shared SpannableStringBuilder, so building must
 * finish and clear it before the next use. Localized texts come from string resources whose names
 * are derived from a prefix and a value.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.Locale;

public final class KmVehicleAdapter extends ArrayAdapter<TransportProvider> {
    public final int layoutResId;
    /**
     * One builder serves every row and both columns, so it is cleared between the left and right
     * column to keep their contents apart.
     */
    public final SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
    /**
     * Read on every getView call and applied to the booking button of every row, vehicle or not.
     */
    public boolean bookingVisible = false;

    public KmVehicleAdapter(Context context, ArrayList arrayList) {
        // Layout id 0 is passed because getView always inflates layoutResId itself rather than
        // relying on ArrayAdapter's own row creation.
        super(context, 0, arrayList);
        layoutResId = R.layout.row_km_vehicle;
    }

    // Resolves the string resource named after the prefix and the value; null if there is none.
    public final CharSequence getLocalizedText(String resType, String str) {
        // Example: prefix "km_carsharing_fueltype" with value "Diesel" looks up
        // "km_carsharing_fueltype_diesel", lower-cased under German locale rules; a zero id is
        // treated as no resource.
        if (str == null) {
            return null;
        }
        int resId = ResourceLookup.getResourceId(getContext().getResources(), (resType + "_" + str).toLowerCase(Locale.GERMAN), "string");
        if (resId != 0) {
            return getContext().getText(resId);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the row position, so it changes whenever rows are inserted or removed before
        // this one.
        return position;
    }

    /**
     * Caches the three child views and is stored as the row's tag, so recycled rows skip the
     * findViewById lookups.
     */
    public final class ViewHolder {
        public final TextView leftText;
        public final TextView rightText;
        public final View bookingButton;

        public ViewHolder(View view) {
            leftText = view.findViewById(R.id.tv_left);
            rightText = view.findViewById(R.id.tv_right);
            bookingButton = view.findViewById(R.id.btn_booking);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Object tag = convertView != null ? convertView.getTag() : null;
        ViewHolder holder;
        View view;
        // A recycled view is reused only if its tag is a ViewHolder; otherwise a new row is
        // inflated and tagged.
        if (!(tag instanceof ViewHolder)) {
            view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) tag;
            view = convertView;
        }
        Object item = getItem(position);
        holder.bookingButton.setVisibility(bookingVisible ? View.VISIBLE : View.GONE);
        if (item instanceof VehicleInfo) {
            // Visibility is set back explicitly because a recycled row may have been hidden by a
            // non-vehicle item.
            holder.leftText.setVisibility(View.VISIBLE);
            holder.rightText.setVisibility(View.VISIBLE);
            VehicleInfo vehicle = (VehicleInfo) item;
            CharSequence localizedCategory;
            int start;
            SpannableStringBuilder builder = spannableBuilder;
            SpanStyles.resetStyles(builder);
            builder.append(vehicle.getCarModel());
            // Category goes on a second line with both spans over just that text; with a null or
            // unresolved category the left column is the model alone.
            if (StringUtils.isNotEmpty(localizedCategory = getLocalizedText("km_cantamen_category", vehicle.getCarCategory()))) {
                builder.append("\n");
                start = builder.length();
                builder.append(localizedCategory);
                int end = builder.length();
                builder.setSpan(SpanStyles.primarySpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(SpanStyles.secondarySpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.leftText.setText(builder);
            builder.clearSpans();
            builder.clear();
            if (StringUtils.isNotEmpty(vehicle.getLicensePlate())) {
                builder.append(vehicle.getLicensePlate());
            }
            CharSequence localizedFuelType = getLocalizedText("km_carsharing_fueltype", vehicle.getFuelType());
            if (StringUtils.isNotEmpty(localizedFuelType)) {
                start = builder.length();
                // The newline is added only after a plate, so with no plate the fuel type starts
                // the text without a leading blank line.
                if (start > 0) {
                    builder.append("\n");
                }
                start = builder.length();
                builder.append(localizedFuelType);
                int end = builder.length();
                builder.setSpan(SpanStyles.primarySpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(SpanStyles.secondarySpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (builder.length() > 0) {
                holder.rightText.setText(builder);
            } else {
                // Setting null removes text left over from the row this view previously showed.
                holder.rightText.setText(null);
            }
        } else {
            holder.leftText.setVisibility(View.GONE);
            holder.rightText.setVisibility(View.GONE);
        }
        return view;
    }
}
