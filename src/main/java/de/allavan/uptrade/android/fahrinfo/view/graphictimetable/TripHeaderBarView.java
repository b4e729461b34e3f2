/*
 * Builds the top bar of the trip graphic: one column for each trip result without an error, with a
 * title and, for non-empty trips, a duration line. Columns alternate between two background
 * colours, counted over the shown columns only. Its dispatchTouchEvent returns false, so the bar
 * ignores touches.
 */
package de.allavan.uptrade.android.fahrinfo.view.graphictimetable;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.ApiError;
import app.core.ContainerLinearLayout;
import app.core.ContainerNode;
import app.core.Trip;
import app.core.TripLeg;
import app.core.TripResult;

/**
 * View, die die oberste Leiste der Fahrten-Grafik darstellt, mit der Bezeichnung bzw. Nummer jeder Fahrt
 * und ihrer Fahrtdauer.
 */
public class TripHeaderBarView extends ObservableHScrollView {

    public TripHeaderBarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Die Leiste verarbeitet keine Touch-Events.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false, even for ACTION_DOWN, means the rest of a gesture is not sent to this
        // view.
        return false;
    }

    /**
     * Füllt die Leiste mit einer Spalte je angezeigter Fahrt.
     */
    public void setTimetable(ContainerNode tripPlanTimetableLayout) {

        Context context = this.getContext();

        final LinearLayout outerLayout = new LinearLayout(context);
        // The outer row is as tall as the header and as wide as its columns.
        outerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, GraphicTimetableView.getHeaderHeight()));
        outerLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Removing old views first makes a repeat call replace the columns instead of adding to
        // them.
        this.removeAllViews();
        this.addView(outerLayout);

        Trip aTrip;
        TripResult tripResponse;

        int tripCount = tripPlanTimetableLayout.childCount();
        // iReise counts every result, while domainLabelCounter counts only the columns actually
        // shown.
        for (int iReise = 0, domainLabelCounter = 0; iReise < tripCount; iReise++) {
            tripResponse = tripPlanTimetableLayout.getTripResult(iReise);
            //noinspection ConstantConditions
            if (tripResponse.getError().isError()) {
                // Results with an error leave no column and do not advance the colour counter.
                continue; // don't add any TextView, not even the position (just leave it out).
            }
            final ContainerLinearLayout reiseContainer = new ContainerLinearLayout(context);
            aTrip = tripPlanTimetableLayout.getChild(iReise);
            tripResponse = tripPlanTimetableLayout.getTripResult(iReise);
            reiseContainer.setLayoutParams(new LinearLayout.LayoutParams(GraphicTimetableView.getTripWidth(), GraphicTimetableView.getHeaderHeight()));
            reiseContainer.setOrientation(LinearLayout.VERTICAL);
            reiseContainer.setGravity(Gravity.CENTER);
            // Parity of the shown-column counter: if result 0 has an error, results 1 and 2 get
            // colours 1 and 2.
            if ((domainLabelCounter & 1) == 0) {
                reiseContainer.setBackgroundColor(reiseContainer.getContext().getResources().getColor(R.color.graphictimetable_tripbackground_1));
            } else {
                reiseContainer.setBackgroundColor(reiseContainer.getContext().getResources().getColor(R.color.graphictimetable_tripbackground_2));
            }
            Resources resources = reiseContainer.getContext().getResources();

            final TextView label = new TextView(reiseContainer.getContext());

            TripLeg firstPlan = aTrip.getActiveComponent();
            String text;
            // Uses the result's own label when the result is not an EmptyTripResult and the layout
            // type is 0; otherwise it uses the active leg's segment label for that type.
            if (!(tripResponse instanceof TripResult.EmptyTripResult) && tripPlanTimetableLayout.getType() == 0) {
                text = tripResponse.getDomainLabel(resources);
            } else {
                text = firstPlan.getSegment().getLabel(resources, tripPlanTimetableLayout.getType());
            }

            if (text != null) {
                label.setText(text);
            } else {
                // The fallback number is 1-based and counts skipped results, so the third result
                // reads as 3 even if the first was left out.
                int index = iReise + 1;
                label.setText(
                        resources.getString(R.string.PersonalTimetable_graphicoverview_title_vehicleroute)
                                + " " + index
                );
            }
            label.setGravity(Gravity.CENTER_HORIZONTAL);

            label.setTextColor(reiseContainer.getContext().getResources().getColor(R.color.graphictimetable_headerbar_label_title));
            reiseContainer.addView(label);

            // Empty trips get a title only.
            if (!(aTrip instanceof Trip.EmptyTrip )) {

                TextView tvDuration = new TextView(reiseContainer.getContext());
                tvDuration.setText(R.string.PersonalTimetable_graphicoverview_subtitle);
                // Puts the duration in front of the subtitle text that was just loaded from
                // resources.
                tvDuration.setText(aTrip.getDurationText() + " " + tvDuration.getText());
                tvDuration.setGravity(Gravity.CENTER_HORIZONTAL);
                tvDuration.setTextColor(reiseContainer.getContext().getResources().getColor(R.color.graphictimetable_headerbar_label_subtitle));
                tvDuration.setTextSize(11F);

                reiseContainer.addView(tvDuration);

            }

            outerLayout.addView(reiseContainer);
            domainLabelCounter++;

        }
    }

}
