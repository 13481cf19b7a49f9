/*
 * Lets the user pick a self-pickup point and returns it to the caller. doBusiness first asks the
 * server for the current point. It shows that point in the header and copies it into
 * detailListBean, then loads page 1 of recommended points. Scrolling the outer NestedScrollView to
 * its bottom loads the next page. Tapping a list row, its button or the header hands the chosen
 * point back with result code 9 and closes the screen. Changing the address opens
 * ConfirmAddressAct with request code 9; the address it returns replaces addressModel and reloads
 * the list from page 1, sharing page, placeBeans, pickPoint and addressModel across these steps.
 */
package com.norsalia.users.activitys.youxuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ConfirmAddressAct;
import com.norsalia.users.activitys.SearchShopAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.RecommentPointResultBean;
import com.norsalia.users.beans.YxHomeResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：切换自提点
 */
public class ChangePlaceAct extends BaseActivity {
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.self_pick_ll)
    LinearLayout selfPickLl;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.shop_iv)
    RoundedImageView shopIv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.address_detail_tv)
    TextView addressDetailTv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.choose_this_tv)
    TextView chooseThisTv;
    @BindView(R.id.place_list_rv)
    RecyclerView placeListRv;
    @BindView(R.id.spring_view)
    SmartRefreshLayout springView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.change_place)
    TextView changePlace;
    @BindView(R.id.choose_address_detail)
    TextView chooseAddressDetail;
    //页码
    private int page = 1;
    //推荐地址列表
    private List<RecommentPointResultBean.ResultBean.ListBean> placeBeans = new ArrayList<>();
    //推荐地址适配器
    private CommonAdapter<RecommentPointResultBean.ResultBean.ListBean> commonAdapter = null;
    //当前店铺数据
    private RecommentPointResultBean.ResultBean.ListBean detailListBean = new RecommentPointResultBean.ResultBean.ListBean();
    //自提点id
    public String pickPoint = "";
    //切换配送地址传的数据
    AddressItemBean addressModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_change_place;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        titleTv.setText("切换自提点");
        backIv.setOnClickListener(this);
        changePlace.setOnClickListener(this);
        searchLl.setOnClickListener(this);
        selfPickLl.setOnClickListener(this);
        //推荐自提点
        placeListRv.setNestedScrollingEnabled(false);
        // Nested scrolling is switched off above so the list moves with the outer
        // NestedScrollView, whose bottom-reached listener further down drives paging instead of
        // the RecyclerView.
        placeListRv.setLayoutManager(new LinearLayoutManager(this));
        //设置item的分割线
        placeListRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        // The adapter starts over placeBeans, but each reply hands it a list again through
        // setDatas, so the rows shown are the last list passed there.
        commonAdapter = new CommonAdapter<RecommentPointResultBean.ResultBean.ListBean>(mContext, R.layout.item_near_shop, placeBeans) {
            @Override
            public void convert(ViewHolder holder, final RecommentPointResultBean.ResultBean.ListBean detailListBean) {
                TextView chooseThisTv = (TextView) holder.getView(R.id.choose_this_tv);
                RoundedImageView shopIvTwo = (RoundedImageView) holder.getView(R.id.shop_iv);
                TextView distanceTvTwo = (TextView) holder.getView(R.id.distance_tv);
                holder.setText(R.id.shop_name_tv, detailListBean.getName());
                holder.setText(R.id.address_detail_tv, detailListBean.getAddress());
                // The distance is read as metres. A missing or empty distance hides the label but
                // keeps its space, since INVISIBLE is used rather than GONE.
                if (!TextUtils.isEmpty(detailListBean.getDistance())) {
                    distanceTvTwo.setVisibility(View.VISIBLE);
                    double distance = Double.parseDouble(detailListBean.getDistance());
                    // Examples: 850.7 shows 距您：850m because the cast truncates, exactly 1000 still
                    // shows metres, 1500 gives d = 1.5 and 距您：1.5km, and 12000 gives d = 12 and
                    // the capped 9.9+km label.
                    if (distance > 1000.0) {//大于1公里
                        DecimalFormat decimalFormat = new DecimalFormat("0.0");
                        double d = distance / 1000;
                        // Any d above 9.9, such as 9.95, is capped here, so the formatted branch
                        // never prints 10.0.
                        if (d > 9.9) {
                            distanceTvTwo.setText("9.9+km");
                        } else {
                            String s = decimalFormat.format(d);
                            // The one-decimal pattern always yields a pair split on the locale's
                            // dot or comma, so split[1] exists; a trailing "0" decimal is dropped.
                            String[] split = s.split("[.,]");
                            // For 2000, d = 2.0 formats as 2.0 and is shown as 距您：2km; 1.04
                            // formats as 1.0 and is shown as 1km.
                            if ("0".equals(split[1])) {
                                s = split[0];
                            }
                            distanceTvTwo.setText("距您：" + s + "km");
                        }
                    } else {
                        distanceTvTwo.setText("距您：" + (int) distance + "m");
                    }
                } else {
                    distanceTvTwo.setVisibility(View.INVISIBLE);
                }
                Tools.loadRoundImg(mContext, detailListBean.getLogo(), shopIvTwo);
                chooseThisTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choosePoint(detailListBean);
                    }
                });
                // The button and the whole row both choose the same point.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choosePoint(detailListBean);
                    }
                });
            }
        };
        placeListRv.setAdapter(commonAdapter);
        //显示当前定位地址
        if (ContactUtils.baseLocation != null) {
            chooseAddressDetail.setText(ContactUtils.baseLocation.getPoiName());
        }
        //scrollView滑动到底部监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断scrollY的值 等于measuredHeight - height的时候 说明滑到底部了
                if (scrollY == v.getChildAt(0)
                        .getMeasuredHeight() - v.getMeasuredHeight()) {
                    queryRecommentPoint(false);
                }
            }
        });
    }

    /**
     * 选择当前自提点
     */
    private void choosePoint(RecommentPointResultBean.ResultBean.ListBean detailListBean) {
        // The point travels as a Serializable under addressItemBean with result code 9. Rows and
        // the header both come here, so the caller gets the same bean type either way.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressItemBean", detailListBean);
        intent.putExtras(bundle);
        setResult(9, intent);
        finish();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only the current-point request starts here. The recommended list is requested from its
        // callback, so pickPoint is set before page 1 is fetched whenever the reply carries a
        // point.
        queryPickPoint();
    }

    private void queryPickPoint() {
        HashMap<String, String> map = new HashMap<>();
        // Coordinates are sent only when a current location exists; otherwise the request goes out
        // with an empty map.
        if (ContactUtils.baseLocation != null) {
            map.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            map.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "home", "queryYXHomeApp", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                // A reply missing the result, its result object or pickupInfo skips the current
                // point and still loads the recommendations.
                YxHomeResult yxHomeResult = JSON.parseObject(result, YxHomeResult.class);
                if (yxHomeResult == null || yxHomeResult.getResult() == null || yxHomeResult.getResult().getPickupInfo() == null) {
                    queryRecommentPoint(true);
                    return;
                }
                // The header shows the current point, and pickPoint keeps its id, which later
                // recommended-list requests send as pickupPointId.
                Tools.loadImg(mContext, yxHomeResult.getResult().getPickupInfo().getShopPicture(), shopIv);
                shopNameTv.setText(yxHomeResult.getResult().getPickupInfo().getShopName());
                addressDetailTv.setText(yxHomeResult.getResult().getPickupInfo().getShopAddress());
                pickPoint = yxHomeResult.getResult().getPickupInfo().getPoindId();
                if (!TextUtils.isEmpty(detailListBean.getDistance())) {
                    distanceTv.setVisibility(View.VISIBLE);
                    double distance = Double.parseDouble(detailListBean.getDistance());
                    if (distance > 1000.0) {//大于1公里
                        DecimalFormat decimalFormat = new DecimalFormat("0.0");
                        double d = distance / 1000;
                        if (d > 9.9) {
                            distanceTv.setText("距您：9.9+km");
                        } else {
                            String s = decimalFormat.format(d);
                            String[] split = s.split("[.,]");
                            if ("0".equals(split[1])) {
                                s = split[0];
                            }
                            distanceTv.setText("距您：" + s + "km");
                        }
                    } else {
                        distanceTv.setText("距您：" + (int) distance + "m");
                    }
                } else {
                    distanceTv.setVisibility(View.INVISIBLE);
                }
                // The current point is copied into detailListBean so that tapping the header
                // returns it in the same shape as a list row. Until this reply arrives, that bean
                // stays empty.
                detailListBean.setName(yxHomeResult.getResult().getPickupInfo().getShopName());
                detailListBean.setAddress(yxHomeResult.getResult().getPickupInfo().getShopAddress());
                detailListBean.setPickupPointId(yxHomeResult.getResult().getPickupInfo().getPoindId());
                detailListBean.setCanPickTime(yxHomeResult.getResult().getPickupInfo().getCanPickTime());
                detailListBean.setLogo(yxHomeResult.getResult().getPickupInfo().getShopPicture());
                queryRecommentPoint(true);
            }

            @Override
            public void end() {

            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                // Failures only show the message; the recommended list is not requested on this
                // path.
                toast(errorMsg);
            }

            @Override
            public void connectFail(String failMsg) {
                toast(failMsg);
            }

            @Override
            public void logout() {

            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.change_place://切换地址
                // Without a location fix the map opens on the address chosen before, if any.
                if (ContactUtils.baseLocation != null) {
                    // A new bean is built from the current location on each tap, so an address
                    // picked earlier is replaced whenever a location exists.
                    addressModel = new AddressItemBean();
                    addressModel.latitude = ContactUtils.baseLocation.getLatitude();
                    addressModel.longitude = ContactUtils.baseLocation.getLongitude();
                    addressModel.setLbsName(ContactUtils.baseLocation.getPoiName());
                    addressModel.address = ContactUtils.baseLocation.getAddress();
                }
                toMap();
                break;
            case R.id.search_ll://搜索
                startActivity(SearchShopAct.class);
                break;
            case R.id.self_pick_ll://返回当前自提点
                choosePoint(detailListBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any reply with code 9 and data is read as an
        // AddressItemBean under addressItemBean.
        if (resultCode == 9) {
            if (data != null) {
                Bundle mBundle = data.getExtras();
                AddressItemBean newAddressModel = (AddressItemBean) mBundle.getSerializable("addressItemBean");
                addressModel = newAddressModel;
                chooseAddressDetail.setText(addressModel.getLbsName());
                // The new address is shown in the label and its coordinates are sent with the
                // request.
                queryRecommentPoint(true);
            }
        }
    }

    /**
     * Loads one page of recommended points. With isFirst, the page, the list and the no-more-data
     * state are reset before sending; otherwise the page is appended. Coordinates come from
     * addressModel when it is set, else from the current location, else none are sent.
     */
    private void queryRecommentPoint(boolean isFirst) {
        if (isFirst) {
            page = 1;
            placeBeans.clear();
            commonAdapter.notifyDataSetChanged();
            springView.setLoadmoreFinished(false);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pickupPointId", pickPoint);
        map.put("page", String.valueOf(page));
        if (addressModel != null) {
            map.put("longitude", String.valueOf(addressModel.longitude));
            map.put("latitude", String.valueOf(addressModel.latitude));
        } else if (ContactUtils.baseLocation != null) {
            map.put("longitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            map.put("latitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "address", "queryRecommPoint", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                RecommentPointResultBean recommentPointResultBean = JSON.parseObject(result, RecommentPointResultBean.class);
                // A reply without a list leaves page and the list unchanged, so the same page is
                // asked for next time.
                if (recommentPointResultBean != null && recommentPointResultBean.getResult() != null && recommentPointResultBean.getResult().getList() != null) {
                    page++;
                    if (isFirst) {
                        springView.finishRefresh();
                        placeBeans.clear();
                        // The field now points at the reply's own list. Later pages are appended
                        // to that list, and it is handed to the adapter again below.
                        placeBeans = recommentPointResultBean.getResult().getList();
                    } else {
                        springView.finishLoadmore();
                        placeBeans.addAll(recommentPointResultBean.getResult().getList());
                    }
                    commonAdapter.setDatas(placeBeans);
                    commonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {

            }

            @Override
            public void connectFail(String failMsg) {

            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * 切换配送地址
     */
    private void toMap() {
        // Opens the address screen with addressModel and flag 0. addressModel may still be null
        // when no location existed and none was chosen. The reply arrives in onActivityResult with
        // code 9, and an exception while starting is shown as a toast.
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("addressItemBean", addressModel);
            bundle.putInt("flag", 0);
            startActivityForResult(ConfirmAddressAct.class, bundle, 9);
        } catch (Exception e) {
            ToastUtils.getInstance(mContext).showMessage(e.getMessage());
        }
    }
}
