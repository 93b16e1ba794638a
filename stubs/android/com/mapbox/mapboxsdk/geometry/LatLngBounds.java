// Stand-in for the Mapbox Maps SDK (see com/mapbox/mapboxsdk/Mapbox.java), written from the app's
// calls: the box around a list of positions (LatLngBounds.Builder().includes(list).build()).
package com.mapbox.mapboxsdk.geometry;

import java.util.ArrayList;
import java.util.List;

public class LatLngBounds {
  private final double latitudeNorth;
  private final double longitudeEast;
  private final double latitudeSouth;
  private final double longitudeWest;

  LatLngBounds(double north, double east, double south, double west) {
    latitudeNorth = north;
    longitudeEast = east;
    latitudeSouth = south;
    longitudeWest = west;
  }

  public double getLatNorth() {
    return latitudeNorth;
  }

  public double getLatSouth() {
    return latitudeSouth;
  }

  public double getLonEast() {
    return longitudeEast;
  }

  public double getLonWest() {
    return longitudeWest;
  }

  public LatLng getCenter() {
    return new LatLng((latitudeNorth + latitudeSouth) / 2, (longitudeEast + longitudeWest) / 2);
  }

  public boolean contains(LatLng point) {
    return point.getLatitude() <= latitudeNorth && point.getLatitude() >= latitudeSouth
        && point.getLongitude() <= longitudeEast && point.getLongitude() >= longitudeWest;
  }

  @Override
  public String toString() {
    return "N:" + latitudeNorth + "; E:" + longitudeEast + "; S:" + latitudeSouth + "; W:" + longitudeWest;
  }

  public static final class Builder {
    private final List<LatLng> points = new ArrayList<>();

    public Builder includes(List<LatLng> latLngs) {
      points.addAll(latLngs);
      return this;
    }

    /** Needs at least two positions, as the SDK's builder. */
    public LatLngBounds build() {
      // This stub throws IllegalStateException here, while the SDK's builder throws its own
      // InvalidLatLngBoundsException, a RuntimeException, for the same case.
      if (points.size() < 2) {
        throw new IllegalStateException("Cannot create a LatLngBounds from " + points.size() + " items");
      }
      double north = -90, south = 90, east = -Double.MAX_VALUE, west = Double.MAX_VALUE;
      for (LatLng p : points) {
        north = Math.max(north, p.getLatitude());
        south = Math.min(south, p.getLatitude());
        east = Math.max(east, p.getLongitude());
        west = Math.min(west, p.getLongitude());
      }
      return new LatLngBounds(north, east, south, west);
    }
  }
}
