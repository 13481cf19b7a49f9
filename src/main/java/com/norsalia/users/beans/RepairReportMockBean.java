/*
 * Immutable holder: every field is final and set once by the only constructor, with up to three
 * images and two comments held in fixed slots rather than lists.
 */
package com.norsalia.users.beans;

/**
 * 报修建议：列表项静态占位数据。
 */
public class RepairReportMockBean {
    public final String name;
    public final String time;
    public final String content;
    public final String location;
    public final String status;
    /**
     * urgent is a string here, unlike the boolean flag in PropertyRepairItem.
     */
    public final String urgent;

    public final String imageOne;
    public final String imageTwo;
    public final String imageThree;
    public final String commentOne;
    public final String commentTwo;
    /**
     * avatarBgRes is the only int field; all the others are strings.
     */
    public final int avatarBgRes;

    public RepairReportMockBean(String name, String time, String content, String location, String status,
                                 String urgent, String imageOne, String imageTwo, String imageThree,
                                 String commentOne, String commentTwo, int avatarBgRes) {
        this.name = name;
        this.time = time;
        this.content = content;
        this.location = location;
        this.status = status;
        this.urgent = urgent;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.commentOne = commentOne;
        this.commentTwo = commentTwo;
        this.avatarBgRes = avatarBgRes;
    }
}
