/*
 * A PermissionChecker subclass that adds only a DEFAULT_CODE constant of zero.
 */
package app.core;

public final class DefaultPermissionChecker extends PermissionChecker {
    public static final int DEFAULT_CODE = 0;
}
