/*
 * Holds a View through ValueHolder, starting with null.
 */
package app.core;

import android.view.View;

public final class xn5 extends ValueHolder<View> {

  protected xn5() {
    super(null);
  }

}
