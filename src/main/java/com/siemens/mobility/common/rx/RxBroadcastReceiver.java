/*
 * Turns Android broadcasts that match an IntentFilter into an RxJava Observable of Intents. create
 * defers construction, so each subscription gets its own RxBroadcastReceiver. That instance's
 * subscribe registers a receiver with the application context and passes every received Intent to
 * the emitter. Disposing the subscription unregisters the receiver. Context and logger are held
 * only weakly, so if either has been collected, registration, unregistration or logging is
 * skipped.
 */
package com.siemens.mobility.common.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.siemens.mobility.common.logging.Logger;

import io.reactivex.disposables.Disposables;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class RxBroadcastReceiver implements ObservableOnSubscribe<Intent> {
    private static final String TAG = RxBroadcastReceiver.class.getSimpleName();
    private final WeakReference<Logger> loggerWeakReference;
    protected final WeakReference<Context> contextWeakReference;
    private IntentFilter intentFilter;

    private RxBroadcastReceiver(
            @NonNull Context context,
            @NonNull Logger logger,
            @NonNull IntentFilter intentFilter
    ) {
        // The application context is kept rather than the caller's context, so the registration is
        // not bound to a short-lived component such as an Activity.
        this.contextWeakReference = new WeakReference<>(context.getApplicationContext());
        this.loggerWeakReference = new WeakReference<>(logger);
        this.intentFilter = intentFilter;
    }

    @NonNull
    public static Observable<Intent> create(
            @NonNull Context context,
            @NonNull Logger logger,
            @NonNull IntentFilter intentFilter
    ) {
        return Observable.defer(new Callable<ObservableSource<? extends Intent>>() {
            @Override
            public ObservableSource<? extends Intent> call() {
                // Registration happens on an io thread because of subscribeOn; the Intents
                // themselves arrive on whatever thread Android uses for onReceive.
                return Observable.create(new RxBroadcastReceiver(context, logger, intentFilter)).subscribeOn(Schedulers.io());
            }
        });
    }

    @Override
    public void subscribe(ObservableEmitter<Intent> emitter) {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                emitter.onNext(intent);
            }
        };
        // The unregister action is attached before registering. An IllegalArgumentException, which
        // Android throws for a receiver that is not registered, is caught and logged as a warning
        // instead of failing the dispose.
        emitter.setDisposable(Disposables.fromRunnable(new Runnable() {
            @Override
            public void run() {
                if (contextWeakReference != null
                        && contextWeakReference.get() != null) {
                    try {
                        contextWeakReference.get().unregisterReceiver(broadcastReceiver);
                    } catch (IllegalArgumentException illegalArgumentException) {
                        if (RxBroadcastReceiver.this.loggerWeakReference != null
                                && RxBroadcastReceiver.this.loggerWeakReference.get() != null
                        ) {
                            RxBroadcastReceiver.this.loggerWeakReference.get().warn(TAG, illegalArgumentException.getMessage());
                        }
                    }
                }
            }
        }));
        // If the context is already gone, nothing is registered, and the Observable then never
        // emits and never completes.
        if (contextWeakReference != null
                && contextWeakReference.get() != null
        ) {
            contextWeakReference.get().registerReceiver(broadcastReceiver, intentFilter);
        }
    }
}
