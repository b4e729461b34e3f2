/*
 * Shared base for the view holder wrappers: each subclass supplies getView(), and the base
 * forwards visibility, enabled, focusable, click and focus-listener calls to whatever view that
 * returns. For subclasses that return a container, these calls therefore act on the container
 * rather than on the inner item. Both divider setters are empty here, and createDivider builds a
 * thin grey line that subclasses stack into their own layouts.
 */
package de.rendavia.mticket.view.eos.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import de.rendavia.mticket.helper.EosViewUtils;


/**
 * Base implementation of UI ViewHolder wrapper, e.g. {@link EosUiViewHolderListItem}.
 */
public abstract class EosUiViewHolderBase implements EosUiViewHolder
{
    private static final String TAG = "EosUiViewHolderBase";

    @Override
    public int getVisibility()
    {
        return getView().getVisibility();
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        getView().setEnabled(enabled);
    }

    @Override
    public void setFocusable(boolean focusable)
    {
        getView().setFocusable(focusable);
    }

    /**
     * Both divider setters are empty in the base, so a subclass that needs them must override
     * them.
     */
    @Override
    public void setDividerVisibility(boolean bool)
    {
    }

    @Override
    public void setHasNormalDivider(boolean bool)
    {
    }

    protected View createDivider(Context context)
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, EosViewUtils.dpToPx(1));
        params.setMargins(EosViewUtils.dpToPx(12), 0, EosViewUtils.dpToPx(12), 0);

        View divider = new View(context);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(context.getColor(eos.R.color.eos_ui_grey_500));

        return divider;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener)
    {
        getView().setOnClickListener(onClickListener);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener)
    {
        getView().setOnFocusChangeListener(onFocusChangeListener);
    }

    @Override
    public void setVisibility(int visibility)
    {
        getView().setVisibility(visibility);
    }
}
