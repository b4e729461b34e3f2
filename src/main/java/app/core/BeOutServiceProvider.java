package app.core;

/**
 * Picks which BeOutSignalService get() returns. config and both flags are read again on every
 * call.
 */
public final class BeOutServiceProvider implements e43 {
   public final cj7<AppConfig> config;
   public final cj7<BeOutDetector> clientBeOutService;
   public final cj7<CheckInInformationRepository> testBeOutSignalService;
   public final cj7<NoOpBeOutSignalService> noOpBeOutSignalService;

   @Override
   public final Object get() {
      AppConfig appConfig = this.config.get();
      vi4.f(appConfig, "config");
      // Only the chosen provider's get() is called. The other two are never asked for an instance.
      cj7<BeOutDetector> clientBeOutService = this.clientBeOutService;
      vi4.f(clientBeOutService, "clientBeOutService");
      cj7<CheckInInformationRepository> testBeOutSignalService = this.testBeOutSignalService;
      vi4.f(testBeOutSignalService, "testBeOutSignalService");
      cj7<NoOpBeOutSignalService> noOpBeOutSignalService = this.noOpBeOutSignalService;
      vi4.f(noOpBeOutSignalService, "noOpBeOutSignalService");
      // Be-out disabled: no-op service; test signal enabled: test service; otherwise the client service.
      BeOutSignalService service;
      if (!appConfig.isEnabled(Feature.BE_OUT).booleanValue()) {
         Object instance = noOpBeOutSignalService.get();
         vi4.c(instance);
         // The result is cast to BeOutSignalService. An instance not implementing it fails here
         // with ClassCastException.
         service = (BeOutSignalService)instance;
      } else if (appConfig.isEnabled(Feature.TEST_BE_OUT_SIGNAL).booleanValue()) {
         Object instance = testBeOutSignalService.get();
         vi4.c(instance);
         service = (BeOutSignalService)instance;
      } else {
         Object instance = clientBeOutService.get();
         vi4.c(instance);
         service = (BeOutSignalService)instance;
      }
      return service;
   }

   public BeOutServiceProvider(cj7<AppConfig> config, cj7<BeOutDetector> clientBeOutService, cj7<CheckInInformationRepository> testBeOutSignalService, cj7<NoOpBeOutSignalService> noOpBeOutSignalService) {
      this.config = config;
      this.clientBeOutService = clientBeOutService;
      this.testBeOutSignalService = testBeOutSignalService;
      this.noOpBeOutSignalService = noOpBeOutSignalService;
   }
}
