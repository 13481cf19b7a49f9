package com.norsalia.users.beans;

/**
 * The envelope of every server reply: resultcode ("0" on success) and resultdesc (the server's
 * message). Replies with a payload extend it with their own result field.
 */
public class ResultBean {

    /**
     * Kept as text. Success is the string "0", so test it with "0".equals(resultcode) rather than
     * parsing it; that also treats a null code as failure.
     */
    private String resultcode;
    private String resultdesc;

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getResultdesc() {
        return resultdesc;
    }

    public void setResultdesc(String resultdesc) {
        this.resultdesc = resultdesc;
    }
}
