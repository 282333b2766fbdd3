/*
 * Picks one YuZhiBean from a list: the first whose name equals filterName ignoring case, or equals
 * filterName2 exactly; failing both, the item at filterIndex; otherwise null.
 */
package com.velbevo.hkdanbing.helper

import com.velbevo.hkdanbing.bean.YuZhiBean

import java.util.Locale

object YuZhiHelper {

    fun getYuZhi(list: List<YuZhiBean>, filterName: String, filterName2: String, filterIndex: Int): YuZhiBean? {
        var bean = list.firstOrNull {
            it.name.lowercase(Locale.ROOT) == filterName.lowercase(Locale.ROOT) || it.name == filterName2
        }
        if (bean == null) {
            try {
                // If filterIndex is out of range, the thrown exception is swallowed and bean stays
                // null.
                bean = list[filterIndex]
            } catch (e: Exception) {
            }
        }
        return bean
    }
}
