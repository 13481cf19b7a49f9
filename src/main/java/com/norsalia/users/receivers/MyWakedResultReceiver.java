/*
 * Subclasses the JPush WakedResultReceiver and overrides nothing from it.
 */
package com.norsalia.users.receivers;

import cn.jpush.android.service.WakedResultReceiver;

public class MyWakedResultReceiver extends WakedResultReceiver {

}
