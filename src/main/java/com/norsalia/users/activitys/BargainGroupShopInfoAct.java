/*
 * Shows one bargain shop's page. The page has a header with the shop's details, a strip of up to
 * three group-buying items, optional recommended and hot-selling tabs, and a sortable goods list
 * that pages with pull-to-refresh and load-more. The shop id from the launch bundle drives every
 * request: queryKShopDetailApp fills the header, queryKShopGoodsList fills the list, and
 * addShopCollect and delShopCollect toggle the follow state. Each request answers on an OkHttp
 * background thread and posts a Message to mHandler, which updates views on the activity's thread
 * according to the message code. The fields sort, page, iscollect and the list adapter carry state
 * between clicks, requests and replies. setData fills the shop's phone numbers, coordinates, name
 * and logo, so calling, navigating and sharing see empty values until the detail reply arrives.
 */
package com.norsalia.users.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.adapters.BargainGroupListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.KShopGoodsListBean;
import com.norsalia.users.beans.LabelBean;
import com.norsalia.users.beans.ListInfoBean;
import com.norsalia.users.beans.ShopCollectBean;
import com.norsalia.users.beans.ShopDetailApp;
import com.norsalia.users.fragments.BargainGroupGoodsFragment;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.AutofitViewPager;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.CustomProgressBar;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.SharePopupWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

/*
 * 砍价店铺详情页面
 * */
public class BargainGroupShopInfoAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.collect_iv)
    ImageView collectIv;
    @BindView(R.id.operate_iv)
    ImageView operateIv;
    @BindView(R.id.user_head_iv)
    RoundedImageView user_head_iv;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_info)
    TextView tv_shop_info;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.shop_call_iv)
    ImageView shop_call_iv;
    @BindView(R.id.lin_tab)
    LinearLayout lin_tab;
    @BindView(R.id.tab)
    SlidingTabLayout orderTab;
    @BindView(R.id.pager)
    AutofitViewPager orderPager;
    @BindView(R.id.lin_buy)
    LinearLayout lin_buy;
    @BindView(R.id.tv_sort0)
    TextView tv_sort0;
    @BindView(R.id.tv_sort1)
    TextView tv_sort1;
    @BindView(R.id.tv_sort2)
    TextView tv_sort2;
    @BindView(R.id.img_price)
    ImageView img_price;
    @BindView(R.id.lin_price)
    LinearLayout lin_price;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.error_layout)
    DefineErrorLayout error_layout;
    @BindView(R.id.springView)
    SpringView homeSpringView;
    @BindView(R.id.tv_look_all)
    TextView tv_look_all;
    /**
     * Content of the operate menu, inflated once by initOperateView and later wrapped by
     * showPopWindow; it must exist before the first popup is created.
     */
    private View customView;
    private PopupWindow popupwindow;
    /**
     * May hold several numbers separated by commas; the shop_call_iv click offers one sheet item
     * per number.
     */
    private String serviceTel;
    /**
     * Kept as strings from the detail reply and stay null until setData runs, in which case
     * navigation gets an empty shop location.
     */
    private String shopLat;
    private String shopLon;
    /**
     * Read from the launch bundle; every request and every share uses it.
     */
    private String shopId;
    private String shopname;
    private String shoppic;

    /**
     * Tab titles, rebuilt by SetSlidingTab; the index of each title matches the fragment at the
     * same index in fragments.
     */
    List<LabelBean> labelBeen;
    /**
     * Pages of the tab pager, appended by SetSlidingTab in the same order as labelBeen.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_bargain_group_shop_info;
    }

    @Override
    public void initParms(Bundle parms) {
        shopId = parms.getString("shopId");
    }

    @Override
    public void widgetClick(View view) {
        // Dispatches the clicks registered in initView; this activity is the listener for all of
        // those views.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.collect_iv:
                // The current follow state chooses the request; iscollect changes only when the
                // server answers with resultcode "0".
                if (iscollect){
                    delShopCollect();
                }else {
                    addShopCollect();
                }
                break;
            case R.id.lin_price:
                // The price header toggles between 1 and 2 and restores the last price direction
                // after a switch to 3 or 4. Example from the defaults: price click 1→2 with the
                // down arrow; tv_sort1 sets 4; price click restores 2 without flipping; another
                // price click gives 1 with the up arrow.
                if (sort == 3 || sort == 4) {
                    sort = lastsort;
                } else {
                    if (sort == 1) {
                        sort = 2;
                    } else {
                        sort = 1;
                    }
                }
                lastsort = sort;
                if (lastsort == 1) {
                    img_price.setImageResource(R.drawable.up_bg);
                } else {
                    img_price.setImageResource(R.drawable.down_bg);
                }
                // The price header highlights tv_sort0, which has no click listener of its own.
                setcolor(tv_sort0);
                // Every sort change restarts from page 1, so rows from the old order are not mixed
                // with the new one.
                queryKShopGoodsList(true);
                break;
            case R.id.tv_sort1:
                sort = 4;
                setcolor(tv_sort1);
                queryKShopGoodsList(true);
                break;
            case R.id.tv_sort2:
                sort = 3;
                setcolor(tv_sort2);
                queryKShopGoodsList(true);
                break;
            case R.id.operate_iv:
                showPopWindow(operateIv);
                break;
            case R.id.shop_call_iv:
                if (!TextUtils.isEmpty(serviceTel)) {
                    // Example: "111,222" gives two items, and tapping one dials that number; a
                    // value with no comma gives a single item.
                    String[] arrPhone = serviceTel.split(",");
                    ActionSheetDialog dialog = new ActionSheetDialog(mContext);
                    // The final loop variable lets each anonymous listener dial its own number.
                    for (final String s : arrPhone) {
                        dialog.addSheetItem(s, R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Tools.callPhone(BargainGroupShopInfoAct.this, s);
                            }
                        });
                    }
                    dialog.show();
                } else {
                    toast(R.string.no_shop_tel);
                }

                break;
            case R.id.tv_address:
                // Without a known user location the tap does nothing.
                if (ContactUtils.baseLocation != null) {
                    //我的位置
                    String lon = String.valueOf(ContactUtils.baseLocation.getLongitude());
                    String lat = String.valueOf(ContactUtils.baseLocation.getLatitude());
                    String myLocaiton = "";
                    // Both values come from doubles, so when baseLocation is present myLocaiton is
                    // always filled, in longitude,latitude order.
                    if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
                        myLocaiton = String.format("%s,%s", lon, lat);
                    }
                    //商家位置
                    String shopLocaiton = "";
                    // The shop location stays empty until setData has stored coordinates, and that
                    // empty string is what gets passed on.
                    if (!TextUtils.isEmpty(shopLon) && !TextUtils.isEmpty(shopLat)) {
                        shopLocaiton = String.format("%s,%s", shopLon, shopLat);
                    }
                    Tools.wapNavigation(mContext, myLocaiton, "我的位置", shopLocaiton, tv_address.getText().toString());
                }
                break;
            case R.id.tv_look_all:
                Bundle bundle = new Bundle();
                // The whole gathering list is sent, not only the first three rows that
                // setBuyingData shows.
                bundle.putString("json", JsonHelper.ToJSON(gatheringGoodsList));
                startActivity(BargainGroupAllBuyingAct.class,bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three sort labels to the neutral colour before highlighting the given one, so
     * only one label is ever highlighted.
     */
    public void setcolor(TextView textview) {
        tv_sort0.setTextColor(getResources().getColor(R.color.color_333333));
        tv_sort1.setTextColor(getResources().getColor(R.color.color_333333));
        tv_sort2.setTextColor(getResources().getColor(R.color.color_333333));
        textview.setTextColor(getResources().getColor(R.color.color_ff314a));
    }

    /**
     * Starts empty and is replaced by the detail reply's list in setData; tv_look_all forwards
     * whatever this holds at click time.
     */
    List<ShopDetailApp.Result.GatheringGoodsList> gatheringGoodsList = new ArrayList<>();

    @Override
    public void initView(View view) {

        setTransBar();

        // The error layout covers the spring view and shows the empty state until a detail reply
        // with resultcode "0" switches it to success.
        error_layout.bindView(homeSpringView);
        error_layout.showEmpty();
        titleTv.setText("店铺详情");
        backIv.setOnClickListener(this);
        collectIv.setOnClickListener(this);
        operateIv.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        shop_call_iv.setOnClickListener(this);
        tv_look_all.setOnClickListener(this);
        collectIv.setOnClickListener(this);
        lin_price.setOnClickListener(this);
        tv_sort1.setOnClickListener(this);
        tv_sort2.setOnClickListener(this);

        //设置刷新样式
        homeSpringView.setFooter(new DefaultFooter(mContext));
        //设置刷新监听
        homeSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryKShopGoodsList(true);
            }

            @Override
            public void onLoadmore() {
                queryKShopGoodsList(false);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Turns off nested scrolling for the list, so the RecyclerView does not take part in the
        // scrolling of the layouts around it.
        recyclerview.setNestedScrollingEnabled(false);

        // Builds the menu content now, because showPopWindow builds its popup from customView.
        initOperateView();
        queryKShopGoodsList(true);
    }

    /**
     * Builds one tab for each non-empty list, titled by fixed labels. Example: an empty recommend
     * list with five hot items gives a single "热销排行" tab whose fragment receives resultgoodslist2
     * as JSON under "jsonbean".
     */
    public void SetSlidingTab(List<ShopDetailApp.Result.GoodsList> resultgoodslist1, List<ShopDetailApp.Result.GoodsList> resultgoodslist2) {
        orderTab.setTabSpaceEqual(true);
        labelBeen = new ArrayList<>();
        LabelBean labelbean1 = new LabelBean();
        LabelBean labelbean2 = new LabelBean();
        // Both lists must be non-null here; the caller passes an empty list in place of a null one.
        if (resultgoodslist1.size() > 0) {
            labelbean1.typeName = "店铺力推";
            labelBeen.add(labelbean1);
        }
        if (resultgoodslist2.size() > 0) {
            labelbean2.typeName = "热销排行";
            labelBeen.add(labelbean2);
        }
        for (LabelBean bean : labelBeen) {
            BargainGroupGoodsFragment fragment = new BargainGroupGoodsFragment();
            Bundle bundle = new Bundle();
            // The label text decides which list a fragment gets, so the strings here must match
            // those set above.
            if ("店铺力推".equals(bean.typeName)) {
                bundle.putString("jsonbean", JsonHelper.ToJSON(resultgoodslist1));
            } else {
                bundle.putString("jsonbean", JsonHelper.ToJSON(resultgoodslist2));
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The adapter reads labelBeen and fragments directly, so both must be filled before it is
        // attached.
        OrdersPager adapter = new OrdersPager(getSupportFragmentManager());
        orderPager.setAdapter(adapter);
        // The pager listener and the tab listener below keep the two in step in both directions:
        // swiping selects the tab, and tapping a tab moves the pager.
        orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                orderTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                orderPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // Links the tab strip to the pager 200 ms later, on a Handler bound to the current thread;
        // the tab titles come from getPageTitle once it is linked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                orderTab.setViewPager(orderPager);

            }
        }, 200);
    }

    /**
     * Serves pages from the prebuilt fragments list, with its count and titles taken from
     * labelBeen.
     */
    private class OrdersPager extends FragmentPagerAdapter {

        OrdersPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return labelBeen.size();
        }

        public CharSequence getPageTitle(int position) {
            return labelBeen.get(position).typeName;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the fragment's hashCode as the item id, so the FragmentPagerAdapter tag follows
            // the fragment object rather than its position.
            return fragments.get(position).hashCode();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * POSITION_NONE makes the pager treat every page as removed on a data-set change, so all
         * pages are rebuilt.
         */
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }

    @Override
    public void doBusiness(Context mContext) {
        queryKShopDetailApp();
    }

    /**
     * Message codes posted to mHandler: the detail reply, any failed request, a goods page, an
     * added follow and a removed follow. FAIL is shared by all four requests.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;
    private static final int GOODS_SUCCESS = 3;
    private static final int COLLECT_SUCCESS = 4;
    private static final int DEL_COLLECT_SUCCESS = 5;
    /**
     * Created with no Looper argument, so it runs on the thread that built the activity; the
     * network callbacks hand their parsed beans here instead of touching views themselves.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:{
                    hideLoading();
                    ShopDetailApp bean = (ShopDetailApp) msg.obj;
                    // resultcode "0" marks success; any other code shows the server's resultdesc
                    // in the empty state instead of the shop.
                    if ("0".equals(bean.resultcode)){
                        error_layout.showSuccess();
                        setData(bean.result);
                    }else {
                        error_layout.setEmptyTextView(bean.resultdesc);
                        error_layout.showEmpty();
                    }
                }break;
                case FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                // The icon and the flag change only on resultcode "0", and the server's
                // description is toasted in either case.
                case DEL_COLLECT_SUCCESS: {
                    ShopCollectBean bean = (ShopCollectBean) msg.obj;
                    if ("0".equals(bean.resultcode)) {
                        collectIv.setBackgroundResource(R.drawable.sc);
                        iscollect = false;
                    }
                    toast(bean.resultdesc);
                }
                break;
                case COLLECT_SUCCESS: {
                    ShopCollectBean bean = (ShopCollectBean) msg.obj;
                    if ("0".equals(bean.resultcode)) {
                        collectIv.setBackgroundResource(R.drawable.sc_yes);
                        iscollect = true;
                    }
                    toast(bean.resultdesc);
                }
                break;
                case GOODS_SUCCESS: {
                    KShopGoodsListBean goodsBean = (KShopGoodsListBean) msg.obj;
                    if ("0".equals(goodsBean.resultcode)) {
                        // The refresh or load-more animation is ended only for a "0" reply.
                        homeSpringView.onFinishFreshAndLoad();
                        // page advances before the null check, so even a reply without a list
                        // moves on to the next page; for example, after the first reply page goes
                        // from 1 to 2.
                        page++;
                        if (null == goodsBean.result.list) {

                            return;
                        }
                        //首页数据新建适配器，其余追加
                        if (bargainGroupListAdapter == null) {
                            bargainGroupListAdapter = new BargainGroupListAdapter(mContext, goodsBean.result.list);
                            recyclerview.setAdapter(bargainGroupListAdapter);
                            // Tapping a row opens BargainGroupInfoAct with that row's goodId under
                            // "goodsId".
                            bargainGroupListAdapter.setOrderClick(new BargainGroupListAdapter.OrderClick() {
                                @Override
                                public void click(ListInfoBean bean) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("goodsId",bean.goodId);
                                    startActivity(BargainGroupInfoAct.class,bundle);
                                }
                            });
                        } else {
                            bargainGroupListAdapter.loadMore(goodsBean.result.list);
                        }
                    }


                }
                break;
            }
        }
    };
    /**
     * Mirrors the server's follow state: setData sets it from isCollection, and the collect
     * replies update it; widgetClick uses it to pick add or delete.
     */
    public boolean iscollect = false;

    @SuppressLint("SetTextI18n")
    public void setData(ShopDetailApp.Result result) {
        shopname = result.shopName;
        shopLon = result.longitude;
        shopLat = result.latitude;
        serviceTel = result.serviceTel;
        shoppic = result.logo;
        gatheringGoodsList = result.gatheringGoodsList;
        tv_shop_name.setText(result.shopName);
        Tools.loadImg(this, result.logo, user_head_iv);
        // Empty counts are replaced with "0" so the labels read, for example, "已砍：0件" and "0人关注".
        if (TextUtils.isEmpty(result.saleCount)){
            result.saleCount = "0";
        }
        tv_shop_info.setText("已砍：" + result.saleCount + "件");
        if (TextUtils.isEmpty(result.collectionCount)){
            result.collectionCount = "0";
        }
        tv_follow.setText(result.collectionCount + "人关注");
        tv_address.setText(result.shopAddress);
        // Only "1" means followed; any other value, including null, shows the unfollowed icon.
        if ("1".equals(result.isCollection)) {
            collectIv.setBackgroundResource(R.drawable.sc_yes);
            iscollect = true;
        } else {
            collectIv.setBackgroundResource(R.drawable.sc);
            iscollect = false;
        }
        // Status 1 shows the content, while 2 (frozen) and 3 (resting) cover it with a message;
        // any other value leaves the layout as the SUCCESS handler set it.
        if ("1".equals(result.businessStatus)) {
            error_layout.showSuccess();
        }
        if ("2".equals(result.businessStatus)) {
            error_layout.setEmptyTextView("店铺冻结");
            error_layout.showEmpty();
        }
        if ("3".equals(result.businessStatus)) {
            error_layout.setEmptyTextView("店铺休息");
            error_layout.showEmpty();
        }
        setBuyingData(result.gatheringGoodsList);
        // Tabs are hidden when both lists are null or empty; a null list is treated as empty.
        List<ShopDetailApp.Result.GoodsList> recommendList = result.recommendGoodsList == null ? new ArrayList<ShopDetailApp.Result.GoodsList>() : result.recommendGoodsList;
        List<ShopDetailApp.Result.GoodsList> hotSellList = result.hotSellGoodsList == null ? new ArrayList<ShopDetailApp.Result.GoodsList>() : result.hotSellGoodsList;
        if (result.recommendGoodsList == null && result.hotSellGoodsList == null) {
            lin_tab.setVisibility(View.GONE);
        } else if (recommendList.size() == 0 && hotSellList.size() == 0) {
            lin_tab.setVisibility(View.GONE);
        } else {
            SetSlidingTab(recommendList, hotSellList);
        }
    }

    /**
     * Parent view that receives the group-buying rows added by setBuyingData.
     */
    LinearLayout content_ll;

    @SuppressLint("SetTextI18n")
    public void setBuyingData(List<ShopDetailApp.Result.GatheringGoodsList> list) {
        if (null != list && list.size() > 0) {
            List<ShopDetailApp.Result.GatheringGoodsList> newList = new ArrayList<>();
            if (list.size() > 3) {
                newList = list.subList(0, 3);
            } else {
                newList = list;
            }
            for (ShopDetailApp.Result.GatheringGoodsList bean : newList) {
                // Each row fills the container's width and wraps its own height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View convertView = mInflater.inflate(R.layout.item_bargain_group_buying, null);
                ImageView user_head_iv = convertView.findViewById(R.id.user_head_iv);
                TextView tv_pay_price = convertView.findViewById(R.id.tv_pay_price);
                TextView tv_number = convertView.findViewById(R.id.tv_number);
                Tools.loadImg(mContext,bean.goodPicture,user_head_iv);
                CustomProgressBar progressbar = convertView.findViewById(R.id.progressbar);
                // alreadyRate is expected as a percent string such as "45%"; the sign is stripped
                // before parsing, so "45%" becomes 45.0, and an empty rate shows no progress.
                progressbar.setState(102,"¥"+bean.alreadyMoney);

                tv_pay_price.setText(bean.groupPrice);
                tv_number.setText(bean.surplusNumber);
                String rate = bean.alreadyRate.replace("%","");
                progressbar.setProgress(rate.isEmpty() ? 0 : Float.parseFloat(rate));
                convertView.setLayoutParams(layoutParams);

                // Tapping a row opens BargainGroupInfoAct for that item's goodId, the same screen
                // the goods list opens.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId",bean.goodId);
                        startActivity(BargainGroupInfoAct.class,bundle);
                    }
                });
                content_ll.addView(convertView);
            }
        } else {
            lin_buy.setVisibility(View.GONE);
        }
    }

    /**
     * The sort code sent with each goods request: 1 and 2 are toggled by the price header, 3 is
     * set by tv_sort2 and 4 by tv_sort1.
     */
    int sort = 1;
    /**
     * The next page to request; it is reset to 1 on refresh and advanced by each "0" goods reply.
     */
    int page = 1;
    /**
     * Remembers the last price direction, 1 or 2, so the price header can return to it after sort
     * 3 or 4.
     */
    private int lastsort = 1;
    /**
     * Set to null on every refresh, so the next goods reply builds a new adapter instead of
     * appending to the old rows.
     */
    BargainGroupListAdapter bargainGroupListAdapter;

    /**
     * isRefresh true starts over, resetting paging and the adapter; false fetches the next page.
     * The loading view is shown in both cases.
     */
    public void queryKShopGoodsList(boolean isRefresh) {
        showLoading();
        if (isRefresh){
            page = 1;
            bargainGroupListAdapter = null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", shopId + "");
        params.put("page", page + "");
        params.put("sort", sort + "");
        // The user's coordinates are sent only when a location is known; otherwise the request has
        // no location fields.
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }

        // The callbacks run on an OkHttp background thread, so every result goes to mHandler as a
        // Message.
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readShop", "queryKShopGoodsList", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // Loading is hidden here before the body is read; on failure the FAIL
                        // handler hides it.
                        hideLoading();
                        String json = response.body().string();
                        // The goods reply is parsed with fastjson into a new bean, which is posted
                        // as GOODS_SUCCESS.
                        KShopGoodsListBean Result = JSON.parseObject(json, KShopGoodsListBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GOODS_SUCCESS;
                        message.obj = Result;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the shop header and posts the bean as SUCCESS, or FAIL on a network error or an
     * unsuccessful HTTP status.
     */
    public void queryKShopDetailApp() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readShop", "queryKShopDetailApp", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String json = response.body().string();
                        Log.i("test2",json);
                        // A new bean is created here and handed to JsonHelper.JSON together with
                        // the reply text before it is posted.
                        ShopDetailApp bean = new ShopDetailApp();
                        JsonHelper.JSON(bean,json);
                        Message message = mHandler.obtainMessage();
                        message.what = SUCCESS;
                        message.obj = bean;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the same parameters as delShopCollect under a different command; its reply comes back
     * as COLLECT_SUCCESS.
     */
    public void addShopCollect() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("shopType", "5");
        params.put("type", "1");
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "collect", "addShopCollect", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String json = response.body().string();
                        ShopCollectBean resultbean = new ShopCollectBean();
                        JsonHelper.JSON(resultbean, json);
                        Message message = mHandler.obtainMessage();
                        message.what = COLLECT_SUCCESS;
                        message.obj = resultbean;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirror of addShopCollect; its reply comes back as DEL_COLLECT_SUCCESS, which clears the
     * follow icon and flag.
     */
    public void delShopCollect() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("shopType", "5");
        params.put("type", "1");
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "collect", "delShopCollect", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String json = response.body().string();
                        ShopCollectBean resultbean = new ShopCollectBean();
                        JsonHelper.JSON(resultbean, json);
                        Message message = mHandler.obtainMessage();
                        message.what = DEL_COLLECT_SUCCESS;
                        message.obj = resultbean;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the popup once from customView, then toggles it: a click while it is showing
     * dismisses it, otherwise it drops down below the anchor.
     */
    private void showPopWindow(ImageView et_sifter2) {

        if (popupwindow == null){
            popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupwindow.setOutsideTouchable(true);
            //给popwindow设置获取焦点，然后点击屏幕上的其他区域关闭popupwindow
            popupwindow.setFocusable(true);
            popupwindow.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.transparent));
        }
        if (!popupwindow.isShowing()) {
            // The negative offsets move the popup left of and slightly above the anchor's lower
            // edge.
            popupwindow.showAsDropDown(et_sifter2, -Tools.dip2px(this,Tools.dip2px(this, 32)), -Tools.dip2px(this, 1));
        } else {
            popupwindow.dismiss();
        }
    }
    /**
     * Inflates the menu once, hides its search row and its divider, and wires the share, home,
     * search and contact entries.
     */
    private void initOperateView() {
        if (customView == null) {
            customView = getLayoutInflater().inflate(R.layout.shop_detail_menu, null, false);
            TextView share_tv = (TextView)customView.findViewById(R.id.share_tv);
            LinearLayout l_search = (LinearLayout)customView.findViewById(R.id.lin_search);
            View Search_View = customView.findViewById(R.id.v_search);
            l_search.setVisibility(View.GONE);
            Search_View.setVisibility(View.GONE);
            share_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showshare();
                }
            });
            TextView main_tab_tv = (TextView)customView.findViewById(R.id.main_tab_tv);
            main_tab_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls removeOrderActivity on the application, then closes this page.
                    application.removeOrderActivity();
                    finish();
                }
            });
            TextView search_tv = (TextView)customView.findViewById(R.id.search_tv);
            search_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Opens HomeSearchAct1 with type 3 in the bundle.
                    bundle.putInt("type", 3);
                    startActivity(HomeSearchAct1.class, bundle);
                }
            });
            TextView contact_tv = (TextView)customView.findViewById(R.id.contact_tv);
            contact_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dials the platform service number from ContactUtils, not the shop's own
                    // serviceTel.
                    if (!TextUtils.isEmpty(ContactUtils.SERVICE_TEL)) {
                        Tools.callPhone(BargainGroupShopInfoAct.this, ContactUtils.SERVICE_TEL);
                    } else {
                        toast("客服电话错误");
                    }
                }
            });
        }
    }

    /**
     * When a target is chosen, shares the shop link built from shopId with shopname as the title,
     * an empty description and shoppic as the image; the name and image stay null until setData
     * runs.
     */
    public void showshare() {
        showShareActionSheetWithQQ(BargainGroupShopInfoAct.this, new SharePopupWindow.OnShareClickListener() {
             @Override
             public void onClick(int shareType) {
                 String shareUrl = ContactUtils.getKshopUrl(shopId);
                 String s = shopname;
                 String midPic =  shoppic;
                 share(shareType, shareUrl, s, "", midPic, shopId);
             }
         }
        );
    }

    /**
     * 分享
     */
    private void share(int shareType, String shareUrl, String shopName, String shopDesc, String logo, String shopId) {
        // Types 1 and 2 need WeChat installed and toast otherwise; 3 and 4 share to QQ directly; 0
        // posts inside the app; any other value does nothing.
        switch (shareType) {
            case 1:  //微信
                if (Tools.isWeixinAvilible(this)) {
                    ShareUtils.shareWeb(this, shareUrl, shopName, shopDesc, logo, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case 2:  //微信朋友圈
                if (Tools.isWeixinAvilible(this)) {
                    ShareUtils.shareWeb(this, shareUrl, shopName, shopDesc, logo, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case 3:  //QQ
                ShareUtils.shareWeb(this, shareUrl, shopName, shopDesc, logo, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                break;
            case 4:  //QQ空间
                ShareUtils.shareWeb(this, shareUrl, shopName, shopDesc, logo, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                break;
            case 0:  //发布到应用内动态
                Bundle bundle = new Bundle();
                // An empty logo is sent as the literal text "null" rather than as an empty value.
                bundle.putString("shopLogo",TextUtils.isEmpty(logo)?"null":logo);
                bundle.putString("shopName",shopName);
                bundle.putString("shopDesc",shopDesc);
                bundle.putString("shopId",shopId);
                bundle.putBoolean("isShare",true);
                bundle.putSerializable("enlosureType", EnlosureType.KANSHOP);
                Intent intent = new Intent(this, PublicSayAct.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
