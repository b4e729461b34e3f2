package app.core;

/**
 * Parameters sent with a surrounding points request: the provider filters of the search.
 */
public final class SearchParams {
    private ProviderFilter[] providerFilters;

    public SearchParams(ProviderFilter[] providerFilters) {
        this.providerFilters = providerFilters;
    }
}
