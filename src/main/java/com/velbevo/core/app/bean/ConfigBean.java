/*
 * Serializable holder for two config strings, each read back through Null.compat rather than
 * returned raw. The competition text is also parsed on demand into a list of strings.
 */
package com.velbevo.core.app.bean;

import android.text.TextUtils;

import androidx.okhttp.core.utils.OkHttpUtil;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velbevo.core.utils.Null;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfigBean implements Serializable {

    private String chargeNote;  //雷钻

    private String competition; //举报政策

    public String getChargeNote() {
        return Null.compat(chargeNote);
    }

    public String getCompetition() {
        return Null.compat(competition);
    }

    /**
     * Parses the competition text as a JSON array of strings using the shared Gson instance. Empty
     * text or malformed JSON gives a new empty list instead of an exception. For example,
     * ["a","b"] gives a two-element list a, b.
     */
    public List<String> getCompetitionByList() {
        if (!TextUtils.isEmpty(getCompetition())) {
            try {
                List<String> lp = OkHttpUtil.GSON.fromJson(getCompetition(), new TypeToken<List<String>>() {
                }.getType());
                return lp;
            } catch (JsonSyntaxException ignored) {
            }
        }
        return new ArrayList<>();
    }

    public void setChargeNote(String chargeNote) {
        this.chargeNote = chargeNote;
    }

    public void setCompetition(String competition) {
        this.competition = competition;
    }
}
