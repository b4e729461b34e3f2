/*
 * Immutable holder for three reflective Method references, kept in constructor order with no null
 * checks.
 */
package app.core;

import java.lang.reflect.Method;

public final class MethodHolder {
    public final Method firstMethod;
    public final Method secondMethod;
    public final Method thirdMethod;

    public MethodHolder(Method first, Method second, Method third) {
        this.firstMethod = first;
        this.secondMethod = second;
        this.thirdMethod = third;
    }
}
