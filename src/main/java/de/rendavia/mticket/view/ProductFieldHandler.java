/*
 * Fills and collects the form fields of one product, adding product identity on top of the generic
 * FieldHandler. It keeps the product's identifier and ticket matching name taken from the
 * PresentableProduct. The block-based constructor wires the zone, semester and value-change
 * listeners before initLayoutFieldViews, while the field-list constructor only re-registers the
 * given listeners. fillFields fills a nested subproducts object on its own first, and
 * putFieldValues and buildSummaryResult add the product identity to their output.
 */
package de.rendavia.mticket.view;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.SummaryResult;
import de.rendavia.mticket.model.manifest.SemesterInferfaces;
import de.rendavia.mticket.model.product.PresentableProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeDialogChoiceSubProduct;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ProductFieldHandler extends FieldHandler
{
    private static final String KEY_PRODUCT_IDENTIFIER = "identifier";
    private static final String KEY_TICKET_MATCHING_NAME = "ticket_matching_name";
    private static final String NAME_SUB_PRODUCTS = "subproducts";
    private static final String NAME_ZONES = "zones";

    private static final String TAG = "ProductFieldHandler";
    /**
     * Set to false whenever fillFields meets a subproducts JSON object; read through
     * isOldSubProductStructure.
     */
    private boolean oldSubProductStructure = false;
    private ProductIdentifier mProductIdentifier;
    private String mTicketMatchingName;

    public ProductFieldHandler(Context context, List<LayoutBlockView> blocks, PresentableProduct product, LayoutFieldManager.OnFieldValueChangedListener onFieldValueChangedListener) {
        // Passes the blocks and no field list; the listener wiring below has to happen before
        // initLayoutFieldViews, as the helper methods note.
        super(context, blocks, null);
        mProductIdentifier = product.getProductIdentifier();
        mTicketMatchingName = product.getTicketMatchingName();
        setZoneFieldCountRefreshListener();
        setSemesterTypeChangedListener();
        if (onFieldValueChangedListener != null) {
            setOnFieldValueChangedListener(onFieldValueChangedListener);
        }
        initLayoutFieldViews();
    }

    public ProductFieldHandler(Context context, List<LayoutFieldManager> fields, PresentableProduct product, Collection<LayoutFieldManager.OnFieldValueChangedListener> onFieldValueChangedListenerList) {
        // Builds from existing field managers without the zone and semester wiring; each given
        // listener is registered on the handler before the views are initialized.
        super(context, null, fields);
        mProductIdentifier = product.getProductIdentifier();
        mTicketMatchingName = product.getTicketMatchingName();
        if (onFieldValueChangedListenerList != null) {
            for (LayoutFieldManager.OnFieldValueChangedListener listener : onFieldValueChangedListenerList) {
                setOnFieldValueChangedListener(listener);
            }
        }
        initLayoutFieldViews();
    }

	/**
	 * Needs to be called before any initLayoutFieldViews calls
	 */
	private void setSemesterTypeChangedListener() {
		// Registers every listener field with every provider field, so n providers and m listeners
		// give n times m registrations.
		List<SemesterInferfaces.SemesterTypeChangedListener> listener = findLayoutFieldsWithSemesterTypeChangedListener();
		for (SemesterInferfaces.SemesterTypeChangedProvider p : findLayoutsFieldsWithSemesterTypeChangedProvider()) {
			for (SemesterInferfaces.SemesterTypeChangedListener l : listener) {
				p.addSemesterTypeChangedListener(l);
			}
		}
	}

	/**
     * Needs to be called before any initLayoutFieldViews calls
     */
    private void setZoneFieldCountRefreshListener() {
        // Links only the first sub-product field whose view type is the dialog choice type, and
        // only when a fixed "zones" field exists; the zones view type is cast to the refresh
        // listener so that sub-product changes can update the zone count.
        Map<String, LayoutFieldManager> subs = getSubproductFields();
        for (String s : subs.keySet()) {
            ViewType viewType = subs.get(s).getViewType();
            if (viewType instanceof ViewTypeDialogChoiceSubProduct && getFixedFields().containsKey(NAME_ZONES)) {
                LayoutFieldManager zones = getFixedFields().get(NAME_ZONES);
                ViewTypeDialogChoiceSubProduct listener = (ViewTypeDialogChoiceSubProduct) viewType;
                listener.setOnRefreshZoneFieldCountListener((LayoutFieldManager.OnRefreshZoneFieldCountListener) zones.getViewType());
                break;
            }
        }
    }

	@Override
	public boolean hasProduct()
	{
		return true;
	}

	@Override
    public SummaryResult buildSummaryResult(boolean noNestedFields)
    {
        SummaryResult result = super.buildSummaryResult(noNestedFields);
        try {
            // Any failure while looking up the product, including an unknown identifier, is logged
            // and the result is returned without a product name.
            ProductPeer peer = new ProductPeer(DatabaseProvider.getInstance(mContext));
            result.setProductName(peer.getProductByIdentifier(mProductIdentifier).getTicketName());
        } catch (Exception e) {
            LogCat.e(TAG, "buildSummaryResult: error resolving product name: " + e);
        }
        return result;
	}

	@Override
	public void fillFields(JsonObject json)
	{
		// A subproducts JSON object is filled alone inside a wrapper, then removed so the second
		// super.fillFields call does not see it. It is put back in the finally block, so the
		// caller's json keeps the key even if filling throws. A subproducts value that is not an
		// object is logged and left for the general pass.
		final JsonElement subProductsElement = json.get(NAME_SUB_PRODUCTS);
		JsonElement clonedSubProductsElement = null;
		try{
			if (subProductsElement != null) {
				if (subProductsElement.isJsonObject()) {
					oldSubProductStructure = false;
					// fill the subproducts on their own by wrapping them in a separate json object
					final JsonObject jsonContainer = new JsonObject();
					// Holds the same element, not a copy, so the restore puts back the original
					// object.
					clonedSubProductsElement = subProductsElement;
					jsonContainer.add(NAME_SUB_PRODUCTS, clonedSubProductsElement);
					super.fillFields(jsonContainer);
					json.remove(NAME_SUB_PRODUCTS);
				} else {
					LogCat.e(TAG, "expected json object but have " + subProductsElement);
				}
			}
			super.fillFields(json);
		} finally {
			// restore the removed subproduct object into current fields json
			if (clonedSubProductsElement != null) {
				json.add(NAME_SUB_PRODUCTS, clonedSubProductsElement);
			}
		}
	}

    @Override
	public ProductIdentifier getProductIdentifier()
	{
		return mProductIdentifier;
	}

	public boolean isOldSubProductStructure() {
		return oldSubProductStructure;
	}

	@Override
	public void putFieldValues(JsonObject json, boolean onlyUserInputs, boolean withAccount)
	{
		super.putFieldValues(json, onlyUserInputs, withAccount);
		// Added after the super call, so these two keys replace any same-named entries it wrote; a
		// null value is written as JSON null.
		json.add(KEY_PRODUCT_IDENTIFIER, GsonUtils.getGson().toJsonTree(mProductIdentifier));
        json.add(KEY_TICKET_MATCHING_NAME, GsonUtils.getGson().toJsonTree(mTicketMatchingName));
	}
}
