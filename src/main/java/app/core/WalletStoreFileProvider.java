/*
 * Dagger factory yielding a File named wallet.json inside the files directory of the injected
 * Context. Each get builds a new File object, and nothing is created on disk here.
 */
package app.core;

import javax.inject.Provider;

public final class WalletStoreFileProvider implements dagger.internal.Factory<java.io.File> {
    private final Provider<android.content.Context> contextProvider;

    public WalletStoreFileProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public java.io.File get() {
        return newInstance(contextProvider.get());
    }

    public static WalletStoreFileProvider create(Provider contextProvider) {
        return new WalletStoreFileProvider(contextProvider);
    }

    public static java.io.File newInstance(android.content.Context context) {
        return new java.io.File(context.getFilesDir(), "wallet.json");
    }
}
