package app.core;

import android.text.Selection;

public interface SelectionCallbacks {

  /**
   * Carries the new state in isSelected. onSelected takes no flag.
   */
  void onSelectionChanged(Selection selection, boolean isSelected);

  void onSelected(Selection selection);
}
