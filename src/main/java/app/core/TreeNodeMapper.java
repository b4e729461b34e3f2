/*
 * Turns a parsed TreeNodeDto tree into the domain tree by recursing through category children, so
 * the output mirrors the input's shape and child order.
 */
package app.core;

import java.util.ArrayList;

public final class TreeNodeMapper {

    /**
     * Category nodes become item groups holding their mapped children; product nodes become
     * product holders.
     */
    public static Marker57 map(TreeNodeDto node) {
        // Every non-category node is cast to ProductTreeNodeDto below. Another subtype would throw
        // ClassCastException, and a null node passes the cast but throws NullPointerException at
        // getProductIdentifier.
        if (node instanceof TreeNodeDto.CategoryTreeNodeDto) {
            TreeNodeDto.CategoryTreeNodeDto categoryNode = (TreeNodeDto.CategoryTreeNodeDto) node;
            CategoryIdentifierDto identifier = categoryNode.getCategoryIdentifier();
            ResourceIdentifierDto resource = categoryNode.getResourceIdentifier();
            // The resource identifier is optional: a null DTO becomes a null ResourceIdentifier
            // inside Category2.
            ItemGroup group = new ItemGroup(new Category2(new CategoryIdentifier(identifier.getId(), identifier.getType()),
                    categoryNode.getCategoryName(), categoryNode.getCategoryDescription(),
                    resource != null ? new ResourceIdentifier(resource.getType(), resource.getPath()) : null));
            ArrayList<Marker57> items = new ArrayList<>();
            // Children are mapped in list order, and the group receives them all in one addItems
            // call afterwards. Recursion depth equals the tree depth.
            for (TreeNodeDto child : categoryNode.getItems()) {
                items.add(map(child));
            }
            group.addItems(items);
            return group;
        }
        return new ProductHolder(ActionResult.Companion.fromDto(((TreeNodeDto.ProductTreeNodeDto) node).getProductIdentifier()));
    }
}
