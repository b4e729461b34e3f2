/*
 * Base type that stores one integer code, fixed at construction.
 */
package app.core;

public abstract class AbstractCode {

    public final int code;
    public AbstractCode(final int code) {
        this.code = code;
    }
}
