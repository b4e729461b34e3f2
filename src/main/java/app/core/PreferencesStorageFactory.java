/*
 * Provider that builds a new EncryptedSharedPreferences on every get, from the current
 * SharedPreferences and the key of the current Settings. The preferences provider is queried
 * first, then the settings provider.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class PreferencesStorageFactory implements Provider {
   public final Provider<SharedPreferences> preferencesProvider;
   public final Provider<Settings> settingsProvider;

   public PreferencesStorageFactory(Provider<SharedPreferences> preferencesProvider, Provider<Settings> settingsProvider) {
      this.preferencesProvider = preferencesProvider;
      this.settingsProvider = settingsProvider;
   }

   @Override
   public Object get() {
      return new EncryptedSharedPreferences(this.preferencesProvider.get(), this.settingsProvider.get().getKey());
   }
}
