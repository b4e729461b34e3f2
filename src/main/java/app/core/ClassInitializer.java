package app.core;

/** Creates one instance of itself during class initialization. */
public final class ClassInitializer {
    static {
        // Runs once, on first class initialization. The instance is discarded.
        new ClassInitializer();
    }
}
