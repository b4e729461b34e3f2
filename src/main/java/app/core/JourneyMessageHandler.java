/*
 * Observer2 callback that receives each TripListFragment value in onChanged.
 */
package app.core;

public final class JourneyMessageHandler implements Observer2<TripListFragment> {
   @Override
   public final void onChanged(TripListFragment event) {
      TripListFragment fragment = (TripListFragment) (Object) event;
      throw null;
   }
}
