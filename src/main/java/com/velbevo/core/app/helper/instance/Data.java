/*
 * Holds process-wide shared state behind one lazily created instance: two LiveData channels that
 * observers subscribe to, one for general events and one for user-info changes, plus a rich-text
 * string used for web content.
 */
package com.velbevo.core.app.helper.instance;

import androidx.lifecycle.MutableLiveData;

import com.velbevo.core.app.event.LiveDataEvent;
import com.velbevo.core.app.event.bus.UserInfoEvent;
import com.velbevo.core.utils.Null;

public class Data {
    private static Data data;
    private static final Object lock = new Object();
    private final MutableLiveData<LiveDataEvent> liveEvent = new MutableLiveData<>();
    //用户信息变化
    private final MutableLiveData<UserInfoEvent> userInfoEvent = new MutableLiveData<>();

    private String webRich = "";

    private Data() {
    }

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    public static Data getInstance() {
        if (data == null) {
            synchronized (lock) {
                if (data == null) {
                    data = new Data();
                }
            }
        }
        return data;
    }

    public String getWebRich() {
        return Null.compat(webRich);
    }

    public MutableLiveData<LiveDataEvent> getLiveEvent() {
        return liveEvent;
    }

    public MutableLiveData<UserInfoEvent> getUserInfoEvent() {
        return userInfoEvent;
    }

    public void setWebRich(String webRich) {
        this.webRich = webRich;
    }
}
