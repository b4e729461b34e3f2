/*
 * Binder stub under the maps marker-click listener descriptor, passing 2 to BinderStub and holding
 * the given MarkerClickHandler.
 */
package app.core;

public final class OnMarkerClickStub extends BinderStub {
 public final MapController.MarkerClickHandler listener;

 public OnMarkerClickStub(MapController.MarkerClickHandler listener) {
  super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 2);
  this.listener = listener;
 }
}
