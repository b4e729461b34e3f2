/*
 * Exposes an untyped list of items for implementers to supply.
 */
package app.core;

import java.util.List;

public interface ListProvider {
    List getItems();
}
