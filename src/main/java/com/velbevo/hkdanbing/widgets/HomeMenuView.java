/*
 * Menu tile that inflates a bound layout with a label and icon taken from android:text and
 * android:src. On a click it runs the supplied callback, or shows a placeholder toast when no
 * callback has been given.
 */
package com.velbevo.hkdanbing.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbevo.core.common.Function;
import com.velbevo.core.listener.PerfectClickListener;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.databinding.ViewHomeMenuBinding;

public class HomeMenuView extends FrameLayout {

    private final ViewHomeMenuBinding binding;

    public HomeMenuView(@NonNull Context context) {
        this(context, null);
    }

    public HomeMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewHomeMenuBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeMenuView);
        String text = array.getString(R.styleable.HomeMenuView_android_text);
        // Falls back to a fixed mipmap icon when android:src is not set.
        int icon = array.getResourceId(R.styleable.HomeMenuView_android_src, R.mipmap.ic_home_yingyan);
        array.recycle();

        // The text is null when android:text is absent, and TextView shows that as empty.
        binding.name.setText(text);
        binding.image.setImageResource(icon);
        // Installs the placeholder click handler, so a tile that never gets a callback still
        // responds to taps.
        setOnClick(null);
    }

    /**
     * Each call replaces the previous listener; the null check runs on every click, so passing
     * null brings back the placeholder toast.
     */
    public void setOnClick(Function.Fun callback){
        setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (callback == null){
                    ToastUtil.showToast("功能研发中...");
                }else {
                    callback.apply();
                }
            }
        });
    }

    /**
     * Replaces the icon taken from android:src at runtime; res must be a drawable resource id.
     */
    public void setIcon(int res){
        binding.image.setImageResource(res);
    }
}
