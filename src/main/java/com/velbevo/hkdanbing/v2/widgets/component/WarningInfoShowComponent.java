/*
 * Shows a list of warning strings in the inflated recycler, one row each. The constructor gives
 * the recycler a FixedLinearLayoutManager and the nested WarningInfoAdapter. It also routes taps
 * on a row's preview view to the callback from setPreviewCall, passing that row's string. setData
 * replaces the rows, and setPreviewRes relabels every row's preview view.
 */
package com.velbevo.hkdanbing.v2.widgets.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Utils;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.databinding.V2ComponentWaringInfoShowBinding;
import com.velbevo.hkdanbing.widgets.FixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WarningInfoShowComponent extends FrameLayout {
    private final WarningInfoAdapter adapter = new WarningInfoAdapter();
    private V2ComponentWaringInfoShowBinding binding;
    /**
     * Stays null until setPreviewCall runs, and preview taps are ignored until then.
     */
    private Function.Fun1<String> previewCall;

    public WarningInfoShowComponent(@NonNull Context context) {
        this(context, null);
    }

    public WarningInfoShowComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarningInfoShowComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = V2ComponentWaringInfoShowBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recycler.setLayoutManager(new FixedLinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The field is named through the outer class because the listener's own parameter
                // shadows it. getItem maps the tapped row position to its string.
                String item = WarningInfoShowComponent.this.adapter.getItem(position);
                // Only the preview view was registered for child clicks, so this check filters out
                // any other id.
                if (view.getId() == R.id.preview) {
                    if (previewCall != null) {
                        previewCall.apply(item);
                    }
                }
            }
        });
    }

    /**
     * Builds sample rows by repeating one warning string. Utils.randomNumber(10, 20) is called on
     * every loop test, so the count depends on those successive draws.
     */
    public List<String> test() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < Utils.randomNumber(10, 20); i++) {
            list.add("A站PM2.5当前数值60μg/L，即将超标，建议相关部门采取措施");
        }
        return list;
    }

    public void setPreviewRes(int previewRes) {
        adapter.setPreviewRes(previewRes);
    }

    public void setData(List<String> list) {
        adapter.setNewInstance(list);
    }

    public void setPreviewCall(Function.Fun1<String> previewCall) {
        this.previewCall = previewCall;
    }

    public static class WarningInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * A string resource id passed to setText on each preview view, until setPreviewRes
         * replaces it.
         */
        private int previewRes = R.string.title_t3;

        public WarningInfoAdapter() {
            super(R.layout.v2_item_warning_info_show);
            // Makes taps on each row's preview view reach the OnItemChildClickListener set in the
            // outer constructor.
            addChildClickViewIds(R.id.preview);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            // Example: positions 0, 2 and 4 get skin_warning_info_show1, and 1 and 3 get
            // core_skin_bg_leve2. Both branches set a colour, so a recycled row never keeps the
            // other one.
            int position = holder.getAbsoluteAdapterPosition();
            TextView content = holder.getView(R.id.content);
            TextView preview = holder.getView(R.id.preview);
            content.setText(item);
            preview.setText(previewRes);
            if (position % 2 == 0) {
                holder.itemView.setBackgroundResource(R.color.skin_warning_info_show1);
            } else {
                holder.itemView.setBackgroundResource(com.velbevo.core.R.color.core_skin_bg_leve2);
            }
        }

        public void setPreviewRes(int previewRes) {
            this.previewRes = previewRes;
            // The label is shared by all rows, so every row is rebound.
            notifyDataSetChanged();
        }
    }
}
