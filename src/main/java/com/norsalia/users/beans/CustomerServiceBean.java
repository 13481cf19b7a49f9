/*
 * Serializable holder of a result code and a description, both public Strings.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

public class CustomerServiceBean implements Serializable {
    /**
     * resultcode : 0
     * resultdesc : 成功
     */

    public String resultcode;
    public String resultdesc;
}
