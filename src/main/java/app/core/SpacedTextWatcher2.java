/*
 * TextWatcher that reformats an EditText into groups of four characters separated by single
 * spaces, keeps the cursor in step and switches the input type by the first two characters.
 * beforeTextChanged snapshots the old text into previousText, and afterTextChanged compares it
 * with the new text to detect a deleted separator. isFormatting stops the setText inside
 * afterTextChanged from starting a second pass, and the callback runs after each outer pass.
 */
package app.core;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.widget.EditText;

public class SpacedTextWatcher2 implements TextWatcher {


    public interface Callback {
        void onTextFormatted();
    }

    public final Callback callback;

    public final EditText editText;

    public String previousText;
    /**
     * Stays true for the whole pass, so the afterTextChanged call triggered by setText returns at
     * once.
     */
    public boolean isFormatting = false;

    public SpacedTextWatcher2(EditText editText, Callback callback) {
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /*
     * Puts a space at every fifth position of the text. If the user deleted one of these spaces,
     * the character in front of it is deleted as well.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        if (!isFormatting) {
            isFormatting = true;

            SpannableStringBuilder ssb = new SpannableStringBuilder(s.toString());


            int cur = Selection.getSelectionStart(s);

            // character removed
            if (this.previousText.length() == ssb.length() + 1) {
                // find different character
                int i;
                for (i = 0; i < this.previousText.length() && i < ssb.length(); i++) {
                    char c = this.previousText.charAt(i);
                    if (c != ssb.charAt(i)) {
                        // a space was removed: remove the character before it as well
                        if (Character.isSpaceChar(c)) {
                            // Example: previous text "1234 5" becomes "12345" with the cursor at
                            // 4. The mismatch is at index 4, where the space was, so the text
                            // becomes "123" plus "5", giving "1235", and the cursor moves to 3.
                            String shortened = this.previousText.substring(0, i - 1) + this.previousText.substring(i + 1);
                            ssb = new SpannableStringBuilder(shortened);
                            cur--;
                        }
                        break;
                    }
                }
            }

            // Positions 4, 9, 14 and so on must hold a space and all other positions must not, so
            // stray spaces are deleted and missing ones inserted. The cursor shifts whenever the
            // edit lies before it. Example: "12345" with the cursor at 5 gets a space at index 4
            // and becomes "1234 5" with the cursor at 6.
            for (int i = 0, length = ssb.length(); i < length; i++) {
                char currentChar = ssb.charAt(i);
                boolean shouldBeSpace = (i % 5 == 4);
                if (shouldBeSpace == Character.isSpaceChar(currentChar)) {
                    continue;
                }
                if (!shouldBeSpace) {
                    if (cur > i)
                        cur--;

                    ssb.delete(i, i + 1);
                    // Steps back so the character that moved into index i is checked on the next
                    // round.
                    i--;
                    length--;
                } else {
                    if (cur > i)
                        cur++;

                    ssb.insert(i, " ");
                    // The length grows so the loop still reaches the end of the longer text.
                    length++;
                }
            }

            // trim drops a trailing separator, for example "1234 " becomes "1234", which is why
            // the cursor is clamped next.
            String temp = ssb.toString().trim();
            // make sure we keep a proper cursor position
            if (cur > temp.length()) {
                cur = temp.length();
            }

            // setText is called only when formatting changed something; the nested watcher call it
            // causes is skipped by isFormatting.
            if (!temp.equals(s.toString())) {
                editText.setText(temp);
            }

            // Two leading letters select the number input type; anything else, including text
            // shorter than two characters, selects capitalized text.
            if (temp.length() >= 2 && temp.substring(0, 2).matches("[a-zA-Z]+")) {
                if (editText.getInputType() != InputType.TYPE_CLASS_NUMBER) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                if (editText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                }
            }

            editText.setSelection(cur);
            isFormatting = false;
            callback.onTextFormatted();
        }
    }
}
