package com.norsalia.users.beans;

/**
 *
 * 地址页选择当前位置的事件
 */

public class ChooseCurrentLocEvent {
}
