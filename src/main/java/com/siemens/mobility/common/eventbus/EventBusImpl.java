package com.siemens.mobility.common.eventbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Hands each added event to the subscribers present at that moment; nothing is replayed.
 */
public class EventBusImpl<T> implements EventBus<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    @Override
    public void addEvent(T event) {
        subject.onNext(event);
    }

    @Override
    public Observable<T> getEvents() {
        return subject;
    }
}
