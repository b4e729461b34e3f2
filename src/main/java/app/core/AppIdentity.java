/*
 * Holds an optional id and package name, both null when built with the no-argument constructor;
 * only the id has a getter.
 */
package app.core;

public class AppIdentity {
    public static final Defaults DEFAULT = new Defaults();
    private final String id;
    private final String packageName;

    public AppIdentity() {
        this(null, null);
    }

    public AppIdentity(String id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }

    public final String getId() {
        return this.id;
    }

    public static final class Defaults {
    }
}
