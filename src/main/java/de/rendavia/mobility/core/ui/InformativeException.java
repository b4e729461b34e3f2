/*
 * Exception that describes an error to show through string resources: an optional title, a message
 * and an optional cause.
 */
package de.rendavia.mobility.core.ui;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class InformativeException extends Exception {

    public final Integer titleResId;

    public final int messageResId;

    public InformativeException() {
        this(null, 0, null, 7);
    }

    // Bits of defaultsMask select the default value for the matching argument
    public InformativeException(Integer titleResId, int messageResId, Throwable cause, int defaultsMask) {
        // Bit 1 clears the title, bit 2 picks the default error message and bit 4 drops the cause.
        // The no-argument constructor passes 7, so all three defaults apply.
        this((defaultsMask & 1) != 0 ? null : titleResId, (defaultsMask & 2) != 0 ? R.string.eos_mob_core__error_message_default : messageResId, (defaultsMask & 4) != 0 ? null : cause);
    }

    public InformativeException(Integer titleResId, int messageResId, Throwable cause) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        // initCause is called only when a real cause is given.
        if (cause != null) {
            initCause(cause);
        }
    }
}
