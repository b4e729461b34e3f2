/*
 * When focus is lost, commits the trimmed text of valueSource to the presenter through
 * setValueInternal with false; gaining focus does nothing.
 */
package app.core;

import android.view.View;

import java.util.HashMap;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final TextInputAdapter valueSource;
    public final TextInputItem presenter;

    public SearchFocusListener(TextInputItem presenter, TextInputAdapter valueSource) {
        this.presenter = presenter;
        this.valueSource = valueSource;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        HashMap<String, Integer> indexByKey = TextInputItem.inputTypes;
        FormFieldController item = presenter;
        if (!hasFocus) {
            // Because of trimming, "abc " matches a current "abc" and is not committed; a null
            // currentValue never matches, so even empty text is committed.
            String text = valueSource.getValue().toString().trim();
            // commit the entered text only when it differs from the current value
            if (!text.equals(item.currentValue)) {
                item.setValueInternal(text, false);
            }
        }
    }

}
