/*
 * Recursive depth-first walks over nested lists. attachItems links ProductHolder entries to
 * BaseProducts by matching provider, and filterValidAt relies on those links, dropping holders
 * that have none. The other walks gather identifiers or group categories, or search for a category
 * or product identifier.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers over a tree of Marker57. ItemGroup nodes hold child lists and ProductHolder
 * nodes are leaves; other node types are ignored.
 */
public class TicketTree {
    /**
     * Builds a new tree and leaves the input lists unchanged. Holders stay only if their
     * BaseProduct is valid at timestamp. Every group becomes a fresh copy with the same category
     * and is kept even when empty; for example, a group holding one expired holder comes back as
     * an empty group.
     */
    public static ArrayList filterValidAt(long timestamp, List items) {
        ArrayList result = new ArrayList<>();
        for (Marker57 item : (List<Marker57>) items) {
            if (item instanceof ProductHolder) {
                ProductHolder productHolder = (ProductHolder) item;
                if (productHolder.getBaseProduct() != null) {
                    BaseProduct baseProduct = productHolder.getBaseProduct();
                    if (baseProduct.isValidAt(timestamp)) {
                        result.add(item);
                    }
                }
            } else if (item instanceof ItemGroup) {
                ItemGroup itemGroup = (ItemGroup) item;
                ItemGroup copy = new ItemGroup(itemGroup.getCategory());
                copy.addItems(filterValidAt(timestamp, itemGroup.getItems()));
                result.add(copy);
            }
        }
        return result;
    }

    /**
     * Flattens the tree into product identifiers in depth-first order, keeping duplicates.
     */
    public static ArrayList collectIds(List items) {
        ArrayList result = new ArrayList<>();
        for (Marker57 item : (List<Marker57>) items) {
            if (item instanceof ItemGroup) {
                result.addAll(collectIds(((ItemGroup) item).getItems()));
            } else if (item instanceof ProductHolder) {
                result.add(((ProductHolder) item).getProductIdentifier());
            }
        }
        return result;
    }

    /**
     * Returns the category of each group that directly holds a ProductHolder whose identifier
     * equals target, once per matching holder, so a group with two matches appears twice.
     * Top-level holders count only when currentGroup is given. A null or empty list yields an
     * empty result.
     */
    public static ArrayList collectMatching(
            List items, ItemGroup currentGroup, ActionResult target) {
        ArrayList result = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            return result;
        }
        for (Marker57 item : (List<Marker57>) items) {
            if (item instanceof ItemGroup) {
                ItemGroup itemGroup = (ItemGroup) item;
                result.addAll(collectMatching(itemGroup.getItems(), itemGroup, target));
            } else if (item instanceof ProductHolder) {
                ProductHolder productHolder = (ProductHolder) item;
                if (productHolder.getProductIdentifier().equals(target) && currentGroup != null) {
                    result.add(currentGroup.getCategory());
                }
            }
        }
        return result;
    }

    /**
     * Returns getItems of the first group, depth-first, whose category identifier equals
     * targetIdentifier. A nested match with no children looks like no match, so the search goes on
     * to later siblings and may return another group's children.
     */
    public static List<Marker57> findChildren(List<Marker57> items, CategoryIdentifier targetIdentifier) {
        if (items == null) {
            return new ArrayList<>();
        }
        for (Marker57 item : items) {
            if (item instanceof ItemGroup) {
                ItemGroup itemGroup = (ItemGroup) item;
                if (itemGroup.getCategory().getIdentifier().equals(targetIdentifier)) {
                    return itemGroup.getItems();
                }
                List<Marker57> children = findChildren(itemGroup.getItems(), targetIdentifier);
                if (!children.isEmpty()) {
                    return children;
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * True when a group at any depth has a category identifier equal to targetIdentifier; unlike
     * findChildren, items must not be null.
     */
    public static boolean containsGroup(List<Marker57> items, CategoryIdentifier targetIdentifier) {
        for (Marker57 item : items) {
            if (item instanceof ItemGroup) {
                ItemGroup itemGroup = (ItemGroup) item;
                if (itemGroup.getCategory().getIdentifier().equals(targetIdentifier)) {
                    return true;
                }
                if (containsGroup(itemGroup.getItems(), targetIdentifier)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when a holder at any depth has an identifier equal to target, stopping at the first
     * hit.
     */
    public static boolean containsItem(List<Marker57> items, ActionResult target) {
        for (Marker57 item : items) {
            if (item instanceof ProductHolder) {
                if (((ProductHolder) item).getProductIdentifier().equals(target)) {
                    return true;
                }
            } else if (item instanceof ItemGroup) {
                if (containsItem(((ItemGroup) item).getItems(), target)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets each holder's base product to the BaseProduct whose provider equals its identifier. The
     * inner loop does not stop at a match, so with several matches the last one in baseProducts
     * wins. Holders with no match keep their previous base product.
     */
    public static void attachItems(List items, List baseProducts) {
        for (Marker57 item : (List<Marker57>) items) {
            if (item instanceof ItemGroup) {
                attachItems(((ItemGroup) item).getItems(), baseProducts);
            } else if (item instanceof ProductHolder) {
                ProductHolder productHolder = (ProductHolder) item;
                ActionResult productId = productHolder.getProductIdentifier();
                for (BaseProduct baseProduct : (List<BaseProduct>) baseProducts) {
                    if (productId.equals(baseProduct.getProvider())) {
                        productHolder.setBaseProduct(baseProduct);
                    }
                }
            }
        }
    }
}
