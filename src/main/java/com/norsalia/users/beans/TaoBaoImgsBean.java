/*
 * Maps the description reply of a Taobao goods as three nested levels: data, then wdescContent,
 * then pages. Reaching the page list takes getData().getWdescContent().getPages(), and any level
 * can be null if its key is absent. It does not extend the shared response wrapper.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The picture pages of a Taobao goods' description (data.wdescContent.pages).
 */
public class TaoBaoImgsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private WdescContentBean wdescContent;

        public WdescContentBean getWdescContent() {
            return wdescContent;
        }

        public void setWdescContent(WdescContentBean wdescContent) {
            this.wdescContent = wdescContent;
        }

        public static class WdescContentBean {

            private List<String> pages;

            public List<String> getPages() {
                return pages;
            }

            public void setPages(List<String> pages) {
                this.pages = pages;
            }
        }
    }
}
