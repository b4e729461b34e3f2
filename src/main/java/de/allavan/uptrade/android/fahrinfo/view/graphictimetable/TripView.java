/*
 * Builds the vertical column of the graphic timetable for one trip. Gaps become spacer views and
 * each leg becomes a TripComponentView. Heights are the minute count times GraphicTimetableView's
 * minute height. populate reads the trip and its result at itemIndex, alternates the background by
 * position, and either inflates an error layout or walks the legs in order. It adds to existing
 * children without clearing them.
 */
package de.allavan.uptrade.android.fahrinfo.view.graphictimetable;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.AppConfig2;
import app.core.ContainerNode;
import app.core.Trip;
import app.core.TripLeg;
import app.core.TripResult;

import java.util.Date;

public class TripView extends LinearLayout {
    public ContainerNode timetable;

    public TripView (Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // Fixed trip width and full parent height. The top padding shifts all content down by the
        // time margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(GraphicTimetableView.getTripWidth(), LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        setLayoutParams(params);
        setPadding(0, GraphicTimetableView.getTimeMargin(), 0, 0);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void populate(ContainerNode timetable, int itemIndex, int position, Date referenceTime) {
        this.timetable = timetable;
        Trip journey = timetable.getChild(itemIndex);
        TripResult tripResult = timetable.getTripResult(itemIndex);
        // Even positions get the first background colour and odd ones the second, for example
        // position 3 uses the second.
        if (position % 2 == 0)
            this.setBackgroundColor(getContext().getResources().getColor(R.color.graphictimetable_tripbackground_1));
        else
            this.setBackgroundColor(getContext().getResources().getColor(R.color.graphictimetable_tripbackground_2));
        // On an error only the error layout is inflated and no legs are drawn.
        if (tripResult.getError().isError()) {
            inflate(getContext(), R.layout.comp_tripview_error, this);
        } else {
            int itemCount = journey.getComponents().size();
            TripLeg previousItem = null;
            boolean isFirstItem = true;
            int lastRouteColor = 0;
            for (int i = 0; i < itemCount; i++) {
                TripLeg tripSequenceItem = journey.getComponent(i);
                long secondsInbetween = 0;
                if (previousItem != null) {
                    // Gap between this leg's stop 0 and the stop the previous leg returns for
                    // index -1.
                    Date itemStartTime = tripSequenceItem.getStop(0).getScheduledDatetimeOrEmpty().getDate();
                    Date previousItemEndTime = previousItem.getStop(-1).getScheduledDatetimeOrEmpty().getDate();
                    secondsInbetween = (itemStartTime.getTime() - previousItemEndTime.getTime()) / 1000;
                } else {
                    // The first gap is measured from referenceTime instead.
                    Date startTime = tripSequenceItem.getStop(0).getScheduledDatetimeOrEmpty().getDate();
                    secondsInbetween = (startTime.getTime() - referenceTime.getTime()) / 1000;
                }
                // Rounds seconds up to whole minutes: 61 s gives 2, 60 s gives 1, 0 gives 0.
                // Negative gaps yield 0 or less, so no spacer is added.
                int minutesInt = ((int) secondsInbetween + 59) / 60;
                if (minutesInt > 0) {
                    // For example 5 minutes at 4 px per minute gives a 20 px spacer.
                    int spacerHeight = minutesInt * GraphicTimetableView.getMinuteHeight();
                    TripComponentView spacer = new TripComponentView(getContext());
                    spacer.setPadding(0, 0, 0, 0);
                    if (AppConfig2.getInstance().drawingCacheEnabled) {
                        spacer.setDrawingCacheEnabled(true);
                        spacer.setDrawingCacheQuality(DRAWING_CACHE_QUALITY_AUTO);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout
                        .LayoutParams(GraphicTimetableView.getTripcomponentWidth(), spacerHeight);
                    params.setMargins(0, 0, 0, 0);
                    spacer.setLayoutParams(params);
                    // Binding EMPTY gives the spacer colour instead of a route colour.
                    spacer.bind(TripLeg.EMPTY, timetable.getType());
                    // The leading spacer keeps its space but draws nothing, so the column starts
                    // visibly at the first departure.
                    if (isFirstItem)
                        spacer.setVisibility(INVISIBLE);
                    addView(spacer);
                }

                TripComponentView tripComponentView = new TripComponentView(getContext());
                int duration = tripSequenceItem.getDuration();
                // Zero-length legs are drawn as one minute so they stay visible.
                if (duration == 0)
                    duration = 1;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(GraphicTimetableView.getTripcomponentWidth(),
                        GraphicTimetableView.getMinuteHeight() * duration);
                params.setMargins(0, 0, 0, 0);
                // With no gap and the same route colour as the previous leg, one pixel of height
                // becomes a top margin. The total height stays the same, but a one-pixel line
                // separates the two legs.
                if (minutesInt == 0 && lastRouteColor == tripSequenceItem.getSegment().getColor(timetable.getType())) {
                    params.height--;
                    params.setMargins(0, 1, 0, 0);
                }
                tripComponentView.setLayoutParams(params);
                // Layout params are set first because bind reads their width to fit the line name.
                tripComponentView.bind(tripSequenceItem, timetable.getType());
                if (AppConfig2.getInstance().drawingCacheEnabled) {
                    tripComponentView.setDrawingCacheEnabled(true);
                    tripComponentView.setDrawingCacheQuality(DRAWING_CACHE_QUALITY_AUTO);
                }
                tripComponentView.setPadding(0, 0, 0, 0);
                isFirstItem = false;
                // Remembered for the colour comparison on the next leg.
                lastRouteColor = tripComponentView.getRouteColor();
                addView(tripComponentView);
                previousItem = tripSequenceItem;
            }
        }

    }
}
