package app.core;

public final class ConstraintDefaults {

    public static final NoOpInitializer defaultInitializer = NoOpInitializer.INSTANCE;
    /**
     * Built once at class load and shared by all users.
     */
    public static final long defaultConstraints = ConstraintsBuilder.create(0, 0, 15);
}
