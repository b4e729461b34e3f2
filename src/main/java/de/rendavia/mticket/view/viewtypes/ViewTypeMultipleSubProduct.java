/*
 * Embeds all fields of a separate sub-product inside one parent field. onCreateView reads a
 * product identifier from the model content, loads that product, builds a LayoutFieldManager for
 * every field of every layout block that has a view, and passes them to a ProductFieldHandler
 * flagged as a sub-handler. Summary, corrections, errors, lifecycle, JSON output and value filling
 * are then delegated to that handler, so the handler-dependent methods expect onCreateView to have
 * run with a non-null identifier. Field events of scope 0 coming back from the handler are
 * forwarded to the container field handler.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.SummaryResult;
import de.rendavia.mticket.model.price.Correction;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.BaseLayoutBlock;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.view.FieldEvent;
import de.rendavia.mticket.view.FieldEventListener;
import de.rendavia.mticket.view.FieldHandler;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.ProductFieldHandler;
import de.rendavia.mticket.view.UnhandledError;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderMultipleSubProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ViewTypeMultipleSubProduct extends ViewType implements IViewTypeSubProduct, FieldEventListener
{
    /**
     * Key under which the model content holds the sub-product identifier as JSON.
     */
    private static final String KEY_PRODUCT_IDENTIFIER = "identifier";
    /**
     * Only the sub-field managers that reported a view; stays null until onCreateView builds them.
     */
    private ArrayList<LayoutFieldManager> mFieldViews;
    /**
     * Created only in onCreateView when an identifier exists; fillSummary, handleCorrection,
     * hasLocalErrors, setError and setOnFieldValueChangedListener use it without a null check.
     */
    private ProductFieldHandler mSubFieldHandler;
    /**
     * Filled lazily by getSubProductIdentifier, so getChosenProductIdentifier returns null until
     * that has run once.
     */
    private ProductIdentifier mProductIdentifier;
    /**
     * Last string handed to setValue, returned unchanged by getValue, including "{}".
     */
    private String mRawValue;

    public ViewTypeMultipleSubProduct(LayoutFieldManager layoutFieldManager)
    {
        super(layoutFieldManager);
    }

    @Override
    public void fillSummary( Map<String, String> summaryMap, boolean currentProduct )
    {
        SummaryResult summaryResult = mSubFieldHandler.buildSummaryResult(currentProduct);
        if (summaryResult.getValues() != null)
            summaryMap.putAll(summaryResult.getValues());
    }

    @Override
    public ProductIdentifier getChosenProductIdentifier()
    {
        return mProductIdentifier;
    }

    @Override
    public FieldHandler getSubFieldHandler()
    {
        return mSubFieldHandler;
    }

    public ProductIdentifier getSubProductIdentifier()
    {

        // Parses once and caches; if the content has no identifier the result stays null and
        // parsing is tried again on every call.
        if (this.mProductIdentifier == null)
        {
            JsonElement jsonProductIdentifier = getModel().getContent().get(KEY_PRODUCT_IDENTIFIER);
            mProductIdentifier = GsonUtils.getGson().fromJson(jsonProductIdentifier, ProductIdentifier.class);
        }
        return this.mProductIdentifier;
    }

    @Override
    public String getValue()
    {
        return mRawValue;
    }

    @Override
    public void handleCorrection( Correction correction )
    {
        // The handler only accepts a list, so the single correction is wrapped in a one-element
        // list.
        ArrayList<Correction> corrections = new ArrayList<>();
        corrections.add(correction);
        mSubFieldHandler.handleCorrections(corrections);
    }

    @Override
    public boolean hasLocalErrors( boolean b, List<UnhandledError> unhandledErrors )
    {
        // Only the sub-handler's verdict counts; the unhandledErrors list is not touched here.
        return mSubFieldHandler.hasLocalErrors(b);
    }

    @Override
    protected EosUiViewHolder onCreateView( LayoutInflater layoutInflater, BaseLayoutField layoutField )
    {
        ProductIdentifier productIdentifier = getSubProductIdentifier();

        if (productIdentifier != null)
        {
            // Inflated without attaching to the parent; this rootView then serves as parent view
            // for every sub-field manager created below.
            LinearLayout rootView = (LinearLayout) layoutInflater.inflate(eos.LayoutIds.eos_ms_tickeos_layoutfield_subproduct_multiple,
                                                                          getLayoutFieldManager().getParentView(),
                                                                          false);

            BaseProduct subProduct = ProductPeer.getProductByIdentifier(getContext(), productIdentifier);
            mFieldViews = new ArrayList<>();
            for (BaseLayoutBlock block : subProduct.getLayoutBlocks())
            {
                for (BaseLayoutField field : block.getFields())
                {
                    // Each sub-field shares the parent's layout block but is placed into rootView
                    // instead of the outer parent view.
                    LayoutFieldManager layoutFieldManager = new LayoutFieldManager(getContext(),
                                                                                   getFragment(),
                                                                                   field,
                                                                                   getLayoutFieldManager().getBlock(),
                                                                                   rootView);
                    // Fields without a view are dropped, so the handler, enable and update loops
                    // only see visible sub-fields.
                    if (layoutFieldManager.hasView())
                        mFieldViews.add(layoutFieldManager);
                }
            }

            // The sub-handler reuses the parent's value-changed listener, so edits in sub-fields
            // reach the same listener as top-level fields.
            this.mSubFieldHandler = new ProductFieldHandler(getContext(),
                                                            mFieldViews,
                                                            subProduct,
                                                            getLayoutFieldManager().getOnFieldValueChangedListener());
            this.mSubFieldHandler.setIsSubFieldHandler(true);
            // Registers this field so that events from the sub-fields arrive in onFieldEvent.
            this.mSubFieldHandler.addEventListener(this);

            return new EosUiViewHolderMultipleSubProduct(rootView);
        }

        // Without an identifier no view is built and the sub-handler stays null.
        return null;
    }

    @Override
    protected void onViewClick( EosUiViewHolder eosUiViewHolder )
    {
        // Empty
    }

    @Override
    public void onDestroy()
    {
        if (mSubFieldHandler != null)
        {
            mSubFieldHandler.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onFieldEvent( FieldEvent event )
    {
        // propagate the events from the inner view up to the
        // container/parent field handler
        if (event.getScope() == 0 &&
                getContainerFieldHandler() != null)
        {
            getContainerFieldHandler().notifyEvent(event);
        }
    }

    @Override
    public void onPause()
    {
        // Pausing stops the sub-handler before the parent, while onResume resumes the parent
        // first, mirroring the order.
        if (mSubFieldHandler != null)
            mSubFieldHandler.onPause();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (mSubFieldHandler != null)
            mSubFieldHandler.onResume();
    }

    @Override
    public void putJsonValue( JsonObject jsonObject, boolean includeEmptyValues, boolean whenFocused )
    {
        if (mSubFieldHandler != null)
        {

            // Sub-field values are collected into their own object, which is then added as a
            // single element, so they arrive nested under this field rather than flat in the outer
            // request.
            JsonObject innerObject = new JsonObject();
            mSubFieldHandler.putFieldValues(                                  innerObject,
                                                                   includeEmptyValues,
                                                                   whenFocused);
            addJsonElementToRequestBlock(jsonObject,
                                         innerObject);
        }
    }

    @Override
    public void resetError()
    {
        // Empty
    }

    @Override
    public UnhandledError setError( ValidationError validationError )
    {
        mSubFieldHandler.addError(validationError);

        // Every error is given to the sub-handler, so nothing is reported back as unhandled.
        return null;
    }

    public void setOnFieldValueChangedListener( LayoutFieldManager.OnFieldValueChangedListener onFieldValueChangedListener )
    {
        this.mSubFieldHandler.setOnFieldValueChangedListener(onFieldValueChangedListener);
    }

    @Override
    public void setValue( String value )
    {
        // The value must be non-null; "{}" is stored but skips parsing, and any other value must
        // parse to a JSON object or getAsJsonObject throws.
        this.mRawValue = value;
        if (!value.equals("{}"))
        {
            JsonElement jsonElement = new JsonParser().parse(value);
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // If the view has not been created yet, only mRawValue is kept and no sub-field is
            // filled.
            if (mSubFieldHandler != null)
                mSubFieldHandler.fillFields(jsonObject);
        }
    }

    @Override
    public void setViewEnabled( boolean enabled )
    {
        if (mFieldViews != null)
            for (LayoutFieldManager fieldManager : mFieldViews)
            {
                // Sub-fields are switched before the parent field itself.
                fieldManager.getViewType().setViewEnabled(enabled);
            }
        super.setViewEnabled(enabled);
    }

    @Override
    protected void updateView( EosUiViewHolder eosUiViewHolder, String s, int i )
    {
        if (mFieldViews != null)
            for (LayoutFieldManager fieldManager : mFieldViews)
            {
                // Each sub-field is redrawn with its own view holder but the same string and int
                // arguments this field received.
                fieldManager.getViewType().updateView(fieldManager.getViewType().getViewHolder(), s, i);
            }
    }
}
