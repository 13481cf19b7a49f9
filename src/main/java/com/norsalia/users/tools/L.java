/*
 * Thin wrappers around android.util.Log that write every message under one fixed tag, so all
 * output sent through them can be found by filtering logcat on that tag.
 */
package com.norsalia.users.tools;

import android.util.Log;

/**
 * 自定义系统输出
 * 使用方法 ：
 * 自定义标签 XTWL-----: 可以在LOGCAT 中输入    ：XTWL-----: 快速查找下面输出的Message
 * L.v(message);L.d(message);L.i(message);L.w(message);L.e(message);  独立输出
 */
public class L {

    /**
     * All five methods share this tag, so changing it changes the logcat filter.
     */
    public static final String tag = "XTWL-----:";

    public static void d(String message) {
        Log.d(tag, message);
    }

    public static void i(String message) {
        Log.i(tag, message);
    }

    public static void v(String message) {
        Log.v(tag, message);
    }

    public static void w(String message) {
        Log.w(tag, message);
    }

    public static void e(String message) {
        Log.e(tag, message);
    }

}
