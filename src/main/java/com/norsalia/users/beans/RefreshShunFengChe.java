package com.norsalia.users.beans;

/**
 * 顺风车刷新信息实体类
 */

public class RefreshShunFengChe {
}
