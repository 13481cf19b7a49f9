/*
 * Shows the shops of one category as a row of sub-type chips above a swipeable pager that holds
 * one list fragment per sub-type. doBusiness posts the sub-type query right away when an address
 * was passed in. Otherwise it first gets coordinates, either from a location fix (after a consent
 * dialog and a runtime permission request the first time) or from fixed fallback values. The
 * network callback hands the parsed reply to mHandler, which builds the chips and then the pager
 * on the main thread. currentCheck is shared by chip clicks, page swipes and setCheckedView, so
 * the highlighted chip and the current tab stay in step.
 */
package com.norsalia.users.activitys;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.flyco.tablayout.SlidingTabLayout;
import com.norsalia.users.R;
import com.norsalia.users.adapters.RecommendShopListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.WTypeBean;
import com.norsalia.users.beans.WTypeListResult;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.fragments.WListByTypeFragment;
import com.norsalia.users.interfaces.PermissionListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.LocationUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WShopListAct extends BaseActivity {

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
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager vpager;
    @BindView(R.id.tab_line)
    View tab_line;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Location used for the shop query's fragments and passed on to the search screen; it stays
     * null until it comes from the intent, a location fix or the fallback values.
     */
    private AddressItemBean choosedAddressBean;
    private String mTypeName;
    private String mTypeId;
    /**
     * Message codes for mHandler: a network failure or an unsuccessful reply sends
     * GET_SHOP_LIST_FAIL, and a parsed reply sends GET_TYPE_SUCCESS with the result in obj.
     */
    private static final int GET_SHOP_LIST_FAIL = 1;
    private static final int GET_TYPE_SUCCESS = 2;
    /**
     * Index of the highlighted chip and the current tab; chip i matches page i because both are
     * built from the same list, with the 'all' entry at index 0.
     */
    private int currentCheck = 0;
    /**
     * Backs the pager adapter's count and titles; fragments must hold one entry for each element,
     * at the same index.
     */
    List<WTypeBean> wTypeBeens = new ArrayList<>();
    private List<WListByTypeFragment> fragments = new ArrayList<>();
    private RecommendShopListAdapter rsla;

    @Override
    public void initParms(Bundle parms) {
        // Each extra may be absent: a null address makes doBusiness look up a location, and an
        // empty type name falls back to the generic title in initView.
        choosedAddressBean = (AddressItemBean) parms.getSerializable("chooseAddressBean");
        mTypeName = parms.getString("typename");
        mTypeId = parms.getString("typeid");
    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleTv.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.GONE);
        backTv.setVisibility(View.GONE);
        backIv.setVisibility(View.VISIBLE);
        rightIv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        if (!TextUtils.isEmpty(mTypeName)) {
            titleTv.setText(mTypeName);
        } else {
            titleTv.setText(getString(R.string.shop_list_str));
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The query needs coordinates, so without an address the location step runs first and
        // calls queryShopTypeApp itself once it has them.
        if (choosedAddressBean == null) {
            getLocation();
        } else {
            queryShopTypeApp();
        }
    }

    private void queryShopTypeApp() {
        HashMap<String, String> parames = new HashMap<>();
        parames.put("type", "1");
        parames.put("typeId", mTypeId);
        // OkHttp runs these callbacks on a background thread, so results are passed to mHandler
        // instead of touching views here.
        OkHttpUtils.getInstance().doPost("https://api.example/read_interface/cmd/", "rtShop", "queryTShopSecondType", parames, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_SHOP_LIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        WTypeListResult typeListResult = JSON.parseObject(response.body().string(), WTypeListResult.class);
                        Message message = mHandler.obtainMessage();
                        message.obj = typeListResult;
                        message.what = GET_TYPE_SUCCESS;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_SHOP_LIST_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * setTypes and setTitleTypes run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SHOP_LIST_FAIL:
                    toast(R.string.bad_network);
                    break;
                case GET_TYPE_SUCCESS:
                    WTypeListResult wTypeListResult = (WTypeListResult) msg.obj;
                    // A missing result or list becomes an empty list, so the pager still gets the
                    // single 'all' page; no chips are drawn, because setTypes needs more than one
                    // entry.
                    List<WTypeBean> typeList = wTypeListResult.getResult() == null ? null : wTypeListResult.getResult().getList();
                    if (typeList == null) {
                        typeList = new ArrayList<>();
                    }
                    // setTypes must run first: it inserts the 'all' entry at index 0 of this same
                    // list object, which setTitleTypes then copies, so chips and pages line up.
                    setTypes(typeList);
                    setTitleTypes(typeList);
                    break;
            }
        }
    };

    /**
     * Adds one chip view per type to contentLl. It changes the list it is given by inserting the
     * 'all' entry.
     */
    private void setTypes(List<WTypeBean> list) {
        // This entry carries the parent mTypeId, so the first page is queried with the whole
        // category's id rather than a sub-type.
        WTypeBean allBean = new WTypeBean();
        allBean.setName("全部");
        allBean.setTypeId(mTypeId);
        list.add(0, allBean);

        final LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lllp.setMargins(0, 0, Tools.dip2px(mContext, 10), 0);
        // With only the 'all' entry there is nothing to choose between, so no chips are added, and
        // setCheckedView below loops over zero children.
        if (list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                WTypeBean wTypeBean = list.get(i);
                View view = mInflater.inflate(R.layout.item_lable_type, null);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                ImageView imageView = (ImageView) view.findViewById(R.id.type_iv);
                TextView type_tv = (TextView) view.findViewById(R.id.type_tv);
                tvName.setText(wTypeBean.getName());
                // Icon choice: the server picture if there is one, otherwise the built-in 'all'
                // icon at index 0, otherwise a text badge with at most the first four characters
                // of the name. For example, a six-character name shows its first four.
                if (list.get(i).getPicture() != null) {
                    imageView.setVisibility(View.VISIBLE);
                    type_tv.setVisibility(View.GONE);
                    Tools.loadCircelImage(mContext, list.get(i).getPicture(), imageView);
                } else {
                    if (i == 0) {
                        imageView.setVisibility(View.VISIBLE);
                        type_tv.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.type_all);
                    } else {
                        imageView.setVisibility(View.GONE);
                        type_tv.setVisibility(View.VISIBLE);
                        if (list.get(i).getName().length() > 4) {
                            type_tv.setText(list.get(i).getName().substring(0, 4));
                        } else
                            type_tv.setText(list.get(i).getName());
                    }
                }
                // Copied into a final local because the listener runs later and has to keep its
                // own index.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A chip tap highlights the chip and then moves the tab; the page listener
                        // below covers the opposite direction.
                        currentCheck = finalI;
                        setCheckedView();

                        //块状的切换
                        tabLayout.setCurrentTab(currentCheck);
                    }
                });

                // The shared params give each chip a right margin of 10dp converted to pixels;
                // adding at index i keeps the chip order equal to the list order.
                view.setLayoutParams(lllp);
                contentLl.addView(view, i);
            }
        }
        currentCheck = 0;
        setCheckedView();
    }

    private void setTitleTypes(List<WTypeBean> list) {
        // By now list already starts with the 'all' entry that setTypes inserted.
        wTypeBeens.clear();
        if (list != null) {
            wTypeBeens.addAll(list);

            for (WTypeBean typeBean : wTypeBeens) {
                // One fragment per type in list order, so fragments.get(i) pairs with
                // wTypeBeens.get(i) in OrdersPager.
                fragments.add(WListByTypeFragment.newInstance(typeBean.getTypeId(), choosedAddressBean));
            }
            vpager.setAdapter(new OrdersPager(getSupportFragmentManager()));
            vpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // A swipe updates currentCheck and the chip highlight.
                    currentCheck = position;
                    setCheckedView();

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Attached after setAdapter because the tab layout takes its tab titles from the
            // pager's adapter.
            tabLayout.setViewPager(vpager);
        }
    }

    /**
     * Gives chip currentCheck the checked background and text color and resets every other chip;
     * if currentCheck is past the last chip, none is highlighted.
     */
    private void setCheckedView() {
        for (int i = 0; i < contentLl.getChildCount(); i++) {
            int res;
            int color;
            if (i == currentCheck) {
                res = R.drawable.type_checked;
                color = R.color.color_ff314a;
            } else {
                res = R.drawable.type_nocheck;
                color = R.color.color_666666;
            }
            contentLl.getChildAt(i).setBackgroundResource(res);
            ((TextView) contentLl.getChildAt(i).findViewById(R.id.tv_name))
                    .setTextColor(ContextCompat.getColor(mContext, color));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (rsla != null) {
            rsla.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_waimai_shop_list;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_iv:
                Bundle bundle = new Bundle();
                bundle.putSerializable("chooseAddressBean", choosedAddressBean);
                startActivity(WSearchAct.class, bundle);
                break;
        }
    }


    public void setAppbarExpanded(boolean expanded) {
        if (appbar != null) {
            if (expanded) {
                tabLayout.setVisibility(View.GONE);
                tab_line.setVisibility(View.GONE);
            } else {
                // The tabs are shown only when there is more than one; a category with no
                // sub-types has only the 'all' tab and keeps them hidden.
                if (tabLayout.getTabCount() > 1) {
                    tab_line.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                }
            }
            appbar.setExpanded(expanded);
        }
    }

    public void setAppbarVisible(boolean visible) {
        if (appbar != null) {
            // A single tab means only the 'all' page, so the whole bar is hidden.
            if (visible && tabLayout.getTabCount() > 1) {
                appbar.setVisibility(View.VISIBLE);
            } else {
                appbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Serves the fragments built in setTitleTypes rather than creating them in getItem.
     */
    private class OrdersPager extends FragmentPagerAdapter {
        OrdersPager(FragmentManager params) {
            super(params);
        }

        @Override
        public int getCount() {
            return wTypeBeens.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return wTypeBeens.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * The empty body skips the base class's detach, so pages that scroll out of range stay
         * attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    private void getLocation() {
        // A stored flag, set to 1 after the first successful fix, skips the consent dialog on
        // later visits; the default of 0 shows it.
        Integer integer = (Integer) SPreUtils.getParam(this, "IS_AGREE_PERMISSION_WAIMAI_TYPE_MAIN", 0);
        if (integer != null && integer != 0) {
            currentLocation();
        } else {
            // Declining the dialog and denying the permission both fall back to the fixed
            // coordinates, so the shop query still runs.
            showNoticeDialog("为了方便为您推荐您周边的外卖美食商家，我们需要获取您的位置权限", true, true, new NoticeDialog.DialogBtnClickListener() {
                @Override
                public void cancelBtn() {
                    useDefaultLocationAndLoad();
                }

                @Override
                public void sureBtn() {
                    Tools.requestPermission(WShopListAct.this, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            currentLocation();
                        }

                        @Override
                        public void onDenied() {
                            useDefaultLocationAndLoad();
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                }
            });
        }
    }

    /**
     * Fixed coordinates and place name used when no location can be obtained; every fragment then
     * receives them.
     */
    private void useDefaultLocationAndLoad() {
        choosedAddressBean = new AddressItemBean();
        choosedAddressBean.setLatitude(25.558163);
        choosedAddressBean.setLongitude(103.256559);
        choosedAddressBean.setLbsName("寻甸回族彝族自治县");
        queryShopTypeApp();
    }

    private void currentLocation() {
        showLoading();
        LocationUtils.getInstance().startLocation(true, new LocationUtils.OnSingleLocationListener() {
            @Override
            public void locationComplected(AMapLocation location) {
                hideLoading();
                // In this location library an error code of 0 means success; any other code, or a
                // null location, falls back to the fixed coordinates.
                if (location != null && location.getErrorCode() == 0) {
                    ContactUtils.setUserLocInfo(location);
                    choosedAddressBean = new AddressItemBean();
                    choosedAddressBean.setLatitude(location.getLatitude());
                    choosedAddressBean.setLongitude(location.getLongitude());
                    // Recorded only after a successful fix, so a failed attempt shows the consent
                    // dialog again next time.
                    SPreUtils.setParam(WShopListAct.this, "IS_AGREE_PERMISSION_WAIMAI_TYPE_MAIN", 1);
                    queryShopTypeApp();
                } else {
                    useDefaultLocationAndLoad();
                }
            }
        });
    }
}
