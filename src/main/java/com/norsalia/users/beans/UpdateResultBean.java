package com.norsalia.users.beans;

import java.io.Serializable;

/**
 * The app's update check; HomeTabBean is one home tab's title and icons, handed to the picture
 * download service as a Serializable list.
 */
public class UpdateResultBean {

    public static class UpdateResult {

        /**
         * Static, so serializing it writes no outer instance. No serialVersionUID is declared, so
         * changing its fields makes earlier serialized copies unreadable.
         */
        public static class HomeTabBean implements Serializable {

            /**
             * All three fields are Strings, so the bean stays Serializable as written.
             */
            private String title;
            private String picture;
            private String checkedPicture;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getCheckedPicture() {
                return checkedPicture;
            }

            public void setCheckedPicture(String checkedPicture) {
                this.checkedPicture = checkedPicture;
            }
        }
    }
}
