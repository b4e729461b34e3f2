package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Factory that never creates a view model: the requested view model has to exist already.
 */
public final class SingletonViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory, Function0
{
    static {
        new SingletonViewModelFactory();
    }

    @Override
    public final <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass)
    {
        // Always throws, so the requested view model has to be in its store before this factory is
        // asked.
        throw new IllegalStateException("ViewModel " + modelClass.getCanonicalName() + " must be instantiated first" +
                ".");
    }

    @Override
    public final Object invoke()
    {
        return this;
    }
}
