/*
 * Shows the chosen payment method as a list item and opens a payment list when tapped. setValue
 * parses a JSON string into a Payment and refreshes the item through updateViewHolder, which reads
 * mViewHolder; that holder is only created in onCreateView, so initValue and setValue expect the
 * view to exist. Only the payment id is sent in the request, under the field name "id", and the
 * field is never kept in favorites.
 */
package de.rendavia.mticket.view.viewtypes;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import de.rendavia.mticket.buyticket.payment.PaymentListFragment;
import de.rendavia.mticket.cache.UrlDrawableCache;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import app.core.Payment;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItemPayment;

import eos.DrawableIds;
import eos.MsThemeResources;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItemPayment;

public class ViewTypePaymentChoice extends ViewType
{
    private static final String TAG = "ViewTypePaymentChoice";

    /**
     * Set in onCreateView and returned by getViewHolder, so the typed holder is available to
     * updateViewHolder.
     */
    private EosUiViewHolderListItemPayment mViewHolder;
    /**
     * Null until a value parses; null selects the "no payment selected" display.
     */
    private Payment mPayment;

	public ViewTypePaymentChoice( LayoutFieldManager layoutFieldManager )
    {
        super(layoutFieldManager);
    }

    /**
     * Logo lookup falls back in order: local resource identifier, then the URL drawable cache,
     * then the unknown-payment logo; isGraphic skips strings that are empty or only whitespace.
     */
    private void updateViewHolder()
    {
        if (mPayment != null)
        {
            getViewHolder().setHeadlineText(mPayment.getName());

            Drawable logo = null;
            String logoResource = mPayment.getLogoResourceIdentifier();
            if (logoResource != null && TextUtils.isGraphic(logoResource))
            {
                logo = TickeosLibraryInternal.getDrawableByIdentifier(getContext(), logoResource);
            }
            if (logo == null && mPayment.getLogoUrl() != null && TextUtils.isGraphic(mPayment.getLogoUrl()))
            {
                // If the cache returns no drawable, the unknown logo below is used instead.
                logo = UrlDrawableCache.getDefault()
                                       .getDrawableOrLoad(mPayment.getLogoUrl());
            }
            if (logo == null)
            {
                logo = getResources().getDrawable(DrawableIds.eos_ms_payment_logo_unknown);
            }
            getViewHolder().setPaymentImage(logo);

            // Stored payments show their hint text; others show a prompt to change the payment.
            if (mPayment.isStored())
            {
                getViewHolder().setValueText(mPayment.getHintText());
            }
            else
            {
                getViewHolder().setValueText(getContext().getString(StringIds.eos_ms_tickeos_payment_change));
            }
        }
        else
        {
            // With nothing selected, the field description becomes the value text.
            getViewHolder().setHeadlineText(getContext().getString(StringIds.eos_ms_tickeos_no_payment_selected));
            getViewHolder().setPaymentImage(getContext().getResources().getDrawable(DrawableIds.eos_ms_payment_logo_unknown));
            getViewHolder().setValueText(getDescription());
        }
    }

    @Override
    public void initValue()
    {
        updateViewHolder();
    }

    @Override
    public void onViewClick( EosUiViewHolder eosUiViewHolder )
    {
        // Clears whatever view holds focus in the activity before the payment list fragment is
        // started.
        View currentFocus = this.getLayoutFieldManager()
                                .getBlock()
                                .getFragment()
                                .getActivity().getCurrentFocus();
        if (currentFocus != null)
        {
            currentFocus.clearFocus();
        }
        startFragment(new PaymentListFragment(false), "PaymentListFragment");
    }


    @Override
    public void putJsonValue( JsonObject jsonObject, boolean includeEmptyValues, boolean whenFocused )
    {
        // Without a selected payment nothing is written to the request.
        if (mPayment != null)
        {
            addPropertyToRequestBlock(jsonObject,
                                      this.mPayment.getId());
        }
    }

    @Override
    public void setValue( String value )
    {
        try
        {
            // On a syntax error the previous payment and view are kept and only a warning is
            // logged.
            mPayment = GsonUtils.getGson().fromJson(value, Payment.class);
            updateViewHolder();
        }
        catch ( JsonSyntaxException e )
        {
            LogCat.w(TAG,
                     JsonSyntaxException.class.getName() + e.getMessage());
        }
    }

	@Override
	public EosUiViewHolderListItemPayment getViewHolder()
	{
		return mViewHolder;
	}

	@Override
	protected EosUiViewHolderListItemPayment onCreateView( LayoutInflater layoutInflater, BaseLayoutField layoutField)
	{
		EosUiListItemPayment listItemPayment = new EosUiListItemPayment(
                                                                        getContext(),
                                                                        null,
                                                                        MsThemeResources.eosUiListItemPaymentSmallStyle);
        mViewHolder  = new EosUiViewHolderListItemPayment(listItemPayment, getContext());

		return mViewHolder;
	}

    @Override
    public String getJsonFieldName()
    {
        // Sends the payment id under "id" instead of the default field name.
        return "id";
    }

    @Override
    public boolean saveToFavorites()
    {
        // A payment choice is never stored with favorites.
        return false;
    }
}
