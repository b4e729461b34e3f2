/*
 * Ties one Google Maps Marker to a FloatRangeControl item. The two-argument constructor sets the
 * target and renderer, builds MarkerOptions from the control, adds the marker through
 * clusterRenderer.mapDelegate and registers the pair with the selection tracker. The control's min
 * and max values become the anchor, and its GeoPoint becomes the position. setActive swaps in a
 * larger or normal icon and re-applies the anchor. attachTarget moves the marker only when the
 * position changed and then rebinds the target. reset removes the marker from the map. Equality
 * and hashing depend on the marker alone.
 */
package app.core;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class MapItemMarker extends AbstractTargetController {
  public final Marker marker;

  /**
   * The marker-only constructor leaves this null, yet createIcon, and so setActive, reads it.
   */
  public MapController clusterRenderer;

  /**
   * Sets only marker, so reset, attachTarget, equals and hashCode work without further setup,
   * while setActive needs target and clusterRenderer first.
   */
  public MapItemMarker(Marker marker) {
    this.marker = marker;
  }

  public MapItemMarker(FloatRangeControl floatRangeControl, MapController clusterRenderer) {
    // target and clusterRenderer must be set before createIcon below, because createIcon reads
    // both.
    setTarget(floatRangeControl);
    this.clusterRenderer = clusterRenderer;
    MarkerOptions markerSpec = new MarkerOptions();
    float l = floatRangeControl.getMinValue();
    float r = floatRangeControl.getMaxValue();
    // The control's min and max values become the marker's anchor as (u, v) fractions of the icon.
    markerSpec.anchor(l, r);
    GeoPoint geoPoint = floatRangeControl.getPosition();
    markerSpec.position(new LatLng(geoPoint.getLat(), geoPoint.getLon()));
    markerSpec.icon(createIcon(false));

    Marker marker = clusterRenderer.mapDelegate.addMarker(markerSpec);

    this.marker = marker;

    clusterRenderer.listener.selectionTracker.register(this, floatRangeControl);
  }

  @Override
  public final void setActive(boolean active) {
    BitmapDescriptor createIcon = createIcon(active);
    Marker marker = this.marker;
    marker.setIcon(createIcon);

    // The anchor is re-applied from the current target after the icon swap.
    float l = ((FloatRangeControl) target).getMinValue();
    float r = ((FloatRangeControl) target).getMaxValue();

    marker.setAnchor(l, r);
  }

  @Override
  public final void reset() {
    this.marker.remove();
  }

  @Override
  public final void setTarget(TreeNode target) {
    Class<FloatRangeControl> clazz = FloatRangeControl.class;
    // A null target also fails this check and gives the message "item is not a FloatRangeControl:
    // null".
    if (!(target instanceof FloatRangeControl)) {

      throw new IllegalArgumentException(
          "item is not a " + clazz.getSimpleName() + ": " + target);
    } else {
      this.target = target;
    }
  }

  @Override
  public final void attachTarget(TreeNode t) {
    // Because of this cast before setTarget, a wrong type fails here with ClassCastException
    // rather than with setTarget's IllegalArgumentException.
    FloatRangeControl floatRangeControl = (FloatRangeControl) t;
    GeoPoint geoPoint = floatRangeControl.getPosition();
    Marker marker = this.marker;
    LatLng latLng2 = marker.getPosition();

    double d = latLng2.latitude;
    double d1 = latLng2.longitude;

    // Uses exact double comparison, so the marker moves only when either coordinate differs and an
    // unchanged position leaves it untouched.
    if (d != geoPoint.getLat() || d1 != geoPoint.getLon()) {
      LatLng latLng = new LatLng(geoPoint.getLat(), geoPoint.getLon());
      marker.setPosition(latLng);
    }

    setTarget(t);
  }

  public final BitmapDescriptor createIcon(boolean active) {
    // Example: a markerSize of 40 gives a size of 48 when active and 40 otherwise, and the int
    // cast drops any fraction.
    float scale = active ? 1.2f : 1.0f;
    MapController clusterRenderer = this.clusterRenderer;

    MarkerClusterManager clusterManager = clusterRenderer.clusterManager;
    CachedValue cachedValue = clusterManager.source;

    CachedValue cachedValue2 = cachedValue;

    // The source must be a PointIconLoader. Its request object is shared, so each call resets
    // every field the previous call set before size is applied.
    PointIconLoader.IconRequest pointIconLoader = ((PointIconLoader) cachedValue).request;

    pointIconLoader.size = 0;
    pointIconLoader.drawableRes = R.drawable.map_icon_background_bordered;
    pointIconLoader.offsetX = 0.0f;
    pointIconLoader.offsetY = 0.0f;

    pointIconLoader.layout = 0;
    pointIconLoader.photoUri = null;
    pointIconLoader.fallbackRes = 0;
    pointIconLoader.iconNames = null;
    PointIconLoader pointIconLoader2 = (PointIconLoader) cachedValue2;

    int size = (int)(clusterRenderer.markerSize * scale);

    pointIconLoader2.request.size = size;

    ((FloatRangeControl) target).setListener(pointIconLoader2);

    // The target gets the loader as its listener before the icon value is read from
    // clusterManager.
    return clusterManager.getValue();
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MapItemMarker)) {
      return false;
    }

    MapItemMarker mapItemMarker = (MapItemMarker) other;
    if (!java.util.Objects.equals(this.marker, mapItemMarker.marker)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Hashes only marker, which matches equals.
    return marker.hashCode() + 31;
  }
}
