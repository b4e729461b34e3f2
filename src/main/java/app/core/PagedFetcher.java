/*
 * Declares suspend-style calls, each taking a Kotlin Continuation, that load paged items by page
 * number, plus a conversion from a List to an ArrayList.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic fetcher for paginated data.
 */
public interface PagedFetcher<T> {
    Object fetchPage(int page, kotlin.coroutines.Continuation<? super List<? extends T>> continuation);

    Object fetchItems(List items, kotlin.coroutines.Continuation continuation, boolean flag);

    ArrayList toList(List items);
}
