/*
 * Adapts a GoogleMap to the MapViewController contract for camera moves, marker clicks, route
 * polylines, location and map type. Control enters through attach, which binds the one
 * DetailTransition listener and applies its state flags to the map, and through the map's
 * callbacks for marker clicks, camera changes and location updates. setCamera, animateTo and
 * fitBounds all go through moveCamera, which sets the bottom padding to a third of the container
 * height for the move and then restores the drawer height. The animating flag and cameraCallback
 * keep the padding restore and menu notices in step with animations. updatePadding caps the bottom
 * padding so that at least minBottomPadding of the map stays uncovered.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the Google map.
 */
public final class MapController extends MapViewController
		implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraChangeListener,
		GoogleMap.OnMyLocationChangeListener
{
	public final GoogleMap mapDelegate;
	public final MarkerClusterManager clusterManager;

	public final View mapContainer;
	/**
	 * 68 dp converted to pixels, so a density of 2.0 gives 136 px; updatePadding keeps this much
	 * of the container height out of the bottom padding.
	 */
	public final int minBottomPadding;
	public final int markerSize;

	/**
	 * Set while an animated move started by moveCamera runs; onCameraChange skips menu notices
	 * while it is set, and cameraCallback uses it to restore the padding once.
	 */
	public boolean animating = false;

	/**
	 * Only bottom is written in this class; left, top and right stay 0 and are passed to
	 * setPadding as they are.
	 */
	public final Rect padding = new Rect();

	/**
	 * Reused by onCameraChange, so no new Point is allocated for each camera event.
	 */
	public final Point reusablePoint = new Point();

	/**
	 * onFinish restores the padding to the drawer height only while animating is still set, so a
	 * finish that follows a cancel or an instant move does nothing.
	 */
	public final GoogleMap.CancelableCallback cameraCallback = new GoogleMap.CancelableCallback() {
		@Override
		public void onFinish()
		{
			if (!animating) return;
			animating = false;
			updatePadding(listener != null ? listener.drawerLayout.getDrawerHeight() : 0);
		}

		@Override
		public void onCancel()
		{
			animating = false;
		}
	};

	public MapController(Context context, GoogleMap mapDelegate, View mapContainer)
	{
		super(context);
		this.mapDelegate = mapDelegate;
		this.mapContainer = mapContainer;

		this.minBottomPadding = (int) (68 * mapContainer.getResources().getDisplayMetrics().density);

		PointIconLoader loader = new PointIconLoader(context);
		this.clusterManager = new MarkerClusterManager(loader);
		loader.callback = ValueCacheHolder.instance;

		mapDelegate.setOnMarkerClickListener(this);
		mapDelegate.setOnCameraChangeListener(this);

		mapDelegate.getUiSettings().setCompassEnabled(true);
		mapDelegate.getUiSettings().setZoomControlsEnabled(true);

		mapDelegate.setOnMyLocationChangeListener(this);

		Resources r = context.getResources();
		markerSize = r.getDimensionPixelSize(R.dimen.marker_size);
	}

	@Override
	public final void onDrawerHeightChanged()
	{
	}

	@Override
	public final void clear()
	{
	}

	@Override
	public final void refresh()
	{
	}

	@Override
	public final void setCamera(GeoPoint location, float zoom)
	{
		moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLat(), location.getLon()),
				zoom), 0);
	}

	@Override
	public final MapItemMarker createMarker(FloatRangeControl w)
	{
		return new MapItemMarker(w, this);
	}

	@Override
	public final CompositeHandle createHandle(JourneyParcelable w)
	{
		// Builds two polylines for the journey. The foreground line uses a shifted color; the
		// background line is 1.4 times wider, in the unshifted color, and sits at z-index -10, so
		// it shows as an outline around the foreground line.
		CompositeHandle obj = new CompositeHandle();

		PolylineOptions options = new PolylineOptions();
		JourneyParcelable tt = w;

		List<GeoPoint> list = tt.journey.getPoints();
		List<LatLng> points = options.getPoints();
		for (int i = 0, size = list.size(); i < size; i++)
		{
			GeoPoint location = list.get(i);
			// Null points and EmptyPoint entries are skipped, so gaps in the journey do not add
			// vertices.
			if (location != null && !(location instanceof GeoPoint.EmptyPoint))
			{
				LatLng point = new LatLng(location.getLat(), location.getLon());
				options.add(point);
			}
		}

		// Derives the foreground color from travelClass: the hue is moved by -20 degrees and the
		// brightness raised by 0.8, while the saturation is left unchanged.
		float[] hsv = new float[3];
		int color = tt.travelClass;
		Color.colorToHSV(color, hsv);
		hsv[0] += -20; // hue
		hsv[1] += 0; // saturation
		hsv[2] += 0.8f; // brightness
		color = Color.HSVToColor(hsv);

		options.color(color);
		options.width(tt.pageSize);

		Polyline polyline = mapDelegate.addPolyline(options);
		Polyline background;
		{
			options = new PolylineOptions();

			options.zIndex(-10);
			options.addAll(points);
			options.color(tt.travelClass);
			options.width(tt.pageSize * 1.4f);

			background = mapDelegate.addPolyline(options);
		}

		// Both lines are kept in the handle and registered with the selection tracker against the
		// journey.
		obj.handles = new Polyline[]{polyline, background};
		listener.selectionTracker.register(obj, w);
		return obj;
	}

	@Override
	public final boolean onMarkerClick(Marker m)
	{
		// Clicking the marker that is already active only signals a menu change. Any other marker
		// is looked up in the tracker; when it belongs to a FloatRangeControl, the camera moves to
		// its position with options 5, which has bit 4 set and so animates, and a zoom of -1,
		// which keeps the current zoom. The item is then selected.
		if (listener != null)
		{
			listener.notifyMenuChanged();
			MapItemMarker clicked = new MapItemMarker(m);
			if (!clicked.equals(listener.selectionTracker.activeController))
			{
				SelectionTracker selectionTracker = listener.selectionTracker;
				TreeNode data = selectionTracker.controllerNodes.get(clicked);
				if (data != null)
				{
					if (listener == null)
					{
						throw new IllegalStateException("Controller is not attached");
					}

					// This local variable named listener shadows the field, so the outer
					// controller is reached through this.listener from here on.
					AbstractTargetController listener = this.listener.selectionTracker.nodeControllers.get(data);
					if (listener != null)
					{
						if (data instanceof FloatRangeControl)
						{
							GeoPoint suggestion = ((FloatRangeControl) data).getPosition();
							animateTo(suggestion.getLat(), suggestion.getLon(), -1.0f, 5);
						}
						this.listener.selectItem(listener, data);
					}
				}
			}
		}
		// The click is handled here, so the map does not move to the marker on its own.
		return true;
	}

	/**
	 * Signals a menu change while no animation runs, keeps the view center and zoom until the map
	 * is initialized and tells the controller's listeners about the new camera.
	 */
	@Override
	public final void onCameraChange(CameraPosition cameraPosition)
	{
		if (!animating && listener != null)
		{
			listener.notifyMenuChanged();
		}
		if (!initialized)
		{
			// Before initialization the camera is read at half the width and a third of the height
			// of the container. That is the visual center when the bottom padding is a third of
			// the height, as moveCamera sets it: with a height of 900, y is 300.
			Point point = reusablePoint;
			point.x = mapContainer.getWidth() / 2;
			point.y = mapContainer.getHeight() / 3;
			LatLng center = mapDelegate.getProjection().fromScreenLocation(point);
			// GeoPoint takes the longitude first, as everywhere in this class.
			camera = new GeoPoint(center.longitude, center.latitude);
			zoom = cameraPosition.zoom;
		}
		SurroundingViewController controller = listener;
		if (controller != null)
		{
			ArrayList<SurroundingViewController.Listener> listeners = controller.listeners;
			for (int index = 0, size = listeners.size(); index < size; index++)
			{
				// Every camera change calls onMapReady on all listeners, not only the first
				// change.
				listeners.get(index).onMapReady(controller, controller.mapController);
			}
		}
	}

	/**
	 * The camera follows the new location only while the state has flag 32.
	 */
	@Override
	public final void onMyLocationChange(Location location)
	{
		if (listener != null && listener.state.hasFlag(32))
		{
			mapDelegate.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
		}
	}

	@Override
	public final Location getLastLocation()
	{
		Context context = this.context;

		// Returns null without location permission. Otherwise it prefers the map's own location
		// and then falls back to the first enabled provider that has a last known fix; it returns
		// null when none has one.
		Location lastKnownLocation = null;
		if (PermissionUtils.hasLocationPermission(context))
		{
			lastKnownLocation = mapDelegate.getMyLocation();
			if (lastKnownLocation == null)
			{
				LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				for (String provider : locationManager.getProviders(true))
				{
					lastKnownLocation = locationManager.getLastKnownLocation(provider);
					if (lastKnownLocation != null) break;
				}
			}
		}

		return lastKnownLocation;
	}

	@Override
	public final boolean isInside(GeoBounds stopBounds)
	{
		// True only when both the northeast and the southwest corner of the visible region lie
		// inside stopBounds.
		Projection projection = mapDelegate.getProjection();
		LatLngBounds latLngBounds = projection.getVisibleRegion().latLngBounds;

		if (!stopBounds.contains(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude))
			return false;
		if (!stopBounds.contains(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude))
			return false;

		return true;
	}

	@Override
	public final boolean isSatelliteMode()
	{
		// The map type is tested as bit flags: with the GoogleMap type constants, satellite (2),
		// terrain (3) and hybrid (4) pass this test, while normal (1) and none (0) do not.
		int type = mapDelegate.getMapType();
		return (type & 2) != 0 ||
				(type & 4) != 0;
	}

	@Override
	public final void animateTo(double latitude, double longitude, float zoom, int options)
	{
		// A negative zoom keeps the current zoom by moving only the target. camera is updated
		// before the move, so it holds the requested point even when option 0x20 skips the move.
		LatLng point = new LatLng(latitude, longitude);
		camera = new GeoPoint(point.longitude, point.latitude);

		CameraUpdate location = zoom >= 0f
				? CameraUpdateFactory.newLatLngZoom(point, zoom)
				: CameraUpdateFactory.newLatLng(point);

		moveCamera(location, options);
	}

	@Override
	public final void fitBounds(GeoBounds bounds, int padding, int options)
	{
		LatLngBounds latLngBounds = new LatLngBounds(
				new LatLng(bounds.minLat, bounds.minLon),
				new LatLng(bounds.maxLat, bounds.maxLon)
		);

		// padding is the margin in pixels kept between the bounds and the map edges.
		CameraUpdate update = CameraUpdateFactory.newLatLngBounds(latLngBounds, padding);
		moveCamera(update, options);
	}

	@Override
	public final void setSatelliteMode(boolean enabled)
	{
		GoogleMap delegate = mapDelegate;
		int oldType = delegate.getMapType();
		// Switches only between normal (1) and satellite (2), and writes the type only when it
		// differs; enabling satellite therefore replaces hybrid or terrain with 2.
		int type = enabled ? 2 : 1;

		if (type != oldType)
		{
			delegate.setMapType(type);
		}
	}

	@Override
	public final void onDrawerOpen(boolean visible)
	{
		// Zoom controls show only while the drawer is hidden.
		mapDelegate.getUiSettings().setZoomControlsEnabled(!visible);
		// Bottom padding follows the drawer height, or drops to 0 when no listener is attached.
		updatePadding(listener == null ? 0 : listener.drawerLayout.getDrawerHeight());
		super.onDrawerOpen(visible);
	}

	@Override
	public final void onDrawerAnimation(final int drawerHeight)
	{
		// Any drawer resize hides the zoom controls.
		updatePadding(drawerHeight);
		mapDelegate.getUiSettings().setZoomControlsEnabled(false);
		super.onDrawerAnimation(drawerHeight);
	}

	@Override
	public final ListState adjust(ListState tn)
	{
		// Fills tn with the current zoom, a zoom band in level and bounds that cover the container
		// plus a margin on every side. The band is 0 below zoom 13, 1 from 13 up to 15, and 2 from
		// 15 on.
		CameraPosition position = mapDelegate.getCameraPosition();
		float zoomLevel = position.zoom;
		int zoomIndex = zoomLevel < 13 ? 0 : zoomLevel < 15 ? 1 : 2;

		tn.zoom = zoomLevel;

		Projection projection = mapDelegate.getProjection();

		double minLat, maxLat;
		double minLon, maxLon;
		{
			final int width = mapContainer.getWidth();
			final int height = mapContainer.getHeight();
			final int size = Math.max(width, height);
			// The margin is 10% of the longer side: for a 1080x1920 container it is 192, so the
			// corners sampled are (-192,-192) and (1272,2112).
			final int padding = (int) (size * 0.1);

			Point nw = new Point(0, 0);

			maxLat = maxLon = -Double.MAX_VALUE;
			minLat = minLon = Double.MAX_VALUE;
			boolean valid = false;
			for (int i = 0; i < 4; i++)
			{
				// Bit 0 of i picks the left or right edge and bit 1 the top or bottom edge, so the
				// four passes visit all four corners.
				nw.x = (i & 1) == 0 ? -padding : width + padding;
				nw.y = (i & 2) == 0 ? -padding : height + padding;
				LatLng location = projection.fromScreenLocation(nw);
				if (location == null) continue;

				valid = true;
				minLat = Math.min(minLat, location.latitude);
				maxLat = Math.max(maxLat, location.latitude);
				minLon = Math.min(minLon, location.longitude);
				maxLon = Math.max(maxLon, location.longitude);
			}

			// When no corner could be projected, bounds is cleared to null.
			if (!valid)
			{
				tn.bounds = null;
			}
			else
			{
				GeoPoint nwPoint = new GeoPoint(minLon, maxLat);
				GeoPoint sePoint = new GeoPoint(maxLon, minLat);
				// The values passed are minLat, minLon, maxLat and maxLon, in that order.
				tn.bounds = new GeoBounds(sePoint.getLat(), nwPoint.getLon(), nwPoint.getLat(), sePoint.getLon());
			}
		}

		tn.level = zoomIndex;

		return tn;
	}

	/**
	 * Option bits: 0x20 skips the move entirely, 0x40 leaves the padding alone, 4 animates through
	 * cameraCallback, and 0x10 together with 4 uses a 1 ms animation. Without 0x40 the bottom
	 * padding is set to a third of the container height before the update and reset to the drawer
	 * height after it.
	 */
	public final void moveCamera(CameraUpdate location, int options)
	{
		if ((options & 0x20) != 0) return;

		GoogleMap delegate = mapDelegate;
		// Stopping a running animation makes the map call its callback's onCancel, which clears
		// animating before the new move sets its own state.
		delegate.stopAnimation();

		boolean drawerHeightChanged = (options & 0x40) == 0;
		if (drawerHeightChanged)
		{
			updatePadding(mapContainer.getHeight() / 3);
		}

		if ((options & 4) != 0)
		{
			animating = true;
			GoogleMap.CancelableCallback cameraCallback = this.cameraCallback;
			if ((options & 0x10) != 0)
			{
				// The shortest animation the map takes: the move is at once, the callback still runs.
				delegate.animateCamera(location, 1, cameraCallback);
			}
			else
			{
				delegate.animateCamera(location, cameraCallback);
			}
		}
		else
		{
			animating = false;
			mapDelegate.moveCamera(location);
		}

		if (drawerHeightChanged)
		{
			int height = listener != null ? listener.drawerLayout.getDrawerHeight() : 0;
			updatePadding(height);
		}
	}

	public final void attach(DetailTransition transition)
	{
		// Only one transition may be attached, and a second call throws IllegalStateException.
		// State flag 16 turns on traffic, 1024 indoor maps and 2 the satellite type. Mask bit 1
		// turns on the my-location layer, but only when location permission is granted.
		if (listener != null)
		{
			throw new IllegalStateException();
		}

		listener = transition;

		ParcelableState state = transition.state;

		GoogleMap delegate = mapDelegate;

		boolean trafficLayer = state.hasFlag(16);
		delegate.setTrafficEnabled(trafficLayer);

		boolean indoor = state.hasFlag(1024);
		delegate.setIndoorEnabled(indoor);

		boolean isSatellite = state.hasFlag(2);
		delegate.setMapType(isSatellite ? 2 : 1);

		if (PermissionUtils.hasLocationPermission(context))
		{
			boolean myLocation = (state.mask & 1) != 0;
			delegate.setMyLocationEnabled(myLocation);
		}
	}

	public final void updatePadding(int bottom)
	{
		// Caps bottom so that at least minBottomPadding of the container stays unpadded: with a
		// height of 1000 and a minimum of 136, a bottom of 950 becomes 864.
		int maxBottom = mapContainer.getHeight() - minBottomPadding;
		bottom = Math.min(bottom, maxBottom);

		padding.bottom = bottom;
		int left = padding.left;
		int top = padding.top;
		int right = padding.right;
		mapDelegate.setPadding(left, top, right, bottom);
	}
}
