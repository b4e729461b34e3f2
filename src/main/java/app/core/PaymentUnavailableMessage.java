/*
 * Maps a numeric reason code, or an explicit resource id, to the string resource that explains why
 * payment is unavailable. The id is resolved lazily on the first request and cached.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class PaymentUnavailableMessage {
    public final int reason;
    public Integer messageResId;

    public PaymentUnavailableMessage(int reason) {
        this.reason = reason;
    }

    public PaymentUnavailableMessage(Integer messageResId) {
        // Fixes reason at 4, so a null id later falls back to the app-install message.
        this.reason = 4;
        this.messageResId = messageResId;
    }

    /**
     * Reason 4 picks the ..._app_install string, 2 the ..._old_android one, and 1 the ..._old_app
     * one. Any other value keeps the ..._feature default; e.g. new PaymentUnavailableMessage(3)
     * resolves to the feature string. The choice is stored, so later calls return it without
     * switching again.
     */
    public final int getMessageResId() {
        if (messageResId == null) {
            messageResId = R.string.eos_ms_tickeos_payment_not_available_feature;
            switch (reason) {
                case 4:
                    messageResId = R.string.eos_ms_tickeos_payment_not_available_app_install;
                    break;
                case 2:
                    messageResId = R.string.eos_ms_tickeos_payment_not_available_old_android;
                    break;
                case 1:
                    messageResId = R.string.eos_ms_tickeos_payment_not_available_old_app;
                    break;
            }
        }
        return messageResId;
    }
}
