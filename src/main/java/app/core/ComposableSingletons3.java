package app.core;

public final class ComposableSingletons3 {
    public static final ComposableSingletons3 INSTANCE = new ComposableSingletons3();

    /**
     * Stored in a static field so every use shares one instance.
     */
    public static final fb1 lambda1 = gb1.c(-1240287485, ComposableSingletonsLambda.INSTANCE, false);

}
