package app.core;

/**
 * Each get call builds a new handler around the component's network service.
 */
public final class ComponentFactory implements e43 {
   public final cj7<NetworkClientHolder> componentProvider;

   public ComponentFactory(cj7<NetworkClientHolder> componentProvider) {
      this.componentProvider = componentProvider;
   }

   @Override
   public final Object get() {
      NetworkClientHolder component = this.componentProvider.get();
      vi4.f(component, "component");
      return new TConnectRequestHandlerImpl(component.networkService);
   }
}
