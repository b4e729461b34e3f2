/*
 * Keeps one notification, under a fixed id, in step with the state stream of a lazily built
 * service. onApplicationCreate registers this object as the service's listener, then collects
 * observeUpdates in the held scope and runs StateObserver for each value: Notifying and
 * NotifyingIndefinitely post a notification, while Inactive and RunningSilently cancel it.
 * onChanged also cancels it when a change ends in STOPPED. The observer uses showNotification and
 * createActionPendingIntent as helpers, and all of them share context and notifManager.
 */
package app.core;

import dagger.Lazy;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.receiver.CancelActionReceiver;
import de.rendavia.cibo.receiver.ContinueJourneyActionReceiver;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

@ClassRetained2
public final class AssistedXOutNotifier implements ChangeListener3, ApplicationCreateListener {
    /**
     * Coroutine scope that owns the state collection started in onApplicationCreate; that
     * collection runs until this scope is cancelled.
     */
    public final CoroutineScopeHolder scope;
    public final Context context;
    /**
     * Built in the constructor, but its loader runs only on the first getValue, which happens when
     * a Notifying state arrives.
     */
    public final kotlin.Lazy notificationDelayConfig;
    public final NotificationManagerCompat notifManager;
    /**
     * A dagger Lazy, so the service is created on the first get() in onApplicationCreate and later
     * calls return the same instance.
     */
    public final Lazy<ServiceFacade> xiXoService;

    public AssistedXOutNotifier(@ClassRetainedMarker Context context, NotificationManagerCompat notifMgr, Lazy xiXoService, CoroutineScopeHolder scope) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(xiXoService, "xiXoService");
        Intrinsics.checkNotNullParameter(notifMgr, "notifMgr");
        Intrinsics.checkNotNullParameter(scope, "scope");

        this.context = context;
        this.xiXoService = xiXoService;
        this.notifManager = notifMgr;
        this.scope = scope;

        notificationDelayConfig = LazyKt.lazy(new AssistedXOutConfigLoader(this));
    }

    /**
     * Builds an explicit broadcast to receiverClass using the application context. Every action
     * uses the same request code, so the two receivers stay distinct only because their component
     * classes differ. FLAG_CANCEL_CURRENT drops any matching earlier intent, so new extras always
     * replace old ones, and FLAG_IMMUTABLE stops senders from filling in more intent data. A null
     * extra adds no extras.
     */
    public final PendingIntent createActionPendingIntent(Class<?> receiverClass, Bundle extra) {
        Context context = this.context;
        Intent intent = new Intent(context.getApplicationContext(), receiverClass);
        if (extra != null) {
            intent.putExtras(extra);
        }
        PendingIntent broadcast = PendingIntent.getBroadcast(context.getApplicationContext(), R.id.eos_cibo__pintent_assisted_checkout, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }

    /**
     * Posts or replaces the notification. isOngoing only decides whether the expanded BigTextStyle
     * is set; no ongoing flag is added here. Non-null actions are added first and then second, so
     * the button order follows the arguments. Permission checks are suppressed because the
     * observer checks areNotificationsEnabled before calling.
     */
    @SuppressLint("MissingPermission")
    public final void showNotification(String title, String message, boolean isOngoing, NotificationAction firstAction, NotificationAction secondAction) {
        NotificationBuilder builder = NotificationFactory.createBuilder(this.context, R.id.eos_cibo__notif_assisted_xout);
        builder.contentTitle = NotificationBuilder.truncateText(title);
        builder.contentText = NotificationBuilder.truncateText(message);
        // The observer re-posts on every state value, and this flag stops each update from
        // sounding or vibrating again.
        builder.addFlags(Notification.FLAG_ONLY_ALERT_ONCE);
        if (isOngoing) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(NotificationBuilder.truncateText(message));
            builder.setStyle(bigTextStyle);
        }
        if (firstAction != null) {
            builder.actions.add(firstAction);
        }
        if (secondAction != null) {
            builder.actions.add(secondAction);
        }
        // Posting under the fixed id replaces any earlier notification from this class, so at most
        // one is shown.
        this.notifManager.notify(R.id.eos_cibo__notif_assisted_xout, builder.build());
    }

    /**
     * Only the target state matters: STOPPED removes the notification, and every other value
     * leaves it untouched.
     */
    @Override
    public final void onChanged(StateType from, StateType to) {
        switch (to) {
            case STOPPED:
                this.notifManager.cancel(R.id.eos_cibo__notif_assisted_xout);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onApplicationCreate() {
        Lazy<ServiceFacade> service = this.xiXoService;
        service.get().setListener(this);
        StateFlow<ReportState> flow = service.get().observeUpdates();
        // Created with a null continuation to serve as a template; for each value, onEach calls
        // invoke, which makes a fresh copy holding that value.
        StateObserver observeFlow = new StateObserver(null);
        // launchIn returns a Job that is not kept, so collection ends only when scope is
        // cancelled. A StateFlow hands its current value to a new collector, so the present state
        // is handled straight away.
        FlowKt.launchIn(FlowKt.onEach(flow, observeFlow), scope);
    }

    @DebugMetadata(c = "de.rendavia.cibo.app.notification.AssistedXOutNotifier$onApplicationCreate$1", f = "AssistedXOutNotifier.kt", l = {}, m = "invokeSuspend")
    final class StateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
        // Set only on the copies made by create; the template built in onApplicationCreate keeps
        // null.
        public Object state;

        public StateObserver(Continuation<? super StateObserver> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object state, Continuation<?> continuation) {
            StateObserver observeFlow = new StateObserver((Continuation) continuation);
            observeFlow.state = state;
            return (Continuation<Unit>) (Continuation) observeFlow;
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            return ((StateObserver) (Object) this.create((ReportState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows when the coroutine is resumed with a failure, before the state is read.
            ResultKt.throwOnFailure(result);
            ReportState reportState = (ReportState) this.state;
            boolean notifying = reportState instanceof ReportState.Notifying;
            AssistedXOutNotifier notifier = AssistedXOutNotifier.this;
            if (notifying || Intrinsics.areEqual(reportState, ReportState.NotifyingIndefinitely.INSTANCE)) {
                // With notifications disabled nothing is posted, and a notification already shown
                // is not cancelled either.
                if (notifier.notifManager.areNotificationsEnabled()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("notification_id", R.id.eos_cibo__notif_assisted_xout);
                    Context context = notifier.context;
                    // Opens the dashboard activity stack with the assisted checkout action; as an
                    // activity intent it does not collide with the broadcast intents that share
                    // this request code.
                    PendingIntent keepCheckedIn = PendingIntent.getActivities(context, R.id.eos_cibo__pintent_assisted_checkout, DashboardIntents.buildDashboardIntents(context, "ACTION_ASSISTED_CHECKOUT"), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    if (notifying) {
                        PendingIntent delay = notifier.createActionPendingIntent(ContinueJourneyActionReceiver.class, null);
                        // Whole minutes left until the target elapsedRealtime, rounded up: 150,000
                        // ms ahead gives 2.5 and then 3, and a target 30,000 ms in the past gives
                        // -0.5, which ceil turns into 0.
                        int minutes = (int) Math.ceil((((ReportState.Notifying) reportState).elapsedRealtime - SystemClock.elapsedRealtime()) / 1000.0 / 60.0);
                        // A positive configured delay gives the expanded notification with delay
                        // and checkout buttons; zero or less gives plain text with no buttons.
                        if (((Number) ((SyncController) notifier.notificationDelayConfig.getValue()).get(BeOutConfig2.xOutTimerDelay)).intValue() > 0) {
                            String title = context.getString(R.string.eos_cibo__assisted_be_out_notif_title);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            // minutes is both the plural quantity and the format argument, so the
                            // wording can differ between, for example, 1 and 3 minutes.
                            String text = context.getResources().getQuantityString(R.plurals.eos_cibo__assisted_be_out_notif_text, minutes, Integer.valueOf(minutes));
                            Intrinsics.checkNotNullExpressionValue(text, "getQuantityString(...)");
                            notifier.showNotification(title, text, true, new NotificationAction(R.drawable.xixo_sdk__ic_cibo_notification_error, context.getString(R.string.eos_cibo__assisted_be_out_notif_action_delay), delay), new NotificationAction(R.drawable.xixo_sdk__ic_cibo_notification_error, context.getString(R.string.eos_cibo__assisted_be_out_notif_action_checkout), keepCheckedIn));
                        } else {
                            String title = context.getString(R.string.eos_cibo__assisted_be_out_notif_title);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            String text = context.getResources().getQuantityString(R.plurals.eos_cibo__assisted_be_out_notif_text, minutes, Integer.valueOf(minutes));
                            Intrinsics.checkNotNullExpressionValue(text, "getQuantityString(...)");
                            notifier.showNotification(title, text, false, null, null);
                        }
                    } else {
                        PendingIntent cancel = notifier.createActionPendingIntent(CancelActionReceiver.class, bundle);
                        String title = context.getString(R.string.eos_cibo__assisted_check_out_notif_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String text = context.getString(R.string.eos_cibo__assisted_check_out_notif_text);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                        notifier.showNotification(title, text, true, new NotificationAction(R.drawable.xixo_sdk__ic_cibo_notification_error, context.getString(R.string.eos_cibo__assisted_check_out_notif_action_continue), cancel), new NotificationAction(R.drawable.xixo_sdk__ic_cibo_notification_error, context.getString(R.string.eos_cibo__assisted_check_out_notif_action_checkout), keepCheckedIn));
                    }
                }
            } else if (Intrinsics.areEqual(reportState, ReportState.Inactive.INSTANCE) || Intrinsics.areEqual(reportState, ReportState.RunningSilently.INSTANCE)) {
                // These two states remove the notification whether or not notifications are
                // enabled.
                notifier.notifManager.cancel(R.id.eos_cibo__notif_assisted_xout);
            }

            return Unit.INSTANCE;
        }
    }
}
