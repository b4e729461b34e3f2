package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Base class for adjustment rows.
 * Builds the row text from title, item address and subtitle, and shows an optional checkbox
 * and an optional icon loaded for iconUrl.
 *
 * Click handling is left to sub classes.
 */
public abstract class AdjustmentRow implements View.OnClickListener {

    public final BaseList item;
    public final Context context;
    /**
     * Used to build the final text to display.
     */
    public final SpannableStringBuilder textBuilder = new SpannableStringBuilder();

    public String iconUrl;
    public boolean selected = false;

    public AdjustmentRow(Context context, BaseList item) {
        this.context = context;
        this.item = item;
    }

    /**
     * Inflated without attaching to parent, so the caller attaches the returned view.
     */
    public View inflate2(LayoutInflater inflater, ViewGroup parent) {
        return bindView(inflater.inflate(R.layout.row_adjustment, parent, false));
    }

    /**
     * The view must hold tv_content, img_icon and the checkbox ids used below, or findViewById
     * returns null.
     */
    public View bindView(View baseView) {
        TextView textView = baseView.findViewById(R.id.tv_content);
        ImageView iconView = baseView.findViewById(R.id.img_icon);
        CheckBox checkiboI = baseView.findViewById(R.id.adjustment_row_chekbox);
        SpannableStringBuilder sb = textBuilder;
        // The builder is kept between binds, so it is reset before new text is appended.
        SpanStyles.reset(sb);
        int indexTitleEnd = 0;
        String titleText = getTitle();
        if(StringUtils.isNotEmpty(titleText)) {
            sb.append(titleText);
            indexTitleEnd = sb.length();
        }

        // Title covers [0, indexTitleEnd) and address [indexTitleEnd, indexAddressEnd). Example:
        // title "Home" and address "Main St 1" give 0..4, a newline at 4, and the address ending
        // at 14.
        int indexAddressEnd = indexTitleEnd;
        String addressText = null;
        if (item != null) {
            addressText = item.address;
        }
        if(StringUtils.isNotEmpty(addressText)) {
            // A newline is added only when text precedes, so an empty title leaves no blank top
            // line.
            if(indexTitleEnd > 0) {
                sb.append("\n");
            }
            sb.append(addressText);
            indexAddressEnd = sb.length();
            sb.setSpan(SpanStyles.secondary, indexTitleEnd, indexAddressEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        CharSequence subtitleText = getSubtitle();
        if(StringUtils.isNotEmpty(subtitleText)) {
            if(indexAddressEnd > 0) {
                sb.append("\n");
            }
            sb.append(subtitleText);
        }

        // Starts after the title, so address, separators and subtitle share this span while the
        // title does not.
        sb.setSpan(SpanStyles.content, indexTitleEnd, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(sb);

        int resBoxCheckedState = getCheckState();
        // State 0 hides the box; any other value shows it, checked only for 2.
        if(resBoxCheckedState != 0) {
            checkiboI.setVisibility(View.VISIBLE);
            checkiboI.setChecked(resBoxCheckedState == 2);
        } else {
            checkiboI.setVisibility(View.GONE);
        }
        // Hidden first so a recycled view keeps no old icon; shown again only when a bitmap is
        // found.
        iconView.setVisibility(View.GONE);

        if (iconUrl != null) {
            Bitmap icon = MapRepository.getInstance().getBitmap(iconUrl);
            if (icon != null) {
                iconView.setImageBitmap(icon);
                iconView.setVisibility(View.VISIBLE);
            }
        }
        // The row handles its own clicks; subclasses decide what a click does.
        baseView.setOnClickListener(this);
        return baseView;
    }

    /**
     * @return The text shown below title and address, or null.
     */
    public abstract CharSequence getSubtitle();

    /**
     * Gets the first part of the text (top line).
     *
     * @return Text or null.
     */
    public String getTitle() {
        return item != null ? item.title : null;
    }

    /**
     * Returns the resId for the icon of this adjustment, 0 by default.
     */
    public int getIconRes() {
        return 0;
    }

    /**
     * Returns the state of the checkbox of this adjustment: 0 hides it, 2 shows it checked.
     */
    public int getCheckState() {
        return 0;
    }

    /**
     * Returns the list view type of this row: 0 for a plain row (SettingsRowItem's headers use 1).
     */
    public int getViewType() {
        return 0;
    }

    /** @return Whether this row is enabled. */
    public boolean isEnabled() {
        return true;
    }

    public BaseList getItem() {
        return item;
    }
}
