package com.velbevo.hkdanbing.v2.bean;

import java.io.Serializable;

public class UnReadMessageCountBean implements Serializable {

    /**
     * total : 10
     * EventTotal : 5
     * EventDisposalTotal : 5
     * VideoAlarmTotal : 0
     * NodeAlarmTotal : 0
     * DeviceAlarmTotal : 0
     * SystemAlarmTotal : 0
     */


    public int total;
}
