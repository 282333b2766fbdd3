/*
 * Shows a date-time picker dialog, slid up from the bottom, limited to times from 2010-01-01
 * 00:00:00 up to the moment it opens. showPicker builds a new picker on each call, shows it and
 * passes the chosen Date to the callback. showPickerFormat wraps showPicker to deliver the chosen
 * time as a formatted string instead. No state is kept between calls.
 */
package com.velbevo.hkdanbing.v2.helper

import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.velbevo.core.common.Function
import com.velbevo.core.utils.DateTime

import java.util.Calendar
import java.util.Date

object TimePickerHelper {

    //默认yyyy-MM-dd HH:mm:ss
    fun showPickerFormat(activity: AppCompatActivity, call: Function.Fun1<String>) {
        showPicker(activity) {
            // The callback receives the selection formatted as "yyyy-MM-dd HH:mm:ss", for example
            // "2024-03-05 14:07:09".
            call.apply(DateTime.format("yyyy-MM-dd HH:mm:ss", it))
        }
    }



    fun showPicker(activity: AppCompatActivity, call: Function.Fun1<Date>) {
        val pvTime: TimePickerView
        //控制时间范围
        val startDate = Calendar.getInstance()
        // The lower bound is parsed from a fixed string, and the parsed value is used as epoch
        // milliseconds for Date.
        startDate.time = Date(DateTime.getStringToDate("yyyy-MM-dd HH:mm:ss", "2010-01-01 00:00:00"))
        val nowTime = Calendar.getInstance()
        val currentTime = System.currentTimeMillis()
        // Now is both the upper bound and the initial selection, so no future time can be picked.
        nowTime.time =Date(currentTime)
        //时间选择器
        pvTime = TimePickerBuilder(activity,
            OnTimeSelectListener { date, _ ->
                call.apply(date)
            })
            .setTimeSelectChangeListener {

            }
            //年月日时分秒 的显示与否
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setRangDate(startDate, nowTime) //起始终止年月日设定
            .setDate(nowTime)
            .isDialog(true) //是否显示为对话框样式
            .addOnCancelClickListener {

            }
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .build()
        val mDialog = pvTime.dialog
        if (mDialog != null) {
            // The container is set to full width, wrapped height and anchored to the bottom, with
            // side margins zeroed.
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)

            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params
            val dialogWindow: Window? = mDialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                // The window slides in, sits at the bottom and dims the content behind it by 0.3.
                dialogWindow.setDimAmount(0.3f)
            }
        }
        // The picker is shown only after the layout and window settings above are applied.
        pvTime.show()
    }
}
