/*
 * Shows a shop's details, which a caller passes in a Bundle through setShopInfo, and handles taps
 * on four of the views. Tapping the address starts navigation from the current location to the
 * shop. The two photo tiles open PhotoGalleryAct with the certificate or environment URL list. The
 * phone icon shows a notice, then a sheet of the shop's numbers, then a confirm before dialing.
 * setShopInfo has to run after the views are bound, because it stores the lists, phone numbers and
 * shop point that widgetClick reads later.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.PhotoGalleryAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.NoticeDialog;

import java.util.ArrayList;

public class ShopInfoFragment extends BaseFragment {
    /**
     * Keys the caller must use when filling the Bundle for setShopInfo; the value under
     * KEY_SHOP_POINT is passed to Tools.wapNavigation unchanged as the destination.
     */
    public static final String KEY_SHOP_ADDRESS = "shopAddress";
    public static final String KEY_SHOP_POINT = "shopPoint";
    public static final String KEY_CERTIFICATES = "shopCertificates";
    public static final String KEY_ENVIRONMENTS = "shopEnvironment";
    public static final String KEY_LINK_TEL = "shopTel";
    public static final String KEY_BUSINESS_TIME = "shopBusinessTime";
    public static final String KEY_BUSINESS_WEEK = "shopBusinessWeek";
    public static final String KEY_DISPATCH = "shopDispatch";
    public static final String KEY_ANNOUNCE = "shopAnnounce";
    @BindView(R.id.shop_address_tv)
    TextView shopAddressTv;
    @BindView(R.id.call_shop_iv)
    ImageView callShopIv;
    @BindView(R.id.shop_quality_layout)
    FrameLayout shopQualityLayout;
    @BindView(R.id.shop_photo_layout)
    FrameLayout shopPhotoLayout;
    @BindView(R.id.shop_time_tv)
    TextView shopTimeTv;
    @BindView(R.id.shop_dispatch_tv)
    TextView shopDispatchTv;
    @BindView(R.id.shop_announce_tv)
    TextView shopAnnounceTv;
    @BindView(R.id.announce_layout)
    LinearLayout announceLayout;
    /**
     * Stored by setShopInfo and sent to PhotoGalleryAct under "urls"; it is null when the Bundle
     * had no such entry.
     */
    private ArrayList<String> environmentList;
    private ArrayList<String> cetificateList;
    /**
     * May hold several numbers separated by commas, which showCallDialog splits into one sheet
     * item each.
     */
    private String linkTel;
    /**
     * While this is empty, tapping the address does nothing.
     */
    private String shopPoint;

    public ShopInfoFragment() {
    }

    public static ShopInfoFragment newInstance() {
        return new ShopInfoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // These four ids are the only cases handled in widgetClick; the other bound views get no
        // click handling.
        shopPhotoLayout.setOnClickListener(this);
        shopQualityLayout.setOnClickListener(this);
        callShopIv.setOnClickListener(this);
        shopAddressTv.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.shop_address_tv:
                // Navigation needs both a known current location in ContactUtils.baseLocation and
                // a shop point from setShopInfo; without either, the tap is silently ignored.
                if (ContactUtils.baseLocation != null) {
                    if (!TextUtils.isEmpty(shopPoint)) {
                        String longitude = String.valueOf(ContactUtils.baseLocation.getLongitude());
                        String latitude = String.valueOf(ContactUtils.baseLocation.getLatitude());
                        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                            // The origin is "longitude,latitude", so longitude 116.4 and latitude
                            // 39.9 give "116.4,39.9"; the address text is passed as the
                            // destination label.
                            String fromPoint = String.format("%s,%s", longitude, latitude);
                            Tools.wapNavigation(getContext(), fromPoint, "我的位置",
                                    shopPoint, shopAddressTv.getText().toString());
                        }
                    }
                }
                break;
            case R.id.shop_quality_layout:
                Bundle bundle = new Bundle();
                bundle.putString("title", "商家营业资格");
                bundle.putStringArrayList("urls", cetificateList);
                startActivity(PhotoGalleryAct.class, bundle);
                break;
            case R.id.shop_photo_layout:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "店铺门面照");
                bundle2.putStringArrayList("urls", environmentList);
                startActivity(PhotoGalleryAct.class, bundle2);
                break;
            case R.id.call_shop_iv:
                // The notice is shown before linkTel is checked; only its confirm button goes on,
                // and with no number stored it shows a toast instead of the sheet.
                showNoticeDialog("联系客服需要获取您的拨打电话权限", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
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
        }
    }

    /**
     * Does nothing when the Bundle is null or the views are not bound yet (shopAddressTv is null);
     * in that case linkTel and shopPoint keep whatever they held before.
     */
    public void setShopInfo(Bundle bundle) {
        if (null != bundle && null != shopAddressTv) {
            String address = bundle.getString(KEY_SHOP_ADDRESS);
            shopAddressTv.setText(TextUtils.isEmpty(address) ? "" : address);
            cetificateList = bundle.getStringArrayList(KEY_CERTIFICATES);
            // A tile whose list is null or empty is removed with GONE so that no empty gallery can
            // be opened from it.
            if (null == cetificateList || cetificateList.size() == 0) {
                shopQualityLayout.setVisibility(View.GONE);
            }
            environmentList = bundle.getStringArrayList(KEY_ENVIRONMENTS);
            if (null == environmentList || environmentList.size() == 0) {
                shopPhotoLayout.setVisibility(View.GONE);
            }
            String hour = bundle.getString(KEY_BUSINESS_TIME);
            String week = bundle.getString(KEY_BUSINESS_WEEK);
            // Shows the week days on the first line and the hours on the second.
            shopTimeTv.setText(week + "\n" + hour);
            String dispatch = bundle.getString(KEY_DISPATCH);
            // A dispatch value of "1" chooses the first label, any other non-empty value chooses
            // the second, and null or empty clears the text.
            if (!TextUtils.isEmpty(dispatch)) {
                dispatch = "1".equals(dispatch) ? "平台配送" : "自行配送";
            } else {
                dispatch = "";
            }
            shopDispatchTv.setText(dispatch);
            String announce = bundle.getString(KEY_ANNOUNCE);
            if (TextUtils.isEmpty(announce)) {
                // INVISIBLE keeps the row's space in the layout, unlike the GONE used for the
                // photo tiles.
                announceLayout.setVisibility(View.INVISIBLE);
            } else {
                announceLayout.setVisibility(View.VISIBLE);
                shopAnnounceTv.setText(String.format("公告：%s", announce));
            }
            linkTel = bundle.getString(KEY_LINK_TEL);
            shopPoint = bundle.getString(KEY_SHOP_POINT);
        }
    }

    // phones holds one or more comma-separated numbers
    private void showCallDialog(String phones) {
        // Splitting "a,,b" gives an empty middle entry, which the isEmpty check below skips.
        final String[] ids = phones.split(",");
        ActionSheetDialog dialog = new ActionSheetDialog(getContext());
        for (String id : ids) {
            // A final copy so the anonymous listeners below can capture the number.
            final String number = id;
            if (!TextUtils.isEmpty(id)) {
                dialog.addSheetItem(id, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Choosing a number opens a second notice, and only its confirm dials that
                        // number through Tools.callPhone.
                        showPhoneNoticeDialog(number, new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                Tools.callPhone(mActivity, number);
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    }
                });
            }
        }
        dialog.show();
    }
}
