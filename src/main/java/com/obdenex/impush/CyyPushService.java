/*
 * Subclasses the JPush common service with no added behavior.
 */
package com.obdenex.impush;

import cn.jpush.android.service.JCommonService;

public class CyyPushService extends JCommonService {}
