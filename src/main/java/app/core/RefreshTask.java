/*
 * Runs one refresh step for a TripDetailFragment's trip list. It takes the server time as the
 * adapter's reference time and recomputes progress when there are events. It then writes a
 * progress value clamped to 0–1 into the drawable of each laid-out row, and ends by asking the
 * fragment to schedule the next run.
 */
package app.core;

import android.view.ViewGroup;

public final class RefreshTask implements Runnable {
	private final TripDetailFragment fragment;

	public RefreshTask(TripDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		TripDetailFragment frg = fragment;
		TripEventAdapter adapter = frg.tripAdapter;
		adapter.referenceTime = AppEnvironment.instance.getServerTime();
		if (TripEventAdapter.events.size() > 0) {
			adapter.updateProgress();
		}

		// push the current progress into the visible rows
		TripEventAdapter progressAdapter = frg.tripAdapter;
		ViewGroup group = frg.tripList;
		int size = group.getChildCount();
		for (int i = 0; i < size; i++) {
			// Only the laid-out rows are children; each row's tag is its Holder.
			TripEventAdapter.EventViewHolder holder = (TripEventAdapter.EventViewHolder) group.getChildAt(i).getTag();
			// The fraction is the adapter's offset minus the row position. For example, offset 2.4
			// at position 2 gives 0.4, rows further up get values above 1 and rows further down
			// get negative values.
			float progress = holder.fraction = progressAdapter.scrollOffset - holder.getLayoutPosition();
			LineProgressDrawable drawable = holder.progressDrawable;
			if (drawable != null) {
				float clamped = Math.min(1.0F, Math.max(0.0F, progress));
				// Invalidation happens only when the clamped value actually changes, so rows that
				// are unchanged are not redrawn.
				if (clamped != drawable.progress) {
					drawable.progress = clamped;
					drawable.invalidateSelf();
				}
			}
		}
		// Rescheduling from inside the run keeps the loop going until onStop removes the callback.
		frg.scheduleRefresh();
	}

}
