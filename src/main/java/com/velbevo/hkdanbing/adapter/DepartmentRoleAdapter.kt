/*
 * Role grid nested inside a department row. It draws each role's name and check icon and forwards
 * taps to its owner with the parent department's position, the tapped role's position and the role
 * itself.
 */
package com.velbevo.hkdanbing.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.core.common.Function
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.bean.DepartPeopleBean

class DepartmentRoleAdapter(private val parentPos: Int, private val call: Function.Fun3<Int, Int, DepartPeopleBean.RoleBean>) :
    BaseQuickAdapter<DepartPeopleBean.RoleBean, BaseViewHolder>(R.layout.v2_item_department_people_child) {
    override fun convert(holder: BaseViewHolder, item: DepartPeopleBean.RoleBean) {
        holder.getView<TextView>(R.id.name).text = item.role_name
        val ivSelect = holder.getView<ImageView>(R.id.check)
        if (item.isLocalSelect) {
            ivSelect.setImageResource(R.drawable.vec_check_select_24)
        } else {
            ivSelect.setImageResource(R.drawable.vec_check_normal_24)
        }
    }

    init {
        // 设置子项的点击事件
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            // parentPos is fixed when the adapter is built. DepartmentPeopleAdapter creates a new
            // adapter on each bind, so the value is refreshed whenever the row is redrawn.
            call.apply(parentPos, position, item)
        }
    }
}
