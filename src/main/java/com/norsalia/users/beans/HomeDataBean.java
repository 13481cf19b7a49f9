/*
 * Holds a home page layout in four nested levels: the reply, the module list, the rows of each
 * module and the columns of each row. Each module pairs one InfoBean, whose workspaceType chooses
 * how the module is drawn, with its rows. A single ColumnlistBean type carries both the
 * picture-link fields and the goods fields, so for a given column the set it does not use reads
 * null. Every value is text, and no member checks or derives anything. Readers walk getResult,
 * getList, getLinelist and getColumnlist and meet null at any level the reply omits.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The module layout of a home page: each module (ListBean) has a workspace type that says how to
 * show it, and lines of columns; each column is one picture link (linkType, linkId, linkContent)
 * or one goods (groupPrice, singlePrice, groupNumber, quantity).
 */
public class HomeDataBean extends com.norsalia.users.beans.ResultBean {

    /**
     * The nested ResultBean below, which shadows the base class's simple name in this body; the
     * extends clause spells out the base in full.
     */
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
             * One info per module. It is null if the reply omits it, and then workspaceType cannot
             * be read.
             */
            private InfoBean info;
            /**
             * The module's rows, in reply order, which the List keeps.
             */
            private List<LinelistBean> linelist;

            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public List<LinelistBean> getLinelist() {
                return linelist;
            }

            public void setLinelist(List<LinelistBean> linelist) {
                this.linelist = linelist;
            }

            public static class InfoBean {

                /** "1" banner, "3" menu, "4" topics, "6" picked shops, "10" hot goods, "12" bargains. */
                private String workspaceType;

                /**
                 * Returns the raw code, so codes not listed above pass through unchanged.
                 */
                public String getWorkspaceType() {
                    return workspaceType;
                }

                public void setWorkspaceType(String workspaceType) {
                    this.workspaceType = workspaceType;
                }
            }

            public static class LinelistBean {

                /**
                 * The columns of one row, in reply order.
                 */
                private List<ColumnlistBean> columnlist;

                public List<ColumnlistBean> getColumnlist() {
                    return columnlist;
                }

                public void setColumnlist(List<ColumnlistBean> columnlist) {
                    this.columnlist = columnlist;
                }

                public static class ColumnlistBean {

                    /**
                     * Both kinds of column share these, since the type has only one set of title
                     * fields.
                     */
                    private String title;
                    private String secondTitle;
                    private String picture;
                    /**
                     * The three link fields are text as received. This class defines no linkType
                     * values and does not check that linkId or linkContent is set.
                     */
                    private String linkType;
                    private String linkId;
                    private String linkContent;
                    /**
                     * contentType and contentId are a second type/id pair beside the link fields;
                     * nothing here relates the two pairs.
                     */
                    private String contentType;
                    private String contentId;
                    /**
                     * Both prices are text, so comparing them needs parsing. Compared as strings,
                     * "9.9" sorts after "10" even though it is the smaller price.
                     */
                    private String groupPrice;
                    private String singlePrice;
                    /**
                     * groupNumber and quantity are text counts. Any arithmetic on them parses
                     * first and meets null when a picture column lacks them.
                     */
                    private String groupNumber;
                    private String quantity;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getSecondTitle() {
                        return secondTitle;
                    }

                    public void setSecondTitle(String secondTitle) {
                        this.secondTitle = secondTitle;
                    }

                    public String getPicture() {
                        return picture;
                    }

                    public void setPicture(String picture) {
                        this.picture = picture;
                    }

                    public String getLinkType() {
                        return linkType;
                    }

                    public void setLinkType(String linkType) {
                        this.linkType = linkType;
                    }

                    public String getLinkId() {
                        return linkId;
                    }

                    public void setLinkId(String linkId) {
                        this.linkId = linkId;
                    }

                    public String getLinkContent() {
                        return linkContent;
                    }

                    public void setLinkContent(String linkContent) {
                        this.linkContent = linkContent;
                    }

                    public String getContentType() {
                        return contentType;
                    }

                    public void setContentType(String contentType) {
                        this.contentType = contentType;
                    }

                    public String getContentId() {
                        return contentId;
                    }

                    public void setContentId(String contentId) {
                        this.contentId = contentId;
                    }

                    public String getGroupPrice() {
                        return groupPrice;
                    }

                    public void setGroupPrice(String groupPrice) {
                        this.groupPrice = groupPrice;
                    }

                    public String getSinglePrice() {
                        return singlePrice;
                    }

                    public void setSinglePrice(String singlePrice) {
                        this.singlePrice = singlePrice;
                    }

                    public String getGroupNumber() {
                        return groupNumber;
                    }

                    public void setGroupNumber(String groupNumber) {
                        this.groupNumber = groupNumber;
                    }

                    public String getQuantity() {
                        return quantity;
                    }

                    public void setQuantity(String quantity) {
                        this.quantity = quantity;
                    }
                }
            }
        }
    }
}
