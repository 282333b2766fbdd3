/*
 * Holds a fixed code string and two methods that return their argument unchanged.
 */
package com.velbevo.hkdanbing.v2;

public class Compat {
    public static String testCode = "3a3b7a6a98ee4253be0f12a1c41da2fa";

    public static int compatSingleSolder(int code) {
        return code;
    }

    public static String compatCameraIndex(String code) {
        return code;
    }
}
