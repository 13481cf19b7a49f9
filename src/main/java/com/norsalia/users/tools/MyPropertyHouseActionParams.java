/*
 * Builds the request parameters for deleting a house: each call returns a new mutable map holding
 * the room id under the key roomId.
 */
package com.norsalia.users.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * Description ： 房屋操作参数类
 */
public final class MyPropertyHouseActionParams {

    private MyPropertyHouseActionParams() {
    }

    public static Map<String, String> deleteHouse(String roomId) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("roomId", roomId);
        return requestMap;
    }

}
