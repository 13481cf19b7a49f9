package com.norsalia.users.beans;

/**
 * One shop type of the home search filter; the filter row shows nothing of it yet.
 */
public class ShopTypeBean {
}
