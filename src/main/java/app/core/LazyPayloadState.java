package app.core;

import app.core.cg4;
import app.core.qt8;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyPayloadState extends Lambda implements Function0 {
   public final qt8<ContentPager> stateHolder;
   public final OnboardingViewModel scope;

   public LazyPayloadState(ContentStateHolder stateHolder, OnboardingViewModel scope) {
      super(0);
      this.stateHolder = stateHolder;
      this.scope = scope;
   }

   /**
    * Reads the holder on every call, so each provider is built from the current pager and a new
    * loader.
    */
   public final Object invoke() {
      ContentPager content = (ContentPager)this.stateHolder.getValue();
      OnboardingViewModel scope = this.scope;
      PayloadLoader loader = new PayloadLoader((cg4)scope.position.nearestRange.getValue(), content);
      return new LazyItemProvider(scope, content, loader);
   }
}
