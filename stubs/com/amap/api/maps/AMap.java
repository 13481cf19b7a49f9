// Stand-in for the AMap 3D map (com.amap.api:3dmap 8.0.0: served, but it needs native libraries a JVM cannot load): called members only, written from the app's callers.
package com.amap.api.maps;

import android.graphics.PointF;
import android.location.Location;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView/TextureMapView: it keeps the camera and the markers, turns taps on the view
 * into marker and map clicks (Web Mercator projection around the camera), shows info windows from
 * the app's adapter as children of the view, and drives the LocationSource as the map's
 * my-location layer does (activate when enabled and resumed, deactivate on pause).
 */
public class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private static final double TILE_SIZE = 256;
    private static final float MARKER_TOUCH_DP = 24;

    private final ViewGroup host;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private int markerCount;
    // The served SDK's default camera: Beijing at zoom 10.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private boolean paused;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;

    private final LocationSource.OnLocationChangedListener locationLayer = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
        }
    };

    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public void removeMarker(Marker marker) {
            markers.remove(marker);
        }

        @Override
        public void showInfoWindow(Marker marker) {
            AMap.this.showInfoWindow(marker);
        }
    };

    AMap(ViewGroup host) {
        this.host = host;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition, host.getWidth(), host.getHeight());
    }

    /** No animation here: the camera is where the animation would end. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("Marker" + (++markerCount), markerHost, options);
        markers.add(marker);
        return marker;
    }

    /**
     * This returns every added marker, even those off screen or without a position, whereas the
     * SDK returns only the markers within the visible screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        hideInfoWindow();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * The style is kept but never read, and no location dot is drawn, while the SDK styles its
     * my-location layer with it.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setLocationSource(LocationSource source) {
        if (source != locationSource) {
            deactivateLocation();
        }
        locationSource = source;
        activateLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocation();
        } else {
            deactivateLocation();
        }
    }

    void onHostResume() {
        paused = false;
        activateLocation();
    }

    void onHostPause() {
        paused = true;
        deactivateLocation();
    }

    void onHostDestroy() {
        deactivateLocation();
        clear();
    }

    /** A tap on the view: the marker under it (if any) first, else a map click at that point. */
    void onTap(float x, float y) {
        // A marker is hit within a square of 24 dp each way around its projected point, and its
        // icon's size and anchor play no part. Walking the list from the end means the last-added
        // marker wins when hit squares overlap.
        float radius = MARKER_TOUCH_DP * host.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getPosition() == null) continue;
            PointF point = toScreen(marker.getPosition());
            if (Math.abs(point.x - x) <= radius && Math.abs(point.y - y) <= radius) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    void onLongPress(float x, float y) {
        if (mapLongClickListener != null) {
            mapLongClickListener.onMapLongClick(fromScreen(x, y));
        }
    }

    private void activateLocation() {
        if (locationSource != null && myLocationEnabled && !paused && !locationActive) {
            locationActive = true;
            locationSource.activate(locationLayer);
        }
    }

    private void deactivateLocation() {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    private void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) return;
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        hideInfoWindow();
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        infoWindow = view;
        // The info window is centred in the view rather than placed above the marker, as the SDK
        // places it.
        host.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void hideInfoWindow() {
        if (infoWindow != null && infoWindow.getParent() == host) {
            host.removeView(infoWindow);
        }
        infoWindow = null;
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, cameraPosition.zoom);
    }

    /**
     * Tilt and bearing are ignored, so points project as on a flat, north-up map, unlike the SDK's
     * projection of a tilted or rotated map.
     */
    private PointF toScreen(LatLng latLng) {
        double world = worldSize();
        LatLng center = cameraPosition.target;
        double dx = (latLng.longitude - center.longitude) / 360.0 * world;
        double dy = (CameraUpdate.mercatorY(center.latitude) - CameraUpdate.mercatorY(latLng.latitude)) / (2 * Math.PI) * world;
        return new PointF((float) (host.getWidth() / 2.0 + dx), (float) (host.getHeight() / 2.0 + dy));
    }

    private LatLng fromScreen(float x, float y) {
        double world = worldSize();
        LatLng center = cameraPosition.target;
        double lng = center.longitude + (x - host.getWidth() / 2.0) / world * 360.0;
        double mercY = CameraUpdate.mercatorY(center.latitude) - (y - host.getHeight() / 2.0) / world * 2 * Math.PI;
        double lat = Math.toDegrees(Math.atan(Math.sinh(mercY)));
        return new LatLng(lat, lng);
    }
}
