package de.rendavia.mticket.view.eos.ui.viewholder;

import android.view.View;
import android.widget.TextView;

/**
 * UI view holder wrapper around one form field view: headline, value, description, correction and
 * error texts plus the view state the form field drives.
 */
public interface EosUiViewHolder
{
    View getView();

    CharSequence getValue();

    void setHeadlineText(CharSequence text);

    void setValueText(CharSequence text);

    void setDescriptionText(CharSequence description);

    void setCorrectionText(CharSequence description);

    void setErrorText(CharSequence description);

    void setupKeyboardNextButton(TextView.OnEditorActionListener onEditorActionListener);

    void setInputType(int inputType);

    int getVisibility();

    void setVisibility(int visibility);

    void setEnabled(boolean enabled);

    void setFocusable(boolean focusable);

    void setDividerVisibility(boolean bool);

    void setHasNormalDivider(boolean bool);

    void setOnClickListener(View.OnClickListener onClickListener);

    void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener);
}
