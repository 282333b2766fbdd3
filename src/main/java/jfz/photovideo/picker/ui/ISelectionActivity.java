/*
 * Base activity that fixes the creation order for picker pages. onCreateBefore runs before
 * super.onCreate, so a theme set there applies to the window. isFontDark is read next to choose
 * the status-bar icon colour, and onCreateAfter then builds the layout.
 */
package jfz.photovideo.picker.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

/**
 * 选择器页面的基类：onCreateBefore（设置主题）→ 创建 → 按 isFontDark 设置状态栏字色 → onCreateAfter（布局）
 */
public abstract class ISelectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreateBefore(savedInstanceState);
        super.onCreate(savedInstanceState);
        boolean dark = isFontDark();
        // setAppearanceLightStatusBars(true) draws dark status-bar content, which matches a true
        // isFontDark.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(dark);
        onCreateAfter(savedInstanceState);
    }

    public void onCreateBefore(Bundle savedInstanceState) {
    }

    public abstract void onCreateAfter(Bundle savedInstanceState);

    /**
     * 读取主题属性，返回状态栏是否用深色字
     */
    public abstract boolean isFontDark();
}
