/*
 * Holds one saved address under a result field added to the inherited fields: an id, the
 * receiver's name and phone, the text address, a place name and coordinates, all as strings.
 * Nothing is parsed or checked; each getter returns what its setter last stored.
 */
package com.norsalia.users.beans;

/**
 * The address the user last paid an order to.
 */
public class LastAddressResult extends com.norsalia.users.beans.ResultBean {

    /**
     * Uses the differently named nested LastAddressBean, so no name clash with the superclass
     * arises; null until setResult is called.
     */
    private LastAddressBean result;

    public LastAddressBean getResult() {
        return result;
    }

    public void setResult(LastAddressBean result) {
        this.result = result;
    }

    public static class LastAddressBean {

        private String addressId;
        private String cneeName;
        private String cneeTel;
        private String address;
        private String lbsName;
        /**
         * Longitude and latitude are strings and may be null, so they must be parsed and checked
         * before any numeric use.
         */
        private String longitude;
        private String latitude;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getCneeName() {
            return cneeName;
        }

        public void setCneeName(String cneeName) {
            this.cneeName = cneeName;
        }

        public String getCneeTel() {
            return cneeTel;
        }

        public void setCneeTel(String cneeTel) {
            this.cneeTel = cneeTel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLbsName() {
            return lbsName;
        }

        public void setLbsName(String lbsName) {
            this.lbsName = lbsName;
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
    }
}
