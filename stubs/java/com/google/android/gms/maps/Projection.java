// Stand-in for Google Maps' Projection (play-services-maps needs Play services): screen point <-> LatLng for one camera, in Web Mercator.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private double worldSize() {
        return 256.0 * Math.pow(2.0, camera.zoom);
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(double latitude, double size) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    /**
     * Tilt and bearing are ignored, unlike the real projection; e.g. at zoom 0 in a
     * 256-pixel-square view centred on 0,0, longitude 90 gives x 192.
     */
    public Point toScreenLocation(LatLng location) {
        double size = worldSize();
        double x = worldX(location.longitude, size) - worldX(camera.target.longitude, size) + width / 2.0;
        double y = worldY(location.latitude, size) - worldY(camera.target.latitude, size) + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        double x = point.x - width / 2.0 + worldX(camera.target.longitude, size);
        double y = point.y - height / 2.0 + worldY(camera.target.latitude, size);
        double longitude = x / size * 360.0 - 180.0;
        double n = Math.PI * (1 - 2 * y / size);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
