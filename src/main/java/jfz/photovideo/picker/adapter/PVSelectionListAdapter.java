/*
 * Grid adapter for the selection page. Position 0 is a head spacer, then a camera cell when
 * capture is on, then the folder items, then a footer spacer, so with capture on item k sits at
 * position k+2. The spacers take the measured heights of the floating top and bottom bars, and
 * media cells are squares sized from the screen width. Check clicks go to PVSelectCheck; image
 * clicks store the index and current list there before the listener opens the preview.
 */
package jfz.photovideo.picker.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jfz.photovideo.picker.R;
import jfz.photovideo.picker.databinding.PvActivitySelectionBinding;
import jfz.photovideo.picker.impl.PVSelectCheck;
import jfz.photovideo.picker.impl.PVSelectionListener;
import jfz.photovideo.picker.impl.PVSpec;
import jfz.photovideo.picker.impl.PhotoVideoItem;
import jfz.photovideo.picker.impl.PhotoVideoMimeType;

/**
 * 选择页网格：第 0 项是顶部留白（顶部栏的高度），最后一项是底部留白（底部栏的高度），
 * 开启拍摄时第 1 项是拍摄入口，其余是当前文件夹的内容
 */
public class PVSelectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_CAMERA = 2;
    private static final int TYPE_ITEM = 3;

    private final Context context;
    private final PvActivitySelectionBinding binding;
    private final PVSelectionListener listener;
    private final PVSpec mSpec = PVSpec.getInstance();
    private final int itemSize;
    private final int iconNormal;
    private final int iconSelected;
    private List<PhotoVideoItem> data = new ArrayList<>();

    public PVSelectionListAdapter(Context context, int gridSpace, boolean includeEdge,
                                  PvActivitySelectionBinding binding, PVSelectionListener listener) {
        this.context = context;
        this.binding = binding;
        this.listener = listener;
        int span = mSpec.spanCount;
        // With includeEdge there is a gap at both edges and between columns (span+1 gaps),
        // otherwise only between columns (span-1). For example, 1080 px, 4 columns and 10 px gaps
        // with edges gives (1080 - 50) / 4 = 257 px, rounded down.
        int spaces = includeEdge ? span + 1 : span - 1;
        this.itemSize = (context.getResources().getDisplayMetrics().widthPixels - gridSpace * spaces) / span;
        // The theme may override both check icons; attributes it leaves unset fall back to the
        // packaged check drawables.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{
                R.attr.pv_selection_icon_normal, R.attr.pv_selection_icon_selected});
        iconNormal = a.getResourceId(0, R.drawable.pv_check_normal);
        iconSelected = a.getResourceId(1, R.drawable.pv_check_select);
        a.recycle();
    }

    public void setData(List<PhotoVideoItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public boolean hasEmptyData() {
        return data == null || data.isEmpty();
    }

    private int firstItemPosition() {
        return mSpec.capture ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // With capture on and 10 items this is 2 + 10 + 1 = 13; a null list counts as empty,
        // leaving the spacers and the optional camera cell.
        return firstItemPosition() + (data == null ? 0 : data.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        // The footer test comes before the camera test, so with capture off and no items position
        // 1 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return position < firstItemPosition() ? TYPE_CAMERA : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEAD) {
            layout = R.layout.pv_selection_item_head;
        } else if (viewType == TYPE_FOOTER) {
            layout = R.layout.pv_selection_item_footer;
        } else if (viewType == TYPE_CAMERA) {
            layout = R.layout.pv_selection_item_camera;
        } else {
            layout = R.layout.pv_selection_item_images;
        }
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        if (viewType == TYPE_CAMERA || viewType == TYPE_ITEM) {
            // Only camera and media cells get the square height here; the spacers are sized at
            // bind time.
            view.getLayoutParams().height = itemSize;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        int type = getItemViewType(position);
        if (type == TYPE_HEAD || type == TYPE_FOOTER) {
            // 顶部栏和底部栏浮在列表上，用同样高度的留白让首尾内容不被遮住
            View bar = type == TYPE_HEAD ? binding.pvSelectionTopLl : binding.pvSelectionBottomRl;
            // getMeasuredHeight is 0 until the bar has been measured, in which case the spacer
            // stays empty until it is bound again.
            view.getLayoutParams().height = bar.getMeasuredHeight();
            view.requestLayout();
            return;
        }
        if (type == TYPE_CAMERA) {
            view.setOnClickListener(v -> listener.onCapture());
            return;
        }
        // Turns the adapter position back into an index in data; for example, position 5 with
        // capture on is data index 3.
        int index = position - firstItemPosition();
        PhotoVideoItem item = data.get(index);
        ImageView image = view.findViewById(R.id.item_selection_iv);
        mSpec.engine.loadSelectionImage(context, image, item, itemSize);
        boolean selected = PVSelectCheck.getInstance().isSelected(item);
        ((ImageView) view.findViewById(R.id.item_check)).setImageResource(selected ? iconSelected : iconNormal);
        view.findViewById(R.id.item_layer).setVisibility(selected ? View.VISIBLE : View.GONE);
        TextView video = view.findViewById(R.id.item_video);
        if (PhotoVideoMimeType.isVideo(item.getMimeType())) {
            // The duration is cut to whole seconds: 125400 gives 125 seconds, shown as 02:05.
            // Minutes are not capped at 59, so 75 minutes shows as 75:00.
            long seconds = item.getDuration() / 1000;
            video.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
            video.setVisibility(View.VISIBLE);
        } else {
            video.setVisibility(View.GONE);
        }
        view.findViewById(R.id.item_check_root).setOnClickListener(v -> PVSelectCheck.getInstance().check(context, item));
        image.setOnClickListener(v -> {
            // The preview gets the whole current folder list and the tapped index, not only the
            // selected items.
            PVSelectCheck.getInstance().setIndex(index).setPreviewItems(data);
            listener.onPreview();
        });
    }
}
