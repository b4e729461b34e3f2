package app.core;

/**
 * Module object for the SEPA payment properties class; ServiceClassProvider checks it before returning the class.
 */
public final class ClassRegistry {
    public static final ClassRegistry INSTANCE = new ClassRegistry();
}
