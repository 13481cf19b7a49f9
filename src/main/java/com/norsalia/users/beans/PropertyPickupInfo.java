/*
 * Carries pickup and delivery settings as string fields that default to the empty string, plus
 * five lists created empty and final, so parsers add to them rather than replace them. The nested
 * types hold one saved address and one reservable date.
 */
package com.norsalia.users.beans;

import java.util.ArrayList;
import java.util.List;

public class PropertyPickupInfo {
    public String authIdentity = "";
    public String authStatus = "";
    public String deliveryFee = "";
    public String evaluateCount = "";
    public String exchangeRule = "";
    public String pointBalance = "";
    public String pointPayMaxPercent = "";
    public String pointPerYuan = "";
    public String submitTips = "";
    public final List<PickupStationBean> stationList = new ArrayList<>();
    public final List<Address> addressList = new ArrayList<>();
    public final List<ReserveDate> reserveDateList = new ArrayList<>();
    public final List<String> reservePeriodList = new ArrayList<>();
    public final List<String> quickRemarkList = new ArrayList<>();

    /**
     * One saved address; isDefault is kept as a string, not a boolean, so its accepted values come
     * from whoever fills it.
     */
    public static class Address {
        public String id = "";
        public String consignee = "";
        public String phone = "";
        public String hidePhone = "";
        public String fullAddress = "";
        public String detailAddress = "";
        public String isDefault = "";
    }

    public static class ReserveDate {
        public String date = "";
        public String dateText = "";
    }
}
