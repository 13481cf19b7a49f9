/*
 * Carries the rolling notices: the base reply, a nested ResultBean with a list, and ListBean rows.
 * Each row pairs a group id with a head picture address and the notice words.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The rolling notices of the pin-tuan home ("someone just joined a group").
 */
public class PKHomeLoopResultInfo extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * groupId links a notice to the group it speaks of. headPortrait is a picture address
             * and words is the line shown beside it, both kept as text.
             */
            private String groupId;
            private String headPortrait;
            private String words;

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }
    }
}
