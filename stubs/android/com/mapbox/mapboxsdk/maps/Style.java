// Stand-in for the Mapbox Maps SDK (see com/mapbox/mapboxsdk/Mapbox.java), written from the app's
// calls: the map style, named by its URI (no tiles are drawn here).
package com.mapbox.mapboxsdk.maps;

public class Style {
  private final String uri;

  Style(String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return uri;
  }

  public static class Builder {
    private String uri;

    public Builder fromUri(String uri) {
      this.uri = uri;
      return this;
    }

    Style build() {
      return new Style(uri);
    }
  }

  public interface OnStyleLoaded {
    void onStyleLoaded(Style style);
  }
}
