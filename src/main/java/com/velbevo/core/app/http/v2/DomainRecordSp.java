/*
 * Keeps the history of chosen server addresses in its own preferences file under the key "record".
 * getRecords parses the stored text with Gson into a list, and updateRecord writes a list back
 * through OkHttpUtil.reqParams. DomainConfigSp.setDomain uses both: it reads the list, appends one
 * entry and saves the whole list again.
 */
package com.velbevo.core.app.http.v2;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.okhttp.core.utils.OkHttpUtil;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velbevo.core.InnerApplication;
import com.velbevo.core.utils.BaseSharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * domain 历史记录
 */
public class DomainRecordSp extends BaseSharedPreferences {

    private DomainRecordSp() {

    }

    private static DomainRecordSp debugSp;

    public static DomainRecordSp getInstance() {
        if (debugSp == null) {
            debugSp = new DomainRecordSp();
        }
        return debugSp;
    }

    @Override
    public SharedPreferences getSharedPreference() {
        return InnerApplication.getInnerApplication().getSharedPreferences("http_record_debug", Activity.MODE_PRIVATE);
    }

    public List<DomainRecord> getRecords() {
        // When nothing valid is stored, the fallback below yields an empty list rather than null.
        String content = getString("record", "");
        try {
            List<DomainRecord> records = OkHttpUtil.GSON.fromJson(content, new TypeToken<List<DomainRecord>>() {
            }.getType());
            // Gson can return null for content that holds no data, so null falls through to the
            // empty list.
            if (records != null) {
                return records;
            }
        } catch (JsonSyntaxException ex) {
            // 解析失败时返回空列表
        }
        // Returns a new mutable ArrayList, so callers such as setDomain can add to the result
        // directly.
        return new ArrayList<>();
    }

    public void updateRecord(List<DomainRecord> list) {
        // Replaces the whole stored value with the serialized list; no merge with earlier content
        // is done.
        String content = OkHttpUtil.reqParams(list);
        putString("record", content);
    }
}
