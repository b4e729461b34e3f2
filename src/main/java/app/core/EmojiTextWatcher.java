/*
 * Processes emoji in an EditText as the user types, through androidx.emoji2's d class.
 * onTextChanged ignores deletions and then branches on d.a().b(). A value of 1 processes only the
 * changed range at once. A value of 0 or 3 registers a reusable EditTextInitCallback instead. That
 * callback later posts itself to the view's handler and reprocesses the whole text through
 * processEmojis, keeping the selection.
 */
package app.core;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {

  public final EditText editText;
  /**
   * This is set only to false, so the check in onTextChanged rests on d.c() alone.
   */
  public final boolean forceEmoji;
  public EditTextInitCallback initCallback;
  public boolean enabled;

  public EmojiTextWatcher(EditText editText) {
    this.editText = editText;
    this.forceEmoji = false;
    this.enabled = true;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Implementation not needed for this class.
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Implementation not needed for this class.
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int beforeLength, int lengthAfter) {
      if (!editText.isInEditMode() && enabled) {
          final boolean hasEmoji = forceEmoji || androidx.emoji2.text.d.c();
          // Shrinking edits return early. For example, beforeLength 3 with lengthAfter 1 is
          // skipped, while equal lengths, such as a replacement, go on.
          if (!hasEmoji || beforeLength > lengthAfter) {
              return;
          }

          // Non-Spannable text is left untouched in every state.
          if (charSequence instanceof Spannable) {
              switch (androidx.emoji2.text.d.a().b()) {
                  case 1:
                      // Only the inserted range is passed. Typing two characters at index 5 gives
                      // 5 to 7.
                      androidx.emoji2.text.d.a().g(start, start + lengthAfter, (Spannable) charSequence);
                      break;
                  case 0:
                  case 3:
                      androidx.emoji2.text.d emojiCompat = androidx.emoji2.text.d.a();
                      // The callback is created once and then reused, so repeated edits register
                      // the same instance.
                      if (initCallback == null) {
                          initCallback = new EditTextInitCallback(editText);
                      }
                      emojiCompat.h(initCallback);
                      break;
                  default:
                      break;
              }
          }
      }
  }

  public static final class EditTextInitCallback extends androidx.emoji2.text.d.f implements Runnable {
    /**
     * A weak reference keeps a pending callback from holding the EditText alive.
     */
    public final WeakReference<EditText> editTextRef;

    public EditTextInitCallback(EditText editText) {
      editTextRef = new WeakReference<>(editText);
    }

    @Override
    public void b() {
      EditText editText = editTextRef.get();
      if (editText == null) return;
      Handler handler = editText.getHandler();
      if (handler == null) return;
      // The work is deferred to the view's handler. If the view has been collected or has no
      // handler, nothing runs.
      handler.post(this);
    }

    @Override
    public void run() {
      // Passing 1 satisfies the initCode check in processEmojis.
      processEmojis(editTextRef.get(), 1);
    }
  }

  public static void processEmojis(EditText editText, int initCode) {
    // return early for cases when the editText is null, or if it is not attached to window yet
    if (initCode != 1 || editText == null || !editText.isAttachedToWindow()) {
      return;
    }
    final Editable editable = editText.getEditableText();
    // Selection bounds are -1 when absent. They are read before g runs over the full text, and
    // then only the non-negative ones are reapplied.
    final int beforeSelectionStart = Selection.getSelectionStart(editable);
    final int beforeSelectionEnd = Selection.getSelectionEnd(editable);

    final androidx.emoji2.text.d emojiCompat = androidx.emoji2.text.d.a();
    final int length;
    // A null editable gives a range of 0 to 0.
    if (editable == null) {
      length = 0;
    } else {
        length = editable.length();
    }
    emojiCompat.g(0, length, editable);
    if (beforeSelectionStart >= 0 && beforeSelectionEnd >= 0) {
      Selection.setSelection(editable, beforeSelectionStart, beforeSelectionEnd);
    } else if (beforeSelectionStart >= 0) {
      Selection.setSelection(editable, beforeSelectionStart);
    } else if (beforeSelectionEnd >= 0) {
      Selection.setSelection(editable, beforeSelectionEnd);
    }
  }
}
