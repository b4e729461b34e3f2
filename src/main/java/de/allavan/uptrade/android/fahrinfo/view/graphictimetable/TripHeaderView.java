/*
 * Horizontal LinearLayout with no behaviour beyond its context constructor.
 */
package de.allavan.uptrade.android.fahrinfo.view.graphictimetable;

import android.content.Context;
import android.widget.LinearLayout;

public class TripHeaderView extends LinearLayout {

    public TripHeaderView (Context context) {
        super(context);
    }
}
