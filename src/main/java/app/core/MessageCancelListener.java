/*
 * Dialog cancel hook that records the message as closed through the presenter, using the context
 * and session captured at construction.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

import de.rendavia.mticket.model.manifest.Message;

public final class MessageCancelListener implements DialogInterface.OnCancelListener {
    public final MessagePresenter presenter;
    public final Context context;
    public final String sessionId;
    public final Message message;

    public MessageCancelListener(MessagePresenter presenter, Context context, String sessionId, Message message) {
        this.presenter = presenter;
        this.context = context;
        this.sessionId = sessionId;
        this.message = message;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A cancelled dialog stores the same close data as the cancel action: the id goes into the
        // closed set, and the session and date go into the history.
        this.presenter.reportClosed(this.context, this.message, this.sessionId);
    }
}
