/*
 * Declares no members, so it adds nothing to SingleSoldierContract.SingleSoldierPresenter.
 */
package com.velbevo.hkdanbing.v2.http.presenter.impl

import com.velbevo.hkdanbing.v2.http.contract.SingleSoldierContract

class SingleSoldierPresenterImpl : SingleSoldierContract.SingleSoldierPresenter() {
}
