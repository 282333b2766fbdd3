package com.velbevo.hkdanbing.helper.ui

import android.view.View
import android.widget.TextView

import com.velbevo.core.utils.ScreenUtil
import com.velbevo.hkdanbing.R

object UIHelper {

    fun changeReadBadge(textView: TextView, readCount: Int) {
        textView.text = readCount.toString()
        val dp = 18
        // The text is set at once, but visibility, background and size change only when this
        // posted block runs.
        textView.post {
            if (readCount > 0) {
                val layoutParams = textView.layoutParams
                textView.visibility = View.VISIBLE
                // Above 99 the badge becomes a rectangle with 4dp side and 1dp top and bottom
                // padding.
                if (readCount > 99) {
                    val dip2px = ScreenUtil.dip2px(textView.context, 1f)
                    textView.setBackgroundResource(R.drawable.unread_rect)
                    textView.setPadding(dip2px * 4, dip2px, dip2px * 4, dip2px)
                    textView.layoutParams = layoutParams

                } else {
                    // From 1 to 99 the badge is a fixed 18dp square circle with no padding.
                    val tipLayoutWidth = ScreenUtil.dip2px(textView.context, dp.toFloat())

                    textView.setBackgroundResource(R.drawable.unread_circle)
                    textView.setPadding(0, 0, 0, 0)
                    layoutParams.width = tipLayoutWidth
                    layoutParams.height = tipLayoutWidth
                    textView.layoutParams = layoutParams
                }
            } else {
                // Zero or negative counts hide the badge and release its layout space.
                textView.visibility = View.GONE
            }
        }
    }
}
