/*
 * Empty subclass of JPush's JCommonService that adds no behavior.
 */
package com.velbevo.hkdanbing.sdk.jpush;

import cn.jpush.android.service.JCommonService;

public class DanBingPushService extends JCommonService {
}
