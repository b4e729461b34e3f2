/*
 * Presents a form field whose value is picked from a list of choices, shown as an item list in an
 * alert dialog. The choices come from the field model's "choices" JSON array. They are built
 * lazily by createChoices through getChoices, and onClick looks the clicked index up in that same
 * list, so both must yield the same order. A choice that carries an extra field opens a second
 * dialog, whose input must pass a length and pattern check before the choice is stored. The
 * selection is kept in mSelectedChoice; its key is saved to and restored from the instance-state
 * Bundle. Values arrive as "key" or "key|fieldValue" strings, which parseChoice splits.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.helper.RegexFormatter;
import de.rendavia.mticket.helper.StringUtils;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;
import de.rendavia.mticket.view.validator.RequiredValidator;
import de.rendavia.mticket.view.viewtypes.content.Choice;

import eos.DrawableIds;
import eos.IdResources;
import eos.LayoutIds;
import eos.StringHelper;
import eos.StringIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ViewTypeDialogSingleChoice extends ViewTypeAlertDialog {

    private static final String TAG = "ViewTypeDialogSingleChoice";

    /**
     * Content key of the JSON array from which createChoices reads the choices.
     */
    private static final String KEY_SINGLE_CHOICE = "choices";

    /**
     * Separates a choice key from its extra field value in value strings, e.g. "A|42".
     */
    private static final String DELIMETER = "|";

    /**
     * Bundle key under which saveInstanceState stores the selected choice's key.
     */
    private static final String TAG_CHOICE_KEY = StringHelper.concatClassName(ViewTypeDialogSingleChoice.class, ".TAG_CHOCIE_KEY");

    /**
     * Views of the most recently shown field2 dialog; the positive-button lambda reads the input
     * and writes errors through them when it is clicked.
     */
    private EditText mField2Input;
    private TextView mField2Error;
    private ViewGroup mField2RootView;

    /**
     * Current selection; getChoiceByKey and getChoiceByValue check it before scanning the list, so
     * it is still found when a subclass's getChoices no longer lists it.
     */
    private Choice mSelectedChoice;

    /**
     * Cache filled by createChoices; it stays null until getChoices is first called.
     */
    private List<Choice> mChoices;

    public ViewTypeDialogSingleChoice(final LayoutFieldManager layoutFieldManager, final String value) {
        super(layoutFieldManager, value);
        addChoosenValidator();
    }

    /**
     * Gives the field's RequiredValidator a default "field required" message when its own message
     * has no visible character; without a RequiredValidator nothing changes.
     */
    private void addChoosenValidator() {
        final int requiredValidatorIdx = getValidators().getValidatorIndexByClass(RequiredValidator.class);
        if (requiredValidatorIdx >= 0) {
            RequiredValidator requiredValidator = (RequiredValidator) getValidators().get(requiredValidatorIdx);
            if (!StringUtils.isGraphic(requiredValidator.getErrorMessage())) {
                requiredValidator.setErrorMessage(getContext().getString(StringIds.eos_ms_field_required));
            }
        }
    }

    /**
     * Get the choice by value
     *
     * @param value the value of the desired {@link Choice}
     * @return the desired {@link Choice} found by this value or null if not found
     */
    private Choice getChoiceByValue(String value) {
        if (value == null) {
            return null;
        }
        // check if the selected field is the searched one
        if (mSelectedChoice != null && mSelectedChoice.getValue().equals(value)) {
            return mSelectedChoice;
        }
        // Matches the display value rather than the key, so a caller may pass the shown text.
        for (Choice choice : getChoices()) {
            if ((choice.getValue()).equals(value)) {
                return choice;
            }
        }
        return null;
    }

    private boolean isValidChoice(final String choiceValue) {
        // Only the key part decides validity: for "A|xyz" the field value "xyz" is ignored, and
        // the check passes when a choice with key "A" exists.
        return getChoiceByKey(parseChoice(choiceValue).getKey()) != null;
    }

    /**
     * Splits at the first delimiter only: "A|12" gives key "A" and field value "12", "A|1|2" gives
     * key "A" and field value "1|2", and "A" gives key "A" with a null field value. The returned
     * Choice has no display value and only serves for lookup; the input must not be null.
     */
    private static Choice parseChoice(final String choiceValue) {
        Choice found = null;
        String key = choiceValue;
        String field2Value = null;
        int deliIdx = choiceValue.indexOf(DELIMETER);

        if (deliIdx >= 0) {
            key = choiceValue.substring(0, deliIdx);
            field2Value = choiceValue.substring(deliIdx + 1);
        }
        found = new Choice(key, null);
        found.setSelectedFieldValue(field2Value);

        return found;
    }

    /**
     * Resolves a value string to a choice and makes it the selection. Null clears the selection,
     * and a string that matches nothing also leaves it null after a warning is logged.
     */
    private void setChoiceByKeyString(final String value) {
        if (value == null) {
            this.setSelectedChoice(null);
        } else {
            Choice parsedChoice = parseChoice(value);
            Choice found = getChoiceByKey(parsedChoice.getKey());
            if (found == null) {
                // The display-value fallback applies only to strings without a delimiter, e.g.
                // "Mr" when no key "Mr" exists; "x|5" with an unknown key stays unmatched.
                if (!value.contains(DELIMETER)) {
                    found = getChoiceByValue(value);
                }
            } else {
                // Copies the parsed field value onto the found choice object itself, which is
                // either the cached list entry or the current selection.
                found.setSelectedFieldValue(parsedChoice.getSelectedFieldValue());
            }
            if (found == null) {
                LogCat.w(TAG, "setChoiceByKeyString: No choice found! choice="+found+" keyString="+value);
            }
            this.setSelectedChoice(found);
        }
    }

    @Override
    public AlertDialog.Builder buildDialog(final AlertDialog.Builder builder) {
        // Delete and cancel buttons appear only for optional fields; a required field can only be
        // changed by picking an item.
        if (!getLayoutFieldManager().isRequired()) {
            builder.setNegativeButton(getResources().getString(StringIds.eos_ms_dialog_delete), this);
            builder.setNeutralButton(getResources().getString(StringIds.eos_ms_dialog_cancel), this);
        }
        List<Choice> choices = getChoices();
        int n = choices.size();
        String[] strings = new String[n];
        // Items are listed by display value in getChoices() order, and onClick maps the clicked
        // index back through that same list.
        for (int i = 0; i < n; i++) {
            final Choice c = choices.get(i);
            strings[i] = c.getValue();
        }
        builder.setItems(strings, this);
        return builder;
    }

    /**
     * Parses each element of the content's "choices" array with Choice.fromJson. An element that
     * throws JsonParseException is logged and skipped, and a missing or non-array entry yields an
     * empty list. The result is also stored in mChoices.
     */
    protected List<Choice> createChoices() {
        List<Choice> choiceList = new ArrayList<>();
        JsonElement choicesElem = getLayoutFieldManager().getModel().getContent().get(KEY_SINGLE_CHOICE);
        if (!GsonUtils.isNull(choicesElem) && choicesElem.isJsonArray()) {
            for (JsonElement choiceElem : choicesElem.getAsJsonArray()) {
                try {
                    Choice choice = Choice.fromJson(choiceElem);
                    choiceList.add(choice);
                } catch (JsonParseException e) {
                    LogCat.stackTrace(TAG, "createChoices", e);
                }
            }
        }

        mChoices = choiceList;
        return choiceList;
    }


    @Override
    public void fillSummary(final Map<String, String> summary, final boolean saveToFavoritesOnly) {
        if (getSelectedChoice() != null) {
            // When only favourites are collected, the entry is added only if saveToFavorites()
            // returns true.
            if (!saveToFavoritesOnly || saveToFavorites()) {
                summary.put(getSummaryKey(), getSummaryValue());
            }
        }
    }

    @Override
    public void forceSetValue(final String value) {
        super.forceSetValue(value);
        // The parent stores the raw string first and the selection is derived from it afterwards,
        // so a string that matches no choice leaves the selection null.
        setChoiceByKeyString(value);
    }

    /**
     * Get the choice by key
     *
     * @param key the key of the desired {@link Choice}
     * @return the desired {@link Choice} found by this key or null if not found
     */
    public Choice getChoiceByKey(final String key) {
        if (key == null) {
            return null;
        }
        // check if the selected field is the searched one
        if (mSelectedChoice != null && mSelectedChoice.getKey().equals(key)) {
            return mSelectedChoice;
        }

        for (Choice choice : getChoices()) {
            if (choice.getKey().equals(key)) {
                return choice;
            }
        }
        return null;
    }

    public List<Choice> getChoices() {
        // Lazy creation: createChoices, including any subclass override of it, runs on the first
        // call only.
        if (mChoices == null) {
            mChoices = createChoices();
        }
        return mChoices;
    }

    @Override
    public String getDialogResult() {
        return getValue();
    }

    public Choice getSelectedChoice() {
        return mSelectedChoice;
    }

    @Override
    protected String getSummaryValue() {
        if (getSelectedChoice() != null) {
            return getSelectedChoice().toUserString();
        }

        return null;
    }

    @Override
    public String getValue() {
        // The value is derived from the selected choice rather than stored separately, so it
        // reflects a field value set on that choice later.
        return mSelectedChoice != null ? mSelectedChoice.toValueString() : null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Cancel needs no action, so the selection stays as it was.
            case DialogInterface.BUTTON_NEUTRAL:
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // Delete clears both the stored value and the selection.
                this.setValueChoice(null);
                dialog.dismiss();
                break;
            default:
                // List item clicks arrive as non-negative indices into getChoices(); other button
                // codes are negative, fail this range check and are ignored.
                if (which >= 0 && which < getChoices().size()) {
                    resetError();
                    Choice newChoice = getChoices().get(which);
                    // A choice with an extra field always opens the second dialog, even when it is
                    // already selected, so its field value can be edited. A plain choice is set
                    // only when it differs by reference from the current one.
                    if (newChoice != null && newChoice.hasField()) {
                        showField2Dialog(newChoice);
                    } else if (newChoice != mSelectedChoice) {
                        setValueChoice(newChoice);
                    }
                }
                break;
        }
    }

    @Override
    public void putJsonValue(final JsonObject json, final boolean saveToFavoritesOnly, final boolean checkValidity) {
        final Choice choice = getSelectedChoice();
        if (choice != null) {
            // Writes the selected choice's value string; with no selection the JSON is left
            // unchanged.
            addPropertyToRequestBlock(json, choice.toValueString());
        }
    }

    @Override
    public void restoreInstanceState(final Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);
        String found = savedInstanceState.getString(getStateTag(ViewTypeDialogSingleChoice.class, TAG_CHOICE_KEY));
        // The saved key is looked up among the current choices; a key that is no longer present is
        // ignored and leaves the selection unchanged.
        if (found != null) {
            Choice choice = getChoiceByKey(found);
            if (choice != null) {
                setSelectedChoice(choice);
                updateView(getViewHolder(), choice.getValue(), 1); // update the view as well
            }
        }
    }

    @Override
    public void saveInstanceState(final Bundle outState) {
        super.saveInstanceState(outState);
        if (getSelectedChoice() != null) {
            String choiceKey = getSelectedChoice().getKey();
            // Only the key is saved; restoreInstanceState maps it back to a choice object.
            outState.putString(getStateTag(ViewTypeDialogSingleChoice.class, TAG_CHOICE_KEY), choiceKey);
        }
    }


    public void setSelectedChoice(final Choice selectedChoice) {
        mSelectedChoice = selectedChoice;
    }

    @Override
    public void setValue(String choiceValue) {
        // A string whose key part names no choice is dropped silently, and unlike
        // setChoiceByKeyString, no display-value fallback applies here.
        if (isValidChoice(choiceValue)) {
            forceSetValue(choiceValue);
        }
    }

    /**
     * Sets the value by given {@link Choice} object
     *
     * @param choice The choice to set the value
     */
    public void setValueChoice(Choice choice) {
        // Calls the parent's methods directly, so this class's setValue override does not parse
        // the string again. The selection is assigned after the parent has stored the value
        // string.
        if (choice == null) {
            super.forceSetValue(null);
        } else {
            super.setValue(choice.toValueString());
        }
        setSelectedChoice(choice);
    }

    /**
     * Show additional dialog to fill "field2" of the {@link Choice}
     *
     * @param choice the choice whose additional field is edited
     */
    protected void showField2Dialog(Choice choice) {
        // Builds a second dialog titled with the choice's field label. Its input is prefilled from
        // the choice's current field value, and the hint is shown only when the hint text is
        // non-empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(choice.getField().getLabel());

        mField2RootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(LayoutIds.eos_ms_field2_dialog, getLayoutFieldManager().getParentView(), false);
        String hintText = choice.getField().getHint();
        if (hintText != null && hintText.length() > 0) {
            TextView hint = (TextView) mField2RootView.findViewById(IdResources.field2_hint);
            hint.setText(choice.getField().getHint());
            hint.setVisibility(View.VISIBLE);
        }
        mField2Input = (EditText) mField2RootView.findViewById(IdResources.field2_input);
        mField2Input.setText(choice.getSelectedFieldValue());
        mField2Error = (TextView) mField2RootView.findViewById(IdResources.field2_error);

        builder.setView(mField2RootView);

        final DialogInterface.OnClickListener dilogOnClickListener;
        dilogOnClickListener = (dialog, whichButton) -> {
            String enteredNumber = mField2Input.getText().toString();
            // A length of 0 means no limit; with a length of 4, "12345" shows the too-long error
            // and keeps the dialog open.
            if (choice.getField().getLength() != 0 && enteredNumber.length() > choice.getField().getLength()) {
                mField2Error.setText(StringIds.eos_ms_field2_too_long);
                return;
            }

            if (choice.getField().getPattern() != null && choice.getField().getPattern().length() > 0) {
                // The field pattern is converted by RegexFormatter and must match the whole input,
                // since matches() is used rather than find().
                Pattern pattern = RegexFormatter.createPatternFromPHP(choice.getField().getPattern());
                boolean matches = pattern.matcher(enteredNumber).matches();
                if (!matches) {
                    mField2Error.setText(StringIds.eos_ms_field2_no_regex_match);
                    return;
                }
            }

            // The field value and the selection change only after both checks pass.
            choice.setSelectedFieldValue(enteredNumber);
            setValueChoice(choice);
            dialog.dismiss();
        };


        builder.setPositiveButton(StringIds.eos_ms_dialog_set, dilogOnClickListener);

        // Cancel closes this dialog without changing the choice or the selection.
        DialogInterface.OnClickListener dialogOnClickListener = (dialog, which) -> dialog.dismiss();
        builder.setNegativeButton(StringIds.eos_ms_dialog_cancel, dialogOnClickListener);

        AlertDialog field2Dialog = builder.create();
        field2Dialog.show();
        EosViewUtils.setKeyboardFocusAndCursorToEnd(mField2Input);

        // Replacing the positive button's own click listener after show() stops AlertDialog from
        // dismissing on every click. An early return on a validation error therefore keeps the
        // dialog open, and the lambda's dismiss() closes it on success.
        final DialogOnClickDelegate clickListener = new DialogOnClickDelegate(field2Dialog, dilogOnClickListener, DialogInterface.BUTTON_POSITIVE);
        field2Dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(clickListener);
    }

    @Override
    protected void updateView(EosUiViewHolder viewHolder, String uiText, int viewState) {
        // In view state 1 a known key is replaced by its display value, e.g. key "2" becomes "Ms";
        // any other text passes through unchanged.
        uiText = getChoiceByKey(uiText) != null && viewState == 1 ? getChoiceByKey(uiText).getValue() : uiText;
        super.updateView(viewHolder, uiText, viewState);
    }

    @Override
    protected EosUiViewHolderListItem onCreateView(LayoutInflater inflater, BaseLayoutField layoutField) {
        EosUiViewHolderListItem holder = super.onCreateView(inflater, layoutField);
        // Picks the left icon from iconIdentifier; any identifier other than the three listed gets
        // the generic "more" icon.
        switch (iconIdentifier) {
            case "salutation":
                holder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_person));
                break;
            case "city":
                holder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_city));
                break;
            case "country":
                holder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_special_earth));
                break;
            default:
                holder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_more));
                break;
        }
        return holder;
    }
}
