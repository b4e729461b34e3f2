/*
 * Holds the views of an avatar list item: a constraint-layout root, an avatar, and title and
 * subtitle text views. The constructor sets them once and they are exposed as final fields.
 */
package app.core;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import eos.uptrade.ui_components.EosUiAvatar;

public final class AvatarItemBinding implements ButtonBinding {
    public final ConstraintLayout rootView;
    public final EosUiAvatar avatar;
    public final TextView titleText;
    public final TextView subtitleText;

    public AvatarItemBinding(ConstraintLayout rootView, EosUiAvatar avatar, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
