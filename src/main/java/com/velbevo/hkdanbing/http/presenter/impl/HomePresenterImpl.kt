/*
 * Adds nothing to HomeContract.HomePresenter, so it offers only that base class's members.
 */
package com.velbevo.hkdanbing.http.presenter.impl

import com.velbevo.hkdanbing.http.contract.HomeContract

class HomePresenterImpl : HomeContract.HomePresenter() {


}
