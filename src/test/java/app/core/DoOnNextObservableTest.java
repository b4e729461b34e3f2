/*
 * Feeds 1, 2 and 3 through a PublishSubject into DoOnNextObservable with a consumer that throws on
 * 2. It then checks that 2 still reaches the observer, the error ends the stream, 3 never arrives
 * and the upstream subscription is gone.
 */
package app.core;

import static org.junit.Assert.assertFalse;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;
import org.junit.Test;

/** The value consumer of DoOnNextObservable: a consumer that fails ends the stream with its error. */
public class DoOnNextObservableTest {

    @Test
    public void aFailingConsumerEndsTheStreamAndNoLaterValueGetsThrough() {
        PublishSubject<Integer> upstream = PublishSubject.create();
        TestObserver<Integer> downstream = new TestObserver<>();
        new DoOnNextObservable<Integer>(upstream, value -> {
            if (value == 2) {
                throw new IllegalStateException("consumer failed");
            }
        }).subscribe(downstream);

        upstream.onNext(1);
        upstream.onNext(2);
        upstream.onNext(3);

        // Value 2 is present, so it reached the observer even though its consumer threw; 3 is
        // absent.
        downstream.assertValues(1, 2);
        downstream.assertError(IllegalStateException.class);
        // With no observers left, the operator has dropped its upstream subscription once the
        // consumer failed.
        assertFalse("upstream still subscribed", upstream.hasObservers());
    }
}
