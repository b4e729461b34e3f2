/*
 * Click listener that, when a message view is tapped, sends a MessageAction built from the
 * message's type and Side.LEFT to the holder's onItemAction callback.
 */
package app.core;

import android.view.View;

public final class ClickHandler4 implements View.OnClickListener {
    public final int classId;
    public final MessageBox item;
    public final MessageViewHolder holder;

    public ClickHandler4(MessageViewHolder messageViewHolder, MessageBox messageBox, int i) {
        this.classId = i;
        this.holder = messageViewHolder;
        this.item = messageBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // classId picks the branch: 0 takes the first case, every other value falls through to
        // default, and both branches send the same action.
        switch (this.classId) {
            case 0:
                MessageViewHolder messageViewHolder = this.holder;
                MessageBox messageBox = this.item;
                int i = MessageViewHolder.Constants.DEFAULT_CODE;
                // Fails fast with a null-check error when the holder or the message is missing.
                RuntimeChecks.checkNotNullParameter(messageViewHolder, "");
                RuntimeChecks.checkNotNullParameter(messageBox, "");
                MessageAction action = new MessageAction(messageBox.type, Side.LEFT);
                messageViewHolder.onItemAction.invoke(action);
                return;
            default:
                MessageViewHolder messageViewHolder2 = this.holder;
                MessageBox messageBox2 = this.item;
                int i2 = MessageViewHolder.Constants.DEFAULT_CODE;
                RuntimeChecks.checkNotNullParameter(messageViewHolder2, "");
                RuntimeChecks.checkNotNullParameter(messageBox2, "");
                MessageAction action2 = new MessageAction(messageBox2.type, Side.LEFT);
                messageViewHolder2.onItemAction.invoke(action2);
                return;
        }
    }
}
