package app.core;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

final class ExcludedItemPredicate<T> implements p87 {
   public final gr7<Set<BeaconKey>> excludedIds;

   public ExcludedItemPredicate(gr7<Set<BeaconKey>> excludedIds) {
      this.excludedIds = excludedIds;
   }

   /**
    * Passes only events whose beacon key is absent from the excluded set held in excludedIds.a.
    */
   @Override
   public final boolean test(Object item) {
      IBeaconEvent event = (IBeaconEvent)item;
      Intrinsics.checkNotNullParameter(event, "it");
      return !this.excludedIds.a.contains(BeaconKeys.from(event));
   }
}
