/*
 * Validator that accepts a field value that is missing, empty, or an integer no smaller than
 * minValue.
 */
package app.core;

public class MinValueRule extends Validator {
	
    public final int minValue;

	public MinValueRule(FormFieldController delegateFormFieldController, String fieldName, int value) {
		super(delegateFormFieldController, fieldName);
		this.minValue = value;
	}

	@Override
	public final boolean validate(FormFieldController formFieldController, boolean invalid) {
		String value = formFieldController.getValueFor(invalid);
		if (value == null || value.isEmpty()) {
			return true;
		}
		try {
			// With minValue 3: "5" passes, "3" passes, "2" fails, and "abc" or "3.5" fail through
			// NumberFormatException.
			return Integer.parseInt(value) >= this.minValue;
		} catch (NumberFormatException ignored) {
			return false;
		}
	}
}
