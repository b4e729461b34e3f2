package app.core;

import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * The views of one stop in a trip leg row: the from/to label, the stop name and the time.
 */
public final class ComponentViews {
    public static final RelativeSizeSpan smallText = SpanStyles.relativeSizeSpan;

    public final View rootView;
    public final TextView labelView;
    public final TextView nameView;
    public final TextView detailView;

    public ComponentViews(ViewGroup views) {
        this.rootView = views;
        this.labelView = (TextView) views.findViewById(R.id.tv_fromto);
        this.nameView = (TextView) views.findViewById(R.id.tv_desc);
        this.detailView = (TextView) views.findViewById(R.id.tv_time);
    }
}
