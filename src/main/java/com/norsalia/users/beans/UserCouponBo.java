/*
 * Holds one coupon's fields as text with getters and setters, and can travel either as an Android
 * Parcel or through Java serialization. For the Parcel route, writeToParcel writes the fifteen
 * fields in a fixed order. The protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The two sequences must stay in step field by field. Java serialization
 * needs no code here and covers the same fields.
 */
package com.norsalia.users.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * One coupon of the user as an order offers it. available "1" when it applies to the order
 * (otherwise unavailableReasons says why); couponType "5" is a member coupon; isMutex "0" when it
 * adds to other discounts. Handed between screens as Parcelable or Serializable lists.
 */
public class UserCouponBo implements Parcelable, Serializable {

    private String couponId;
    private String userGetId;
    private String couponType;
    private String couponName;
    private String icon;
    /**
     * Amounts are kept as text, so any arithmetic or comparison needs a parse first, and the
     * caller has to handle a null or non-numeric value.
     */
    private String amount;
    private String thresholdAmount;
    private String startTime;
    private String endTime;
    private String timeDesc;
    private String limitPhone;
    private String limitCategory;
    private String available;
    private String isMutex;
    /**
     * May be null, since nothing here sets a default, and a null list comes back from the Parcel
     * round trip as null. For Java serialization the held list itself must be serializable; the
     * ArrayList that createStringArrayList returns is.
     */
    private List<String> unavailableReasons;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUserGetId() {
        return userGetId;
    }

    public void setUserGetId(String userGetId) {
        this.userGetId = userGetId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public String getLimitPhone() {
        return limitPhone;
    }

    public void setLimitPhone(String limitPhone) {
        this.limitPhone = limitPhone;
    }

    public String getLimitCategory() {
        return limitCategory;
    }

    public void setLimitCategory(String limitCategory) {
        this.limitCategory = limitCategory;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getIsMutex() {
        return isMutex;
    }

    public void setIsMutex(String isMutex) {
        this.isMutex = isMutex;
    }

    public List<String> getUnavailableReasons() {
        return unavailableReasons;
    }

    public void setUnavailableReasons(List<String> unavailableReasons) {
        this.unavailableReasons = unavailableReasons;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit one, so this keeps new
     * UserCouponBo() available for building an empty coupon and filling it through setters.
     */
    public UserCouponBo() {
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so swapping, adding or dropping a line on one side only shifts every later value into
     * the wrong field.
     */
    protected UserCouponBo(Parcel in) {
        couponId = in.readString();
        userGetId = in.readString();
        couponType = in.readString();
        couponName = in.readString();
        icon = in.readString();
        amount = in.readString();
        thresholdAmount = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        timeDesc = in.readString();
        limitPhone = in.readString();
        limitCategory = in.readString();
        available = in.readString();
        isMutex = in.readString();
        // Read last because it is written last; a list written as null is read back as null rather
        // than empty.
        unavailableReasons = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponId);
        dest.writeString(userGetId);
        dest.writeString(couponType);
        dest.writeString(couponName);
        dest.writeString(icon);
        dest.writeString(amount);
        dest.writeString(thresholdAmount);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(timeDesc);
        dest.writeString(limitPhone);
        dest.writeString(limitCategory);
        dest.writeString(available);
        dest.writeString(isMutex);
        dest.writeStringList(unavailableReasons);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits because every field is a
        // string or a string list.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds a UserCouponBo from a Parcel,
     * so it must stay public, static and named so.
     */
    public static final Creator<UserCouponBo> CREATOR = new Creator<UserCouponBo>() {
        @Override
        public UserCouponBo createFromParcel(Parcel in) {
            return new UserCouponBo(in);
        }

        @Override
        public UserCouponBo[] newArray(int size) {
            // Used when unparceling typed arrays; it returns an array of nulls for the framework
            // to fill.
            return new UserCouponBo[size];
        }
    };
}
