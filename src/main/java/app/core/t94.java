/*
 * Holds a fixed ha6 that g returns, and f reports false for every instance.
 */
package app.core;

public final class t94 implements z94 {
    public final ha6 a;

    public t94(ha6 list) {
        this.a = list;
    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final ha6 g() {
        return this.a;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
