/*
 * Placeholder field type with no view and no value: it creates no holder, returns an empty string,
 * writes nothing to the request JSON, ignores values, and keeps itself out of the layout block
 * view.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.UnhandledError;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;

public class ViewTypeNothing extends ViewType
{

    public ViewTypeNothing( LayoutFieldManager layoutFieldManager )
    {
        super(layoutFieldManager);
    }

    @Override
    public void forceSetValue( String value )
    {
        // empty
    }

    @Override
    public String getValue()
    {
        return "";
    }

    @Override
    protected EosUiViewHolder onCreateView( LayoutInflater layoutInflater, BaseLayoutField layoutField )
    {
        return null;
    }

    @Override
    public void putJsonValue( JsonObject jsonObject, boolean includeEmptyValues, boolean whenFocused )
    {
        // empty
    }

    @Override
    public void setValue( String value )
    {
        // empty
    }

    @Override
    protected void onViewClick( EosUiViewHolder eosUiViewHolder )
    {
        // empty
    }

    @Override
    protected void updateView( EosUiViewHolder eosUiViewHolder, String s, int i )
    {
        // empty
    }

    @Override
    public UnhandledError setError( ValidationError validationError )
    {
        // With no view to show an error on, the error is handed back wrapped together with this
        // field.
        return new UnhandledError(this, validationError);
    }

    @Override
    public boolean shouldBeAddedToLayoutBlockView()
    {
        // Keeps this field from being added to the block's view, matching the null holder from
        // onCreateView.
        return false;
    }
}
