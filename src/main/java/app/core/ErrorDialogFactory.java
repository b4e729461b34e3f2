/*
 * Builds error alert dialogs and reports each shown message to the global tracker.
 * createThrowableDialog maps an exception to an HttpResponseStatus and passes it to
 * createStatusDialog. createStatusDialog picks title and message resources by status code, may
 * substitute the server message, and adds buttons from the status's ErrorDialog actions. For the
 * service exception type, the response's own actions are then laid out on the returned builder.
 * create and createMessageDialog build a plain titled dialog from a resource or a text.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mobileservice.core.error.TICKeosException;
import de.rendavia.mticket.exception.InvalidSignatureException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLException;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogFactory {
    public static final ErrorDialogFactory INSTANCE = new ErrorDialogFactory();

    // Dialog button slots by number of actions (-1 positive, -2 negative, -3 neutral)
    public static final Integer[][] actionTable = {
            {},
            {-3},
            {-3, -1},
            {-2, -3, -1}
    };

    /**
     * Tracks the resolved message text before building, so the event carries the localized string
     * rather than the resource id.
     */
    public static final EosAlertDialogBuilder create(Context context, int messageRes) {
        TrackerRegistry.getTracker().trackEventWithDetail("global", context.getString(messageRes));
        EosAlertDialogBuilder builder = new EosAlertDialogBuilder(context);
        builder.setTitle(R.string.eos_ms_error);
        builder.setMessage(messageRes);
        return builder;
    }

    /**
     * The title set here is replaced after the switch, and again by an ErrorDialog message if one
     * is present.
     */
    public static final EosAlertDialogBuilder createStatusDialog(Context context, HttpResponseStatus httpResponseStatus) {
        int titleRes;
        int messageRes;
        boolean showSettings = false;
        ResubmitMailAction resubmitMailAction;
        EosAlertDialogBuilder builder = new EosAlertDialogBuilder(context);
        builder.setTitle(R.string.eos_ms_error);
        switch (httpResponseStatus.getStatusCode()) {
            // Status 0 checks connectivity: with no connection it shows the no-internet text plus
            // a settings button, otherwise the unreachable text.
            case 0:
                if (!NetworkUtils.isConnected(builder.getContext())) {
                    titleRes = R.string.eos_ms_error_network_unreachable_title;
                    messageRes = R.string.eos_ms_error_network_no_internet;
                    showSettings = true;
                } else {
                    titleRes = R.string.eos_ms_error_network_unreachable_title;
                    messageRes = R.string.eos_ms_error_network_unreachable;
                }
                break;
            // Codes 2 to 5 match the codes createThrowableDialog assigns to network and signature
            // exceptions.
            case 2:
                titleRes = R.string.eos_ms_error_network_unreachable_title;
                messageRes = R.string.eos_ms_error_network_connection_timeout;
                break;
            case 3:
                titleRes = R.string.eos_ms_error_network_unreachable_title;
                messageRes = R.string.eos_ms_error_network_socket_timeout;
                break;
            case 4:
                titleRes = R.string.eos_ms_error_network_unreachable_title;
                messageRes = R.string.eos_ms_error_network_no_internet;
                showSettings = true;
                break;
            case 5:
                titleRes = R.string.eos_ms_error_network_unreachable_title;
                messageRes = R.string.eos_ms_error_invalid_signature;
                break;
            case 400:
                titleRes = R.string.eos_ms_error_unknown_error_occured_title;
                messageRes = R.string.eos_ms_error_request_structure_wrong;
                break;
            case 401:
                titleRes = R.string.eos_ms_error_wrong_auth_title;
                messageRes = R.string.eos_ms_error_wrong_auth;
                break;
            case 404:
                titleRes = R.string.eos_ms_error_network_unreachable_title;
                messageRes = R.string.eos_ms_error_not_found;
                break;
            case 409:
                titleRes = R.string.eos_ms_error_app_version_outdated_title;
                messageRes = R.string.eos_ms_error_app_version_outdated;
                break;
            case 410:
                titleRes = R.string.eos_ms_error_app_version_outdated_title;
                messageRes = R.string.eos_ms_error_os_version_outdated;
                break;
            case 500:
                titleRes = R.string.eos_ms_error_internal_server_error_title;
                messageRes = R.string.eos_ms_error_internal_server_error;
                break;
            case 503:
                titleRes = R.string.eos_ms_error_system_maintenance_title;
                messageRes = R.string.eos_ms_error_system_maintenance;
                break;
            // Any unlisted code, including -1 from createThrowableDialog, gets the generic
            // unknown-error texts.
            default:
                titleRes = R.string.eos_ms_error_unknown_error_occured_title;
                messageRes = R.string.eos_ms_error_unknown_error_occured;
                break;
        }
        builder.setTitle(titleRes);
        Context dialogContext = builder.getContext();
        String string = dialogContext.getString(messageRes);
        // A server message that passes isGraphicText overrides the resource text; the tracker then
        // records whichever text is shown.
        if (InitialsUtil.isGraphicText(httpResponseStatus.getServerMessage())) {
            string = httpResponseStatus.getServerMessage();
        }
        builder.setMessage(string);
        TrackerRegistry.getTracker().trackEventWithDetail("global", string);
        // Only case 0 without a connection and case 4 set showSettings.
        if (showSettings) {
            builder.setNegativeButton(R.string.eos_ms_dialog_settings, new DialogClickListener9(4, builder));
        }
        ErrorDialog errorDialog = httpResponseStatus.getErrorDialog();
        if (errorDialog != null) {
            String message = errorDialog.getMessage();
            if (message != null) {
                // The ErrorDialog message is used as the title, not as the body.
                builder.setTitle(message);
            }
            List<ParcelableLabeledContent> actions = errorDialog.getActions();
            // Picks the slot layout by action count, capped at the last row. Two actions fill
            // neutral (-3) then positive (-1); five actions use {-2, -3, -1}, so only the first
            // three get buttons; zero actions add nothing. slots.length never exceeds
            // actions.size(), so get(index) stays in range.
            Integer[] slots = actionTable[Math.min(actions.size(), actionTable.length - 1)];
            for (int index = 0; index < slots.length; index++) {
                int button = slots[index];
                ParcelableLabeledContent action = actions.get(index);
                // Only an "action" entry whose content identifier is resubmit-registration-mail
                // gets a listener, a ResubmitMailAction registered with the ServiceLocator; every
                // other entry gets a button with a null listener.
                if (Intrinsics.areEqual("action", action.getType())) {
                    resubmitMailAction = null;
                    if ("resubmit-registration-mail".equals((String) action.getContent().get("identifier"))) {
                        resubmitMailAction = new ResubmitMailAction(dialogContext);
                        ServiceLocator.get(dialogContext).register(resubmitMailAction);
                    }
                } else {
                    Intrinsics.areEqual("cancel", action.getType());
                    resubmitMailAction = null;
                }
                // Each label goes to the dialog slot taken from the table row.
                switch (button) {
                    case -3:
                        builder.setNeutralButtonText(action.getLabel(), resubmitMailAction);
                        break;
                    case -2:
                        builder.setNegativeButtonText(action.getLabel(), resubmitMailAction);
                        break;
                    case -1:
                        builder.setPositiveButtonText(action.getLabel(), resubmitMailAction);
                        break;
                }
            }
        }
        return builder;
    }

    public static final EosAlertDialogBuilder createMessageDialog(Context context, CharSequence message) {
        // toString is called on message, so a null message throws before any dialog is built.
        TrackerRegistry.getTracker().trackEventWithDetail("global", message.toString());
        EosAlertDialogBuilder builder = new EosAlertDialogBuilder(context);
        builder.setTitle(R.string.eos_ms_error);
        builder.setMessage(message);
        return builder;
    }

    public static final EosAlertDialogBuilder createThrowableDialog(Context context, Throwable throwable) {
        HttpResponseStatus httpResponseStatus;
        // Every throwable is logged before mapping.
        Logger2.error("CustomErrorDialog", throwable);
        if (!(throwable instanceof TICKeosException)) {
            // Maps exception types to local status codes: connect failures to 2, socket timeouts
            // and SSL errors to 3 (both show the socket-timeout text), invalid signatures to 5,
            // unknown hosts to 0 (which triggers the connectivity check), anything else to -1.
            if (throwable instanceof ConnectException) {
                httpResponseStatus = new HttpResponseStatus(2);
            } else if (throwable instanceof SocketTimeoutException) {
                httpResponseStatus = new HttpResponseStatus(3);
            } else if (throwable instanceof SSLException) {
                httpResponseStatus = new HttpResponseStatus(3);
            } else if (throwable instanceof InvalidSignatureException) {
                httpResponseStatus = new HttpResponseStatus(5);
            } else if (throwable instanceof UnknownHostException) {
                httpResponseStatus = new HttpResponseStatus(0);
            } else {
                httpResponseStatus = new HttpResponseStatus(-1);
            }
            // The throwable is kept on the status alongside the code.
            httpResponseStatus.setException(throwable);
            // When payment is available, a non-null logout error message becomes the server
            // message, shown only if it passes isGraphicText.
            if (XiXoAccessor.INSTANCE.isPaymentAvailable() && XiXoAccessor.getLogoutErrorMessage(context, throwable) != null) {
                httpResponseStatus.setServerMessage(XiXoAccessor.getLogoutErrorMessage(context, throwable));
            }
            return createStatusDialog(context, httpResponseStatus);
        }
        // For the service exception, the status code and server message come from the exception
        // and its response, then the response's actions are laid out with the same slot table as
        // createStatusDialog.
        TICKeosException exception = (TICKeosException) throwable;
        TicketExceptionMessage ticketExceptionMessage = exception.response;
        HttpResponseStatus tickeosStatus = new HttpResponseStatus(exception.statusCode);
        tickeosStatus.setException(throwable);
        tickeosStatus.setServerMessage(ticketExceptionMessage.getMessage());
        EosAlertDialogBuilder builder = createStatusDialog(context, tickeosStatus);
        List<TickeosExceptionAction> actions = ticketExceptionMessage.getActions();
        Integer[] slots = actionTable[Math.min(actions.size(), actionTable.length - 1)];
        for (int index = 0; index < slots.length; index++) {
            int button = slots[index];
            TickeosExceptionAction action = actions.get(index);
            Context dialogContext = builder.getContext();
            ResubmitMailAction resubmitMailAction = null;
            if (Intrinsics.areEqual("action", action.getType())) {
                ExceptionActionContent content = action.getContent();
                // A null content is treated like a missing identifier, so the action gets no
                // listener.
                if ("resubmit-registration-mail".equals(content != null ? content.getIdentifier() : null)) {
                    resubmitMailAction = new ResubmitMailAction(dialogContext);
                    ServiceLocator.get(dialogContext).register(resubmitMailAction);
                }
            } else {
                Intrinsics.areEqual("cancel", action.getType());
            }
            switch (button) {
                case -3:
                    builder.setNeutralButtonText(action.getLabel(), resubmitMailAction);
                    break;
                case -2:
                    builder.setNegativeButtonText(action.getLabel(), resubmitMailAction);
                    break;
                case -1:
                    builder.setPositiveButtonText(action.getLabel(), resubmitMailAction);
                    break;
            }
        }
        return builder;
    }
}
