/*
 * Input field that is its own text watcher and focus listener and forwards text edits and focus
 * changes for its model to the registered callbacks. When no callbacks are set, nothing is
 * notified. Event handling defers to the base class but reports DismissEvent as handled.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class TextFieldWatcher extends BaseInputField implements TextWatcher, View.OnFocusChangeListener {
   @Override
   public final void setModel(LabelProvider model) {
      throw null;
   }

   @Override
   public final View getView() {
      return null;
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
      TextValue.of(s);
      SelectionCallbacks callbacks = this.callbacks;
      if (callbacks != null) {
         callbacks.onTextChanged(this.model);
      }

   }

   @Override
   public final void onFocusChange(View v, boolean hasFocus) {
      SelectionCallbacks callbacks = this.callbacks;
      if (callbacks != null) {
         callbacks.onFocusChanged(this.model, hasFocus);
      }

   }

   @Override
   public final void setEnabled(boolean enabled) {
      throw null;
   }

   @Override
   public final void setValue(TextValue value) {
      value.validate();
      throw null;
   }

   @Override
   public final boolean onEvent(UiEvent event) {
      // The base class handles every event first, including a DismissEvent, before this method
      // decides what to return.
      boolean handled = super.onEvent(event);
      if (event instanceof DismissEvent) {
         return true;
      } else {
         return handled;
      }
   }

   protected TextFieldWatcher() {
      super(null);
   }

   @Override
   public final TextValue getValue() {
      throw null;
   }
}
