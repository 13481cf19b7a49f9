package com.norsalia.users.beans;

/**
 * The address the user last used with a shop; nothing reads its fields yet.
 */
public class QueryLastAddressByShop {
}
