/*
 * Base class for one form field bound to a LayoutFieldManager. The constructor reads the field
 * model's content JSON to build the validators, the view holder, and the visibility and
 * changeability rules, then applies the enabled state and visibility. Values come in through
 * setValue, which validates first, or forceSetValue, which does not. forceSetValue clears errors,
 * stores the string, optionally redraws the headline, and notifies the manager only when the value
 * really changed. Errors from hasLocalErrors or setError are shown through updateView, or returned
 * as an UnhandledError when the field is hidden. Subclasses supply the view holder, click handling
 * and putJsonValue, and request JSON is grouped into objects keyed by the model's request block.
 */
package de.rendavia.mticket.view.viewtypes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import app.core.AlwaysChangeable;
import app.core.Changeable;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.gson.ValidatorDeserializer;
import de.rendavia.mticket.gson.VisibleIfDeserializer;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.model.price.Correction;
import de.rendavia.mticket.model.price.DateCorrection;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.FieldEvent;
import de.rendavia.mticket.view.FieldHandler;
import de.rendavia.mticket.view.FieldIdentifier;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.UnhandledError;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.validator.RequiredValidator;
import de.rendavia.mticket.view.validator.ValidatorList;
import de.rendavia.mticket.view.viewtypes.content.VisibleIf;
import de.rendavia.mticket.view.viewtypes.content.VisibleIfAlways;

import eos.StringIds;

import java.util.List;
import java.util.Map;

public abstract class ViewType implements View.OnClickListener {
    /**
     * Display levels for updateView: ID_VALUE writes the headline and ID_ERROR writes the error
     * text. Any other level, such as the 0 passed on reset, only refreshes the enabled state.
     */
    protected static final int ID_VALUE = 1;
    protected static final int ID_ERROR = 2;
    public static final int REQUEST_FIRST_SUB = 10;
    protected static final String VALUE = "value";
    private static final String TAG = "ViewType";
    private static final String DEFAULT = "default";
    private static final String REQUIRED = "required";
    private static final String SAVE_TO_FAVOURITES = "save_to_favourites";
    /**
     * Set from the constructor argument; the one-argument constructor passes an empty string.
     */
    protected final String iconIdentifier;
    private FieldHandler mContainerFieldHandler;
    private VisibleIf mVisibleIf;
    public Changeable mChangeableIf;
    private ValidatorList mValidators;
    private final EosUiViewHolder mViewHolder;
    private final LayoutFieldManager mLayoutFieldManager;
    protected boolean mEnabled = true;
    private boolean mVisibleLocal = true;
    /**
     * Null means the field has no value, which hasValue, fillSummary and the change check in
     * forceSetValue all rely on.
     */
    private String mCurrentValue;
    private String mCurrentError;
    /**
     * Holds the candidate value only while validateValue runs and is null at all other times, so
     * validators read it through getValueToValidate(true).
     */
    private String mValidateValue;
    private boolean mResumed;

    public ViewType(final LayoutFieldManager mLayoutFieldManager) {
        this(mLayoutFieldManager, "");
    }
    /**
     * The order of these steps matters. Validators are parsed before the view holder exists, so
     * parseValidators may use only the model and resources. setDescription needs the holder.
     * setViewEnabled and updateViewVisibility need the changeable and visible rules to be assigned
     * first.
     */
    public ViewType(final LayoutFieldManager mLayoutFieldManager, final String identifier) {
        this.iconIdentifier = identifier;
        this.mLayoutFieldManager = mLayoutFieldManager;
        this.mValidators = parseValidators();
        this.mViewHolder = onCreateView(LayoutInflater.from(mLayoutFieldManager.getParentView().getContext()), getModel());
        setDescription();
        this.mVisibleIf = parseVisibleIf(this, getLayoutFieldManager().getModel().getContent().get("visibleif"));
        this.mChangeableIf = parseChangeableIf(getLayoutFieldManager().getModel().getContent().get("changeableif"));
        setViewEnabled(isChangable());
        updateViewVisibility();
        if (mViewHolder != null) {
            mViewHolder.setOnClickListener(this);
            mViewHolder.getView().setFocusable(isFocusable());
        }
    }

    /**
     * Returns the array stored under requestBlock, creating and attaching an empty one the first
     * time. A non-array value under that key fails the cast with ClassCastException.
     */
    public static JsonArray getRequestBlockArray(final JsonObject data, final String requestBlock) {
        JsonArray array = (JsonArray) data.get(requestBlock);
        if (array == null) {
            array = new JsonArray();
            data.add(requestBlock, array);
        }
        return array;
    }

    /**
     * Same lazy creation as getRequestBlockArray, for an object block. Repeated calls for the same
     * block return the same instance, so several fields can add into it.
     */
    public static JsonObject getRequestBlockObject(final JsonObject data, final String requestBlock) {
        JsonObject object = (JsonObject) data.get(requestBlock);
        if (object == null) {
            object = new JsonObject();
            data.add(requestBlock, object);
        }
        return object;
    }

    /**
     * A missing or JSON-null "changeableif" falls back to an AlwaysChangeable. Otherwise the
     * element is deserialized with the shared Gson.
     */
    private static Changeable parseChangeableIf(final JsonElement changeable) {
        return !GsonUtils.isNull(changeable) ?
                GsonUtils.getGson().fromJson(changeable, Changeable.class) : new AlwaysChangeable();
    }

    /**
     * Uses a dedicated Gson whose VisibleIfDeserializer is handed this view type. Without a
     * "visibleif" entry, a VisibleIfAlways for this field is used.
     */
    private static VisibleIf parseVisibleIf(final ViewType viewType, final JsonElement visible) {
        return !GsonUtils.isNull(visible) ?
                new GsonBuilder()
                        .registerTypeAdapter(VisibleIf.class, new VisibleIfDeserializer(viewType))
                        .create()
                        .fromJson(visible, VisibleIf.class) : new VisibleIfAlways(viewType);
    }

    /**
     * Runs the validators of this field.
     * @param fromHandling whether the value passed to {@link #validateValue(String)} is validated
     * @return the validation error, or null if the value is valid
     */
    private ValidationError validateInput(final boolean fromHandling) {
        //let's validate
        if (mValidators.validateInput(this, fromHandling)) {
            // Null signals a valid value; callers test for null rather than for a flag.
            return null;
        } else {
            String errorMessage = mValidators.getValidatorErrorMessage(this);
            // The error is addressed by request block and field name, matching the keys used when
            // the field is written into request JSON.
            return new ValidationError(getModel().getRequestBlock(), getModel().getName(), errorMessage);
        }
    }

    public void addJsonElementToRequestBlock(final JsonObject data, final JsonElement element) {
        final String requestBlock = getModel().getRequestBlock();
        // Without a request block the value is not written anywhere; it is only logged.
        if(requestBlock != null) {         
            getRequestBlockObject(data, requestBlock).add(getJsonFieldName(), element);
        } else {
            LogCat.w(TAG, "The field \"" + getJsonFieldName() + "\" has no request_block");
        }
    }

    public void addPropertyToRequestBlock(final JsonObject argument, final boolean value) {
        // Stored as a JSON boolean, for example true rather than the string "true".
        addJsonElementToRequestBlock(argument, new JsonPrimitive(Boolean.valueOf(value)));
    }

    public void addPropertyToRequestBlock(final JsonObject data, final String value) {
        JsonElement element;
        // A null value becomes an explicit JSON null, so the key is still present in the block.
        if (value == null) {
            element = JsonNull.INSTANCE;
        } else {
            element = new JsonPrimitive(value);
        }
        addJsonElementToRequestBlock(data, element);
    }

    public void fillSummary(final Map<String, String> map, final boolean excludeNonFavs) {
        // An entry is added only when the value is non-null and both the holder and its root view
        // are VISIBLE. With excludeNonFavs, the field must also have save_to_favourites set. For
        // example, label "Name" and value "Ann" add "Name" -> "Ann".
        if (hasValue())
            if (getViewHolder() != null && getViewHolder().getVisibility() == View.VISIBLE &&
                getViewHolder().getView().getVisibility() == View.VISIBLE) {
                if (!excludeNonFavs || saveToFavorites()) {
                    map.put(getSummaryKey(), getSummaryValue());
                }
            }
    }

    protected void focusNextView() {
        // Walks forward through the next managers. At the end of the chain it toggles the soft
        // keyboard instead of focusing a field.
        LayoutFieldManager layoutFieldManager = getLayoutFieldManager().getNext();
        if (layoutFieldManager == null) {
            final InputMethodManager imm = (InputMethodManager) getView().getContext()
                                         .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
            return;
        }
        // A null view type ends the walk. A focusable dialog field opens its dialog and a
        // focusable text field gets a simulated click; other focusable types are left as they are.
        final ViewType viewType = layoutFieldManager.getViewType();
        if (viewType != null) {
            if (viewType.isFocusable()) {
                if (viewType instanceof ViewTypeDialog) {
                    ((ViewTypeDialog) viewType).showDialog();
                } else if (viewType instanceof ViewTypeText) {
                    ((ViewTypeText) viewType).onViewClick(viewType.getViewHolder());
                }
             } else {
                 // Non-focusable fields, meaning hidden or unchangeable ones, are skipped by
                 // recursing from them.
                 viewType.focusNextView();
            }
        }
    }

    public void forceSetValue(final String value) {
        forceSetValue(value, true);
    }

    /**
     * sets the value from some EosJson (String, JsonObject, JsonArray)
     *
     * @param json the json-element
     */
    public void forceSetValueJson(final JsonElement json) {
        // Objects and arrays are stored as their JSON text, and primitives as their string form.
        // For example, the number 5 becomes "5" and a JSON string "abc" becomes "abc" without
        // quotes.
        if (GsonUtils.isNull(json)) {
            forceSetValue(null);
        } else if (json.isJsonObject() || json.isJsonArray()) {
            forceSetValue(json.toString());
        } else {
            forceSetValue(json.getAsString());
        }
    }

    protected final Activity getActivity() {
        return EosViewUtils.unwrapActivityContext(getContext());
    }

    public ProductIdentifier getChosenProductIdentifier() {
        return null;
    }

    public FieldHandler getContainerFieldHandler() {
        return mContainerFieldHandler;
    }

    public final Context getContext() {
        return mLayoutFieldManager.getParentView().getContext();
    }

    protected String getDefaultValue() {
        return null;
    }

    protected JsonElement getDefaultValueFromContent() {
        // An explicit "default": null yields Java null. An absent key falls back to
        // getDefaultValue, wrapped as a primitive, or JsonNull when that is null.
        if (getModel().getContent().has(DEFAULT)) {
            if (getModel().getContent().get(DEFAULT).isJsonNull()) {
                return null;
            }
            return getModel().getContent().get(DEFAULT);
        }
        final String defaultValue = getDefaultValue();
        if (defaultValue == null) {
            return JsonNull.INSTANCE;
        }
        return new JsonPrimitive(defaultValue);
    }

    protected String getDescription() {
        return getLayoutFieldManager().getModel().getDescription();
    }

    public CharSequence getDisplayText() {
        return getViewHolder().getValue();
    }

    public String getError() {
        return this.mCurrentError;
    }

    public BaseFragment getFragment() {
        return getLayoutFieldManager().getFragment();
    }

    public String getJsonFieldName() {
        return getModel().getName();
    }

    public final LayoutFieldManager getLayoutFieldManager() {
        return this.mLayoutFieldManager;
    }

    public final BaseLayoutField getModel() {
        return getLayoutFieldManager().getModel();
    }

    public ProductIdentifier getProductIdentifier() {
        return getLayoutFieldManager().getBlock().getModel().getProductIdentifier();
    }

    protected final Resources getResources() {
        return getContext().getResources();
    }

    /**
     * Builds a key that identifies saved state of this field by class, product, request block and field name.
     */
    public String getStateTag(final Class<? extends ViewType> cls, final String tag) {
        // For example, class X, product P, block B, field F and tag T give
        // "X/pident:P/blk:B/field:F/tag:T". The field is told apart by product, block and name, so
        // two fields sharing all three also share their state keys.
        return cls.getName() + "/pident:" + getProductIdentifier() + "/blk:" + getModel().getRequestBlock() + "/field:" + getModel().getName() + "/tag:" + tag;
    }

    /**
     * @return  The key of this ViewType as returned by fillSummary (first parameter).
     *          Defaults to label.
     */
    protected String getSummaryKey() {
        return this.getModel().getLabel();
    }

    protected String getSummaryValue() {
        return this.mCurrentValue;
    }

    public ValidatorList getValidators() {
        return this.mValidators;
    }

    public String getValue() {
        return this.mCurrentValue;
    }

    public String getValueToValidate(boolean fromHandling) {
        // True only during validateValue, where the candidate value replaces the stored one.
        if (fromHandling) {
            return mValidateValue;
        }
        return getValue();
    }

    /**
     * get the root view of this ViewType
     */
    public View getView() {
        return getViewHolder().getView();
    }

    public EosUiViewHolder getViewHolder() {
        return mViewHolder;
    }

    public VisibleIf getVisibleIfOnDemand() {
        // Returns a new VisibleIfAlways on each call; the stored mVisibleIf is not consulted.
        return new VisibleIfAlways(this);
    }

    public void handleCorrection(final Correction correction) {
        // Only a DateCorrection replaces the value. forceSetValue clears the correction text, so
        // the message is set afterwards to survive.
        if (correction instanceof DateCorrection) {
            forceSetValue(((DateCorrection) correction).getCorrectedValue());
        }
        if (correction.hasMessage()) {
            setCorrectionMessage(correction.getMessage());
        }
    }

    /**
     * Whether this is in erroneous state, i.e.
     * a validator failed or setError() has been called
     */
    public boolean hasError() {
        // True while a validator holds a failure or an error was set through setError.
        return mValidators.hasValidationError() || this.mCurrentError != null;
    }

    /**
     * Validates the current value. If invalid and hasOldErrorDisplay is set, the error is shown
     * and, if it can't be shown, added to unhandledErrors. If valid, errors are reset.
     * @return true if the current value is invalid
     */
    public boolean hasLocalErrors(final boolean hasOldErrorDisplay, List<UnhandledError> unhandledErrors) {
        // Validates the stored value, not a candidate. With hasOldErrorDisplay false, a failure is
        // reported only through the return value and nothing is displayed.
        ValidationError validationError = validateInput(false);
        if (validationError != null) {
            if (hasOldErrorDisplay) {
                setLocalValidationError(validationError.getErrorMessage());
                UnhandledError unhandledError = setError(validationError);
                if (unhandledErrors != null && unhandledError != null) {
                    unhandledErrors.add(unhandledError);
                }
            }
            return true;
        } else {
            // A valid value clears validator state, the stored error and the error text.
            resetError();
            return false;
        }
    }

    public boolean hasValue() {
        return mCurrentValue != null;
    }

    /**
     * Initialise the value to the fixed content value of an unchangeable field or to the default
     */
    public void initValue() {
        // An unchangeable field prefers the fixed content "value". Without one, or for changeable
        // fields, the default from getDefaultValueFromContent is used.
        if(!isChangable()) {
            final JsonElement valueVal = getModel().getContent().get(VALUE);
            if (!GsonUtils.isNull(valueVal)) {
                forceSetValueJson(valueVal);
                return;
            }
        }
        forceSetValueJson(getDefaultValueFromContent());
    }

    public boolean isChangable() {
        // A null rule counts as changeable; the constructor always assigns one, but the field is
        // public and can be reassigned.
        return mChangeableIf == null || mChangeableIf.evaluate();
    }

    public boolean isEmpty(final boolean fromHandling) {
        final String value = getValueToValidate(fromHandling);
        // Whitespace-only counts as empty, so "  " is empty while " a " is not.
        return value == null || value.trim().length() <= 0;
    }

    public boolean isFocusable() {
        return isVisible() && isChangable();
    }

    public boolean isRequired() {
        final JsonElement required = getModel().getContent().get(REQUIRED);
        // Parses the element's JSON text. A JSON true gives "true" and counts as required, while
        // the string "true" gives "\"true\"" and does not.
        return required != null && Boolean.parseBoolean(required.toString());
    }

    public boolean isResumed() {
        return this.mResumed;
    }

    /**
     * Whether this is "visible"
     * @return true if visible
     */
    public final boolean isVisible() {
        // Both the local flag from setVisibleLocal and the configured visibleif rule must allow
        // visibility.
        return this.mVisibleLocal && isVisibleConfigured();
    }

    public boolean isVisibleConfigured() {
        return mVisibleIf == null || mVisibleIf.isVisible();
    }

    public void notifyEvent(FieldEvent event) {
        // Events are dropped when no container handler has been set.
        if(mContainerFieldHandler != null) {
            mContainerFieldHandler.notifyEvent(event);
        }
    }

    @Override
    public void onClick(View v) {
        onViewClick(mViewHolder);
    }

    protected abstract void onViewClick(EosUiViewHolder viewHolder);

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }

    public void onDestroy() {
    }

    /**
     * mResumed only mirrors the onResume/onPause calls; the base class does nothing else with it.
     */
    public void onPause() {
        this.mResumed = false;
    }

    protected abstract EosUiViewHolder onCreateView(LayoutInflater inflater, BaseLayoutField model);

    /**
     * Called when all content has been initiated.
     */
    public void onViewCreated() {
    }

    public void onResume() {
        this.mResumed = true;
    }
    public void restoreInstanceState(final Bundle savedInstanceState) {
    }
    public void saveInstanceState(final Bundle outState) {
    }
    public abstract void putJsonValue(JsonObject requestJson, boolean required, boolean force);

    /**
     * If deserialising the "validators" array throws, nothing from it is added and only a log
     * entry remains. A required field still gets a RequiredValidator unless one was configured
     * explicitly.
     */
    protected ValidatorList parseValidators() {
        ValidatorList validators = new ValidatorList();
        try {
            final JsonElement content = getModel().getContent().get("validators");
            if (!GsonUtils.isNull(content)) {
                validators.addAll(ValidatorDeserializer.createValidators(this, content.getAsJsonArray()));
            }
        } catch (Exception e) {
            LogCat.stackTrace(TAG, "Exception while initialising Validators", e);
        }
        if (isRequired() && validators.getValidatorByClass(RequiredValidator.class) == null) {
            validators.add(new RequiredValidator(this, getResources().getString(StringIds.eos_ms_field_required)));
        }
        return validators;
    }

    protected void resetCorrectionMessage() {
        if (mViewHolder != null) {
            mViewHolder.setCorrectionText("");
        }
    }

    public void resetError() {
        // Validator state is cleared along with the stored error, so hasError becomes false.
        this.mValidators.reset();
        this.mCurrentError = null;
        // Level 0 refreshes only the enabled state; the error text is cleared explicitly below.
        updateView(this.mViewHolder, null, 0);
        EosUiViewHolder viewHolder = getViewHolder();
        if(viewHolder != null) {
            viewHolder.setErrorText(null);
        }
    }

    /**
     * Whether this field is included in the summary when only favourite fields are requested
     */
    public boolean saveToFavorites() {
        final JsonElement saveToFavourites = getModel().getContent().get(SAVE_TO_FAVOURITES);
        // Parsed the same way as isRequired, so only a JSON boolean true enables it.
        return saveToFavourites != null && Boolean.parseBoolean(saveToFavourites.toString());
    }
    public void setContainerFieldHandler(FieldHandler containerFieldHandler) {
        this.mContainerFieldHandler = containerFieldHandler;
    }
    protected void setCorrectionMessage(final CharSequence msg) {
        if (mViewHolder != null) {
            mViewHolder.setCorrectionText(msg);
        }
    }

    public void setCurrentValue(String value) {
        this.mCurrentValue = value;
    }
    protected void setDescription() {
        if (mViewHolder != null) {
            mViewHolder.setDescriptionText(getDescription());
        }
    }
    /**
     * Sets one line of specified error.
     *
     * @param validationError contains the error text which should be displayed
     * @return UnhandledError for errors which can't be displayed otherwise
     */
    public UnhandledError setError(final ValidationError validationError) {
        // Hidden fields cannot show the message. It is returned as an UnhandledError for the
        // caller to surface, and mCurrentError stays unchanged.
        if (isVisible()) {
            this.mCurrentError = validationError.getErrorMessage();
            updateView(mViewHolder, validationError.getErrorMessage(), ID_ERROR);
        } else {
            return new UnhandledError(this, validationError);
        }
        return null;
    }

    public void setLocalValidationError(final String errorMessage) {
        // defaults to nothing, will be implemented where needed.
    }

    public void setValue(final String value) {
        setValue(value, true);
    }

    public void setValue(final String value, final boolean forceSetValueOptions) {
        // An invalid value is not stored; it only reaches setLocalValidationError, which is empty
        // by default, and the previous value stays.
        ValidationError error = validateValue(value);
        if (error != null) {
            setLocalValidationError(error.getErrorMessage());
        } else {
            forceSetValue(value, forceSetValueOptions);
        }
    }

    public void setViewDisabledTemporary(final boolean disabled) {
        // Re-enabling goes back to the changeability rule instead of forcing the view enabled.
        if (disabled) {
            setViewEnabled(false);
        } else {
            setViewEnabled(isChangable());
        }
    }

    protected void setViewEnabled(boolean enabled) {
        mEnabled = enabled;
        if (getViewHolder() != null) {
            getViewHolder().setEnabled(mEnabled);
            updateView(getViewHolder(), null, 0);
        }
    }

    public void setVisibleLocal(final boolean visible) {
        this.mVisibleLocal = visible;
        updateViewVisibility();
    }

    /**
     * Launch an activity for the given FieldIdentifier so that it knows the calling context.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        // The FieldIdentifier lets the fragment route the result back to this field.
        getFragment().startActivityForResult(intent, new FieldIdentifier(getLayoutFieldManager()), requestCode);
    }

    public void startFragment(Fragment fragment, String tag) {
        // The FieldIdentifier is added only when the caller has not already put one under
        // ARG_FIELD, so an existing entry is kept.
        Bundle args = fragment.getArguments();
        if(args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        if(!args.containsKey(BaseFragment.ARG_FIELD)) {
            args.putParcelable(BaseFragment.ARG_FIELD, new FieldIdentifier(getLayoutFieldManager()));
        }
        getFragment().startFragment(fragment, tag);
    }

    @Override
    public String toString() {
        // For example, "X{name=F request_block=B value=V}", where the value prints as "null" when
        // unset.
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append("{");
        sb.append("name=").append(getJsonFieldName());
        sb.append(" request_block=").append(getModel().getRequestBlock());
        sb.append(" value=").append(getValue());
        sb.append("}");
        return sb.toString();
    }
    protected void updateView(final EosUiViewHolder viewHolder, final String headline, final int displayLevel) {
        // The enabled state is applied at every level. Only ID_ERROR reports a tracking event with
        // the field name and message.
        viewHolder.setEnabled(this.mEnabled);
        if (displayLevel == ID_VALUE) {
            viewHolder.setHeadlineText(headline);
            // Remove error text only when setting the newly provided value
            viewHolder.setErrorText(null);
        } else if (displayLevel == ID_ERROR) {
            Tracking.getTracker().trackErrorEvent(this.mLayoutFieldManager.getModel().getName(), headline);
            viewHolder.setErrorText(headline);
        }
    }
    protected void updateViewVisibility() {
        if (getViewHolder() == null) {
            return;
        }
        // Hidden fields use GONE, so they take no space in the layout.
        if (isVisible()) {
            getViewHolder().setVisibility(View.VISIBLE);
        } else {
            getViewHolder().setVisibility(View.GONE);
        }
    }

    public void forceSetValue(String value, boolean forceSetValueOptions) {
        // The old value is captured before anything is cleared so the change check can compare it.
        // Correction and error are reset whatever the new value is.
        String oldValue = getValue();
        resetCorrectionMessage();
        resetError();
        this.mCurrentValue = value;
        // With forceSetValueOptions false the headline is not redrawn, though the error text was
        // already cleared by resetError.
        if (forceSetValueOptions) {
            updateView(mViewHolder, value, ID_VALUE);
        }
        // Null-safe comparison. For example, "a" to "a" or null to null does not notify the
        // manager, while "a" to null does.
        if ((value == null ? oldValue != null : !value.equals(oldValue))) {
            getLayoutFieldManager().onValueChanged();
        }
    }

    /**
     * Validates a value which isn't set yet. For normal usage {@link #validateInput} should
     * be used from inside the view type.
     *
     * @param value The value to validate, used instead of getValue()
     * @return the validation error, or null if the value is valid
     */
    public ValidationError validateValue(String value) {
        //override current value with this value
        mValidateValue = value;
        // The finally block resets mValidateValue even if a validator throws, so later validation
        // reads the stored value again.
        try {
            //and validate...
            return validateInput(true);
        } finally {
            //reset to avoid wrong behaviour later
            mValidateValue = null;
        }
    }

    public FieldHandler getSubFieldHandler() {
        return null;
    }

    /**
     * Tells whether this {@link ViewType} may be added to the layout block view. If false the
     * View must be handled elsewhere.
     */
    public boolean shouldBeAddedToLayoutBlockView() {
        // Defaults to true; subclasses return false to place their view elsewhere.
        return true;
    }
}
