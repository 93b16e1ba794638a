// Stand-in for the Mapbox Maps SDK (see com/mapbox/mapboxsdk/Mapbox.java), written from the app's
// calls: the map view (a FrameLayout, so layouts inflate it) with the activity lifecycle calls the
// SDK asks for. No tiles are drawn: each marker is a small round view at its projected position
// (a tap on it goes to the map's marker listener), and an info window is a view above it. The
// camera is kept across onSaveInstanceState / onCreate.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapView extends FrameLayout {
  private static final String STATE_LATITUDE = "mapbox_cameraLatitude";
  private static final String STATE_LONGITUDE = "mapbox_cameraLongitude";
  private static final String STATE_ZOOM = "mapbox_cameraZoom";

  private final MapboxMap map = new MapboxMap(this);
  private final Handler main = new Handler(Looper.getMainLooper());
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();
  private final Map<Marker, View> markerViews = new LinkedHashMap<>();
  private final Map<Marker, View> infoWindows = new LinkedHashMap<>();
  private boolean ready;
  private boolean destroyed;

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode() && !Mapbox.hasInstance()) {
      throw new IllegalStateException("Using MapView requires calling Mapbox.getInstance(Context context,"
          + " String apiKey) before inflating or creating the view.");
    }
    setBackgroundColor(0xFFE8E4DC);
  }

  public void onCreate(Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
      map.setCameraPosition(new CameraPosition(new LatLng(savedInstanceState.getDouble(STATE_LATITUDE),
          savedInstanceState.getDouble(STATE_LONGITUDE)), savedInstanceState.getDouble(STATE_ZOOM), 0, 0));
    }
    // The map is ready once created; callbacks run on the main thread after this call returns.
    main.post(() -> {
      ready = true;
      List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
      waiting.clear();
      for (OnMapReadyCallback callback : callbacks) if (!destroyed) callback.onMapReady(map);
    });
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (ready) {
      main.post(() -> {
        if (!destroyed) callback.onMapReady(map);
      });
    } else {
      waiting.add(callback);
    }
  }

  // Nothing is rendered here, so the SDK's render-loop steps (start, resume, pause, stop, trim
  // memory) have no work to do.
  public void onStart() {}

  public void onResume() {}

  public void onPause() {}

  public void onStop() {}

  public void onLowMemory() {}

  public void onDestroy() {
    destroyed = true;
    waiting.clear();
    map.clear();
  }

  public void onSaveInstanceState(Bundle outState) {
    CameraPosition camera = map.getCameraPosition();
    outState.putDouble(STATE_LATITUDE, camera.target.getLatitude());
    outState.putDouble(STATE_LONGITUDE, camera.target.getLongitude());
    outState.putDouble(STATE_ZOOM, camera.zoom);
  }

  // ---- used by MapboxMap and Marker ----

  void addMarkerView(MapboxMap mapboxMap, Marker marker) {
    int size = (int) (16 * getResources().getDisplayMetrics().density);
    View view = new View(getContext());
    ShapeDrawable dot = new ShapeDrawable(new OvalShape());
    dot.getPaint().setColor(0xFFE0343E);
    view.setBackground(dot);
    view.setContentDescription(marker.getTitle());
    view.setOnClickListener(v -> mapboxMap.onMarkerClick(marker));
    addView(view, new LayoutParams(size, size));
    markerViews.put(marker, view);
    layoutAnnotations();
  }

  void removeMarkerViews() {
    for (View view : markerViews.values()) removeView(view);
    markerViews.clear();
  }

  /** Shows a marker's info window above it (Marker.showInfoWindow). */
  public void showInfoWindow(Marker marker, View window) {
    addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    infoWindows.put(marker, window);
    layoutAnnotations();
  }

  @Override
  public void removeView(View view) {
    infoWindows.values().remove(view);
    super.removeView(view);
  }

  void layoutAnnotations() {
    for (Map.Entry<Marker, View> e : markerViews.entrySet()) {
      PointF p = map.toScreenLocation(e.getKey().getPosition());
      View v = e.getValue();
      int size = v.getLayoutParams().width;
      v.setX(p.x - size / 2f);
      v.setY(p.y - size / 2f);
    }
    for (Map.Entry<Marker, View> e : infoWindows.entrySet()) {
      PointF p = map.toScreenLocation(e.getKey().getPosition());
      View v = e.getValue();
      v.setX(p.x - v.getMeasuredWidth() / 2f);
      v.setY(p.y - v.getMeasuredHeight() - 12 * getResources().getDisplayMetrics().density);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    layoutAnnotations();
  }
}
