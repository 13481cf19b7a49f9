package com.norsalia.users.beans;

/**
 * Posted after a you-xuan order is placed, so the goods list reloads; it carries nothing.
 */
public class RefreshYouxuanMainList {
}
