/*
 * Non-scrolling grid of upload items followed by one trailing add cell. Callers add beans with
 * addPaths, then report progress, the final URL, compression or failure by bean id; each update
 * changes the matching bean in filePath and refreshes the adapter. Adding, thumbnail loading,
 * deleting and previewing are forwarded to an OnGridImageSelect listener, so thumbnails stay
 * unloaded unless one is set. Before submitting, allComplete checks every item, and getImage,
 * getVideo or getAppendUrl turn the uploaded URLs into comma-separated strings.
 */
package com.velbevo.hkdanbing.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velbevo.core.app.bean.UploadImageBean;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.hkdanbing.R;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public class DanBingUploadSelectView extends RecyclerView {
    /**
     * Backing list for the image cells: adapter positions 0..size-1 map directly to its indices,
     * and position size is the add cell.
     */
    private final List<UploadImageBean> filePath = new ArrayList<>();
    /**
     * Columns per row, from the customer_grid_img_spanCount attribute, or 3 if it is unset.
     */
    private final int spanCount;
    /**
     * Pixels taken off the screen's smaller dimension before it is divided among the columns, or
     * 20 if the attribute is unset.
     */
    private int horOffset;
    private final InnerAdapter adapter = new InnerAdapter();
    /**
     * Side of each square cell in pixels, fixed at construction.
     */
    private final int itemSize;
    /**
     * Optional: every callback wrapper checks it for null, so events are dropped while it is
     * unset.
     */
    private OnGridImageSelect onGridImageSelect;

    public DanBingUploadSelectView(@NonNull Context context) {
        this(context, null);
    }

    public DanBingUploadSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanBingUploadSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DanBingUploadSelectView);
        spanCount = array.getInteger(R.styleable.DanBingUploadSelectView_customer_grid_img_spanCount, 3);
        horOffset = array.getDimensionPixelSize(R.styleable.DanBingUploadSelectView_customer_grid_img_hor_offset, 20);
        array.recycle();
        // Goes through super because this class's public setLayoutManager does nothing; both
        // scroll directions are turned off so the grid never scrolls on its own.
        super.setLayoutManager(new GridLayoutManager(context, spanCount) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Example: a 1080 px short side, an offset of 20 and 3 columns give (1080-20)/3 = 353 px
        // per cell; integer division drops the remainder.
        itemSize = (ScreenUtil.getScreenMinOrientationSize(context) - horOffset) / spanCount;
        init();
    }

    private void init() {
        // Also goes through super, since the public setAdapter ignores callers.
        super.setAdapter(adapter);
    }

    public void addPaths(List<UploadImageBean> list) {
        // Appends in order without checking ids, so a bean added twice gives two cells that every
        // id-based update below changes together.
        filePath.addAll(list);
        adapter.notifyDataSetChanged();
    }


    /**
     * Matches by id over the whole list and refreshes only the changed cells, which keeps frequent
     * progress updates cheap; an unknown id changes nothing.
     */
    public void updatePercent(long id, float percent) {
        for (int i = 0; i < filePath.size(); i++) {
            if (filePath.get(i).getId() == id) {
                filePath.get(i).setPercent(percent);
                adapter.notifyItemChanged(i);
            }

        }
    }

    public void updateUrl(long id, String url) {
        for (int i = 0; i < filePath.size(); i++) {
            if (filePath.get(i).getId() == id) {
                filePath.get(i).setUploadUrl(url);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Clears the URL to an empty string and sets the error flag, so allComplete reports this item
     * and tapping the cell no longer opens a preview.
     */
    public void error(long id) {
        for (int i = 0; i < filePath.size(); i++) {
            if (filePath.get(i).getId() == id) {
                filePath.get(i).setUploadUrl("");
                filePath.get(i).setUploadError(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void compressSuccess(long id) {
        for (int i = 0; i < filePath.size(); i++) {
            if (filePath.get(i).getId() == id) {
                filePath.get(i).setCompressSuccess(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Takes a list index, which equals an image cell's adapter position; the add cell's position
     * (size) throws IndexOutOfBoundsException.
     */
    public void delete(int position) {
        filePath.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the URLs ending in ".mp4", in list order, joined by commas: [a.mp4, b.jpg, c.mp4]
     * gives "a.mp4,c.mp4", and no match gives an empty string. Each URL must be non-null because
     * endsWith is called on it.
     */
    public String getVideo() {
        List<String> template = new ArrayList<>();
        for (UploadImageBean bean : filePath) {
            if (bean.getUploadUrl().endsWith(".mp4")) {
                template.add(bean.getUploadUrl());
            }
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < template.size(); i++) {
            if (i == template.size() - 1) {
                builder.append(template.get(i));
            } else {
                builder.append(template.get(i)).append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Complement of getVideo: every URL not ending in ".mp4", joined the same way, so [a.mp4,
     * b.jpg] gives "b.jpg".
     */
    public String getImage() {
        List<String> template = new ArrayList<>();
        for (UploadImageBean bean : filePath) {
            if (!bean.getUploadUrl().endsWith(".mp4")) {
                template.add(bean.getUploadUrl());
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < template.size(); i++) {
            if (i == template.size() - 1) {
                builder.append(template.get(i));
            } else {
                builder.append(template.get(i)).append(",");
            }
        }
        return builder.toString();
    }


    //check
    public boolean allComplete() {
        // Stops at the first failing bean in list order and shows a different toast for an upload
        // error than for an unfinished upload; an empty list passes.
        for (UploadImageBean bean : filePath) {
            if (bean.isUploadError()) {
                ToastUtil.showToast(R.string.db_upload_t4);
                return false;
            } else if (!bean.isUploadComplete()) {
                ToastUtil.showToast(R.string.db_upload_t5);
                return false;
            }
        }
        return true;
    }

    /**
     * Joins every URL, images and videos alike, in list order; an empty list gives an empty
     * string.
     */
    public String getAppendUrl() {
        StringJoiner joiner = new StringJoiner(",");
        for (UploadImageBean bean : filePath) {
            joiner.add(bean.getUploadUrl());
        }
        return joiner.toString();
    }

    public void clear() {
        filePath.clear();
        adapter.notifyDataSetChanged();
    }

    //region 事件回调函数
    private void onAdd() {
        if (onGridImageSelect != null) {
            onGridImageSelect.onAdd();
        }
    }

    private void onLoadImage(ImageView imageView, int position, UploadImageBean bean) {
        if (onGridImageSelect != null) {
            onGridImageSelect.onLoadImage(imageView, position, bean);
        }
    }

    private void onDelete(int position, UploadImageBean bean) {
        if (onGridImageSelect != null) {
            onGridImageSelect.onDelete(position, bean);
        }
    }

    private void onPreview(@NonNull Context context, int position, @NonNull ArrayList<String> data) {
        if (onGridImageSelect != null) {
            onGridImageSelect.onPreview(context, position, data);
        }
    }
    //endregion

    public List<UploadImageBean> getFilePath() {
        // Returns a copy, so changing it does not affect the grid; getItems returns the live list
        // instead.
        return new ArrayList<>(filePath);
    }

    private class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                // Inflated with no parent; the holder constructors then set the square layout
                // params themselves.
                return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_danbing_gird_item_add, null));
            } else {
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_danbing_gird_item_image, null));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The add cell only forwards clicks; image cells pass loading to the listener and wire
            // up delete and preview.
            if (getItemViewType(position) == 0) {
                //添加区域
                holder.itemView.setOnClickListener(v -> onAdd());
            } else {
                //和图片区域
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                UploadImageBean bean = filePath.get(position);
                onLoadImage(imageHolder.image, position, bean);
                // The position and bean are captured at bind time, so a click delivers the values
                // from this cell's latest bind.
                imageHolder.delete.setOnClickListener(v -> onDelete(position, bean));
                imageHolder.itemView.setOnClickListener(v -> {
                    // A preview opens only once the item has an upload URL; the list holds every
                    // item's URL in order, so position indexes straight into it.
                    if (!TextUtils.isEmpty(bean.getUploadUrl())) {
                        ArrayList<String> list = new ArrayList<>();
                        for (UploadImageBean it : filePath) {
                            list.add(it.getUploadUrl());
                        }
                        onPreview(imageHolder.itemView.getContext(), position, list);
                    }

                });
            }
        }

        @Override
        public int getItemCount() {
            // Both branches give one more than the item count: the extra slot is the add cell,
            // which is the only cell when the list is empty.
            if (filePath.size() == 0) {
                return 1;
            } else {
                return filePath.size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the add cell (type 0); every earlier position is an image (type
            // 1).
            if (position == getItemCount() - 1) {
                return 0;
            } else {
                return 1;
            }
        }

        private class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView image, delete, error;
            public TextView tip;
            public CircularProgressIndicator circle_progress;
            public LinearProgressIndicator progress;
            public RelativeLayout upload_ing_rl;

            public ImageViewHolder(View itemView) {
                super(itemView);
                // LayoutParams here resolves to RecyclerView's, giving each cell a fixed itemSize
                // square whatever the layout file says.
                itemView.setLayoutParams(new LayoutParams(itemSize, itemSize));
                image = itemView.findViewById(R.id.view_grid_image);
                upload_ing_rl = itemView.findViewById(R.id.upload_ing_rl);
                progress = itemView.findViewById(R.id.progress);
                delete = itemView.findViewById(R.id.delete);
                error = itemView.findViewById(R.id.error);
                tip = itemView.findViewById(R.id.tip);
                circle_progress = itemView.findViewById(R.id.circle_progress);
            }
        }

        private class AddViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout add_rl;

            public AddViewHolder(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new LayoutParams(itemSize, itemSize));
                add_rl = itemView.findViewById(R.id.add_rl);
            }
        }
    }

    /**
     * Callbacks the grid forwards to; onPreview is optional and does nothing by default.
     */
    public interface OnGridImageSelect {
        /**
         * 点击添加
         */
        void onAdd();

        /**
         * 加载图片
         */
        void onLoadImage(ImageView imageView, int position, UploadImageBean bean);

        /**
         * 删除
         */
        void onDelete(int position, UploadImageBean bean);

        /**
         * 预览
         */
        default void onPreview(@NonNull Context context, int position, @NonNull ArrayList<String> data) {
        }
    }

    /**
     * Returns the live backing list; changes made through it are not announced to the adapter, so
     * the grid shows them only at its next refresh.
     */
    public List<UploadImageBean> getItems() {
        return filePath;
    }

    public void setOnGridImageSelect(OnGridImageSelect onGridImageSelect) {
        this.onGridImageSelect = onGridImageSelect;
    }

    //region 禁用部分方法
    @Override
    public void addItemDecoration(@NonNull ItemDecoration decor) {
    }

    /**
     * These overrides ignore outside calls, so the grid keeps the adapter and layout manager set
     * in its constructor, and decorations added from outside are dropped as well.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
    }
    //endregion
}
