package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.manifest.SemesterInferfaces;
import de.rendavia.mticket.model.price.Correction;
import de.rendavia.mticket.model.price.SubProductCorrection;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.JsonProductIdentifierTickeos;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.view.FieldEvent;
import de.rendavia.mticket.view.FieldEventListener;
import de.rendavia.mticket.view.FieldHandler;
import de.rendavia.mticket.view.LayoutBlockManager;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.ProductFieldHandler;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;
import de.rendavia.mticket.view.viewtypes.content.Choice;

import eos.DrawableIds;
import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The choice dialog with subproducts and optional (sub)-fields.
 * Its used for editable list fields which contains more information than just a simple String.
 *
 */
public class ViewTypeDialogChoiceSubProduct extends ViewTypeDialogSingleChoice implements
        IViewTypeSubProduct, SemesterInferfaces.SemesterTypeChangedProvider, FieldEventListener {

    private static final String EMPTY_LABEL = "empty_label";
    private static final String KEY_PRODUCT_IDENTIFIER = "identifier";
    private static final String KEY_SUBPRODUCT_LIST = "subproduct_list";
    private static final String TAG = "ViewTypeDialogChoiceSubProduct";
    /**
     * The field handler of the fields of the selected sub-product
     */
    private ProductFieldHandler mSubFieldHandler;
    /**
     * List of all sub-products
     */
    private List<BaseProduct> mSubProductList;
    /**
     * List of chooseable choices
     */
    private List<Choice> mChoices;
    private Choice mLastChoice;
    /**
     * A set, so a listener added twice is notified once. Copy-on-write iteration lets listeners be
     * removed during the notification loop in setValueChoice.
     */
    private CopyOnWriteArraySet<SemesterInferfaces.SemesterTypeChangedListener> mSemsterChangedListener;
    /**
     * helper class for inflating sub-products.
     */
    private LayoutBlockManager mLayoutBlockManager;
    /**
     * Listener which is triggered every time if the choice of the product is changed.<br/>
     * In this listener the field count can be refreshed.
     */
    private LayoutFieldManager.OnRefreshZoneFieldCountListener mOnRefreshZoneFieldCountListener;
    /**
     * Used to save the resume-state to call the onResume/onPause methods of the sub-fields.
     */
    private boolean mResumed;
    private View mRootView;
    private ViewGroup mSubProductInflationArea;
    private EosUiViewHolderListItem mHolder;

    public ViewTypeDialogChoiceSubProduct(final LayoutFieldManager layoutFieldManager, final String name) {
        super(layoutFieldManager, name);
        mSemsterChangedListener = new CopyOnWriteArraySet<>();
        mResumed = false;
    }

    @Override
    public boolean addSemesterTypeChangedListener(final SemesterInferfaces.SemesterTypeChangedListener listener) {
        // Null listeners are rejected. Returns false when the listener is null or already
        // registered.
        return listener != null && mSemsterChangedListener.add(listener);
    }

    /**
     * parses the list of products
     */
    private void createSubProductList() {
        // Expected shape: "subproduct_list" is an array of objects. Every value of every object is
        // one product identifier object, e.g. [{"a":{...}},{"b":{...}}] yields two candidates.
        final JsonArray jsonSubProductList = getLayoutFieldManager().getModel().getContent().get(KEY_SUBPRODUCT_LIST).getAsJsonArray();

        if (jsonSubProductList != null) {
            mSubProductList = new ArrayList<>();

            for (JsonElement jsonSubProductListItem : jsonSubProductList) {
                for (Map.Entry<String, JsonElement> jsonKeyValueEntry : jsonSubProductListItem.getAsJsonObject().entrySet()) {
                    JsonObject field = jsonKeyValueEntry.getValue().getAsJsonObject();

                    // get identifier obj
                    ProductIdentifier identifier = GsonUtils.getGson().fromJson(field, ProductIdentifier.class);

                    // Identifiers unknown to ProductPeer are skipped without a log, so the list
                    // can end up shorter than the JSON, or empty.
                    BaseProduct subProduct = ProductPeer.getProductByIdentifier(getContext(), identifier);

                    if (subProduct != null) {
                        mSubProductList.add(subProduct);
                    }
                }
            }
        }
    }

    @Override
    protected List<Choice> createChoices() {
        // The sub-product list is parsed once and cached for all later calls.
        if (mSubProductList == null) {
            createSubProductList();
        }

        if (mSubProductList == null) {
            return new ArrayList<>();
        }

        // Choices are cached. Each key is the identifier's string form. That key is parsed back as
        // ProductIdentifier JSON and matched against getSerializedJsonString in setValue, so both
        // forms must agree.
        if (mChoices == null) {
            mChoices = new ArrayList<>();

            for (BaseProduct subProduct : mSubProductList) {
                mChoices.add(new Choice(String.valueOf(subProduct.getProductIdentifier()), subProduct.getTicketName()));
            }
        }

        return mChoices;
    }

    /**
     * adds the summary values of the sub-fields to the map
     */
    @Override
    public void fillSummary(Map<String, String> summaryList, boolean includeAdvanced) {
        super.fillSummary(summaryList, includeAdvanced);

        if (mSubFieldHandler != null) {
            // Sub-field entries are added after this field's own entries and overwrite any equal
            // keys.
            final Map<String, String> valueMap = mSubFieldHandler.buildSummaryResult(includeAdvanced).getValues();
            summaryList.putAll(valueMap);
        }
    }

    @Override
    public ProductIdentifier  getChosenProductIdentifier() {
        if (getSelectedChoice() != null
                && getSelectedChoice().getKey() != null) {
            final String key = getSelectedChoice().getKey();
            return GsonUtils.getGson().fromJson(key, ProductIdentifier.class);
        } else {
            // With no selection this returns an empty identifier object, never null.
            return new JsonProductIdentifierTickeos();
        }
    }

    /**
     * extends the default behaviour, by reading the value from the fields json config ("empty_label")
     */
    @Override
    protected String getDefaultValue() {
        // Precedence: "empty_label" from the field content, then the generic default text for
        // required fields, then the parent default.
        if (getModel().getContent().has(EMPTY_LABEL)) {
            return getModel().getContent().get(EMPTY_LABEL).getAsString();
        } else if (getLayoutFieldManager().isRequired()) {
            return getContext().getResources().getString(StringIds.eos_ms_choice_default_value);
        }

        return super.getDefaultValue();
    }

    public ViewGroup getParentViewForAdding() {
        return (ViewGroup) mRootView;
    }

    @Override
    public FieldHandler getSubFieldHandler() {
        return mSubFieldHandler;
    }

    @Override
    public void handleCorrection(final Correction correction) {
        if (correction instanceof SubProductCorrection) {
            SubProductCorrection subCorr = (SubProductCorrection) correction;
            // The corrected value is matched to a choice by string key. If none matches, null is
            // passed on and no sub-product is inflated.
            final Choice correctedChoice = getChoiceByKey(String.valueOf(subCorr.getCorrectedValue()));
            setValueChoice(correctedChoice);
        }

        if (correction.hasMessage()) {
            setCorrectionMessage(correction.getMessage());
        }
    }


    @Override
    public void initValue() {
        // Fields without an empty value always get the first choice preselected.
        if (!getLayoutFieldManager().hasEmptyValue()) {
            // overriding parent behavior - fields without empty value get the first choice selected
            final List<Choice> choices = getChoices();   // (generates all choices on first call)
            if (!choices.isEmpty()) {
                setValueChoice(choices.get(0));

                // if there is only one choice, we should disable the choice!
                if (getChoices().size() == 1) {
                    // super is used so that only the chooser is disabled and the sub-fields stay
                    // editable.
                    super.setViewEnabled(false);
                }
            } else {
                LogCat.w(TAG, "initValue: Field has no choices");
            }
        } else {
            super.initValue();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For item clicks, which is the list index. Item clicks do not dismiss the dialog here.
        switch (which) {
            case DialogInterface.BUTTON_NEUTRAL:
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                // clear current selection
                clearSelection(true);

                // A null product tells the listener that no product is chosen any more.
                if (mOnRefreshZoneFieldCountListener != null) {
                    mOnRefreshZoneFieldCountListener.onRefreshZoneFieldCount(null);
                }
                dialog.dismiss();
                break;

            default:
                // The bounds check keeps other negative button ids, such as BUTTON_POSITIVE, from
                // being used as an index.
                if (which >= 0 && which < getChoices().size()) {
                    Choice choice = getChoices().get(which);
                    if (choice != null && choice.hasField()) {
                        showField2Dialog(choice);
                    } else {
                        setValueChoice(choice);
                    }
                } else {
                    LogCat.e(TAG, "onClick: invalid button: which=" + which);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (mSubFieldHandler != null) {
            mSubFieldHandler.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * a field always triggers an event, this event must be "forwarded" to our own
     * fieldhandler so that other fields are updated and notified
     */
    @Override
    public void onFieldEvent(final FieldEvent event) {
        // Only scope 0 events reach the container handler. Other scopes stay within the sub-field
        // handler.
        if (event.getScope() == 0 && getContainerFieldHandler() != null) {
            getContainerFieldHandler().notifyEvent(event);
        }
    }

    @Override
    public void onPause() {
        // mResumed decides whether a newly inflated sub-field handler must be resumed manually in
        // inflateSubProductFields.
        mResumed = false;
        if (mSubFieldHandler != null) {
            mSubFieldHandler.onPause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        mResumed = true;
        if (mSubFieldHandler != null) {
            mSubFieldHandler.onResume();
        }
    }

    @Override
    public void putJsonValue(final JsonObject requestProperty, final boolean forSerialization, boolean includeExtended) {
        // Writes only the sub-field values, nested via addJsonElementToRequestBlock. Nothing is
        // written while no sub-product is selected.
        if (mSubFieldHandler != null) {
            JsonObject subProperty = new JsonObject();
            mSubFieldHandler.putFieldValues(subProperty, forSerialization, includeExtended);
            addJsonElementToRequestBlock(requestProperty, subProperty);
        }
    }

    @Override
    public boolean removeSemesterTypeChangedListener(final SemesterInferfaces.SemesterTypeChangedListener listener) {
        return mSemsterChangedListener.remove(listener);
    }

    public void setOnFieldValueChangedListener(final LayoutFieldManager.OnFieldValueChangedListener listener) {
        // Requires a selected sub-product, since mSubFieldHandler is null otherwise.
        mSubFieldHandler.setOnFieldValueChangedListener(listener);
    }

    public void setOnRefreshZoneFieldCountListener(
            final LayoutFieldManager.OnRefreshZoneFieldCountListener onRefreshZoneFieldCountListener) {
        mOnRefreshZoneFieldCountListener = onRefreshZoneFieldCountListener;

        // Nothing is preselected for fields that allow an empty value, or when there are no
        // choices.
        if (getLayoutFieldManager().hasEmptyValue() || getChoices().isEmpty()) {
            return;
        }

        // else select first product - its not allowed to have no product choosen.
        JsonObject json = new JsonObject();
        // Builds {"identifier": {...}}, the same shape setValue parses.
        ProductIdentifier productIdentifier = GsonUtils.getGson()
                .fromJson(getChoices().get(0).getKey(), ProductIdentifier.class);

        json.add(KEY_PRODUCT_IDENTIFIER, GsonUtils.getGson()
                .toJsonTree(productIdentifier));

        setValue(json.toString());
    }

    /**
     * @param jsonValue a JsonObject is expected as value [from getValue method].
     */
    @Override
    public void setValue(String jsonValue) {
        JsonObject json;

        try {
            // The value must be JSON. Parse errors are logged and the value is ignored.
            json = new JsonParser().parse(jsonValue).getAsJsonObject();
        } catch (JsonParseException ex) {
            LogCat.stackTrace(TAG, "setValue", ex);
            return;
        }

        final ProductIdentifier productIdentifier = GsonUtils.getGson()
                .fromJson(json.get(KEY_PRODUCT_IDENTIFIER), ProductIdentifier.class);

        if (productIdentifier != null) {

            final String choiceKey = productIdentifier.getSerializedJsonString();
            final Choice choice = getChoiceByKey(choiceKey);

            if (choice != null) {
                // inflate choice
                setValueChoice(choice);

                // fill the sub-fields
                if (mSubFieldHandler != null) {
                    mSubFieldHandler.fillFields(json);
                }
            } else {
                LogCat.e(TAG, "setValue: choice not found: prodIdentJson=" + choiceKey);
            }
        } else {
            LogCat.e(TAG, "setValue: value == null!");
        }
    }

    @Override
    public void setValueChoice(Choice selectedChoice) {
        // only if the sub-product changed
        if (selectedChoice != null && !selectedChoice.equals(mLastChoice)) {
            ProductIdentifier productIdentifier = GsonUtils.getGson()
                    .fromJson(selectedChoice.getKey(), ProductIdentifier.class);

            BaseProduct subProduct = ProductPeer.getProductByIdentifier(getContext(), productIdentifier);

            inflateSubProductFields(subProduct);

            // Set after inflating, because inflateSubProductFields clears the required state via
            // clearSelection.
            getLayoutFieldManager().setRequired();

            // fire a notification for changes in the semestertype
            for (SemesterInferfaces.SemesterTypeChangedListener listener : mSemsterChangedListener) {
                listener.onSemesterTypeChanged(subProduct.getSemesterType());
            }

            if (mOnRefreshZoneFieldCountListener != null) {
                mOnRefreshZoneFieldCountListener.onRefreshZoneFieldCount(subProduct);
            }
        }

        super.setValueChoice(selectedChoice);

        // Taken from getSelectedChoice after super runs, so it reflects what the parent accepted;
        // it becomes null after clearing.
        mLastChoice = getSelectedChoice();
    }

    @Override
    public void setViewEnabled(boolean enabled) {
        // Sub-fields are enabled or disabled together with the chooser.
        if (mLayoutBlockManager != null) {
            for (LayoutFieldManager layoutFieldManager : mLayoutBlockManager.getFields()) {
                layoutFieldManager.getViewType().setViewEnabled(enabled);
            }
        }

        super.setViewEnabled(enabled);
    }

    @Override
    protected EosUiViewHolderListItem onCreateView(LayoutInflater inflater, BaseLayoutField baseLayoutField) {
        mRootView = inflater.inflate(LayoutIds.eos_ms_tickeos_layoutfield_subproduct,
                getLayoutFieldManager().getParentView(), false);

        // "inserting" point for the sub-fields...
        mSubProductInflationArea = mRootView.findViewById(
                IdResources.tickeos_field_layout_inflation_area);

        // Sub-fields must be created only after this method ran; clearSelection and
        // inflateSubProductFields use these views unconditionally.
        mSubProductInflationArea.setVisibility(View.GONE);  // this will be made visible if sub-fields exists

        EosUiListItem listItem = mRootView.findViewById(IdResources.tickeos_field_layout_subproduct_choice);

        mHolder = new EosUiViewHolderListItem(listItem);

        // label
        mHolder.setValueText(baseLayoutField.getLabel());

        // placeholder value when no choice is selected yet
        mHolder.setHeadlineText(getContext().getResources()
                .getString(StringIds.eos_ms_choice_default_value));

        // The role string selects the left icon; any other role gets the list icon.
        if ("orte".equals(baseLayoutField.getRole())) {
            final Drawable locationIcon = getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_city);
            mHolder.setIconLeftDrawable(locationIcon);
        } else if ("zone".equals(baseLayoutField.getRole())) {
            final Drawable zoneIcon = getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_map_marked);
            mHolder.setIconLeftDrawable(zoneIcon);
        } else {
            final Drawable listIcon = getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_list);
            mHolder.setIconLeftDrawable(listIcon);
        }


        // helper class to inflate sub-product fields from list of sub-products if one is choosen
        mLayoutBlockManager = new LayoutBlockManager(getFragment(), mSubProductInflationArea, true);

        return mHolder;
    }

    /**
     * builds (and re-sets) the layout blocks of the given sub-product
     *
     * @param subProduct a valid sub-product object
     */
    private void inflateSubProductFields(BaseProduct subProduct) {
        // destroy and remove previous views / clear previous values / destroy all fieldHandlers
        clearSelection(false);  // keep the value!

        mLayoutBlockManager.addBlocks(subProduct.getLayoutBlocks());
        mSubFieldHandler = new ProductFieldHandler(getContext(), mLayoutBlockManager.getFields(),
                subProduct, getLayoutFieldManager().getOnFieldValueChangedListener());
        mSubFieldHandler.setIsSubFieldHandler(true);
        mSubFieldHandler.addEventListener(this);

        // change visibility of inflated sub-fields depending if there are any visible
        final int visibility = mLayoutBlockManager.hasVisibleChild() ? View.VISIBLE : View.GONE;
        mSubProductInflationArea.setVisibility(visibility);

        // The new handler has missed the screen's onResume, so it is resumed manually.
        if (mResumed) {
            // if screen is currently in foreground it wont call `onResume` again, so we have to do it manually
            mSubFieldHandler.onResume();
        }
    }

    /**
     * clears all sub-fields and, if requested, the selected choice
     */
    private void clearSelection(final boolean clearChoice) {

        // destroy / remove previous views / clear previous values / destroy all fieldHandlers
        if (mSubFieldHandler != null) {

            // Paused only when resumed, keeping onResume/onPause calls paired before the destroy.
            if (mResumed) {
                mSubFieldHandler.onPause();
            }

            mSubFieldHandler.onDestroy();
        }

        mSubProductInflationArea.removeAllViews();
        mSubProductInflationArea.setVisibility(View.GONE);

        // clear the helper class
        if (mLayoutBlockManager != null) {
            mLayoutBlockManager.clear();
        }

        // Pairs with setRequired in setValueChoice.
        getLayoutFieldManager().resetRequired();

        mSubFieldHandler = null;

        // finally, reset the choice
        if (clearChoice) {
            // Passing null skips the inflation branch in setValueChoice and only clears the parent
            // selection and mLastChoice.
            setValueChoice(null);
        }
    }
}
