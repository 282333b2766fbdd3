/*
 * Process-wide registry that lazily creates and returns one MutableLiveData per key object. Any
 * code passing an equal key posts to and observes the same channel. The single instance is built
 * by the holder class on first use.
 */
package com.velbevo.core.ext.helper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {
    private final Map<Object, MutableLiveData<Object>> map;


    private static LiveDataBus ready() {
        return BusHolder.bus;
    }

    private LiveDataBus() {
        this.map = new HashMap<>();
    }

    public static <T> MutableLiveData<T> with(Object target, Class<T> clzz) {
        return (MutableLiveData<T>) ready().innerWith(target, clzz);
    }

    public static MutableLiveData<Object> with(Object target) {
        return (MutableLiveData<Object>) ready().innerWith(target, Object.class);
    }

    /**
     * The class argument only steers the unchecked cast, so asking for one key with two different
     * types returns the same object under both types.
     */
    private <T> MutableLiveData<T> innerWith(Object target, Class<T> clzz) {
        if (!map.containsKey(target)) {
            map.put(target, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) map.get(target);
    }


    private static final class BusHolder {
        final static LiveDataBus bus = new LiveDataBus();
    }

}
