/*
 * Stateless singleton SplashRequest whose string form is "Active".
 */
package app.core;

public final class ActiveState implements SplashRequest {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
