/*
 * Observer whose onChanged casts the event and then throws NullPointerException through throw null
 * on every call.
 */
package app.core;

public final class ErrorListener implements Observer2<ExternalProductFragment> {
   @Override
   public final void onChanged(ExternalProductFragment event) {
      ExternalProductFragment fragment = (ExternalProductFragment)(Object)event;
      throw null;
   }
}
