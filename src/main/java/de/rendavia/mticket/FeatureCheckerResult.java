/*
 * Pairs a status code with a message resource id. When no id is given, the id is derived from the
 * status on first request and then cached.
 */
package de.rendavia.mticket;

import eos.StringIds;

public class FeatureCheckerResult {

    private final int mStatus;
    private Integer mMessageId;

    public FeatureCheckerResult(int status) {
        mStatus = status;
    }

    private int getDefaultMessage() {
        // Statuses 1, 2 and 4 each map to their own text; any other value, for example 0 or 3,
        // gets the generic feature text.
        switch (mStatus) {
            case 1:
                return StringIds.eos_ms_tickeos_payment_not_available_old_app;
            case 2:
                return StringIds.eos_ms_tickeos_payment_not_available_old_android;
            case 4:
                return StringIds.eos_ms_tickeos_payment_not_available_app_install;
            default:
            return StringIds.eos_ms_tickeos_payment_not_available_feature;
        }
    }

    public FeatureCheckerResult(int status, Integer messageId) {
        mStatus = status;
        mMessageId = messageId;
    }

    public int getMessageId() {
        // A null id, whether from the one-argument constructor or passed explicitly, is resolved
        // once and stored, so later calls skip the switch.
        if (mMessageId == null) {
            mMessageId = getDefaultMessage();
        }
        return mMessageId;
    }

    public int getStatus() {
        return mStatus;
    }
}
