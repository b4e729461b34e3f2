package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * One check of a field's value. The list runs its validators in order; the first one that fails
 * is marked failed and its message is shown.
 */
public abstract class Validator {
    private final ViewType mAffectedField;
    private String mErrorMessage;
    private boolean mFailed;

    public Validator(ViewType affectedField, String errorMessage) {
        this.mAffectedField = affectedField;
        this.mErrorMessage = errorMessage;
    }

    /**
     * @param fromHandling whether the candidate value of ViewType.validateValue is checked
     * @return true if the value passes
     */
    public abstract boolean onValidate(ViewType affectedField, boolean fromHandling);

    public final boolean validate(ViewType affectedField, boolean fromHandling) {
        mFailed = !onValidate(affectedField, fromHandling);
        return !mFailed;
    }

    public ViewType getAffectedField() {
        return mAffectedField;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public boolean hasFailed() {
        return mFailed;
    }

    public void reset() {
        mFailed = false;
    }
}
