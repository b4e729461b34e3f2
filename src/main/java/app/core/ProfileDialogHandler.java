/*
 * Wires the actions of an in-app message to dialog buttons and UI buttons, and records user
 * responses as MessageHistory updates sent to messageStore. Action types web and store open links
 * through the router, never-show-again flags the message, and cancel records the dismissal with
 * the network time and session id. Both bindButtonAction and handleDialogClick do nothing unless a
 * router is set and the action has a type.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.model.manifest.Message;

import eos.uptrade.ui_components.EosUiButton;

import java.util.Date;
import java.util.List;

public class ProfileDialogHandler {

    /**
     * When null, no button or dialog click handling is wired at all.
     */
    public Router router;
    public EosAlertDialogBuilder dialogBuilder;
    public AlertDialog alertDialog;
    /**
     * Receives every history update; must be set before any action that writes history runs.
     */
    public Listener messageStore;

    /**
     * Index 0 maps to the positive button, 1 to negative, 2 to neutral; any other index adds no
     * button.
     */
    public final void setupDialogButton(final Context context, final String sessionId, final AlertDialog.Builder dialogBuilder, final MessageAction action, Message message, int index) {
        String title = action.getTitle();
        if (index == 0) {
            dialogBuilder.setPositiveButton(title, new DialogActionListener(this, context, sessionId, message, action, 0));
        } else if (index == 1) {
            dialogBuilder.setNegativeButton(title, new DialogActionListener(this, context, sessionId, message, action, 0));
        }
        if (index == 2) {
            dialogBuilder.setNeutralButton(title, new DialogActionListener(this, context, sessionId, message, action, 0));
        }
    }

    public final void bindButtonAction(final Context context, final String sessionId, EosUiButton button, final MessageAction action, final Message message) {
        // The type null check also keeps the string switch from throwing on null.
        if (router != null && action.getType() != null) {
            // Unrecognized types leave the button without a click listener.
            switch (action.getType()) {
                case "web":
                    button.setOnClickListener(v -> {
                        router.openUrl(action.getLink());
                        // For fullscreen_launch messages, following a link also counts as a cancel
                        // for that session.
                        if ("fullscreen_launch".equals(message.getType())) {
                            saveCancelRecord(context, message, sessionId);
                        }
                    });
                    break;
                case "store":
                    button.setOnClickListener(v -> {
                        router.openStore(action.getLink());
                        if ("fullscreen_launch".equals(message.getType())) {
                            saveCancelRecord(context, message, sessionId);
                        }
                    });
                    break;
                case "never-show-again":
                    button.setOnClickListener(v -> {
                        // Reuses the message's history when present so earlier fields are kept;
                        // nothing is dismissed here, unlike in handleDialogClick.
                        MessageHistory messageHistory = message.getHistory() != null ? message.getHistory() : new MessageHistory();
                        messageHistory.setId(message.getId());
                        messageHistory.setNeverShowAgain(true);
                        messageStore.onUpdate(messageHistory);
                    });
                    break;
                case "cancel":
                    button.setOnClickListener(v -> saveCancelRecord(context, message, sessionId));
                    break;
            }
        }
    }

    public final void saveCancelRecord(Context context, Message message, String sessionId) {
        // Time comes from the network time utility, not the device clock.
        final long currentTimeMillis = ServiceLocator.get(context).getNetworkTimeUtils().currentTime();
        final Date date = new Date(currentTimeMillis);
        // Only the id and cancel fields are written, and the history object is not attached to the
        // message here.
        MessageHistory messageHistory = message.getHistory() != null ? message.getHistory() : new MessageHistory();
        messageHistory.setId(message.getId());
        messageHistory.setLastCancelSessionId(sessionId);
        messageHistory.setLastCancelDate(date);
        messageStore.onUpdate(messageHistory);
    }

    public final void saveActionRecord(Context context, Message message, String sessionId) {
        final long currentTimeMillis = ServiceLocator.get(context).getNetworkTimeUtils().currentTime();
        final Date date = new Date(currentTimeMillis);
        MessageHistory messageHistory = message.getHistory() != null ? message.getHistory() : new MessageHistory();
        messageHistory.setId(message.getId());
        messageHistory.setLastShownDate(date);
        messageHistory.setLastShownSessionId(sessionId);
        // Unlike saveCancelRecord, this also stores the history on the message via setHistory.
        message.setHistory(messageHistory);
        messageStore.onUpdate(messageHistory);
    }

    public final void handleDialogClick(final Context context, final String sessionId, final Message message, final MessageAction action, DialogInterface dialog) {
        if (router != null && action.getType() != null) {
            switch (action.getType()) {
                case "web":
                    // Link actions leave the dialog open; only never-show-again and cancel dismiss
                    // it.
                    router.openUrl(action.getLink());
                    break;
                case "store":
                    router.openStore(action.getLink());
                    break;
                case "never-show-again":
                    MessageHistory messageHistory = message.getHistory() != null ? message.getHistory() : new MessageHistory();
                    messageHistory.setId(message.getId());
                    messageHistory.setNeverShowAgain(true);
                    messageStore.onUpdate(messageHistory);
                    dialog.dismiss();
                    break;
                case "cancel":
                    saveCancelRecord(context, message, sessionId);
                    dialog.dismiss();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * index must be valid for actions; the button is made visible before its title and listener
     * are set.
     */
    public final void showButton(Context context, String sessionId, int index, EosUiButton button, Message message, List<MessageAction> actions) {
        button.setVisibility(View.VISIBLE);
        button.setText(actions.get(index).getTitle());
        bindButtonAction(context, sessionId, button, actions.get(index), message);
    }

    public interface Router {
        void openUrl(String url);

        void openStore(String url);
    }
}
