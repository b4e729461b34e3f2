package de.rendavia.mticket.model.product.category_tree;

import app.core.CategoryIdentifier;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers over the category tree. CategoryTreeNode entries hold child lists, ProductTreeNode
 * entries are leaves.
 */
public final class CategoryTreeHelper {

    private CategoryTreeHelper() {
    }

    /**
     * A new tree that keeps only products on sale at the given time; products not yet read are
     * dropped. Categories are copied and kept even when none of their entries remain.
     */
    public static ArrayList<TreeNode> filterProductsBySaleDate(List<TreeNode> tree, long time) {
        ArrayList<TreeNode> result = new ArrayList<>();
        for (TreeNode node : tree) {
            if (node instanceof ProductTreeNode) {
                BaseProduct product = ((ProductTreeNode) node).getBaseProduct();
                if (product != null && product.isValidAt(time)) {
                    result.add(node);
                }
            } else if (node instanceof CategoryTreeNode) {
                CategoryTreeNode category = (CategoryTreeNode) node;
                CategoryTreeNode copy = new CategoryTreeNode(category.getCategory());
                copy.addItems(filterProductsBySaleDate(category.getItems(), time));
                result.add(copy);
            }
        }
        return result;
    }

    /** The identifiers of all products, depth-first in tree order; duplicates are kept. */
    public static ArrayList<ProductIdentifier> getAllProductIdentifiersFromTree(List<TreeNode> tree) {
        ArrayList<ProductIdentifier> result = new ArrayList<>();
        for (TreeNode node : tree) {
            if (node instanceof CategoryTreeNode) {
                result.addAll(getAllProductIdentifiersFromTree(((CategoryTreeNode) node).getItems()));
            } else if (node instanceof ProductTreeNode) {
                result.add(((ProductTreeNode) node).getProductIdentifier());
            }
        }
        return result;
    }

    /** The entries of the first category with the identifier, searched depth-first, or an empty list. */
    public static List<TreeNode> getTreeLevel(List<TreeNode> tree, CategoryIdentifier identifier) {
        if (tree == null) {
            return new ArrayList<>();
        }
        for (TreeNode node : tree) {
            if (node instanceof CategoryTreeNode) {
                CategoryTreeNode category = (CategoryTreeNode) node;
                if (category.getCategory().getIdentifier().equals(identifier)) {
                    return category.getItems();
                }
                List<TreeNode> children = getTreeLevel(category.getItems(), identifier);
                if (!children.isEmpty()) {
                    return children;
                }
            }
        }
        return new ArrayList<>();
    }

    public static boolean hasCategory(List<TreeNode> tree, CategoryIdentifier identifier) {
        for (TreeNode node : tree) {
            if (node instanceof CategoryTreeNode) {
                CategoryTreeNode category = (CategoryTreeNode) node;
                if (category.getCategory().getIdentifier().equals(identifier)
                        || hasCategory(category.getItems(), identifier)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasProduct(List<TreeNode> tree, ProductIdentifier identifier) {
        for (TreeNode node : tree) {
            if (node instanceof ProductTreeNode) {
                if (((ProductTreeNode) node).getProductIdentifier().equals(identifier)) {
                    return true;
                }
            } else if (node instanceof CategoryTreeNode) {
                if (hasProduct(((CategoryTreeNode) node).getItems(), identifier)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The names of the categories that directly hold the product, once per match. */
    public static ArrayList<String> getCategoryNamesOfProduct(List<TreeNode> tree, ProductIdentifier identifier) {
        ArrayList<String> result = new ArrayList<>();
        if (tree == null) {
            return result;
        }
        for (TreeNode node : tree) {
            if (node instanceof CategoryTreeNode) {
                CategoryTreeNode category = (CategoryTreeNode) node;
                for (TreeNode child : category.getItems()) {
                    if (child instanceof ProductTreeNode
                            && ((ProductTreeNode) child).getProductIdentifier().equals(identifier)) {
                        result.add(category.getCategory().getName());
                    }
                }
                result.addAll(getCategoryNamesOfProduct(category.getItems(), identifier));
            }
        }
        return result;
    }

    /**
     * Sets each product leaf's product in place and returns the same tree. When several products
     * match, the last one wins; leaves with no match keep what they had.
     */
    public static List<TreeNode> updateCategoryTree(List<TreeNode> tree, List<BaseProduct> products) {
        for (TreeNode node : tree) {
            if (node instanceof CategoryTreeNode) {
                updateCategoryTree(((CategoryTreeNode) node).getItems(), products);
            } else if (node instanceof ProductTreeNode) {
                ProductTreeNode productNode = (ProductTreeNode) node;
                for (BaseProduct product : products) {
                    if (productNode.getProductIdentifier().equals(product.getProductIdentifier())) {
                        productNode.setBaseProduct(product);
                    }
                }
            }
        }
        return tree;
    }
}
