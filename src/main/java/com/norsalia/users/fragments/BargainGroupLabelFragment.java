/*
 * Shows a paged, pull-to-refresh list of bargain goods for one category passed in as the "label"
 * argument, with a row of sub-category tabs above it. initParms stores that label. initData then
 * requests the sub-categories and, without waiting, the first goods page, using the label's typeId
 * and pkTypeLevel. Both OkHttp callbacks turn their outcome into a Message for mHandler, which
 * builds the tabs or creates, extends or empties the list adapter. Tapping a tab, pulling to
 * refresh or pressing the error layout's button resets page and adapter and reloads; reaching the
 * list end requests the next page with the current filters.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.adapters.BargainGroupListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.BargainGoodsListBean;
import com.norsalia.users.beans.BargainShopTypeBean;
import com.norsalia.users.beans.LabelBean;
import com.norsalia.users.beans.ListInfoBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BargainGroupLabelFragment extends BaseFragment {
    RecyclerView orderList;
    SmartRefreshLayout springView;
    LinearLayout contentLl;


    DefineErrorLayout errorLayout;
    /**
     * Null means the next successful page is treated as the first one: queryBargainGoodsList(true)
     * clears it, and GOODS_SUCCESS then builds a new adapter instead of appending.
     */
    private BargainGroupListAdapter bargainGroupListAdapter;
    private List<LabelBean> beans = new ArrayList<>();
    /**
     * Category received through the "label" argument. Its typeId is the parent for the tab query,
     * and it seeds both the initial filters and the synthetic first tab.
     */
    private BargainShopTypeBean.Result.ListInfo labelBean;


    /**
     * Message codes the network callbacks send to mHandler; each one pairs a request with its
     * success or failure.
     */
    private static final int TYPE_SUCCESS = 3;
    private static final int TYPE_FAIL = 4;
    private static final int GOODS_SUCCESS = 5;
    private static final int GOODS_FAIL = 6;
    /**
     * Current goods filter, sent with every list request and replaced when a tab is tapped.
     */
    private String typeId;
    private String pkTypeLevel;
    /**
     * Bound to the looper of the thread that constructs the fragment. The OkHttp callbacks only
     * post messages here, so list and tab updates run on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_SUCCESS:
                    BargainShopTypeBean bargainShopTypeBean = (BargainShopTypeBean) msg.obj;

                    // A non-"0" resultcode leaves no tabs. Otherwise a first entry named "全部",
                    // carrying the parent label's own typeId and pkTypeLevel, is put ahead of the
                    // server's entries, so tapping it restores the unfiltered query. A null server
                    // list still yields that single tab.
                    if ("0".equals(bargainShopTypeBean.resultcode)) {
                        List<BargainShopTypeBean.Result.ListInfo> list = new ArrayList<>();
                        BargainShopTypeBean.Result.ListInfo listInfo = new BargainShopTypeBean.Result.ListInfo();
                        listInfo.name = "全部";
                        listInfo.typeId=labelBean.typeId;
                        listInfo.pkTypeLevel=labelBean.pkTypeLevel;
                        list.add(listInfo);
                        if (bargainShopTypeBean.result.list!=null){
                            for (BargainShopTypeBean.Result.ListInfo listInfo1 : bargainShopTypeBean.result.list) {
                                list.add(listInfo1);
                            }
                        }

                        SetHeader(list);
                    }
                    break;
                case TYPE_FAIL:
                    hideLoading();
                    break;
                case GOODS_SUCCESS:
                    BargainGoodsListBean bargainGoodsListBean= (BargainGoodsListBean) msg.obj;

                    if ("0".equals(bargainGoodsListBean.resultcode)) {
                        springView.finishRefresh();
                        // page advances only on a "0" response, so after the first page it is 2,
                        // and a failed request asks for the same page number again.
                        page++;
                        if(bargainGoodsListBean.result.list!=null&&bargainGoodsListBean.result.list.size()>0){
                            // No adapter means this response answers a refresh. The no-more-data
                            // state from an earlier list is cleared, and a new adapter replaces
                            // whatever the RecyclerView held.
                            if(bargainGroupListAdapter==null){
                                springView.resetNoMoreData();
                                errorLayout.showSuccess();
                                springView.finishLoadmore(0, true, false);
                                bargainGroupListAdapter= new BargainGroupListAdapter(mContext,bargainGoodsListBean.result.list);
                                // If the first page already holds every item, loading more is
                                // switched off. For example, count 8 with 8 items returned calls
                                // finishLoadmore with noMoreData true, while 8 items of a count of
                                // 20 leaves it on.
                                if (bargainGroupListAdapter.getSize() == bargainGoodsListBean.result.count) {
                                    springView.finishLoadmore(0, true, true);
                                }
                                orderList.setAdapter(bargainGroupListAdapter);
                                bargainGroupListAdapter.setOrderClick(new BargainGroupListAdapter.OrderClick() {
                                    @Override
                                    public void click(ListInfoBean orderBean) {
                                        Bundle bundle=new Bundle();
                                        bundle.putString("goodsId",orderBean.goodId);
                                        startActivity(BargainGroupInfoAct.class,bundle);
                                    }
                                });
                            }else {
                                // Later pages are appended to the existing adapter, and load-more
                                // stays available.
                                bargainGroupListAdapter.loadMore(bargainGoodsListBean.result.list);
                                springView.finishLoadmore(0, true, false);
                            }
                        }else {
                            // An empty page on a refresh shows the empty view. An empty page
                            // during load-more ends with noMoreData, so no further pages are
                            // requested.
                            if (bargainGroupListAdapter == null) {
                                errorLayout.showEmpty();
                            } else {
                                if (page == 1) {
                                    return;
                                }
                                springView.finishLoadmore(0, true, true);
                            }
                        }

                    } else {
                        // A non-"0" resultcode finishes the refresh and load-more states; the error
                        // view replaces the list only when no list is loaded.
                        springView.finishRefresh();
                        springView.finishLoadmore(0, false, false);
                        if (bargainGroupListAdapter == null) {
                            errorLayout.showError();
                        }
                    }
                    break;
                case GOODS_FAIL:
                     // A network or HTTP failure hides the loading indicator and finishes the
                     // refresh and load-more states; the list keeps whatever it showed before.
                     hideLoading();
                     springView.finishRefresh();
                     springView.finishLoadmore(0, false, false);
                    break;
            }
        }
    };


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.setEmptyTextView("暂无商品~");
        errorLayout.bindView(springView);
        orderList.setLayoutManager(new LinearLayoutManager(mContext));
        // Auto load-more fires the load-more listener as the list nears its end, and that listener
        // asks for the next page with isRefresh false.
        springView.setEnableAutoLoadmore(true);
        springView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryBargainGoodsList(true);
            }
        });
        springView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                queryBargainGoodsList(false);
            }
        });
        // The error view's button reloads from page 1, the same as a pull to refresh.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryBargainGoodsList(true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bargain_group_label;
    }

    @Override
    protected void initData() {
        // The tab request is asynchronous, so the filters below are set and the first goods page
        // is requested without waiting for it. queryBargainGoodsList reads typeId, so these
        // assignments must come before that call.
        queryPKShopTypeApp();
        pkTypeLevel=labelBean.pkTypeLevel;
        typeId=labelBean.typeId;
        queryBargainGoodsList(true);

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initParms(Bundle parms) {
        // This must run before initData and before any TYPE_SUCCESS message, since both read
        // labelBean's fields.
        labelBean = (BargainShopTypeBean.Result.ListInfo) parms.getSerializable("label");
    }

    /***
     * 获取砍价活动的商品分类
     */
    public void queryPKShopTypeApp() {
        showLoading();
        HashMap<String, String> paramsTask = new HashMap<String, String>();
        // Asks for the child types of the passed label by sending its typeId as parentId.
        paramsTask.put("type", "2");
        paramsTask.put("parentId", labelBean.typeId);
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "home", "queryPKShopTypeApp", paramsTask, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(TYPE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // Loading is hidden here, on the callback thread, before the body is read.
                        // An IOException while reading is only printed and no message is sent, so
                        // the tabs stay absent.
                        hideLoading();
                        String responseStr = response.body().string();
                        Log.i("test2", responseStr);
                        BargainShopTypeBean bargainShopTypeBean = new BargainShopTypeBean();
                        JsonHelper.JSON(bargainShopTypeBean, responseStr);
                        Message msg = mHandler.obtainMessage();
                        msg.what = TYPE_SUCCESS;
                        msg.obj = bargainShopTypeBean;
                        mHandler.sendMessage(msg);
                    } else {
                        // A non-2xx status is handled the same way as a network failure.
                        mHandler.sendEmptyMessage(TYPE_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 砍价商品列表
     */
    int page = 1;

    public void queryBargainGoodsList(boolean isRefresh) {
        showLoading();
        // A refresh starts again at page 1 and drops the adapter so the response rebuilds the
        // list; load-more keeps both and asks for the current page.
        if (isRefresh) {
            page = 1;
            bargainGroupListAdapter = null;
        }
        HashMap<String, String> paramsTask = new HashMap<String, String>();
        paramsTask.put("page", "" + page);
        paramsTask.put("typeId", typeId);
        // Without a known location a fixed coordinate pair is sent, so every request carries both
        // userLongitude and userLatitude.
        if (ContactUtils.baseLocation!=null){
            paramsTask.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            paramsTask.put("userLatitude",String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }else {
            paramsTask.put("userLongitude","103.256559");
            paramsTask.put("userLatitude","25.558163");
        }
        // pkTypeLevel is left out when null or empty, and the request is then filtered by typeId
        // alone.
        if (!TextUtils.isEmpty(pkTypeLevel)) {
            paramsTask.put("pkTypeLevel", pkTypeLevel);
        }
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "home", "queryBargainGoodsList", paramsTask, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GOODS_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String responseStr = response.body().string();
                        Log.i("test2", responseStr);
                        BargainGoodsListBean bargainGoodsListBean = JSON.parseObject(responseStr, BargainGoodsListBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = GOODS_SUCCESS;
                        msg.obj = bargainGoodsListBean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(GOODS_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holds the background and label of every tab, so a tap can reset all tabs before highlighting
     * the chosen one. Entries accumulate across SetHeader calls.
     */
    List<LinearLayout> linearLayouts = new ArrayList<>();
    List<TextView> textviews = new ArrayList<>();
    int state = 0;

    public void SetHeader(List<BargainShopTypeBean.Result.ListInfo> lists) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object with a 10dp right margin is shared by every tab view, which spaces the
        // tabs in contentLl.
        params.setMargins(0, 0, Tools.dip2px(mContext, 10), 0);
        for (final BargainShopTypeBean.Result.ListInfo listInfo : lists) {
            View view = mInflater.inflate(R.layout.item_lable_type, null);
            ImageView imageView = view.findViewById(R.id.type_iv);
            final LinearLayout linearLayout = view.findViewById(R.id.lin);
            linearLayouts.add(linearLayout);
            final TextView textView = view.findViewById(R.id.tv_name);
            textviews.add(textView);

            // Only the synthetic "全部" tab starts highlighted and uses a bundled icon; the other
            // tabs load their picture and start unselected.
            if ("全部".equals(listInfo.name)) {
                linearLayout.setBackgroundResource(R.drawable.type_checked);
                imageView.setImageResource(R.drawable.qb_bg);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
            } else {
                Tools.loadImg(mContext, listInfo.picture, imageView);
                linearLayout.setBackgroundResource(R.drawable.type_nocheck);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }

            textView.setText(listInfo.name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is exclusive: all tabs are reset, then this one is highlighted,
                    // and its typeId and pkTypeLevel become the filters for a fresh page-1 query.
                    for (LinearLayout linearLayout : linearLayouts) {
                        linearLayout.setBackgroundResource(R.drawable.type_nocheck);
                    }
                    for (TextView textView1 : textviews) {
                        textView1.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    }

                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                    linearLayout.setBackgroundResource(R.drawable.type_checked);
                    pkTypeLevel = listInfo.pkTypeLevel;
                    typeId=listInfo.typeId;
                    queryBargainGoodsList(true);
                }
            });

            view.setLayoutParams(params);
            contentLl.addView(view);
        }
    }


}
