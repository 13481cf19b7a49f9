/*
 * Holds one parking listing as public string fields that default to the empty string, with a final
 * picture URL list that callers fill in place.
 */
package com.norsalia.users.beans;

import java.util.ArrayList;
import java.util.List;

public class PropertyParkingItem {
    public String id = "";
    public String parkingTitle = "";
    public String priceText = "";
    public String remainNum = "";
    public String rentType = "";
    public String description = "";
    public String remark = "";
    public String tempParkingDesc = "";
    public String communityConfigId = "";
    public String shopId = "";
    public String status = "";
    public String statusName = "";
    public final List<String> picUrls = new ArrayList<>();

    /**
     * Returns the empty string, not null, when no picture was added.
     */
    public String firstPic() {
        return picUrls.isEmpty() ? "" : picUrls.get(0);
    }
}
