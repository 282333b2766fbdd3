/*
 * Ties a LifecycleOwner's EventBus registration to its lifecycle: the owner registers on the
 * default bus at create and unregisters at destroy. A Lifecycle replays missed events to new
 * observers, so register() also works when called after onCreate.
 */
package com.velbevo.core.app.helper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    private EventBusHelper() {

    }

    public static void register(LifecycleOwner activity) {
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
                // The isRegistered checks keep repeated register() calls from registering twice on
                // the bus, though each call still adds another observer. EventBus throws if the
                // owner declares no @Subscribe methods.
                if (!EventBus.getDefault().isRegistered(activity)) {
                    EventBus.getDefault().register(activity);
                }
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
                if (EventBus.getDefault().isRegistered(activity)) {
                    EventBus.getDefault().unregister(activity);
                }
            }
        });
    }
}
