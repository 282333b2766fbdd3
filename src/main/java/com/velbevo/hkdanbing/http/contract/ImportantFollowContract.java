/*
 * Declares a view and an abstract presenter for followed videos. Categories come back through the
 * callback passed to getAppVideoCategoryList. For video lists, the contract only offers the view's
 * onFollowVideoList hook, which is empty by default.
 */
package com.velbevo.hkdanbing.http.contract;

import com.velbevo.core.common.Function;
import com.velbevo.hkdanbing.bean.FollowVideoBean;
import com.velbevo.hkdanbing.bean.VideoCategoryBean;
import com.velbevo.hkdanbing.v2.http.BasicView;
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter;

import java.util.List;

public interface ImportantFollowContract {


    public interface ImportantFollowView extends BasicView {

        default void onFollowVideoList(List<FollowVideoBean> data) {
        }
    }

    public abstract static class ImportantFollowPresenter extends BasicPresenter<ImportantFollowView> {

        public abstract void getAppVideoCategoryList(Function.Fun1<List<VideoCategoryBean>> success);

        public abstract void getAppVideoList(String categoryId);
    }


}
