/*
 * Receives DateFixedViewType changes through the Observer2 interface via onChanged.
 */
package app.core;

public final class ViewTypeSubscriber implements Observer2<DateFixedViewType> {

   @Override
   public final void onChanged(DateFixedViewType event) {
      DateFixedViewType viewType = (DateFixedViewType) (Object) event;
      throw null;
   }
}
