package com.norsalia.users.beans;

/**
 * A reply whose result is parsed as T (see tools.JsonUtils.parseGeneralResult).
 */
public class GeneralResultBean<T> extends ResultBean {

    /**
     * Type erasure leaves T unknown at run time, so the parser must be given the concrete type.
     */
    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
