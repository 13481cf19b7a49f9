/*
 * Has no fields or methods, so its type is its only information.
 */
package com.norsalia.users.beans;

public class RefreshOrderList {
}
