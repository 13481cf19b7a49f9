/*
 * Holds one post's route, time, seats, contact and author fields as strings, plus two int fields
 * for the saved mark and a count. Unlike the string flags, isCollection and plCount are
 * primitives: they read 0 when absent and can be tested with == directly. Unlike SayListBean, it
 * neither extends the reply envelope nor implements Serializable, so it cannot be passed as a
 * Serializable extra.
 */
package com.norsalia.users.beans;

/**
 * One car-pool post: route (becity to destination), time and seats, its author and counts.
 * isCollection 1 when saved; status "2" when closed.
 */
public class ShunfengcheDetailBean {

    /**
     * id and squareId are two separate identifiers; nothing here links them.
     */
    private String id;
    private String squareId;
    private String becity;
    private String destination;
    private String goTime;
    /**
     * sitNum is a string, so a seat count must be parsed before comparing it; Integer.parseInt
     * throws NumberFormatException on null or empty text.
     */
    private String sitNum;
    private String description;
    /**
     * phone is kept as text, so leading zeros and separators survive as received.
     */
    private String phone;
    /**
     * status is a string code; "2".equals(getStatus()) tests it without throwing when status is
     * null.
     */
    private String status;
    private String appTime;
    private String nickName;
    private String headPortrait;
    private String sex;
    private String level;
    private String isOfficial;
    /**
     * isMySelf is a string flag while isCollection is an int, so the two are tested differently:
     * equals for one, == for the other.
     */
    private String isMySelf;
    /**
     * isCollection reads 0 when never set; setIsCollection accepts any int, so flipping it between
     * 0 and 1 is up to the caller.
     */
    private int isCollection;
    /**
     * plCount is an int, so stepping it is setPlCount(getPlCount() + 1), turning 3 into 4.
     */
    private int plCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSquareId() {
        return squareId;
    }

    public void setSquareId(String squareId) {
        this.squareId = squareId;
    }

    public String getBecity() {
        return becity;
    }

    public void setBecity(String becity) {
        this.becity = becity;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getGoTime() {
        return goTime;
    }

    public void setGoTime(String goTime) {
        this.goTime = goTime;
    }

    public String getSitNum() {
        return sitNum;
    }

    public void setSitNum(String sitNum) {
        this.sitNum = sitNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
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
