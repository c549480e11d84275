// Stand-in for Google Maps' Polyline (play-services-maps needs Play services): a line that stays on its map until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    /** Told when the line is removed, so its map stops holding it. */
    public interface Owner {
        void onRemoved(Polyline polyline);
    }

    private final String id;
    private final Owner owner;
    private List<LatLng> points;
    private float width;
    private int color;
    private boolean geodesic;
    private boolean removed;

    public Polyline(String id, PolylineOptions options, Owner owner) {
        this.id = id;
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
        this.geodesic = options.isGeodesic();
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            if (owner != null) {
                owner.onRemoved(this);
            }
        }
    }
}
