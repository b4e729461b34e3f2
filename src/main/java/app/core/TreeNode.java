/*
 * Parcelable, validatable tree node that supplies an icon, map controllers for a map view, an
 * expanded flag and its child nodes.
 */
package app.core;

import android.os.Parcelable;

import java.util.List;

public interface TreeNode
		extends Validatable2, Parcelable {
	
	IconInfo getIcon();
	
	AbstractTargetController getMapNode(MapViewController ctrl);
	
	AbstractTargetController getFallbackMapNode(MapViewController ctrl);
	
	boolean isExpanded();
	
	List<? extends TreeNode> getChildren();
}
