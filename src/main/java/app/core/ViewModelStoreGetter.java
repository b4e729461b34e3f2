/*
 * Zero-argument function that casts ownerHolder's value to Provider3 and returns its provide()
 * result; any other type fails the cast.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {

  public final ValueHolder ownerHolder;

  public ViewModelStoreGetter(ValueHolder ownerHolder) {
    super(0);
    this.ownerHolder = ownerHolder;
  }

  @Override
  public final Object invoke() {
    return ((Provider3) ownerHolder.getValue()).provide();
  }
}
