package app.core;

import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Map item standing at a stop. The two flags are kept, compared and parcelled with the item.
 */
public abstract class BaseStop implements Navigable, ItemIdentity, FloatRangeControl {
	public boolean inPlan;
	public boolean inFreeFlow;
	public TreeNode[] children;

	public BaseStop(final boolean inPlan, final boolean inFreeFlow) {
		this.inPlan = inPlan;
		this.inFreeFlow = inFreeFlow;
	}

	public BaseStop(final Parcel source) {
		inPlan = source.readInt() != 0;
		inFreeFlow = source.readInt() != 0;
	}

	public abstract MapPosition getWrapper();

	public void appendFields(final StringBuilder sb) {
		sb.append("inPlan=").append(inPlan).append(" inFreeFlow=").append(inFreeFlow);
	}

	public int computeHashCode() {
		return 31 * (inPlan ? 1 : 0) + (inFreeFlow ? 1 : 0);
	}

	@Override
	public final int hashCode() {
		return computeHashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		if(obj == this)
			return true;

		if(obj == null || obj.getClass() != getClass())
			return false;

		final BaseStop other = (BaseStop)obj;

		return inPlan == other.inPlan && inFreeFlow == other.inFreeFlow;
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
	public IconInfo getIcon() {
		return null;
	}

	@Override
	public AbstractTargetController getFallbackMapNode(final MapViewController ctrl) {
		return null;
	}

	@Override
	public boolean isExpanded() {
		return false;
	}

	@Override
	public List<? extends TreeNode> getChildren() {
		return children != null ? Arrays.asList(children) : Collections.<TreeNode>emptyList();
	}

	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(inPlan ? 1 : 0);
		dest.writeInt(inFreeFlow ? 1 : 0);
	}
}
