/*
 * Carries one goods line as String fields and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the nine fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two sequences
 * must change together. The public no-argument constructor builds an empty instance whose fields
 * stay null until set.
 */
package com.norsalia.users.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CommitGoodsBean implements Parcelable {
    /**
     * goodPrice : 11
     * isDiscount : 1
     * skuId : 1
     * goodNumber : 4
     * goodId : 2
     * goodOriginalPrice : 1100
     * goodsName : 
     * skuAttributes : 
     * limitedNumber : 2
     */

    private String goodPrice;
    private String isDiscount;
    private String skuId;
    private String goodNumber;
    private String goodId;
    private String goodOriginalPrice;
    private String goodsName;
    private String skuAttributes;
    private String limitedNumber;

    public String getLimitedNumber() {
        return limitedNumber;
    }

    public void setLimitedNumber(String limitedNumber) {
        this.limitedNumber = limitedNumber;
    }

    public String getGoodOriginalPrice() {
        return goodOriginalPrice;
    }

    public void setGoodOriginalPrice(String goodOriginalPrice) {
        this.goodOriginalPrice = goodOriginalPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuAttributes() {
        return skuAttributes;
    }

    public void setSkuAttributes(String skuAttributes) {
        this.skuAttributes = skuAttributes;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodNumber() {
        return goodNumber;
    }

    public void setGoodNumber(String goodNumber) {
        this.goodNumber = goodNumber;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    /**
     * CREATOR is what Android looks up to rebuild instances from a Parcel. newArray only allocates
     * an array of the requested size, with every slot null.
     */
    public static final Creator<CommitGoodsBean> CREATOR = new Creator<CommitGoodsBean>() {
        @Override
        public CommitGoodsBean createFromParcel(Parcel in) {
            return new CommitGoodsBean(in);
        }

        @Override
        public CommitGoodsBean[] newArray(int size) {
            return new CommitGoodsBean[size];
        }
    };

    public CommitGoodsBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is goodId, goodNumber, skuId, isDiscount, goodPrice, skuAttributes,
        // goodsName, goodOriginalPrice, limitedNumber, which differs from the declaration order.
        // The reading constructor relies on this exact sequence, not on field names, and a null
        // field round-trips as null through writeString and readString.
        dest.writeString(this.goodId);
        dest.writeString(this.goodNumber);
        dest.writeString(this.skuId);
        dest.writeString(this.isDiscount);
        dest.writeString(this.goodPrice);
        dest.writeString(this.skuAttributes);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodOriginalPrice);
        dest.writeString(this.limitedNumber);

    }

    /**
     * Reads are positional. Swapping two writes, such as goodPrice and skuAttributes, would
     * silently put the attribute text into goodPrice with no error, since both are strings.
     */
    protected CommitGoodsBean(Parcel in) {
        this.goodId = in.readString();
        this.goodNumber = in.readString();
        this.skuId = in.readString();
        this.isDiscount = in.readString();
        this.goodPrice = in.readString();
        this.skuAttributes = in.readString();
        this.goodsName = in.readString();
        this.goodOriginalPrice = in.readString();
        this.limitedNumber=in.readString();

    }
}
