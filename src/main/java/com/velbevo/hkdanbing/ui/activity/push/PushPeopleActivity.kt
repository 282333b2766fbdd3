/*
 * Lets the user pick people and hands their ids back to the activity that opened this screen. The
 * "type" extra chooses where the list comes from: 0 asks the presenter for department users, and
 * any other value queries by the "warningId" extra. Each loaded list passes through onList into
 * the adapter, and pull-to-refresh repeats the same request. Every selection change re-runs
 * changeUI, so the send button stays enabled only while the adapter reports a selection.
 */
package com.velbevo.hkdanbing.ui.activity.push

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseToolBarActivity
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.adapter.DepartmentPeopleAdapter
import com.velbevo.hkdanbing.bean.DepartPeopleBean
import com.velbevo.hkdanbing.databinding.ActivityPushPeopleBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.http.contract.PushPeopleContract
import com.velbevo.hkdanbing.http.presenter.impl.PushPeoplePresenterImpl
import com.velbevo.hkdanbing.widgets.FixedLinearLayoutManager

class PushPeopleActivity : BaseToolBarActivity<ActivityPushPeopleBinding, PushPeopleContract.PushPeoplePresenter>(), PushPeopleContract.PushPeopleView {

    private var type=0

    /**
     * The adapter calls this back on its own selection changes, keeping the send button in step
     * with what is picked.
     */
    private val adapter= DepartmentPeopleAdapter {
        changeUI()
    }

    private var id_2=""

    override fun initData() {
        WaterMarkHelper.markByWhiteColor(binding.rootLl)
        type=intent.getIntExtra("type",0)
        id_2=intent.getStringExtra("warningId")?:""
        binding.recycler.layoutManager= FixedLinearLayoutManager(this)
        binding.recycler.adapter=adapter
        binding.refresh.setOnRefreshListener {
            request()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.dept_ll)
            {
                adapter.select(position)
                changeUI()
            }

        }
        // Returns RESULT_OK with whatever getSelectUser yields under "userIds", then closes the
        // screen.
        binding.send.doClick {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("userIds",adapter.getSelectUser())
            })
            finish()
        }
        request()
    }

    //type 为 0 时获取部门人员，否则按 warningId 查询人员
    private fun request() {
        // Only the non-zero branch passes a callback here; the type 0 branch passes none, and
        // onList is the view method through which a list reaches the adapter.
        if (type==0) mPresenter.getAppDepartUser() else mPresenter.queryRejbyAlarmId(id_2){
            onList(it!!)
        }

    }

    /**
     * Stops the refresh spinner first, so a pull-to-refresh ends once its data arrives.
     */
    override fun onList(list: MutableList<DepartPeopleBean>) {
        binding.refresh.finishRefresh()
        adapter.setNewInstance(list)
        changeUI()
    }

    private fun changeUI()
    {
        binding.send.isEnabled=adapter.isSelect()
    }

    override fun getBinding(inflater: LayoutInflater): ActivityPushPeopleBinding {
        return ActivityPushPeopleBinding.inflate(inflater)
    }

    override fun getPresenter(): PushPeopleContract.PushPeoplePresenter {
        return PushPeoplePresenterImpl()
    }

    override fun getTitleResId(): Int {
        return R.string.push_t1
    }
}
