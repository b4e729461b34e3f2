/*
 * Holds the views of one ticket row: a ConstraintLayout root with a title, an icon and a subtitle.
 */
package app.core;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import eos.uptrade.ui_components.EosUiIcon;

public final class TicketItemBinding implements ButtonBinding
{
    public final ConstraintLayout rootView;
    public final EosUiIcon icon;
    public final TextView subtitleView;
    public final TextView titleView;
    
    /**
     * Arguments come in the order root, title, icon, subtitle, unlike the field order.
     */
    public TicketItemBinding(final ConstraintLayout rootView, final TextView titleView, final EosUiIcon icon, final TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.icon = icon;
        this.subtitleView = subtitleView;
    }
}
