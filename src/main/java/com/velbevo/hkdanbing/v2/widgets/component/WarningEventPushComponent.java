/*
 * Shows a list of warning events and lets the user act on them. setData fills the adapter and
 * sends item clicks to the caller's callback or to operateItem, which builds an action menu from
 * the event's status. showChooseStatus adds a status filter and setPointData adds a manual record
 * entry. Reloads go through the last presenter passed in and reuse the single req filter. The
 * component is subscribed to EventBus while attached, and it reloads with req when an
 * OperateWarningEvent arrives.
 */
package com.velbevo.hkdanbing.v2.widgets.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.velbevo.core.app.dialog.AlertCompat;
import com.velbevo.core.app.sp.User;
import com.velbevo.core.common.Function;
import com.velbevo.core.listener.PerfectClickListener;
import com.velbevo.core.utils.DateTime;
import com.velbevo.core.utils.Logger;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.common.BaseApp;
import com.velbevo.hkdanbing.databinding.V2ComponentWarningEventPushBinding;
import com.velbevo.hkdanbing.event.AddWarningEvent;
import com.velbevo.hkdanbing.event.OperateWarningEvent;
import com.velbevo.hkdanbing.helper.WarningEventOperateHelper;
import com.velbevo.hkdanbing.v2.bean.PointPosBean;
import com.velbevo.hkdanbing.v2.bean.WarningEventBean;
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter;
import com.velbevo.hkdanbing.v2.http.req.WarningEventReq;
import com.velbevo.hkdanbing.v2.ui.pop.WarningRecordPop;
import com.velbevo.hkdanbing.v2.ui.pop.WarningStatusFilterPop;
import com.velbevo.hkdanbing.widgets.FixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarningEventPushComponent extends FrameLayout {

    private final V2ComponentWarningEventPushBinding binding;
    /**
     * Kept for the component's lifetime; onActivityResult forwards results to this same instance.
     */
    private final WarningEventAdapter adapter = new WarningEventAdapter();
    private final WarningEventOperateHelper operateHelper = new WarningEventOperateHelper();
    /**
     * The shared filter: the status and type chosen in the filter popup stay here and are reused
     * by every later getWarningEvent call in this class.
     */
    private final WarningEventReq req = new WarningEventReq();
    /**
     * The presenter from the latest public call; the EventBus handler reloads nothing until one
     * has been set.
     */
    private BasicPresenter<?> presenter;
    /**
     * When set, item clicks go here instead of to operateItem.
     */
    private Function.Fun1<WarningEventBean> call;

    public WarningEventPushComponent(@NonNull Context context) {
        this(context, null);
    }

    public WarningEventPushComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarningEventPushComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = V2ComponentWarningEventPushBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recycler.setLayoutManager(new FixedLinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
        // Registration happens here and again in onAttachedToWindow. The isRegistered check
        // matters because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only the head name is applied; the list argument is not used.
     */
    @Deprecated
    public void setData(String headName, List<String> list) {
        adapter.setHeadName(headName);
    }

    public void setHeadName(String headName) {
        adapter.setHeadName(headName);
    }

    /**
     * Replaces the adapter contents and switches the state view between hidden and empty. It also
     * installs a new item click listener that holds the given activity and fragment.
     */
    public void setData(Activity activity, Fragment fragment, BasicPresenter<?> presenter, List<WarningEventBean> data) {
        adapter.setNewInstance(data);
        this.presenter = presenter;
        // data must not be null; an empty list shows the empty state.
        if (data.size() > 0) {
            binding.state.hide();
        } else {
            binding.state.empty();
        }

        // The lambda's adapter parameter shadows the field, so the field is read as this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            WarningEventBean item = this.adapter.getItem(position);
            if (call != null) {
                call.apply(item);
            } else {
                operateItem(activity, fragment, presenter, item);
            }
        });
    }

    public void setOnWarningClick(Function.Fun1<WarningEventBean> call) {
        this.call = call;
    }

    /**
     * Shows the filter button. Choosing a status writes the status and type into req and reloads
     * through the presenter captured here.
     */
    public void showChooseStatus(Activity activity, BasicPresenter<?> presenter, int type) {
        this.presenter = presenter;
        binding.choose.setVisibility(VISIBLE);
        binding.choose.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                new XPopup.Builder(activity)
                        .isDestroyOnDismiss(true)
                        .atView(v)
                        .asCustom(new WarningStatusFilterPop(activity, (statusName, status) -> {
                            binding.choose.setText(statusName);
                            req.setStatus(status);
                            req.setType(type);
                            presenter.getWarningEvent(req);
                        })).show();
            }
        });
    }

    /**
     * The record button is shown only when there are points. A click lists the point names, then
     * opens a text popup. The submitted text is sent as a new alarm through editAlarmEventByMap,
     * and on success an AddWarningEvent is posted.
     */
    public void setPointData(Activity activity, BasicPresenter<?> presenter, int type, List<PointPosBean> data) {
        this.presenter = presenter;
        if (data.size() > 0) {
            binding.record.setVisibility(VISIBLE);
            binding.record.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onViewClick(View v) {
                    // Built on each click from the list passed in, so the dialog index maps
                    // straight back into data.
                    String[] names = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        names[i] = data.get(i).getName();
                    }
                    AlertCompat.get(activity)
                            .title("选择点位")
                            .setItems(names, (dialog, index) -> {
                                new XPopup.Builder(activity).isLightStatusBar(true).isDestroyOnDismiss(true).autoFocusEditText(false).asCustom(new WarningRecordPop(activity, (pop, content) -> {
                                    // A raw map of string fields: type comes from the caller,
                                    // level is "4" and status is "0". dataTime is the current
                                    // device time formatted as yyyy-MM-dd HH:mm:ss, and deviceId
                                    // belongs to the chosen point.
                                    HashMap map = new HashMap<>();
                                    map.put("type", String.valueOf(type));
                                    map.put("level", "4");
                                    map.put("status", "0");
                                    map.put("dataTime", DateTime.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
                                    map.put("deviceId", data.get(index).getDeviceId());
                                    map.put("msg", content);
                                    presenter.editAlarmEventByMap(map, () -> {
                                        EventBus.getDefault().post(new AddWarningEvent());
                                    });
                                })).show();
                                // The selection dialog closes as soon as the popup is shown; the
                                // popup's callback still holds index and data.
                                dialog.dismiss();
                            })
                            .show();
                }
            });
        } else {
            binding.record.setVisibility(GONE);
        }
    }

    /**
     * Builds the action list from the item's status and the signed-in user's level, then acts on
     * the chosen index. updateWarningDetailTime runs as soon as the menu is shown, whether or not
     * an action is picked.
     */
    public void operateItem(Activity activity, Fragment fragment, BasicPresenter<?> presenter, WarningEventBean item) {
        this.presenter = presenter;
        List<String> list = new ArrayList<>();
        // The viewScene option is always at index 0. The status strings exclude each other, so at
        // most one more option is added, always at index 1.
        list.add("查看现场");
        // getStatus must not return null, because equals is called on it directly; the same holds
        // for the user's level.
        if (item.getStatus().equals("0")) {
            // For status "0", the label depends on whether the user's level is "4", but both
            // labels lead to the same operate call below.
            if (User.getUser().getLevel().equals("4")) {
                list.add("险情处理");
            } else {
                list.add("处理方案传达");
            }
        }
        if (item.getStatus().equals("1")) {
            list.add("险情处理");
        }
        if (item.getStatus().equals("2")) {
            list.add("同意/驳回");
        }
        AlertCompat.get(activity)
                .title("选择")
                .setItems(list.toArray(new String[0]), (dialog, index) -> {
                    Logger.e("index:" + index);
                    if (index == 0) {
                        operateHelper.init(presenter).viewScene(activity, item);
                    } else {
                        // Statuses "0" and "1" go to operate and "2" goes to operateReject; any
                        // other status has only index 0. Both paths reload the list with req when
                        // they finish.
                        if (item.getStatus().equals("0") || item.getStatus().equals("1")) {
                            operateHelper.init(presenter).operate(activity, fragment, item, () -> {
                                presenter.getWarningEvent(req);
                            });
                        }
                        if (item.getStatus().equals("2")) {
                            operateHelper.init(presenter).operateReject(activity, fragment, item, () -> {
                                presenter.getWarningEvent(req);
                            });
                        }
                    }

                    dialog.dismiss();
                }).show();
        presenter.updateWarningDetailTime(item.getId());
    }


    /**
     * Runs on the main thread and reloads with the current filter when an OperateWarningEvent is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperateWarningEvent(OperateWarningEvent event) {
        if (presenter != null) {
            presenter.getWarningEvent(req);
        }
    }

    /**
     * The host must forward its activity results here; they go straight to operateHelper.
     */
    public void onActivityResult(Activity activity, Fragment fragment, int requestCode, int resultCode, Intent data) {
        operateHelper.onActivityResult(activity, fragment, requestCode, resultCode, data);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering on detach stops events reaching a view that is off screen; attaching again
     * registers it again.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Returns the field itself, so a caller's edits change what later reloads request.
     */
    public WarningEventReq getWarningReq() {
        return req;
    }

    /**
     * Renders each event as a row; every row shows the same headName label in its first column.
     */
    public static class WarningEventAdapter extends BaseQuickAdapter<WarningEventBean, BaseViewHolder> {

        private String headName = "监测";

        public WarningEventAdapter() {
            super(R.layout.v2_item_warning_event_push);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, WarningEventBean item) {
            int position = holder.getAbsoluteAdapterPosition();
            View line = holder.getView(R.id.line);
            TextView item_tv1 = holder.getView(R.id.item_tv1);
            TextView item_tv2 = holder.getView(R.id.item_tv2);
            TextView item_tv3 = holder.getView(R.id.item_tv3);
            TextView item_tv4 = holder.getView(R.id.item_tv4);
            TextView item_tv5 = holder.getView(R.id.item_tv5);

            // The divider is hidden only on the last row, and only when there are more than four
            // rows: with 5 rows it is hidden at index 4, but with 3 rows every row keeps it.
            if (position == (getData().size() - 1) && getData().size() > 4) {
                line.setVisibility(GONE);
            } else {
                line.setVisibility(VISIBLE);
            }
            item_tv1.setText(headName);
            item_tv2.setText(item.getMsg());
            item_tv3.setText(item.getLevel());
            // getDataTime must not return null; leading and trailing whitespace is trimmed.
            item_tv4.setText(item.getDataTime().trim());

            // Status "0" shows a red label and "1" a yellow one; any other value, including an
            // unknown one, shows green.
            if (item.getStatus().equals("0")) {
                item_tv5.setText("未处理");
                item_tv5.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.red_E21A51));
            } else if (item.getStatus().equals("1")) {
                item_tv5.setText("处理中");
                item_tv5.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.yellow_FDB204));
            } else {
                item_tv5.setText("已处理");
                item_tv5.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.green_22C495));
            }

        }

        /**
         * Redraws every row, because the head label appears in all of them.
         */
        public void setHeadName(String headName) {
            this.headName = headName;
            notifyDataSetChanged();
        }
    }
}
