/*
 * Holder classes whose static initializers each create one discarded instance when the class is
 * first initialized.
 */
package app.core;

public final class SingletonHolder3 {
    static {
        new SingletonHolder3();
    }

    public static final class InnerSingletonHolder {
        static {
            new InnerSingletonHolder();
        }
    }
}
