package com.norsalia.users.beans;

/**
 *
 * 主页控制Tab切换的事件
 */

public class EventToMainTab {
}
