/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.norsalia.users.beans;

public class WaterShopListResult {
}
