package com.velbevo.hkdanbing.ui.fragment.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lxj.xpopup.XPopup
import com.velbevo.core.app.dialog.AlertCompat
import com.velbevo.core.app.helper.EventBusHelper
import com.velbevo.core.app.helper.PermissionHelper
import com.velbevo.core.app.sp.User
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.ScreenUtil
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.adapter.HomeListAdapter2
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.FragmentMainHomeBinding
import com.velbevo.hkdanbing.event.AddWarningEvent
import com.velbevo.hkdanbing.event.ClickUnReadEvent
import com.velbevo.hkdanbing.event.OperateWarningEvent
import com.velbevo.hkdanbing.helper.DimenHelper
import com.velbevo.hkdanbing.helper.WarningEventOperateHelper
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.http.contract.HomeContract
import com.velbevo.hkdanbing.http.presenter.impl.HomePresenterImpl
import com.velbevo.hkdanbing.listener.OperateBtnListener
import com.velbevo.hkdanbing.sdk.gdmap.GDLocationHelper
import com.velbevo.hkdanbing.sdk.gdmap.GDMapHelper
import com.velbevo.hkdanbing.sdk.txcustom.RippleFeature
import com.velbevo.hkdanbing.ui.dialog.RejectPop
import com.velbevo.hkdanbing.ui.fragment.lazy.HomeLazyTabFragment
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.v2.helper.HandlerLoopHelper
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter
import com.velbevo.hkdanbing.v2.ui.pop.HomeFilterPop
import com.velbevo.hkdanbing.widgets.FixedLinearLayoutManager
import com.velbevo.hkdanbing.widgets.decoration.DpDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainHomeFragment : HomeLazyTabFragment<FragmentMainHomeBinding, HomeContract.HomePresenter>(),
    HomeContract.HomeView, OperateBtnListener {
    private var rejectPop: RejectPop? = null
    override fun initLazyData() {
    }

    override fun selectTab() {
    }

    private val adapter = HomeListAdapter2()
    val rippleMap = HashMap<String, RippleFeature>()
    private val duration = 20 * 1000L
    private val skyLoop = HandlerLoopHelper().apply {
        setDuration(10 * 1000L)
    }
    private val readLoop = HandlerLoopHelper().apply {
        setDuration(10 * 1000L)
    }

    private var status = ""//当前状态
    private val allList = mutableListOf<WarningEventBean>()
    private val barColor =
        ContextCompat.getColor(
            BaseApp.getInstance() as Context,
            com.velbevo.core.R.color.core_skin_bg_leve2
        )
    private val markers = mutableListOf<Marker>()

    override fun initData() {
        EventBusHelper.register(this)
        WaterMarkHelper.markByWindowColor(binding.cl)
        WaterMarkHelper.markTransColor(binding.includeMenu.menuMark)
        binding.safeBar.setBackgroundColor(Color.TRANSPARENT)
        binding.recycler.layoutManager = FixedLinearLayoutManager(mActivity)
        binding.recycler.addItemDecoration(DpDecoration(0, 0, 0, DimenHelper.dp10))
        binding.recycler.adapter = adapter
        adapter.headerWithEmptyEnable = true
        initHead()
        hideSoftKeyBoard()
        initSheet()
        loopReadMessage()
        binding.pushRoot.doClick {
            Jump.toMessage(mActivity)
        }
        binding.refreshBtn.doClick {
            requestList()
        }

        mapHelper.initMapByFragment(this, {
            it.isMyLocationEnabled = true
            it.setLocationSource(myLocationHelper)
            it.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(p0: CameraPosition) {
                }

                override fun onCameraChangeFinish(p0: CameraPosition?) {
                    if (null != p0) {
                        var meter = (17 - p0.zoom) * 30f
                        if (meter <= 0f) {
                            meter = 30f
                        }
                        for (feature in rippleMap.values) {
                            feature.setAccuracy(meter)
                        }
                        myRippleFeature.setAccuracy(meter)
                    }
                }

            })

        }, {
            requestList()
            myLocationHelper.checkAndStartLocation(mActivity, {
                checkNotificationPermission()
            }, {
                checkNotificationPermission()
            }) {
                myRippleFeature.startRippleAnim(mapHelper.map, LatLng(it.latitude, it.longitude), 0f)
                mapHelper.setMySelfMarker(LatLng(it.latitude, it.longitude))
                //释放定位
                myLocationHelper.removeLocation()
                mHandler.postDelayed({
                    if (isDetached) {
                        return@postDelayed
                    }
                    if (mapHelper.map.cameraPosition != null) {
                        var meter = (17 - mapHelper.map.cameraPosition.zoom) * 30f
                        if (meter <= 0f) {
                            meter = 30f
                        }
                        myRippleFeature.setAccuracy(meter)
                    } else {
                        myRippleFeature.setAccuracy(it.accuracy)
                    }
                    if (adapter.data.size == 0) {
                        mapHelper.locationMySelf(LatLng(it.latitude, it.longitude))
                    }
                    mapHelper.move(LatLng(it.latitude, it.longitude), mapHelper.map.cameraPosition.zoom)
                }, 200)
            }
        })

        adapter.setOnItemClickListener { _, _, position ->
            val msg = adapter.getItem(position)
            operateHelper.init(mPresenter as BasicPresenter<*>).openMessageList(mActivity, msg, this)
            adapter.readLocal(position, msg)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val msg = adapter.getItem(position)
            when (view.id) {
                R.id.push -> {
                    onPush(msg)
                }

                R.id.reject -> {
                    onReject(msg)
                }

                R.id.look_now -> {
                    onLookNow(msg)
                }
            }
        }

    }

    private val mapHelper = GDMapHelper.build()//主地图助手类
    private val operateHelper = WarningEventOperateHelper()//按钮操作助手类
    val myRippleFeature = RippleFeature(true, ContextCompat.getColor(BaseApp.getInstance() as Context, com.velbevo.core.R.color.theme40))

    /**
     * 下派
     */
    override fun onPush(warning: WarningEventBean) {
        operateHelper.init(mPresenter as BasicPresenter<*>).operate(mActivity, this, warning) {
            requestList()
        }
    }

    /**
     * 驳回
     */
    override fun onReject(warning: WarningEventBean) {
        operateHelper.init(mPresenter as BasicPresenter<*>).operateReject(mActivity, this, warning) {
            requestList()
        }
    }

    /**
     * 现场查看
     */
    override fun onLookNow(warning: WarningEventBean) {
        operateHelper.init(mPresenter as BasicPresenter<*>).viewScene(mActivity, warning)
    }

    private val myLocationHelper = GDLocationHelper()

    private fun checkNotificationPermission() {
        PermissionHelper.checkNotification(mActivity, null, {

        }, {

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddWarningEvent(event: AddWarningEvent) {
        if (isDetached) {
            return
        }
        requestList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOperateWarningEvent(event: OperateWarningEvent) {
        if (isDetached) {
            return
        }
        requestList()
    }

    private fun initSheet() = binding.includeMenu.cl.post {
        val behavior = BottomSheetBehavior.from(binding.scroll)
        behavior.peekHeight =
            binding.includeMenu.cl.height + resources.getDimensionPixelOffset(com.velbevo.core.R.dimen.core_dp20)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior.isHideable = false
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private val loopRun: () -> Unit = {
        if (!isDetached) {
            requestList()
        }
    }

    private fun requestList() {
        mHandler.removeCallbacks(loopRun)
        mHandler.removeCallbacksAndMessages(null)
        val info =
            if (TextUtils.isEmpty(status)) mutableMapOf() else mutableMapOf<String, Any>("status" to status)
        mPresenter.getWarningEventMap(info)
        mHandler.postDelayed(loopRun, duration)
    }

    override fun onWarningEvent(list: MutableList<WarningEventBean>) {
        if (isDetached) {
            return
        }

        allList.clear()
        allList.addAll(list)
        adapter.setList(list)

        binding.shaiXuanLl.visibility = View.VISIBLE
        if (list.isNotEmpty()) {
            binding.shaiXuan.doClick {
                XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .atView(it)
                    .asCustom(HomeFilterPop(mActivity) {
                        status = it!!
                        binding.shaiXuan.text = when (status) {
                            "-1" -> "全部"
                            "0" -> "未处理"
                            "1" -> "处理中"
                            "2" -> "已处理"
                            else -> "筛选"
                        }
                        requestList()
                    })
                    .show()
            }

            binding.oneClickProcess.doClick {
                AlertCompat.get(mActivity)
                    .title(com.velbevo.core.R.string.alert_tip)
                    .message("是否要进行一键处理?")
                    .cancel(com.velbevo.core.R.string.alert_cancel) { it.dismiss() }
                    .confirm(com.velbevo.core.R.string.alert_confirm) {
                        it.dismiss()
                        mPresenter.editAutoAlarmEvent {
                            requestList()
                        }
                    }
                    .show()
            }

        }

        if (list.isEmpty()) {
            binding.emptyLl.visibility = View.VISIBLE
            binding.state.emptyContent("暂无相关告警")
        } else {
            binding.emptyLl.visibility = View.GONE
            binding.state.hide()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        operateHelper.onActivityResult(mActivity, this, requestCode, resultCode, data)
    }
    private fun initHead() {
        checkSkyEyeOnline()
        binding.includeMenu.apply {
            tianKong.setOnClick {
                if (checkMenuPermission("/tiankong")) {
                    Jump.toSkyEye(mActivity)
                }
            }//天空智眼
            yingYan.setOnClick {
                if (checkMenuPermission("/yingyan")) {
                    Jump.toHawkEye(mActivity)
                }
            }//鹰眼
            danBing.setOnClick {
                if (checkMenuPermission("/danbing")) {
                    Jump.toSingleSoldier(mActivity)
                }
            }//单兵
            yangChen.setOnClick {
                if (checkMenuPermission("/dust")) {
                    Jump.toYangChen(mActivity)
                }
            }//扬尘
            shuiHuanJing.setOnClick {
                if (checkMenuPermission("/water")) {
                    Jump.toShuiHuanJing(mActivity)
                }
            }//水环境
            zhongDianDaChe.setOnClick {
                if (checkMenuPermission("/dache")) {
                    Jump.toDaCheHuanBao(mActivity)
                }
            }//重点大车
            laJiFenLei.setOnClick {
                if (checkMenuPermission("/chengshiguanli")) {
                    Jump.toCityManager(mActivity)
                }
            }//城市管理
            neiLao.setOnClick {
                if (checkMenuPermission("/chengshineilao")) {
                    Jump.toNeiLao(mActivity)
                }
            }//内涝
            shuiLi.setOnClick { Jump.toShuiLi(mActivity) }//水利
            senLin.setOnClick {
                if (checkMenuPermission("/senlinfanghuo")) {
                    Jump.toSenLinFangHuo(mActivity)
                }
            }//林业

            zhongDianChangSuo.setOnClick {
                if (checkMenuPermission("/zhongdianjianguan")) {
                    Jump.toZhongDian(mActivity)
                }
            }//重点场所
            weiHua.setOnClick {
                if (checkMenuPermission("/huawei")) {
                    Jump.toWeiHuaPin(mActivity)
                }
            }//危化
        }

    }

    private fun checkSkyEyeOnline() {
        mPresenter.getPointFromCall(12) {
            if (it.isNotEmpty()) {
                it.firstOrNull { it.status == "1" }?.let {
                    binding.includeMenu.tianKong.setIcon(R.mipmap.ic_home_tiankong_zhiyan)
                } ?: binding.includeMenu.tianKong.setIcon(R.mipmap.ic_home_tiankong_zhiyan_gery)
            } else {
                binding.includeMenu.tianKong.setIcon(R.mipmap.ic_home_tiankong_zhiyan_gery)
            }
            skyLoop.setRunnable {
                if (!isDetached) {
                    checkSkyEyeOnline()
                }
            }
            skyLoop.startLoop()
        }
    }

    private fun checkMenuPermission(menuStr: String): Boolean {
        if (User.getUser().hasMenu(menuStr)) {
            return true
        } else {
            ToastUtil.showToast("暂无权限查看")
            return false
        }
    }

    /**
     * 轮询查询未读数量
     */
    private fun loopReadMessage() {
        mPresenter.queryAlarmEventsIndexCount {
            changeReadBadge(it!!)
            readLoop.setRunnable { loopReadMessage() }
            readLoop.startLoop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickUnReadEvent(event: ClickUnReadEvent) {
        if (binding == null) {
            return
        }
        binding.read.postDelayed({
            if (isDetached) {
                return@postDelayed
            }
            readLoop.stopLoop()
            loopReadMessage()
        }, 100)
    }

    private fun changeReadBadge(readCount: Int) {
        binding.read.text = readCount.toString()
        binding.read.post {
            if (readCount > 0) {
                val layoutParams = binding.read.layoutParams
                binding.read.visibility = View.VISIBLE
                if (readCount > 99) {
                    val dip1 = ScreenUtil.dip2px(context, 1f)
                    binding.read.setBackgroundResource(R.drawable.unread_rect)
                    binding.read.setPadding(dip1 * 4, dip1, dip1 * 4, dip1)
                    binding.read.layoutParams = layoutParams
                } else {
                    val dip1 = ScreenUtil.dip2px(context, 18f)
                    binding.read.setBackgroundResource(R.drawable.unread_circle)
                    binding.read.setPadding(0, 0, 0, 0)
                    layoutParams.width = dip1
                    layoutParams.height = dip1
                    binding.read.layoutParams = layoutParams
                }
            } else {
                binding.read.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        readLoop.stopLoop()
        skyLoop.stopLoop()
        myRippleFeature.release()
        mHandler.removeCallbacks(loopRun)
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun getBinding(inflater: LayoutInflater): FragmentMainHomeBinding {
        return FragmentMainHomeBinding.inflate(inflater)
    }

    override fun getPresenter(): HomeContract.HomePresenter {
        return HomePresenterImpl()
    }
}
