/*
 * Shows the user's collected goods in a pull-to-refresh list and lets them open or remove an
 * entry. initData sets up the SpringView and RecyclerView and requests the list. The OkHttp
 * callback runs off the main thread and hands either the parsed bean or a failure code to
 * mHandler, which updates the error layout and adapter. A long press asks for confirmation, then
 * deleteCollect posts the removal and on success reloads the list from scratch. ButterKnife binds
 * the view fields in onCreateView and clears them in onDestroyView, which is why the handler
 * checks refreshSv for null.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.adapters.CollectListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.CircleCollectBean;
import com.norsalia.users.beans.MyCollectBean;
import com.norsalia.users.fragments.pintuan.PintuanGoodsDetailAct;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 我的收藏--商品列表收藏
 */

public class GoodsCollectListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView appriseRv;
    @BindView(R.id.spring_view)
    SpringView refreshSv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayoutAll;
    @BindView(R.id.content_ll)
    LinearLayout contentAll;

    private int page = 1;
    /**
     * Holds the list from the latest successful response; each response replaces it rather than
     * appending to it.
     */
    private List<MyCollectBean.ResultBean.ListBean> tOrderListBeen = new ArrayList<>();
    private static final int GET_COLLECT_SUCCESS = 0;
    private static final int GET_COLLECT_FAIL = 1;

    private CollectListAdapter mAdapter;
    Unbinder unbinder;

    /**
     * Created without a Looper, so it runs on the thread that built the fragment, normally the
     * main thread; network callbacks post here so views are only touched on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            // unbind nulls the view fields after onDestroyView, so a response that arrives later
            // is dropped here instead of touching destroyed views.
            if (refreshSv == null) {
                return;
            }
            int i = msg.what;
            if (i == GET_COLLECT_SUCCESS) {
                refreshSv.onFinishFreshAndLoad();
                MyCollectBean tOrderBodyBean = (MyCollectBean) msg.obj;
                // A missing bean or a resultcode other than "0" shows the error state, kept
                // separate from the empty state below.
                if (tOrderBodyBean == null || !"0".equals(tOrderBodyBean.getResultcode())) {
                    errorLayoutAll.showError();
                    return;
                }
                if (tOrderBodyBean.getResult() != null) {
                    // A load-more response also lands here and replaces the whole list.
                    tOrderListBeen = tOrderBodyBean.getResult().getList1();
                    if (tOrderListBeen != null && tOrderListBeen.size() > 0) {
                        errorLayoutAll.showSuccess();
                        // mAdapter is null on the first load and after every refresh, because
                        // getCollectList(true, …) clears it; then a new adapter and both listeners
                        // are built, otherwise the existing adapter just receives the new list.
                        if (mAdapter == null) {
                            mAdapter = new CollectListAdapter(mContext, tOrderListBeen, null, 2);
                            appriseRv.setAdapter(mAdapter);
                            mAdapter.setShopItemClickListener(new CollectListAdapter.ShopItemClickListener() {
                                @Override
                                public void onClick(MyCollectBean.ResultBean.ListBean shop) {
                                    // Types "6" and "7" go to getTbGoodsDetail; any other type
                                    // goes to getGoodsDetail, which only opens a screen for "4" or
                                    // "5".
                                    if (!shop.getGoodsType().equals("6") && !shop.getGoodsType().equals("7"))
                                        getGoodsDetail(shop);//"4"拼团"5"砍价 //"6"淘宝"7"拼多多
                                    else
                                        getTbGoodsDetail(shop);
                                }

                                @Override
                                public void onClickCircle(CircleCollectBean.ResultBean.CircleBean shop) {
                                }
                            });
                            mAdapter.setmOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                                    // Deletion happens only from the dialog's confirm button, and
                                    // the long-pressed item object is passed on unchanged; cancel
                                    // does nothing.
                                    showNoticeDialog("会员到期提醒", "删除后信息将取消收藏\n是否确认删除", R.string.see_str1, R.color.color_34aeff,
                                            R.string.cancel_str, R.color.color_666666, new NoticeDialog.DialogBtnClickListener() {
                                                @Override
                                                public void sureBtn() {
                                                    deleteCollect(data);
                                                }

                                                @Override
                                                public void cancelBtn() {

                                                }
                                            });
                                    return false;
                                }

                                @Override
                                public void onItemClick(ViewGroup parent, View view, Object data, int position) {

                                }
                            });
                        } else {
                            mAdapter.refresh(tOrderListBeen);
                        }
                    } else {
                        // A null or empty list and a null result both show the empty state.
                        errorLayoutAll.showEmpty();
                    }
                } else {
                    errorLayoutAll.showEmpty();
                }
            } else if (i == GET_COLLECT_FAIL) {
                refreshSv.onFinishFreshAndLoad();
                hideLoading();
                errorLayoutAll.showError();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collectlist;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initData() {
        // Lets the error layout switch between contentAll and its own error and empty views.
        errorLayoutAll.bindView(contentAll);
        refreshSv.setType(SpringView.Type.FOLLOW);
        // Pull-down calls getCollectList(true, true), which shows loading and rebuilds the
        // adapter; load-more calls getCollectList(false, false), which shows no loading and keeps
        // the adapter.
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getCollectList(true, true);
            }

            @Override
            public void onLoadmore() {
                getCollectList(false, false);
            }
        });
        refreshSv.setHeader(new DefaultHeader(mContext));
        refreshSv.setFooter(new DefaultFooter(mContext));
        appriseRv.setLayoutManager(new LinearLayoutManager(mContext));
        appriseRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), 1));
        appriseRv.setNestedScrollingEnabled(false);

        // First load runs as a refresh with the loading indicator; mHandler hides it when any
        // result arrives.
        getCollectList(true, true);

    }

    /**
     * isRefresh resets page to 1 and drops the adapter so the next success builds a fresh one;
     * isShowLoading only controls whether showLoading is called.
     */
    private void getCollectList(boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            page = 1;
            mAdapter = null;
        }
        Map<String, String> param = new HashMap<>();
        // Type "2" asks for goods rather than shops.
        param.put("type", "2");//type 1代表获取店铺2代表获取商品
        param.put("custId", "EFAD2C1757EA418BABA8D58D49B9DDFB");
        // Coordinates are sent only when a location is known; otherwise both keys are left out.
        if (ContactUtils.baseLocation != null) {
            param.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            param.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        if (isShowLoading) {
            showLoading();
        }
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "rtShop", "queryAppCollect", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_COLLECT_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success status or an empty body is reported as GET_COLLECT_FAIL, the same
                // as a network failure.
                if (response.isSuccessful()) {
                    String s = response.body().string();
                    if (!TextUtils.isEmpty(s)) {
                        // Parsing happens on the OkHttp thread, and the bean travels to the
                        // handler in msg.obj.
                        MyCollectBean tOrderBodyBean = JSON.parseObject(s, MyCollectBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GET_COLLECT_SUCCESS;
                        message.obj = tOrderBodyBean;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_COLLECT_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_COLLECT_FAIL);
                }
            }
        });
    }

    private void deleteCollect(Object data) {
        // Items of any other type are ignored and no request is made.
        if(data instanceof MyCollectBean.ResultBean.ListBean) {
            MyCollectBean.ResultBean.ListBean shop = (MyCollectBean.ResultBean.ListBean) data;
            HashMap<String, String> param2 = new HashMap<>();
            param2.put("goodsId", shop.getGoodsId());
            param2.put("shopId", shop.getShopId());
            param2.put("shopType", shop.getShopType());
            // Type "2" marks goods, matching the type sent when the list is fetched.
            param2.put("type", "2"); //type1是店铺，2是商品，3是圈子
            param2.put("goodsType", shop.getGoodsType()); //商品类型（代表具体的店铺，即商品的shoptype）
            OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/","collect","delShopCollect",param2,new OkHttpListener() {
                @Override
                public void logout() {

                }

                @Override
                public void success(String result) {
                    // After a successful delete the whole list is reloaded as a refresh,
                    // rebuilding the adapter; the failure callbacks leave the list as it was and
                    // show nothing.
                    getCollectList(true, true);
                }

                @Override
                public void start() {

                }

                @Override
                public void end() {

                }

                @Override
                public void fail(String resultCode, String resultDesc) {

                }

                @Override
                public void connectFail(String error) {

                }
            });
        }
    }

    private void getTbGoodsDetail(MyCollectBean.ResultBean.ListBean shop) {

    }

    /**
     * For example, goodsType "4" opens PintuanGoodsDetailAct and "5" opens BargainGroupInfoAct,
     * both with the goodsId under the key "goodsId"; any other value opens nothing.
     */
    private void getGoodsDetail(MyCollectBean.ResultBean.ListBean shop) {
        String goodsType = shop.getGoodsType();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", shop.getGoodsId());
        if (goodsType.equals("4")) {
            startActivity(PintuanGoodsDetailAct.class, bundle);
        } else if (goodsType.equals("5")) {
            startActivity(BargainGroupInfoAct.class, bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class inflates the view; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is what mHandler checks before it touches the views.
        unbinder.unbind();
    }
}
