/*
 * Map item at a stop that prints its flags, takes its position from the navigation host, reports a
 * range of 0.5 to 1.0, and exposes its children array as a list.
 */
package app.core;

import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Map item standing at a stop.
 */
public abstract class BaseStop extends MapOverlay implements Navigable, ItemIdentity, FloatRangeControl {
	public TreeNode[] children;

	public BaseStop(final boolean inPlan, final boolean inFreeFlow) {
		super(inPlan, inFreeFlow);
	}

	public BaseStop(final Parcel source) {
		super(source);
	}

	/**
	 * Example output through toString: Name[inPlan=true inFreeFlow=false].
	 */
	public void appendFields(final StringBuilder sb) {
		sb.append("inPlan=").append(inPlan).append(" inFreeFlow=").append(inFreeFlow);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('[');
		appendFields(sb);
		return sb.append(']').toString();
	}

	@Override
	public GeoPoint getPosition() {
		return getNavigationHost();
	}

	@Override
	public float getMinValue() {
		return 0.5f;
	}

	@Override
	public float getMaxValue() {
		return 1.0f;
	}

	@Override
	public List<? extends TreeNode> getChildren() {
		// A null array gives an empty immutable list; otherwise Arrays.asList returns a fixed-size
		// view backed by the array.
		return children != null ? Arrays.asList(children) : Collections.<TreeNode>emptyList();
	}
}
