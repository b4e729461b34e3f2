/*
 * Input field layout that watches its own EditText. It reports each text change to a Listener as
 * an inserted or removed entry, depending on the subclass's isEntryValid.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextEntryWatcher extends InputFieldLayout implements TextWatcher {
  public Listener listener;

  public interface Listener {
    void onEntryInserted();

    void onEntryRemoved();
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i11, int i12) {
  }

  public abstract boolean isEntryValid(CharSequence charSequence);

  @Override
  public final void onAttachedToWindow() {
    // Registration follows window attachment and is undone on detach, so the watcher is removed
    // when the view leaves the window and added once on return.
    super.onAttachedToWindow();
    getEditTextView().addTextChangedListener(this);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    getEditTextView().removeTextChangedListener(this);
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i11, int i12) {
    // Runs on every text change: valid text fires onEntryInserted and anything else fires
    // onEntryRemoved, so the same callback can repeat. Nothing fires without a listener.
    if (this.listener != null && charSequence != null) {
      if (isEntryValid(charSequence)) {
        Listener listener = this.listener;
        charSequence.toString();
        listener.onEntryInserted();
      } else {
        Listener listener = this.listener;
        charSequence.toString();
        listener.onEntryRemoved();
      }
    }
  }

  /**
   * Replaces any earlier listener; passing null stops the callbacks.
   */
  public void setOnEntryInsertedListener(Listener listener2) {
    this.listener = listener2;
  }
}
