// Stand-in for the Mapbox Maps SDK (see com/mapbox/mapboxsdk/Mapbox.java), written from the app's
// calls: the map of a MapView, with its style, markers, listeners and camera. The camera uses the
// Web Mercator projection of the SDK (512-pixel world at zoom 0); no tiles are drawn, markers are
// small views that MapView places at their projected positions.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
  private static final double TILE_SIZE = 512;
  private static final double MAX_ZOOM = 25.5;
  private static final double MAX_LATITUDE = 85.051128779806589;

  private final MapView mapView;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final List<Marker> markers = new ArrayList<>();
  private final List<OnCameraMoveStartedListener> cameraMoveStartedListeners = new ArrayList<>();
  private CameraPosition cameraPosition = CameraPosition.DEFAULT;
  private LatLngBounds targetBounds;
  private Style style;
  private OnMarkerClickListener onMarkerClickListener;
  private OnInfoWindowClickListener onInfoWindowClickListener;

  MapboxMap(MapView mapView) {
    this.mapView = mapView;
  }

  /** Loads the style (asynchronously, as the SDK) and then calls back. */
  public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
    style = null;
    main.post(() -> {
      style = builder.build();
      if (callback != null) callback.onStyleLoaded(style);
    });
  }

  public Style getStyle() {
    return style;
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = options.getMarker();
    markers.add(marker);
    mapView.addMarkerView(this, marker);
    return marker;
  }

  public List<Marker> getMarkers() {
    return new ArrayList<>(markers);
  }

  /** Removes every marker (and its info window). */
  public void clear() {
    for (Marker marker : markers) marker.hideInfoWindow();
    markers.clear();
    mapView.removeMarkerViews();
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    onMarkerClickListener = listener;
  }

  public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    onInfoWindowClickListener = listener;
  }

  public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
    cameraMoveStartedListeners.add(listener);
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void setCameraPosition(CameraPosition position) {
    for (OnCameraMoveStartedListener l : new ArrayList<>(cameraMoveStartedListeners)) {
      l.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }
    cameraPosition = constrain(position);
    mapView.layoutAnnotations();
  }

  /** Keeps the camera's target inside bounds (null lifts the limit). */
  public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
    targetBounds = bounds;
    if (bounds != null) setCameraPosition(cameraPosition);
  }

  /**
   * The camera that shows bounds whole inside the map less padding (left, top, right, bottom), or
   * null while the map has no size.
   */
  public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
    double width = mapView.getWidth() - padding[0] - padding[2];
    double height = mapView.getHeight() - padding[1] - padding[3];
    if (width <= 0 || height <= 0) return null;
    double west = worldX(bounds.getLonWest(), 0), east = worldX(bounds.getLonEast(), 0);
    double north = worldY(bounds.getLatNorth(), 0), south = worldY(bounds.getLatSouth(), 0);
    double spanX = Math.max(east - west, 1e-9), spanY = Math.max(south - north, 1e-9);
    double zoom = Math.max(0, Math.min(MAX_ZOOM, Math.log(Math.min(width / spanX, height / spanY)) / Math.log(2)));
    // The centre of the padded area, moved back by the padding difference.
    double scale = Math.pow(2, zoom);
    double cx = (west + east) / 2 * scale + (padding[2] - padding[0]) / 2.0;
    double cy = (north + south) / 2 * scale + (padding[3] - padding[1]) / 2.0;
    return new CameraPosition(fromWorld(cx, cy, zoom), zoom, 0, 0);
  }

  // ---- used by Marker and MapView ----

  /** A tap on marker: the listener's, else the default (its info window). */
  public void onMarkerClick(Marker marker) {
    if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
      marker.showInfoWindow(this, mapView);
    }
  }

  /** A tap on a marker's info window; true when the listener took it. */
  public boolean onInfoWindowClick(Marker marker) {
    return onInfoWindowClickListener != null && onInfoWindowClickListener.onInfoWindowClick(marker);
  }

  /** Where a position is on the MapView, in pixels. */
  PointF toScreenLocation(LatLng latLng) {
    double zoom = cameraPosition.zoom;
    double cx = worldX(cameraPosition.target.getLongitude(), zoom);
    double cy = worldY(cameraPosition.target.getLatitude(), zoom);
    return new PointF((float) (mapView.getWidth() / 2.0 + worldX(latLng.getLongitude(), zoom) - cx),
        (float) (mapView.getHeight() / 2.0 + worldY(latLng.getLatitude(), zoom) - cy));
  }

  private CameraPosition constrain(CameraPosition position) {
    if (targetBounds == null || targetBounds.contains(position.target)) return position;
    double lat = Math.max(targetBounds.getLatSouth(), Math.min(targetBounds.getLatNorth(), position.target.getLatitude()));
    double lon = Math.max(targetBounds.getLonWest(), Math.min(targetBounds.getLonEast(), position.target.getLongitude()));
    return new CameraPosition(new LatLng(lat, lon), position.zoom, position.tilt, position.bearing);
  }

  private static double worldX(double longitude, double zoom) {
    return (longitude + 180) / 360 * TILE_SIZE * Math.pow(2, zoom);
  }

  private static double worldY(double latitude, double zoom) {
    double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
    double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    return y * TILE_SIZE * Math.pow(2, zoom);
  }

  private static LatLng fromWorld(double x, double y, double zoom) {
    double size = TILE_SIZE * Math.pow(2, zoom);
    double longitude = x / size * 360 - 180;
    double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
    return new LatLng(latitude, longitude);
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnInfoWindowClickListener {
    boolean onInfoWindowClick(Marker marker);
  }

  public interface OnCameraMoveStartedListener {
    int REASON_API_GESTURE = 1;
    int REASON_DEVELOPER_ANIMATION = 2;
    int REASON_API_ANIMATION = 3;

    void onCameraMoveStarted(int reason);
  }
}
