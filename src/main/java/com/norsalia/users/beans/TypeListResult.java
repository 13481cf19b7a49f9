/*
 * Holds one choice row, an id and a display name, for a house form field. Only the innermost
 * ListBean declares fields, and the class does not extend the shared response wrapper.
 */
package com.norsalia.users.beans;

/**
 * Choices of a house form field (house type, decoration, ...): ListBean rows.
 */
public class TypeListResult {

    public static class ResultBean {

        public static class ListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
