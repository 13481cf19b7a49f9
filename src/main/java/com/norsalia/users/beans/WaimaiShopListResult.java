package com.norsalia.users.beans;

/**
 * The takeout home's shop list; HotSearchBean is one hot search word.
 */
public class WaimaiShopListResult {

    public static class ResultBean {

        public static class HotSearchBean {

            /**
             * name stays null if never set, and nothing here supplies a default.
             */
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
