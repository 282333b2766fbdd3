/*
 * Backs the folder ListView. Each row shows a thumbnail from its folder's first item, a name, an
 * item count and a mark on the selected row. A click records the row, redraws, and tells the
 * PVSelectionListener to show that folder and run its folder animation. Row 0 is always named as
 * all content; other rows take the bucket name of their first item.
 */
package jfz.photovideo.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jfz.photovideo.picker.R;
import jfz.photovideo.picker.impl.PVSelectionListener;
import jfz.photovideo.picker.impl.PVSpec;
import jfz.photovideo.picker.impl.PhotoVideoItem;

/**
 * 文件夹列表：第 0 项是全部内容，其余每项一个文件夹
 */
public class FolderAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final Context context;
    private final PVSelectionListener listener;
    private List<List<PhotoVideoItem>> folders = new ArrayList<>();
    private int selectIndex;

    /**
     * Setting itself as the list's click listener replaces any listener set on the list earlier.
     */
    public FolderAdapter(ListView listView, PVSelectionListener listener) {
        this.context = listView.getContext();
        this.listener = listener;
        listView.setOnItemClickListener(this);
    }

    public void bindFolders(List<List<PhotoVideoItem>> folders) {
        this.folders = folders;
        // The selection is kept while the new list still has that row. For example, with
        // selectIndex 4 and a new list of 3 folders it falls back to 0, the all-content row.
        if (selectIndex >= folders.size()) {
            selectIndex = 0;
        }
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public String getFolderName() {
        return folderName(selectIndex);
    }

    private String folderName(int position) {
        List<PhotoVideoItem> folder = folders.get(position);
        // An empty folder has no first item to take a name from, so it shows the all-content name
        // too.
        if (position == 0 || folder.isEmpty()) {
            return context.getString(R.string.pv_selection_all);
        }
        return folder.get(0).getBucketName();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public List<PhotoVideoItem> getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.pv_selection_item_folder, parent, false);
        List<PhotoVideoItem> folder = folders.get(position);
        ImageView thumb = view.findViewById(R.id.folder_thumb);
        // The thumbnail is drawn by the engine from PVSpec using the folder's first item; empty
        // folders skip the load.
        if (!folder.isEmpty()) {
            PVSpec.getInstance().engine.loadSelectionFolderImage(context, thumb, folder.get(0));
        }
        ((TextView) view.findViewById(R.id.folder_dirName)).setText(folderName(position));
        ((TextView) view.findViewById(R.id.folder_imgNums)).setText(String.valueOf(folder.size()));
        view.findViewById(R.id.folder_selectIv).setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is stored and redrawn before the listener runs, so getSelectIndex and
        // getFolderName already report the new folder inside those callbacks.
        selectIndex = position;
        notifyDataSetChanged();
        listener.selectFolder(folders.get(position));
        listener.onFolderAnim();
    }
}
