/*
 * Wraps the app's backend endpoints for alarms, map points, camera video, device favourites, chart
 * limits and account actions. Each method builds a request with PostJson.impl on an endpoint taken
 * from host(), fills the body from ReqParams or a caller-supplied map, and sometimes attaches the
 * inherited loading() indicator before enqueuing an HttpCallback. Results reach callers in one of
 * three ways: BasicView methods through getView(), a Function callback passed in by the caller, or
 * a ChartLiveData singleton through postValue. Favourite changes are also broadcast on the default
 * EventBus. Most response handlers first check isViewAttached() and drop the result when no view
 * is attached.
 */
package com.velbevo.hkdanbing.v2.http.presenter;

import android.text.TextUtils;

import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.impl.PostJson;

import com.velbevo.core.app.http.HttpCallback;
import com.velbevo.core.app.http.model.ListResp;
import com.velbevo.core.app.http.model.ObjResp;
import com.velbevo.core.app.http.model.ReqParams;
import com.velbevo.core.app.http.model.Resp;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.update.UpdateAppVersion;
import com.velbevo.core.utils.DateTime;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.hkdanbing.bean.DepartPeopleBean;
import com.velbevo.hkdanbing.bean.FireMessageDataBean;
import com.velbevo.hkdanbing.bean.GPSDataBean;
import com.velbevo.hkdanbing.bean.YuZhiBean;
import com.velbevo.hkdanbing.event.CollectVideoEvent;
import com.velbevo.hkdanbing.helper.ChartLiveData;
import com.velbevo.hkdanbing.http.presenter.AppCommonPresenter;
import com.velbevo.hkdanbing.v2.bean.CarInfoBean;
import com.velbevo.hkdanbing.v2.bean.CollectVideoBean;
import com.velbevo.hkdanbing.v2.bean.HistoryVideoBean;
import com.velbevo.hkdanbing.v2.bean.NeiLaoChartLimitBean;
import com.velbevo.hkdanbing.v2.bean.PMValueDataBean;
import com.velbevo.hkdanbing.v2.bean.PointPosBean;
import com.velbevo.hkdanbing.v2.bean.TalkUrlBean;
import com.velbevo.hkdanbing.v2.bean.UnReadMessageCountBean;
import com.velbevo.hkdanbing.v2.bean.VideoStreamUrlBean;
import com.velbevo.hkdanbing.v2.bean.WarningEventBean;
import com.velbevo.hkdanbing.v2.http.BasicView;
import com.velbevo.hkdanbing.v2.http.req.WarningEventReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The type parameter is bounded by BasicView so that getView() exposes onWarningEvent,
 * onWarningDetail and onPointPositionData without a cast. Subclasses inherit every request method
 * and keep the same attach checks and error routing.
 */
public class BasicPresenter<V extends BasicView> extends AppCommonPresenter<V> {
    public BasicPresenter() {
    }

    /**
     * Sends the caller's WarningEventReq to the queryAlarmEvent endpoint and always answers
     * through the view's onWarningEvent while a view is attached. A failure is reported as an
     * empty list, so the view handler runs for both outcomes.
     */
    public void getWarningEvent(WarningEventReq req) {

        // TextUtils.isEmpty is true for null and for "", and either case becomes "0". The default
        // is written into the request object itself, so the caller's req still holds "0" after the
        // call returns.
        if (TextUtils.isEmpty(req.getStatus())) {
            req.setStatus("0");
        }
        PostJson.impl(host().queryAlarmEvent)
                .request(new OkRequest(req))
                .enqueue(new HttpCallback<ListResp<WarningEventBean>>() {
                    @Override
                    public void onResponse(ListResp<WarningEventBean> data) {
                        // The response can arrive after the view has detached. Returning here
                        // drops the result instead of calling into a view that is gone.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onWarningEvent(data.getData());
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // No error detail reaches the view. It only sees an empty list, the same
                        // as a successful query that found nothing.
                        getView().onWarningEvent(new ArrayList<>());
                    }
                });
    }

    /**
     * Uses the same endpoint and the same view delivery as getWarningEvent, but the body is
     * whatever map the caller built. No status default is added, so a map without a status key is
     * sent without one.
     */
    public void getWarningEventMap(Map<String, Object> map) {
        PostJson.impl(host().queryAlarmEvent)
                .request(new OkRequest(map))
                .enqueue(new HttpCallback<ListResp<WarningEventBean>>() {
                    @Override
                    public void onResponse(ListResp<WarningEventBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onWarningEvent(data.getData());
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onWarningEvent(new ArrayList<>());
                    }
                });
    }

    /**
     * Fetches one alarm by id. onWarningDetail is called only when the response reports success
     * and carries an object. An unsuccessful or empty response produces no view call at all, and
     * transport errors go to the inherited commonError.
     */
    public void getWarningDetail(String id) {
        PostJson.impl(host().getWarningDetail)
                .request(ReqParams.get().add("id", id).build())
                .enqueue(new HttpCallback<ObjResp<WarningEventBean>>() {
                    @Override
                    public void onResponse(ObjResp<WarningEventBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.success() && data.getData() != null) {
                            getView().onWarningDetail(data.getData());
                        }
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }
                });

    }

    /**
     * Sends an empty parameter set, so no type filter is applied. The view gets the returned list,
     * or an empty list on error. No loading indicator is shown.
     */
    public void getPointAll() {
        PostJson.impl(host().getPointList)
                .request(ReqParams.get().build())
                .enqueue(new HttpCallback<ListResp<PointPosBean>>() {

                    @Override
                    public void onResponse(ListResp<PointPosBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onPointPositionData(data.getData());
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onPointPositionData(new ArrayList<>());
                    }
                });
    }

    /**
     * Convenience overload that always shows the loading indicator.
     */
    public void getPoint(int type) {
        getPoint(type, true);
    }

    /**
     * Filters points by type, sent as its decimal string; for example, type 3 is sent as "3". When
     * showLoading is false, null is passed to loading(), so the request runs without an indicator.
     */
    public void getPoint(int type, boolean showLoading) {
        PostJson.impl(host().getPointList)
                .request(ReqParams.get().add("type", String.valueOf(type)).build())
                .loading(showLoading ? loading() : null)
                .enqueue(new HttpCallback<ListResp<PointPosBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onPointPositionData(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<PointPosBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onPointPositionData(data.getData());
                    }
                });
    }

    /**
     * Same request as getPoint(type, false), but the list goes to the caller's callback instead of
     * onPointPositionData. Several lookups with different types can therefore run at once without
     * sharing one view method. The callback gets an empty list on failure.
     */
    public void getPointFromCall(int type, Function.Fun1<List<PointPosBean>> call) {
        PostJson.impl(host().getPointList)
                .request(ReqParams.get().add("type", String.valueOf(type)).build())
                .enqueue(new HttpCallback<ListResp<PointPosBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<PointPosBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(data.getData());
                    }
                });
    }


    /**
     * Looks up points by device id and hands only the first element of the returned list to the
     * callback. When the list is empty, the callback is never called. Errors go to commonError.
     */
    public void getPointByDeviceId(String deviceId, Function.Fun1<PointPosBean> call) {
        PostJson.impl(host().getPointList)
                .request(ReqParams.get().add("deviceId", deviceId).build())
                .loading(loading())
                .enqueue(new HttpCallback<ListResp<PointPosBean>>() {
                    @Override
                    public void onResponse(ListResp<PointPosBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }

                        // Only the first match is used; any further points with the same deviceId
                        // are ignored.
                        if (data.getData().size() > 0) {
                            call.apply(data.getData().get(0));
                        }
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }
                });
    }

    /**
     * Chains onto getVideoStreamUrl using the point's camera index code. It forwards only a
     * non-empty URL string, so a missing or blank URL means call never runs.
     */
    public void getVideoStreamWithUrl(PointPosBean data, Function.Fun1<String> call) {
        getVideoStreamUrl(data.getCameraIndexCode(), bean -> {
            if (!TextUtils.isEmpty(bean.getUrl())) {
                call.apply(bean.getUrl());
            }
        });
    }

    /**
     * The response's success flag is not consulted here. Any non-null payload is passed to call,
     * and a null payload is silently skipped.
     */
    public void getVideoStreamUrl(String cameraIndexCode, Function.Fun1<VideoStreamUrlBean> call) {
        PostJson.impl(host().getVideoStreamUrl)
                .request(ReqParams.get().add("cameraIndexCode", cameraIndexCode).build())
                .enqueue(new HttpCallback<ObjResp<VideoStreamUrlBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }

                    @Override
                    public void onResponse(ObjResp<VideoStreamUrlBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.getData() != null) {
                            call.apply(data.getData());
                        }
                    }
                });

    }

    /**
     * 获取历史视频
     *
     * @param cameraIndexCode
     * @param beginTime
     * @param endTime
     * @param call
     */
    public void getHistoryVideo(String cameraIndexCode, String beginTime, String endTime, Function.Fun1<HistoryVideoBean> call) {
        // Both time values are sent exactly as the caller formatted them. The callback runs only
        // on a successful response with a payload, while errors go to commonError with the loading
        // indicator shown.
        PostJson.impl(host().getHistoryVideo)
                .request(ReqParams.get().add("cameraIndexCode", cameraIndexCode)
                        .add("beginTime", beginTime).add("endTime", endTime).build())
                .loading(loading())
                .enqueue(new HttpCallback<ObjResp<HistoryVideoBean>>() {

                    @Override
                    public void onResponse(ObjResp<HistoryVideoBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.success() && data.getData() != null) {
                            call.apply(data.getData());
                        }
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }
                });
    }


    /**
     * 获取对讲url
     *
     * @param cameraIndexCode
     * @param call
     */
    public void getTalkUrl(String cameraIndexCode, Function.Fun1<String> call) {
        // There are three outcomes for a response. A non-empty URL goes to call, a payload with an
        // empty URL shows a toast instead, and a null payload does nothing.
        PostJson.impl(host().getTalkUrl)
                .request(ReqParams.get().add("cameraIndexCode", cameraIndexCode).build())
                .loading(loading())
                .enqueue(new HttpCallback<ObjResp<TalkUrlBean>>() {
                    // Errors go to commonError and never reach call.
                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }

                    @Override
                    public void onResponse(ObjResp<TalkUrlBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.getData() != null) {
                            if (!TextUtils.isEmpty(data.getData().getUrl())) {
                                call.apply(data.getData().getUrl());
                            } else {
                                // Shown only when the server returned a talk object whose URL is
                                // null or "".
                                ToastUtil.showToast("对讲url为空");
                            }
                        }
                    }
                });

    }

    /**
     * @param warningId 选中报警id
     * @param content   备注信息
     * @param ids       提交结果的id
     * @param call      回调
     */
    public void editAlarmEvent(String warningId, String content, long[] ids, Function.Fun call) {
        // Submits the handling of an alarm. The warning id goes under "id", the note under
        // "opinions" and the selected result ids under "ids", and "status" is always fixed to "1".
        // The callback runs only when the response reports success. Errors go to commonError.
        PostJson.impl(host().editAlarmEvent)
                .request(ReqParams.get()
                        .add("id", warningId)
                        .add("opinions", content)
                        .add("ids", ids)
                        .add("status", "1")
                        .build())
                .loading(loading())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }

                    @Override
                    public void onResponse(Resp data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.success()) {
                            call.apply();
                        }
                    }
                });

    }

    // 参数由调用方组装，与 editAlarmEvent 使用同一接口
    public void editAlarmEventByMap(Map<String, Object> map, Function.Fun call) {
        // Nothing is added to the map here. Fields such as the fixed status "1" that
        // editAlarmEvent always sends are included only if the caller puts them in.
        PostJson.impl(host().editAlarmEvent)
                .request(new OkRequest(map))
                .loading(loading())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }

                    @Override
                    public void onResponse(Resp data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.success()) {
                            call.apply();
                        }
                    }
                });

    }

    /**
     * @param warningId 当前报警id
     * @param content   处理结果
     * @param fileUrl   图片视频url
     * @param sendRole
     * @param call      回调
     */
    public void operateWarning(String warningId, String content, String fileUrl, String sendRole, Function.Fun call) {
        // Field names differ from the parameter names: content is sent as "results" and fileUrl as
        // "picUrl". sendRole is passed through unchanged. The callback fires only on a successful
        // response.
        PostJson.impl(host().operateWarning)
                .request(ReqParams.get()
                        .add("id", warningId)
                        .add("results", content)
                        .add("picUrl", fileUrl)
                        .add("sendRole", sendRole)
                        .build())
                .loading(loading())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }

                    @Override
                    public void onResponse(Resp data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.success()) {
                            call.apply();
                        }
                    }
                });

    }

    /**
     * Hits the same queryAlarmEvent endpoint as getWarningEvent but parses the list as
     * FireMessageDataBean and shows the loading indicator. On failure the callback gets an empty
     * list.
     */
    public void queryAlarmEvent(String id, Function.Fun1<List<FireMessageDataBean>> call) {
        PostJson.impl(host().queryAlarmEvent)
                .request(ReqParams.get().add("id", id).build())
                .loading(loading())
                .enqueue(new HttpCallback<ListResp<FireMessageDataBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<FireMessageDataBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(data.getData());
                        // The view-time update runs only after a successful response with an
                        // attached view, and only after the callback has returned. A failed query
                        // therefore never marks the alarm as viewed. Its own result is ignored.
                        updateWarningDetailTime(id);
                    }
                });

    }


    /**
     * The PM reading is published to the shared ChartLiveData PM stream rather than to this
     * presenter's view, so any observer of that stream receives it. postValue delivers on the main
     * thread, so the call is allowed from the network callback thread.
     */
    public void getPmValue(String deviceId) {
        PostJson.impl(host().getPmValue)
                .request(ReqParams.get().add("deviceId", deviceId).build())
                .loading(loading())
                .enqueue(new HttpCallback<ObjResp<PMValueDataBean>>() {
                    @Override

                    public void onError(int code, Exception e) {
                        // Nothing is posted on failure, so observers of the PM stream keep the
                        // last value they received.
                        if (!isViewAttached()) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(ObjResp<PMValueDataBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.getData() != null) {
                            ChartLiveData.getInstance().getPmLiveData().postValue(data.getData());
                        }
                    }
                });
    }


    /**
     * The id is converted with Integer.parseInt before anything is enqueued, so it must be a
     * decimal integer string. "42" is sent as the number 42, while "" or "a1" throws
     * NumberFormatException in the caller's thread and no request is made.
     */
    public void queryAlarmEventCar(String id, Function.Fun1<List<CarInfoBean>> call) {
        PostJson.impl(host().queryAlarmEventCar)
                .request(ReqParams.get().add("id", Integer.parseInt(id)).build())
                .enqueue(new HttpCallback<ListResp<CarInfoBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<CarInfoBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(data.getData());
                    }
                });

    }


    /**
     * The callback runs only when the response carries a GPS object. On error, or with a null
     * payload, nothing is delivered, so the caller cannot tell a failure from a pending request.
     */
    public void getGPS(String cameraIndexCode, Function.Fun1<GPSDataBean> call) {
        PostJson.impl(host().getGPS)
                .request(ReqParams.get().add("cameraIndexCode", cameraIndexCode).build())
                .enqueue(new HttpCallback<ObjResp<GPSDataBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(ObjResp<GPSDataBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.getData() != null) {
                            call.apply(data.getData());
                        }

                    }
                });
    }

    /**
     * Unlike getGPS, the callback always runs while a view is attached. It receives null on error
     * and whatever payload the response holds on success, which may also be null, so callers must
     * handle a null argument.
     */
    public void getGPSOrNull(String cameraIndexCode, Function.Fun1<GPSDataBean> call) {
        PostJson.impl(host().getGPS)
                .request(ReqParams.get().add("cameraIndexCode", cameraIndexCode).build())
                .enqueue(new HttpCallback<ObjResp<GPSDataBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(null);
                    }

                    @Override
                    public void onResponse(ObjResp<GPSDataBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(data.getData());
                    }
                });
    }



    /**
     * Publishes the limit list to the shared YuZhi LiveData. A failed request posts an empty list,
     * which replaces any earlier limits. A successful response with a null payload posts nothing
     * and leaves the previous value in place.
     */
    public void getShuiZhiWarningLimit() {

        PostJson.impl(host().shuiZhiWarningLimit)
                .request(ReqParams.get().build())
                .enqueue(new HttpCallback<ListResp<YuZhiBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        ChartLiveData.getInstance().getYuZhiLiveData().postValue(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<YuZhiBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.getData() != null) {
                            ChartLiveData.getInstance().getYuZhiLiveData().postValue(data.getData());
                        }
                    }

                });

    }

    /**
     * Passes the list returned for this alarm id straight to the callback, or an empty list on
     * error. No loading indicator is shown.
     */
    public void queryRejbyAlarmId(String id, Function.Fun1<List<DepartPeopleBean>> call) {
        PostJson.impl(host().queryRejbyAlarmId)
                .request(ReqParams.get().add("id", id).build())
                .enqueue(new HttpCallback<ListResp<DepartPeopleBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<DepartPeopleBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(data.getData());
                    }
                });
    }


    /**
     * The type is sent as the caller's string without conversion. Results and failures follow the
     * same list-or-empty pattern as queryAlarmEventsIndex.
     */
    public void queryAlarmEventHis(String type, Function.Fun1<List<WarningEventBean>> call) {
        PostJson.impl(host().queryAlarmEventHis)
                .request(ReqParams.get().add("type", type).build())
                .enqueue(new HttpCallback<ListResp<WarningEventBean>>() {

                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<WarningEventBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(data.getData());
                    }
                });

    }

    /**
     * On a successful response, the caller's callback runs first. A CollectVideoEvent(true) is
     * then posted on the default EventBus, so every subscriber learns a device was added to the
     * favourites. Unsuccessful responses trigger neither.
     */
    public void deviceCollect(String deviceId, Function.Fun call) {
        PostJson.impl(host().deviceCollect)
                .request(ReqParams.get().add("deviceId", deviceId).build())
                .loading(loading())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }

                    @Override
                    public void onResponse(Resp data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.success()) {
                            call.apply();
                            EventBus.getDefault().post(new CollectVideoEvent(true));
                        }
                    }
                });

    }

    /**
     * Mirror of deviceCollect with the delete endpoint. The EventBus event carries false, so
     * subscribers can tell removal from addition.
     */
    public void delDeviceCollect(String deviceId, Function.Fun call) {
        PostJson.impl(host().delDeviceCollect)
                .request(ReqParams.get().add("deviceId", deviceId).build())
                .loading(loading())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }

                    @Override
                    public void onResponse(Resp data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.success()) {
                            call.apply();
                            EventBus.getDefault().post(new CollectVideoEvent(false));
                        }
                    }
                });
    }

    /**
     * There are three outcomes. A successful response delivers the list, a response that reports
     * failure delivers nothing, and a transport error delivers an empty list.
     */
    public void getDeviceCollect(Function.Fun1<List<CollectVideoBean>> call) {
        PostJson.impl(host().getDeviceCollect)
                .request(ReqParams.get().build())
                .enqueue(new HttpCallback<ListResp<CollectVideoBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<CollectVideoBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.success()) {
                            call.apply(data.getData());
                        }
                    }
                });
    }

    /**
     * Reduces the response to a single integer. The count is the payload's total field, and both
     * an error and a null payload give 0. The callback is therefore always called exactly once
     * while a view is attached.
     */
    public void queryAlarmEventsIndexCount(Function.Fun1<Integer> call) {
        PostJson.impl(host().queryAlarmEventsIndexCount)
                .request(ReqParams.get().build())
                .enqueue(new HttpCallback<ObjResp<UnReadMessageCountBean>>() {

                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(0);
                    }

                    @Override
                    public void onResponse(ObjResp<UnReadMessageCountBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if(data.getData() != null){
                            // total is read as a field of the bean and auto-boxed to the Integer
                            // the callback expects.
                            call.apply(data.getData().total);
                        }else {
                            call.apply(0);
                        }
                    }
                });
    }

    /**
     * Sends no parameters. The callback receives the returned list, or an empty list on error, and
     * only while a view is attached.
     */
    public void queryAlarmEventsIndex(Function.Fun1<List<WarningEventBean>> call) {
        PostJson.impl(host().queryAlarmEventsIndex)
                .request(ReqParams.get().build())
                .enqueue(new HttpCallback<ListResp<WarningEventBean>>() {

                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<WarningEventBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(data.getData());
                    }
                });
    }

    /**
     * Sends an empty parameter set with the loading indicator shown. The callback runs only on a
     * successful response, and errors go to commonError.
     */
    public void editAutoAlarmEvent(Function.Fun call) {
        PostJson.impl(host().editAutoAlarmEvent)
                .request(ReqParams.get().build())
                .loading(loading())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }

                    @Override
                    public void onResponse(Resp data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.success()) {
                            call.apply();
                        }
                    }
                });

    }

    /**
     * 实时水位报警限制
     */
    public void queryWaterLevelRealTime() {
        // The limits are published to the ChartLiveData real-time water level stream only when the
        // response reports success and carries an object. Otherwise the stream keeps its previous
        // value.
        PostJson.impl(host().queryWaterLevelRealTime)
                .request(ReqParams.get().build())
                .loading(loading())
                .enqueue(new HttpCallback<ObjResp<NeiLaoChartLimitBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }

                    @Override
                    public void onResponse(ObjResp<NeiLaoChartLimitBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.success() && data.getData() != null) {
                            ChartLiveData.getInstance().getShiShiShuiWei().postValue(data.getData());
                        }
                    }
                });
    }

    /**
     * 修改密码
     *
     * @param call 回调
     */
    public void updatePassword(String password, String newPassword, Function.Fun call) {
        // The new password is sent under the all-lowercase key "newpassword", next to "password"
        // for the old one. On success the callback runs first and then toastResp shows the
        // response message. An unsuccessful response produces neither the callback nor this toast.
        PostJson.impl(host().updatePassword)
                .request(ReqParams.get().add("password", password).add("newpassword", newPassword).build())
                .loading(loading())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int code, Exception e) {
                        commonError(code, e);
                    }

                    @Override
                    public void onResponse(Resp data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.success()) {
                            call.apply();
                            toastResp(data);
                        }
                    }
                });
    }

    /**
     * 监测应用版本
     *
     * @param call
     */
    public void checkAppVersion(Function.Fun1<UpdateAppVersion> call) {
        // No request body is set, so the call goes out without parameters. Errors are swallowed
        // entirely, and the callback runs only when the response carries version data.
        PostJson.impl(host().checkAppVersion)
                .enqueue(new HttpCallback<ObjResp<UpdateAppVersion>>() {

                    @Override
                    public void onResponse(ObjResp<UpdateAppVersion> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.getData() != null) {
                            call.apply(data.getData());
                        }

                    }

                    @Override
                    public void onError(int code, Exception e) {
                    }
                });
    }

    /**
     * 绑定pushId
     */
    public void bindPushId(String pushId) {
        // Sends the push id under "registrationId" and ignores both the result and any error.
        // Neither handler touches the view, so the call has no visible effect and does not depend
        // on a view being attached.
        PostJson.impl(host().bindPushId)
                .request(ReqParams.get().add("registrationId", pushId).build())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int code, Exception e) {

                    }

                    @Override
                    public void onResponse(Resp data) {

                    }
                });
    }

    /**
     * Stamps the alarm as viewed using the device clock at call time, formatted with the pattern
     * yyyy-MM-dd HH:mm:ss, which uses a 24-hour clock and second precision. It is fire-and-forget:
     * both outcomes are ignored, and queryAlarmEvent calls it after each successful load.
     */
    public void updateWarningDetailTime(String warningId) {
        PostJson.impl(host().updateWarningDetailTime)
                .request(ReqParams.get().add("id", warningId).add("viewTime", DateTime.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())).build())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int code, Exception e) {

                    }

                    @Override
                    public void onResponse(Resp data) {

                    }
                });
    }
}
