// Stand-in for the AMap SDK's Circle (com.amap.api.maps.model): a circle on the map whose centre,
// radius and colours can be changed; remove() takes it off the map.
package com.amap.api.maps.model;

public final class Circle {
    private LatLng center;
    private double radius;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;
    private final Runnable onChange;
    private final Runnable onRemove;

    /** Made by AMap.addCircle; onChange redraws the map, onRemove takes it out of the map's list. */
    public Circle(CircleOptions options, Runnable onChange, Runnable onRemove) {
        center = options.center;
        radius = options.radius;
        fillColor = options.fillColor;
        strokeColor = options.strokeColor;
        strokeWidth = options.strokeWidth;
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
        onChange.run();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
        onChange.run();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void remove() {
        onRemove.run();
    }
}
