/*
 * Maps a reply whose result holds one page of company list entries, each with id, name, logo,
 * phone and distance as Strings. The list and its entries are handed out as the same objects that
 * were stored, and the list is null when no reply set it.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of yellow-pages companies; distance is in metres.
 */
public class CompanyResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<CompanyResultBean> list;

        public List<CompanyResultBean> getList() {
            return list;
        }

        public void setList(List<CompanyResultBean> list) {
            this.list = list;
        }

        public static class CompanyResultBean {

            private String entId;
            private String entName;
            private String logo;
            private String phone;
            /**
             * Parse before formatting: "1500" is 1500 metres, which shows as 1.5 km after dividing
             * by 1000. As text, "900" sorts after "1500", so sorting by this field needs numbers,
             * not strings.
             */
            private String distance;

            public String getEntId() {
                return entId;
            }

            public void setEntId(String entId) {
                this.entId = entId;
            }

            public String getEntName() {
                return entName;
            }

            public void setEntName(String entName) {
                this.entName = entName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
