/*
 * Turns a list of point beans into labelled, clickable views scattered at random inside the
 * inflated HawkRandomPointGroup. A click hands the matching bean back to the caller's callback.
 */
package com.velbevo.hkdanbing.v2.widgets.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevo.core.common.Function;
import com.velbevo.core.listener.PerfectClickListener;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.databinding.V2ViewHawkRandomLayoutBinding;
import com.velbevo.hkdanbing.v2.bean.PointPosBean;

import java.util.List;

public class HawkRandomPointLayout extends RelativeLayout {

    private final V2ViewHawkRandomLayoutBinding binding;

    public HawkRandomPointLayout(Context context) {
        this(context, null);
    }

    public HawkRandomPointLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HawkRandomPointLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = V2ViewHawkRandomLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setPointData(List<PointPosBean> list, Function.Fun1<PointPosBean> call) {
        // Posted so that the group has been laid out before children are added, because
        // addRandomView reads the group's measured size.
        binding.group.post(() -> {
            // Each call adds a fresh set of views; views from an earlier call are not removed
            // here.
            for (PointPosBean item : list) {
                // Inflated with no parent, so the view gets the group's default layout params when
                // addRandomView adds it.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.v2_view_hawk_random_point, null);
                TextView descTv = view.findViewById(R.id.desc);
                descTv.setText(item.getName());
                // Each listener captures its own item, so tapping a label reports that label's
                // bean.
                view.setOnClickListener(new PerfectClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        call.apply(item);
                    }
                });
                binding.group.addRandomView(view);
            }
        });
    }
}
