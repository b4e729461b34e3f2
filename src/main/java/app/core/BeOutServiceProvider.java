package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Picks which BeOutSignalService get() returns. config and both flags are read again on every
 * call.
 */
public final class BeOutServiceProvider implements dagger.internal.Factory {
   public final Provider<AppConfig> config;
   public final Provider<BeOutDetector> clientBeOutService;
   public final Provider<CheckInInformationRepository> testBeOutSignalService;
   public final Provider<NoOpBeOutSignalService> noOpBeOutSignalService;

   @Override
   public final Object get() {
      AppConfig appConfig = this.config.get();
      Intrinsics.checkNotNullParameter(appConfig, "config");
      // Only the chosen provider's get() is called. The other two are never asked for an instance.
      Provider<BeOutDetector> clientBeOutService = this.clientBeOutService;
      Intrinsics.checkNotNullParameter(clientBeOutService, "clientBeOutService");
      Provider<CheckInInformationRepository> testBeOutSignalService = this.testBeOutSignalService;
      Intrinsics.checkNotNullParameter(testBeOutSignalService, "testBeOutSignalService");
      Provider<NoOpBeOutSignalService> noOpBeOutSignalService = this.noOpBeOutSignalService;
      Intrinsics.checkNotNullParameter(noOpBeOutSignalService, "noOpBeOutSignalService");
      // Be-out disabled: no-op service; test signal enabled: test service; otherwise the client service.
      BeOutSignalService service;
      if (!appConfig.isEnabled(Feature.BE_OUT).booleanValue()) {
         Object instance = noOpBeOutSignalService.get();
         Intrinsics.checkNotNull(instance);
         // The result is cast to BeOutSignalService. An instance not implementing it fails here
         // with ClassCastException.
         service = (BeOutSignalService)instance;
      } else if (appConfig.isEnabled(Feature.TEST_BE_OUT_SIGNAL).booleanValue()) {
         Object instance = testBeOutSignalService.get();
         Intrinsics.checkNotNull(instance);
         service = (BeOutSignalService)instance;
      } else {
         Object instance = clientBeOutService.get();
         Intrinsics.checkNotNull(instance);
         service = (BeOutSignalService)instance;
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
