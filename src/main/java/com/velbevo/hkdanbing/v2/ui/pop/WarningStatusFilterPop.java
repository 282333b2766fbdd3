/*
 * Attached popup for choosing a warning status; each of its three options passes a label and a
 * status code from "0" to "2" to the callback and then closes the popup.
 */
package com.velbevo.hkdanbing.v2.ui.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.velbevo.core.common.Function;
import com.velbevo.core.listener.PerfectClickListener;
import com.velbevo.hkdanbing.R;

public class WarningStatusFilterPop extends AttachPopupView {
    /**
     * Final and possibly null; the null check in each listener keeps a click from failing when no
     * callback was given.
     */
    private final Function.Fun2<String, String> call;

    public WarningStatusFilterPop(@NonNull Context context, Function.Fun2<String, String> call) {
        super(context);
        this.call = call;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.v2_pop_warning_status_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // tv0, tv1 and tv2 send codes "0", "1" and "2" with their labels; the first argument is
        // meant for display and the second is what the caller receives as the status value.
        findViewById(R.id.tv0).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (call != null) {
                    call.apply("未处理", "0");
                }
                dismiss();
            }
        });
        findViewById(R.id.tv1).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (call != null) {
                    call.apply("处理中", "1");
                }
                dismiss();
            }
        });
        findViewById(R.id.tv2).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (call != null) {
                    call.apply("已处理", "2");
                }
                dismiss();
            }
        });
    }
}
