// Stand-in for the Mapbox Maps SDK (see com/mapbox/mapboxsdk/Mapbox.java), written from the app's
// calls: a marker on the map and its info window (title and snippet, shown above the marker; a tap
// on it goes to MapboxMap's OnInfoWindowClickListener).
package com.mapbox.mapboxsdk.annotations;

import android.view.View;
import android.widget.TextView;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class Marker {
  private final LatLng position;
  private final String title;
  private String snippet;
  private MapView infoWindowParent;
  private View infoWindow;

  Marker(LatLng position, String title, String snippet) {
    this.position = position;
    this.title = title;
    this.snippet = snippet;
  }

  public LatLng getPosition() {
    return position;
  }

  public String getTitle() {
    return title;
  }

  public String getSnippet() {
    return snippet;
  }

  public void setSnippet(String snippet) {
    this.snippet = snippet;
  }

  public void showInfoWindow(MapboxMap mapboxMap, MapView mapView) {
    hideInfoWindow();
    TextView view = new TextView(mapView.getContext());
    boolean hasSnippet = snippet != null && !snippet.isEmpty();
    view.setText(title == null ? (hasSnippet ? snippet : "") : title + (hasSnippet ? "\n" + snippet : ""));
    view.setBackgroundColor(0xFFFFFFFF);
    int pad = (int) (8 * mapView.getResources().getDisplayMetrics().density);
    view.setPadding(pad, pad, pad, pad);
    view.setOnClickListener(v -> {
      if (!mapboxMap.onInfoWindowClick(this)) hideInfoWindow();
    });
    infoWindowParent = mapView;
    infoWindow = view;
    mapView.showInfoWindow(this, view);
  }

  public void hideInfoWindow() {
    if (infoWindowParent != null) infoWindowParent.removeView(infoWindow);
    infoWindowParent = null;
    infoWindow = null;
  }

  public boolean isInfoWindowShown() {
    return infoWindow != null;
  }
}
