/*
 * Interface exposing one eagerly created SharedInstance object as the constant instance.
 */
package app.core;

public interface SharedInstances2 {
    public static final SharedInstance instance = SharedInstance.INSTANCE;

    public static final class SharedInstance {

        public static final SharedInstance INSTANCE = new SharedInstance();
    }
}
