/*
 * Keeps start, end and count values as int state together with a WindowState. addSample records an
 * index as both the start and the window centre and stores its count.
 */
package app.core;

public final class RollingIndexBuffer {

	public final IntStateHolder starts;

	public final IntStateHolder ends;

	public final IntStateHolder counts;

	public final WindowState window;

	public Object pending;

	public boolean hasPending;

	/**
	 * start and end begin at windowSize and the count begins at 0.
	 */
	public RollingIndexBuffer(int windowSize) {
		starts = LazyFactory.intState(windowSize);
		ends = LazyFactory.intState(windowSize);
		counts = LazyFactory.intState(0);
		window = new WindowState(windowSize);
	}

	/**
	 * A negative index is rejected before any state changes; ends is never written here.
	 */
	public final void addSample(int index, int count) {
		if (index < 0) {
			throw new IllegalArgumentException("Index should be non-negative (" + index + ")");
		}
		starts.set(index);
		window.setCenter(index);
		counts.set(count);
	}
}
