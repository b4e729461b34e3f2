package app.core;

/**
 * Factory that produces a ViewModel subtype T from the given source.
 */
public interface ViewModelCreator2<T extends androidx.lifecycle.ViewModel> {
    T create(androidx.lifecycle.SavedStateHandle source);
}
