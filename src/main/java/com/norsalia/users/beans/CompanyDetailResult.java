/*
 * Maps a reply whose result describes one company: name, logo, phone, address, description,
 * position and how many users saved it. All fields are Strings, kept as received and null when
 * absent, and the accessors do no parsing or checks.
 */
package com.norsalia.users.beans;

/**
 * One yellow-pages company. isCollection "1" when the user saved it.
 */
public class CompanyDetailResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String entId;
        private String entName;
        private String logo;
        private String phone;
        private String address;
        private String descrip;
        /**
         * Coordinates arrive as text, so map code must parse them. Double.parseDouble throws
         * NumberFormatException on an empty string and NullPointerException on null.
         */
        private String longitude;
        private String latitude;
        /**
         * collectionNum is text as well. When isCollection is changed, nothing here updates this
         * count, so code that toggles a save must set both fields.
         */
        private String collectionNum;
        /**
         * A String, so test it with "1".equals(isCollection), which is false for null. The
         * second-hand detail keeps the same flag as an int instead.
         */
        private String isCollection;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDescrip() {
            return descrip;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(String collectionNum) {
            this.collectionNum = collectionNum;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }
    }
}
