/*
 * Shows a key-site monitoring panel with a warning list, a map, a live player and a history video.
 * initData wires these to the presenter and requests warning events of type 8. Point positions are
 * not fetched here; the host pushes them in through setPointData. A tap on the map or the player
 * calls request, which starts the history video, may sync the player's selection, notifies
 * selectCall and loads the live stream. Create it through instance() so that selectCall is set.
 */
package com.velbevo.hkdanbing.v2.ui.zhongdian

import android.content.Intent
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseFragment
import com.velbevo.core.common.Function
import com.velbevo.hkdanbing.databinding.V2FragmentShishiJiankongBinding
import com.velbevo.hkdanbing.v2.Compat
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.contract.ZhongDianContract
import com.velbevo.hkdanbing.v2.http.presenter.impl.ZhongDianPresenterImpl

class ShiShiJianKongFragment : BaseFragment<V2FragmentShishiJiankongBinding, ZhongDianContract.ZhongDianPresenter>(),ZhongDianContract.ZhongDianView {

    override fun getPresenter(): ZhongDianContract.ZhongDianPresenter = ZhongDianPresenterImpl()
    override fun getBinding(inflater: LayoutInflater) = V2FragmentShishiJiankongBinding.inflate(inflater)

    override fun initData() {
        binding.warningEvent.setHeadName("重点场所")
        binding.warningEvent.showChooseStatus(mActivity, mPresenter,8)
        // The map gets the fragment's scroll container together with the fragment.
        binding.mapComponent.initMapByFragment(this, binding.viewScroll)
        binding.player.init(this)
        binding.player.setPresenter(mPresenter)
        binding.player.showCollect()
        binding.player.setEnableCollect(true)
        binding.historyVideo.init(this)

        // Type 8 matches the value given to showChooseStatus above.
        mPresenter.getWarningEvent(binding.warningEvent.getWarningReq()
                .apply {
                    type=8
                })
    }





    /**
     * Unlike the activity version, the list elements here may be null.
     */
    override fun onWarningEvent(list: List<WarningEventBean?>) {
        binding.warningEvent.setData(mActivity,this, mPresenter, list)
    }

    ///外面需要获取的方法
    fun setPointData(list: List<PointPosBean>){
        // Map taps pass updatePoint=true so the player's selected point follows the map.
        binding.mapComponent.setPointData(list) {
            request(it!!,true)
        }
        // Player taps pass false, so the player is not told about a point it reported itself.
        binding.player.setPointData(mActivity,list) {
            request(it!!,false)
        }

    }

     fun request(point:PointPosBean,updatePoint:Boolean){
        binding.historyVideo.startVideo(mActivity, point,mPresenter)
        if (updatePoint)
            binding.player.setSelectPoint(point)
        // Notifies the host before the stream request. This is skipped when the fragment was not
        // made through instance().
        selectCall?.apply(point)
        mPresenter.getVideoStreamUrl(Compat.compatCameraIndex(point.cameraIndexCode)){
            // As in the activity, only a non-null url starts the preview and sets up full screen.
            it.url?.let { url ->
                binding.player.startPreview(url)
                binding.player.setScreenOrientationCall {
                    Jump.toHkVideoFullScreen(mActivity,Compat.compatCameraIndex(point.cameraIndexCode))
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes both the host activity and this fragment to the warning view.
        binding.warningEvent.onActivityResult(mActivity, this, requestCode, resultCode, data)
    }

    /**
     * A fragment rebuilt by the system uses the no-argument constructor, so this stays null until
     * it is set again.
     */
    var selectCall:Function.Fun1<PointPosBean>?=null

    companion object {
        @JvmStatic
        fun instance(call:Function.Fun1<PointPosBean>):ShiShiJianKongFragment{
         return ShiShiJianKongFragment().apply {
             selectCall=call
         }
        }
    }
}
