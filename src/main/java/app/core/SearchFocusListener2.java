/*
 * When the field loses focus, strips all whitespace from its text. If the result differs from the
 * presenter's current value, it is shown as the field's hint and handed to the presenter with
 * false.
 */
package app.core;

import android.view.View;

public final class SearchFocusListener2 implements View.OnFocusChangeListener {
    public final SearchView presenter;
    public final InputFieldView textHolder;

    public SearchFocusListener2(SearchView searchView, EditableFieldView editableFieldView) {
        this.presenter = searchView;
        this.textHolder = editableFieldView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        FormFieldController formFieldController = this.presenter;
        int i = SearchView.searchFocusFlag;
        formFieldController.getClass();
        // Gaining focus does nothing.
        if (z) {
            return;
        }
        // For example, "12 34" becomes "1234"; if that already equals currentValue, nothing is
        // updated.
        String strReplaceAll = this.textHolder.getValue().toString().replaceAll("\\s", "");
        if (strReplaceAll.equals(formFieldController.currentValue)) {
            return;
        }
        this.textHolder.setHint(strReplaceAll);
        formFieldController.applyInputValue(strReplaceAll, false);
    }
}
