/*
 * Carries the checked cart between screens as an Android Parcelable. writeToParcel writes the
 * eight fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in exactly that order. goodsChange is a list of nested GoodsBean items, each its own
 * Parcelable holding one string. It is written with writeTypedList and rebuilt with
 * createTypedArrayList using GoodsBean.CREATOR. ActivitiesBean is a separate plain string holder
 * that takes no part in parcelling.
 */
package com.norsalia.users.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The checked cart of a takeout order, handed to the order screen as a Parcelable. changeInfo and
 * goodsChange tell what changed since the goods were added (goods that must leave the cart).
 */
public class CheckOrderResult implements Parcelable {

    private String changeInfo;
    /**
     * Entries are GoodsBean, so the list can go through writeTypedList. A null list is written as
     * a null marker and read back as null.
     */
    private List<GoodsBean> goodsChange;
    private String isPickup;
    private String shopAddress;
    private String shopLongitude;
    private String shopLatitude;
    private String shopLogo;
    private String actualDistance;

    public String getChangeInfo() {
        return changeInfo;
    }

    public void setChangeInfo(String changeInfo) {
        this.changeInfo = changeInfo;
    }

    public List<GoodsBean> getGoodsChange() {
        return goodsChange;
    }

    public void setGoodsChange(List<GoodsBean> goodsChange) {
        this.goodsChange = goodsChange;
    }

    public String getIsPickup() {
        return isPickup;
    }

    public void setIsPickup(String isPickup) {
        this.isPickup = isPickup;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopLongitude() {
        return shopLongitude;
    }

    public void setShopLongitude(String shopLongitude) {
        this.shopLongitude = shopLongitude;
    }

    public String getShopLatitude() {
        return shopLatitude;
    }

    public void setShopLatitude(String shopLatitude) {
        this.shopLatitude = shopLatitude;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getActualDistance() {
        return actualDistance;
    }

    public void setActualDistance(String actualDistance) {
        this.actualDistance = actualDistance;
    }

    /**
     * The public no-argument constructor leaves every field null, and the bean is then filled
     * through the setters.
     */
    public CheckOrderResult() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. A Parcel has no field names, so
     * swapping two reads, or adding a field on only one side, shifts every later value. For
     * example, if isPickup were read before goodsChange, it would consume the list's data instead
     * of its own string. Every field after it would then get its neighbour's data.
     */
    protected CheckOrderResult(Parcel in) {
        changeInfo = in.readString();
        // Needs GoodsBean.CREATOR to rebuild each element, and the count written by writeTypedList
        // decides how many elements it reads.
        goodsChange = in.createTypedArrayList(GoodsBean.CREATOR);
        isPickup = in.readString();
        shopAddress = in.readString();
        shopLongitude = in.readString();
        shopLatitude = in.readString();
        shopLogo = in.readString();
        actualDistance = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(changeInfo);
        // Must stay in the same slot as createTypedArrayList in the Parcel constructor.
        dest.writeTypedList(goodsChange);
        dest.writeString(isPickup);
        dest.writeString(shopAddress);
        dest.writeString(shopLongitude);
        dest.writeString(shopLatitude);
        dest.writeString(shopLogo);
        dest.writeString(actualDistance);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild a CheckOrderResult, so
     * renaming it breaks unparcelling.
     */
    public static final Creator<CheckOrderResult> CREATOR = new Creator<CheckOrderResult>() {
        @Override
        public CheckOrderResult createFromParcel(Parcel in) {
            return new CheckOrderResult(in);
        }

        @Override
        public CheckOrderResult[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // typed arrays.
            return new CheckOrderResult[size];
        }
    };

    public static class GoodsBean implements Parcelable {

        private String goodsId;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public GoodsBean() {
        }

        /**
         * Reads the single string goodsId, and must mirror writeToParcel below.
         */
        protected GoodsBean(Parcel in) {
            goodsId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goodsId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer constructor; without it goodsChange could not
         * be rebuilt.
         */
        public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
            @Override
            public GoodsBean createFromParcel(Parcel in) {
                return new GoodsBean(in);
            }

            @Override
            public GoodsBean[] newArray(int size) {
                return new GoodsBean[size];
            }
        };
    }

    /**
     * One activity (discount) that applies to the order.
     */
    public static class ActivitiesBean {

        /**
         * All five activity fields are plain strings, and type is free text with no set of values
         * checked here.
         */
        private String type;
        private String icon;
        private String content;
        private String ruleExplain;
        private String discountDetails;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRuleExplain() {
            return ruleExplain;
        }

        public void setRuleExplain(String ruleExplain) {
            this.ruleExplain = ruleExplain;
        }

        public String getDiscountDetails() {
            return discountDetails;
        }

        public void setDiscountDetails(String discountDetails) {
            this.discountDetails = discountDetails;
        }
    }
}
