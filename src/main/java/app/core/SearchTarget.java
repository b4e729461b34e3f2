package app.core;

/**
 * One search target of a provider: the domain a search filters on and the provider code it
 * accepts there (see ProviderFilter).
 */
public final class SearchTarget {
    public int domain;
    public int code;
}
