package app.core;

/**
 * Each implementation decides what a MapperResponse maps to.
 */
public interface ResultMapper3 {
    public abstract Object map(final MapperResponse response);

}
