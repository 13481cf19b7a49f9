/*
 * Holds one address as a set of fields, each with a getter and a setter, and has no logic of its
 * own. Every value is stored and returned exactly as given, with no checks, defaults or
 * conversion.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

/**
 * One delivery address of the user, or a place picked on the map. Travels between screens as a
 * Serializable extra. sex "1" male, "2" female; tag 0 means no label; isOutScope "1" means the
 * address is inside the shop's delivery area; phoneAccount "1" marks the account's own phone.
 * addressId, address, latitude and longitude are public: some screens read and write them
 * directly.
 */
public class AddressItemBean implements Serializable {

    /**
     * The public field and getAddressId/setAddressId read and write the same storage, so either
     * route sees the other's changes.
     */
    public String addressId;
    private String name;
    private String phone;
    /**
     * Kept as text, so callers compare it against the strings "1" and "2". It stays null until
     * set.
     */
    private String sex;
    /**
     * An int rather than text, so a bean that was never given a tag reads 0, the no-label value.
     */
    private int tag;
    private String lbsName;
    private String houseNum;
    public String address;
    private String provinceName;
    private String city;
    private String areaName;
    private String areaCode;
    /**
     * Stored as received. Nothing here parses it into a number or formats it.
     */
    private String distance;
    /**
     * Primitive doubles, so a bean whose position was never set reports 0.0 for both coordinates
     * instead of null. A caller cannot tell an unset point from one at zero.
     */
    public double latitude;
    public double longitude;
    /**
     * A text flag like sex. Its values are not checked when set.
     */
    private String isDefault;
    /**
     * Only the string "1" matches the inside-the-area value. Any other value, null included, does
     * not.
     */
    private String isOutScope;
    private String phoneAccount;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getLbsName() {
        return lbsName;
    }

    public void setLbsName(String lbsName) {
        this.lbsName = lbsName;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsOutScope() {
        return isOutScope;
    }

    public void setIsOutScope(String isOutScope) {
        this.isOutScope = isOutScope;
    }

    public String getPhoneAccount() {
        return phoneAccount;
    }

    public void setPhoneAccount(String phoneAccount) {
        this.phoneAccount = phoneAccount;
    }
}
