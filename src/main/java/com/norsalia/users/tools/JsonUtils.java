/*
 * Parses text with fastjson into GeneralResultBean<T>. The TypeReference is given clazz, so T
 * resolves to that class at runtime.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norsalia.users.beans.GeneralResultBean;

public class JsonUtils {
    public static <T> GeneralResultBean<T> parseGeneralResult(String text, Class<T> clazz) {
        return JSON.parseObject(text, new TypeReference<GeneralResultBean<T>>(clazz) {
        });
    }
}
