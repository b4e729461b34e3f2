/*
 * Frame view that shows one trip leg as a tinted block, holding either the line icon or an
 * auto-fitted line name. bind picks which child to show. getImgLineIcon and getTvLineName build
 * their child on first use and re-attach it if it was removed, so bind can switch between them by
 * removing the other one. A report button, also built lazily, sends its clicks to onClick.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Collections;

public final class TripComponentView extends FrameLayout implements View.OnClickListener {
    /**
     * A single paint shared by all instances, used by TextAutoSize.fitText for measuring text.
     */
    public static final TextPaint textPaint = new TextPaint();
    public TextView tvLineName;
    public ImageView imgLineIcon;
    public ImageButton reportButton;

    /**
     * The color last applied by bind. It is gray when the segment gives 0 for the chunk.
     */
    public int routeColor;

    public TripComponentView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.bg_tripcomponent);
    }

    private ImageView getImgLineIcon() {
        if (imgLineIcon == null) {
            imgLineIcon = new ImageView(getContext());
            // The height is 20 scaled by display density into pixels; at density 2.0 that is 40
            // px. The width fills the parent.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (20 * getContext().getResources().getDisplayMetrics().density), Gravity.CENTER);
            imgLineIcon.setLayoutParams(params);
            imgLineIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // bind detaches this view with removeView but keeps the field, so it is added back here
        // whenever it has no parent.
        if (imgLineIcon.getParent() == null) {
            addView(imgLineIcon);
        }
        return imgLineIcon;
    }

    private ImageButton getReportButton() {
        if (reportButton == null) {
            reportButton = new ImageButton(getContext());
            reportButton.setOnClickListener(this);
            reportButton.setImageResource(R.drawable.ic_delete);
            // A square of 40 scaled by density. With CENTER gravity, the top margin equal to its
            // size pushes it one button height below the middle.
            int buttonSize = (int) (40 * getContext().getResources().getDisplayMetrics().density);
            LayoutParams params = new LayoutParams(buttonSize, buttonSize, Gravity.CENTER);
            params.topMargin = buttonSize;
            reportButton.setLayoutParams(params);
            // Unlike the icon and the text, the button is added only when it is created and is not
            // re-attached afterwards.
            addView(reportButton);
        }
        return reportButton;
    }

    private TextView getTvLineName() {
        if (tvLineName == null) {
            tvLineName = new TextView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            tvLineName.setLayoutParams(params);
            tvLineName.setGravity(Gravity.CENTER);
            tvLineName.setMaxLines(1);
        }
        if (tvLineName.getParent() == null) {
            addView(tvLineName);
        }
        return tvLineName;
    }

    public final void bind(TripLeg s, int chunkIndex) {
        // An empty leg only gets the spacer color and returns before any child view is changed.
        if (s instanceof TripLeg.Empty) {
            setBackgroundColor(getResources().getColor(R.color.tripcomponent_spacer));
            return;
        }
        RouteSegment t = s.getSegment();
        // getColor returning 0 means no color, so opaque gray 0xFF7B7B7B is used instead. A chunk
        // whose color is exactly 0 therefore always shows gray.
        if ((routeColor = t.getColor(chunkIndex)) == 0) {
            routeColor = 0xFF7B7B7B;
        }
        // The drawable is reloaded because the empty-leg branch replaces the background with a
        // plain color. MULTIPLY then tints the drawable with routeColor.
        setBackgroundResource(R.drawable.bg_tripcomponent);
        getBackground().setColorFilter(routeColor, PorterDuff.Mode.MULTIPLY);

        // Child views change only for segments with more than two parts; for the rest only the
        // background is updated.
        if (t.getPartCount() > 2) {
            Drawable icon = null;
            // An icon is looked up only for stop events. When there is no stop event or getIcon
            // returns null, the line name is shown instead.
            if (t.isStopEvent(chunkIndex))
                icon = t.getIcon(chunkIndex, false);
            if (icon != null) {
                getImgLineIcon().setImageDrawable(icon);
                if (tvLineName != null) {
                    removeView(tvLineName);
                }
            } else {
                getTvLineName().setText(t.getLineName());
                // Fits the name at up to size 15 within the width from the layout params. Those
                // params must be set before bind, or getLayoutParams() yields null.
                TextAutoSize.fitText(tvLineName, 15, t.getLineName(), textPaint, getLayoutParams().width);
                tvLineName.setTextColor(t.getLineCode());
                if (imgLineIcon != null) {
                    removeView(imgLineIcon);
                }
            }

        }
    }

    public int getRouteColor() {
        return routeColor;
    }

    @Override
    public final void onClick(View v) {
        // Only clicks on the report button are handled; clicks from any other view are ignored.
        if (v == reportButton) {
            for (ProductReport report : Collections.<ProductReport>emptyList()) {
                AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                b.setNeutralButton(R.string.accept, null);
                b.setTitle(report.getTitle());
                b.setMessage(report.getMessage());
                b.show();
            }
        }
    }
}
