package app.core;

/**
 * Factory that produces a BaseViewModel subtype T from the given source.
 */
public interface ViewModelCreator2<T extends BaseViewModel> {
    T create(androidx.lifecycle.SavedStateHandle source);
}
