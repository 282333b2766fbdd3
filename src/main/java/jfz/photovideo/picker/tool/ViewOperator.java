/*
 * Animation helper for the selection page, used to open and close the folder list.
 */
package jfz.photovideo.picker.tool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 选择页的视图动画
 */
public class ViewOperator {
    private static final long DURATION = 250;

    /**
     * 展开（VISIBLE）或收起（GONE）文件夹列表：遮罩渐变，列表从顶部滑入/滑出，箭头转向
     */
    public static void folderAnimal(View folderListLayout, View folderListView, View arrow, int visibility) {
        boolean show = visibility == View.VISIBLE;
        // The slide distance is the larger of the two heights, negated, so the list starts or ends
        // fully above its container. A view that has not been laid out gives 0, and then the list
        // does not move.
        float offset = -Math.max(folderListView.getHeight(), folderListLayout.getHeight());
        // The container is made visible before the fade-in starts or nothing would be drawn;
        // hiding waits for onAnimationEnd so the fade-out can be seen.
        if (show) {
            folderListLayout.setVisibility(View.VISIBLE);
        }
        AnimatorSet set = new AnimatorSet();
        // All three animations run together for DURATION ms. When showing: alpha goes 0→1,
        // translation goes offset→0 and the arrow turns 0°→180°. When hiding, each runs in
        // reverse.
        set.playTogether(
                ObjectAnimator.ofFloat(folderListLayout, View.ALPHA, show ? 0f : 1f, show ? 1f : 0f),
                ObjectAnimator.ofFloat(folderListView, View.TRANSLATION_Y, show ? offset : 0f, show ? 0f : offset),
                ObjectAnimator.ofFloat(arrow, View.ROTATION, show ? 0f : 180f, show ? 180f : 0f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) {
                    folderListLayout.setVisibility(View.GONE);
                }
            }
        });
        set.start();
    }
}
