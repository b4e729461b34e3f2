/*
 * One click listener class that dispatches on which, with target and argument cast to the types
 * that branch expects. Case 0 passes a menu item to a CartMenuProvider. Any other value reports an
 * in-app message click to the handler's listener and then dismisses the message according to its
 * placement.
 */
package app.core;

import android.view.MenuItem;
import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {
    // Selects which of the click actions below this listener performs
    public final int which;
    public final Object target;
    public final Object argument;

    public ViewClickDispatcher(int which, Object target, Object argument) {
        this.which = which;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        switch (i) {
            case 0:
                ((CartMenuProvider) this.target).onMenuItemSelected((MenuItem) this.argument);
                return;
            default:
                // The casts throw ClassCastException if the listener was built with objects of
                // other types.
                ProfileDialogHandler handler = (ProfileDialogHandler) this.target;
                InAppMessage message = (InAppMessage) this.argument;
                MessageAction action;
                // When the message has its own action, that object itself is stamped with the id
                // and clicked flag, so the message sees these changes too.
                if (message.getAction() != null) {
                    action = message.getAction();
                } else {
                    action = new MessageAction();
                }
                action.setMessageId(message.getId());
                action.setClicked(true);
                handler.listener.onAction(action);
                // Inline placements are hidden and the fullscreen launch placement is closed; any
                // other placement is only reported.
                if (message.getPlacement().equals("inline_dashboard") || message.getPlacement().equals("inline_cart")) {
                    handler.host.hideInlineMessage();
                }
                if (message.getPlacement().equals("fullscreen_launch")) {
                    handler.host.closeFullscreenMessage();
                }
                return;
        }
    }
}
