/*
 * Builds every endpoint address by appending a path to the saved base domain plus "/". Field
 * initializers run in textual order before the constructor body, so HOST and Domain are read from
 * DomainConfigSp first, and every endpoint field is then computed from them. The init calls in the
 * constructor reread the domain afterwards but do not recompute endpoints that are already built.
 * Each instance is therefore a snapshot, and a domain change takes effect only through a new Url,
 * as Network.reset creates.
 */
package com.velbevo.core.app.http.v2;

/**
 * 接口对应的URL参数
 */
@SuppressWarnings("StringBufferReplaceableByString")
public final class Url {
    private final String path = "/";

    private String HOST = DomainConfigSp.getInstance().getDomain();
    ;
    private String Domain = HOST + path;

    public Url() {
        init();
        init();
    }

    private String append(String url) {
        return Domain + url;
    }

    private void init() {
        HOST = DomainConfigSp.getInstance().getDomain();
        Domain = HOST + path;
    }

    //---------------------------------- 登录 ---------------------------------

    //登录
    public String login = append("login");
    // 获取用户信息接口
    public String getUserInfo = append("getUserInfo");
    // 实时查询单个站点水位
    public String queryWaterLevelRealTime = append("waterlogging/queryWaterLevelRealTime");
    // 查询告警详情
    public String getWarningDetail = append("smartCity/eventInfo");

    public String getPointList = append("smartCity/getPointList");

    // 扬尘图表接口
    public String getYangChenChart = append("gdfc/gdfcList");

    public String getVideoStreamUrl = append("smartCity/callAppPostApiGetPreviewURLs");

    public String getHistoryVideo = append("smartCity/callAppPostApiGetplayBack");

    public String getShuiHuanJingChart = append("waterQuality/queryWaterQualityInfo");

    public String queryWaterLoggingInfo = append("waterlogging/queryWaterLoggingInfo");

    public String queryWaterLoggingInfoMonth = append("waterlogging/queryWaterLoggingInfoMonth");

    public String queryRainfallMonth = append("waterlogging/queryRainfallMonth");

    public String getSendAlarmList = append("alarmEvent/getSendAlarmList");

    //更改工单状态
    public String editAlarmEvent = append("alarmEvent/editAlarmEvent");

    public String getTalkUrl = append("smartCity/callPostApiTalkURL");

    public String getPmValue = append("gdfc/gdfcNew");


    /**
     * Resolves to the same address as editAlarmEvent.
     */
    public String operateWarning = append("alarmEvent/editAlarmEvent");

    //告警列表
    public String queryAlarmEvent = append("alarmEvent/queryAlarmEvent");
    //告警列表（车辆）
    public String queryAlarmEventCar = append("alarmEvent/queryAlarmEventCar");

    //告警列表（车辆）（历史）
    public String queryAlarmEventHis = append("alarmEvent/queryAlarmEventHis");

    public String getGPS = append("gps/getGps");

    /**
     * Target of UploadModel.uploadFile, read from Network.host each time a file is sent.
     */
    public String upload = append("word/upload");

    public String shuiZhiWarningLimit = append("waterQuality/queryAlarmPie");

    public String queryRejbyAlarmId = append("alarmEvent/queryRejbyAlarmId");

    //收藏设备
    public String deviceCollect = append("smartCity/deviceCollect");

    //取消收藏
    public String delDeviceCollect = append("smartCity/delDeviceCollect");

    //获取收藏列表
    public String getDeviceCollect = append("smartCity/getDeviceCollect");

    public String queryAlarmEventsIndexCount = append("alarmEvent/queryAlarmEventsIndexCount");
    public String queryAlarmEventsIndex = append("alarmEvent/queryAlarmEventsIndex");

    public String editAutoAlarmEvent = append("alarmEvent/editAutoAlarmEvent");

    public String updatePassword = append("updatePassword");

    public String checkAppVersion = append("smartCity/getAppVersion");

    public String bindPushId = append("app/updateRegistrationId");

    public String updateWarningDetailTime = append("alarmEvent/updateViewTime");
}
