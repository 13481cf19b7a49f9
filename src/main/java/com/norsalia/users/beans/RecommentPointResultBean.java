/*
 * Carries the nearby pickup points: the base reply, a nested ResultBean with a list, and ListBean
 * rows, one per point. Only ListBean implements Serializable, so a single point can travel as a
 * Serializable extra but the whole reply cannot.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The pickup points near the user for a you-xuan order; distance is in metres.
 */
public class RecommentPointResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Null until set. The nested ResultBean here is not Serializable, so pass single ListBean
     * rows, not this object.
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

        /**
         * One pickup point; handed back from the point picker as a Serializable extra.
         */
        public static class ListBean implements Serializable {

            /**
             * Every ListBean field is a String, and String is serializable. A field of a type that
             * is not serializable would make writing the extra fail with a
             * NotSerializableException.
             */
            private String pickupPointId;
            private String name;
            private String address;
            private String logo;
            /**
             * Distance is text in metres, for example "850". Showing it as "0.85 km" means parsing
             * it first, and parsing a null or non-numeric value throws, so that case must be
             * handled.
             */
            private String distance;
            /**
             * canPickTime is text as sent and is not parsed here.
             */
            private String canPickTime;

            public String getPickupPointId() {
                return pickupPointId;
            }

            public void setPickupPointId(String pickupPointId) {
                this.pickupPointId = pickupPointId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getCanPickTime() {
                return canPickTime;
            }

            public void setCanPickTime(String canPickTime) {
                this.canPickTime = canPickTime;
            }
        }
    }
}
