/*
 * A map component whose root container is stretched to fill its parent; all map behaviour comes
 * from MapComponent.
 */
package com.velbevo.hkdanbing.v2.widgets.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FullMapComponent extends MapComponent {

    public FullMapComponent(@NonNull Context context) {
        this(context, null);
    }

    public FullMapComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullMapComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Posted so that it runs after construction, once the inflated root has its layout params.
        // The root's width and height from the layout are then replaced with MATCH_PARENT.
        binding.mapRootCl.post(() -> {
            ViewGroup.LayoutParams lp = binding.mapRootCl.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.mapRootCl.setLayoutParams(lp);
        });
    }


}
