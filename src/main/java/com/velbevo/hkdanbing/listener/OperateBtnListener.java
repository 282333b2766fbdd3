package com.velbevo.hkdanbing.listener;

import com.velbevo.hkdanbing.v2.bean.WarningEventBean;

//按钮点击监听
public interface OperateBtnListener {
    //立即查看
    void onLookNow(WarningEventBean item);

    //转发
    void onPush(WarningEventBean item);

    //拒绝
    void onReject(WarningEventBean item);


}
