/*
 * Mutable holder for one key and value; either field may be null.
 */
package androidx.okhttp.core.inner;

/**
 * 一个请求参数（key=value），由OkHttpUtil.map2Params生成
 */
public class Params {
    public String key;
    public String value;

    public Params(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
