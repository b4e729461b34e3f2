package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

/**
 * Drives the map through MapWrapper's remote delegate. Every RemoteException is rethrown as
 * RemoteCallException.
 */
public final class MapController extends MapViewController
		implements MapWrapper.MarkerListener, MapWrapper.ViewportListener,
		MapWrapper.LocationListener, MapWrapper.CameraListener,
		MapWrapper.DrawerListener
{
	public final MapWrapper mapDelegate;
	public final MarkerClusterManager clusterManager;

	public final View mapContainer;
	public final int minBottomPadding;
	public final int markerSize;

	public boolean animating = false;

	/**
	 * Only bottom is written in this class; left, top and right are passed through unchanged.
	 */
	public final Rect padding = new Rect();

	public final Point reusablePoint = new Point();

	/**
	 * Runs when an animated camera move ends and restores the bottom padding to the drawer height.
	 * It does nothing after an instant move, where animating is false.
	 */
	public final MapWrapper.Callback cameraCallback = new MapWrapper.Callback() {
		@Override
		public void onFinish()
		{
			if (!animating) return;
			animating = false;
			updatePadding(listener != null ? listener.drawerView.getDrawerHeight() : 0);
		}
	};

	public MapController(ScreenContext context, MapWrapper mapDelegate, View mapContainer)
	{
		super(context);
		this.mapDelegate = mapDelegate;
		this.mapContainer = mapContainer;

		// 68 dp in pixels, so 136 px at density 2.0. updatePadding keeps at least this much map
		// height above the bottom padding.
		this.minBottomPadding = (int) (68 * mapContainer.getResources().getDisplayMetrics().density);

		PointIconLoader loader = new PointIconLoader(context);
		this.clusterManager = new MarkerClusterManager(loader);
		loader.defaultIcon = MapIcons.DEFAULT;

		mapDelegate.setMarkerListener(this);
		mapDelegate.setCameraListener(this);
		mapDelegate.setLocationListener(this);

		Object settingsDelegate = mapDelegate.getStage().delegate;
		try
		{
			((SettingsDelegate) settingsDelegate).startTracking();
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}
		try
		{
			((SettingsDelegate) settingsDelegate).setTracking(true);
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}

		MapDelegate delegate = mapDelegate.delegate;
		try
		{
			delegate.setIndoorStateChangeListener(new MyLocationListenerStub(this));
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}
		mapDelegate.setViewportListener(this);

		Resources r = context.getResources();
		markerSize = r.getDimensionPixelSize(R.dimen.marker_size);
	}

	@Override
	public final void onStart()
	{
	}

	@Override
	public final void onStop()
	{
	}

	@Override
	public final void onMapReady()
	{
	}

	@Override
	public final void zoomTo(GeoPoint location, float zoom)
	{
		// Options 0 means an instant move, with padding adjusted during the move.
		moveCamera(EmptyArrays.newLatLngZoom(new LatLng(location.getLat(), location.getLon()),
				zoom), 0);
	}

	@Override
	public final MapItemMarker createMarkerController(FloatRangeControl w)
	{
		return new MapItemMarker(w, this);
	}

	@Override
	public final CompositeHandle createOverlay(OverlayItem w)
	{
		CompositeHandle obj = new CompositeHandle();

		LineOptions options = new LineOptions();
		JourneyParcelable tt = (JourneyParcelable) w;

		List<GeoPoint> list = tt.journey.getPoints();
		List<LatLng> points = options.points;
		// Null and Invalid points are skipped.
		for (int i = 0, size = list.size(); i < size; i++)
		{
			GeoPoint location = list.get(i);
			if (location != null && !(location instanceof GeoPoint.EmptyPoint))
			{
				LatLng point = new LatLng(location.getLat(), location.getLon());
				Require.notNull(points, "point must not be null.");
				points.add(point);
			}
		}

		// Foreground color is travelClass with hue shifted by -20 and brightness raised by 0.8.
		// HSVToColor pins out-of-range components, so brightness 0.5 becomes 1.0.
		float[] hsv = new float[3];
		int color = tt.travelClass;
		Color.colorToHSV(color, hsv);
		hsv[0] += -20; // hue
		hsv[1] += 0; // saturation
		hsv[2] += 0.8f; // brightness
		color = Color.HSVToColor(hsv);

		options.color = color;
		options.width = tt.pageSize;

		PolylineInfo polyline = mapDelegate.addPolyline(options);
		PolylineInfo background;
		{
			// The background line uses the same points and the original color at 1.4 times the
			// width, for example 10 to 14. zIndex -10 draws it beneath the foreground line.
			options = new LineOptions();

			options.zIndex = -10;
			if (points == null)
			{
				throw new NullPointerException("points must not be null.");
			}
			for (LatLng point : points)
			{
				options.points.add(point);
			}
			options.color = tt.travelClass;
			options.width = tt.pageSize * 1.4f;

			background = mapDelegate.addPolyline(options);
		}

		// Both polylines form one overlay handle. The listener must already be attached here.
		obj.handles = new PolylineInfo[]{polyline, background};
		listener.selectionTracker.attachHandle(obj, w);
		return obj;
	}

	@Override
	public final void onMarkerClick(RemoteHandleWrapper m)
	{
		// Ignored when no listener is attached or the clicked marker is already selected.
		if (listener != null)
		{
			listener.notifyMenuChanged();
			if (!m.equals(listener.selectionTracker.selected))
			{
				SelectionTracker selectionTracker = listener.selectionTracker;
				TreeNode data = selectionTracker.nodes.get(new MapItemMarker(m));
				if (data != null)
				{
					if (listener == null)
					{
						throw new IllegalStateException("Controller is not attached");
					}

					ListenerBase listener = this.listener.selectionTracker.listeners.get(data);
					if (listener != null)
					{
						if (data instanceof FloatRangeControl)
						{
							GeoPoint suggestion = ((FloatRangeControl) data).getPosition();
							// Zoom -1 keeps the current zoom. Options 5 include bit 4, so the
							// camera animates.
							animateTo(suggestion.getLat(), suggestion.getLon(), -1.0f, 5);
						}
						this.listener.selectItem(listener, data);
					}
				}
			}
		}
	}

	@Override
	public final Location getLastLocation()
	{
		Context context = this.context;

		Location lastKnownLocation = null;
		// Without location permission this returns null. Otherwise it tries the map's own fix,
		// then the first enabled provider that has a cached location.
		if (PermissionUtils.hasLocationPermission(context))
		{
			try
			{
				lastKnownLocation = mapDelegate.delegate.getMyLocation();
			}
			catch (RemoteException e)
			{
				throw new RemoteCallException(e);
			}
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
	public final boolean isInBounds(GeoBounds stopBounds)
	{
		MapProjection projection = mapDelegate.getProjection();
		VisibleArea visibleArea;
		try
		{
			visibleArea = ((ProjectionDelegate) projection.delegate).getVisibleRegion();
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}
		LatLngBounds latLngBounds = visibleArea.bounds;

		// True only when both visible corners lie inside stopBounds, that is, the whole viewport
		// is within them.
		if (!stopBounds.contains(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude))
			return false;
		if (!stopBounds.contains(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude))
			return false;

		return true;
	}

	@Override
	public final boolean isSatelliteMode()
	{
		try
		{
			int type = mapDelegate.delegate.getMapType();
			// Any map type with bit 2 or bit 4 set counts as satellite.
			return (type & 2) != 0 ||
					(type & 4) != 0;
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}
	}

	@Override
	public final void animateTo(double latitude, double longitude, float zoom, int options)
	{
		LatLng point = new LatLng(latitude, longitude);
		// GeoPoint takes longitude first.
		camera = new GeoPoint(point.longitude, point.latitude);

		// A negative zoom keeps the current zoom.
		CameraChange location = zoom >= 0f
				? EmptyArrays.newLatLngZoom(point, zoom)
				: EmptyArrays.newLatLng(point);

		moveCamera(location, options);
	}

	@Override
	public final void animateToBounds(GeoBounds bounds, int padding, int options)
	{
		LatLngBounds latLngBounds = new LatLngBounds(
				new LatLng(bounds.minLat, bounds.minLon),
				new LatLng(bounds.maxLat, bounds.maxLon)
		);

		CameraChange update = EmptyArrays.newLatLngBounds(latLngBounds, padding);
		moveCamera(update, options);
	}

	@Override
	public final void setSatelliteMode(boolean enabled)
	{
		MapDelegate delegate = mapDelegate.delegate;
		int oldType;
		try
		{
			oldType = delegate.getMapType();
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}
		// Type 2 when enabled, 1 otherwise. The remote call is skipped when the type is already
		// set.
		int type = enabled ? 2 : 1;

		if (type != oldType)
		{
			try
			{
				delegate.setMapType(type);
			}
			catch (RemoteException e)
			{
				throw new RemoteCallException(e);
			}
		}
	}

	@Override
	public final void setDrawerVisible(boolean visible)
	{
		// Tracking is on only while the drawer is hidden.
		try
		{
			((SettingsDelegate) mapDelegate.getStage().delegate).setTracking(!visible);
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}
		updatePadding(listener == null ? 0 : listener.drawerView.getDrawerHeight());
		super.setDrawerVisible(visible);
	}

	@Override
	public final void setDrawerHeight(final int drawerHeight)
	{
		// Any drawer resize turns tracking off.
		updatePadding(drawerHeight);
		try
		{
			((SettingsDelegate) mapDelegate.getStage().delegate).setTracking(false);
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}
		super.setDrawerHeight(drawerHeight);
	}

	@Override
	public final ViewportInfo fillViewport(ViewportInfo tn)
	{
		CameraPosition position;
		try
		{
			position = mapDelegate.delegate.getCameraPosition();
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}
		float zoomLevel = position.zoom;
		// Zoom below 13 gives 0, 13 up to 15 gives 1, and 15 or more gives 2, so 14.5 gives 1.
		int zoomIndex = zoomLevel < 13 ? 0 : zoomLevel < 15 ? 1 : 2;

		tn.zoom = zoomLevel;

		MapProjection projection = mapDelegate.getProjection();

		double minLat, maxLat;
		double minLon, maxLon;
		{
			final int width = mapContainer.getWidth();
			final int height = mapContainer.getHeight();
			final int size = Math.max(width, height);
			// Pushes each corner 10% of the longer side outward; a 1080x1920 map gets 192 px
			// beyond every edge.
			final int padding = (int) (size * 0.1);

			Point nw = new Point(0, 0);

			// Extreme starting values let the first projected corner set all four limits.
			maxLat = maxLon = -Double.MAX_VALUE;
			minLat = minLon = Double.MAX_VALUE;
			boolean valid = false;
			// Bit 0 of i picks left or right and bit 1 picks top or bottom, covering all four
			// corners.
			for (int i = 0; i < 4; i++)
			{
				nw.x = (i & 1) == 0 ? -padding : width + padding;
				nw.y = (i & 2) == 0 ? -padding : height + padding;
				LatLng location = projection.toLatLng(nw);
				if (location == null) continue;

				valid = true;
				minLat = Math.min(minLat, location.latitude);
				maxLat = Math.max(maxLat, location.latitude);
				minLon = Math.min(minLon, location.longitude);
				maxLon = Math.max(maxLon, location.longitude);
			}

			// Bounds are null when no corner could be projected.
			if (!valid)
			{
				tn.bounds = null;
			}
			else
			{
				GeoPoint nwPoint = new GeoPoint(minLon, maxLat);
				GeoPoint sePoint = new GeoPoint(maxLon, minLat);
				// Arguments come out as minLat, minLon, maxLat, maxLon.
				tn.bounds = new GeoBounds(sePoint.getLat(), nwPoint.getLon(), nwPoint.getLat(), sePoint.getLon());
			}
		}

		tn.zoomIndex = zoomIndex;

		return tn;
	}

	/**
	 * Bit 0x20 skips the move entirely. Without bit 4 the update applies at once; with it the move
	 * reports to cameraCallback, instantly if 0x10 is set and animated otherwise.
	 */
	public final void moveCamera(CameraChange location, int options)
	{
		if ((options & 0x20) != 0) return;

		MapDelegate delegate = mapDelegate.delegate;
		try
		{
			delegate.stopAnimation();
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}

		// Without 0x40, padding is a third of map height during the move, 600 px for 1800 px, then
		// reset to the drawer height.
		boolean drawerHeightChanged = (options & 0x40) == 0;
		if (drawerHeightChanged)
		{
			updatePadding(mapContainer.getHeight() / 3);
		}

		if ((options & 4) != 0)
		{
			// Set before the remote call so the callback's onFinish sees it.
			animating = true;
			MapWrapper.Callback cameraCallback = this.cameraCallback;
			if ((options & 0x10) != 0)
			{
				try
				{
					delegate.moveCamera((WrappedObject) location.update,
							cameraCallback != null ? new CancelableCallbackStub(cameraCallback) : null);
				}
				catch (RemoteException e)
				{
					throw new RemoteCallException(e);
				}
			}
			else
			{
				try
				{
					delegate.animateCamera((WrappedObject) location.update,
							cameraCallback != null ? new CancelableCallbackStub(cameraCallback) : null);
				}
				catch (RemoteException e)
				{
					throw new RemoteCallException(e);
				}
			}
		}
		else
		{
			animating = false;
			mapDelegate.applyUpdate(location);
		}

		if (drawerHeightChanged)
		{
			int height = listener != null ? listener.drawerView.getDrawerHeight() : 0;
			updatePadding(height);
		}
	}

	/**
	 * May be called only once; a second call throws. Applies traffic (flag 16), indoor (1024) and
	 * satellite (2) from the state. My-location (mask bit 1) is applied only with location
	 * permission.
	 */
	public final void attach(DetailTransition transition)
	{
		if (listener != null)
		{
			throw new IllegalStateException();
		}

		listener = transition;

		ParcelableState state = transition.state;

		MapDelegate delegate = mapDelegate.delegate;

		boolean trafficLayer = state.hasFlag(16);
		try
		{
			delegate.setTrafficEnabled(trafficLayer);
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}

		boolean indoor = state.hasFlag(1024);
		try
		{
			delegate.setIndoorEnabled(indoor);
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}

		boolean isSatellite = state.hasFlag(2);
		try
		{
			delegate.setMapType(isSatellite ? 2 : 1);
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}

		if (PermissionUtils.hasLocationPermission(context))
		{
			boolean myLocation = (state.mask & 1) != 0;
			try
			{
				delegate.setMyLocationEnabled(myLocation);
			}
			catch (RemoteException e)
			{
				throw new RemoteCallException(e);
			}
		}
	}

	public final void updatePadding(int bottom)
	{
		// With a 1000 px map and 136 px minimum, bottom padding is capped at 864.
		int maxBottom = mapContainer.getHeight() - minBottomPadding;
		bottom = Math.min(bottom, maxBottom);

		padding.bottom = bottom;
		int left = padding.left;
		int top = padding.top;
		int right = padding.right;
		try
		{
			mapDelegate.delegate.setPadding(left, top, right, bottom);
		}
		catch (RemoteException e)
		{
			throw new RemoteCallException(e);
		}
	}
}
