/*
 * Has no members. Its static initializer creates one instance when the class is loaded.
 */
package app.core;

public final class UtilityHolder3 {
    static {
        new UtilityHolder3();
    }
}
