// Stand-in for AMap search (com.amap.api:search 9.7.1: served, but it needs the maker's servers): called members only, written from the app's callers.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final List<PoiItem> pois;
    private final String province;
    private final String city;
    private final String district;

    public RegeocodeAddress(String formatAddress, List<PoiItem> pois, String province, String city, String district) {
        this.formatAddress = formatAddress;
        this.pois = pois;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
