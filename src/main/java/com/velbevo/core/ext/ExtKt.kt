/*
 * Extension helpers for unit conversion, compat resource lookup and click handling. dp and sp turn
 * a number into whole pixels using the system display metrics rather than a Context, the Context
 * helpers delegate to ContextCompat, and doClick wraps a lambda in a PerfectClickListener.
 */
package com.velbevo.core.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.velbevo.core.listener.PerfectClickListener

/**Number拓展：dp 值转px*/
val Number.dp: Int
    get() {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; with density
        // 2.75, 10.dp gives 27.5 + 0.5 = 28.
        return (toFloat() * density + 0.5f).toInt()
    }

/**Number拓展：sp 值转px*/
val Number.sp: Int
    get() {
        val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
        return (toFloat() * scaledDensity + 0.5f).toInt()
    }

/**Context拓展：兼容获取颜色值*/
fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

/**Context拓展：兼容获取Drawable*/
fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

/**点击事件拓展*/
fun View.doClick(call: (View) -> Unit) {
    setOnClickListener(object : PerfectClickListener() {
        override fun onViewClick(v: View) {
            call(v)
        }
    })
}
