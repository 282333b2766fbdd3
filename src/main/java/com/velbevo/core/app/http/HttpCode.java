/*
 * Named HTTP-style status codes, with a check that treats 401, 403 and 409 as login errors.
 */
package com.velbevo.core.app.http;

public class HttpCode {
    public static final int success = 200;
    public static final int error409 = 409;
    public static final int error403 = 403;
    public static final int error401 = 401;
    public static final int NeedToastError = 599;


    /**
     * Every other code, including 599, returns false.
     */
    public static boolean isLoginError(int code) {
        return code == HttpCode.error409
                || code == HttpCode.error403
                || code == HttpCode.error401;
    }
}
