/*
 * Lambda that snapshots the hosted view's saved state. Each call creates a new SparseArray, has
 * the view and its children save their state into it, and returns it.
 */
package app.core;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewHierarchyStateProvider extends Lambda<Object> implements Function0<Object> {
  public final ViewFactoryHolder<View> holder;

  public ViewHierarchyStateProvider(ViewFactoryHolder<View> holder) {
    super(0);
    this.holder = holder;
  }

  @Override
  public final Object invoke() {
    SparseArray<Parcelable> sparseArray = new SparseArray<>();
    this.holder.getView().saveHierarchyState(sparseArray);
    return sparseArray;
  }
}
