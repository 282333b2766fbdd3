/*
 * Groups a package name, a name, an Intent and an isWebUri flag. The constructor is the only place
 * they are set, because the class has getters only.
 */
package com.velbevo.hkdanbing.bean;

import android.content.Intent;

import java.io.Serializable;

public class SelectMap implements Serializable {

    private Intent intent;
    private boolean isWebUri;
    private String name;
    private String pkg;

    /**
     * The argument order is pkg, name, intent, isWebUri, which differs from the field declaration
     * order.
     */
    public SelectMap(String pkg, String name, Intent intent, boolean isWebUri) {
        this.pkg = pkg;
        this.name = name;
        this.intent = intent;
        this.isWebUri = isWebUri;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getName() {
        return name;
    }

    public String getPkg() {
        return pkg;
    }

    public boolean isWebUri() {
        return isWebUri;
    }
}
