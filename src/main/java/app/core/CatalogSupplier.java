/*
 * Deferred loader that asks the source's loader for a catalog when invoked with no arguments. It
 * passes a key fetched from the key provider at call time, plus the configured settings key.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CatalogSupplier extends Lambda implements Function0 {

    public final CatalogSource source;
    public final KeyProvider keyProvider;
    public final AppConfig settings;

    public CatalogSupplier(CatalogSource source, KeyProvider keyProvider, AppConfig settings) {
        super(0);
        this.source = source;
        this.keyProvider = keyProvider;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        CatalogLoader loader = this.source.loader;
        return loader.load(this.keyProvider.get(), this.settings.settings.key);
    }
}
