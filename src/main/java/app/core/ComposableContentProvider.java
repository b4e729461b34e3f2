package app.core;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;

public interface ComposableContentProvider extends LayoutScope {
    /**
     * Builds the TimetableSource list from data, using content for each item's composition.
     */
    List<TimetableSource> composeContents(Object data, kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> content);
}
