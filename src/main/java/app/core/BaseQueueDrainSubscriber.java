/*
 * Delivers values from an upstream source to a downstream Observer3, keeping at most one pending
 * value in an AtomicReference and emitting it only while downstream demand remains. The inherited
 * AtomicInteger is a work-in-progress counter: drain() runs its loop on one thread at a time, and
 * calls that arrive meanwhile only bump the counter so the loop repeats. Terminal signals set done
 * and error, then drain.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseQueueDrainSubscriber<T, R>
		extends AtomicInteger
		implements FlowSubscriber<T>, StreamSubscription {
	public final Observer3<? super R> downstream;
	public final AtomicReference<R> pending;
	public final AtomicLong requested;
	public volatile boolean cancelled;
	public volatile boolean done;
	public Throwable error;
	public StreamSubscription upstream;

	public BaseQueueDrainSubscriber(Observer3<? super R> downstream) {
		this.downstream = downstream;
		this.requested = new AtomicLong();
		this.pending = new AtomicReference<>();
	}

	@Override
	public final void onError(Throwable t) {
		error = t;
		done = true;
		drain();
	}

	@Override
	public final void onComplete() {
		done = true;
		drain();
	}

	/**
	 * Returns true when emission must stop: on cancel it clears the slot without signalling; once
	 * done, an error is sent even with a value pending, while completion waits until the slot is
	 * empty.
	 */
	public final boolean checkTerminated(boolean d, boolean empty, Observer3<?> a, AtomicReference<R> q) {
		if (cancelled) {
			q.lazySet(null);
			return true;
		}

		if (d) {
			Throwable e = error;
			if (e != null) {
				q.lazySet(null);
				a.onError(e);
				return true;
			} else if (empty) {
				a.onComplete();
				return true;
			}
		}

		return false;
	}

	@Override
	public final void cancel() {
		if (!cancelled) {
			cancelled = true;
			upstream.cancel();

			// The slot is cleared here only when no drain loop is running; a running loop sees
			// cancelled and clears it itself.
			if (getAndIncrement() == 0) {
				pending.lazySet(null);
			}
		}
	}

	@Override
	public final void onSubscribe(StreamSubscription s) {
		if (SubscriptionChecks.isValidSubscription(this.upstream, s)) {
			this.upstream = s;
			downstream.onSubscribe(this);
			// Upstream gets unbounded demand; downstream pacing happens through requested in
			// drain.
			s.request(Long.MAX_VALUE);
		}
	}

	public final void drain() {
		if (getAndIncrement() != 0) {
			return;
		}

		final Observer3<? super R> a = downstream;
		final AtomicReference<R> q = pending;
		int missed = 1;

		for (;;) {
			long e = 0L;

			boolean d;
			R v;
			boolean empty;

			for (;;) {
				// Stops once the delivered count e equals the outstanding demand.
				if (e == requested.get()) {
					break;
				}
				d = done;
				v = q.getAndSet(null);
				empty = v == null;

				if (checkTerminated(d, empty, a, q)) {
					return;
				}

				if (empty) {
					break;
				}

				a.onNext(v);

				e++;
			}

			// With demand used up, termination can still be delivered, since onComplete and
			// onError need no demand.
			if (e == requested.get()) {
				d = done;
				empty = q.get() == null;
				if (checkTerminated(d, empty, a, q)) {
					return;
				}
			}

			if (e != 0L) {
				BackpressureUtils.produced(requested, e);
			}

			// Subtracting missed consumes the drain calls already handled; a nonzero result means
			// more arrived during this pass, so the loop runs again.
			missed = addAndGet(-missed);
			if (missed == 0) {
				break;
			}
		}

	}

	@Override
	public final void request(long n) {
		if (SubscriptionChecks.isValidRequest(n)) {
			BackpressureUtils.add(requested, n);
			drain();
		}
	}

}
