package de.rendavia.mticket.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.SummaryResult;
import de.rendavia.mticket.model.manifest.SemesterInferfaces;
import de.rendavia.mticket.model.price.Correction;
import de.rendavia.mticket.model.price.LayoutFieldIdentification;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the layout fields of one form (twin of app.core.FieldHandler2): indexes them by request
 * block and field name, fills them from JSON, writes their values into request JSON, validates them
 * and shows the errors no field can display in one dialog. Nested handlers of sub-product fields
 * are searched by findField and filled with the special keys.
 */
public class FieldHandler {
    private static final String TAG = "FieldHandler";
    private static final String BLOCK_FIXED = "fields";
    private static final String BLOCK_SUB_PRODUCTS = "subproducts";
    private static final String ROLE_PREFIX = "customer_";
    // Keys that are forwarded to the sub-product fields when no field of the block matches.
    private static final List<String> SPECIAL_KEYS = java.util.Arrays.asList("location", "via", "destination", "quantity");

    protected final Context mContext;
    private final List<LayoutBlockView> mBlocks;
    private final List<LayoutFieldManager> mFields;
    /**
     * Request block name to a map of field name to field; both levels keep insertion order.
     */
    private final Map<String, Map<String, LayoutFieldManager>> mFieldsByBlock = new LinkedHashMap<>();
    private final CopyOnWriteArraySet<FieldEventListener> mEventListeners = new CopyOnWriteArraySet<>();
    private boolean mIsSubFieldHandler;

    /**
     * Non-null blocks win: the fields come from them and fields is ignored. Every field's view type
     * gets this handler as its container.
     */
    public FieldHandler(Context context, List<LayoutBlockView> blocks, List<LayoutFieldManager> fields) {
        mContext = context;
        if (blocks != null) {
            mBlocks = blocks;
            mFields = new ArrayList<>();
            for (LayoutBlockView block : blocks) {
                mFields.addAll(block.getLayoutFieldManagerList());
            }
        } else {
            mBlocks = new ArrayList<>();
            mFields = fields != null ? fields : new ArrayList<LayoutFieldManager>();
        }
        for (LayoutFieldManager field : mFields) {
            registerField(field);
            field.getViewType().setContainerFieldHandler(this);
        }
    }

    /**
     * A field without a request block is kept but cannot be found by name. A duplicate name is
     * logged and the later field replaces the earlier one.
     */
    private void registerField(LayoutFieldManager field) {
        BaseLayoutField model = field.getModel();
        if (model != null && model.getRequestBlock() != null) {
            Map<String, LayoutFieldManager> block = mFieldsByBlock.get(model.getRequestBlock());
            if (block == null) {
                block = new LinkedHashMap<>();
                mFieldsByBlock.put(model.getRequestBlock(), block);
            }
            if (block.containsKey(model.getName())) {
                LogCat.w(TAG, "registerField: block " + model.getRequestBlock() + " already has a field " + model.getName());
            }
            block.put(model.getName(), field);
        }
    }

    /**
     * Sets every field to its fixed or default value. Listeners wired before this call see the
     * initial values.
     */
    protected void initLayoutFieldViews() {
        for (LayoutFieldManager field : mFields) {
            field.getViewType().initValue();
        }
    }

    public boolean hasProduct() {
        return false;
    }

    public ProductIdentifier getProductIdentifier() {
        return null;
    }

    public boolean isSubFieldHandler() {
        return mIsSubFieldHandler;
    }

    public void setIsSubFieldHandler(boolean isSubFieldHandler) {
        mIsSubFieldHandler = isSubFieldHandler;
    }

    public void setOnFieldValueChangedListener(LayoutFieldManager.OnFieldValueChangedListener listener) {
        for (LayoutFieldManager field : mFields) {
            field.addOnFieldValueChangedListener(listener);
        }
    }

    public void addEventListener(FieldEventListener listener) {
        mEventListeners.add(listener);
    }

    public void removeEventListener(FieldEventListener listener) {
        mEventListeners.remove(listener);
    }

    public void notifyEvent(FieldEvent event) {
        for (FieldEventListener listener : mEventListeners) {
            listener.onFieldEvent(event);
        }
    }

    /**
     * An existing block returns the live map; a missing block a fresh empty map that is not stored.
     */
    public Map<String, LayoutFieldManager> getFieldsOfBlock(String requestBlock) {
        Map<String, LayoutFieldManager> block = mFieldsByBlock.get(requestBlock);
        return block != null ? block : new LinkedHashMap<String, LayoutFieldManager>();
    }

    public Map<String, LayoutFieldManager> getFixedFields() {
        return getFieldsOfBlock(BLOCK_FIXED);
    }

    public Map<String, LayoutFieldManager> getSubproductFields() {
        return getFieldsOfBlock(BLOCK_SUB_PRODUCTS);
    }

    /**
     * A product handler looks locally only for its own product (or none given); otherwise the
     * nested handlers of its sub-product fields are searched in order.
     */
    public LayoutFieldManager findField(LayoutFieldIdentification identification) {
        ProductIdentifier product = identification.getProductIdentifier();
        if (hasProduct() && product != null && !product.equals(getProductIdentifier())) {
            for (LayoutFieldManager subProduct : getSubproductFields().values()) {
                FieldHandler subHandler = subProduct.getViewType().getSubFieldHandler();
                if (subHandler != null) {
                    LayoutFieldManager field = subHandler.findField(identification);
                    if (field != null) {
                        return field;
                    }
                }
            }
            return null;
        }
        Map<String, LayoutFieldManager> block = mFieldsByBlock.get(identification.getRequestBlock());
        return block != null ? block.get(identification.getFieldName()) : null;
    }

    public <T> List<T> getViewTypesByClass(Class<T> cls) {
        List<T> result = new ArrayList<>();
        for (LayoutFieldManager field : mFields) {
            if (cls.isInstance(field.getViewType())) {
                result.add(cls.cast(field.getViewType()));
            }
        }
        return result;
    }

    protected List<SemesterInferfaces.SemesterTypeChangedListener> findLayoutFieldsWithSemesterTypeChangedListener() {
        return getViewTypesByClass(SemesterInferfaces.SemesterTypeChangedListener.class);
    }

    protected List<SemesterInferfaces.SemesterTypeChangedProvider> findLayoutsFieldsWithSemesterTypeChangedProvider() {
        return getViewTypesByClass(SemesterInferfaces.SemesterTypeChangedProvider.class);
    }

    /**
     * Expects {block: {fieldName: value}}. Unknown blocks are skipped and non-object block values
     * logged. A special key no field of the block takes is rewrapped as {block: {key: value}} and
     * passed to the nested handler of every sub-product field.
     */
    public void fillFields(JsonObject json) {
        for (Map.Entry<String, JsonElement> blockEntry : json.entrySet()) {
            Map<String, LayoutFieldManager> block = mFieldsByBlock.get(blockEntry.getKey());
            if (block == null) {
                continue;
            }
            if (!blockEntry.getValue().isJsonObject()) {
                LogCat.w(TAG, "fillFields: expected object: " + blockEntry.getValue());
                continue;
            }
            for (Map.Entry<String, JsonElement> entry : blockEntry.getValue().getAsJsonObject().entrySet()) {
                LayoutFieldManager field = block.get(entry.getKey());
                if (field != null && !(entry.getValue() instanceof JsonNull)) {
                    field.getViewType().forceSetValueJson(entry.getValue());
                } else if (SPECIAL_KEYS.contains(entry.getKey())) {
                    JsonObject values = new JsonObject();
                    values.add(entry.getKey(), entry.getValue());
                    JsonObject wrapper = new JsonObject();
                    wrapper.add(blockEntry.getKey(), values);
                    for (LayoutFieldManager subProduct : getSubproductFields().values()) {
                        FieldHandler subHandler = subProduct.getViewType().getSubFieldHandler();
                        if (subHandler != null) {
                            subHandler.fillFields(wrapper);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the fields of one block from {fieldName: value}; JSON nulls and unknown names are
     * skipped. Without force, fields that are not changeable keep their value.
     */
    public void fillFieldsInBlock(JsonObject values, String requestBlock, boolean force) {
        Map<String, LayoutFieldManager> block = getFieldsOfBlock(requestBlock);
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            LayoutFieldManager field = block.get(entry.getKey());
            if (field == null || entry.getValue() instanceof JsonNull) {
                continue;
            }
            if (force) {
                field.getViewType().forceSetValueJson(entry.getValue());
            } else if (field.getViewType().isChangable()) {
                field.getViewType().setValue(entry.getValue().getAsString());
            }
        }
    }

    /**
     * Each key is prefixed with "customer_" and set on every field with that role, including the
     * fields of nested handlers; JSON nulls are skipped.
     */
    public void fillByRole(JsonObject values) {
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            if (!(entry.getValue() instanceof JsonNull) && entry.getValue().isJsonPrimitive()) {
                setValueForRole(ROLE_PREFIX + entry.getKey(), entry.getValue().getAsString());
            }
        }
    }

    private void setValueForRole(String role, String value) {
        for (LayoutFieldManager field : mFields) {
            if (role.equals(field.getModel().getRole())) {
                field.getViewType().setValue(value);
            }
            FieldHandler subHandler = field.getViewType().getSubFieldHandler();
            if (subHandler != null) {
                subHandler.setValueForRole(role, value);
            }
        }
    }

    /**
     * Writes the value of every visible field into the request JSON under its request block.
     */
    public void putFieldValues(JsonObject json, boolean onlyUserInputs, boolean withAccount) {
        for (LayoutFieldManager field : mFields) {
            if (field.getViewType().isVisible()) {
                field.getViewType().putJsonValue(json, onlyUserInputs, withAccount);
            }
        }
    }

    public SummaryResult buildSummaryResult(boolean noNestedFields) {
        Map<String, String> values = new LinkedHashMap<>();
        for (LayoutFieldManager field : mFields) {
            field.getViewType().fillSummary(values, noNestedFields);
        }
        return new SummaryResult(null, values);
    }

    /**
     * Validates every visible, not skipped field; all are checked, not only up to the first
     * error. With showErrors, errors no field can show appear together in one dialog.
     *
     * @return true if any field is invalid
     */
    public boolean hasLocalErrors(boolean showErrors) {
        boolean hasErrors = false;
        List<UnhandledError> unhandledErrors = new ArrayList<>();
        for (LayoutFieldManager field : mFields) {
            if (field.getViewType().isVisible() && !field.isSkipped()
                    && field.getViewType().hasLocalErrors(showErrors, unhandledErrors)) {
                hasErrors = true;
            }
        }
        if (showErrors) {
            showUnhandledErrors(unhandledErrors);
        }
        return hasErrors;
    }

    /**
     * A matching field shows the error itself; an error it cannot show, or one without a field,
     * is queued and returned for one dialog.
     */
    private void addError(ValidationError validationError, List<UnhandledError> unhandledErrors) {
        LayoutFieldManager field = findField(validationError);
        if (field != null) {
            UnhandledError unhandledError = field.getViewType().setError(validationError);
            if (unhandledError != null) {
                unhandledErrors.add(unhandledError);
            }
        } else {
            unhandledErrors.add(new UnhandledError(validationError));
        }
    }

    public void addError(ValidationError validationError) {
        List<UnhandledError> unhandledErrors = new ArrayList<>();
        addError(validationError, unhandledErrors);
        showUnhandledErrors(unhandledErrors);
    }

    /**
     * All errors are placed before any is shown, so the unhandled ones appear in one dialog.
     */
    public void setErrors(List<ValidationError> errors) {
        List<UnhandledError> unhandledErrors = new ArrayList<>();
        for (ValidationError error : errors) {
            addError(error, unhandledErrors);
        }
        showUnhandledErrors(unhandledErrors);
    }

    private void showUnhandledErrors(List<UnhandledError> unhandledErrors) {
        if (!unhandledErrors.isEmpty()) {
            new AlertDialog.Builder(mContext)
                    .setMessage(UnhandledError.formatMessages(unhandledErrors))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /**
     * A correction with no matching field is only logged.
     */
    public void handleCorrections(List<Correction> corrections) {
        for (Correction correction : corrections) {
            LayoutFieldManager field = findField(correction);
            if (field != null) {
                field.getViewType().handleCorrection(correction);
            } else {
                LogCat.w(TAG, "handleCorrections: unhandled correction: " + correction);
            }
        }
    }

    public LayoutFieldManager getFirstErrorField() {
        for (LayoutFieldManager field : mFields) {
            if (field.getViewType().hasError()) {
                return field;
            }
        }
        return null;
    }

    public int getLayoutBlockIndexByField(LayoutFieldManager field) {
        return mBlocks.indexOf(field.getBlock());
    }

    public View getBlockView(int index) {
        return mBlocks.get(index);
    }

    /**
     * Results without an intent, or without a field identifier under BaseFragment.ARG_FIELD, are
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            FieldIdentifier fieldIdentifier = data.getParcelableExtra(BaseFragment.ARG_FIELD);
            if (fieldIdentifier != null) {
                onFieldActivityResult(fieldIdentifier, requestCode, resultCode, data);
            }
        }
    }

    public void onFieldActivityResult(FieldIdentifier fieldIdentifier, int requestCode, int resultCode, Intent data) {
        LayoutFieldManager field = findField(fieldIdentifier);
        if (field != null) {
            field.onActivityResult(requestCode, resultCode, data);
        } else {
            LogCat.w(TAG, "onFieldActivityResult: field not found: " + fieldIdentifier);
        }
    }

    public void saveInstanceState(Bundle outState) {
        for (LayoutFieldManager field : mFields) {
            field.getViewType().saveInstanceState(outState);
        }
    }

    /**
     * A null bundle restores nothing.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            for (LayoutFieldManager field : mFields) {
                field.getViewType().restoreInstanceState(savedInstanceState);
            }
        }
    }

    public void onResume() {
        for (LayoutFieldManager field : mFields) {
            field.getViewType().onResume();
        }
    }

    public void onPause() {
        for (LayoutFieldManager field : mFields) {
            field.getViewType().onPause();
        }
    }

    public void onDestroy() {
        for (LayoutFieldManager field : mFields) {
            field.getViewType().onDestroy();
        }
        mEventListeners.clear();
    }
}
