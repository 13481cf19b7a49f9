/*
 * Holds the hot-word answer as nested holders: the outer class adds one result field to the
 * inherited fields, its info carries the search-box hint and its list the words. Nothing is
 * computed; getters return the stored references and setters replace them without checks.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The hot search words; info.searchHotWords is the hint shown in the search box.
 */
public class HotWordsResult extends com.norsalia.users.beans.ResultBean {

    /**
     * ResultBean here resolves to the nested class below, which shadows the same-named superclass
     * inside this body; that is why the superclass is written with its full package name.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private InfoBean info;
        private List<HotWordsBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<HotWordsBean> getList() {
            return list;
        }

        public void setList(List<HotWordsBean> list) {
            this.list = list;
        }

        public static class InfoBean {

            private String searchHotWords;

            public String getSearchHotWords() {
                return searchHotWords;
            }

            public void setSearchHotWords(String searchHotWords) {
                this.searchHotWords = searchHotWords;
            }
        }

        public static class HotWordsBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
