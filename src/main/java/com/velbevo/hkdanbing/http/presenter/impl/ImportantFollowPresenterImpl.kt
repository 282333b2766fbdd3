/*
 * Implements ImportantFollowContract's presenter with empty bodies, so neither call loads
 * anything, updates the view or invokes the supplied callback.
 */
package com.velbevo.hkdanbing.http.presenter.impl

import com.velbevo.core.common.Function
import com.velbevo.hkdanbing.bean.VideoCategoryBean
import com.velbevo.hkdanbing.http.contract.ImportantFollowContract

class ImportantFollowPresenterImpl : ImportantFollowContract.ImportantFollowPresenter() {

    override fun getAppVideoList(categoryId: String) {
    }

    override fun getAppVideoCategoryList(call: Function.Fun1<List<VideoCategoryBean>>) {

    }
}
