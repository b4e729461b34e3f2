/*
 * A single zone field whose allowed characters, keyboard and maximum length are set by configure.
 * Validity is a length check with both bounds inclusive, and an input-type string that is unknown
 * or null falls back to alphanumeric.
 */
package de.rendavia.mticket.view.edittext.zone;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import de.rendavia.mticket.view.edittext.LimitedEntryEditText;

import eos.StringIds;

public class ZoneEditText extends LimitedEntryEditText {

	private int mEntryMinLength = 0;
	private int mEntryMaxLength = 0;
	private ZoneInputType mZoneInputType = ZoneInputType.ALPHANUMERIC;

	public ZoneEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZoneEditText(Context context) {
		super(context);
	}

	public ZoneEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void configure(int minLen, int maxLen, String inputType) {
		mEntryMinLength = minLen;
		mEntryMaxLength = maxLen;
		
		// The lookup is case-insensitive, so "numeric" maps to NUMERIC; a null string throws
		// inside the try and yields ALPHANUMERIC.
		this.mZoneInputType = ZoneInputType.valueOfWithDefault(inputType);
		switch (mZoneInputType) {
		case LETTERS:
			setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			break;
		case NUMERIC:
			setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		// ALPHANUMERIC leaves the field's current input type unchanged.
		default:
			break;
		}
		
		// setFilters replaces any earlier filters; Android applies them in array order, character
		// type first and then length.
		InputFilter[] filterArray = new InputFilter[2];
		filterArray[0] = new ZoneTypeInputFilter(mZoneInputType);
		filterArray[1] = new ZoneLengthInputFilter(mEntryMaxLength);
		getEditTextView().setFilters(filterArray);
	}

	@Override
	protected boolean isEntryValid(CharSequence entry) {
		return entry.length() <= mEntryMaxLength
				&& entry.length() >= mEntryMinLength;
	}

	public void setOptionalHint() {
		setHint(getContext().getString(StringIds.eos_ms_optional_value));
	}

	public enum ZoneInputType {
		LETTERS, NUMERIC, ALPHANUMERIC;

		public static ZoneInputType valueOfWithDefault(String s) {
			ZoneInputType type = ALPHANUMERIC;
			try {
				type = ZoneInputType.valueOf(s.toUpperCase());
			} catch (Exception e) {
				// fall back to ALPHANUMERIC
			}
			return type;
		}

	}
}
