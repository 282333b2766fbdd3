/*
 * Pager adapter for the preview screen. Each page inflates the default preview layout, loads its
 * item into a zoomable image through the engine in PVSpec, and shows a play button only for
 * videos. Tapping the image asks the callback to show or hide the bars. The play button hands the
 * video's content uri to any app that can view it. The item list is kept as given, so changes to
 * it must be followed by notifyDataSetChanged.
 */
package jfz.photovideo.picker.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import jfz.photovideo.picker.R;
import jfz.photovideo.picker.impl.PVSpec;
import jfz.photovideo.picker.impl.PhotoVideoItem;
import jfz.photovideo.picker.impl.PhotoVideoMimeType;
import jfz.photovideo.picker.impl.PreviewBarCallback;
import jfz.photovideo.picker.view.TouchImageView;

/**
 * 预览页：每页一张可缩放的图（视频显示封面和播放按钮，用系统播放器播放），单击切换顶部栏和底部栏
 */
public class PVPreviewAdapter extends PagerAdapter {
    private final PreviewBarCallback callback;
    private final List<PhotoVideoItem> items;

    public PVPreviewAdapter(PreviewBarCallback callback, List<PhotoVideoItem> items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Activity activity = callback.getActivity();
        PhotoVideoItem item = items.get(position);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_preview_default, container, false);
        TouchImageView image = view.findViewById(R.id.pv_preview_touch);
        image.setOnClickListener(v -> callback.showOrHideBar());
        PVSpec.getInstance().engine.loadPreview(activity, image, item);
        View play = view.findViewById(R.id.pv_preview_video);
        if (PhotoVideoMimeType.isVideo(item.getMimeType())) {
            play.setVisibility(View.VISIBLE);
            play.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(item.getContentUri(), item.getMimeType());
                // Grants the receiving app read access to this content uri, which it may not hold
                // on its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, R.string.pv_play_video_error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            play.setVisibility(View.GONE);
        }
        // The page must add its own view; returning that view as the key is what lets
        // isViewFromObject match it with ==.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
