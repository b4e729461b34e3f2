/*
 * Provider that builds a new UserAgentInterceptor on every get call from an SdkInfo, an
 * SdkConfiguration and a Context, each pulled from its own provider at that moment.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class ContextualProvider implements Provider {
   /**
    * Despite its name, this provider supplies SdkInfo, and the next one supplies SdkConfiguration.
    */
   public final Provider<SdkInfo> preferenceStoreProvider;
   public final Provider<SdkConfiguration> applicationSourceProvider;
   public final Provider<Context> contextProvider;

   public ContextualProvider(Provider<SdkInfo> preferenceStoreProvider, Provider<SdkConfiguration> applicationSourceProvider, Provider<Context> contextProvider) {
      this.preferenceStoreProvider = preferenceStoreProvider;
      this.applicationSourceProvider = applicationSourceProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get(){
      SdkInfo pref = preferenceStoreProvider.get();
      SdkConfiguration config = applicationSourceProvider.get();
      Context context = this.contextProvider.get();
      return new UserAgentInterceptor(pref, config, context);
   }
}
