/*
 * Holds the single app-wide response interceptor that HttpCallback reads.
 */
package com.velbevo.core.app.http;

public class HttpConfig {
    private static HttpConfig config;
    private HttpCallbackIntercept intercept;

    private HttpConfig() {
    }

    /**
     * Creates the instance lazily. The second null check under the class lock prevents two
     * instances.
     */
    public static HttpConfig getInstance() {
        if (config == null) {
            synchronized (HttpConfig.class) {
                if (config == null) {
                    config = new HttpConfig();
                }
            }
        }
        return config;
    }

    public HttpCallbackIntercept getIntercept() {
        return intercept;
    }

    /**
     * Setting null disables interception for every later callback.
     */
    public void setIntercept(HttpCallbackIntercept intercept) {
        this.intercept = intercept;
    }
}
