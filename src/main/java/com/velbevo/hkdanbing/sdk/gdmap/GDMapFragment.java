/*
 * Hosts an AMap MapView through view binding and forwards the fragment lifecycle to it. After the
 * view is created, it checks every 200 ms on the main thread until the map object exists. It then
 * hands the map to the GDMapInitCallback and reports when map loading finishes.
 */
package com.velbevo.hkdanbing.sdk.gdmap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.velbevo.hkdanbing.databinding.MapGaoDeBinding;

// 高德地图Fragment
public class GDMapFragment extends Fragment {

    private MapGaoDeBinding binding;

    /**
     * Bound to the main looper, so each retry of postMap runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Must be set before polling finds the map, or onLoadMap is missed. The load listener reads it
     * again when it fires, so a callback set later still gets onLoadSuccess.
     */
    private GDMapInitCallback callback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MapGaoDeBinding.inflate(inflater);
        // The MapView receives onCreate with the saved state before getMap or any other lifecycle
        // call touches it.
        binding.map.onCreate(savedInstanceState);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //此处有一定程度耗时，需要等待一会，待地图创建后再进行操作
        postMap();
    }

    private void postMap() {
        // For example, if the map is null at the first check and ready at the second, the
        // callbacks run about 200 ms after onViewCreated. The retries have no limit.
        if (getMap() != null) {

            if (callback != null)
                callback.onLoadMap(getMap());

            getMap().addOnMapLoadedListener(() -> {
                if (callback != null)
                    callback.onLoadSuccess();
            });
        } else {
            handler.postDelayed(this::postMap, 200);
        }
    }

    //地图实例
    private AMap getMap() {
        return binding.map.getMap();
    }

    /**
     * Reads binding, so calling it before onCreateView throws a NullPointerException.
     */
    public void setCompatViewGroup(ViewGroup viewGroup) {
        binding.root.setViewGroup(viewGroup);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        binding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        binding.map.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        binding.map.onSaveInstanceState(outState);

    }

    @Override
    public void onDestroy() {
        // Cleared first, so a pending retry or a later map-loaded event finds no callback to call.
        callback = null;
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        binding.map.onDestroy();
        super.onDestroy();
    }

    public void setCallback(GDMapInitCallback callback) {
        this.callback = callback;
    }
}
