/*
 * Keeps a process-wide list of dialog decor views, with the last entry treated as the top. show
 * adds a view and gives it focus, and dismiss removes a view and hands focus to whichever view is
 * now last.
 */
package com.velbevo.core.dialog;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class DecorDialogManager {
    private static DecorDialogManager manager;
    private List<View> views = new ArrayList<>();

    private DecorDialogManager() {
    }

    public static DecorDialogManager getInstance() {

        if (manager == null) {
            synchronized (DecorDialogManager.class) {
                if (manager == null) {
                    manager = new DecorDialogManager();
                }
            }
        }

        return manager;
    }

    public void show(View decorView) {
        // A view already in the list is ignored, so showing it twice keeps its original position.
        if (!views.contains(decorView)) {
            decorView.setFocusable(true);
            decorView.requestFocus();
            views.add(decorView);
        }
    }

    /**
     * 关闭dialog
     */
    public void dismiss(View view) {
        view.setFocusable(false);
        view.clearFocus();
        // If the view is not in the list, removal changes nothing, but focus is still cleared and
        // the last view refocused.
        views.remove(view);
        changFocus();
    }


    private void changFocus() {
        if (views.size() > 0) {
            // The last added view is the top, so after showing A then B and dismissing B, A
            // regains focus.
            View preDecorView = views.get(views.size() - 1);
            if (preDecorView != null) {
                preDecorView.setFocusable(true);
                preDecorView.requestFocus();
            }
        }
    }
}
