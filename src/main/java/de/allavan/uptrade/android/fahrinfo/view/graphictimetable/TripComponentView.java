/*
 * Draws one leg of a trip in the graphic timetable as a frame whose background is tinted with the
 * leg's route colour, optionally topped by either a line icon or the line name. bind fills the
 * view from a TripLeg. Child views are created lazily by the private getters, and bind removes
 * whichever of icon or name it does not use, so the two are not attached together after a labelled
 * bind. An empty leg gets a plain spacer colour instead. Clicking the report button opens one
 * dialog per stored notice.
 */
package de.allavan.uptrade.android.fahrinfo.view.graphictimetable;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.ProductReport;
import app.core.RouteSegment;
import app.core.TextAutoSize;
import app.core.TripLeg;

import java.util.Collection;
import java.util.Collections;

public class TripComponentView extends FrameLayout implements View.OnClickListener {

    /**
     * Shared by all instances and handed to TextAutoSize.fitText for measuring the line name.
     */
    private static TextPaint labelPaint = new TextPaint();

    protected TextView lineNameView;
    protected ImageView lineIconView;

    private ImageButton reportButton;
    private int routeColor;
    /**
     * Null is treated as an empty list when the report button is clicked.
     */
    private Collection<ProductReport> notices = null;

    public TripComponentView (Context context) {
        super(context);
        this.setBackgroundResource(R.drawable.bg_tripcomponent);
    }

    /**
     * Each child view is created and added on first use and reused until it is removed.
     */
    private ImageView getImgLineIcon() {
        if (lineIconView == null) {
            lineIconView = new ImageView(getContext());
            float density = getContext().getResources().getDisplayMetrics().density;
            // Full width and 20dp high, for example 30 px at density 1.5, centred in the frame.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (20.0f * density), Gravity.CENTER);
            lineIconView.setLayoutParams(params);
            lineIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(lineIconView);
        }
        return lineIconView;
    }

    private ImageButton getReportButton() {
        if (reportButton == null) {
            reportButton = new ImageButton(getContext());
            reportButton.setOnClickListener(this);
            reportButton.setImageResource(R.drawable.ic_delete);
            float density = getContext().getResources().getDisplayMetrics().density;
            // A 40dp square. A top margin of the same length moves it down from the centred
            // position by one side length.
            int sideLenght = (int) (density * 40.0f);
            LayoutParams params = new LayoutParams(sideLenght, sideLenght, Gravity.CENTER);
            params.topMargin = sideLenght;
            reportButton.setLayoutParams(params);
            addView(reportButton);
        }
        return reportButton;
    }

    private TextView getTvLineName() {
        if (lineNameView == null) {
            lineNameView = new TextView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER);
            lineNameView.setLayoutParams(params);
            lineNameView.setGravity(Gravity.CENTER);
            lineNameView.setMaxLines(1);
            addView(lineNameView);
        }
        return lineNameView;
    }

    /**
     * Returns true in both branches. reqIndex is passed through to the segment to select colour,
     * stop state and icon.
     */
    public boolean bind(TripLeg item, int reqIndex) {
        if (!(item instanceof TripLeg.Empty)) {
            RouteSegment lineInfo = item.getSegment();
            routeColor = lineInfo.getColor(reqIndex);
            // A colour of 0 is replaced by a fixed fallback colour.
            if (routeColor == 0)
                routeColor = 0xff7b7b7b;
            this.setBackgroundResource(R.drawable.bg_tripcomponent);
            // MULTIPLY multiplies the background's pixels by routeColor, so white areas of the
            // drawable take on the route colour.
            getBackground().setColorFilter(routeColor, PorterDuff.Mode.MULTIPLY);
            // Only legs longer than 2 get an icon or name. Shorter ones are colour only, and any
            // child left from an earlier bind stays.
            if (item.getDuration() > 2) {
                /* Trying to set a fitting line icon */
                Drawable drawable = null;
                // An icon is only requested for stop events; otherwise drawable stays null and the
                // line name is shown.
                if (lineInfo.isStopEvent(reqIndex))
                    drawable = lineInfo.getIcon(reqIndex, false);
                if (drawable != null) {
                    getImgLineIcon().setImageDrawable(drawable);
                    if (lineNameView != null) {
                        removeView(lineNameView);
                        lineNameView = null;
                    }
                } else {
                    /* No icon available, show the name of the line instead */
                    TextView tv = getTvLineName();
                    tv.setText(lineInfo.getLineName());
                    // Reads the width from this view's layout params, so they must be set before
                    // bind is called.
                    TextAutoSize.fitText(tv, 15f, lineInfo.getLineName(), labelPaint, getLayoutParams().width);
                    // The segment's line code is used as the text colour.
                    tv.setTextColor(lineInfo.getLineCode());
                    if (lineIconView != null) {
                        removeView(lineIconView);
                        lineIconView = null;
                    }
                }
            }
            return true;
        } else {
            // routeColor is left at its previous value for an empty leg.
            setBackgroundColor(getResources().getColor(R.color.tripcomponent_spacer));
            return true;
        }
    }

    /**
     * The colour applied by the last non-empty bind, or 0 if there was none.
     */
    public int getRouteColor() {
        return routeColor;
    }

    @Override
    public void onClick(View v) {
        // Each notice opens its own dialog, so several notices stack on screen.
        if (v == reportButton) {
            Collection<ProductReport> safeNotices = (notices == null) ? Collections.<ProductReport> emptyList() : notices;
            for (ProductReport notice : safeNotices) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setNeutralButton(R.string.accept, null);
                builder.setTitle(notice.getTitle());
                builder.setMessage(notice.getMessage());
                builder.show();
            }
        }

    }


}
