/*
 * A subtype of TreeNode that declares no members of its own.
 */
package app.core;

public interface TreeNodeMarker extends TreeNode {
}
