/*
 * Fills the shop details screen: address, licence and storefront photo entries, business days and
 * hours, delivery mode and the contact phone. Data arrives as a Bundle through setShopInfo, keyed
 * by the KEY_ constants. applyShopInfo runs from both setShopInfo and initView and does nothing
 * until both the Bundle and the bound views exist, so the two may come in either order. Taps are
 * sorted by view id in widgetClick. The photo entries open WaterShopPhotoGalleryAct, the phone
 * icon goes through a notice dialog and then a number picker, and the address starts navigation.
 */
package com.norsalia.users.activitys.songshui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.NoticeDialog;

import java.util.ArrayList;

public class WaterShopInfoFragment extends BaseFragment {
    /**
     * Keys that applyShopInfo reads; whoever builds the Bundle for setShopInfo must use these
     * exact names.
     */
    public static final String KEY_SHOP_ADDRESS = "shopAddress";
    public static final String KEY_BUSINESS_WEEK = "shopBusinessWeek";
    public static final String KEY_BUSINESS_TIME = "shopBusinessTime";
    public static final String KEY_LINK_TEL = "shopTel";
    public static final String KEY_SHOP_POINT = "shopPoint";
    public static final String KEY_DISPATCH = "shopDispatch";
    public static final String KEY_CERTIFICATES = "shopCertificates";
    public static final String KEY_ENVIRONMENTS = "shopEnvironment";

    /**
     * These views are assigned by WaterShopInfoFragment_ViewBinding and set back to null by its
     * unbind.
     */
    TextView shopAddressTv;
    ImageView callShopIv;
    FrameLayout shopQualityLayout;
    FrameLayout shopPhotoLayout;
    TextView shopTimeTv;
    TextView shopDispatchTv;
    LinearLayout announceLayout;

    /**
     * Hold only trimmed http(s) URLs, rebuilt on every applyShopInfo; an empty list hides the
     * matching entry.
     */
    private ArrayList<String> certificateList;
    private ArrayList<String> environmentList;

    /**
     * May hold several comma-separated numbers, which showCallDialog splits.
     */
    private String linkTel;
    /**
     * Last Bundle given to setShopInfo, kept so applyShopInfo can run again once the views are
     * bound.
     */
    private Bundle shopInfoArguments;
    /**
     * Navigation destination; when empty, openNavigation falls back to a web map search by
     * address.
     */
    private String shopPoint;

    public WaterShopInfoFragment() {
    }

    /**
     * Takes no arguments; shop data comes only through setShopInfo.
     */
    public static WaterShopInfoFragment newInstance() {
        return new WaterShopInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_water_shop_info;
    }

    @Override
    protected void initView(View view, Bundle save) {
        // The fragment itself is the listener; widgetClick tells the four targets apart by view
        // id.
        shopPhotoLayout.setOnClickListener(this);
        shopQualityLayout.setOnClickListener(this);
        callShopIv.setOnClickListener(this);
        shopAddressTv.setOnClickListener(this);
        // The announcement section is always hidden on this screen.
        announceLayout.setVisibility(View.GONE);
        // Applies any data that setShopInfo stored before the views were bound.
        applyShopInfo();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.shop_quality_layout:
                // openPhotoPage filters again and does nothing for an empty list, though the entry
                // is already hidden in that case.
                openPhotoPage("商家营业资格", certificateList);
                break;
            case R.id.shop_photo_layout:
                openPhotoPage("店铺门面照", environmentList);
                break;
            case R.id.call_shop_iv:
                // The first dialog must be confirmed before any number is offered; cancel does
                // nothing.
                showNoticeDialog("联系客服需要获取您的拨打电话权限", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        // linkTel is read when the button is confirmed, so the latest setShopInfo
                        // wins.
                        if (!TextUtils.isEmpty(linkTel)) {
                            showCallDialog(linkTel);
                        } else {
                            toast(R.string.no_shop_tel);
                        }
                    }

                    @Override
                    public void cancelBtn() {
                    }
                });
                break;
            case R.id.shop_address_tv:
                openNavigation();
                break;
            default:
                break;
        }
    }

    /**
     * Safe to call before the view exists: the Bundle is kept and applied later from initView.
     */
    public void setShopInfo(Bundle arguments) {
        shopInfoArguments = arguments;
        applyShopInfo();
    }

    private void applyShopInfo() {
        // shopAddressTv stands in for all the bound views. Before binding, or with no Bundle yet,
        // the call returns and leaves every field untouched.
        if (shopInfoArguments == null || shopAddressTv == null) {
            return;
        }
        String address = shopInfoArguments.getString(KEY_SHOP_ADDRESS);
        // A null or empty address shows blank text, which openNavigation later reads back.
        shopAddressTv.setText(TextUtils.isEmpty(address) ? "" : address);

        certificateList = filterImageUrls(shopInfoArguments.getStringArrayList(KEY_CERTIFICATES));
        shopQualityLayout.setVisibility(certificateList == null || certificateList.size() == 0 ? View.GONE : View.VISIBLE);

        environmentList = filterImageUrls(shopInfoArguments.getStringArrayList(KEY_ENVIRONMENTS));
        shopPhotoLayout.setVisibility(environmentList == null || environmentList.size() == 0 ? View.GONE : View.VISIBLE);

        // Days and hours go on separate lines when both exist. For example, week "2,3" with time
        // "08:00-18:00" gives the two mapped day names joined by "、", a newline, then
        // "08:00-18:00". Either one alone is shown by itself.
        String businessWeek = formatBusinessWeek(shopInfoArguments.getString(KEY_BUSINESS_WEEK));
        String businessTime = shopInfoArguments.getString(KEY_BUSINESS_TIME);
        if (TextUtils.isEmpty(businessWeek)) {
            shopTimeTv.setText(TextUtils.isEmpty(businessTime) ? "" : businessTime);
        } else if (TextUtils.isEmpty(businessTime)) {
            shopTimeTv.setText(businessWeek);
        } else {
            shopTimeTv.setText(businessWeek + "\n" + businessTime);
        }

        String dispatch = shopInfoArguments.getString(KEY_DISPATCH);
        // Only "1" gives the first label; any other non-empty value, such as "0" or "2", gives the
        // second; null or empty shows blank.
        shopDispatchTv.setText(TextUtils.isEmpty(dispatch) ? "" : ("1".equals(dispatch) ? "平台配送" : "自行配送"));

        linkTel = shopInfoArguments.getString(KEY_LINK_TEL);
        // Both are overwritten even with null, so a Bundle without a phone clears the previous
        // one.
        shopPoint = shopInfoArguments.getString(KEY_SHOP_POINT);
    }

    /**
     * Splits on commas, trims each piece and maps it with getWeekName. Because unknown codes come
     * back unchanged, only empty pieces are dropped. "1, 7" becomes the two day names joined by
     * "、". When nothing survives, as with ",," whose pieces Java's split discards, the raw input
     * is returned.
     */
    private String formatBusinessWeek(String businessWeek) {
        if (TextUtils.isEmpty(businessWeek)) {
            return "";
        }
        String[] values = businessWeek.split(",");
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            String weekName = getWeekName(value == null ? "" : value.trim());
            if (!TextUtils.isEmpty(weekName)) {
                if (builder.length() > 0) {
                    builder.append("、");
                }
                builder.append(weekName);
            }
        }
        return builder.length() > 0 ? builder.toString() : businessWeek;
    }

    // Day numbers start at 1 for Sunday; unknown values are shown as they are.
    private String getWeekName(String value) {
        // Switching on a null String throws NullPointerException; formatBusinessWeek always passes
        // a trimmed, non-null value.
        switch (value) {
            case "1":
                return "周日";
            case "2":
                return "周一";
            case "3":
                return "周二";
            case "4":
                return "周三";
            case "5":
                return "周四";
            case "6":
                return "周五";
            case "7":
                return "周六";
            default:
                return value;
        }
    }

    /**
     * The "title" and "urls" extras are the keys WaterShopPhotoGalleryAct.doBusiness reads.
     */
    private void openPhotoPage(String title, ArrayList<String> urls) {
        ArrayList<String> validUrls = filterImageUrls(urls);
        if (validUrls == null || validUrls.size() == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putStringArrayList("urls", validUrls);
        startActivity(WaterShopPhotoGalleryAct.class, bundle);
    }

    /**
     * The address is taken from the TextView, i.e. as applyShopInfo displayed it. With neither a
     * point nor an address it only shows a toast.
     */
    private void openNavigation() {
        String address = shopAddressTv.getText().toString();
        if (TextUtils.isEmpty(shopPoint) && TextUtils.isEmpty(address)) {
            toast("暂无店铺地址");
            return;
        }
        if (!TextUtils.isEmpty(shopPoint)) {
            // Fallback origin used when the current location is unknown
            String lng = String.valueOf(103.256559);
            String lat = String.valueOf(25.558163);
            // A known current location replaces the fallback origin.
            if (ContactUtils.baseLocation != null) {
                lng = String.valueOf(ContactUtils.baseLocation.getLongitude());
                lat = String.valueOf(ContactUtils.baseLocation.getLatitude());
            }
            if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
                // The origin is longitude first; the fallback gives "103.256559,25.558163".
                String baseLoc = String.format("%s,%s", lng, lat);
                // Returning here skips the web fallback below.
                Tools.wapNavigation(getContext(), baseLoc, "我的位置", shopPoint, address);
                return;
            }
        }
        // Reached when shopPoint is empty; the first check then guarantees a non-empty address.
        Bundle bundle = new Bundle();
        bundle.putString("title", "导航");
        bundle.putBoolean("isShowShare", false);
        // Uri.encode escapes spaces and non-ASCII characters in the address so it fits in the
        // query string.
        bundle.putString("url", "http://uri.amap.com/search?keyword=" + Uri.encode(address) + "&view=map");
        startActivity(WebViewAct.class, bundle);
    }

    /**
     * Never returns null; a null input gives an empty list.
     */
    private ArrayList<String> filterImageUrls(ArrayList<String> urls) {
        ArrayList<String> result = new ArrayList<>();
        if (urls == null) {
            return result;
        }
        for (String url : urls) {
            addValidUrl(result, url);
        }
        return result;
    }

    // Each entry may hold several comma-separated URLs; only http(s) ones are kept.
    private void addValidUrl(ArrayList<String> result, String value) {
        // Null, blank and the literal text "null" in any case are skipped.
        String trimmed = value == null ? "" : value.trim();
        if (TextUtils.isEmpty(trimmed) || "null".equalsIgnoreCase(trimmed)) {
            return;
        }
        String[] items = trimmed.split(",");
        for (String item : items) {
            String trimmedItem = item == null ? "" : item.trim();
            if (trimmedItem.startsWith("http://") || trimmedItem.startsWith("https://")) {
                result.add(trimmedItem);
            }
        }
    }

    /**
     * Splits on commas without trimming, so spaces stay in the shown and dialled numbers; only
     * empty pieces are skipped. Picking a number opens a second confirmation before
     * Tools.callPhone runs.
     */
    private void showCallDialog(String mobiles) {
        String[] phones = mobiles.split(",");
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getContext());
        for (String phone : phones) {
            if (!TextUtils.isEmpty(phone)) {
                actionSheetDialog.addSheetItem(phone, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        showPhoneNoticeDialog(phone, new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                Tools.callPhone(mActivity, phone);
                            }

                            @Override
                            public void cancelBtn() {
                            }
                        });
                    }
                });
            }
        }
        actionSheetDialog.show();
    }
}
