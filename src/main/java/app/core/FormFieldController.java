/*
 * Drives one form field. From the field content held by its TicketView it builds validators and
 * the visibleif and changeableif conditions, creates the field's InputFieldView, and tracks a
 * committed value, a pending error text and transient input text. Input goes through
 * applyInputValue, which runs validateInput and then either commits the text via setValueInternal,
 * notifying the TicketView on change, or hands the error to validationHandler. Subclasses supply
 * createView, writeState and onAction, the last reached through view clicks. The controller also
 * writes values into request JSON blocks, starts activities through the host fragment with offset
 * request codes, and moves focus along a block's fields.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public abstract class FormFieldController implements View.OnClickListener {

    /**
     * Run in list order. The list's label holds the latest failure message, and each validator's
     * failed flag marks the one that failed.
     */
    public final ItemList2 validators;

    public final TicketView fieldManager;

    public final String fieldTag;

    /**
     * applyInputValue calls this without a null check, and it is not assigned anywhere in this
     * class, so it has to be set before invalid input is applied.
     */
    public FieldHandler2 validationHandler;

    /**
     * Parsed from the content's visibleif entry, or an EnabledPage when that entry is absent. It
     * stays null when the field has no content, and null counts as visible.
     */
    public ListItemBase visibleCondition;
    public boolean enabled = true;
    public boolean visibleFlag = true;
    public boolean locked;
    /**
     * The committed value. Only setValueInternal assigns it, and clearValue leaves it untouched.
     */
    public String currentValue;
    /**
     * Error text currently shown as helper text. While non-null, isInvalid reports the field as
     * invalid.
     */
    public String pendingValue;
    /**
     * Non-null only while applyInputValue validates, so validators can read the candidate text
     * through getValueFor(true).
     */
    public String inputText;

    public final InputFieldView view;

    /**
     * Null is treated as changeable by isChangeable.
     */
    public Changeable changeableCondition;

    public FormFieldController(final TicketView fieldManager) {
        this(fieldManager, "");
    }

    /**
     * createView runs inside this superclass constructor, so a subclass's own fields still hold
     * their defaults when it executes. The conditions are parsed before setEnabledState and
     * updateVisibility, which evaluate them.
     */
    public FormFieldController(final TicketView fieldManager, final String fieldTag) {
        this.fieldTag = fieldTag;
        this.fieldManager = fieldManager;

        ItemList2 validators = new ItemList2();
        // A failure while creating validators is logged and swallowed, and the field continues
        // without validators from its content.
        try {
            BaseLayoutField field = fieldManager.field;
            field.parseContent();
            if (field.parseContent().getValidators() != null) {
                validators.addAll(ValidatorFactory.createValidators(this, field.parseContent().getValidators()));
            }
        } catch (Exception e) {
            Logger2.error("ViewType", "Exception while initialising Validators", e);
        }

        // A RequiredFieldValidator is appended only when none is already present. The match is by
        // exact class, so a subclass of it does not count.
        if (isRequired()) {
            boolean hasRequiredValidator = false;
            for (int i = 0; i < validators.size(); i++) {
                if (validators.get(i).getClass().equals(RequiredFieldValidator.class)) {
                    hasRequiredValidator = true;
                    break;
                }
            }

            if (!hasRequiredValidator) {
                validators.add(new RequiredFieldValidator(this, getResources2().getString(R.string.eos_ms_field_required)));
            }
        }
        this.validators = validators;

        view = createView(LayoutInflater.from(this.fieldManager.hostView.getContext()), this.fieldManager.field);
        refreshHint();

        // Without content both conditions stay null, which isShown and isChangeable treat as
        // visible and changeable.
        if (this.fieldManager.field.getContent() != null) {
            JsonElement jsonElement = this.fieldManager.field.getContent().get("visibleif");
            if (!JsonSupport.isJsonNullOrNull(jsonElement)) {
                GsonBuilder builder = new GsonBuilder();
                VisibleIfDeserializer adapter = new VisibleIfDeserializer();
                adapter.visibilityFactory = this;
                builder.registerTypeAdapter(ListItemBase.class, adapter);
                visibleCondition = builder.create().fromJson(jsonElement, ListItemBase.class);
            } else {
                visibleCondition = new EnabledPage(this);
            }

            JsonElement el = this.fieldManager.field.getContent().get("changeableif");
            if (!JsonSupport.isJsonNullOrNull(el)) {
                changeableCondition = JsonSupport.gson.fromJson(el, Changeable.class);
            } else {
                changeableCondition = new AlwaysChangeable();
            }
        }

        setEnabledState(isChangeable());
        updateVisibility();

        if (view != null) {
            view.setOnActionClickListener(this);
            view.getView().setFocusable(isFocusable());
        }

    }

    public String getBlockKey() {
        return fieldManager.field.getLabel();
    }

    public String getValueText() {
        return currentValue;
    }

    public String getValue() {
        return currentValue;
    }

    /**
     * true reads the candidate text being validated, false reads the committed value.
     */
    public final String getValueFor(final boolean useInput) {
        return useInput ? inputText : getValue();
    }

    public View getViewOrNull() {
        return getViewHolder2() != null ? getViewHolder2().getView() : null;
    }

    public InputFieldView getViewHolder2() {
        return view;
    }

    public ListItemBase createDefaultCondition() {
        return new EnabledPage(this);
    }

    /**
     * A DateCorrection replaces the value through setValue, and any event with a graphic message
     * clears the view's error. Both branches can apply to one event.
     */
    public void handleEvent(final ProductMessage event) {
        if (event instanceof DateCorrection) {
            setValue(((DateCorrection) event).getCorrectedValue());
        }
        if (event.hasGraphicMessage()) {
            if (view != null) {
                view.clearError();
            }
        }
    }

    /**
     * Invalid when any validator is flagged or an error text is pending.
     */
    public final boolean isInvalid() {
        return validators.hasFlaggedItem() || pendingValue != null;
    }

    /**
     * Returns true when validation fails. With showErrors set, the message reaches onValueChanged
     * and createValidationResult, and a hidden field's UnhandledError is collected into errors. On
     * success only the error state is reset, via clearValue.
     */
    public boolean validate(final ArrayList errors, final boolean showErrors) {
        final ValidationError result = validateInput(false);
        if (result != null) {
            if (showErrors) {
                onValueChanged(result.getErrorMessage());
                final UnhandledError ue = createValidationResult(result);
                if (errors != null && ue != null) {
                    errors.add(ue);
                }
            }
            return true;
        } else {
            clearValue();
            return false;
        }
    }

    public final boolean hasValue() {
        return currentValue != null;
    }

    /**
     * A non-changeable field takes the content's fixed value first, with the content default as
     * fallback. If both are missing, null is applied.
     */
    public void applyDefault() {
        String defaultValue = null;
        if (!isChangeable()) {
            defaultValue = fieldManager.field.parseContent().getValue();
        }
        if (defaultValue == null) {
            defaultValue = getDefaultValue();
        }
        applyValue(defaultValue);
    }

    public final boolean isChangeable() {
        return changeableCondition == null || changeableCondition.evaluate();
    }

    /**
     * Whitespace-only text counts as empty: "  " trims to length 0.
     */
    public boolean isEmpty(final boolean useInput) {
        final String value = getValueFor(useInput);
        return value == null || value.trim().length() <= 0;
    }

    public boolean isFocusable() {
        return isShown() && isChangeable();
    }

    public boolean isRequired() {
        final TicketView f = fieldManager;
        f.field.parseContent();
        // A missing required flag means not required.
        return f.field.parseContent().getRequired() != null ? f.field.parseContent().getRequired() : false;
    }

    public final boolean isShown() {
        return visibleFlag && checkVisibleCondition();
    }

    public boolean checkVisibleCondition() {
        return visibleCondition == null || visibleCondition.isSelectable();
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }

    public abstract InputFieldView createView(LayoutInflater factory, BaseLayoutField field);

    public void onInitialize() {
    }

    public abstract void writeState(JsonObject client, boolean withRequestBlock,
                                    boolean forDestination);

    /**
     * Despite the name this clears only error state, not currentValue. It resets the label and
     * every validator's failed flag, drops pendingValue, reapplies the enabled state via type 0,
     * and removes the helper text.
     */
    public void clearValue() {
        validators.label = null;
        for (int i = 0; i < validators.size(); i++) {
            validators.get(i).failed = false;
        }
        pendingValue = null;
        applyToView(view, null, 0);
        InputFieldView v = getViewHolder2();
        if (v != null) {
            v.setHelperText(null);
        }
    }

    public void onSaveState(Bundle out) {
    }

    public void onRestoreState(Bundle in) {
    }

    /**
     * Reads the content's saveToFavourites flag, with null counting as false. It does not read the
     * locked field set by lock and unlock.
     */
    public boolean isLocked() {
        return Boolean.TRUE.equals(fieldManager.field.parseContent().getSaveToFavourites());
    }

    public void refreshHint() {
        // List item and payment rows have their own description line, a consent row shows none; the other views show the description as helper text.
        if (view instanceof EosUiListItemAdapter || view instanceof PaymentListItemView) {
            view.setLabel(getHint());
        } else if (view != null && !(view instanceof CustomerConsentItemHolder)) {
            view.setHelperText(getHint());
        }
    }

    /**
     * A shown field displays the error as helper text, keeps it in pendingValue and returns null.
     * A hidden field cannot display it, so the error comes back wrapped for the caller to collect.
     */
    public UnhandledError createValidationResult(final ValidationError result) {
        if (isShown()) {
            final String errorText = result.getErrorMessage();
            pendingValue = errorText;
            applyToView(view, errorText, 2);
            return null;
        } else {
            return new UnhandledError(this, result);
        }
    }

    public void onValueChanged(final String value) {
    }

    public void applyInput(final String value) {
        applyInputValue(value, true);
    }

    public void setValue(final String value) {
        setValueInternal(value, true);
    }

    /**
     * Error and validation state are cleared before the new value is stored. notifyListeners only
     * decides whether the view gets applyToView type 1. The TicketView is notified only when the
     * value differs null-safely from the previous one, so setting "A" twice notifies once.
     */
    public void setValueInternal(final String value, final boolean notifyListeners) {
        final String prev = getValue();
        final InputFieldView v = view;
        if (v != null) {
            v.clearError();
        }
        clearValue();
        currentValue = value;
        if (notifyListeners) {
            applyToView(v, value, 1);
        }
        if (!Objects.equals(value, prev)) {
            fieldManager.notifyChanged();
        }
    }

    public void applyValue(final String value) {
        setValue(value);
    }

    public final Context getContext2() {
        return fieldManager.hostView.getContext();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "name=" + getFieldName() +
                " request_block=" + fieldManager.field.getRequestBlock() +
                " value=" + getValue() +
                "}";
    }

    public String getDefaultValue() {
        fieldManager.field.parseContent();
        return fieldManager.field.parseContent().getDefault();
    }

    public abstract void onAction(InputFieldView v);

    public String getHint() {
        return fieldManager.field.getDescription();
    }

    public String getFieldName() {
        return fieldManager.field.getName();
    }

    public final Resources getResources2() {
        return getContext2().getResources();
    }

    /**
     * Ignores the clicked view and passes this controller's own view to onAction.
     */
    public final void onClick(final View v) {
        onAction(view);
    }

    public void onReset() {
    }

    /**
     * Produces keys like "<class>/pident:<id>/blk:<block>/field:<name>/tag:<key>", so the same tag
     * yields different keys for different controller types, products, blocks and fields.
     */
    public final String buildKey(final Class<? extends FormFieldController> type, final String key) {
        final TicketView manager = fieldManager;
        final StringBuilder builder = new StringBuilder();
        builder.append(type.getName());
        builder.append("/pident:");
        builder.append(manager.layoutBlock.getModel().getProductIdentifier());
        builder.append("/blk:");
        builder.append(manager.field.getRequestBlock());
        builder.append("/field:");
        builder.append(manager.field.getName());
        builder.append("/tag:");
        builder.append(key);
        return builder.toString();
    }

    /**
     * Targets the next field in this block, or else the first field of the next block when that
     * block has an enabled field. A field missing from the list is treated as the last one.
     * Non-focusable targets are skipped by recursing on them, and only dialog or text-input
     * controllers react to focus.
     */
    public final void focusNext() {
        final TicketView fm = fieldManager;
        final LayoutBlockView block = fm.layoutBlock;
        final List<TicketView> list = block.getLayoutFieldManagerList();
        final int index = list.indexOf(fm);
        TicketView nextFm = null;
        if (index != -1) {
            if (list.size() > index + 1) {
                nextFm = list.get(index + 1);
            } else {
                final LayoutBlockView nextBlock = block.getNext();
                if (nextBlock != null && nextBlock.hasEnabledField()) {
                    nextFm = nextBlock.getLayoutFieldManagerList().get(0);
                }
            }
        }
        if (nextFm == null) {
            // last field reached: toggle the soft keyboard instead of moving focus
            final InputMethodManager imm = (InputMethodManager) getViewOrNull().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        } else {
            final FormFieldController fc = nextFm.controller;
            if (fc != null) {
                if (fc.isFocusable()) {
                    if (fc instanceof ViewTypeDialogController) {
                        ((ViewTypeDialogController) fc).showDialog();
                    } else if (fc instanceof TextInputItem) {
                        ((TextInputItem) fc).onAction(fc.getViewHolder2());
                    }
                } else {
                    fc.focusNext();
                }
            }
        }
    }

    /**
     * Stops at the first failing validator, so validators after it keep their earlier failed
     * flags. %value% is replaced by the input text, or by "" outside applyInputValue: "%value% is
     * too long" with input "abcdef" becomes "abcdef is too long". Returns null when every
     * validator passes.
     */
    public final ValidationError validateInput(final boolean isInput) {
        for (int i = 0; i < validators.size(); i++) {
            final Validator validator = validators.get(i);
            validator.failed = false;
            final boolean valid = validator.validate(this, isInput);
            if (!valid) {
                validator.failed = true;
                validators.label = validator.message;
                String errorText = validators.label;
                if (errorText != null && errorText.contains("%value%")) {
                    String curText = getValueFor(true);
                    if (curText == null) {
                        curText = "";
                    }
                    validators.label = errorText.replace("%value%", curText);
                }
                errorText = validators.label;
                return new ValidationError(
                        fieldManager.field.getRequestBlock(),
                        fieldManager.field.getName(), errorText);
            }
        }
        return null;
    }

    /**
     * The finally block clears inputText even if a validator throws, so no stale candidate text
     * survives. The value is committed only when validation passes.
     */
    public final void applyInputValue(final String input, final boolean notifyListeners) {
        this.inputText = input;
        ValidationError error;
        try {
            error = validateInput(true);
        } finally {
            this.inputText = null;
        }
        if (error == null) {
            setValueInternal(input, notifyListeners);
        } else {
            onValueChanged(error.getErrorMessage());
            validationHandler.addError(error);
        }
    }

    /**
     * locked forces the field to disabled; otherwise the enabled state follows the changeable
     * condition.
     */
    public void updateEnabled(final boolean locked) {
        if (locked) {
            setEnabledState(false);
        } else {
            setEnabledState(isChangeable());
        }
    }

    public void setEnabledState(final boolean enabled) {
        this.enabled = enabled;
        if (getViewHolder2() != null) {
            getViewHolder2().setEnabled(enabled);
            applyToView(getViewHolder2(), null, 0);
        }
    }

    public void unlock() {
        locked = false;
    }

    public void lock() {
        locked = true;
    }

    public FieldHandler2 createValidator() {
        return null;
    }

    /**
     * Each field and request code pair gets a stable slot in the fragment's pendingActions, and an
     * equal pair already listed reuses its slot. The code passed on is slot + 8192: the first pair
     * gets 8192 and a second distinct pair 8193, and repeating the first pair gives 8192 again.
     */
    public final void startActivityForResult(final Intent intent, final int requestCode) {
        // request codes of field actions are offset so the fragment can route results back
        int flag = 8192;
        final TicketView fieldMan = fieldManager;
        final BaseFragment fragment = fieldMan.fragment;
        final FieldIdentifier fi = new FieldIdentifier(fieldMan);
        if (fragment.pendingActions == null) {
            fragment.pendingActions = new ArrayList();
        }
        final FieldRequest req = new FieldRequest(fi, requestCode);
        int i = fragment.pendingActions.indexOf(req);
        if (i < 0) {
            i = fragment.pendingActions.size();
            fragment.pendingActions.add(req);
        }
        i += flag;
        fragment.startActivityForResult(intent, i, null);
    }

    /**
     * A field without a request block writes nothing. Otherwise the value goes under the field
     * name inside an object named after the block, created on first use so that fields of one
     * block share it, e.g. {"blk":{"name":value}}.
     */
    public final void saveRequestBlock(final JsonObject request, final JsonElement value) {
        final String blockName = fieldManager.field.getRequestBlock();
        if (blockName == null) {
            getFieldName();
            int level = Logger2.level;
            return;
        }
        JsonObject block = (JsonObject) request.get(blockName);
        if (block == null) {
            block = new JsonObject();
            request.add(blockName, block);
        }
        block.add(getFieldName(), value);
    }

    /**
     * Attaches this field's FieldIdentifier under FIELD_KEY, creating the arguments Bundle if
     * needed and keeping an identifier that is already present, before the host fragment shows the
     * dialog.
     */
    public final void showDialog(final androidx.fragment.app.Fragment dialog, final String tag) {
        Bundle args = dialog.getArguments();
        if (args == null) {
            args = new Bundle();
            dialog.setArguments(args);
        }
        if (!args.containsKey(BaseFragment.FIELD_KEY)) {
            final FieldIdentifier fi = new FieldIdentifier(fieldManager);
            args.putParcelable(BaseFragment.FIELD_KEY, fi);
        }
        fieldManager.fragment.showFragment(dialog, tag);
    }

    /**
     * A null value is written as JSON null rather than being left out.
     */
    public final void saveValue(final JsonObject request, final String value) {
        saveRequestBlock(request, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    /**
     * Type 1 shows message as error text and clears the helper text. Type 2 reports the message to
     * the tracker and shows it as helper text. Any other type, such as 0, only reapplies the
     * enabled state. view must be non-null.
     */
    public void applyToView(final InputFieldView view, final String message, final int type) {
        view.setEnabled(enabled);
        if (type == 1) {
            view.setErrorText(message);
            view.setHelperText(null);
        } else if (type == 2) {
            TrackerRegistry.getTracker().trackEventWithDetail(fieldManager.field.getName(), message);
            view.setHelperText(message);
        }
    }

    /**
     * The display value is added under the block key only when a value is set, the view sits at
     * position 0 and is visible, and saveToFavourites is true.
     */
    public void collectValues(final LinkedHashMap map) {
        if (hasValue() && getViewHolder2() != null && getViewHolder2().getPosition() == 0 &&
                getViewHolder2().getView().getVisibility() == View.VISIBLE) {
            if (isLocked()) {
                final String value = getValueText();
                if (value != null) {
                    map.put(getBlockKey(), value);
                }
            }
        }
    }

    /**
     * Shown fields pass 0 to setIconRes and hidden ones pass 8. Nothing happens without a view.
     */
    public final void updateVisibility() {
        if (getViewHolder2() != null) {
            if (isShown()) {
                getViewHolder2().setIconRes(0);
            } else {
                getViewHolder2().setIconRes(8);
            }
        }
    }
}
