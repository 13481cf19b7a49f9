/*
 * Reply carrying the last recorded consignee's name and phone inside a nested Result, alongside
 * the result code and description.
 */
package com.norsalia.users.beans;

public class LastCneeBean {
    /**
     * resultcode : 0
     * resultdesc : 获取最后一次收货人信息
     */

    public String resultcode;
    public Result result;
    public String resultdesc;

    /**
     * Not static, so a Result can only be created through an existing LastCneeBean instance.
     */
    public class Result {

        public String cneeName;
        public String cneeTel;
    }
}
