/*
 * Declares no members, so it adds nothing to ZhongDianContract.ZhongDianPresenter.
 */
package com.velbevo.hkdanbing.v2.http.presenter.impl

import com.velbevo.hkdanbing.v2.http.contract.ZhongDianContract

class ZhongDianPresenterImpl : ZhongDianContract.ZhongDianPresenter() {
}
