/*
 * Makes one shared Instance object reachable as an interface constant.
 */
package app.core;

public interface InstanceHolder3 {
    Instance instance = Instance.INSTANCE;

    final class Instance {
        public static final Instance INSTANCE = new Instance();
    }
}
