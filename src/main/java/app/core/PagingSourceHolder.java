/*
 * A ValueHolder that also supplies a paging configuration and an ItemSource of T.
 */
package app.core;

public interface PagingSourceHolder<T> extends ValueHolder<T> {
    PagingSettings.Config getPagingConfig();

    ItemSource<T> getSource();
}
