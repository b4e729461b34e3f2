package app.core;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface ProductListProvider {
    Flow<List<Product>> getProducts();
}
