/*
 * Bundles three schedulers passed in by the caller, so code picks io, computation or main threads
 * through one object and a different set can be supplied at construction.
 */
package com.siemens.mobility.common.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.Completable;
import io.reactivex.Scheduler;

public class RxSchedulers {
    private final Scheduler ioScheduler;
    private final Scheduler computationScheduler;
    private final Scheduler mainScheduler;

    public RxSchedulers(Scheduler ioScheduler,
                        Scheduler computationScheduler,
                        Scheduler mainScheduler) {
        this.ioScheduler = ioScheduler;
        this.computationScheduler = computationScheduler;
        this.mainScheduler = mainScheduler;
    }


    public Scheduler getComputationScheduler() {
        return computationScheduler;
    }

    public Scheduler getIoScheduler() {
        return ioScheduler;
    }

    public Scheduler getMainScheduler() {
        return mainScheduler;
    }

    /**
     * Runs the action once on the main scheduler. The returned Disposable cancels it if it has not
     * run yet. Because subscribe gets no error consumer, an exception from the action goes to
     * RxJava's global error handler.
     */
    public Disposable runOnMainThread(Action action) {
        return Completable
                .fromAction(action)
                .subscribeOn(mainScheduler)
                .subscribe();
    }
}
