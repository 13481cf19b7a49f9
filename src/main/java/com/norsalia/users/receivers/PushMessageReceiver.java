package com.norsalia.users.receivers;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 自定义接收器
 * <p>
 * 如果不定义这个 Receiver，则：
 * 1) 默认用户会打开主界面
 * 2) 接收不到自定义消息
 */
public class PushMessageReceiver extends JPushMessageReceiver {

}
