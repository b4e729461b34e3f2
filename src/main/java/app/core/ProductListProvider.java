package app.core;

import java.util.List;

public interface ProductListProvider {
    Flow<List<Product>> getProducts();
}
