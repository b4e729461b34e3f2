/*
 * A compound view holding a configurable number of zone input fields, built by inflateZoneFields:
 * up to four go in one horizontal row, and more are split into centred rows of four. Edits reach
 * it through the entry-inserted callbacks, which move focus to the first empty field once an entry
 * reaches the maximum length and then report the field count and fill state to the listener. Text
 * goes in and out as a comma-separated list: setText(String) splits and trims it, and sortZones
 * removes duplicates and sorts according to the active backend's features. setZoneText detaches a
 * field's listener while writing, so programmatic changes raise no notifications.
 */
package de.rendavia.mticket.view.edittext.zone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.view.edittext.BaseEditText;
import de.rendavia.mticket.view.edittext.LimitedEntryEditText;
import de.rendavia.mticket.view.viewtypes.ViewTypeCustomAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ZoneCompoundView
        extends LinearLayout
		implements LimitedEntryEditText.OnEntryInsertedListener, ViewTypeCustomAlertDialog.TextEditorInterface, TextView.OnEditorActionListener {

    public interface OnZoneFieldsModifiedListener {

		void onZoneFieldsFilledCorrectly();

		void onZoneFieldsFilledNotCorrectly();

		void onZoneFieldQuantityEmpty();

		void onZoneFieldQuantityNotEmpty();

        void onZoneFieldIMEActionNext();
	}
	
	public static final String TAG = "ZoneCompoundView";
    /**
     * Zero means no zone fields, which notifyListeners reports as both empty and not filled
     * correctly.
     */
    private int mNumberOfZoneFields = 0;
	private int mNumberOfRequiredZoneFields = 0;
	private int mZoneMinLength = 0;
	/**
	 * A maximum of 0 is treated as unrestricted length by the validity checks in this class.
	 */
	private int mZoneMaxLength = 0;
	/**
	 * Set only when more than four fields are inflated; onMeasure uses it to locate the last row.
	 */
	private int mZoneFieldRows = 0;
	private OnZoneFieldsModifiedListener mOnZoneFieldsModifiedListener = null;
	private final List<ZoneEditText> mZoneFields = new ArrayList<ZoneEditText>();

	public ZoneCompoundView(Context context) {
		super(context);
		setup();
	}

	public ZoneCompoundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	/**
	 * Weight 1 makes the fields in a row share its width equally.
	 */
	private static LinearLayout.LayoutParams getStandardLayoutParams() {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 1f;
		return layoutParams;
	}

	/**
	 * Without the keep-duplicates feature, a LinkedHashSet keeps the first occurrence in order:
	 * ["9","10","9"] becomes ["9","10"], and with the sort feature becomes ["10","9"], because
	 * string order is lexicographic. When duplicates are kept, the caller's list itself is sorted
	 * in place and returned.
	 */
	public static List<String> sortZones(List<String> zones) {
		if (zones == null) {
			return new ArrayList<String>();
		}

		List<String> returnList = zones;
		if (!BackendManager.getActiveBackend()
				.hasFeatureKeepDuplicateTarifZones()) {
			Set<String> set = new LinkedHashSet<String>(zones);
			returnList = new ArrayList<String>(set);
		}

		if (BackendManager.getActiveBackend().hasFeatureSortTicketZones())
			Collections.sort(returnList);
		return returnList;
	}

	/**
	 * Goes through setZoneText, so clearing triggers no focus jumps or listener callbacks.
	 */
	protected void clearZones() {
		for (int i = 0; i < mZoneFields.size(); i++) {
			setZoneText(i, null);
		}
	}

	/**
	 * Get Text of the ZoneFields. Values will be sorted
	 * 
	 * @return sorted text values
	 */
	@Override
	public String getText() {
		// Writes the sorted values back into the fields before returning them, so calling getText
		// also reorders and compacts the fields. For example, ["12","3"] gives "[12, 3]" and then
		// "12, 3".
		List<String> value = getZones();

		// sort and set to get the value to be sorted and displayed
		value = sortZones(value);
		setText(value, true);

		String valueString = value.toString();
		// Stripping of [ and ]
		return valueString.substring(1, valueString.length() - 1);
	}

    @Override
    public View getView() {
        return this;
    }

    /**
     * Because && binds tighter than ||, a field passes when its length is within bounds or when
     * the maximum is 0. Unlike getZones, empty fields are included when the minimum is 0.
     */
    public ArrayList<String> getValidZoneFieldContent() {
		ArrayList<String> zoneText = new ArrayList<String>();
		if (mZoneFields != null && mZoneFields.size() > 0) {
			for (BaseEditText zoneField : mZoneFields) {
				String zone = zoneField.getText();
				// if zones are not restricted in length
				if (zone.length() <= mZoneMaxLength
						&& zone.length() >= mZoneMinLength
						|| (mZoneMaxLength == 0)) {
					zoneText.add(zoneField.getText());
				}
			}
		}
		return zoneText;
	}

	/**
	 * Collects the non-empty field texts in field order, so gaps between filled fields disappear.
	 */
	protected List<String> getZones() {
		ArrayList<String> zones = new ArrayList<String>();
		if (mZoneFields.size() > 0) {
			Iterator<ZoneEditText> it = mZoneFields.iterator();
			while (it.hasNext()) {
				ZoneEditText zoneField = it.next();
				if (zoneField.getText().length() > 0)
					zones.add(zoneField.getText().toString());
			}
		}

		return zones;
	}

	/**
	 * Inflates the ZoneEditText Fields and adds them to the compound view
	 */
	public void inflateZoneFields(Window w, int numRequired, int numMax,
			int zoneMinLength, int zoneMaxLength, String inputtype) {
		this.mNumberOfRequiredZoneFields = numRequired;
		this.mNumberOfZoneFields = numMax;
		this.mZoneMaxLength = zoneMaxLength;
		this.mZoneMinLength = zoneMinLength;
		// The listener learns the new field count at once; the fill check at this point still
		// reads the fields that exist before the rebuild.
		notifyListeners();

		mZoneFields.clear();
		if (mNumberOfZoneFields <= 4) {
			// arrange all elements in one row
			setOrientation(HORIZONTAL);
			for (int i = 0; i < mNumberOfZoneFields; i++) {
				ZoneEditText clivt = new ZoneEditText(getContext());
				clivt.setDialogWindow(w);
				clivt.setLayoutParams(getStandardLayoutParams());
				clivt.setOnEntryInsertedListener(this);
                clivt.getEditTextView().setOnEditorActionListener(this);
				clivt.configure(zoneMinLength, zoneMaxLength, inputtype);

				// With numRequired 2 and numMax 4, fields 2 and 3 get the optional hint.
				if (i >= mNumberOfRequiredZoneFields) {
					// mark optional fields
					clivt.setOptionalHint();
				}
				mZoneFields.add(i, clivt);
				addView(clivt, i);
			}
		} else {
			// more than 4 elements
			setOrientation(VERTICAL);
			// how many lines are needed?
			mZoneFieldRows = (int) Math.ceil((double) mNumberOfZoneFields / 4d);

			for (int i = 0; i < mNumberOfZoneFields; i++) {
				ZoneEditText clivt = new ZoneEditText(getContext());
				clivt.setDialogWindow(w);
				clivt.setLayoutParams(getStandardLayoutParams());
				clivt.setOnEntryInsertedListener(this);
				clivt.getEditTextView().setOnEditorActionListener(this);
                clivt.configure(zoneMinLength, zoneMaxLength, inputtype);
				clivt.setGravity(Gravity.CENTER);
				// mark optional fields
				if (i >= mNumberOfRequiredZoneFields) {
					clivt.setOptionalHint();
				}
				mZoneFields.add(i, clivt);

			}

			for (int row = 0; row < mZoneFieldRows; row++) {
				LinearLayout ll = new LinearLayout(getContext());
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				ll.setLayoutParams(layoutParams);
				// Row r takes indices 4r up to min(4r + 4, n) - 1, so 6 fields are split as 0-3
				// and 4-5; the fields sit inside the row layouts, not directly in this view.
				for (int i = row * 4; i < Math.min((row + 1) * 4,
						mNumberOfZoneFields); i++) {
					if (i >= 0 && i < mZoneFields.size())
						ll.addView(mZoneFields.get(i));
				}
				addView(ll);
			}
		}
	}

	protected void jumpToNextField(String text) {
		// Focus moves only when the entry has exactly the maximum length, and it goes to the first
		// empty field in order, which may lie before the one just edited.
		if (text.length() == mZoneMaxLength) {
			// set the focus to the next zone
			for (int i = 0; i < mZoneFields.size(); i++) {
				if (mZoneFields.get(i).getText().length() == 0) {
					mZoneFields.get(i).requestFocus();
					break;
				}
			}
		}
	}

	/**
	 * Notifies the listener about the quantity of zone fields and whether
	 * they are filled correctly
	 */
	public void notifyListeners() {
		if (mOnZoneFieldsModifiedListener != null) {
			// empty zones
			if (mNumberOfZoneFields <= 0) {
				mOnZoneFieldsModifiedListener.onZoneFieldQuantityEmpty();
				mOnZoneFieldsModifiedListener
						.onZoneFieldsFilledNotCorrectly();
			} else {
				mOnZoneFieldsModifiedListener.onZoneFieldQuantityNotEmpty();
				// getZones drops empty fields, so only filled fields are counted.
				List<String> zones = getZones();
				int cntCorrectFields = 0;
				int cntIncorrectFields = 0;
				for (int i = 0; i < zones.size(); i++) {
					String zone = zones.get(i);
					if (zone.length() > mZoneMaxLength
							|| zone.length() < mZoneMinLength) {
						if (zone.length() > 0)
							cntIncorrectFields++;
					} else {
						cntCorrectFields++;
					}
				}
				// check if fields got filled correctly
				// a zone length equal to 0 means it can be variable
				// length
				if (mZoneMaxLength != 0) {
					if (cntCorrectFields < mNumberOfRequiredZoneFields
							|| cntIncorrectFields != 0) {
						mOnZoneFieldsModifiedListener
								.onZoneFieldsFilledNotCorrectly();
					} else {
						mOnZoneFieldsModifiedListener
								.onZoneFieldsFilledCorrectly();
					}
					// if variable length
				} else {
					mOnZoneFieldsModifiedListener
							.onZoneFieldsFilledCorrectly();
				}
			}
		}
	}

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done, next and unspecified actions are all forwarded as the single next event and
        // consumed; any other action falls through to default handling.
        if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                actionId == EditorInfo.IME_ACTION_NEXT) {
            LogCat.v(TAG,"onEditorAction actionId "+actionId);
            mOnZoneFieldsModifiedListener.onZoneFieldIMEActionNext();
            return true;
        }
        return false;
    }

    @Override
	public void onInvalidEntryInserted(String entry) {
		jumpToNextField(entry);
		notifyListeners();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// the last row needs to be adjusted for its width
		if (mZoneFields.size() > 0 && mZoneFieldRows > 0) {
			int width = mZoneFields.get(0).getWidth();

			for (int i = (mZoneFieldRows - 1) * 4; i < Math.min(mZoneFieldRows
					* 4, mNumberOfZoneFields); i++) {
				if (i >= 0 && i < mZoneFields.size()) {
					LinearLayout.LayoutParams lp = getStandardLayoutParams();
					lp.width = width;
					mZoneFields.get(i).setLayoutParams(lp);
				}
			}
		}
	}

	@Override
	public void onValidEntryInserted(String entry) {
		jumpToNextField(entry);
		notifyListeners();
	}

	/**
	 * Keeps the first occurrence of each zone and refills the fields from the front.
	 */
	protected void removeDuplicateZonesInFields() {
		List<String> zones = getZones();
		Set<String> set = new LinkedHashSet<String>(zones);
		setZones(new ArrayList<String>(set));
	}

    @Override
	public void setCursorToEnd() {
		if (mZoneFields != null && mZoneFields.size() > 0)
			mZoneFields.get(0).setCursorToEnd();
	}

	public void setOnZoneFieldsModifiedListener(
			OnZoneFieldsModifiedListener zoneFieldModifiedListener) {
		this.mOnZoneFieldsModifiedListener = zoneFieldModifiedListener;
	}

	/**
	 * Loop through the given zones and set each value to a EditText field
	 * starting with the first one
	 */
	public void setText(List<String> fields, boolean sorted) {
		clearZones();
		List<String> value = fields;
		if (!sorted)
			value = sortZones(fields);

		if (mZoneFields.size() < value.size()) {
			for (int i = 0; i < mZoneFields.size(); i++) {
				setZoneText(i, value.get(i));
			}

			// insert last element in last position on two element
			if (mZoneFields.size() == 2) {
				setZoneText(1, value.get(value.size() - 1));
			}

		} else {
			// distribute values to present zone fields
			setZones(value);
		}
	}

	/**
	 * Set text in zone field at given index. The registered listeners will get
	 * no notifications
	 */
	protected void setZoneText(int pos, String text) {
		// An index past the last field is ignored; detaching the listener keeps this write from
		// triggering focus jumps or notifications.
		if (mZoneFields.size() > pos) {
			mZoneFields.get(pos).setOnEntryInsertedListener(null);
			mZoneFields.get(pos).setText(text);
			mZoneFields.get(pos).setOnEntryInsertedListener(this);
		}
	}

	/**
	 * Fills by index after clearing; empty strings leave their field blank, and values beyond the
	 * field count are dropped.
	 */
	protected void setZones(List<String> zones) {
		clearZones();
		for (int i = 0; i < mZoneFields.size(); i++) {
			if (zones.size() > i && zones.get(i).length() > 0) {
				setZoneText(i, zones.get(i));
			}
		}
	}

	protected void setup() {
		setWillNotDraw(false);
		setLayoutParams(getStandardLayoutParams());
		setOrientation(HORIZONTAL);
	}

    @Override
	public void setText(String value) {
        // Null clears all fields. Otherwise " 3, 1,3" becomes ["3","1","3"] before sortZones; an
        // empty string gives [""], which setZones leaves blank.
        if(value == null) {
            setText(new ArrayList<String>(), true);

        } else {
            // zone fields
            String[] zones = value.split(",");
            for (int i = 0; i < zones.length; i++) {
                zones[i] = zones[i].trim();
            }
            setText(Arrays.asList(zones), false);
        }
	}

}
