/*
 * Routes the user's actions on a warning event to screens, popups and server calls, driven by the
 * event's status and the user's level. Nothing runs until `init` supplies a presenter; every
 * public entry point checks for it first. Some flows launch a picker screen for a result, so the
 * host must forward its `onActivityResult` here. The result is then handed to the popup that was
 * stored in a field when that flow started. The V2 dispatch popup is built first but only shown
 * once the people picker returns OK.
 */
package com.velbevo.hkdanbing.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.velbevo.core.app.bean.Picker;
import com.velbevo.core.app.helper.PermissionHelper;
import com.velbevo.core.app.helper.picker.MediaPickerHelper;
import com.velbevo.core.app.sp.User;
import com.velbevo.core.common.Function;
import com.velbevo.hkdanbing.listener.OperateBtnListener;
import com.velbevo.hkdanbing.ui.dialog.MessagePop;
import com.velbevo.hkdanbing.ui.dialog.RejectPop;
import com.velbevo.hkdanbing.ui.dialog.V2WarningDetailPop;
import com.velbevo.hkdanbing.ui.dialog.WarningDetailPop;
import com.velbevo.hkdanbing.v2.bean.WarningEventBean;
import com.velbevo.hkdanbing.v2.helper.Jump;
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter;

import java.util.HashMap;
import java.util.List;

public class WarningEventOperateHelper {
    private RejectPop rejectPop;

    private WarningDetailPop detailPop;

    private V2WarningDetailPop v2DetailPop;

    /**
     * Request codes that `onActivityResult` compares against; three of them are shifted by the
     * constructor.
     */
    private int choosePeopleCode = 111;

    private int choosePeopleCodeV2 = 114;

    private int selectImageCode = 112;

    private int chooseRejectPeopleCode = 113;

    private InputMethodManager imm;

    private BasicPresenter<?> mPresenter;

    public WarningEventOperateHelper() {
        // Takes epoch minutes modulo 0xFE00 plus 0x100, giving an offset of 256 to 65279. For
        // example, minute 100000 gives 100000 % 65024 = 34976, plus 256 is 35232, so
        // choosePeopleCode becomes 35343. The largest shifted code, 113 + 65279 = 65392, stays
        // below 65536. The smallest, 111 + 256 = 367, stays clear of 114.
        int offset = (int) (System.currentTimeMillis() / 1000 / 60 % 0xFE00) + 0x100;
        choosePeopleCode += offset;
        selectImageCode += offset;
        chooseRejectPeopleCode += offset;
    }

    /**
     * status 0-待分派>确认>派发
     * status 1-已指派>确认只能 只看详情
     */
    public void operate(final Activity activity, Fragment fragment, final WarningEventBean item, Function.Fun call) {
        if (!checkInit()) {
            return;
        }
        // Status "0" goes to the detail page for level "4" users and to the dispatch flow for
        // everyone else. Status "1" always goes to the detail page, and any other status does
        // nothing. getStatus and getLevel must not return null, since equals is called on them.
        if (item.getStatus().equals("0")) {
            if (User.getUser().getLevel().equals("4")) {
                operateXianQing(activity, fragment, item, call);
            } else {
                operateSend2(activity, fragment, item, call);
            }
        } else if (item.getStatus().equals("1")) {
            operateXianQing(activity, fragment, item, call);
        }
    }

    private void operateSend2(Activity activity, Fragment fragment, final WarningEventBean item, Function.Fun call) {
        if (!checkInit()) {
            return;
        }
        // The popup is only created here and not shown. `onActivityResult` shows it after the
        // people picker returns OK, so a cancelled pick leaves it unshown. On submit, the popup
        // dismisses itself and calls `call` only after `editAlarmEvent` reports success through
        // its callback.
        v2DetailPop = new V2WarningDetailPop(activity, item, (pop, dealResult, pickerIdList) ->
                mPresenter.editAlarmEvent(item.getId(), dealResult, pickerIdList, () -> {
                    pop.dismiss();
                    call.apply();
                }));
        // A fragment is preferred as the result target so the result reaches that fragment;
        // otherwise the activity starts the picker.
        if (fragment != null) {
            PageGo.goPushPeople(fragment, choosePeopleCodeV2);
        } else {
            PageGo.goPushPeopleByAct(activity, choosePeopleCodeV2);
        }
    }

    /**
     * 确认、分派
     */
    @Deprecated
    private void operateSend(final Activity activity, Fragment fragment, final WarningEventBean item, Function.Fun call) {
        if (!checkInit()) {
            return;
        }
        detailPop = new WarningDetailPop(activity,
                item,
                (view) ->
                        mPresenter.getPointByDeviceId(item.getDeviceId(), (data) ->
                                Jump.toViewScene(activity, data.getType(), data.getCameraIndexCode())),
                (view) -> {
                    if (fragment != null) {
                        PageGo.goPushPeople(fragment, choosePeopleCode);
                    } else {
                        PageGo.goPushPeopleByAct(activity, choosePeopleCode);
                    }
                },
                () -> {
                    hideSoftKeyBoard(activity);
                    // The keyboard is hidden first so the picker does not open over it, and
                    // storage permission is checked before picking up to 9 images.
                    PermissionHelper.checkStorage(activity, null, () -> {
                        if (fragment != null) {
                            MediaPickerHelper.chooseMax(fragment, 9, selectImageCode);
                        } else {
                            MediaPickerHelper.chooseMax(activity, 9, selectImageCode);
                        }
                    });
                },
                (pop, dealResult, ids, pics) -> {
                    mPresenter.editAlarmEvent(item.getId(), dealResult, ids, () -> {
                        pop.dismiss();
                        call.apply();
                    });
                });
        new XPopup.Builder(activity)
                .isLightStatusBar(true)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .asCustom(detailPop)
                .show();
    }

    private void operateXianQing(Activity activity, Fragment fragment, WarningEventBean item, Function.Fun call) {
        if (!checkInit()) {
            return;
        }
        Jump.toMessageDetail(activity, 0, item);
    }

    /**
     * 驳回
     */
    public void operateReject(Activity activity, Fragment fragment, WarningEventBean item, Function.Fun call) {
        if (!checkInit()) {
            return;
        }
        rejectPop = new RejectPop(activity,
                (pop, rejection, isSure, status, ids) -> {
                    // Builds the reject request by hand. "ids", the chosen people, is sent only
                    // when isSure is "0".
                    HashMap params = new HashMap<>();
                    params.put("id", item.getId());
                    params.put("rejection", rejection);
                    params.put("isSure", isSure);
                    params.put("status", status);
                    if (isSure.equals("0")) {
                        params.put("ids", ids);
                    }
                    mPresenter.editAlarmEventByMap(params, call);
                },
                (view) -> {
                    if (fragment != null) {
                        // The event id is passed so the picker can offer people for this event;
                        // the result returns under chooseRejectPeopleCode.
                        PageGo.goBoHuiPeople(fragment, item.getId(), chooseRejectPeopleCode);
                    } else {
                        PageGo.goBoHuiPeopleByAct(activity, item.getId(), chooseRejectPeopleCode);
                    }
                });
        new XPopup.Builder(activity)
                .isLightStatusBar(true)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .asCustom(rejectPop)
                .show();
    }

    /**
     * The first matching request code wins. Results for detailPop and rejectPop are dropped unless
     * that popup is still showing.
     */
    public void onActivityResult(Activity activity, Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (requestCode == choosePeopleCode && resultCode == Activity.RESULT_OK) {
            if (detailPop != null && detailPop.isShow()) {
                detailPop.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == choosePeopleCodeV2 && resultCode == Activity.RESULT_OK) {
            if (v2DetailPop != null) {
                v2DetailPop.onActivityResult(requestCode, resultCode, data);
                // The V2 popup receives the picked people and is then shown for the first time.
                new XPopup.Builder(activity)
                        .isLightStatusBar(true)
                        .isDestroyOnDismiss(true)
                        .autoFocusEditText(false)
                        .asCustom(v2DetailPop)
                        .show();
            }
        } else if (requestCode == chooseRejectPeopleCode && resultCode == Activity.RESULT_OK) {
            if (rejectPop != null && rejectPop.isShow()) {
                rejectPop.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == selectImageCode) {
            if (detailPop != null && detailPop.isShow()) {
                List<Picker> list = MediaPickerHelper.handleResult(activity, requestCode, resultCode, data, selectImageCode);
                detailPop.setPickers(list);
            }
        }
    }

    /**
     * 查看视频
     */
    public void viewScene(Activity activity, WarningEventBean item) {
        if (!checkInit()) {
            return;
        }
        // Looks up the monitoring point for the event's device, then opens the scene view with
        // that point's type and camera index code.
        mPresenter.getPointByDeviceId(item.getDeviceId(),
                (data) ->
                        Jump.toViewScene(
                                activity,
                                data.getType(),
                                data.getCameraIndexCode()
                        )
        );
    }

    /**
     * 打开消息列表
     */
    public void openMessageList(Activity activity, WarningEventBean item, OperateBtnListener listener) {
        if (!checkInit()) {
            return;
        }
        // Fetches the event's message records first and builds the popup only inside the callback,
        // once the list is available.
        mPresenter.queryAlarmEvent(item.getId(), (list) -> {
            new XPopup.Builder(activity)
                    .isLightStatusBar(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(new MessagePop(activity, list, item, true, listener))
                    .show();
        });
    }

    public void hideSoftKeyBoard(Activity mActivity) {
        if (mActivity != null) {
            View localView = mActivity.getCurrentFocus();
            // The InputMethodManager is looked up once and cached for later calls.
            if (this.imm == null) {
                this.imm = ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE));
            }
            if ((localView != null) && (this.imm != null)) {
                // The flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                this.imm.hideSoftInputFromWindow(localView.getWindowToken(), 2);
            }
        }
    }

    private boolean checkInit() {
        // The presenter is the only required state; without it every operation returns early.
        return mPresenter != null;
    }

    /**
     * Returns this so that construction and `init` can be chained.
     */
    public WarningEventOperateHelper init(BasicPresenter<?> mPresenter) {
        this.mPresenter = mPresenter;
        return this;
    }
}
