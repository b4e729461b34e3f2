/*
 * Provider that wraps the string from textSupplier in a new TenantHeaderInterceptor on every get
 * call.
 */
package app.core;

import javax.inject.Provider;

public final class TextProvider implements Provider {
    public final Provider<String> textSupplier;
    public TextProvider(Provider textSupplier) {
        this.textSupplier = textSupplier;
    }

    @Override
    public final Object get() {
        String text = this.textSupplier.get();
        return new TenantHeaderInterceptor(text);
    }
}
