/*
 * Describes one outgoing request: fixed version and source values, a modular and a request name
 * given at construction, and an optional string map of parameters set afterwards.
 */
package com.norsalia.users.beans;

import java.util.Map;

public class JsonRequestBean {

    /**
     * Initialized before the constructor body runs, so every instance starts at "5.5" until
     * setVersion changes it.
     */
    private String version="5.5";
    private String modular;
    private String requestname;
    private String source;

    /**
     * Always sets source to "1" and leaves param null, so setParam must be called before anything
     * reads getParam.
     */
    public JsonRequestBean(String modular,String requestName) {
        this.modular = modular;
        this.source = "1";
        this.requestname = requestName;
    }

    private Map<String,String> param;

    /**
     * Stores the caller's map itself, not a copy, so later edits to that map show through
     * getParam.
     */
    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getModular() {
        return modular;
    }

    public void setModular(String modular) {
        this.modular = modular;
    }

    public String getRequestname() {
        return requestname;
    }

    public void setRequestname(String requestname) {
        this.requestname = requestname;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
