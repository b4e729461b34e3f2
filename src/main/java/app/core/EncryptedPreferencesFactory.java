package app.core;

import android.content.Context;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptedPreferencesFactory implements dagger.internal.Factory {
    public final EncryptedPreferencesModule owner;
    public final Provider<Context> contextProvider;

    public EncryptedPreferencesFactory(EncryptedPreferencesModule owner, Provider<Context> contextProvider) {
        this.owner = owner;
        this.contextProvider = contextProvider;
    }

    /**
     * Creates the encrypted preferences; on failure the preference file is deleted and creation is tried once more.
     */
    @Override
    public final Object get() {
        Context context = contextProvider.get();
        // The context is used here only for the Intrinsics.checkNotNullParameter check; both successful paths replace it with
        // the created preferences.
        Object preferences = context;
        this.owner.getClass();
        Intrinsics.checkNotNullParameter(preferences, "context");
        try {
            preferences = EncryptedPreferencesModule.create(context);
        } catch (Throwable e) {
            int level = od5.a;
            // Deleting the "mTicketEncryptedPrefs" file discards everything stored in it, so the
            // retry starts from an empty file.
            context.deleteSharedPreferences("mTicketEncryptedPrefs");
            try {
                preferences = EncryptedPreferencesModule.create(context);
            } catch (Throwable thr) {
                int level2 = od5.a;
                // A second failure ends in a RuntimeException carrying the retry's cause; the
                // first error is not kept.
                throw new RuntimeException("Initialization of encrypted shared preferences not possible!", thr);
            }
        }
        return preferences;
    }
}
