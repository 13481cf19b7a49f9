/*
 * Runs an address-picking screen with three parts: the user's saved addresses fetched over HTTP,
 * the current location name, and up to five nearby POIs from an AMap search around that location.
 * initData wires the current-location tap and calls init. init fetches saved addresses only when a
 * user key is present, then either searches POIs around the shared ContactUtils.baseLocation or
 * starts locating first. OkHttp callbacks run on a background thread and pass results to mHandler,
 * which updates the views. Choices are not handled here but posted to EventBus as a saved address,
 * a POI or the current location.
 */
package com.norsalia.users.fragments;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddAddressAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.adapters.PoisListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.AddressListResultBean;
import com.norsalia.users.beans.ChooseAddressAreaEvent;
import com.norsalia.users.beans.ChooseCurrentLocEvent;
import com.norsalia.users.beans.ChoosePoiEvent;
import com.norsalia.users.beans.LocationSuccessEvent;
import com.norsalia.users.interfaces.PermissionListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.LocationUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.PermissionNoticeDialog;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AddressListFragment extends BaseFragment {


    @BindView(R.id.current_loc_ll)
    LinearLayout currentLocLl;
    @BindView(R.id.my_address_rv)
    RecyclerView myAddressRv;
    @BindView(R.id.my_addresslist_ll)
    LinearLayout myAddresslistLl;
    @BindView(R.id.near_address_rv)
    RecyclerView nearAddressRv;
    @BindView(R.id.near_addresslist_ll)
    LinearLayout nearAddresslistLl;
    @BindView(R.id.current_loc_tv)
    TextView currentLocTv;
    @BindView(R.id.restart_loc_tv)
    TextView restartLocTv;
    @BindView(R.id.add_address_tv)
    TextView addAddressTv;

    /**
     * Holds the latest accepted POI result; it is replaced each time a matching search returns.
     */
    private PoiResult poiResult; // poi返回的结果
    /**
     * Reset to 0 by every doSearchQuery call, so each query asks for the first page.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Kept so the search listener can compare a returned result's query with the latest request.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private List<PoiItem> poiItems;// poi数据

    /**
     * Created without a Looper argument, so it runs handleMessage on the thread that creates the
     * fragment. The network callbacks post here so that views are only touched on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Drops the message once the host activity is finishing, so closing screens get no
            // view updates.
            if (mActivity.isFinishing())
                return;
            switch (msg.what) {
                // 10000 carries the AddressListResultBean parsed from a successful HTTP response.
                case 10000:
                    hideLoading();
                    AddressListResultBean bean = (AddressListResultBean) msg.obj;
                    // Success needs resultcode "0" and a non-null result. An empty or null list
                    // hides the section instead of showing it empty, and any other code toasts the
                    // server's resultdesc.
                    if ("0".equals(bean.getResultcode()) && bean.getResult() != null) {
                        ArrayList<AddressItemBean> addressItemList = bean.getResult().getList();
                        if (addressItemList != null && addressItemList.size() > 0) {
                            myAddresslistLl.setVisibility(View.VISIBLE);
                            setMyAddressList(addressItemList);
                        } else {
                            myAddresslistLl.setVisibility(View.GONE);
                        }
                    } else {
                        myAddresslistLl.setVisibility(View.GONE);
                        toast(bean.getResultdesc());
                    }
                    break;
                // 10001 is sent on a network failure or a non-2xx response; it hides the section
                // and shows a fixed failure message.
                case 10001:
                    hideLoading();
                    myAddresslistLl.setVisibility(View.GONE);
                    ToastUtils.getInstance(mContext).showMessage(R.string.add_address_fail);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Builds a new adapter on each call, replacing the old one. Each row gets the address text,
     * the name with a sex suffix, the phone and a click handler that posts the chosen address.
     */
    private void setMyAddressList(ArrayList<AddressItemBean> addressItemList) {
        CommonAdapter commonAdapter = new CommonAdapter<AddressItemBean>(mContext, R.layout.item_address_nochoose, addressItemList) {
            @Override
            public void convert(ViewHolder holder, final AddressItemBean addressItemBean) {
                TextView tv = (TextView) holder.itemView.findViewById(R.id.address_tv);
                // The text is the LBS name followed by the house number when one exists, with no
                // separator between them.
                String addHouseNum = "";
                if (!TextUtils.isEmpty(addressItemBean.getHouseNum())) {
                    addHouseNum = addressItemBean.getLbsName() + addressItemBean.getHouseNum();
                } else {
                    addHouseNum = addressItemBean.getLbsName();
                }
                Drawable drawable = null;
                // Tag 0 shows plain text. Any other tag appends two spaces and draws an icon over
                // the last one: tags 1 to 4 pick different icons, and unknown tags fall back to
                // the tag 1 icon.
                if (addressItemBean.getTag() == 0) {
                    tv.setText(addHouseNum);
                } else {
                    SpannableString span = new SpannableString(addHouseNum + "  ");
                    // For example, a 10-character address gives a span of length 12, so the image
                    // covers index 11 to 12. That is the second trailing space, and the first
                    // stays as a gap before the icon.
                    int end = span.length();
                    switch (addressItemBean.getTag()) {
                        case 1:
                            //常用
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.changyong);
                            break;
                        case 2:
                            //公司
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.gongsi);
                            break;
                        case 3:
                            //学校
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.xuexiao);
                            break;
                        case 4:
                            //家
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.jia);
                            break;
                        default:
                            //常用
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.changyong);
                            break;
                    }
                    // ImageSpan draws nothing useful without bounds; the intrinsic size shows the
                    // icon at its natural size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), end - 1, end,
                            Spanned.SPAN_MARK_MARK);
                    tv.setText(span);
                }
                // Sex codes "1" and "2" append different bracketed suffixes; an empty or other
                // value appends nothing.
                String sex = "";
                if (!TextUtils.isEmpty(addressItemBean.getSex())) {
                    if (addressItemBean.getSex().equals("1")) {
                        sex = "(先生)";
                    } else if (addressItemBean.getSex().equals("2")) {
                        sex = "(女士)";
                    }
                }
                holder.setText(R.id.name_tv, addressItemBean.getName() + sex);
                holder.setText(R.id.phone_tv, addressItemBean.getPhone());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The choice is reported as an event rather than handled here; subscribers
                        // elsewhere decide what picking an address does.
                        EventBus.getDefault().post(new ChooseAddressAreaEvent(addressItemBean));
                    }
                });
            }
        };

        myAddressRv.setAdapter(commonAdapter);
    }

    /**
     * Both lists use vertical linear layouts with nested scrolling off, so they move with the
     * enclosing page instead of scrolling on their own. Only the saved-address list gets the
     * divider decoration.
     */
    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        myAddressRv.setLayoutManager(new LinearLayoutManager(mContext));
        myAddressRv.setNestedScrollingEnabled(false);

        nearAddressRv.setLayoutManager(new LinearLayoutManager(mContext));
        nearAddressRv.setNestedScrollingEnabled(false);

        myAddressRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));

        // Registers the fragment itself as the click listener; these two ids are the cases in
        // widgetClick.
        restartLocTv.setOnClickListener(this);
        addAddressTv.setOnClickListener(this);
    }

    /**
     * A tap on the current location only posts a choice once a base location exists, so before a
     * fix it does nothing.
     */
    @Override
    protected void initData() {
        currentLocTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != ContactUtils.baseLocation)
                    EventBus.getDefault().post(new ChooseCurrentLocEvent());
            }
        });

        init();
    }

    /**
     * An empty user key or "0" counts as no logged-in user, so the saved list is hidden instead of
     * fetched.
     */
    private void init() {
        if (TextUtils.isEmpty(ContactUtils.USERKEY) || TextUtils.equals("0", ContactUtils.USERKEY)) {
            myAddresslistLl.setVisibility(View.GONE);
        } else {
            getAddressList();
        }

        // With a known location, the nearby search runs at once. Without one, the nearby section
        // is hidden and locating starts, and that path runs the search after a fix.
        if (null != ContactUtils.baseLocation) {
            //周边附近的地址
            doSearchQuery();

            currentLocTv.setText(ContactUtils.baseLocation.getPoiName());
        } else {

            getLocation();
            nearAddresslistLl.setVisibility(View.GONE);
        }

    }

    /**
     * Public entry that reruns init, fetching saved addresses again and repeating the location or
     * POI step.
     */
    public void restartInit() {
        init();
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery() {
        // Needs ContactUtils.baseLocation to be non-null. init calls this only after that check,
        // and the locate path calls it only after storing a successful fix.
        LatLonPoint lp = new LatLonPoint(ContactUtils.baseLocation.getLatitude(), ContactUtils.baseLocation.getLongitude());
        currentPage = 0;
        // Uses an empty keyword and type with the district as the area and at most 5 items per
        // page. The bound set below limits results to a 5000 metre circle around the point.
        query = new PoiSearch.Query("", "", ContactUtils.baseLocation.getDistrict());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(5);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        try {
            poiSearch = new PoiSearch(mContext, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rcode) {
                    if (rcode == AMapException.CODE_AMAP_SUCCESS) {
                        if (result != null && result.getQuery() != null) {// 搜索poi的结果
                            // A result whose query differs from the latest request is dropped, so
                            // a slower older search cannot overwrite newer results.
                            if (result.getQuery().equals(query)) {// 是否是同一条
                                poiResult = result;
                                poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                                if (poiItems != null && poiItems.size() > 0) {
                                    nearAddresslistLl.setVisibility(View.VISIBLE);
                                    PoisListAdapter poisAdapter = new PoisListAdapter(poiItems);
                                    poisAdapter.setPoiClickListener(new PoisListAdapter.PoiClickListener() {
                                        @Override
                                        public void poiClick(PoiItem item) {
                                            EventBus.getDefault().post(new ChoosePoiEvent(item));
                                        }
                                    });
                                    nearAddressRv.setAdapter(poisAdapter);
                                } else {
                                    nearAddresslistLl.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A null result hides the section. A non-success code only toasts a
                            // network message and leaves the section as it was.
                            nearAddresslistLl.setVisibility(View.GONE);
                        }
                    } else {
                        toast(getString(R.string.bad_network));
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem item, int rcode) {
                }

            });// 设置数据返回的监听器
            // The bound must be set before searchPOIAsyn starts the request.
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));

            poiSearch.searchPOIAsyn();// 开始搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addresslist_layout;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Retry requests the permission and location again; add opens the add-address screen.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.restart_loc_tv:
                getLocation();
                break;
            case R.id.add_address_tv:
                startActivity(AddAddressAct.class);
                break;
        }
    }

    /**
     * Shows a permission explanation dialog, then asks for fine and coarse location. On grant it
     * starts locating. A fix with error code 0 is stored, LocationSuccessEvent is posted, the POI
     * name is shown and the nearby search runs.
     */
    private void getLocation() {
        final PermissionNoticeDialog noticeDialog = showPermissionNoticeDialog("权限说明", "为了方便为您推荐您周边的外卖美食，我们需要获取您的位置权限");
        Tools.requestPermission(mActivity, new com.norsalia.users.interfaces.PermissionListener() {
            @Override
            public void onGranted() {
                currentLocTv.setText("正在获取位置...");
                LocationUtils.getInstance().startLocation(true, new AMapLocationListener() {

                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        // Null callbacks are ignored. A nonzero error code clears the shared area
                        // code and shows a failure text.
                        if (aMapLocation != null) {
                            if (aMapLocation.getErrorCode() == 0) {
                                ContactUtils.setUserLocInfo(aMapLocation);

                                EventBus.getDefault().post(new LocationSuccessEvent());
                                currentLocTv.setText(ContactUtils.baseLocation.getPoiName());
                                //周边附近的地址
                                doSearchQuery();
                            } else {
                                ContactUtils.AREA_CODE = "";
                                currentLocTv.setText("定位失败");
                            }
                        }
                    }
                });
            }

            @Override
            public void onDenied() {
                // On denial only the notice dialog is closed, and nothing else changes.
                noticeDialog.dismiss();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 获取我的地址列表
     */
    private void getAddressList() {
        // Both handler cases call hideLoading, so a response or a failure message ends this
        // loading state.
        showLoading();
        Map<String, Object> map = new HashMap<String, Object>(20);
        // flag "3" is the only request parameter sent to the queryAddressList command of the
        // address module.
        map.put("flag", "3");
        OkHttpUtils.getInstance().doPostWithObject("https://api.example/read_interface/cmd/", "address",
                "queryAddressList", map, new Callback() {

                    @Override
                    public void onFailure(Call arg0, IOException arg1) {
                        mHandler.sendEmptyMessage(10001);

                    }

                    @Override
                    public void onResponse(Call arg0, Response arg1) throws IOException {
                        // The body is read and parsed on the OkHttp thread, and only the parsed
                        // bean is passed to mHandler to update the views.
                        if (arg1.isSuccessful()) {
                            AddressListResultBean bean = JSON.parseObject(arg1.body().string(), AddressListResultBean.class);
                            Message msg = mHandler.obtainMessage();
                            msg.what = 10000;
                            msg.obj = bean;
                            mHandler.sendMessage(msg);
                        } else {
                            mHandler.sendEmptyMessage(10001);
                        }

                    }
                });
    }
}
