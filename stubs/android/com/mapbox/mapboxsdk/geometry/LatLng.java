// Stand-in for the Mapbox Maps SDK (see com/mapbox/mapboxsdk/Mapbox.java), written from the app's
// calls: a geographical position.
package com.mapbox.mapboxsdk.geometry;

/**
 * Unlike the SDK's LatLng, this has no altitude, so equals, hashCode and toString use latitude and
 * longitude alone.
 */
public class LatLng {
  private final double latitude;
  private final double longitude;

  public LatLng(double latitude, double longitude) {
    if (Double.isNaN(latitude) || latitude < -90 || latitude > 90) {
      throw new IllegalArgumentException("latitude must be between -90 and 90");
    }
    if (Double.isNaN(longitude) || Double.isInfinite(longitude)) {
      throw new IllegalArgumentException("longitude must not be NaN or infinite");
    }
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof LatLng)) return false;
    LatLng other = (LatLng) o;
    return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
  }

  @Override
  public int hashCode() {
    return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
  }

  @Override
  public String toString() {
    return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
  }
}
