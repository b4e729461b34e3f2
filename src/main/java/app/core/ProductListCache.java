/*
 * Implements the three navigation callbacks with empty bodies, so each call does nothing.
 */
package app.core;

public final class ProductListCache implements NavigationCallbacks {
    @Override
    public void onBack() {
    }

    @Override
    public void onNext() {
    }

    @Override
    public void onReset() {
    }
}
