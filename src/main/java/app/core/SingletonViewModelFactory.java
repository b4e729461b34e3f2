package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Factory that never creates a view model: the requested view model has to exist already.
 */
public final class SingletonViewModelFactory implements androidx.lifecycle.w.b, Function0
{
    static {
        new SingletonViewModelFactory();
    }

    @Override
    public final <T extends lka> T a(Class<T> modelClass)
    {
        // Always throws, so the requested view model has to be in its store before this factory is
        // asked.
        throw new IllegalStateException("ViewModel " + modelClass.getCanonicalName() + " must be instantiated first" +
                ".");
    }

    @Override
    public final Object b()
    {
        return this;
    }
}
