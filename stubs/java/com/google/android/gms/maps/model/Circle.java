// Stand-in for Google Maps' Circle (play-services-maps needs Play services): a circle that stays on its map until removed.
package com.google.android.gms.maps.model;

public final class Circle {

    /** Told when the circle is removed, so its map stops holding it. */
    public interface Owner {
        void onRemoved(Circle circle);
    }

    private final String id;
    private final Owner owner;
    private LatLng center;
    private double radius;
    private boolean removed;

    public Circle(String id, CircleOptions options, Owner owner) {
        if (options.getCenter() == null) {
            throw new IllegalArgumentException("center must not be null.");
        }
        this.id = id;
        this.owner = owner;
        this.center = options.getCenter();
        this.radius = options.getRadius();
    }

    public String getId() {
        return id;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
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
