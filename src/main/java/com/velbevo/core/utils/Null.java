package com.velbevo.core.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe defaults for bean getters.
 */
public class Null {

    public static String compat(String s) {
        return compat(s, "");
    }

    public static String compat(String s, String def) {
        return s == null ? def : s;
    }

    public static <T> List<T> compat(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public static <T> ArrayList<T> compatArrayList(ArrayList<T> list) {
        return list == null ? new ArrayList<>() : list;
    }
}
