/*
 * Builds a new CommonIntents on each get() call from eight injected providers. The context, the
 * BestPricePaymentMethods value and the TenantConfig2 value are fetched at that moment. The five
 * intent providers are passed on unresolved, leaving CommonIntents to choose when each intent is
 * created.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import javax.inject.Provider;

public final class IntentReceiverFactory implements Provider {

    public final Provider<Context> context;
    public final Provider<Intent> homeIntent;
    public final Provider<Intent> tripIntent;
    public final Provider<Intent> mapIntent;
    public final Provider<Intent> settingsIntent;
    public final Provider<Intent> helpIntent;
    public final Provider<BestPricePaymentMethods> preferences;
    public final Provider<TenantConfig2> dispatcher;

    /**
     * The last two parameters are raw providers, so a wrongly typed binding only fails when get()
     * uses its result.
     */
    public IntentReceiverFactory(InstanceProvider provider, HomeIntentProvider provider2, TripIntentProvider provider3, MapIntentProvider provider4, SettingsIntentProvider provider5, HelpIntentProvider provider6, Provider provider7, Provider provider8) {
        this.context = provider;
        this.homeIntent = provider2;
        this.tripIntent = provider3;
        this.mapIntent = provider4;
        this.settingsIntent = provider5;
        this.helpIntent = provider6;
        this.preferences = provider7;
        this.dispatcher = provider8;
    }

    @Override
    public final Object get() {
        return new CommonIntents(context.get(), homeIntent, tripIntent, mapIntent, settingsIntent, helpIntent, preferences.get(), dispatcher.get());
    }

}
