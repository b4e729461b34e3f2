/*
 * Subclass of sd4 whose a() override throws NullPointerException when called.
 */
package app.core;

class ActionHandler8 extends sd4 {
    @Override
    public final void a() {
        throw null;
    }
}
