// Stand-in for the Mapbox Maps SDK (see com/mapbox/mapboxsdk/Mapbox.java), written from the app's
// calls: where the map's camera looks (target and zoom; bearing and tilt stay 0 here).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
  public static final CameraPosition DEFAULT = new CameraPosition(new LatLng(0, 0), 0, 0, 0);

  public final LatLng target;
  public final double zoom;
  public final double tilt;
  public final double bearing;

  public CameraPosition(LatLng target, double zoom, double tilt, double bearing) {
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CameraPosition)) return false;
    CameraPosition c = (CameraPosition) o;
    return target.equals(c.target) && zoom == c.zoom && tilt == c.tilt && bearing == c.bearing;
  }

  @Override
  public int hashCode() {
    return target.hashCode() * 31 + Double.hashCode(zoom);
  }

  @Override
  public String toString() {
    return "Target: " + target + ", Zoom:" + zoom + ", Bearing:" + bearing + ", Tilt:" + tilt;
  }
}
