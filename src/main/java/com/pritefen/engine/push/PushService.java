package com.pritefen.engine.push;

import cn.jpush.android.service.JCommonService;

/**
 * Subclass of JPush's JCommonService; all behaviour comes from the superclass.
 */
public class PushService extends JCommonService {
}
