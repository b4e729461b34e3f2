package de.rendavia.mticket;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.model.manifest.Message;
import app.core.MessageAction;
import app.core.MessageHistory;

import eos.IdResources;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiButton;

import java.util.Date;

/**
 * Class to show the inline message and fullscreen dialog
 */
public class MessagesHandler {
    public static final String TAG = MessagesHandler.class.getSimpleName();
    /**
     * Replaced on every call of createDialogMessage, even when no dialog is shown.
     */
    private AlertDialog.Builder builder;
    /**
     * Once set, it is never cleared here, so this handler shows at most one standard dialog.
     */
    private AlertDialog mDialog;

    private MessagesHandlerInterface listener;
    /**
     * Only the most recent save and update tasks are tracked, so each new one can cancel its
     * predecessor.
     */
    private AsyncTask<?, ?, ?> mMessageHistorySaveDBTask;
    private AsyncTask<?, ?, ?> mMessageHistoryUpdateDBTask;

    /**
     * Helper function to set the listener for the standard dialog message system
     *
     * @param context context used for resources and shared preferences
     * @param message message to handle
     * @param item    action item to modify input message
     * @param dialog  dialog message to get access to
     */
    private void setListener(@NonNull Context context, @NonNull Message message, @NonNull MessageAction item, @NonNull DialogInterface dialog) {
        // Without a listener a dialog button records nothing in the history, not even for
        // "cancel".
        if (listener == null) {
            return;
        }

        // Only the action types listed here react; any other type does nothing on click.
        switch (item.getType()) {
            case "cancel" -> {
                messageCanceled(context, message);
                dialog.dismiss();
            }
            case "web" -> {
                String link = item.getLink();
                // Web and store actions leave the dialog to the listener and record no history.
                listener.notifyMessageOpenWebLinkClicked(link);
            }
            case "store" -> {
                String storeLink = item.getLink();
                listener.notifyMessageOpenStoreLinkClicked(storeLink);
            }
            case "never-show-again" -> {
                messageNeverShowAgain(context, message);
                dialog.dismiss();
            }
        }
    }

    /**
     * Creates the button action items on the standard dialog design. With neutral, positive,
     * negative buttons with there actions.
     *
     * @param context application context
     * @param builder a builder for dialogs like a standard dialog or fullscreen dialog
     * @param item    MessageActionItem with link and type
     * @param message original entity to get access to actual message
     * @param count   indicating which button.
     */
    private void createActionItemStandardDialog(@NonNull Context context, @NonNull AlertDialog.Builder builder, @NonNull MessageAction item,
                                                @NonNull Message message, int count) {
        String name = item.getTitle();

        // Index 0 becomes the positive button, 1 the negative and 2 the neutral button; other
        // indices add nothing.
        if (count == 0) {
            builder.setPositiveButton(name, ((dialogInterface, i) -> setListener(context, message, item, dialogInterface)));
        } else if (count == 1) {
            builder.setNegativeButton(name, ((dialogInterface, i) -> setListener(context, message, item, dialogInterface)));
        }
        if (count == 2) {
            builder.setNeutralButton(name, ((dialogInterface, i) -> setListener(context, message, item, dialogInterface)));
        }
    }

    /**
     * Creates the button action items on the inline or fullscreen message design with button actions.
     *
     * @param context application context
     * @param button  an button which contains an action to open the web or play store link
     * @param item    MessageActionItem with link and type
     * @param message original entity to get access to actual message
     */
    private void createActionItems(@NonNull Context context, @NonNull EosUiButton button, @NonNull MessageAction item, @NonNull Message message) {
        // Without a listener no click handler is attached, so the button does nothing.
        if (listener == null) {
            return;
        }

        switch (item.getType()) {
            case "cancel":
                button.setOnClickListener(v -> {
                    messageCanceled(context, message);
                    // Inline messages report the cancel to the listener only for the types
                    // "inline_dashboard" and "inline_cart".
                    if (message.getType().equals("inline_dashboard") || message.getType().equals("inline_cart")) {
                        listener.notifyMessageInlineDialogCancelClick();
                    }

                    if (message.getType().equals("fullscreen_launch")) {
                        listener.notifyMessageFullscreenDialogCancelClick();
                    }
                });
                break;
            case "web":
                button.setOnClickListener(v -> {
                    String link = item.getLink();
                    listener.notifyMessageOpenWebLinkClicked(link);
                    // On a fullscreen message, opening a link also closes it and counts as a
                    // cancel in the history.
                    if (message.getType().equals("fullscreen_launch")) {
                        listener.notifyMessageFullscreenDialogCancelClick();
                        messageCanceled(context, message);
                    }
                });
                break;
            case "store":
                button.setOnClickListener(v -> {
                    String storeLink = item.getLink();
                    listener.notifyMessageOpenStoreLinkClicked(storeLink);
                    if (message.getType().equals("fullscreen_launch")) {
                        listener.notifyMessageFullscreenDialogCancelClick();
                        messageCanceled(context, message);
                    }
                });
                break;
            case "never-show-again":
                button.setOnClickListener(v -> {
                    // Never-show-again is saved through the save task, while cancel goes through
                    // the update task.
                    messageNeverShowAgain(context, message);
                    if (message.getType().equals("inline_dashboard") || message.getType().equals("inline_cart")) {
                        listener.notifyMessageInlineDialogCancelClick();
                    }
                    if (message.getType().equals("fullscreen_launch")) {
                        listener.notifyMessageFullscreenDialogCancelClick();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * If the message  has a history, its returned, else it creates a new history instance for the
     * input message instance.
     *
     * @param message input message
     * @return history from message or new allocated message
     */
    private MessageHistory getHistory(@NonNull Message message) {
        MessageHistory messageHistory;
        // The message's own history is reused, so fields set by earlier actions stay in place.
        if (message.getHistory() != null) {
            messageHistory = message.getHistory();
        } else {
            messageHistory = new MessageHistory();
        }
        return messageHistory;
    }

    /**
     * Marks the message as cancelled in the current session and updates its history.
     *
     * @param context application context
     * @param message message to mark cancel date and session
     */
    private void messageCanceled(@NonNull Context context, @NonNull Message message) {
        long realTime = ServiceUtils.getRealTime();
        Date cancelDate = new Date(realTime);
        String currentSessionId = MessagesChecker.getInstance().getCurrentSessionId(context);

        MessageHistory messageHistory = getHistory(message);
        // The id is always copied from the message, so a newly created history is tied to it.
        messageHistory.setId(message.getId());
        // filterMessagesByHistory hides any message whose cancel session matches the current
        // session.
        messageHistory.setLastCancelSessionId(currentSessionId);
        messageHistory.setLastCancelDate(cancelDate);

        updateMessageHistoryFromDB(context, messageHistory);
    }

    /**
     * Helper function to store never show again attribute from message
     *
     * @param context application context
     * @param message message object to get access to id
     */
    private void messageNeverShowAgain(@NonNull Context context, @NonNull Message message) {
        MessageHistory messageHistory = getHistory(message);
        messageHistory.setId(message.getId());
        // filterMessagesByHistory drops messages flagged this way in every later session.
        messageHistory.setNeverShowAgain(true);

        saveMessageHistoryFromDB(context, messageHistory);
    }

    /**
     * Marks a message as shown with getting the current system time and persist it into
     * a wrapped message history object.
     */
    private void messageShown(@NonNull Context context, @NonNull Message message) {
        long realTime = ServiceUtils.getRealTime();
        Date shownDate = new Date(realTime);
        String currentSessionId = MessagesChecker.getInstance().getCurrentSessionId(context);
        MessageHistory messageHistory = getHistory(message);
        messageHistory.setId(message.getId());
        // The shown date drives the daily, weekly and monthly interval checks in
        // filterMessagesByHistory.
        messageHistory.setLastShownDate(shownDate);
        messageHistory.setLastShownSessionId(currentSessionId);

        saveMessageHistoryFromDB(context, messageHistory);
    }


    /**
     * Stores the corresponding history information of the message into the database
     *
     * @param context        application context
     * @param messageHistory the message history that should be stored in the database
     */
    private void saveMessageHistoryFromDB(@NonNull Context context, @NonNull MessageHistory messageHistory) {
        // Cancelling the previous task only stops it if its background work has not started yet. A
        // write that is already running is not checked again.
        if (mMessageHistorySaveDBTask != null) {
            mMessageHistorySaveDBTask.cancel(true);
        }

        if (context != null) {
            mMessageHistorySaveDBTask = new MessageHistorySaveDBTask(context.getApplicationContext(), messageHistory).execute();
        }
    }

    /**
     * Setup and modification for button on inline or fullscreen dialog messages.
     *
     * @param context application context
     * @param count   index 0, 1 or 2 of the action button
     * @param button  the generated and styled button based on  {@link EosUiButton} for further modifications.
     * @param message the original message object
     */
    private void showButton(@NonNull Context context, int count, EosUiButton button, @NonNull Message message) {
        // The caller must ensure count is below the size of getActionButtonsWithoutCancel.
        button.setVisibility(View.VISIBLE);
        button.setText(message.getActionButtonsWithoutCancel().get(count).getTitle());
        createActionItems(context, button, message.getActionButtonsWithoutCancel().get(count), message);
    }


    /**
     * Updates the corresponding history information of the message
     *
     * @param context        application context
     * @param messageHistory the message history that should updated in the database
     */
    private void updateMessageHistoryFromDB(@NonNull Context context, @NonNull MessageHistory messageHistory) {
        // Cancelling the previous task only stops it if its background work has not started yet. A
        // write that is already running is not checked again.
        if (mMessageHistoryUpdateDBTask != null) {
            mMessageHistoryUpdateDBTask.cancel(true);
        }

        if (context != null) {
            mMessageHistoryUpdateDBTask = new MessageHistoryUpdateDBTask(context.getApplicationContext(), messageHistory).execute();
        }
    }

    /**
     * Creates and shows a prebuilt standard dialog message based on the original Message object.
     *
     * @param context application context
     * @param message original message object
     */
    @UiThread
    public void createDialogMessage(@NonNull Context context, @NonNull Message message) {
        builder = new AlertDialog.Builder(context);
        // Returns if a dialog was already shown by this handler; nothing is recorded as shown
        // then.
        if (mDialog != null) {
            return;
        }
        // Get the title from the Message object
        String messageText = message.getTitle();
        if (messageText != null) {
            builder.setTitle(messageText);
        }
        // Get the content from the Message object
        String messageContent = message.getContent();

        if (messageContent != null) {
            builder.setMessage(messageContent);
        }
        // At most the first three actions get buttons; any further ones are ignored.
        if (message.getActions() != null) {
            if (message.getActions().size() > 0) {
                createActionItemStandardDialog(context, builder, message.getActions().get(0), message, 0);
            }
            if (message.getActions().size() > 1) {
                createActionItemStandardDialog(context, builder, message.getActions().get(1), message, 1);
            }
            if (message.getActions().size() > 2) {
                createActionItemStandardDialog(context, builder, message.getActions().get(2), message, 2);
            }
        }

        // A message without actions still gets one positive "cancel" button with the localized
        // cancel label.
        if (message.getActions() == null || message.getActions().size() == 0) {
            MessageAction cancelItem = new MessageAction();
            cancelItem.cancel();
            cancelItem.setTitle(context.getResources().getString(StringIds.eos_ms_dialog_cancel));
            createActionItemStandardDialog(context, builder, cancelItem, message, 0);
        }

        builder.setCancelable(true);
        // Dismissing with back or an outside tap is recorded as a cancel, just like the cancel
        // button.
        builder.setOnCancelListener(dialogInterface -> messageCanceled(context, message));
        // The shown date is recorded before the dialog is displayed.
        messageShown(context, message);
        mDialog = builder.show();
    }

    /**
     * Fills a fullscreen dialog layout, inflated from a custom layout, with the message content
     * and its buttons.
     *
     * @param context              application context
     * @param message              original message object
     * @param fullscreenMainLayout the base layout container with all view ids defined in that class
     */
    @UiThread
    public void createFullscreenDialogMessage(@NonNull Context context, @NonNull Message message, RelativeLayout fullscreenMainLayout) {
        WebView messageFullscreenWebview = fullscreenMainLayout.findViewById(IdResources.webview);
        EosUiButton messageFullscreenButton1 = fullscreenMainLayout.findViewById(IdResources.message_fullscreen_button_1);
        EosUiButton messageFullscreenButton2 = fullscreenMainLayout.findViewById(IdResources.message_fullscreen_button_2);
        EosUiButton messageFullscreenButton3 = fullscreenMainLayout.findViewById(IdResources.message_fullscreen_button_3);
        EosUiButton messageFullscreenButtonCancel = fullscreenMainLayout.findViewById(IdResources.message_fullscreen_button_cancel);

        // The content is rendered as HTML with an empty base URL and UTF-8 encoding.
        messageFullscreenWebview.loadDataWithBaseURL("", message.getContent(), "text/html", "UTF-8", "");
        // All buttons start hidden so a reused layout does not keep buttons from an earlier
        // message.
        messageFullscreenButton1.setVisibility(View.GONE);
        messageFullscreenButton2.setVisibility(View.GONE);
        messageFullscreenButton3.setVisibility(View.GONE);
        messageFullscreenButtonCancel.setVisibility(View.GONE);

        // Up to three non-cancel actions fill the three button slots in order.
        if (message.getActionButtonsWithoutCancel() != null) {
            if (message.getActionButtonsWithoutCancel().size() > 0) {
                showButton(context, 0, messageFullscreenButton1, message);
            }

            if (message.getActionButtonsWithoutCancel().size() > 1) {
                showButton(context, 1, messageFullscreenButton2, message);
            }

            if (message.getActionButtonsWithoutCancel().size() > 2) {
                showButton(context, 2, messageFullscreenButton3, message);
            }
        }

        // The cancel button appears only if the message defines a cancel action.
        if (message.getActionCancel() != null) {
            messageFullscreenButtonCancel.setText(message.getActionCancel().getTitle());
            createActionItems(context, messageFullscreenButtonCancel, message.getActionCancel(), message);
            messageFullscreenButtonCancel.setVisibility(View.VISIBLE);
        }

        // Every call records the message as shown.
        messageShown(context, message);
    }

    /**
     * Fills the given inline layout with the message title, content and buttons.
     *
     * @param context     application context
     * @param message     original message object
     * @param inlineLayout  inline layout
     */
    @UiThread
    public void createInlineMessage(@NonNull Context context, @NonNull Message message, ViewGroup inlineLayout) {
        TextView messageInlineHeadline = inlineLayout.findViewById(IdResources.message_inline_headline);
        TextView messageInlineSubTitle = inlineLayout.findViewById(IdResources.message_inline_subtitle);
        EosUiButton messageInlineButton1 = inlineLayout.findViewById(IdResources.message_inline_button_1);
        EosUiButton messageInlineButton2 = inlineLayout.findViewById(IdResources.message_inline_button_2);
        EosUiButton messageInlineButton3 = inlineLayout.findViewById(IdResources.message_inline_button_3);
        EosUiButton messageInlineButtonCancel = inlineLayout.findViewById(IdResources.message_inline_button_cancel);

        // Everything starts hidden so a reused layout shows only what this message defines.
        messageInlineHeadline.setVisibility(View.GONE);
        messageInlineSubTitle.setVisibility(View.GONE);
        messageInlineButton1.setVisibility(View.GONE);
        messageInlineButton2.setVisibility(View.GONE);
        messageInlineButton3.setVisibility(View.GONE);
        messageInlineButtonCancel.setVisibility(View.GONE);
        String messageTitle = message.getTitle();
        if (messageTitle != null) {
            messageInlineHeadline.setText(messageTitle);
            messageInlineHeadline.setVisibility(View.VISIBLE);
        }
        String messageSubTitle = message.getContent();
        if (messageSubTitle != null) {
            messageInlineSubTitle.setText(messageSubTitle);
            messageInlineSubTitle.setVisibility(View.VISIBLE);
        }

        if (message.getActionButtonsWithoutCancel() != null) {
            if (message.getActionButtonsWithoutCancel().size() > 0) {
                showButton(context, 0, messageInlineButton1, message);
            }

            if (message.getActionButtonsWithoutCancel().size() > 1) {
                showButton(context, 1, messageInlineButton2, message);
            }

            if (message.getActionButtonsWithoutCancel().size() > 2) {
                showButton(context, 2, messageInlineButton3, message);
            }
        }

        // Unlike the fullscreen variant, the cancel button's label is left as it is in the layout.
        if (message.getActionCancel() != null) {
            createActionItems(context, messageInlineButtonCancel, message.getActionCancel(), message);
            messageInlineButtonCancel.setVisibility(View.VISIBLE);
        }


        // Every call records the message as shown, which the interval filters use.
        messageShown(context, message);
    }

    /**
     * A null listener disables all button actions added after this call.
     */
    public void setListener(MessagesHandlerInterface listener) {
        this.listener = listener;
    }
}
