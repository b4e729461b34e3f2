package app.core;

/**
 * Each get call builds a new ViewModelHolder from the current value of jsonProvider.
 */
public final class ViewModelHolderFactory implements Provider2 {
    public final cj7<hr4> jsonProvider;

    public ViewModelHolderFactory(cj7<hr4> jsonProvider) {
        this.jsonProvider = jsonProvider;
    }

    @Override
    public Object get() {
        return new ViewModelHolder(jsonProvider.get());
    }
}
