/*
 * Attached popup offering four date ranges. Each option hands the callback a display label plus a
 * range key (day, week, month or year) and then closes the popup; the clicks are handled through
 * PerfectClickListener.
 */
package com.velbevo.hkdanbing.v2.ui.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.velbevo.core.common.Function;
import com.velbevo.core.listener.PerfectClickListener;
import com.velbevo.hkdanbing.R;

public class DateFilterYearPop extends AttachPopupView {
    /**
     * May be null; a click then only closes the popup.
     */
    private Function.Fun2<String, String> call;

    public DateFilterYearPop(@NonNull Context context, Function.Fun2<String, String> call) {
        super(context);
        this.call = call;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.v2_pop_date_filter_for_year;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // tv0 through tv3 map in order to day, week, month and year; the first argument is the
        // text shown to the user and the second is the key passed to the caller.
        findViewById(R.id.tv0).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (call != null) {
                    call.apply("本日", "day");
                }
                // Dismiss runs whether or not a callback was given, so the popup always closes
                // once a choice is made.
                dismiss();
            }
        });
        findViewById(R.id.tv1).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (call != null) {
                    call.apply("本周", "week");
                }
                dismiss();
            }
        });
        findViewById(R.id.tv2).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (call != null) {
                    call.apply("本月", "month");
                }
                dismiss();
            }
        });
        findViewById(R.id.tv3).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (call != null) {
                    call.apply("本年", "year");
                }
                dismiss();
            }
        });
    }
}
