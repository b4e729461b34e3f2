/*
 * Feeds each beacon sighting into a ScanTracker while holding its lock. Events are grouped by the
 * key from eventBus.createRequest, and each key keeps a sample series and its peak rssi. A strong,
 * long enough series becomes currentRequest. Events near the current key's peak restart a timer
 * that runs TaskRunnable2 after the refresh interval.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableTimer;

public final class SampleHandler implements ValueConsumer
{
	public final ScanTracker tracker;

	public SampleHandler(final ScanTracker processor)
	{
		tracker = processor;
	}

	@Override
	public final void accept(final Object o)
	{
		final ScanTracker tracker = this.tracker;

		IBeaconEvent event = (IBeaconEvent) o;

		synchronized (tracker.lock) {
			final Ratio key = tracker.eventBus.createRequest(event);

			ScanTracker.TrackedDevice state = (ScanTracker.TrackedDevice) tracker.pendingRequests.get(key);
			if (state == null) {
				state = tracker.new TrackedDevice();
				tracker.pendingRequests.put(key, state);
			}

			// A gap longer than one window starts a new series.
			if ( ! state.samples.isEmpty() && state.getLatest().elapsedRealTime < event.elapsedRealTime - tracker.getTimeoutMillis()) {
				state.samples.clear();
				state.signalStrength = -120;
			}

			if (event.rssi > state.signalStrength) {
				state.signalStrength = event.rssi;
			}

			state.samples.add(event);

			// Only a key that is not already current and is heard above beaconMinRssi can be
			// promoted.
			if ( ! key.equals(tracker.currentRequest.get()) && event.rssi > tracker.prefs.get(BeOutConfig2.beaconMinRssi)) {
				IBeaconEvent latest = state.getLatest();
				IBeaconEvent anchor = null;
				// Example: refresh 10000 ms, timeout 5000 ms and latest at 30000 give a threshold
				// of 10000; anchor is the first stored sample at or after it.
				long threshold = latest.elapsedRealTime - (tracker.getRefreshIntervalMillis() + (2 * tracker.getTimeoutMillis()));

				for (IBeaconEvent candidate : (java.util.List<IBeaconEvent>) state.samples) {
					if (candidate.elapsedRealTime >= threshold) {
						anchor = candidate;
						break;
					}
				}

				// Promotion needs that recent stretch of the series to span at least one timeout,
				// and also needs shouldPrune to agree.
				if (anchor != null && latest.elapsedRealTime - anchor.elapsedRealTime >= tracker.getTimeoutMillis() && tracker.shouldPrune(state)) {
					// Coordinates are recorded only the first time a key is promoted.
					if ( ! tracker.entries.containsKey(key)) {
						tracker.entries.put(key, tracker.currentCoordinates.get());
					}

					tracker.currentRequest.set(key);
				}
			}

			// Example: with a peak of -60 and a beaconLossRssiDelta of 10, an rssi of -70 or
			// higher restarts the timer.
			if (key.equals(tracker.currentRequest.get()) && event.rssi >= state.signalStrength - tracker.prefs.get(BeOutConfig2.beaconLossRssiDelta)) {
				final AtomicReference<Disposable> timerRef = tracker.pollingTask;
				final long delay = tracker.getRefreshIntervalMillis();
				final TimeUnit unit = TimeUnit.MILLISECONDS;
				final Scheduler scheduler = tracker.analytics.primaryScheduler;
				Objects.requireNonNull(unit, "unit is null");
				Objects.requireNonNull(scheduler, "scheduler is null");
				final CompletableTimer timer = new CompletableTimer(delay, unit, scheduler);
				final CallbackCompletableObserver observer = new CallbackCompletableObserver(Functions.ON_ERROR_MISSING, new TaskRunnable2(
						2,
						tracker
				)::run);
				timer.subscribe(observer);
				// set disposes the previous timer, so the task runs only after a full refresh
				// interval passes with no such event.
				DisposableHelper.set(timerRef, observer);
			}
		}
	}
}
