/*
 * Shows group-buy goods for one parent category, with a row of category chips above a paged goods
 * list. Data loading first fetches the subcategories, then builds the chips with an extra leading
 * "all" chip, then requests page one of goods for the selected chip. Network callbacks run off the
 * main thread and only post messages to mHandler, which builds the chips or appends goods to the
 * shared recommendDatas list behind the adapter. Chip taps and pull-to-refresh restart at page 1,
 * while load-more asks for currentPage. A request sequence number lets the handler drop goods
 * replies from superseded requests.
 */
package com.norsalia.users.fragments.pintuan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.PintuanAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PintuanGoodsBean;
import com.norsalia.users.beans.PintuanGoodsListResult;
import com.norsalia.users.beans.PkTypeBean;
import com.norsalia.users.beans.PkTypeListResult;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 拼团商品根据分类编号查询列表
 */
public class PintuanListByTypeFragment extends BaseFragment {


    /**
     * Assigned by the ButterKnife binding in onCreateView and set back to null on unbind, which is
     * why the handler returns early when refreshView is null.
     */
    RecyclerView recommendRv;
    LinearLayout contentLl;
    SmartRefreshLayout refreshView;
    /**
     * Holds the goods from every loaded page. It is cleared on each refresh and is the same list
     * the adapter displays.
     */
    private List<PintuanGoodsBean> recommendDatas = new ArrayList<>();
    private PintuanAdapter recommendAdapter;

    /**
     * Values of Message.what that the network callbacks send to mHandler.
     */
    private static final int GET_TYPE_SUCCESS = 1;
    private static final int ON_FAIL = 0;
    private static final int GET_RECOMMEND_GOODS_SUCCESS = 2;
    /**
     * Read from the arguments. It serves as parentId in the category query and as the typeId of
     * the "all" chip.
     */
    private String parentId;

    private PursesConfigBean pursesConfigBean;
    /**
     * Index of the highlighted child of contentLl, which matches the chip's position in the list
     * passed to setTypes.
     */
    private int currentCheck = 0;
    /**
     * Supplies typeId and pkTypeLevel to every goods request. It stays null until setTypes runs,
     * so goods are only queried after the categories arrive.
     */
    private PkTypeBean currentPkType;

    private boolean mIsRefreshing = false;

    /**
     * Runs on the main thread. Network callbacks post here, so all UI and list changes happen on
     * one thread. Every message that arrives while the view exists, failure included, first ends
     * any pending refresh or load-more animation.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (refreshView == null) {
                return;
            }
            refreshView.finishRefresh();
            refreshView.finishLoadmore();
            switch (msg.what) {
                case ON_FAIL:       // 失败
                    mIsRefreshing = false;
                    toast(R.string.bad_network);

                    break;

                case GET_TYPE_SUCCESS:
                    PkTypeListResult typeListResult = (PkTypeListResult) msg.obj;
                    setTypes(typeListResult.getResult().getList());
                    break;
                case GET_RECOMMEND_GOODS_SUCCESS:
                    // Drops stale pages. For example, tapping chip A sends request 3 and tapping
                    // chip B sends request 4; A's reply carries arg1 = 3, which is not 4, so it is
                    // ignored and never mixed into B's list.
                    if (msg.arg1 != mGoodsRequestSeq) {
                        break;
                    }
                    // Cleared when a goods page arrives, after a chip tap set it.
                    // While it is true the touch listener swallows touches on the refresh layout.
                    mIsRefreshing = false;
                    PintuanGoodsListResult result = (PintuanGoodsListResult) msg.obj;
                    if (result != null) {
                        // Only result code "0" appends goods. Any other code shows the server's
                        // description as a toast.
                        if (result.getResultcode().equals("0")) {
                            if (result.getResult() != null) {
                                recommendDatas.addAll(result.getResult().getList());
                                if (recommendAdapter == null) {
                                    recommendAdapter = new PintuanAdapter(mContext, recommendDatas,pursesConfigBean);
                                    recommendRv.setAdapter(recommendAdapter);
                                } else {
                                    recommendAdapter.setDatas(recommendDatas);
                                }
                                recommendAdapter.notifyDataSetChanged();
                            }
                        }else{
                            toast(result.getResultdesc());
                        }
                        if (result.getResult() != null && recommendAdapter != null) {
                            // Once the server's total count equals the adapter's item count,
                            // load-more is closed with no more data. For example, count 25 with 20
                            // items shown moves currentPage from 1 to 2 for the next load-more.
                            if (result.getResult().getCount() == recommendAdapter.getItemCount()) {
                                refreshView.finishLoadmore(0, true, true);
                            } else {
                                currentPage++;
                            }
                        }
                    }
                    break;
            }
        }
    };
    private List<View> views = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Stores parentId in the arguments bundle so that onCreate can read it back.
     */
    public static PintuanListByTypeFragment newInstance(String parentId) {
        PintuanListByTypeFragment fragment = new PintuanListByTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parentId",parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentId = getArguments().getString("parentId");
    }

    @Override
    public void initParms(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pintuanlist_by_type;
    }

    /**
     * Works before or after the adapter exists. The bean is kept for when the adapter is created,
     * and it is also passed to an adapter that already exists.
     */
    public void setPursesConfigBean(PursesConfigBean pursesConfigBean){
        this.pursesConfigBean = pursesConfigBean;
        if (recommendAdapter!=null){
            recommendAdapter.setPursesConfigBean(pursesConfigBean);
        }
    }

    /**
     * Inflates one chip per category into contentLl and wires each chip to reload goods for its
     * category.
     */
    private void setTypes(final List<PkTypeBean> listXQ) {
        final PkTypeBean fakePkTypeBean = new PkTypeBean();
        fakePkTypeBean.setName("全部");
        fakePkTypeBean.setTypeId(parentId);
        fakePkTypeBean.setPkTypeLevel("2");
        // Inserts the "all" entry at index 0 of the caller's list, so chip indexes line up with
        // list positions. Its level "2" is what makes the loop below show the built-in icon
        // instead of loading a picture.
        listXQ.add(0,fakePkTypeBean);
        // One LayoutParams object with a 10dp right margin is shared by all chips.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, Tools.dip2px(mContext, 10), 0);
        for (int i = 0; i < listXQ.size(); i++) {
            // Captured per iteration so that a tap selects this chip's own index.
            final int finalI = i;
            final PkTypeBean pkTypeBean = listXQ.get(i);
            View typeView = mInflater.inflate(R.layout.item_lable_type,null);
            TextView typeTv = (TextView) typeView.findViewById(R.id.tv_name);
            ImageView iconIv = (ImageView) typeView.findViewById(R.id.type_iv);
            typeTv.setText(pkTypeBean.getName());
            if (!pkTypeBean.getPkTypeLevel().equals("2")) {     // 全部
                Tools.loadImg(mContext, pkTypeBean.getPicture(),iconIv);
            }else{
                iconIv.setImageResource(R.drawable.type_all);
            }
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before the new request so the list ignores touches until the reply
                    // clears it.
                    mIsRefreshing = true;
                    currentCheck = finalI;
                    currentPkType = pkTypeBean;
                    queryGroupPurchasingGoodsList(true);
                    setCheckedView();
                }
            });
            typeView.setLayoutParams(params);
            contentLl.addView(typeView,i);
        }
        // After the chips are built, selects "all" and loads its first page.
        currentCheck = 0;
        currentPkType = fakePkTypeBean;
        queryGroupPurchasingGoodsList(true);
        setCheckedView();

    }

    /**
     * Colors the child at currentCheck as checked and every other chip as unchecked. Each child of
     * contentLl must contain a tv_name view.
     */
    private void setCheckedView() {
        for (int i = 0; i < contentLl.getChildCount(); i++) {
            int background = R.drawable.type_checked;
            int textColor = R.color.color_ff314a;
            if (i != currentCheck) {
                background = R.drawable.type_nocheck;
                textColor = R.color.color_666666;
            }
            View view = contentLl.getChildAt(i);
            view.setBackgroundResource(background);

            TextView tv = (TextView) view.findViewById(R.id.tv_name);
            tv.setTextColor(ContextCompat.getColor(mContext,textColor));
        }
    }

    @Override
    protected void initView(View mContainView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        recommendRv.setNestedScrollingEnabled(false);
        recommendRv.setLayoutManager(new LinearLayoutManager(mContext));
        ItemDecoration divider = new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1);
        recommendRv.addItemDecoration(divider);
        // Auto load-more calls onLoadmore when the list is scrolled to its end.
        refreshView.setEnableAutoLoadmore(true);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                queryGroupPurchasingGoodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryGroupPurchasingGoodsList(true);
            }
        });

        // Returning true consumes the event, so pulls and scrolls on the layout are ignored while
        // a chip's goods are loading.
        refreshView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        // Only the category query starts here. Goods loading follows from setTypes once the
        // categories arrive.
        queryPKShopTypeApp();

    }

    /**
     * 获取类型
     */
    private void queryPKShopTypeApp() {
        // type "1" together with the fragment's parentId selects the subcategories to show as
        // chips.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "1");
        paramsMap.put("parentId", parentId);


        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "home", "queryPKShopTypeApp", paramsMap, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // Parsing happens on the callback thread. Only the parsed object crosses
                        // to the main thread, inside the message.
                        PkTypeListResult result = JSON.parseObject(response.body().string(), PkTypeListResult.class);
                        Message msg = mHandler.obtainMessage();
                        msg.obj = result;
                        msg.what = GET_TYPE_SUCCESS;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Page number for the next goods request. It is reset to 1 on refresh and advanced by the
     * handler after a page that leaves items still to load.
     */
    private int currentPage = 1;

    /**
     * Increases with every goods request. The handler accepts only the reply whose arg1 equals the
     * current value.
     */
    private int mGoodsRequestSeq;

    /**
     * 群拼列表
     */
    private void queryGroupPurchasingGoodsList(boolean isRefresh) {
        // A refresh reopens load-more, empties the list right away before any reply arrives, and
        // starts again from page 1.
        if (isRefresh) {
            refreshView.setLoadmoreFinished(false);
            recommendDatas.clear();
            currentPage = 1;
        }
        // Kept as a final local so the callback can tag its message with the number of the request
        // that produced it.
        final int requestSeq = ++mGoodsRequestSeq;

        HashMap<String, String> paramsMap = new HashMap<>();
        // User coordinates are sent only when a location is known. Otherwise the request carries
        // page and category only.
        if (ContactUtils.baseLocation != null) {
            paramsMap.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            paramsMap.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        paramsMap.put("page", String.valueOf(currentPage));
        paramsMap.put("typeId", currentPkType.getTypeId());
        paramsMap.put("pkTypeLevel", currentPkType.getPkTypeLevel());

        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "home", "queryGroupPurchasingGoodsList", paramsMap, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        PintuanGoodsListResult result = JSON.parseObject(response.body().string(), PintuanGoodsListResult.class);
                        Message msg = mHandler.obtainMessage();
                        msg.obj = result;
                        msg.what = GET_RECOMMEND_GOODS_SUCCESS;
                        // Carries the request number so the handler can check whether the reply is
                        // stale.
                        msg.arg1 = requestSeq;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, then stops the adapter's timers, because the adapter outlives
        // the view in this fragment.
        unbinder.unbind();
        if (recommendAdapter!=null){
            recommendAdapter.cancelAllTimers();
        }
    }

    @Override
    public void widgetClick(View v) {

    }
}
