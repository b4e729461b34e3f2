package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class ContextPreferencesFactory implements e43
{
    public final cj7<Context> context;
    public final cj7<SharedPreferences> sharedPreferences;
    
    public ContextPreferencesFactory(final hf4 context, final cj7 sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }
    
    /**
     * Each get() resolves both providers and builds a new GeoUploadCounterMigration; nothing is
     * cached here.
     */
    @Override
    public final Object get() {
        final Context context = this.context.get();
        final SharedPreferences sharedPreferences = this.sharedPreferences.get();
        return new GeoUploadCounterMigration(context, sharedPreferences);
    }
}
