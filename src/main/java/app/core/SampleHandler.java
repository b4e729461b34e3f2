package app.core;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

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

		ScanEvent event = (ScanEvent) o;

		// Every read and write of tracker state in this method happens under tracker.lock.
		synchronized (tracker.lock) {
			final Ratio key = tracker.keys.keyFor(event);

			ScanTracker.BeaconState state = (ScanTracker.BeaconState) tracker.states.get(key);
			if (state == null) {
				state = new ScanTracker.BeaconState();
				tracker.states.put(key, state);
			}

			// A gap longer than one window starts a new series.
			if ( ! state.events.isEmpty() && state.latest().elapsedRealTime < event.elapsedRealTime - tracker.sampleWindow()) {
				state.events.clear();
				// Works as a floor, so the first event of the new series sets maxRssi below.
				state.maxRssi = -120;
			}

			if (event.rssi > state.maxRssi) {
				state.maxRssi = event.rssi;
			}

			state.events.add(event);

			// Only a key other than the active one, whose signal is above the minimum, can take
			// over.
			if ( ! key.equals(tracker.activeKey.get()) && event.rssi > tracker.config.get(BeaconSettings.beaconMinRssi)) {
				ScanEvent latest = state.latest();
				ScanEvent anchor = null;
				// For example, with holdTime 5000 and sampleWindow 1000, the threshold is latest
				// minus 7000. The anchor is the first listed event at or after that point.
				long threshold = latest.elapsedRealTime - (tracker.holdTime() + (2 * tracker.sampleWindow()));

				for (ScanEvent candidate : state.events) {
					if (candidate.elapsedRealTime >= threshold) {
						anchor = candidate;
						break;
					}
				}

				// The events from the anchor to the latest must span at least one sample window.
				if (anchor != null && latest.elapsedRealTime - anchor.elapsedRealTime >= tracker.sampleWindow() && tracker.qualifies(state)) {
					// Only the first activation time is kept. Later activations do not overwrite
					// it.
					if ( ! tracker.firstSeen.containsKey(key)) {
						tracker.firstSeen.put(key, tracker.clock.get());
					}

					tracker.activeKey.set(key);
				}
			}

			// While the active key stays within the loss delta of its peak, each sample re-arms
			// the exit timer with a fresh holdTime delay.
			if (key.equals(tracker.activeKey.get()) && event.rssi >= state.maxRssi - tracker.config.get(BeaconSettings.beaconLossRssiDelta)) {
				final AtomicReference<TaskHandle> timerRef = tracker.exitTimer;
				final long delay = tracker.holdTime();
				final TimeUnit unit = TimeUnit.MILLISECONDS;
				final TaskScheduler scheduler = tracker.schedulers.worker;
				Objects.requireNonNull(unit, "unit is null");
				Objects.requireNonNull(scheduler, "scheduler is null");
				final Completion timer = new TimerCompletion(delay, unit, scheduler);
				final CallbackObserver observer = new CallbackObserver(new TaskRunnable2(
						2,
						tracker
				), DefaultCallbacks.DEFAULT);
				timer.subscribe(observer);
				DisposableRefs.update(timerRef, observer);
			}
		}
	}
}
