package de.rendavia.mticket.view.behavior;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.view.viewtypes.ViewType;

import eos.StringIds;

/**
 * Behavior of an authorized T-Connect client: a click asks whether to revoke its permission. On
 * confirmation the field writes "revoke" into the next request and the screen is asked to send it
 * (action "tconnect_revoke").
 */
public class TConnectRevokeBehavior implements ViewTypeBehavior {
    public static final String ACTION_REVOKE = "tconnect_revoke";
    private static final String VALUE_REVOKE = "revoke";

    private boolean mRevokePending;

    @Override
    public void onClick(final ViewType viewType) {
        new AlertDialog.Builder(viewType.getContext())
                .setMessage(R.string.eos_ms_tickeos_tconnect_revoke_confirmation)
                .setNeutralButton(StringIds.eos_ms_dialog_delete, (dialog, which) -> {
                    mRevokePending = true;
                    viewType.getFragment().performFieldAction(ACTION_REVOKE, viewType);
                })
                .setPositiveButton(StringIds.eos_ms_dialog_cancel, (dialog, which) -> mRevokePending = false)
                .show();
    }

    @Override
    public void putJsonValue(ViewType viewType, JsonObject outJsonObject, boolean ignoreLocalErrors, boolean putAllFields) {
        // Only the one request following a confirmation carries the revoke.
        if (mRevokePending) {
            viewType.addPropertyToRequestBlock(outJsonObject, VALUE_REVOKE);
            mRevokePending = false;
        }
    }
}
