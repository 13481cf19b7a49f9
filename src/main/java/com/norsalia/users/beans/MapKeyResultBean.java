/*
 * Reply wrapping a MapKeyBean that holds per-platform map keys as three strings, on top of the
 * fields that ResultBean supplies.
 */
package com.norsalia.users.beans;

public class MapKeyResultBean extends ResultBean {

    /**
     * resultcode : 0
     * result : {"iosMapKey":"qqqq","androidMapKey":"wwwww"}
     * resultdesc : 成功
     */


    private MapKeyBean result;

    public MapKeyBean getResult() {
        return result;
    }

    public void setResult(MapKeyBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an outer instance. xcxMapKey does not appear in
     * the sample above and stays null until setXcxMapKey is called.
     */
    public static class MapKeyBean {
        /**
         * iosMapKey : qqqq
         * androidMapKey : wwwww
         */

        private String iosMapKey;
        private String androidMapKey;
        private String xcxMapKey;

        public String getIosMapKey() {
            return iosMapKey;
        }

        public void setIosMapKey(String iosMapKey) {
            this.iosMapKey = iosMapKey;
        }

        public String getAndroidMapKey() {
            return androidMapKey;
        }

        public void setAndroidMapKey(String androidMapKey) {
            this.androidMapKey = androidMapKey;
        }

        public String getXcxMapKey() {
            return xcxMapKey;
        }

        public void setXcxMapKey(String xcxMapKey) {
            this.xcxMapKey = xcxMapKey;
        }
    }
}
