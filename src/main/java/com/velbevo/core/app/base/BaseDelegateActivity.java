/*
 * Builds an activity's content view and places it either straight in the window or inside a
 * toolbar layout. The view comes from getBinding, else from the layout id, else from createView.
 * Full-screen pages set it directly and style the bars. Other pages wrap it in one of two toolbar
 * layouts, wire the toolbar, and then call toolbarCreate. initViewBefore runs last, after the
 * views exist, and every bar call shares one lazily created ImmersionBar.
 */
package com.velbevo.core.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.velbevo.core.R;
import com.velbevo.core.app.widgets.CustomToolbar;
import com.velbevo.core.common.BaseInit;
import com.velbevo.core.ui.SuperInitActivity;
import com.velbevo.core.widgets.safestatus.SafeFrameLayout;

public abstract class BaseDelegateActivity<VB extends ViewBinding> extends SuperInitActivity implements BaseInit<VB> {
    protected VB binding;
    protected View contentView;
    /**
     * Created on first use by immBar and reused by bindingBar, initToolbar, hideBar and showBar.
     */
    protected ImmersionBar immersionBar;//状态栏管理类
    /**
     * This field and the two toolbar fields below are looked up only when isFullScreen returns
     * false; on full-screen pages they stay null.
     */
    protected RelativeLayout mRoot;
    protected SafeFrameLayout mToolbarRoot;
    protected CustomToolbar mToolbar;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding(getLayoutInflater());
        // A data-binding layout gets this activity as lifecycle owner so LiveData bound in the
        // layout updates the views.
        if (binding != null) {
            //界面双向绑定
            if (binding instanceof ViewDataBinding) {
                ((ViewDataBinding) binding).setLifecycleOwner(this);
            }
            contentView = binding.getRoot();
        } else {
            // Fallback order is binding first, then a layout id other than 0, then createView.
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                contentView = LayoutInflater.from(this).inflate(layoutId, null);
            } else {
                //直接绘制一个不作处理的view
                contentView = createView();
            }
        }
        // isFullScreen defaults to true, so a subclass must override it to get the toolbar layout.
        if (isFullScreen()) {
            setContentView(contentView);
            bindingBar();
        } else {
            if (isLinearToolbar())
                setContentView(R.layout.base_layout_toolbar_lin);
            else
                setContentView(R.layout.base_layout_toolbar_rel);
            // The content fills content_fl with MATCH_PARENT in both directions; a null view
            // leaves the container empty.
            if (contentView != null) {
                ((ViewGroup) findViewById(R.id.content_fl)).addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
            }
            mRoot = findViewById(R.id.root_rl);
            mToolbar = findViewById(R.id.toolbar);
            mToolbarRoot = findViewById(R.id.toolbar_root);
            initToolbar();
            // This runs after the toolbar lookup, and the default title is turned off so the
            // action bar shows no title text of its own.
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        initViewBefore(savedInstanceState);
    }

    private void bindingBar() {
        immBar().navigationBarColor(R.color.core_skin_bg_leve2)
                .statusBarDarkFont(ImmersionBar.isSupportStatusBarDarkFont())
                .init();
    }

    /**
     * Styles the bars for toolbar pages and makes the back arrow close the keyboard and finish the
     * activity. It calls the toolbarCreate hook last, so subclasses see a wired toolbar.
     */
    private void initToolbar() {
        immBar().statusBarDarkFont(ImmersionBar.isSupportStatusBarDarkFont())
                .navigationBarColor(R.color.core_skin_white_black)
                .init();
        mToolbar.left.setImageResource(R.drawable.core_skin_arrow_left_black);
        mToolbar.left.setOnClickListener(v -> {
            hideSoftKeyBoard();
            finish();
        });
        toolbarCreate();
    }

    /**
     * 深色返回图标
     */
    public void blackBack() {
        backRes(R.drawable.core_skin_arrow_left_black);
    }

    /**
     * 白色返回图标
     */
    public void whiteBack() {
        backRes(R.drawable.core_skin_arrow_left_white);
    }

    /**
     * Only usable on toolbar pages, since mToolbar is set only there; this makes the back icon
     * visible and swaps its image.
     */
    public void backRes(int res) {
        if (mToolbar.left != null) {
            mToolbar.left.setVisibility(View.VISIBLE);
            mToolbar.left.setImageResource(res);
        }
    }

    /**
     * The same toolbar-page rule applies as for backRes.
     */
    public void hideBack() {
        if (mToolbar.left != null) {
            mToolbar.left.setVisibility(View.GONE);
        }
    }

    /**
     * Null-checked, so it does nothing on full-screen pages.
     */
    public void transparentToolbar() {
        if (mToolbarRoot != null) {
            mToolbarRoot.setBackgroundResource(R.color.core_transparent);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    public void initViewBefore(Bundle savedInstanceState) {

    }

    protected void toolbarCreate() {

    }

    /**
     * 全屏默认
     */
    public boolean isFullScreen() {
        return true;
    }

    /**
     * 默认是线性布局，绝大部分页面都是线性布局内容，有个别页面toolbar和内容重叠，采用RelativeLayout布局
     */
    public boolean isLinearToolbar() {
        return true;
    }

    /**
     * One ImmersionBar per activity; each caller chains its settings and ends with init to apply
     * them.
     */
    public final ImmersionBar immBar() {
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        return immersionBar;
    }

    /**
     * FLAG_HIDE_BAR hides both status and navigation bars; showBar brings them back with
     * FLAG_SHOW_BAR.
     */
    public final void hideBar() {
        immBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    public final void showBar() {
        immBar().hideBar(BarHide.FLAG_SHOW_BAR).init();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the binding after the parent teardown releases the view references the activity
        // holds.
        if (binding != null)
            binding = null;
    }
}
