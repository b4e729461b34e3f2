/*
 * Maps a key to a list of TimetableSource items; composeContents only checks the content lambda
 * for null, never calls it, and returns toComposables for the same key.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface ContentMapper extends ComposableContentProvider {
   Function2<ComposableContentProvider, androidx.compose.ui.unit.Constraints, ItemPlacementInfo> contentScope();

   List<TimetableSource> toComposables(Object key);

   @Override
   default List<TimetableSource> composeContents(Object key, Function2<? super Composer, ? super Integer, Unit> content) {
      Intrinsics.checkNotNullParameter(content, "content");
      return this.toComposables(key);
   }
}
