/*
 * Text input for searching whose end icon switches between a search icon and a delete icon. A text
 * watcher reruns updateEndIcon on every change. When resetToNormalWhenBlank is set, the watcher
 * also returns the field to the NORMAL state once the text is blank. Clicking the end icon clears
 * the text while it is deletable, which fires the watcher and brings back the search icon;
 * otherwise the click goes to EosUiTextInput.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import app.core.ThemeUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class EosUiSearchField extends EosUiTextInput {

    /**
     * Starts true, so a styled value of true causes no change and no icon refresh in
     * setDeleteButtonEnabled.
     */
    private boolean deleteButtonEnabled = true;
    private Drawable iconDelete;
    private Drawable iconSearch;
    private boolean resetToNormalWhenBlank = true;

    public EosUiSearchField(Context context) {
        this(context, null);
    }

    public EosUiSearchField(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.eosUiSearchFieldStyle);
    }

    public EosUiSearchField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.EosUiSearchField, defStyleAttr, 0);
        // The search icon is set first and, with empty text, becomes the end icon straight away;
        // the delete icon set next is only stored.
        setIconSearch(ContextCompat.getDrawable(context, styledAttrs.getResourceId(R.styleable.EosUiSearchField_eosUiSearchIcon, R.drawable.eos_ui_ic_search)));
        setIconDelete(ContextCompat.getDrawable(context, styledAttrs.getResourceId(R.styleable.EosUiSearchField_eosUiCloseIcon, R.drawable.eos_ui_ic_close)));
        setDeleteButtonEnabled(styledAttrs.getBoolean(R.styleable.EosUiSearchField_eosUiDeleteButtonEnabled, true));
        styledAttrs.recycle();
        getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank means null, empty or whitespace only.
                if (getResetToNormalWhenBlank() && (s == null || StringsKt.isBlank(s))) {
                    setFieldState(EosUiTextInput.State.NORMAL);
                }
                updateEndIcon();
            }
        });
        ensureInternalEndIconClickHandling();
    }

    /**
     * Deletable only while the delete button is enabled and the text holds at least one
     * non-whitespace character.
     */
    private boolean isTextDeletable() {
        if (deleteButtonEnabled) {
            Editable text = getEditText().getText();
            if (!StringsKt.isBlank(text)) {
                return true;
            }
        }
        return false;
    }

    private void setDeleteButtonEnabled(boolean enabled) {
        if (deleteButtonEnabled != enabled) {
            deleteButtonEnabled = enabled;
            updateEndIcon();
        }
    }

    private void updateEndIcon() {
        setNormalEndIcon(isTextDeletable() ? iconDelete : iconSearch);
    }

    @Override
    public void dispatchNormalEndIconClick(View v) {
        if (isTextDeletable()) {
            // Clearing fires the text watcher, which swaps back to the search icon and may reset
            // the field state.
            getEditText().getText().clear();
        } else {
            super.dispatchNormalEndIconClick(v);
        }
    }

    public Drawable getIconDelete() {
        return iconDelete;
    }

    public Drawable getIconSearch() {
        return iconSearch;
    }

    public boolean getResetToNormalWhenBlank() {
        return resetToNormalWhenBlank;
    }

    public void setIconDelete(Drawable value) {
        if (!Intrinsics.areEqual(iconDelete, value)) {
            iconDelete = value;
            if (value != null) {
                // The icon is tinted with the theme's eosUiColorGrey200 value and becomes the end
                // icon only when deletable text makes it the icon due now.
                value.setTint(ThemeUtils2.getThemeAttributeData(getContext(), R.attr.eosUiColorGrey200));
            }
            if (isTextDeletable()) {
                setNormalEndIcon(iconDelete);
            }
        }
    }

    public void setIconSearch(Drawable value) {
        if (!Intrinsics.areEqual(iconSearch, value)) {
            iconSearch = value;
            if (value != null) {
                value.setTint(ThemeUtils2.getThemeAttributeData(getContext(), R.attr.eosUiColorGrey200));
            }
            if (!isTextDeletable()) {
                // The search icon replaces the end icon only while there is no deletable text.
                setNormalEndIcon(iconSearch);
            }
        }
    }

    /**
     * Read on each text change, so a new setting takes effect from the next edit.
     */
    public void setResetToNormalWhenBlank(boolean resetToNormalWhenBlank) {
        this.resetToNormalWhenBlank = resetToNormalWhenBlank;
    }
}
