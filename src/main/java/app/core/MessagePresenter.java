/*
 * Wires message actions either to inline EosUiButtons or to up to three AlertDialog buttons. It
 * records what the user did in the message's MessageHistory and hands that history to the owner
 * fragment, cast to Listener. The action type string chooses the behaviour (cancel, web, store,
 * never-show-again); any other type gets no handler. Both binding paths do nothing while listener
 * is null. An owner that is not a Listener makes each report fail with a ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import de.rendavia.mticket.model.manifest.Message;

import eos.uptrade.ui_components.EosUiButton;

import java.util.Date;
import java.util.List;

/**
 * Shows the in-app messages of a screen and passes the use of their buttons to the screen.
 */
public final class MessagePresenter {
    public Fragment owner;
    public InfoDialogView listener;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;

    /**
     * Makes the button visible and titles it from buttons at index; index must be inside the list.
     */
    public final void bindActionButton(Context context, String sessionId, int index, EosUiButton button, Message message, List<MessageAction> buttons) {
        MessageAction action = buttons.get(index);
        button.setVisibility(View.VISIBLE);
        button.setText(action.getTitle());
        bindAction(context, sessionId, button, action, message);
    }

    public final void bindCancelButton(Context context, String sessionId, EosUiButton button, MessageAction action, Message message) {
        bindAction(context, sessionId, button, action, message);
    }

    public final void addDialogButton(final Context context, final String sessionId, AlertDialog.Builder builder, final MessageAction action, final Message message, int index) {
        DialogInterface.OnClickListener onClick = (dialogInterface, which) -> onDialogAction(context, sessionId, action, message, dialogInterface);
        String name = action.getTitle();
        // The index picks the dialog slot: 0 is positive, 1 negative and 2 neutral. Any other
        // index adds no button.
        if (index == 0) {
            builder.setPositiveButton(name, onClick);
        } else if (index == 1) {
            builder.setNegativeButton(name, onClick);
        } else if (index == 2) {
            builder.setNeutralButton(name, onClick);
        }
    }

    public final void reportShown(Context context, Message message, String sessionId) {
        MessageHistory history = historyOf(message);
        history.setLastShownDate(now(context));
        history.setLastShownSessionId(sessionId);
        ((Listener) this.owner).onUpdate(history);
    }

    public final void reportClosed(Context context, Message message, String sessionId) {
        // The id goes into the session-wide closed set as well as into the history handed to the
        // owner.
        MessageSession.closedIds.add(message.getId());
        MessageHistory history = historyOf(message);
        history.setLastCancelSessionId(sessionId);
        history.setLastCancelDate(now(context));
        ((Listener) this.owner).onUpdate(history);
    }

    /**
     * Unlike reportClosed, this stores no date or session, only the never-show-again flag.
     */
    private void reportNeverShowAgain(Message message) {
        MessageSession.closedIds.add(message.getId());
        MessageHistory history = historyOf(message);
        history.setNeverShowAgain(true);
        ((Listener) this.owner).onUpdate(history);
    }

    private void bindAction(final Context context, final String sessionId, EosUiButton button, final MessageAction action, final Message message) {
        if (this.listener == null) {
            return;
        }
        // Inline types hide the message on the screen, and fullscreen_launch dismisses its dialog.
        // Any other message type only records the action.
        final boolean inline = "inline_dashboard".equals(message.getType()) || "inline_cart".equals(message.getType());
        final boolean fullscreen = "fullscreen_launch".equals(message.getType());
        switch (action.getType()) {
            case "cancel":
                button.setOnClickListener(v -> {
                    reportClosed(context, message, sessionId);
                    if (inline) {
                        this.listener.hideMessage();
                    }
                    if (fullscreen) {
                        this.listener.dismissDialog();
                    }
                });
                break;
            case "web":
            case "store":
                // Only fullscreen messages are recorded as closed after the link opens; inline
                // ones stay visible and unrecorded.
                button.setOnClickListener(v -> {
                    openAction(action);
                    if (fullscreen) {
                        this.listener.dismissDialog();
                        reportClosed(context, message, sessionId);
                    }
                });
                break;
            case "never-show-again":
                button.setOnClickListener(v -> {
                    reportNeverShowAgain(message);
                    if (inline) {
                        this.listener.hideMessage();
                    }
                    if (fullscreen) {
                        this.listener.dismissDialog();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void onDialogAction(Context context, String sessionId, MessageAction action, Message message, DialogInterface dialogInterface) {
        if (this.listener == null) {
            return;
        }
        switch (action.getType()) {
            case "cancel":
                reportClosed(context, message, sessionId);
                dialogInterface.dismiss();
                break;
            // Unlike cancel and never-show-again, this path calls no explicit dismiss on
            // dialogInterface.
            case "web":
            case "store":
                openAction(action);
                reportClosed(context, message, sessionId);
                break;
            case "never-show-again":
                reportNeverShowAgain(message);
                dialogInterface.dismiss();
                break;
            default:
                break;
        }
    }

    private void openAction(MessageAction action) {
        // web opens the link in the information view; store goes to openLink.
        if ("web".equals(action.getType())) {
            this.listener.showInformation(action.getLink());
        } else {
            this.listener.openLink(action.getLink());
        }
    }

    private static MessageHistory historyOf(Message message) {
        // kept on the message, so that a later action (closed after shown) keeps what an earlier one stored
        if (message.getHistory() == null) {
            message.setHistory(new MessageHistory());
        }
        MessageHistory history = message.getHistory();
        // The id is set on every call, so even a history created elsewhere carries this message's
        // id.
        history.setId(message.getId());
        return history;
    }

    private static Date now(Context context) {
        // Dates come from the network time service rather than from the device clock.
        return new Date(ServiceLocator.get(context).getNetworkTimeUtils().currentTime());
    }
}
