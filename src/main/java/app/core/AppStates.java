/*
 * Holds a shared AppState holder whose producer, DefaultNullProvider, returns null.
 */
package app.core;

public final class AppStates {
    public static final ValueHolder<AppState> defaultState = LazyFactory.holderOf(DefaultNullProvider.instance);
}
