/*
 * Shows a pull-to-refresh list whose header holds a two-column grid of ForestBean entries and a
 * second titled section for HomeListData rows. request() fires two presenter calls, and their
 * results come back separately through onForestList and onData. Each callback stops the refresh
 * spinner and shows or hides its own part of the header. EventBus push events and pull-to-refresh
 * both run request() again. Activity results for the two request codes are passed on to detailPop.
 */
package com.velbevo.hkdanbing.ui.activity.forest

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.velbevo.core.app.base.BaseToolBarActivity
import com.velbevo.core.app.helper.EventBusHelper
import com.velbevo.core.app.helper.picker.MediaPickerHelper
import com.velbevo.core.ext.dp
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.adapter.ForestAddressAdapter
import com.velbevo.hkdanbing.adapter.HomeListAdapter
import com.velbevo.hkdanbing.bean.ForestBean
import com.velbevo.hkdanbing.bean.HomeListData
import com.velbevo.hkdanbing.bean.MessageData
import com.velbevo.hkdanbing.databinding.ActivityForestBinding
import com.velbevo.hkdanbing.databinding.HeadForestBinding
import com.velbevo.hkdanbing.helper.PageGo
import com.velbevo.hkdanbing.http.contract.ForestContract.ForestPresenter
import com.velbevo.hkdanbing.http.contract.ForestContract.ForestView
import com.velbevo.hkdanbing.http.presenter.impl.ForestPresenterImpl
import com.velbevo.hkdanbing.ui.dialog.WarningDetailPop
import com.velbevo.hkdanbing.widgets.FixedLinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ForestActivity : BaseToolBarActivity<ActivityForestBinding, ForestPresenter<ForestView>>(), ForestView {
    /**
     * Row adapter for HomeListData; the inflated header is attached to it in initData.
     */
    private val adapter = HomeListAdapter(R.layout.item_forest_list)
    /**
     * Lazy, so inflation waits until initData, because the activity's layoutInflater cannot be
     * used while the object is still being constructed.
     */
    private val head by lazy { HeadForestBinding.inflate(layoutInflater) }
    private val headAdapter = ForestAddressAdapter()


    override fun initData() {
        EventBusHelper.register(this)

        binding.recycler.layoutManager = FixedLinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // Keeps the header shown even when onData delivers an empty list, so the grid section can
        // still appear.
        adapter.headerWithEmptyEnable = true
        adapter.setHeaderView(head.root)

        head.recyclerAddress.layoutManager = GridLayoutManager(this, 2)
        head.recyclerAddress.adapter = headAdapter
        // The preview gets a copy of the adapter's image list, and the tapped position is its
        // starting index.
        headAdapter.setOnItemClickListener { _, _, position ->
            PageGo.goPreview(this, ArrayList<String>(headAdapter.getImages()), position)
        }

        // Both callbacks call finishRefresh, so the spinner stops when the first of the two
        // responses arrives.
        binding.refresh.setOnRefreshListener {
            request()
        }
        request()

        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Dispatches on the id of the tapped child view; the item is looked up by the adapter
            // position of the row.
            when (view.id) {
                R.id.push -> {
                }
                R.id.view_message -> {
                    openMessageList(item.id)
                }
                R.id.look_now -> PageGo.goViewScene(this)
            }
        }
    }

    private fun openMessageList(id: String) {
    }

    private var detailPop: WarningDetailPop? = null
    /**
     * Arbitrary request codes; onActivityResult matches them to decide what detailPop receives.
     */
    private val choosePeopleCode = 111
    private val selectImageCode = 112

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A people-picker result is forwarded only when it is RESULT_OK and the pop is currently
        // showing.
        if (requestCode == choosePeopleCode && resultCode == Activity.RESULT_OK) {
            if (detailPop != null && detailPop!!.isShow) {
                detailPop!!.onActivityResult(requestCode, resultCode, data)
            }
        } else if (requestCode == selectImageCode) {
            detailPop?.setPickers(MediaPickerHelper.handleResult(this, requestCode, resultCode, data, selectImageCode)!!)
        }
    }

    /**
     * The two calls have no set order between them; neither callback depends on the other.
     */
    private fun request() {
        mPresenter.getList()
        mPresenter.getAppFireproofPointList()
    }

    override fun onForestList(data: MutableList<ForestBean>) {
        binding.refresh.finishRefresh()
        headAdapter.setNewInstance(data)

        // With no entries, title1 and the grid are hidden and title2 becomes the first header
        // element, so its top padding grows from 5dp to 15dp.
        if (data.isEmpty()) {
            head.title1.visibility = View.GONE
            head.recyclerAddress.visibility = View.GONE
            head.title2.setPadding(head.title2.paddingLeft, 15.dp, head.title2.paddingRight, head.title2.paddingBottom)
        } else {
            head.title1.visibility = View.VISIBLE
            head.recyclerAddress.visibility = View.VISIBLE
            head.title2.setPadding(head.title2.paddingLeft, 5.dp, head.title2.paddingRight, head.title2.paddingBottom)
        }
    }

    override fun onData(list: MutableList<HomeListData>) {
        binding.refresh.finishRefresh()
        adapter.setNewInstance(list)
        // title2 labels the row list, so it is hidden when that list is empty.
        head.title2.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushData(event: MessageData) {
        // Avoids starting new requests for a screen that is closing.
        if (isFinishing) return
        val type = event.type
        // Types "1" and "2" both reload everything; any other type is ignored.
        when (type) {
            "1" -> {
                request()
            }
            "2" -> {
                request()
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityForestBinding {
        return ActivityForestBinding.inflate(inflater)
    }

    override fun getPresenter(): ForestPresenter<ForestView> {
        return ForestPresenterImpl()
    }

    override fun getTitleResId(): Int = R.string.home_menu_t10
}
