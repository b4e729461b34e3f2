/*
 * Keeps edited text as single characters separated by spaces, so typing abcd yields a b c d.
 * beforeTextChanged records whether the edit removes exactly one whitespace character.
 * afterTextChanged then also removes the character before the caret and re-spaces the whole text.
 */
package app.core;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

public class SpacedTextWatcher implements TextWatcher {

    /**
     * Set while afterTextChanged edits the Editable. Those edits fire these callbacks again, and
     * they return at once while this is true.
     */
    public boolean applying;
    public boolean pendingDelete;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (applying) {
            return;
        }
        // A single whitespace character is being removed
        pendingDelete = (after == 0) && (count == 1) && (Character.isWhitespace(s.charAt(start)));
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (applying) {
            return;
        }
        applying = true;

        // Example: backspacing the space after b in a b c leaves a bc with the caret after b.
        // Deleting caret-1..caret then removes b, giving a c.
        if (pendingDelete) {
            int caretPos = Selection.getSelectionStart(s);
            s.delete(caretPos - 1, caretPos);
            pendingDelete = false;
        }

        int sectionSize = 2;

        // Even indices must hold a non-space and odd indices a space. A missing space is inserted;
        // a stray space is deleted and i is stepped back so the shifted character is checked
        // again. s.length() is re-read on each pass because the edits change it.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            final boolean isOdd = ((i + 1) % sectionSize == 0);
            final boolean isSpaceChar = Character.isSpaceChar(c);
            if (isOdd) {
                if (!isSpaceChar) {
                    s.insert(i, " ");
                }
            } else {
                if (isSpaceChar) {
                    s.delete(i, i + 1);
                    i--;
                }
            }
        }

        applying = false;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
