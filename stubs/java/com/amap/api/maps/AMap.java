// Stand-in for the AMap SDK's AMap (com.amap.api.maps): the map controller of a MapView, without a
// map renderer. It keeps the camera, markers, circles, ui settings and my-location layer, tells the
// camera listener about each camera move, the loaded listeners once the view is resumed, and the
// marker click listeners about taps on a marker's icon.
package com.amap.api.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_NIGHT = 3;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final List<OnMapLoadedListener> loadedListeners = new ArrayList<>();
    private OnCameraChangeListener cameraChangeListener;
    /** Opens on Beijing at city zoom, like a fresh map without a position. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private boolean sourceActive;
    private Location myLocation;
    private boolean loaded;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LocationSource.OnLocationChangedListener locationListener = location -> {
        myLocation = location;
        invalidate();
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Unlike the real AMap, which switches the rendered map style, this stub only stores the type
     * for the background colour used in draw.
     */
    public void setMapType(int type) {
        mapType = type;
        invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Turning it on activates the location source (if one is set); off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateSource();
    }

    public LocationSource getLocationSource() {
        return locationSource;
    }

    public void setLocationSource(LocationSource source) {
        if (sourceActive && locationSource != null) {
            locationSource.deactivate();
            sourceActive = false;
        }
        locationSource = source;
        updateSource();
    }

    private void updateSource() {
        if (locationSource == null) return;
        if (myLocationEnabled && !sourceActive) {
            sourceActive = true;
            locationSource.activate(locationListener);
        } else if (!myLocationEnabled && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
            myLocation = null;
            invalidate();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.add(listener);
    }

    /** Called once the map has loaded; a listener added later is called right after. */
    public void addOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListeners.add(listener);
        if (loaded) {
            handler.post(listener::onMapLoaded);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, () -> {
            markers.remove(holder[0]);
            invalidate();
        });
        markers.add(holder[0]);
        invalidate();
        return holder[0];
    }

    public Circle addCircle(CircleOptions options) {
        Circle[] holder = new Circle[1];
        holder[0] = new Circle(options, this::invalidate, () -> {
            circles.remove(holder[0]);
            invalidate();
        });
        circles.add(holder[0]);
        invalidate();
        return holder[0];
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view.getWidth(), view.getHeight(), density());
        invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    // ---- driven by MapView ----

    void onResume() {
        if (!loaded) {
            handler.post(() -> {
                if (loaded) return;
                loaded = true;
                for (OnMapLoadedListener l : new ArrayList<>(loadedListeners)) l.onMapLoaded();
            });
        }
    }

    void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (sourceActive && locationSource != null) {
            sourceActive = false;
            locationSource.deactivate();
        }
        markers.clear();
        circles.clear();
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private void invalidate() {
        view.invalidate();
    }

    /** Background in the map type's colour, then circles, markers and the location icon at their points. */
    void draw(Canvas canvas) {
        int w = view.getWidth(), h = view.getHeight();
        // This stub draws no map tiles, roads or labels, unlike the real AMap, which renders the
        // map itself. Here the map type only picks the flat background colour: night gives the
        // dark one, and every other type gives the light one.
        canvas.drawColor(mapType == MAP_TYPE_NIGHT ? Color.rgb(33, 38, 48) : Color.rgb(238, 236, 230));
        double metersPerPx = Projection.metersPerPixel(camera, density());
        for (Circle c : circles) {
            PointF p = Projection.toScreen(c.getCenter(), camera, w, h, density());
            float r = (float) (c.getRadius() / metersPerPx);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(c.getFillColor());
            canvas.drawCircle(p.x, p.y, r, paint);
            if (c.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(c.getStrokeWidth());
                paint.setColor(c.getStrokeColor());
                canvas.drawCircle(p.x, p.y, r, paint);
            }
        }
        for (Marker m : markers) {
            drawIcon(canvas, m.getIcon(), iconRect(m.getPosition(), m.getIcon(), w, h));
        }
        if (myLocationEnabled && myLocation != null && myLocationStyle.isMyLocationShowing()) {
            LatLng here = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            PointF p = Projection.toScreen(here, camera, w, h, density());
            float r = (float) (myLocation.getAccuracy() / metersPerPx);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(p.x, p.y, r, paint);
            if (myLocationStyle.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(myLocationStyle.getStrokeWidth());
                paint.setColor(myLocationStyle.getStrokeColor());
                canvas.drawCircle(p.x, p.y, r, paint);
            }
            BitmapDescriptor icon = myLocationStyle.getMyLocationIcon();
            if (icon != null && icon.getBitmap() != null) {
                float bw = icon.getBitmap().getWidth(), bh = icon.getBitmap().getHeight();
                drawIcon(canvas, icon, new RectF(p.x - bw / 2, p.y - bh / 2, p.x + bw / 2, p.y + bh / 2));
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0, 160, 255));
                canvas.drawCircle(p.x, p.y, 6 * density(), paint);
            }
        }
    }

    /** A marker's icon sits with its bottom centre on the point. */
    private RectF iconRect(LatLng position, BitmapDescriptor icon, int w, int h) {
        PointF p = Projection.toScreen(position, camera, w, h, density());
        float bw = 24 * density(), bh = 24 * density();
        if (icon != null && icon.getBitmap() != null) {
            bw = icon.getBitmap().getWidth();
            bh = icon.getBitmap().getHeight();
        }
        return new RectF(p.x - bw / 2, p.y - bh, p.x + bw / 2, p.y);
    }

    private void drawIcon(Canvas canvas, BitmapDescriptor icon, RectF rect) {
        if (icon != null && icon.getBitmap() != null) {
            canvas.drawBitmap(icon.getBitmap(), null, rect, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(230, 60, 60));
            canvas.drawOval(rect, paint);
        }
    }

    /** A tap: the topmost marker whose icon holds the point goes to the click listeners. */
    boolean onTap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (iconRect(m.getPosition(), m.getIcon(), view.getWidth(), view.getHeight()).contains(x, y)) {
                for (OnMarkerClickListener l : new ArrayList<>(markerClickListeners)) {
                    if (l.onMarkerClick(m)) break;
                }
                return true;
            }
        }
        return false;
    }
}
