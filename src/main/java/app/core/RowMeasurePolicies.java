package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds measure policies for horizontal rows. The default start arrangement with start alignment
 * shares one policy built once at class load.
 */
public final class RowMeasurePolicies {
    public static final MeasurePolicy defaultRowPolicy = RowKt.getDefaultRowMeasurePolicy();

    public static final MeasurePolicy rememberRowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer) {
        Intrinsics.checkNotNullParameter(horizontalArrangement, "horizontalArrangement");
        // The default arrangement and alignment return the shared policy; any other pair is
        // remembered and rebuilt only when one of them changes.
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
    }
}
