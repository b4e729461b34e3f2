/*
 * Chooses, on every get() call, which be-out service implementation to hand out, based on two
 * flags read from AppConfig. The constructor stores the four Dagger providers. get() reads the
 * config, checks the providers for null, then calls get() on exactly one of the three service
 * providers and casts the result to BeOutDetectionService.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class BeOutServiceProvider implements dagger.internal.Factory {
   public final Provider<AppConfig> config;
   public final Provider<SessionHolderStore> clientBeOutService;
   public final Provider<CheckInInformationRepository> testBeOutSignalService;
   public final Provider<NoOpBeOutSignalService> noOpBeOutSignalService;

   /**
    * Only the selected provider is asked for an instance, so this call never creates the other
    * two. beOutDetectionEnabled is tested first, so with it false and testBeOutEnabled true the
    * no-op service is still returned.
    */
   @Override
   public final Object get() {
      AppConfig appConfig = this.config.get();
      Intrinsics.checkNotNullParameter(appConfig, "config");
      Provider<SessionHolderStore> clientBeOutService = this.clientBeOutService;
      Intrinsics.checkNotNullParameter(clientBeOutService, "clientBeOutService");
      Provider<CheckInInformationRepository> testBeOutSignalService = this.testBeOutSignalService;
      Intrinsics.checkNotNullParameter(testBeOutSignalService, "testBeOutSignalService");
      Provider<NoOpBeOutSignalService> noOpBeOutSignalService = this.noOpBeOutSignalService;
      Intrinsics.checkNotNullParameter(noOpBeOutSignalService, "noOpBeOutSignalService");
      // Be-out disabled: no-op service; test signal enabled: test service; otherwise the client service.
      BeOutDetectionService service;
      if (!appConfig.get(BeOutConfig2.beOutDetectionEnabled).booleanValue()) {
         Object instance = noOpBeOutSignalService.get();
         Intrinsics.checkNotNull(instance);
         // Each chosen instance must implement BeOutDetectionService, or the cast throws
         // ClassCastException.
         service = (BeOutDetectionService)instance;
      } else if (appConfig.get(BeOutConfig2.testBeOutEnabled).booleanValue()) {
         Object instance = testBeOutSignalService.get();
         Intrinsics.checkNotNull(instance);
         service = (BeOutDetectionService)instance;
      } else {
         Object instance = clientBeOutService.get();
         Intrinsics.checkNotNull(instance);
         service = (BeOutDetectionService)instance;
      }
      return service;
   }

   public BeOutServiceProvider(Provider config, Provider clientBeOutService, Provider testBeOutSignalService, Provider noOpBeOutSignalService) {
      this.config = config;
      this.clientBeOutService = clientBeOutService;
      this.testBeOutSignalService = testBeOutSignalService;
      this.noOpBeOutSignalService = noOpBeOutSignalService;
   }
}
