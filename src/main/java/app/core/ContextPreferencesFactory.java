/*
 * Dagger factory that builds a GeoUploadCounterMigration from an injected Context and
 * SharedPreferences.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import javax.inject.Provider;

public final class ContextPreferencesFactory implements dagger.internal.Factory<GeoUploadCounterMigration>
{
    /**
     * Both are kept as providers, so the values are fetched only when get runs.
     */
    public final Provider<Context> context;
    public final Provider<SharedPreferences> sharedPreferences;
    
    public ContextPreferencesFactory(Provider<Context> context, Provider<SharedPreferences> sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }
    
    /**
     * Each call asks both providers again and returns a new migration object; nothing is cached
     * here.
     */
    @Override
    public final GeoUploadCounterMigration get() {
        final Context context = this.context.get();
        final SharedPreferences sharedPreferences = this.sharedPreferences.get();
        return new GeoUploadCounterMigration(context, sharedPreferences);
    }
}
