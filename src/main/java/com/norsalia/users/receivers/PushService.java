/*
 * Subclasses the JPush JCommonService and adds nothing to it.
 */
package com.norsalia.users.receivers;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
