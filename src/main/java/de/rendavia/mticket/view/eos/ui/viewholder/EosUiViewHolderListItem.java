/*
 * Maps the generic text setters onto an EosUiListItem: headline to headline, value to subtitle,
 * description to description and error to error message. getValue reads the label instead. The
 * avatar, left icon and progress setters check for a null subview first and do nothing when the
 * item lacks that subview. getView returns the concrete EosUiListItem type so subclasses can call
 * item-specific methods without a cast.
 */
package de.rendavia.mticket.view.eos.ui.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import eos.uptrade.ui_components.AvatarData;
import eos.uptrade.ui_components.EosUiAvatar;
import eos.uptrade.ui_components.EosUiListItem;

public class EosUiViewHolderListItem extends EosUiViewHolderBase
{
    private static final String TAG = "EosUiViewHolderListItem";

    protected EosUiListItem mView;

    public EosUiViewHolderListItem(EosUiListItem view)
    {
        mView = view;
    }

    /**
     * Reads the label, not the subtitle that setValueText writes, so setting and reading a value
     * touch different fields.
     */
    @Override
    public CharSequence getValue()
    {
        return mView.getLabel();
    }

    /**
     * When expand is true, the drawable is wrapped as AvatarData.Icon, otherwise as
     * AvatarData.Image; nothing happens if the item has no avatar view.
     */
    public void setAvatarDrawable(Drawable drawable, boolean expand)
    {
        EosUiAvatar avatar = mView.getAvatarView();
        if (avatar != null)
        {
            if (expand)
            {
                avatar.setAvatarData(new AvatarData.Icon(drawable));
            }
            else
            {
                avatar.setAvatarData(new AvatarData.Image(drawable));
            }
        }
    }

    /**
     * This overload takes a drawable resource id; the one below takes a Drawable directly. Both do
     * nothing without a left icon view.
     */
    public void setIconLeftDrawable(int drawableId)
    {
        if (mView.getLeftIconView() != null)
        {
            mView.getLeftIconView().setIconDrawableRes(drawableId);
        }
    }

    public void setIconLeftDrawable(Drawable drawable)
    {
        if (mView.getLeftIconView() != null)
        {
            mView.getLeftIconView().setIconDrawable(drawable);
        }
    }

    public void setLabelText(CharSequence text)
    {
        mView.setLabel(text);
    }

    @Override
    public void setDescriptionText(CharSequence description)
    {
        mView.setDescription(description);
    }

    @Override
    public void setErrorText(CharSequence description)
    {
        mView.setErrorMessage(description);
    }

    @Override
    public void setCorrectionText(CharSequence description)
    {
    }

    @Override
    public void setHeadlineText(CharSequence text)
    {
        mView.setHeadlineText(text);
    }

    @Override
    public void setValueText(CharSequence text)
    {
        mView.setSubtitleText(text);
    }

    /**
     * The max line count is applied before the text, so the new text is laid out under the new
     * limit.
     */
    public void setValueTextWithMaxLines(CharSequence text, int maxLines)
    {
        mView.setSubtitleMaxLines(maxLines);
        mView.setSubtitleText(text);
    }

    @Override
    public void setInputType(int inputType)
    {
    }

    @Override
    public EosUiListItem getView()
    {
        return mView;
    }

    @Override
    public void setupKeyboardNextButton(TextView.OnEditorActionListener onEditorActionListener)
    {
    }

    /**
     * Shows or hides the loading state of the left icon, so it only works on items that have one.
     */
    public void setProgress(boolean show)
    {
        if(mView.getLeftIconView() != null)
        {
            mView.getLeftIconView().setLoading(show);
        }
    }
}
