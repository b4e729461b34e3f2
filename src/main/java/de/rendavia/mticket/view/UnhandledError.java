package de.rendavia.mticket.view;

import de.rendavia.mticket.helper.StringUtils;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.List;

/**
 * Represents an error which can't be matched to a view
 */
public class UnhandledError {

    private static final String TAG = "UnhandledError";
    private ViewType mViewType;
    private ValidationError mError;

    /**
     * Create an instance with a general error without an attached ViewType
     *
     * @param error The error
     */
    public  UnhandledError(final ValidationError error) {
        this(null, error);
    }

    /**
     * Create an instance with a error which corresponds to a view type but a view field was not present for the current product
     *
     * @param viewType The view type of the error
     * @param error The error (should not be null)
     */
    public  UnhandledError(final ViewType viewType, final ValidationError error) {
        this.mViewType = viewType;
        this.mError = error;
    }

    /**
     *
     * @param errors A list of UnhandledErrors that shall be formatted
     * @return A string with concrete error messages seperated by line breaks for each element in the list if present
     */
    public static String formatMessages(final List<UnhandledError> errors) {
        // An empty list gives "". Otherwise there is one line per error, e.g. "Name: too
        // short\nPayment failed".
        if (errors.size() > 0) {
            final StringBuilder sb = new StringBuilder();
            for (final UnhandledError unhandledError : errors) {
                unhandledError.appendToString(sb);
                sb.append("\n");
            }
            // The list is non-empty here, so at least one separator exists to drop.
            sb.setLength(sb.length() - 1); // remove last separator
            return sb.toString();
        }
        return "";
    }

    public void appendToString(StringBuilder stringBuilder) {
        // The label prefix is added only when there is a view type and its label has visible
        // characters; a blank label gives just the message.
        if (mViewType != null) {
            final String label = mViewType.getModel().getLabel();
            if (StringUtils.isGraphic(label)) {
                stringBuilder.append(label).append(": ");
            }
        }

        // The error must be non-null.
        stringBuilder.append(mError.getErrorMessage());
    }

    @Override
    public String toString() {
        return TAG + "{" +
                "viewType=" + mViewType +
                " error=" + mError +
                "}";
    }
}
