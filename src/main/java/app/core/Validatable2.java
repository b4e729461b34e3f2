package app.core;

/**
 * Implemented by parsed models; placeholder instances (EMPTY and the like) override isValid to answer false.
 */
public interface Validatable2 {

    default boolean isValid() {
        return true;
    }
}
