/*
 * Holds one published information post as private string fields behind getters and setters. Its
 * fields cover several kinds of post, such as banquet and meeting dates, table-sharing counts,
 * house details and truck hours, so any one post fills only some of them. Every field except isTop
 * starts as null; isTop starts as the empty string.
 */
package com.norsalia.users.beans;

/**
 * 微网-信息发布实体类
 */


public class PublicBean {
    private String flag;                //信息类型
    private String title;               //标题名称
    private String becity;             //所在城市
    private String destination;         //消费地点
    private String picture;             //封面图片
    private String selectTime;          //婚宴和会议信息：选择的日期
    /**
     * 婚宴和会议信息：选择的日期
     */
    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }
    private String headPortrait;        //头像
    private String userName;            //用户名
    private String cName;               //所在小区
    private String status;              //信息状态
    /**
     * Price and money are strings, so any number formatting or arithmetic happens where they are
     * read.
     */
    private String price;               //价格
    /**
     * Yes/no values such as isRefresh, isSelf and isTop are strings, so their accepted values come
     * from whoever sets them.
     */
    private String isRefresh;          //是否申请过置顶或刷新
    private String sitNum;              //搭桌人数
    /**
     * 搭桌人数
     */
    public String getSitNum() {
        return sitNum;
    }

    public void setSitNum(String sitNum) {
        this.sitNum = sitNum;
    }

    /**
     * 是否申请过置顶或刷新
     */
    public String getIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(String isRefresh) {
        this.isRefresh = isRefresh;
    }

    private String week;                //每周时间
    private String sId;             //此条信息对应id
    private String auditTime;  //申请置顶生失效时间




    private String typeName;        //子flag
    private String money;           //微转的钱数


    private String houseArea;           //房屋面积
    private String hall;                //几房几厅
    private String fitUp;               //室内装修

    private String hour;                //几点  货车信息
    private String isSelf;//是否是自己发布的信息
    /**
     * Starting as the empty string means getIsTop returns "" rather than null on a fresh object,
     * unlike every other getter here.
     */
    private String isTop="";//是否置顶信息




    /**
     * 是否置顶信息
     */
    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }


    /**
     * 是否是自己发布的信息
     */
    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }



    /**
     * 房屋面积
     */
    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    /**
     * 几房几厅
     */
    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    /**
     * 室内装修
     */
    public String getFitUp() {
        return fitUp;
    }

    public void setFitUp(String fitUp) {
        this.fitUp = fitUp;
    }

    /**
     * 货车信息：几点
     */
    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }



    /**
     * 微转的钱数
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * 子flag
     */
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * 申请置顶生失效时间
     */
    public String getAuditTime() {
        return auditTime;
    }
    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }
    /**
     * 此条信息对应id
     */
    public  String getsId (){
        return this.sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    /**
     * 每周时间
     */
    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * This getter and those below return the stored value as is, which is null until the matching
     * setter runs; no setter checks or converts its argument.
     */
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * getcName and setcName likewise keep the lower-case first letter, giving a bean property
     * named cName.
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }




    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
