/*
 * Lets an EosUiBadgeDouble act as a ValueViewAdapter. Left and right text go straight to the
 * badge, the right text doubles as the value, and the view is the badge itself. Description, tag
 * and reset calls do nothing.
 */
package app.core;

import android.view.View;

import eos.uptrade.ui_components.EosUiBadgeDouble;

public final class EosBadgeDoubleAdapter extends ValueViewAdapter {

    public final EosUiBadgeDouble badge;

    public EosBadgeDoubleAdapter(EosUiBadgeDouble badgeDouble) { badge = badgeDouble; }

    @Override
    public final void setRightText(CharSequence charSequence)
    {
        badge.setRightText(charSequence);
    }

    @Override
    public final CharSequence getValue()
    {
        CharSequence text = badge.getRightText();
        // A badge without right text yields an empty string rather than null.
        return text == null ? "" : text;
    }

    @Override
    public final void setLeftText(CharSequence charSequence)
    {
        badge.setLeftText(charSequence);
    }

    @Override
    public final void setDescription(CharSequence charSequence) { }

    @Override
    public final void setTag(String str) { }

    @Override
    public final void reset() { }

    @Override
    public final View getView()
    {
        return badge;
    }
}
