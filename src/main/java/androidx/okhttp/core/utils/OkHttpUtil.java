/*
 * Prepares request parameters in steps: a map becomes a Params array, unusable entries are
 * filtered out, and the rest are URL-encoded into a query string. Objects go to JSON through one
 * shared Gson, and a nested logger writes debug lines only when switched on.
 */
package androidx.okhttp.core.utils;

import android.text.TextUtils;

import androidx.okhttp.core.inner.Params;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OkHttpUtil {

    public static final Gson GSON = new Gson();

    private OkHttpUtil() {
    }

    /**
     * map转参数数组，null的map得到空数组；值用String.valueOf转成文本(null值保持null)
     */
    public static Params[] map2Params(HashMap<String, Object> params) {
        if (params == null) return new Params[0];
        // Order follows HashMap iteration, so parameter order is not fixed; e.g. {"page": 2} gives
        // key "page" and value "2".
        Params[] result = new Params[params.size()];
        int i = 0;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            result[i++] = new Params(entry.getKey(), value == null ? null : String.valueOf(value));
        }
        return result;
    }

    /**
     * 去掉key为空或value为null的参数
     */
    public static Params[] validateParam(Params[] params) {
        List<Params> list = new ArrayList<>();
        // Null entries are skipped, but a null array throws NullPointerException here.
        for (Params param : params) {
            if (param != null && !TextUtils.isEmpty(param.key) && param.value != null) {
                list.add(param);
            }
        }
        return list.toArray(new Params[0]);
    }

    /**
     * 拼接到url后面：?k1=v1&k2=v2（UTF-8编码），没有参数时返回""
     */
    public static String appendParams(Params[] params) {
        StringBuilder sb = new StringBuilder();
        for (Params param : params) {
            // The first pair gets "?" and later ones "&": [a=1, b="x y"] gives "?a=1&b=x+y". Keys
            // and values must be non-null, as validateParam ensures, because URLEncoder.encode
            // rejects null.
            sb.append(sb.length() == 0 ? "?" : "&")
                    .append(encode(param.key)).append("=").append(encode(param.value));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required of every JVM, so this is not expected; it is rethrown
            // unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 对象转json
     */
    public static String reqParams(Object o) {
        return GSON.toJson(o);
    }

    public static class Log {
        /**
         * Off until LogDebug(true); static, so one switch covers the whole process.
         */
        private static boolean debug;

        public static void LogDebug(boolean debug) {
            Log.debug = debug;
        }

        public static void log(String tag, String msg) {
            if (debug) android.util.Log.d(tag, msg);
        }
    }
}
