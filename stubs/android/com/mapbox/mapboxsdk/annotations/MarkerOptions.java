// Stand-in for the Mapbox Maps SDK (see com/mapbox/mapboxsdk/Mapbox.java), written from the app's
// calls: what MapboxMap.addMarker places (position, title, snippet).
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class MarkerOptions {
  LatLng position;
  String title;
  String snippet;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }

  public MarkerOptions snippet(String snippet) {
    this.snippet = snippet;
    return this;
  }

  /** The marker these options describe (called by MapboxMap.addMarker). */
  public Marker getMarker() {
    if (position == null) throw new IllegalStateException("Position must be set on a marker");
    return new Marker(position, title, snippet);
  }
}
