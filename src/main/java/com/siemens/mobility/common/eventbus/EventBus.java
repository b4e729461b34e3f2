package com.siemens.mobility.common.eventbus;

import io.reactivex.Observable;

/**
 * Carries events of one type from the sensor services to the managers that subscribe to them.
 */
public interface EventBus<T> {
    void addEvent(T event);

    Observable<T> getEvents();
}
