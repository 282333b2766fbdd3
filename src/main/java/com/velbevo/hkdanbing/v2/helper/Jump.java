/*
 * Holds stateless static navigation helpers, and any of them can be called in any order. Each one
 * hands either a bare target Activity class or an Intent carrying string-keyed extras to
 * PageGo.goActivity, together with the caller's Context. The extra keys set here ("id", "type",
 * "cameraCode", "code", "codeId", "data" and the playback keys) are the only link to the target
 * screen. A key renamed here must therefore be renamed wherever the target reads it. The two
 * message-detail helpers pass a WarningEventBean along with an int type.
 */
package com.velbevo.hkdanbing.v2.helper;

import android.content.Context;
import android.content.Intent;

import com.velbevo.hkdanbing.helper.PageGo;
import com.velbevo.hkdanbing.v2.bean.WarningEventBean;
import com.velbevo.hkdanbing.v2.ui.activity.ViewSceneActivity;
import com.velbevo.hkdanbing.v2.ui.chengshiguanli.CityManagerActivity;
import com.velbevo.hkdanbing.v2.ui.dache.DaCheHuanBaoActivity;
import com.velbevo.hkdanbing.v2.ui.hawkeye.HawkEyeActivity;
import com.velbevo.hkdanbing.v2.ui.hawkeye.HawkEyeWebActivity;
import com.velbevo.hkdanbing.v2.ui.message.MessageActivity;
import com.velbevo.hkdanbing.v2.ui.message.MessageDetailActivity;
import com.velbevo.hkdanbing.v2.ui.message.PreviewMessageDetailActivity;
import com.velbevo.hkdanbing.v2.ui.mine.AboutActivity;
import com.velbevo.hkdanbing.v2.ui.mine.SelfInfoActivity;
import com.velbevo.hkdanbing.v2.ui.mine.SetActivity;
import com.velbevo.hkdanbing.v2.ui.neilao.NeiLaoActivity;
import com.velbevo.hkdanbing.v2.ui.preview.PreviewMonitorActivity;
import com.velbevo.hkdanbing.v2.ui.pwd.UpdatePwdActivity;
import com.velbevo.hkdanbing.v2.ui.senlin.SenLinFangHuoActivity;
import com.velbevo.hkdanbing.v2.ui.shuihuanjing.ShuiHuanJingActivity;
import com.velbevo.hkdanbing.v2.ui.shuili.ShuiLiFangHongActivity;
import com.velbevo.hkdanbing.v2.ui.singlesoldier.SingleSoldierActivity;
import com.velbevo.hkdanbing.v2.ui.sky.SkyEyeActivity;
import com.velbevo.hkdanbing.v2.ui.video.HkVideoFullScreenActivity;
import com.velbevo.hkdanbing.v2.ui.weihuapin.HistoryCarInfoActivity;
import com.velbevo.hkdanbing.v2.ui.weihuapin.WeiHuaPinActivity;
import com.velbevo.hkdanbing.v2.ui.yangchen.YangChenActivity;
import com.velbevo.hkdanbing.v2.ui.zhongdian.HistoryWarningRecordActivity;
import com.velbevo.hkdanbing.v2.ui.zhongdian.ZhongDianChangSuoActivity;

public class Jump {
    /**
     * Opens HawkEyeWebActivity; toHawkEye further down opens the separate HawkEyeActivity.
     */
    public static void toWebHawkEye(Context context) {
        PageGo.goActivity(context, HawkEyeWebActivity.class);
    }

    public static void toHistoryCarInfo(Context context, String id) {
        // Passes id as a String extra under "id"; the key is set even when id is null.
        PageGo.goActivity(context, new Intent(context, HistoryCarInfoActivity.class).putExtra("id", id));
    }

    /**
     * @param context    上下文
     * @param type       类型
     * @param cameraCode 摄像头code
     */
    public static void toViewScene(Context context, String type, String cameraCode) {
        // type and cameraCode go in as two String extras; both keys are set even when a value is
        // null.
        PageGo.goActivity(context, new Intent(context, ViewSceneActivity.class).putExtra("type", type).putExtra("cameraCode", cameraCode));
    }

    /**
     * @param context 上下文
     * @param code    摄像头code,跳转预览界面进行播放
     */
    public static void toHkVideoFullScreen(Context context, String code) {
        // Live playback sets only "code" and no "isHistory" extra, which is what separates it from
        // toHkHistoryVideoFullScreen for the same Activity.
        PageGo.goActivity(context, new Intent(context, HkVideoFullScreenActivity.class).putExtra("code", code));
    }

    /**
     * @param context   上下文
     * @param code      摄像头code,跳转预览界面进行播放
     * @param beginTime 回放开始时间
     * @param endTime   回放结束时间
     * @param speedName 回放速度
     * @param seekTime  回放播放进度
     */
    public static void toHkHistoryVideoFullScreen(Context context, String code, String beginTime, String endTime, String speedName, long seekTime) {
        // Opens the same Activity as toHkVideoFullScreen, but sets "isHistory" to true along with
        // the time range. Speed goes under the key "speed", not "speedName". seekTime goes in as a
        // long extra, so the reader must fetch "seekTime" with a long getter.
        PageGo.goActivity(context, new Intent(context, HkVideoFullScreenActivity.class)
                .putExtra("beginTime", beginTime)
                .putExtra("endTime", endTime)
                .putExtra("isHistory", true)
                .putExtra("speed", speedName)
                .putExtra("seekTime", seekTime)
                .putExtra("code", code));
    }

    /**
     * 跳转设置界面
     *
     * @param context 上下文
     */
    public static void toSet(Context context) {
        PageGo.goActivity(context, SetActivity.class);
    }

    /**
     * 跳转关于界面
     *
     * @param context 上下文
     */
    public static void toAbout(Context context) {
        PageGo.goActivity(context, AboutActivity.class);
    }

    /**
     * 跳转到个人信息
     *
     * @param context
     */
    public static void toSelfInfo(Context context) {
        PageGo.goActivity(context, SelfInfoActivity.class);
    }

    //跳转到预览界面
    public static void toPreviewMonitor(Context context, String codeId) {
        // Uses the key "codeId", unlike the "code" and "cameraCode" keys used for camera codes
        // elsewhere in this class.
        PageGo.goActivity(context, new Intent(context, PreviewMonitorActivity.class).putExtra("codeId", codeId));
    }

    /**
     * @param context 上下文
     */
    public static void toHistoryWarningRecord(Context context) {
        // Opens the screen with no extras; every helper here that takes only a Context follows
        // this same form with a different Activity class.
        PageGo.goActivity(context, HistoryWarningRecordActivity.class);
    }

    /**
     * @param context 上下文
     */
    public static void toWeiHuaPin(Context context) {
        PageGo.goActivity(context, WeiHuaPinActivity.class);
    }

    /**
     * @param context 上下文
     */
    public static void toZhongDian(Context context) {
        PageGo.goActivity(context, ZhongDianChangSuoActivity.class);
    }
    /**
     * @param context 上下文
     */
    public static void toSenLinFangHuo(Context context) {
        PageGo.goActivity(context, SenLinFangHuoActivity.class);
    }
    /**
     * @param context 上下文
     */
    public static void toShuiLi(Context context) {
        PageGo.goActivity(context, ShuiLiFangHongActivity.class);
    }
    /**
     * @param context 上下文 内老
     */
    public static void toNeiLao(Context context) {
        PageGo.goActivity(context, NeiLaoActivity.class);
    }
    /**
     * @param context 上下文
     */
    public static void toCityManager(Context context) {
        PageGo.goActivity(context, CityManagerActivity.class);
    }
    /**
     * @param context 上下文
     */
    public static void toDaCheHuanBao(Context context) {
        PageGo.goActivity(context, DaCheHuanBaoActivity.class);
    }
    /**
     * @param context 上下文
     */
    public static void toShuiHuanJing(Context context) {
        PageGo.goActivity(context, ShuiHuanJingActivity.class);
    }
    /**
     * @param context 上下文
     */
    public static void toYangChen(Context context) {
        PageGo.goActivity(context, YangChenActivity.class);
    }
/**
     * @param context 上下文
     */
    public static void toSingleSoldier(Context context) {
        PageGo.goActivity(context, SingleSoldierActivity.class);
    }
/**
     * @param context 上下文
     */
    public static void toMessage(Context context) {
        PageGo.goActivity(context, MessageActivity.class);
    }
    /**
     * @param context 上下文
     */
    public static void toMessageDetailPreview(Context context, int type, WarningEventBean data) {
        // WarningEventBean implements Serializable, so putExtra(String, Serializable) is chosen
        // and the bean goes in under "data". type goes in as an int extra, so the reader must
        // fetch it as an int.
        PageGo.goActivity(context, new Intent(context, PreviewMessageDetailActivity.class).putExtra("data", data).putExtra("type", type));
    }

    /**
     * @param context 上下文
     */
    public static void toMessageDetail(Context context, int type, WarningEventBean data) {
        // Sends the same "data" and "type" extras as toMessageDetailPreview, but opens
        // MessageDetailActivity instead of PreviewMessageDetailActivity.
        PageGo.goActivity(context, new Intent(context, MessageDetailActivity.class).putExtra("data", data).putExtra("type", type));
    }
    /**
     * @param context 上下文
     */
    public static void toSkyEye(Context context) {
        PageGo.goActivity(context, SkyEyeActivity.class);
    }



    /**
     * 跳转鹰眼
     *
     * @param context
     */
    public static void toHawkEye(Context context) {
        PageGo.goActivity(context, HawkEyeActivity.class);
    }

    /**
     * 跳转修改密码
     */
    public static void goUpdatePwd(Context context) {
        // Uses the go prefix instead of to, but otherwise works the same as the other Context-only
        // helpers.
        PageGo.goActivity(context, UpdatePwdActivity.class);
    }
}
