/*
 * Dispatches the check-in timeout notification actions, read from the "EXTRA_ACTION_TYPE" extra,
 * to an injected PaymentActionListener. Each broadcast first injects both fields and then branches
 * on the action. The show action calls onDismiss only while the injected ServiceFacade reports a
 * running status. The ignore action calls onConfirm and then onCancel, and the delete action calls
 * only onCancel. Any other action, or a missing one, does nothing.
 */
package de.rendavia.cibo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.AndroidInjectorHelper;
import kotlin.jvm.internal.Intrinsics;
import app.core.PaymentActionListener;
import app.core.ServiceFacade;

import javax.inject.Provider;

/**
 * Handles the actions of the check-in timeout notification.
 */
public final class CheckinTimeoutReceiver extends BroadcastReceiver {
    public PaymentActionListener checkinTimeoutNotifier;

    /**
     * Resolved through get() only when the show action needs the current status.
     */
    public Provider<ServiceFacade> xiXoService;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Injection must come before any field read; a field left unset throws
        // UninitializedPropertyAccessException rather than a NullPointerException.
        AndroidInjectorHelper.inject(context, this);
        String action = intent.getStringExtra("EXTRA_ACTION_TYPE");
        if (Intrinsics.areEqual(action, "EXTRA_ACTION_SHOW_NOTIFICATION")) {
            Provider<ServiceFacade> service = this.xiXoService;
            if (service == null) {
                Intrinsics.throwUninitializedPropertyAccessException("xiXoService");
                throw null;
            } else if (service.get().getStatus().isRunning()) {
                // Only notify while the check-in is still active.
                PaymentActionListener notifier = this.checkinTimeoutNotifier;
                if (notifier != null) {
                    notifier.onDismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("checkinTimeoutNotifier");
                    throw null;
                }
            }
        } else if (Intrinsics.areEqual(action, "EXTRA_ACTION_IGNORE")) {
            PaymentActionListener notifier = this.checkinTimeoutNotifier;
            if (notifier != null) {
                notifier.onConfirm();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("checkinTimeoutNotifier");
                throw null;
            }
        }
        // Runs after the first branch, so the ignore action gets onCancel after onConfirm, while
        // the delete action reaches only this call.
        if (Intrinsics.areEqual(action, "EXTRA_ACTION_IGNORE") || Intrinsics.areEqual(action, "EXTRA_ACTION_DELETE")) {
            PaymentActionListener notifier = this.checkinTimeoutNotifier;
            if (notifier != null) {
                notifier.onCancel();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("checkinTimeoutNotifier");
                throw null;
            }
        }
    }

    static {
        new InitHelper();
    }

    public static final class InitHelper {}
}
