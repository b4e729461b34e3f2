/*
 * Dagger factory of NotInitializedState: each get() builds a new state from the shared
 * preferences, read from their provider, and from the state context provider itself.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Builds the not-initialized state, the state the state context starts in.
 */
public final class InitialStateFactory implements dagger.internal.Factory<NotInitializedState> {
    private final Provider<CheckOutStateContext> stateContextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public InitialStateFactory(Provider stateContextProvider, Provider sharedPreferencesProvider) {
        this.stateContextProvider = stateContextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public NotInitializedState get() {
        // Unlike the preferences, the state context provider is passed on unresolved, so no
        // CheckOutStateContext is obtained while the state is built.
        return newInstance(stateContextProvider, sharedPreferencesProvider.get());
    }

    public static InitialStateFactory create(Provider stateContextProvider, Provider sharedPreferencesProvider) {
        return new InitialStateFactory(stateContextProvider, sharedPreferencesProvider);
    }

    /**
     * newInstance likewise takes the provider itself for the state context, not a resolved
     * context.
     */
    public static NotInitializedState newInstance(Provider<CheckOutStateContext> stateContext, SharedPreferences sharedPreferences) {
        return new NotInitializedState(stateContext, sharedPreferences);
    }
}
