package app.core;

/**
 * The empty provider filter (DomainList.EMPTY): no domains, and isValid is false.
 */
public final class PlaceholderDomains extends DomainList {
}
