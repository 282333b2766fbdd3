/*
 * Holds one process-wide picker state in a holder created on first use. It keeps the selected
 * items keyed by id in the order they were picked, plus the list and start index for the preview
 * page. check toggles one item against the maxSelectable limit from PVSpec and notifies the single
 * registered callback. reset, called by PVSelection.from, empties everything and drops the
 * callback.
 */
package jfz.photovideo.picker.impl;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jfz.photovideo.picker.R;

/**
 * 选中状态（按选择先后排列）和预览页要显示的内容，选择页和预览页共用
 */
public final class PVSelectCheck {
    /**
     * LinkedHashMap keeps insertion order, so iterating gives items in the order they were picked;
     * deselecting and reselecting an item moves it to the end.
     */
    private final Map<Long, PhotoVideoItem> selectMaps = new LinkedHashMap<>();
    private List<PhotoVideoItem> previewItems = new ArrayList<>();
    private int index;
    private SelectCheckCallback callback;

    public static PVSelectCheck getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void registerCallback(SelectCheckCallback callback) {
        this.callback = callback;
    }

    public void unRegisterCallback() {
        this.callback = null;
    }

    /**
     * Returns the live map rather than a copy, so callers see and can change the stored selection.
     */
    public Map<Long, PhotoVideoItem> getSelectMaps() {
        return selectMaps;
    }

    public int getSelectNumbers() {
        return selectMaps.size();
    }

    public boolean isSelected(PhotoVideoItem item) {
        return selectMaps.containsKey(item.getId());
    }

    /**
     * 选中或取消选中；已选满 PVSpec.maxSelectable 个时不再选中，并提示
     *
     * @return 选中状态是否改变
     */
    public boolean check(Context context, PhotoVideoItem item) {
        if (isSelected(item)) {
            selectMaps.remove(item.getId());
        } else {
            int max = PVSpec.getInstance().maxSelectable;
            // With maxSelectable 9 and 9 items picked, a tenth is refused with a toast and false,
            // while deselecting still works at the limit.
            if (selectMaps.size() >= max) {
                Toast.makeText(context, context.getString(R.string.pv_selection_max_number, max), Toast.LENGTH_SHORT).show();
                return false;
            }
            selectMaps.put(item.getId(), item);
        }
        if (callback != null) {
            callback.notifyDataChanged();
        }
        return true;
    }

    public PVSelectCheck setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public void setPreviewItems(List<PhotoVideoItem> previewItems) {
        this.previewItems = previewItems;
    }

    public List<PhotoVideoItem> getPreviewItems() {
        return previewItems;
    }

    /**
     * 新的一次选择开始时清空
     */
    public void reset() {
        selectMaps.clear();
        previewItems = new ArrayList<>();
        index = 0;
        callback = null;
    }

    private PVSelectCheck() {
    }

    private static final class InstanceHolder {
        private static final PVSelectCheck INSTANCE = new PVSelectCheck();
    }
}
