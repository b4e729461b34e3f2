/*
 * Factory lambda: each invoke reads the current ContentPager from the state holder and the scope's
 * nearest range, builds a PayloadLoader from them, and wraps all three in a new LazyItemProvider.
 */
package app.core;

import kotlin.ranges.IntRange;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyPayloadState extends Lambda implements Function0 {
   public final State<ContentPager> stateHolder;
   public final OnboardingViewModel scope;

   public LazyPayloadState(ContentStateHolder stateHolder, OnboardingViewModel scope) {
      super(0);
      this.stateHolder = stateHolder;
      this.scope = scope;
   }

   public final Object invoke() {
      ContentPager content = (ContentPager)this.stateHolder.getValue();
      OnboardingViewModel scope = this.scope;
      PayloadLoader loader = new PayloadLoader((kotlin.ranges.IntRange)scope.position.nearestRange.getValue(), content);
      return new LazyItemProvider(scope, content, loader);
   }
}
