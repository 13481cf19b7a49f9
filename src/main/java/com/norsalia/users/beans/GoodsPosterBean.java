/*
 * Holds a poster response as public fields: a code, a description and a Result holding one poster
 * URL string.
 */
package com.norsalia.users.beans;

public class GoodsPosterBean {
    public String resultcode;

    public String resultdesc;

    public GoodsPosterBean.Result result;

    public class Result{
        public String posterUrl;
    }
}
