package com.norsalia.users.beans;

/**
 * The areas of a city; the area screen keeps a list of AreaBean but reads nothing of it.
 */
public class AreaListResult {

    public static class ResultBean {

        /**
         * AreaBean has no fields, so every instance carries no data.
         */
        public static class AreaBean {
        }
    }
}
