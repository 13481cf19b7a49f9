/*
 * Holds one entry of a job listing as plain text fields with matching getters and setters. The
 * fields are filled by whatever code builds the list and are read back unchanged. No accessor
 * converts, checks or trims a value, so flags such as isTop and isSuccess come back exactly as
 * they were stored. Every String field is null until its setter is called.
 */
package com.norsalia.users.beans;

public class JobListBean {

    /**
     * Kept as a String rather than a boolean, so callers test it by string comparison and must
     * handle null when it was never set.
     */
    private String isTop;//         是否置顶
    private String isSuccess;//     是否成功申请(默认0)
    private String isMySelf;//        是否自己的圈子
    private String squareId;//         朋友圈id
    /**
     * The only primitive field here: an unset rn reads as 0, not null, so a missing value cannot
     * be told apart from a real 0.
     */
    private int rn;//                 排序
    private String typeName;//             类型名称
    private String name;       //             昵称
    private String age;//             年龄
    private String workYear;//     工作经验
    private String headPortrait;//   头像
    private String auditTime;//     审核时间
    private String xlName;//       学历名称
    /**
     * Held as text, so any amount or range arrives in whatever format the source used and must be
     * parsed before any arithmetic.
     */
    private String money;//         薪资福利
    private String flName;//      福利名称
    /**
     * Like the three fields after it, this is a plain String with no default, returned by its
     * getter exactly as set.
     */
    private String sort;
    private String relativeTime;
    private String sex;
    private String description;

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getIsMySelf() {
        return isMySelf;
    }

    public void setIsMySelf(String isMySelf) {
        this.isMySelf = isMySelf;
    }

    public String getSquareId() {
        return squareId;
    }

    public void setSquareId(String squareId) {
        this.squareId = squareId;
    }

    /**
     * Returns the primitive value, so callers never need a null check here, unlike every other
     * getter in this class.
     */
    public int getRn() {
        return rn;
    }

    public void setRn(int rn) {
        this.rn = rn;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getXlName() {
        return xlName;
    }

    public void setXlName(String xlName) {
        this.xlName = xlName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFlName() {
        return flName;
    }

    public void setFlName(String flName) {
        this.flName = flName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getRelativeTime() {
        return relativeTime;
    }

    public void setRelativeTime(String relativeTime) {
        this.relativeTime = relativeTime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
