package app.core;

import java.util.Comparator;

/**
 * Orders error handlers by their getRetryCount value, lowest first.
 */
public final class ErrorHandlerComparator<T extends ErrorHandler> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return Integer.compare(first.getRetryCount(), second.getRetryCount());
    }
}
