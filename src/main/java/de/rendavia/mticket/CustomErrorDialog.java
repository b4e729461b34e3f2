/*
 * Builds AlertDialog builders for error dialogs. An HttpResponseStatus is turned into a localized
 * headline and message by its status code, and a readable server message replaces the local text.
 * When the status carries an ErrorDialog, its message and action list are applied afterwards. For
 * a status, the path is build(context, responseData), then setupResponseStatus, getMessage and
 * setupActions, in that order. The order matters because a later button assignment on the same
 * slot replaces an earlier one.
 */
package de.rendavia.mticket;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.common.DeviceUtils;
import de.rendavia.mticket.dialog.DialogAction;
import de.rendavia.mticket.helper.StringUtils;
import app.core.ParcelableLabeledContent;
import app.core.ErrorDialog;
import app.core.HttpResponseStatus;

import eos.StringIds;

import java.util.List;

public class CustomErrorDialog extends CustomDialog {

    private static final String TAG = "CustomErrorDialog";

    /**
     * Row n lists the dialog buttons that receive n server actions, in action order. For example,
     * two actions put the first on the neutral button and the second on the positive button.
     */
    private static final int[][] BUTTON_INDICES = {
            {},
            {AlertDialog.BUTTON_NEUTRAL},
            {AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE},
            {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE},
    };

    /**
     * @deprecated use {@link CustomErrorDialog#build(Context)} instead
     */
    @Deprecated
    public CustomErrorDialog(Context context, String title, String message) {
        super(context, title, message);
    }

    /**
     * Base builder carrying the generic error title; every other build overload starts from it,
     * and getMessage may later replace the title.
     */
    public static AlertDialog.Builder build(Context context) {
        return CustomDialog.build(context).setTitle(StringIds.eos_ms_error);
    }

    /**
     * An "action" item gets the listener DialogAction creates from its "identifier" content entry.
     * A "cancel" item, or any other type, gets a null listener, so that button only closes the
     * dialog.
     */
    private static DialogInterface.OnClickListener getButtonListener(final Context context, ParcelableLabeledContent action) {
        if ("action".equals(action.getType())) {
            return DialogAction.createFromIdentifier(context, (String) action.getContent().get("identifier"));
        } else if ("cancel".equals(action.getType())) {
            return null;
        }
        return null;
    }

    /**
     * Maps the status code to a headline and a message string id. Codes 0 to 5 are handled
     * alongside the HTTP codes; unknown codes fall back to the generic texts. The builder is
     * optional: without it, only the message text is produced and no title or button is set.
     */
    public static CharSequence getMessage(final Context context, HttpResponseStatus responseData, @Nullable AlertDialog.Builder builder) {
        int errorMessageId;
        // Becomes nonzero only in the no-internet cases (code 4, or code 0 while the device
        // reports no connection); it requests the Wi-Fi settings button below.
        int iconButton = 0;
        int errorHeadlineMessageId;

        switch (responseData.getStatusCode()) {
            case 400: // HTTP_BAD_REQUEST
                errorHeadlineMessageId = StringIds.eos_ms_error_unknown_error_occured_title;
                errorMessageId = StringIds.eos_ms_error_request_structure_wrong;
                break;
            case 401: // HTTP_UNAUTHORIZED
                errorHeadlineMessageId = StringIds.eos_ms_error_wrong_auth_title;
                errorMessageId = StringIds.eos_ms_error_wrong_auth;
                break;
            case 409: // HTTP_CONFLICT
                errorHeadlineMessageId = StringIds.eos_ms_error_app_version_outdated_title;
                errorMessageId = StringIds.eos_ms_error_app_version_outdated;
                break;
            case 410: // HTTP_GONE
                errorHeadlineMessageId = StringIds.eos_ms_error_app_version_outdated_title;
                errorMessageId = StringIds.eos_ms_error_os_version_outdated;
                break;
            case 500: // HTTP_INTERNAL_ERROR
                errorHeadlineMessageId = StringIds.eos_ms_error_internal_server_error_title;
                errorMessageId = StringIds.eos_ms_error_internal_server_error;
                break;
            case 503: // HTTP_UNAVAILABLE
                errorHeadlineMessageId = StringIds.eos_ms_error_system_maintenance_title;
                errorMessageId = StringIds.eos_ms_error_system_maintenance;
                break;
            // Code 0 picks its text from the live connection state. A connected device gets the
            // unreachable message; otherwise it gets the no-internet message plus the settings
            // button.
            case 0:
                errorHeadlineMessageId = StringIds.eos_ms_error_network_unreachable_title;
                if (DeviceUtils.isConnectedToInternet(context)) {
                    errorMessageId = StringIds.eos_ms_error_network_unreachable;
                } else {
                    errorMessageId = StringIds.eos_ms_error_network_no_internet;
                    ++iconButton;
                }
                break;
            case 1:
                errorHeadlineMessageId = StringIds.eos_ms_error_network_unreachable_title;
                errorMessageId = StringIds.eos_ms_error_network_no_http_response;
                break;
            case 2:
                errorHeadlineMessageId = StringIds.eos_ms_error_network_unreachable_title;
                errorMessageId = StringIds.eos_ms_error_network_connection_timeout;
                break;
            case 3:
                errorHeadlineMessageId = StringIds.eos_ms_error_network_unreachable_title;
                errorMessageId = StringIds.eos_ms_error_network_socket_timeout;
                break;
            case 4:
                errorHeadlineMessageId = StringIds.eos_ms_error_network_unreachable_title;
                errorMessageId = StringIds.eos_ms_error_network_no_internet;
                ++iconButton;
                break;
            case 5:
                errorHeadlineMessageId = StringIds.eos_ms_error_network_unreachable_title;
                errorMessageId = StringIds.eos_ms_error_invalid_signature;
                break;
            case 404: // HTTP_NOT_FOUND
                errorHeadlineMessageId = StringIds.eos_ms_error_network_unreachable_title;
                errorMessageId = StringIds.eos_ms_error_not_found;
                break;
            default: // undef
                errorHeadlineMessageId = StringIds.eos_ms_error_unknown_error_occured_title;
                errorMessageId = StringIds.eos_ms_error_unknown_error_occured;
                break;
        }
        if (builder != null) {
            builder.setTitle(errorHeadlineMessageId);
            if (iconButton != 0) {
                // The listener captures the context passed in and starts the system Wi-Fi settings
                // screen from it.
                builder.setPositiveButton(StringIds.eos_ms_dialog_settings,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                context.startActivity(intent);
                            }
                        });
            }
        }
        CharSequence message = context.getText(errorMessageId);
        // The server's text wins over the local string only when StringUtils.isGraphic accepts it;
        // otherwise the mapped resource text is returned.
        if (StringUtils.isGraphic(responseData.getServerMessage())) {
            message = responseData.getServerMessage();
        }
        return message;
    }

    private static void setButton(AlertDialog.Builder builder, int buttonId, CharSequence label, DialogInterface.OnClickListener listener) {
        switch (buttonId) {
            case AlertDialog.BUTTON_POSITIVE:
                builder.setPositiveButton(label, listener);
                break;
            case AlertDialog.BUTTON_NEGATIVE:
                builder.setNegativeButton(label, listener);
                break;
            case AlertDialog.BUTTON_NEUTRAL:
                builder.setNeutralButton(label, listener);
                break;
        }
    }

    /**
     * Distributes server actions over at most three dialog buttons. Example: five actions select
     * row 3, so only actions 0 to 2 are used (negative, neutral, positive). Zero actions select
     * the empty row and set nothing.
     */
    private static void setupActions(AlertDialog.Builder builder, Context context, List<ParcelableLabeledContent> actions) {
        int actionSize = actions.size();
        // Capping the row index at the table's last row keeps the lookup in range; actions beyond
        // the third are ignored.
        int[] buttonIds = BUTTON_INDICES[Math.min(actionSize, BUTTON_INDICES.length - 1)];
        int actionIndex = 0;
        for (int buttonId : buttonIds) {
            ParcelableLabeledContent action = actions.get(actionIndex++);
            setButton(builder, buttonId, action.getLabel(), getButtonListener(context, action));
        }
    }

    /**
     * getMessage runs first, so it sets the headline and possibly the settings button. A
     * positive-slot action from the ErrorDialog then replaces that button, and a non-null
     * ErrorDialog message replaces the mapped text.
     */
    private static AlertDialog.Builder setupResponseStatus(AlertDialog.Builder builder, Context context, HttpResponseStatus responseData) {
        CharSequence message = getMessage(context, responseData, builder);
        if (responseData.getErrorDialog() != null) {
            ErrorDialog dialog = responseData.getErrorDialog();
            if (dialog.getMessage() != null) {
                message = dialog.getMessage();
            }
            setupActions(builder, context, dialog.getActions());
        }
        // The message is set once, at the end, so the last chosen text is the one shown.
        builder.setMessage(message);
        return builder;
    }

    /**
     * @deprecated
     * Custom error dialogs must be created from a builder.
     *
     * @see CustomErrorDialog#build(Context)
     */
    @Deprecated
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wraps the throwable in a fresh HttpResponseStatus so it goes through the same code-to-text
     * mapping as a server response.
     */
    public static AlertDialog.Builder build(Context context, Throwable throwable) {
        HttpResponseStatus responseStatus = new HttpResponseStatus();
        responseStatus.setException(throwable);
        return build(context, responseStatus);
    }

    public static AlertDialog.Builder build(Context context, HttpResponseStatus responseData) {
        return setupResponseStatus(build(context), context, responseData);
    }

    /**
     * Uses the caller's text with the generic error title; no status mapping or buttons are added.
     */
    public static AlertDialog.Builder build(Context context, CharSequence message) {
        return build(context).setMessage(message);
    }

    public static AlertDialog.Builder build(Context context, @StringRes int message) {
        return build(context).setMessage(message);
    }
}
