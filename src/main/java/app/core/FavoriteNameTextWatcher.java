/*
 * Validates the favorite-name field of a FavoriteSaveDialog on each keystroke. Empty text sets an
 * error on the field and widens the bottom margin, and any other text sets a smaller bottom
 * margin. The same LayoutParams object is mutated in both cases and then reapplied to the field.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.common.GraphicUtils;

class FavoriteNameTextWatcher implements TextWatcher {
    public final EditText editText;
    public final LinearLayout.LayoutParams layoutParams;
    public final FavoriteSaveDialog owner;

    public FavoriteNameTextWatcher(FavoriteSaveDialog favoriteSaveDialog, EditText editText, LinearLayout.LayoutParams layoutParams) {
        this.owner = favoriteSaveDialog;
        this.editText = editText;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only completely empty text counts as an error; a single space already passes.
        if (charSequence.length() == 0) {
            this.editText.setError(this.owner.context.getString(R.string.eos_ms_favorite_dialog_not_empty_error));
            // Sets the margins left 20, top 0, right 20 and bottom 50, each converted with the
            // dialog's context; the other branch differs only in its bottom value of 10.
            this.layoutParams.setMargins(GraphicUtils.convertPixToDip(20.0f, this.owner.context), GraphicUtils.convertPixToDip(0.0f, this.owner.context), GraphicUtils.convertPixToDip(20.0f, this.owner.context), GraphicUtils.convertPixToDip(50.0f, this.owner.context));
        } else {
            LinearLayout.LayoutParams layoutParams = this.layoutParams;
            layoutParams.setMargins(GraphicUtils.convertPixToDip(20.0f, this.owner.context), GraphicUtils.convertPixToDip(0.0f, this.owner.context), GraphicUtils.convertPixToDip(20.0f, this.owner.context), GraphicUtils.convertPixToDip(10.0f, this.owner.context));
        }
        // Reapplying the params is what makes the view lay out again with the new margins;
        // mutating the shared object alone would not trigger that.
        this.editText.setLayoutParams(this.layoutParams);
    }
}
