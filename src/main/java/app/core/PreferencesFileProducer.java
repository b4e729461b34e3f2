/*
 * A zero-argument lambda that returns the file backing the preferences DataStore named
 * onboarding_settings for the captured context.
 */
package app.core;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesFileProducer extends Lambda implements Function0 {
    public final Context context;

    public PreferencesFileProducer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The path resolves to datastore/onboarding_settings.preferences_pb under the context's
        // files directory.
        return PreferenceDataStoreFile.preferencesDataStoreFile(this.context, "onboarding_settings");
    }
}
