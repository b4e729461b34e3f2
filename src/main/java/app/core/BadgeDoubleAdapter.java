/*
 * Adapts an EosUiBadgeDouble to FieldView: the left text serves as the description and the right
 * text as the value. Headline, subtitle, error and reset do nothing.
 */
package app.core;

import android.view.View;

import eos.uptrade.ui_components.EosUiBadgeDouble;

public class BadgeDoubleAdapter extends FieldView {

    public final EosUiBadgeDouble badge;

    public BadgeDoubleAdapter(EosUiBadgeDouble badge) {
        this.badge = badge;
    }

    public final void setLeftText(CharSequence text) {
        badge.setLeftText(text);
    }

    public final void setRightText(CharSequence text) {
        badge.setRightText(text);
    }

    @Override
    public void setHeadline(CharSequence text) {
    }

    @Override
    public void setSubtitle(CharSequence text) {
    }

    /**
     * This writes the same slot as setLeftText, so whichever of the two runs last decides the
     * shown text.
     */
    @Override
    public final void setDescription(String description) {
        badge.setLeftText(description);
    }

    @Override
    public void setError(CharSequence text) {
    }

    @Override
    public void reset() {
    }

    @Override
    public CharSequence getValue() {
        return badge.getRightText();
    }

    @Override
    public final View getView() {
        return badge;
    }
}
