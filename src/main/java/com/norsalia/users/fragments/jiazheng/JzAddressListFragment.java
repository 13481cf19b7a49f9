/*
 * Builds an address-picking screen from two sources: the signed-in user's saved addresses, fetched
 * from a server, and up to five places near the device found by an AMap POI search. Loading starts
 * in init, which initData calls and restartInit repeats. Saved addresses come back on an OkHttp
 * worker thread and are handed to mHandler on the main looper as message 10000 or 10001. If
 * ContactUtils.baseLocation is already set, the nearby search runs at once; otherwise getLocation
 * asks for location permission, stores the fix in ContactUtils and then searches. Choices are not
 * handled here: tapping a row posts an EventBus event for some subscriber to act on.
 */
package com.norsalia.users.fragments.jiazheng;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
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
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址列表
 */

public class JzAddressListFragment extends BaseFragment {

    @BindView(R.id.current_loc_tv)
    TextView currentLocTv;
    @BindView(R.id.restart_loc_tv)
    TextView restartLocTv;
    @BindView(R.id.current_loc_ll)
    LinearLayout currentLocLl;
    @BindView(R.id.near_addresslist_rv)
    RecyclerView nearAddressRv;
    @BindView(R.id.near_addresslist_ll)
    LinearLayout nearAddresslistLl;
    @BindView(R.id.my_addresslist_rv)
    RecyclerView myAddressRv;
    @BindView(R.id.my_addresslist_ll)
    LinearLayout myAddresslistLl;
    @BindView(R.id.add_address_tv)
    TextView addAddressTv;
    /**
     * Results of the latest POI search; poiItems is the same list bound to the nearby adapter.
     */
    private List<PoiItem> poiItems;
    private PoiResult poiResult;
    /**
     * The query most recently issued by doSearchQuery; a result is accepted only if its query
     * equals this one, so a reply to an older search is ignored.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Page index for the POI query, reset to 0 on every search, so only the first page is ever
     * requested.
     */
    private int currentPage = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Drops results that arrive after the host activity has begun finishing, when its
            // views may no longer be usable.
            if (mActivity.isFinishing()){
                return;
            }
            switch (msg.what){
                // 10000 carries a parsed AddressListResultBean in msg.obj. Result code "0" with a
                // non-null result and a non-empty list shows the section; any other case hides it.
                case 10000:
                    hideLoading();
                    AddressListResultBean data = (AddressListResultBean) msg.obj;
                    if ("0".equals(data.getResultcode())&&data.getResult()!=null){
                        ArrayList<AddressItemBean> infoList = data.getResult().getList();
                        if (infoList!=null&&infoList.size()>0){
                            myAddresslistLl.setVisibility(View.VISIBLE);
                            setMyAddressList(infoList);
                        }else {
                            myAddresslistLl.setVisibility(View.GONE);
                        }
                    }else {
                        myAddresslistLl.setVisibility(View.GONE);
                        // For a server-side failure, the server's own description is shown rather
                        // than a fixed message.
                        toast(data.getResultdesc());
                    }

                    break;
                // 10001 is sent with no payload for a transport failure, a non-2xx response or a
                // body that fails to parse.
                case 10001:
                    hideLoading();
                    myAddresslistLl.setVisibility(View.GONE);
                    ToastUtils.getInstance(mContext).showMessage(R.string.add_address_fail);
                    break;
                default:break;
            }
        }
    };

    /**
     * A new adapter is built each time the list arrives and replaces the previous one, so repeated
     * init calls do not duplicate rows.
     */
    private void setMyAddressList(ArrayList<AddressItemBean> infoList) {
        CommonAdapter<AddressItemBean> myAddressAdapter = new CommonAdapter<AddressItemBean>(mContext, R.layout.item_address_nochoose, infoList) {
            @Override
            public void convert(ViewHolder holder, final AddressItemBean mAddressItemBean) {
                TextView addressTv = holder.itemView.findViewById(R.id.address_tv);
                String address;
                if (!TextUtils.isEmpty(mAddressItemBean.getHouseNum())){
                    // The house number is appended directly to the place name with no separator.
                    address = mAddressItemBean.getLbsName() + mAddressItemBean.getHouseNum();
                }else {
                    address = mAddressItemBean.getLbsName();
                }
                // Tag 0 means plain text; any other tag gets an icon drawn after the address.
                if (mAddressItemBean.getTag()==0){
                    addressTv.setText(address);
                }else {
                    // Two spaces are appended so the last one can be replaced by the icon. For a
                    // 10-character address, len is 12 and the span covers index 11 only, leaving
                    // one space as a gap before the icon.
                    SpannableString ss = new SpannableString(address+"  ");
                    int len = ss.length();
                    Drawable drawable = null;
                    switch (mAddressItemBean.getTag()) {
                        case 1:
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.changyong);
                            break;
                        case 2:
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.gongsi);
                            break;
                        case 3:
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.xuexiao);
                            break;
                        case 4:
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.jia);
                            break;
                        // Unrecognised tag values fall back to the same drawable as tag 1, so
                        // drawable is not left null before setBounds.
                        default:
                            drawable = ContextCompat.getDrawable(mContext, R.drawable.changyong);
                            break;
                    }
                    // ImageSpan draws nothing without bounds; using the intrinsic size draws the
                    // icon at its natural size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ss.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), len-1, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    addressTv.setText(ss);
                }
                // Sex "1" or "2" appends a title in parentheses to the name; an empty or any other
                // value appends nothing.
                String sex = "";
                if (!TextUtils.isEmpty(mAddressItemBean.getSex())){
                    if (mAddressItemBean.getSex().equals("1")){
                        sex = "(先生)";
                    }else if (mAddressItemBean.getSex().equals("2")){
                        sex = "(女士)";
                    }
                }
                holder.setText(R.id.name_tv, mAddressItemBean.getName()+sex);
                holder.setText(R.id.phone_tv, mAddressItemBean.getPhone());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole saved-address bean is passed on; this fragment keeps no record
                        // of the choice.
                        EventBus.getDefault().post(new ChooseAddressAreaEvent(mAddressItemBean));
                    }
                });
            }
        };
        myAddressRv.setAdapter(myAddressAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jiazheng_addresslist_layout;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // Both lists sit inside a scrolling parent, so nested scrolling is turned off to let the
        // outer view scroll as one.
        myAddressRv.setLayoutManager(new LinearLayoutManager(mContext));
        myAddressRv.setNestedScrollingEnabled(false);
        nearAddressRv.setLayoutManager(new LinearLayoutManager(mContext));
        nearAddressRv.setNestedScrollingEnabled(false);
        // Only the saved-address list gets the divider decoration; the nearby list has none.
        myAddressRv.addItemDecoration(new ItemDecoration(LinearLayoutCompat.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        // Clicks go to this fragment as the listener and end up in widgetClick.
        restartLocTv.setOnClickListener(this);
        addAddressTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Tapping the current-location row posts an event only once a location is known; before
        // that the tap does nothing.
        currentLocTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContactUtils.baseLocation!=null){
                    EventBus.getDefault().post(new ChooseCurrentLocEvent());
                }
            }
        });
        init();
    }

    /**
     * 初始化展示地址
     */
    private void init(){
        //获取我的地址列表
        if (TextUtils.isEmpty(ContactUtils.USERKEY)||TextUtils.equals("0",ContactUtils.USERKEY)){
            //没有登录
            myAddresslistLl.setVisibility(View.GONE);
        }else {
            // Only a non-empty USERKEY other than "0" counts as signed in; otherwise the
            // saved-address section stays hidden and no request is made.
            getAddressList();
        }
        // 获取当前附近地址
        if (ContactUtils.baseLocation!=null){
            //如果拿到了当前位置,直接搜索附近地址
            doSearchQuery();
            // Shows the name of the point of interest from the stored location.
            currentLocTv.setText(ContactUtils.baseLocation.getPoiName());
        }else {
            // With no location yet, the nearby section is hidden until getLocation's callback runs
            // a search.
            getLocation();
            nearAddresslistLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Public entry that reloads both sections by repeating init.
     */
    public void restartInit(){
        init();
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery() {
        // 中心点坐标
        LatLonPoint lp = new LatLonPoint(ContactUtils.baseLocation.getLatitude(), ContactUtils.baseLocation.getLongitude());
        currentPage = 0;
        // 第一个参数表示搜索关键字，第二个是类别，第三个是搜索区域
        query = new PoiSearch.Query("", "", ContactUtils.baseLocation.getDistrict());
        // Five results per page on page 0, so at most five nearby places are shown.
        query.setPageSize(5);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        try {
            // PoiSearch can throw AMapException; the catch below only prints the trace and leaves
            // the nearby section as it was.
            poiSearch = new PoiSearch(mContext, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    //解析result获取POI信息
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (result!=null&&result.getQuery()!=null){
                            // Only the reply to the current query is used, so a late result from
                            // an earlier search cannot overwrite newer data.
                            if (result.getQuery().equals(query)) {
                                poiResult = result;
                                // 取得第一页的poiitem数据，页数从数字0开始
                                poiItems = poiResult.getPois();
                                if (poiItems!=null&&poiItems.size()>0){
                                    nearAddresslistLl.setVisibility(View.VISIBLE);
                                    PoisListAdapter poisListAdapter = new PoisListAdapter(poiItems);
                                    poisListAdapter.setPoiClickListener(new PoisListAdapter.PoiClickListener() {
                                        @Override
                                        public void poiClick(PoiItem item) {
                                            EventBus.getDefault().post(new ChoosePoiEvent(item));
                                        }
                                    });
                                    nearAddressRv.setAdapter(poisListAdapter);
                                }else {
                                    nearAddresslistLl.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            // A null result or a result without a query hides the section.
                            nearAddresslistLl.setVisibility(View.GONE);
                        }


                    } else {
                        // Any non-success code is reported as a network problem, and the section's
                        // visibility is left unchanged.
                        toast(getString(R.string.bad_network));
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });       // 设置范围 中心点坐标 范围（单位为距离） 是否按距离权重排序
            // Limits results to a 5000-metre radius around baseLocation, sorted by distance. The
            // district set in the query narrows the search as well.
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
            // Results arrive later in onPoiSearched; nothing is shown until then.
            poiSearch.searchPOIAsyn();// 异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.restart_loc_tv:
                //重新获取定位
                getLocation();
                break;
            case R.id.add_address_tv:
                //手动添加地址
                startActivity(AddAddressAct.class);
                break;
            default:break;
        }
    }

    private void getLocation(){
        // A fix is requested only after fine and coarse location permission are granted; if they
        // are denied, nothing happens.
        Tools.requestPermission(mActivity, new PermissionListener() {
            @Override
            public void onGranted() {
                currentLocTv.setText("正在获取位置...");
                LocationUtils.getInstance().startLocation(true, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        if (aMapLocation != null) {
                            if (aMapLocation.getErrorCode() == 0) {
                                //定位成功回调信息，设置相关消息
                                ContactUtils.setUserLocInfo(aMapLocation);
                                // Tells other subscribers that a new location is stored, before
                                // this fragment updates its own views.
                                EventBus.getDefault().post(new LocationSuccessEvent());
                                currentLocTv.setText(ContactUtils.baseLocation.getPoiName());
                                doSearchQuery();
                            } else {
                                //定位失败
                                ContactUtils.AREA_CODE="";
                                // On failure, AREA_CODE is cleared and the label shows failure
                                // text. No search runs, so the nearby list keeps its previous
                                // state.
                                currentLocTv.setText("定位失败");
                            }
                        }
                    }
                });
            }

            @Override
            public void onDenied() {

            }
        },Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION);
    }


    /**
     *  获取地址列表
     */
    private void getAddressList(){
        // The loading indicator is hidden by the handler on either outcome message.
        showLoading();
        // The only request parameter is flag "3"; the module "address" and command
        // "queryAddressList" are passed as separate arguments.
        HashMap<String, Object> params = new HashMap<>(20);
        params.put("flag", "3");
        OkHttpUtils.getInstance().doPostWithObject("https://read.example/xtwl_read_interface/cmd/", "address", "queryAddressList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    AddressListResultBean data;
                    try {
                        // fastjson reports malformed input as a RuntimeException, so a bad body
                        // becomes message 10001 instead of crashing the worker thread.
                        data = JSON.parseObject(response.body().string(), AddressListResultBean.class);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(10001);
                        return;
                    }
                    // obtainMessage takes a pooled Message already targeted at mHandler; the
                    // parsed bean travels in obj to case 10000.
                    Message msg = mHandler.obtainMessage();
                    msg.what = 10000;
                    msg.obj = data;
                    mHandler.sendMessage(msg);
                }else {
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }
}
