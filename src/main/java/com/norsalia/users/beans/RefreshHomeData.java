package com.norsalia.users.beans;

//刷新首页的数据

public class RefreshHomeData {
}
