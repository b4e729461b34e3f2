/*
 * Carries a value through the form without showing anything: the holder wraps an empty FrameLayout
 * and clicks and updates do nothing. The value is written to the request only for full, not
 * focus-limited, output, and survives recreation by being saved to and restored from the
 * instance-state Bundle under a class-specific tag.
 */
package de.rendavia.mticket.view.viewtypes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderDumbView;

import eos.StringHelper;

public class ViewTypeOrigin extends ViewType
{

    /**
     * Tag is built from the class name so this entry does not collide with keys of other field
     * types in the same Bundle.
     */
    private static final String TAG_ORIGIN_VALUE = StringHelper.concatClassName(ViewTypeOrigin.class, ".TAG_ORIGIN_VALUE");

    public ViewTypeOrigin( LayoutFieldManager layoutFieldManager )
    {
        super(layoutFieldManager);
    }

    @Override
    protected EosUiViewHolder onCreateView( LayoutInflater layoutInflater, BaseLayoutField layoutField )
    {
        return new EosUiViewHolderDumbView(new FrameLayout(getContext()));
    }

    @Override
    public void putJsonValue( JsonObject jsonObject, boolean includeEmptyValues, boolean onlyFocused )
    {
        // When only focused values are requested this field is skipped, since it has no focusable
        // view.
        if (!onlyFocused)
        {
            addPropertyToRequestBlock(jsonObject,
                                      getValue());
        }
    }

    @Override
    public void restoreInstanceState( Bundle savedInstanceState )
    {
        super.restoreInstanceState(savedInstanceState);
        // get saved value from bundle, if one was saved
        String savedOriginValue = savedInstanceState.getString(getStateTag(ViewTypeOrigin.class, TAG_ORIGIN_VALUE));
        // Null means nothing was saved, and the current value is then left as restored by the
        // parent class.
        if (savedOriginValue != null)
        {
            setCurrentValue(savedOriginValue);
        }
    }

    @Override
    public void saveInstanceState( Bundle outState )
    {
        super.saveInstanceState(outState);
        // A null value is not stored, so a later restore finds no entry and keeps the default.
        if (getValue() != null)
        {
            outState.putString(getStateTag(ViewTypeOrigin.class, TAG_ORIGIN_VALUE),
                               getValue());
        }
    }

    @Override
    protected void onViewClick( EosUiViewHolder eosUiViewHolder )
    {
        // Empty
    }

    @Override
    protected void updateView( EosUiViewHolder eosUiViewHolder, String s, int i )
    {
    }
}
