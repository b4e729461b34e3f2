/*
 * Base for map items whose two flags alone define equality, hash and parcel form. Subclasses
 * supply getWrapper and may extend computeHashCode, which the final hashCode always delegates to.
 */
package app.core;

import android.os.Parcel;

import java.util.Collections;
import java.util.List;

/**
 * Map item base (a stop, a marker at a point or a drawn route). The two flags are kept,
 * compared and parcelled with the item.
 */
public abstract class MapOverlay implements TreeNode {
	public boolean inPlan;
	public boolean inFreeFlow;

	public MapOverlay(final boolean inPlan, final boolean inFreeFlow) {
		this.inPlan = inPlan;
		this.inFreeFlow = inFreeFlow;
	}

	/**
	 * Reads the flags in the same order writeToParcel writes them; any nonzero int counts as true.
	 */
	public MapOverlay(final Parcel source) {
		inPlan = source.readInt() != 0;
		inFreeFlow = source.readInt() != 0;
	}

	public abstract MapPosition getWrapper();

	public int computeHashCode() {
		// Gives 0, 1, 31 or 32, so the four flag pairs never collide; for example, inPlan alone
		// gives 31.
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

		// The class must match exactly, so two different subclasses are unequal even when their
		// flags agree.
		if(obj == null || obj.getClass() != getClass())
			return false;

		final MapOverlay other = (MapOverlay)obj;

		return inPlan == other.inPlan && inFreeFlow == other.inFreeFlow;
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
		return Collections.<TreeNode>emptyList();
	}

	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(inPlan ? 1 : 0);
		dest.writeInt(inFreeFlow ? 1 : 0);
	}
}
