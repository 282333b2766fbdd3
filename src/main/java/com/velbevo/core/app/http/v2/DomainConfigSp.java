/*
 * Stores the chosen server base address in a private preferences file and falls back to
 * Network.RELEASE when none is saved. setDomain can also append the choice, with the current time,
 * to the history kept by DomainRecordSp. Both stores are lazily created singletons.
 */
package com.velbevo.core.app.http.v2;

import android.app.Activity;
import android.content.SharedPreferences;

import com.velbevo.core.InnerApplication;
import com.velbevo.core.utils.BaseSharedPreferences;

import java.util.List;

/**
 * 服务器切换使用的sp
 */
public class DomainConfigSp extends BaseSharedPreferences {

    private DomainConfigSp() {

    }

    private static DomainConfigSp debugSp;

    public static DomainConfigSp getInstance() {
        if (debugSp == null) {
            debugSp = new DomainConfigSp();
        }
        return debugSp;
    }

    @Override
    public SharedPreferences getSharedPreference() {
        return InnerApplication.getInnerApplication().getSharedPreferences("1http_debug", Activity.MODE_PRIVATE);
    }

    public String getDomain() {
        return getString("domain", Network.RELEASE);
    }

    public void setDomain(String domain, boolean isSave) {
        // Url reads the domain only when it is built, so a new Url (see Network.reset) is needed
        // before endpoints use this value.
        putString("domain", domain);
        if (isSave) {
            // Read, append and write back the whole list; the same domain saved twice appears
            // twice.
            List<DomainRecord> records = DomainRecordSp.getInstance().getRecords();
            records.add(new DomainRecord(domain, System.currentTimeMillis()));
            DomainRecordSp.getInstance().updateRecord(records);
        }
    }
}
