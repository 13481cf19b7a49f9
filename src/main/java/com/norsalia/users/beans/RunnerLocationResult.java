/*
 * Extends ResultBean with one result object that holds rider, shop and user coordinates and a
 * distance. All of them are strings with plain getters and setters, and none are parsed here.
 */
package com.norsalia.users.beans;

/**
 * 跑腿地图位置实体类
 */
public class RunnerLocationResult extends ResultBean {

    private RunnerLocationBean result; //execute结果

    public RunnerLocationBean getResult() {
        return result;
    }

    public void setResult(RunnerLocationBean result) {
        this.result = result;
    }

    /**
     * This is a non-static inner class, so an instance can only be created through an enclosing
     * RunnerLocationResult, as outer.new RunnerLocationBean(). Its coordinates and distance stay
     * strings and must be parsed by whoever uses them.
     */
    public class RunnerLocationBean {

        private String riderCoordinate; //骑手坐标信息
        private String shopCoordinate;  //商家坐标信息
        private String userCoordinate;  //用户坐标信息
        private String distance; //骑手与目的地的距离

        public String getRiderCoordinate() {
            return riderCoordinate;
        }

        public void setRiderCoordinate(String riderCoordinate) {
            this.riderCoordinate = riderCoordinate;
        }

        public String getShopCoordinate() {
            return shopCoordinate;
        }

        public void setShopCoordinate(String shopCoordinate) {
            this.shopCoordinate = shopCoordinate;
        }

        public String getUserCoordinate() {
            return userCoordinate;
        }

        public void setUserCoordinate(String userCoordinate) {
            this.userCoordinate = userCoordinate;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
