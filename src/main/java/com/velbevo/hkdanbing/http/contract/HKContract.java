/*
 * Declares a contract in which an abstract presenter fetches preview and talk URL strings for the
 * view, and looks up device coordinates that come back through a callback.
 */
package com.velbevo.hkdanbing.http.contract;

import com.velbevo.core.common.BaseView;
import com.velbevo.core.common.Function;
import com.velbevo.hkdanbing.bean.DeviceLatLng;
import com.velbevo.hkdanbing.http.presenter.AppCommonPresenter;

public interface HKContract {

    public interface HKView extends BaseView {

        void onPreviewURLs(String url);

        void onTalkURLs(String url);
    }


    public abstract static class HKPresenter extends AppCommonPresenter<HKView> {

        public abstract void getPreviewURLs();

        public abstract void getTalkURLs();

        public abstract void getLngAndLet(Function.Fun1<DeviceLatLng> call);
    }

}
