package com.norsalia.users.beans;

/**
 * The answer to posting a reply: the id the server gave the new reply.
 */
public class AddReplyResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * This shares its name with the base class. Inside this file plain ResultBean means this
     * nested class, hence the full name after extends.
     */
    public static class ResultBean {

        private String replyId;

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }
    }
}
