/*
 * Builds a bottom sheet listing navigation apps that can route to a given point, each entry
 * carrying a ready ACTION_VIEW intent. initData adds an entry for each of three supported apps
 * that is installed, or a single web-page entry if none is, and fills SelectMapAdapter. A tapped
 * entry's intent is handed to call and the dialog closes. The click handler rechecks the install
 * first, unless the entry is a web link.
 */
package com.velbevo.hkdanbing.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.velbevo.core.R
import com.velbevo.core.common.Function
import com.velbevo.core.dialog.ViewBindingDialog
import com.velbevo.core.utils.ToastUtil
import com.velbevo.core.utils.Utils
import com.velbevo.hkdanbing.adapter.SelectMapAdapter
import com.velbevo.hkdanbing.bean.SelectMap
import com.velbevo.hkdanbing.databinding.DialogSelectNavMapBinding

class SelectMapDialog(
    context: Context,
    lat: Double,
    lon: Double,
    toName: String,
    call: Function.Fun1<Intent>
) : ViewBindingDialog<DialogSelectNavMapBinding>(context) {

    /**
     * Declared before the init block, so it already exists when initData attaches it to the
     * recycler.
     */
    private val adapter = SelectMapAdapter()

    override fun getBinding(inflater: LayoutInflater): DialogSelectNavMapBinding {
        return DialogSelectNavMapBinding.inflate(inflater)
    }

    override fun onBindingCreate() {
        binding.cancel.setOnClickListener { this.dismiss() }
    }

    init {
        // -1 is the platform's MATCH_PARENT value, so the sheet spans the full width.
        width(-1)
        gravity(Gravity.BOTTOM)
        animStyle(R.style.core_dialog_anim_bottom)
        initData(lat, lon, toName)

        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)
            // Web entries skip the install check, so the fallback entry works even though its
            // package is absent.
            if (Utils.isInstallApp(mContext, item.pkg) || item.isWebUri) {
                call.apply(item.intent)
                dismiss()
            } else {
                ToastUtil.showToast("请安装${item.name}")
            }
        }
    }

    private fun initData(lat: Double, lon: Double, toName: String) {
        // The name is encoded once and the encoded form is reused in every URI below; for example,
        // "A B" becomes "A%20B".
        val toName = Uri.encode(toName)
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.adapter = adapter
        val list = mutableListOf<SelectMap>()
        //腾讯地图
        var intent = Intent(Intent.ACTION_VIEW)
        // Tencent takes lat,lon order, and toName is inserted URI-encoded.
        intent.data = Uri.parse(
            "qqmap://map/routeplan?type=drive&referer=YOUR_QQMAP_KEY&fromcoord=CurrentLocation" +
                    "&tocoord=${lat},${lon}&to=$toName"
        )

        // The qqmap intent is always built, but it is only listed when its package is installed.
        if (Utils.isInstallApp(mContext, "com.tencent.map")) {
            list.add(SelectMap("com.tencent.map", "腾讯地图", intent, false))
        }

        //百度地图
        intent = Intent(Intent.ACTION_VIEW)

        if (Utils.isInstallApp(mContext, "com.baidu.BaiduMap")) {
            try {
                // The point is treated as BAIDU-type coordinates and converted with the map SDK's
                // CoordinateConverter, and the result is declared as gcj02 in the URI.
                val converter = CoordinateConverter(context)
                converter.from(CoordinateConverter.CoordType.BAIDU)
                converter.coord(LatLng(lat, lon))
                val lng = converter.convert()

                intent.data = Uri.parse(
                    "baidumap://map/direction?mode=driving&origin=&destination=name:" + toName +
                            "|latlng:" + lng.latitude + "," + lng.longitude +
                            "&coord_type=gcj02&src=andr.baidu.openAPIdemo"
                )
                list.add(SelectMap("com.baidu.BaiduMap", "百度地图", intent, false))
            } catch (e: Exception) {
                // If conversion throws, the raw lat and lon are sent instead, declared as wgs84,
                // so the entry is still listed.
                intent.data = Uri.parse(
                    "baidumap://map/direction?mode=driving&origin=" +
                            "&destination=name:" + toName + "|latlng:" + lat + "," + lon +
                            "&coord_type=wgs84&src=andr.baidu.openAPIdemo"
                )
                list.add(SelectMap("com.baidu.BaiduMap", "百度地图", intent, false))
            }
        }

        // 高德地图
        if (Utils.isInstallApp(mContext, "com.autonavi.minimap")) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Pinning the package sends the intent only to that app rather than to any handler of
            // the amapuri scheme.
            intent.setPackage("com.autonavi.minimap")
            intent.data =
                Uri.parse("amapuri://route/plan/?sourceApplication=" + mContext.resources.getString(R.string.app_name) + "&dlat=" + lat + "&dlon=" + lon + "&dname=" + toName + "&dev=0&m=2&t=0")
            list.add(SelectMap("com.autonavi.minimap", "高德地图", intent, false))
        }

        // No map app installed: fall back to the Amap web page
        if (list.isEmpty()) {
            // Reaching here means none of the three packages is installed, so intent is still the
            // bare ACTION_VIEW from the second block. The web URL takes lon before lat, as in
            // to=lon,lat,name.
            intent.data = Uri.parse(
                "https://uri.amap.com/navigation?to=" + lon + "," + lat + "," + toName + "&mode=car&src=" + mContext.resources.getString(
                    R.string.app_name
                )
            )
            //高德地图
            list.add(SelectMap("com.autonavi.minimap", "高德地图", intent, true))
        }

        // The list always holds at least one entry here, because the web fallback fills an empty
        // list.
        adapter.setNewInstance(list)
    }
}
