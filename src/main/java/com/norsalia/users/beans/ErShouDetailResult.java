/*
 * Maps a reply whose result describes one second-hand post: title, description, asking and bought
 * prices, pictures, seller details, status and counts. Most fields are Strings kept as received.
 * isCollection and plCount are ints and read 0 when the reply leaves them out. The getters return
 * the stored values directly, and the setters replace them without checks.
 */
package com.norsalia.users.beans;

/**
 * One second-hand goods post. picture is a comma separated list; isCollection 1 when saved.
 */
public class ErShouDetailResult extends com.norsalia.users.beans.ResultBean {

    private ErShouDetailBean result;

    public ErShouDetailBean getResult() {
        return result;
    }

    public void setResult(ErShouDetailBean result) {
        this.result = result;
    }

    public static class ErShouDetailBean {

        private String id;
        private String title;
        private String description;
        /**
         * price and buyPrice are text. As strings, "99" sorts after "100", so any comparison or
         * discount shown must use parsed numbers.
         */
        private String price;
        private String buyPrice;
        /**
         * Splitting on "," gives one entry per picture, so "a.jpg,b.jpg" yields two. An empty
         * string yields one empty entry, and calling split on null throws, so check for both
         * before building a gallery.
         */
        private String picture;
        /**
         * A separate field from picture. Nothing here derives one from the other, so each must be
         * set on its own.
         */
        private String sharePicture;
        private String name;
        private String appTime;
        /**
         * status is text with no range check here. Compare it with equals against the codes the
         * reply uses.
         */
        private String status;
        private String phone;
        private String nickName;
        private String headPortrait;
        private String sex;
        private String level;
        /**
         * isOfficial and isMySelf are Strings while isCollection is an int, so these two need
         * equals on text while isCollection is compared as a number.
         */
        private String isOfficial;
        private String isMySelf;
        /**
         * A value missing from the reply reads 0, the same as a post that is not saved, so the two
         * cases cannot be told apart.
         */
        private int isCollection;
        /**
         * Reads 0 both when there are no comments and when the reply leaves it out.
         */
        private int plCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getSharePicture() {
            return sharePicture;
        }

        public void setSharePicture(String sharePicture) {
            this.sharePicture = sharePicture;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAppTime() {
            return appTime;
        }

        public void setAppTime(String appTime) {
            this.appTime = appTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(String isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getIsMySelf() {
            return isMySelf;
        }

        public void setIsMySelf(String isMySelf) {
            this.isMySelf = isMySelf;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getPlCount() {
            return plCount;
        }

        public void setPlCount(int plCount) {
            this.plCount = plCount;
        }
    }
}
