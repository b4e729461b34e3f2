/*
 * Tree node that also exposes a string id and a subtitle.
 */
package app.core;

public interface ItemIdentity extends TreeNode {
    String getId();

    String getSubtitle();
}
