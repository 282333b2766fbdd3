/*
 * Two-level selection list in which each department row shows a check icon and a two-column grid
 * of its roles, backed by DepartmentRoleAdapter. Tapping a role updates that department's role
 * state and sets the department's own check to whether all roles are selected. The row is then
 * redrawn and the owner is notified through childItemClick. select toggles a whole department
 * together with its roles, and isSelect and getSelectUser read the resulting state back.
 */
package com.velbevo.hkdanbing.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.core.common.Function
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.bean.DepartPeopleBean

class DepartmentPeopleAdapter(private val childItemClick: Function.Fun) :
    BaseQuickAdapter<DepartPeopleBean, BaseViewHolder>(R.layout.item_department_people) {
    init {
        // 如果在 RecyclerView 中还有一些其它 View 的点击事件，你可以在这里注册要绑定的子 View ID，从而让它也拥有子 View 点击事件的能力
        addChildClickViewIds(R.id.dept_ll) // R.id.dept_ll 控件的ID
    }

    override fun convert(holder: BaseViewHolder, item: DepartPeopleBean) {
        val ivSelect = holder.getView<ImageView>(R.id.check)
        val tvName = holder.getView<TextView>(R.id.name)
        tvName.text = item.dept_name
        if (item.isLocalSelect) {
            ivSelect.setImageResource(R.drawable.vec_check_select_24)
        } else {
            ivSelect.setImageResource(R.drawable.vec_check_normal_24)
        }
        val parentPos = holder.absoluteAdapterPosition
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler)
        recyclerView.run {
            // A new layout manager and role adapter are created on every bind, so
            // notifyItemChanged(p) rebuilds the grid from the updated roleList with the position
            // captured above.
            layoutManager = GridLayoutManager(this@DepartmentPeopleAdapter.context, 2)
            val roleAdapter = DepartmentRoleAdapter(parentPos) { p, c, d ->
                this@DepartmentPeopleAdapter.data[p].updateRoleSelectState(c)
                this@DepartmentPeopleAdapter.data[p].isLocalSelect = this@DepartmentPeopleAdapter.data[p].isAllSelectRole()
                notifyItemChanged(p)
                childItemClick.apply()
            }
            adapter = roleAdapter
            roleAdapter.setNewInstance(item.roleList)
        }
    }

    /**
     * 设置选中部门的角色也选中
     * */
    fun select(pos: Int) {
        // Example: a department with false and three roles in any state becomes true with all
        // three roles true; a second call clears all four.
        if (!data[pos].isLocalSelect) {
            data[pos].isLocalSelect = true
            data[pos].roleList.forEach {
                it.isLocalSelect = true
            }
        } else {
            data[pos].isLocalSelect = false
            data[pos].roleList.forEach {
                it.isLocalSelect = false
            }
        }
        notifyItemChanged(pos)
    }

    /**
     * 是否有选中的部门或角色
     * */
    fun isSelect(): Boolean {
        return data.filter { it.isLocalSelect }.isNotEmpty() || data.sumOf { it.roleSelectList.size } > 0
    }

    /**
     * 获取选中角色的id
     * */
    fun getSelectUser(): LongArray {
        val selectUser = mutableListOf<DepartPeopleBean.RoleBean>()
        data.forEach {
            if (it.roleSelectList.size > 0) selectUser.addAll(it.roleSelectList)
        }
        // Only roleSelectList entries that are also flagged isLocalSelect contribute ids; with no
        // data the result is an empty array.
        val listId = selectUser.filter {
            it.isLocalSelect
        }.map {
            it.id
        }
        return listId.toLongArray()
    }
}
