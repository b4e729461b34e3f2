/*
 * Lets any plain View sit among the other view holders; only the base class's view-level calls
 * (visibility, enabled, focus, listeners) have any effect. getValue returns null and every text,
 * input type and keyboard setter is empty.
 */
package de.rendavia.mticket.view.eos.ui.viewholder;

import android.view.View;
import android.widget.TextView;

public class EosUiViewHolderDumbView extends EosUiViewHolderBase {
    private final View mView;

    public EosUiViewHolderDumbView(final View v) {
        mView = v;
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public CharSequence getValue() {
        return null;
    }

    @Override
    public void setDescriptionText(CharSequence description) {
    }

    @Override
    public void setErrorText(CharSequence description) {
    }

    @Override
    public void setCorrectionText(CharSequence description) {
    }

    @Override
    public void setHeadlineText(CharSequence text) {
    }

    @Override
    public void setValueText(CharSequence text) {
    }

    @Override
    public void setInputType(int inputType) {
    }

    @Override
    public void setupKeyboardNextButton(TextView.OnEditorActionListener onEditorActionListener) {

    }
}
