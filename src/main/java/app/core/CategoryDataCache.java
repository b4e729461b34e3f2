/*
 * Has one public static instance field, which starts out null.
 */
package app.core;

public final class CategoryDataCache {
    public static CategoryDataCache instance;
}
