package app.core;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import androidx.appcompat.app.AlertDialog;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Dialog field that offers a list of choices. The choices are lazily loaded copies of the model
 * choices, and the current pick is held in selectedItem.
 */
public class ChoiceFieldView extends ViewTypeDialogController
{
    /**
     * Key under which saveState stores the selected choice's key and restoreState reads it back;
     * both must use this same value.
     */
    public static final String CHOICE_TAG_KEY = ChoiceFieldView.class.getName() + ".TAG_CHOCIE_KEY";

	public TextView errorView;
	public EditText inputField;
	public Choice3 selectedItem;
	public List<Choice3> items;

	public ChoiceFieldView(TicketView ticketView, String uid) {
		super(ticketView, uid);

		ItemList2 validators = this.validators;
		int flagIndex = validators.indexOfSpecialItem();
		
		// Give the flag validator the "field required" message if it has no readable one:
		if (flagIndex >= 0) {
			Validator flag = (RequiredFieldValidator) validators.get(flagIndex);
			if (!InitialsUtil.isGraphicText(flag.message)) {
				flag.message = getContext2().getString(R.string.eos_ms_field_required);
			}
		}
	}
	
	/**
	 * Parses a "key|value" string; the part after the pipe becomes the entered value.
	 */
	public static Choice3 parseChoice(String value) {
		String name = null;
		int pos = value.indexOf("|");
		if (pos >= 0) {
			name = value.substring(pos + 1);
			value = value.substring(0, pos);
		}
		Choice3 choice = new Choice3(value, null);
		choice.setSelectedFieldValue(name);
		return choice;
	}
	
	public void setSelectedItem(Choice3 choice) {
		if (choice == null) {
			setValueInternal(null, true);
		}
		else {
			// selectedItem is assigned only after this update, so anything run during the update
			// still sees the previous selection.
			applyInputValue(choice.toKey(), true);
		}
		selectedItem = choice;
	}
	
	/**
	 * Returns the stored value of the selected choice, or null if no item is selected.
	 */
	@Override
	public final String getValueText() {
		if (selectedItem != null) {
			// Used by collectValues. applyToForm and getSelectedKey use the request value instead.
			return selectedItem.toDisplayString();
		}
		else {
			return null;
		}
	}


	/**
	 * Returns the request value of the selected choice or null.
	 * @return Returns the request value of the selected choice or null.
	 */
	@Override
	public final String getValue() {
		if (selectedItem != null) {
			return selectedItem.toKey();
		}
		else {
			return null;
		}
	}
	
	/**
	 * Adds the selected choice value to the server request.
	 */
	@Override
	public final void writeState(JsonObject form, boolean isRecurring, boolean abbreviated) {
		Choice3 selection = selectedItem;
		if (selection != null) {
			saveValue(form, selection.toKey());
		}
	}

	/**
	 * Restores the former selected value for the given choice
	 * dialog.
	 */
	@Override
	public final void onRestoreState(Bundle bundle) {
		// Nothing happens when no key was saved or the saved key no longer matches an item; the
		// current selection then stays.
		String key = bundle.getString(buildKey(ChoiceFieldView.class, CHOICE_TAG_KEY));
		if (key != null) {
			Choice3 choice = findItemByKey(key);
			if (choice != null) {
				selectedItem = choice;
				String name = choice.getValue();
				applyToView(view, name, 1);
			}
		}
	}
	
	@Override
	public final void onSaveState(Bundle bundle) {
		Choice3 choice = selectedItem;
		if (choice != null) {
			// Nothing is written when there is no selection, which leaves restoreState with
			// nothing to change.
			String key = choice.getKey();
			bundle.putString(buildKey(ChoiceFieldView.class, CHOICE_TAG_KEY), key);
		}
	}


	@Override
	public void applyInput(String value) {
		// Input is ignored unless its key part names a known item. The whole string, including any
		// entered part after the pipe, is then passed to setValue.
		Choice3 choice = parseChoice(value);
		String key = choice.getKey();
		if (findItemByKey(key) != null) {
			setValue(value);
		}
	}

	@Override
	public final void applyToView(InputFieldView targetField, String data, int displayMode) {
		Choice3 choice = findItemByKey(data);
		// Only display mode 1 with a known key shows the label; everything else shows the raw
		// data.
		String label = choice != null && displayMode == 1 ? choice.getValue() : data;
		super.applyToView(targetField, label, displayMode);
	}

	@Override
	public final void collectValues(LinkedHashMap targetMap) {
		// Inactive fields and fields with no selection add nothing to the map.
		if ((selectedItem != null) && isLocked()) {
			targetMap.put(getBlockKey(), getValueText());
		}
	}
	
	/**
	 * Reacts on a click on an entry of dialog builder list.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int index) {
		
		// The dialog button constants are negative, so they never clash with list positions, which
		// start at 0.
		switch (index) {
		
		case DialogInterface.BUTTON_NEUTRAL: {
			// user has cancelled the dialog
			break;
		}
			
		case DialogInterface.BUTTON_NEGATIVE: {
			// delete button: clear the selection
			setSelectedItem(null);
			dialog.dismiss();
			break;
		}
		
		default: // item has been selected
			// Guards against positions outside the current item list.
			if((index >= 0) && (index < getItems().size())){
				clearValue();

				Choice3 item = getItems().get(index);
				if ((item != null) && item.isComplete()) {
					
					// A meta choice opens an inner dialog in which its value is entered.
					
					EosAlertDialogBuilder innerDialogBuilder = new EosAlertDialogBuilder(getContext2());

					String title = item.getField().getLabel();
					innerDialogBuilder.setTitle(title);
					
					LayoutInflater eosUiLayoutInflater = LayoutInflater.from(getContext2());
					LinearLayout eosUiTicketMsInnerDialogLayoutRoot = (LinearLayout) eosUiLayoutInflater.inflate(R.layout.eos_ms_field2_dialog, fieldManager.hostView, false);

					/* Setting custom view. */
					innerDialogBuilder.setView(eosUiTicketMsInnerDialogLayoutRoot);

					/* Fill inner dialog UI elements. */
					{
						// hint = important information for meta choice items
						String hint = item.getField().getHint();
						// With no hint, the hint view keeps whatever visibility the layout gives
						// it.
						if ((hint != null) && (hint.length() > 0)) {
							TextView hintView = (TextView) eosUiTicketMsInnerDialogLayoutRoot.findViewById (R.id.field2_hint);
							hintView.setText(item.getField().getHint());
							hintView.setVisibility(View.VISIBLE);
						}
						
						// These fields are overwritten each time a meta choice is opened, so they
						// always point at the latest inner dialog.
						inputField = (EditText) eosUiTicketMsInnerDialogLayoutRoot.findViewById(R.id.field2_input);
						inputField.setText(item.getSelectedFieldValue());
						errorView  = (TextView) eosUiTicketMsInnerDialogLayoutRoot.findViewById (R.id.field2_error);
					}
					
					DialogClickHandler listener = new DialogClickHandler(5, this, item);
					
					innerDialogBuilder.setPositiveButton(R.string.eos_ms_dialog_set, listener);
					innerDialogBuilder.setNegativeButton(R.string.eos_ms_dialog_cancel, new DialogClickListener6(3));
					AlertDialog dialogFrame = innerDialogBuilder.create();

					// open inner dialog above the outer one:
					dialogFrame.show();

					// show keyboard if missing:
					BarcodeBitmapLoader.showKeyboard(inputField);

					// This wrapper is installed only after show(), and it is built from the same
					// handler passed to the builder.
					ViewTypeDialogController.ButtonClickListener dialogToKeepOpen =
							new ViewTypeDialogController.ButtonClickListener(dialogFrame, listener, DialogInterface.BUTTON_POSITIVE);

					dialogFrame.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(dialogToKeepOpen);
				 }

				 else {
					// Picking the item that is already selected is compared by identity and does
					// nothing.
					if (item != selectedItem) {
						setSelectedItem(item);
					}	
				 }
			}
		}
	}

	@Override
	public final void setValue(String value) {
		// The value is pushed before the selection is resolved; a null value also clears the
		// selection.
		setValueInternal(value, true);

		Choice3 choice = null;
		if (value == null) {
			selectedItem = null;
		}
		else {
			// Create a temporary Choice object for this (!) choice field. This may
			// contain an additional entered value (used for meta choices). The canonical
			// Choice in the items list can be recovered from this by using
			// the Choice key value:
			Choice3 parsed = parseChoice(value);
			// A plain string without a pipe is tried as a key first. Label matching happens only
			// when that lookup fails.
			Choice3 definitiveChoice = findItemByKey(parsed.getKey());
			
			if (definitiveChoice != null) {
				
				// Found the choice in the local items list. Set the old or new data into the found choice:
				definitiveChoice.setSelectedFieldValue(parsed.getSelectedFieldValue());
			}
			
			// If there is anything but a <key>|<value> value, at least compare the label:
			
			else if (!value.contains("|")) {
				
				// The current selection is preferred when its label already equals the value;
				// otherwise the first item with that label wins.
				if ((selectedItem == null) || !selectedItem.getValue().equals(value)) {
				
					// Iterate through all choice items and search for a matching label:
					
					for (Choice3 c : getItems()) {
					
						if (c.getValue().equals(value)) {
							choice = c;
							break;
						}
					}
				}
				else {
					choice = selectedItem;
				}
				definitiveChoice = choice;
			}
			// A value that has a pipe but an unknown key ends here with no selection.
			if (definitiveChoice == null) {
				int level = Logger2.level;
			}
			selectedItem = definitiveChoice;
		}
	}

	@Override
	public EosUiListItemAdapter createView(LayoutInflater layoutInflater, BaseLayoutField layoutField) {
		EosUiListItemAdapter baseListItemHolder = super.createView(layoutInflater, layoutField);
		String choiceFieldType = getFieldName();
		// Field names other than these three get the generic icon.
		switch (choiceFieldType) {
            case "salutation":
                baseListItemHolder.setLeftIconRes(R.drawable.eos_ui_ic_person);
                break;
            case "city":
                baseListItemHolder.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_city);
                break;
            case "country":
                baseListItemHolder.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_special_earth);
                break;
			default:
				baseListItemHolder.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_more);
				break;
        }
		return baseListItemHolder;
	}

	@Override
	public AlertDialog createDialog() {
		EosAlertDialogBuilder builder = new EosAlertDialogBuilder(getContext2());
		builder.setTitle(fieldManager.field.getLabel());
		buildDialog(builder);
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Override
	public String getResultValue() {
		return getValue();
	}

	public final AlertDialog.Builder buildDialog(EosAlertDialogBuilder builder) {
		// Delete and cancel buttons are offered only for optional fields, so a required field
		// cannot be cleared from the dialog.
		if (!isRequired()) {
			builder.setNegativeButton(getContext2().getString(R.string.eos_ms_dialog_delete), this);
			builder.setNeutralButton(getContext2().getString(R.string.eos_ms_dialog_cancel), this);
		}

		List<Choice3> items = getItems();
		// Labels are in item order, so the position reported by onClick indexes getItems()
		// directly.
		String[] values = new String[items.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = items.get(i).getValue();
		}
		builder.setItems(values, this);
		return builder;
	}
	
	public ArrayList loadItems() {
		
		List<Choice> modelItems = fieldManager.field.parseContent().getChoices();
		// A source without choices yields an empty list instead of failing.
		if (modelItems == null) {
			modelItems = Collections.emptyList();
		} 
		
		// Container of cloned and locally updated Choice items:
		
		ArrayList<Choice3> items = new ArrayList<>();

		for(Choice modelItem : modelItems) {
			
			// clone the item, since its entered value may get updated:
			Choice3 choiceItem = JsonSupport.gson.fromJson(JsonSupport.gson.toJson(modelItem), Choice3.class);
			items.add(choiceItem);
		}

		this.items = items;
		return items;
	}

	public final Choice3 findItemByKey(String key) {
		
		// Selected item is checked first, so it is found even if it is not one of the current
		// items. On duplicate keys the first item wins.
		if (key == null) return null;

		Choice3 choice;
		if (selectedItem != null && selectedItem.getKey().equals(key)) {
			choice = selectedItem;

		} 
		else {
			choice = null;
			for (Choice3 c : getItems()) {
				if (c.getKey().equals(key)) {
					choice = c;
					break;
				}
			}
		}
		return choice;
	}

	public List<Choice3> getItems() {
		// Loaded once; loadItems also stores the list, so later calls reuse the same copies.
		if (items == null) {
			items = loadItems();
		}
		return items;
	}
}
