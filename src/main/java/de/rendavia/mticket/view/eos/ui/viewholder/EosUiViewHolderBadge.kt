/*
 * Adapts a two-sided EosUiBadgeDouble to the EosUiViewHolderBase contract, so it can be used like
 * the other view holders: the headline fills the left text and the value fills the right text. The
 * description, correction, error, keyboard and input-type setters have empty bodies here, so calls
 * to them have no effect.
 */
package de.rendavia.mticket.view.eos.ui.viewholder

import android.view.View
import android.widget.TextView

import eos.uptrade.ui_components.EosUiBadgeDouble

class EosUiViewHolderBadge(
    private val mView: EosUiBadgeDouble
) :
    EosUiViewHolderBase() {

    override fun getView(): View {
        return mView
    }

    override fun setHeadlineText(text: CharSequence?) {
        mView.leftText = text
    }

    override fun setValueText(text: CharSequence?) {
        mView.rightText = text
    }

    /**
     * Returns an empty string when no right text has been set, so callers reading the value never
     * get null.
     */
    override fun getValue(): CharSequence {
        return mView.rightText ?: ""
    }

    override fun setDescriptionText(text: CharSequence?) {
    }

    override fun setCorrectionText(text: CharSequence?) {
    }

    override fun setErrorText(text: CharSequence?) {
    }

    override fun setupKeyboardNextButton(onClickListener: TextView.OnEditorActionListener?) {
    }

    override fun setInputType(inputType: Int) {
    }
}
