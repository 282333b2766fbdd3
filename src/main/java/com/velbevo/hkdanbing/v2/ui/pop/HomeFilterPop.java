/*
 * Attached popup with three filter options; each passes a string code to the callback and then
 * closes the popup.
 */
package com.velbevo.hkdanbing.v2.ui.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.velbevo.core.common.Function;
import com.velbevo.core.listener.PerfectClickListener;
import com.velbevo.hkdanbing.R;

public class HomeFilterPop extends AttachPopupView {
    /**
     * Null is allowed; the options then only close the popup.
     */
    private Function.Fun1<String> call;

    public HomeFilterPop(@NonNull Context context, Function.Fun1<String> call) {
        super(context);
        this.call = call;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.v2_pop_home_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // tv1, tv2 and tv3 send "0", "1" and "2". The codes start at zero while the view ids start
        // at 1, so a change to either side must keep this mapping.
        findViewById(R.id.tv1).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (call != null) {
                    call.apply("0");
                }
                // Dismissal comes after the callback, so the caller receives the choice before the
                // popup starts closing.
                dismiss();
            }
        });
        findViewById(R.id.tv2).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (call != null) {
                    call.apply("1");
                }
                dismiss();
            }
        });
        findViewById(R.id.tv3).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (call != null) {
                    call.apply("2");
                }
                dismiss();
            }
        });
    }
}
