package app.core;

import kotlin.jvm.internal.Ref;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

final class ExcludedItemPredicate<T> implements io.reactivex.rxjava3.functions.Predicate {
   public final Ref.ObjectRef<Set<BeaconKey>> excludedIds;

   public ExcludedItemPredicate(Ref.ObjectRef<Set<BeaconKey>> excludedIds) {
      this.excludedIds = excludedIds;
   }

   /**
    * Passes only events whose beacon key is absent from the excluded set held in excludedIds.element.
    */
   @Override
   public final boolean test(Object item) {
      IBeaconEvent event = (IBeaconEvent)item;
      Intrinsics.checkNotNullParameter(event, "it");
      return !this.excludedIds.element.contains(new BeaconKey(event.dataMajor, event.dataMinor));
   }
}
