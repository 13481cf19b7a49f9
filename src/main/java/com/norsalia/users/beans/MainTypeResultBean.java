/*
 * Holds the shopping-links home settings under a result field added to the inherited fields, with
 * a list of categories whose entries can be passed between screens because they are Serializable.
 * The outer class and its nested holder are not Serializable; only the entries are.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The shopping-links home: its categories (tabs) and settings. isShowTbkNavbar "1" shows the
 * link bar; info is the notice text.
 */
public class MainTypeResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String info;
        /**
         * A string flag; the bean never compares it, and an unset value reads null.
         */
        private String isShowTbkNavbar;
        private List<ListBean> list;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getIsShowTbkNavbar() {
            return isShowTbkNavbar;
        }

        public void setIsShowTbkNavbar(String isShowTbkNavbar) {
            this.isShowTbkNavbar = isShowTbkNavbar;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One category; handed to its page as a Serializable argument.
         */
        public static class ListBean implements Serializable {

            /**
             * No serialVersionUID is declared, so the runtime derives one from the class shape and
             * changing these fields changes it.
             */
            private String typeId;
            private String name;

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
