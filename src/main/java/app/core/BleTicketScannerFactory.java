/*
 * Dependency provider that builds a new BleTicketScanner on every get() call, using the Context
 * that the stored context provider returns at that moment.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class BleTicketScannerFactory implements ProviderFactory {
    public final Provider<Context> contextProvider;

    public BleTicketScannerFactory(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return new BleTicketScanner(context);
    }
}
