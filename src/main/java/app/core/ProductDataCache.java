/*
 * Holds a single static, mutable instance field and no other state.
 */
package app.core;

public final class ProductDataCache {
    public static ProductDataCache instance;
}
