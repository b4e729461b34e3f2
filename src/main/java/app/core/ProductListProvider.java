/*
 * Supplies products as a flow of lists of Marker57.
 */
package app.core;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface ProductListProvider {
    Flow<List<Marker57>> getProducts();
}
