/*
 * Serializable version record; url and versionNumber drive the update check and download.
 */
package com.velbevo.core.ext.update;

import java.io.Serializable;

public class UpdateAppVersion implements Serializable {
    public String url;
    public int forcedUpdate;
    public String versionName;
    public String versionContent;
    public String versionNumber;
}
