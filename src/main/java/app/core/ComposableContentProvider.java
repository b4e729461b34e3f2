/*
 * Measure scope that composes the given content for a data value and returns the resulting
 * TimetableSource list.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;

public interface ComposableContentProvider extends androidx.compose.ui.layout.MeasureScope {
    List<TimetableSource> composeContents(Object data, kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> content);
}
