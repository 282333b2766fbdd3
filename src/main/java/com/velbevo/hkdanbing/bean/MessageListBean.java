/*
 * Pairs a msgTotal count with a list of FireMessageDataBean entries, and the list getter goes
 * through Null.compat. The two are set independently, so nothing here keeps msgTotal equal to the
 * list size.
 */
package com.velbevo.hkdanbing.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;
import java.util.List;

public class MessageListBean implements Serializable {

    private int msgTotal;
    private List<FireMessageDataBean> msgList;

    public List<FireMessageDataBean> getMsgList() {
        return Null.compat(msgList);
    }

    public int getMsgTotal() {
        return msgTotal;
    }

    public void setMsgList(List<FireMessageDataBean> msgList) {
        this.msgList = msgList;
    }

    public void setMsgTotal(int msgTotal) {
        this.msgTotal = msgTotal;
    }
}
