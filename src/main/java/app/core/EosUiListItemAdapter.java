/*
 * Adapts an EosUiListItem view to the FieldView contract. The text setters forward headline,
 * subtitle, error and description to the list item, and getView exposes the item itself. Extra
 * helpers set the avatar, the left icon and a subtitle with no line limit. The wrapped item is
 * held for the adapter's whole life, and each call goes straight to it.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

import eos.uptrade.ui_components.AvatarData;
import eos.uptrade.ui_components.EosUiAvatar;
import eos.uptrade.ui_components.EosUiListItem;

public class EosUiListItemAdapter extends FieldView {

    public final EosUiListItem listItem;

    public EosUiListItemAdapter(EosUiListItem listItem) {
        this.listItem = listItem;
    }

    @Override
    public void setSubtitle(CharSequence text) {
        listItem.setSubtitleText(text);
    }

    @Override
    public final void setHeadline(CharSequence text) {
        listItem.setHeadlineText(text);
    }

    @Override
    public final void setError(CharSequence text) {
        listItem.setErrorMessage(text);
    }

    /**
     * Does nothing: resetting leaves the list item's texts and icons as they were.
     */
    @Override
    public void reset() {
    }

    @Override
    public final void setDescription(String description) {
        listItem.setDescription(description);
    }

    @Override
    public CharSequence getValue() {
        return listItem.getLabel();
    }

    @Override
    public final View getView() {
        return listItem;
    }

    /**
     * isIcon picks AvatarData.Icon over AvatarData.Image for the same drawable; when the item has
     * no avatar view the call does nothing.
     */
    public final void setAvatar(Drawable icon, boolean isIcon) {
        EosUiAvatar avatarView = listItem.getAvatarView();
        if (avatarView != null) {
            if (isIcon) {
                avatarView.setAvatarData(new AvatarData.Icon(icon));
            } else {
                avatarView.setAvatarData(new AvatarData.Image(icon));
            }
        }
    }

    public final void setLeftIconRes(int resId) {
        // The getter is read twice, once for the null check and once for the call; without a left
        // icon view the call is silently skipped.
        if (listItem.getLeftIconView() != null) {
            listItem.getLeftIconView().setIconDrawableRes(resId);
        }
    }

    public final void setLeftIcon(Drawable icon) {
        if (listItem.getLeftIconView() != null) {
            listItem.getLeftIconView().setIconDrawable(icon);
        }
    }

    public void setMultilineSubtitle(CharSequence text) {
        // Lifting the line limit before setting the text keeps a long subtitle from being cut;
        // setSubtitle itself does not change the limit.
        listItem.setSubtitleMaxLines(Integer.MAX_VALUE);
        listItem.setSubtitleText(text);
    }
}
