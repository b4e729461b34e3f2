package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The validators of one field, run in order. The first one that fails stops the run and its
 * message becomes the field's error.
 */
public class ValidatorList extends ArrayList<Validator> {
    private static final String VALUE_PLACEHOLDER = "%value%";

    /**
     * Keeps the minimum (min true) or maximum date validators, sorted by their date, earliest first.
     */
    public static List<DateValidator> filterAndOrderDateValidators(List dateValidators, boolean min) {
        final List<DateValidator> result = new ArrayList<>(dateValidators.size());
        for (Object o : dateValidators) {
            final DateValidator validator = (DateValidator) o;
            if ((min && validator.isMinValidator()) || (!min && validator.isMaxValidator())) {
                result.add(validator);
            }
        }
        Collections.sort(result, new Comparator<DateValidator>() {
            @Override
            public int compare(DateValidator lhs, DateValidator rhs) {
                return lhs.getValidationDate().compareTo(rhs.getValidationDate());
            }
        });
        return result;
    }

    public boolean validateInput(ViewType viewType, boolean fromHandling) {
        reset();
        for (Validator validator : this) {
            if (!validator.validate(viewType, fromHandling)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The message of the failed validator, with "%value%" replaced by the value being validated.
     */
    public String getValidatorErrorMessage(ViewType viewType) {
        for (Validator validator : this) {
            if (validator.hasFailed()) {
                String message = validator.getErrorMessage();
                if (message != null && message.contains(VALUE_PLACEHOLDER)) {
                    String value = viewType.getValueToValidate(true);
                    message = message.replace(VALUE_PLACEHOLDER, value == null ? "" : value);
                }
                return message;
            }
        }
        return null;
    }

    public boolean hasValidationError() {
        for (Validator validator : this) {
            if (validator.hasFailed()) {
                return true;
            }
        }
        return false;
    }

    public void reset() {
        for (Validator validator : this) {
            validator.reset();
        }
    }

    /**
     * Index of the first validator of exactly this class, or -1.
     */
    public int getValidatorIndexByClass(Class<? extends Validator> cls) {
        for (int i = 0; i < size(); i++) {
            if (get(i).getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    public Validator getValidatorByClass(Class<? extends Validator> cls) {
        final int index = getValidatorIndexByClass(cls);
        return index < 0 ? null : get(index);
    }

    /**
     * All validators of this class or a subclass, in list order.
     */
    public List<Validator> getValidatorListByClass(Class<? extends Validator> cls) {
        final List<Validator> result = new ArrayList<>();
        for (Validator validator : this) {
            if (cls.isAssignableFrom(validator.getClass())) {
                result.add(validator);
            }
        }
        return result;
    }
}
