/*
 * Immutable domain-and-time pair with no accessors; both fields are final and set only by the
 * constructor.
 */
package com.velbevo.core.app.http.v2;

import java.io.Serializable;

/**
 * 一条domain历史记录：地址和保存时间(毫秒)，由DomainRecordSp以JSON保存
 */
public class DomainRecord implements Serializable {
    private final String domain;
    private final long time;

    public DomainRecord(String domain, long time) {
        this.domain = domain;
        this.time = time;
    }
}
