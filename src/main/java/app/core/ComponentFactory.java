/*
 * A Dagger factory: every get() takes a NetworkClientHolder from the injected provider, fails fast
 * if it is null, and builds a new TConnectRequestHandlerImpl around that holder's networkService.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentFactory implements dagger.internal.Factory {
   public final Provider<NetworkClientHolder> componentProvider;

   public ComponentFactory(Provider<NetworkClientHolder> componentProvider) {
      this.componentProvider = componentProvider;
   }

   @Override
   public final Object get() {
      NetworkClientHolder component = this.componentProvider.get();
      Intrinsics.checkNotNullParameter(component, "component");
      return new TConnectRequestHandlerImpl(component.networkService);
   }
}
