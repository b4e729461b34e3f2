/*
 * Signals that a MobileShop function ran before library initialisation; getMessage always returns
 * the same fixed text and ignores any detail stored in the superclass.
 */
package de.rendavia.mticket.internal;

public final class MobileShopInitializationException extends IllegalStateException {
    @Override // java.lang.Throwable
    public final String getMessage() {
        return "A MobileShop function was called before TickeosLibrary#init()! Please see documentation for further information.";
    }
}
