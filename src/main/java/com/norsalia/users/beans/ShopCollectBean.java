/*
 * Holds only a result code and a description, both strings, and is serializable.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

public class ShopCollectBean implements Serializable{

    /**
     * resultcode : 0000
     * resultdesc : success
     */

    public String resultcode;
    public String resultdesc;
}
