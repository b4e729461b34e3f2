package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Attributes of the NoseView: alignment, offset, angle, bottom colour, edge colour, nose colour. */
public final class NoseStyleable {
    public static final int[] NOSE_VIEW = R.styleable.NoseView;
}
