/*
 * Declares no members, so it adds nothing to HawkEyeContract.HawkEyePresenter.
 */
package com.velbevo.hkdanbing.v2.http.presenter.impl

import com.velbevo.hkdanbing.v2.http.contract.HawkEyeContract

class HawkEyePresenterImpl : HawkEyeContract.HawkEyePresenter() {
}
