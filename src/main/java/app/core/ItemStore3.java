/*
 * Extends ItemStoreBase for the same element type and adds no members.
 */
package app.core;

public interface ItemStore3<T> extends ItemStoreBase<T> {
}
