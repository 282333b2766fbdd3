package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.sdk.gdmap.MapCompatContainer;

/**
 * Binding for map_gao_de. root and the root view are the same MapCompatContainer object.
 */
public final class MapGaoDeBinding implements ViewBinding {
  @NonNull
  private final MapCompatContainer rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final MapCompatContainer root;

  private MapGaoDeBinding(@NonNull MapCompatContainer rootView, @NonNull MapView map,
      @NonNull MapCompatContainer root) {
    this.rootView = rootView;
    this.map = map;
    this.root = root;
  }

  @Override
  @NonNull
  public MapCompatContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static MapGaoDeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapGaoDeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_gao_de, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapGaoDeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The root carries this id, and child lookups search only beneath it, so it is taken by cast.
      MapCompatContainer root = (MapCompatContainer) rootView;

      return new MapGaoDeBinding((MapCompatContainer) rootView, map, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
