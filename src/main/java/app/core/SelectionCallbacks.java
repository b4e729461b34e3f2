package app.core;

public interface SelectionCallbacks {

  /**
   * Carries the new state in hasFocus. onValueChanged takes no flag.
   */
  void onFocusChanged(FormField field, boolean hasFocus);

  void onValueChanged(FormField field);
}
