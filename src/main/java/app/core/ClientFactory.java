/*
 * Dagger factory whose get() pulls a Context and a SharedPrefsWrapper from its two providers. It
 * builds a new CartContextStorage from them on every call, so nothing is cached here.
 */
package app.core;

import dagger.internal.Factory;

import android.content.Context;
import javax.inject.Provider;

public final class ClientFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<SharedPrefsWrapper> dependencyProvider;

    public ClientFactory(Provider<Context> provider, Provider<SharedPrefsWrapper> provider2) {
        this.contextProvider = provider;
        this.dependencyProvider = provider2;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        SharedPrefsWrapper sharedPrefsWrapper = this.dependencyProvider.get();
        return new CartContextStorage(context, sharedPrefsWrapper);
    }
}
