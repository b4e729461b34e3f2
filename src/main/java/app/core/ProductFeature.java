/*
 * Bundles a context, the product list cache, the product repository, product settings and a time
 * zone into public final fields that the constructor sets once.
 */
package app.core;

public final class ProductFeature {
    public final android.content.Context context;
    public final ProductListCache productCache;
    public final ProductRepository productRepository;
    public final ProductSettings productSettings;
    public final java.time.ZoneId zoneId;

    public ProductFeature(android.content.Context context, ProductListCache productCache, ProductRepository productRepository, ProductSettings productSettings, java.time.ZoneId zoneId) {
        this.context = context;
        this.productCache = productCache;
        this.productRepository = productRepository;
        this.productSettings = productSettings;
        this.zoneId = zoneId;
    }
}
