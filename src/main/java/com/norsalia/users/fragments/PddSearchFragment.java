/*
 * Shows a keyword search of goods as a paged, sortable list. A host passes keyWords in the
 * arguments or calls setSearchKey or refresh, which leads to queryPddGoodsList posting the
 * keyword, page and sortType over OkHttp. The OkHttp callback posts a Message to mHandler, which
 * appends the results to recommendDatas and updates the paging, empty and error views. Four radio
 * buttons choose sortType and restart the search from page 1, and pulling up loads the next page.
 * requestSeq travels in arg1 so that only the newest reply is applied.
 */
package com.norsalia.users.fragments;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.PddGoodsDetailAct;
import com.norsalia.users.activitys.SharePddAct;
import com.norsalia.users.activitys.UserInfoAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PddGoodsListBean;
import com.norsalia.users.beans.PddGoodsListResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PddSearchFragment extends BaseFragment {
    /**
     * These go in msg.what. ON_FAIL covers a network failure or a non-successful status, and
     * GET_RECOMMEND_GOODS_SUCCESS carries the parsed bean in msg.obj.
     */
    private static final int ON_FAIL = 0;
    private static final int GET_RECOMMEND_GOODS_SUCCESS = 1;

    @BindView(R.id.radio_default)
    RadioButton radioDefault;
    @BindView(R.id.radio_yongjin)
    RadioButton radioYongjin;
   @BindView(R.id.radio_price)
    RadioButton radioPrice;
    @BindView(R.id.radio_sale)
    RadioButton radioSale;
    @BindView(R.id.shop_rv)
    RecyclerView shopRv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refresh_srv)
    SmartRefreshLayout refreshView;
    /**
     * The adapter is built on recommendDatas and is given the same list again through setDatas, so
     * clearing it in queryPddGoodsList empties what the adapter holds.
     */
    private CommonAdapter<PddGoodsListBean> recommendAdapter;
    private List<PddGoodsListBean> recommendDatas = new ArrayList<>();
    /**
     * Sent as sort_type: 0 from radioDefault, 1 or 2 from radioYongjin, 3 or 4 from radioPrice,
     * and 5 or 6 from radioSale.
     */
    private int sortType = 0;
    /**
     * These count consecutive clicks on one sort button, and the parity picks the direction.
     * Clicking any other button zeroes the other counters, so coming back to a button starts again
     * from its first-click direction.
     */
    private int yongjinFlag = 0;
    private int priceFlag = 0;
    private int saleFlag = 0;
    /**
     * The page sent with the next request. It is reset to 1 on refresh and advanced only after a
     * page that leaves the list incomplete.
     */
    private int currentPage = 1;
    private String keyWords = "";
    /**
     * Bumped on every request; only messages carrying the latest value in arg1 are applied.
     */
    private int requestSeq = 0;

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment. That
     * moves the OkHttp callbacks, which arrive on a background thread, onto that thread before
     * views are touched.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: a sort click sends seq 1, and a second click sends seq 2 before reply 1
            // arrives. Reply 1 has arg1 1, which no longer equals 2, so it is dropped without
            // finishing the indicators; reply 2 finishes them.
            if (msg.arg1 != requestSeq) {
                return;
            }
            // Both are finished because a reply may answer either a first page or a pull-up load.
            refreshView.finishRefresh();
            refreshView.finishLoadmore();
            switch (msg.what) {
                case ON_FAIL:
                    // A failure only shows a toast; the list and errorLayout keep their previous
                    // state.
                    toast(R.string.bad_network);
                    break;
                case GET_RECOMMEND_GOODS_SUCCESS:
                    PddGoodsListResultBean resultBean = (PddGoodsListResultBean) msg.obj;
                    if (resultBean != null) {
                        // Only resultcode "0" counts as success, and every other code takes the
                        // else branch.
                        if (resultBean.getResultcode().equals("0")) {
                            if (resultBean.getResult() != null) {
                                refreshView.setVisibility(View.VISIBLE);
                                // Pages are appended here, not replaced, so page 2 follows page 1.
                                // Clearing happens only in queryPddGoodsList on refresh.
                                recommendDatas.addAll(resultBean.getResult().getGoodsList());
                                recommendAdapter.setDatas(recommendDatas);
                                recommendAdapter.notifyDataSetChanged();
                                // Example: with count 45 and pages of 20, the sizes reach 20 and
                                // then 40, and currentPage goes 1→2→3. At 45 the sizes match, so
                                // load-more is marked finished and currentPage stays put.
                                if (resultBean.getResult() != null && resultBean.getResult().getCount() == recommendAdapter.getDatas().size()) {
                                    //已加载全部
                                    refreshView.finishLoadmore(0, true, true);
                                } else {
                                    currentPage++;
                                }
                            }
                        } else {
                            // Only a reply with this exact description opens the dialog that leads
                            // to UserInfoAct; any other error text is shown as a toast.
                            if (resultBean.getResultdesc().equals("api调用失败")) {
                                showNoticeDialog("前往个人中心对拼多多进行授权", new NoticeDialog.DialogBtnClickListener() {
                                    @Override
                                    public void sureBtn() {
                                        startActivity(UserInfoAct.class);
                                    }

                                    @Override
                                    public void cancelBtn() {
                                    }
                                });
                            } else {
                                toast(resultBean.getResultdesc());
                            }


                        }
                        // This runs for both success and error codes. An error on an empty first
                        // page therefore shows the empty view, while an error during paging keeps
                        // the rows already shown.
                        if (recommendAdapter.getDatas().size() == 0) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdd_search;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


    }

    @Override
    public void initParms(Bundle parms) {
        // This requires a non-null arguments bundle. A missing or empty key becomes "", so the
        // request never sends a null keyword.
        keyWords = parms.getString("keyWords");
        if (TextUtils.isEmpty(keyWords)) {
            keyWords = "";
        }
    }

    @Override
    protected void initData() {
        errorLayout.bindView(refreshView);
        errorLayout.setEmptyTextView("没有搜到您想要的宝贝！");
        // Pull-to-refresh is off, so new searches come only from the sort buttons, setSearchKey
        // and refresh. With auto load-more off, the next page loads only when the user pulls up.
        refreshView.setEnableRefresh(false);
        refreshView.setEnableAutoLoadmore(false);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                queryPddGoodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryPddGoodsList(true);
            }
        });
        initAdapter();
        radioDefault.setChecked(true);
        radioDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every counter and sets every arrow back to sort_default before searching
                // again from page 1.
                priceFlag = 0;
                saleFlag = 0;
                yongjinFlag = 0;
                sortType = 0;
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.sort_default);
                // setCompoundDrawables draws using the bounds already set on the drawable, so the
                // icon needs this 15×40 box. One drawable instance is shared by all three buttons
                // here.
                drawable.setBounds(0, 0, 15, 40);
                radioSale.setCompoundDrawables(null, null, drawable, null);
                radioPrice.setCompoundDrawables(null, null, drawable, null);
                radioYongjin.setCompoundDrawables(null, null, drawable, null);
                queryPddGoodsList(true);
            }
        });
        radioYongjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceFlag = 0;
                saleFlag = 0;
                // Example: the first click gives a flag of 1, which is odd, so sortType is 2 with
                // sort_down. The second click gives 2, so sortType is 1 with sort_up, and the
                // third click gives 2 again.
                yongjinFlag++;
                Drawable drawable;
                if (yongjinFlag % 2 == 0) {
                    sortType = 1;
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.sort_up);
                } else {
                    sortType = 2;
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.sort_down);
                }
                drawable.setBounds(0, 0, 15, 40);
                radioYongjin.setCompoundDrawables(null, null, drawable, null);
                Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.sort_default);
                drawable1.setBounds(0, 0, 15, 40);
                radioSale.setCompoundDrawables(null, null, drawable1, null);
                radioPrice.setCompoundDrawables(null, null, drawable1, null);
                queryPddGoodsList(true);
            }
        });
        radioPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yongjinFlag = 0;
                saleFlag = 0;
                // The parity mapping differs from radioYongjin: the first click gives sortType 3
                // with sort_up, and the second gives 4 with sort_down.
                priceFlag++;
                Drawable drawable;
                if (priceFlag % 2 == 0) {
                    sortType = 4;
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.sort_down);
                } else {
                    sortType = 3;
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.sort_up);
                }
                drawable.setBounds(0, 0, 15, 40);
                radioPrice.setCompoundDrawables(null, null, drawable, null);
                Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.sort_default);
                drawable1.setBounds(0, 0, 15, 40);
                radioSale.setCompoundDrawables(null, null, drawable1, null);
                radioYongjin.setCompoundDrawables(null, null, drawable1, null);
                queryPddGoodsList(true);
            }
        });
        radioSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yongjinFlag = 0;
                priceFlag = 0;
                // The first click gives sortType 6 with sort_down, and the second gives 5 with
                // sort_up.
                saleFlag++;
                Drawable drawable;
                if (saleFlag % 2 == 0) {
                    sortType = 5;
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.sort_up);
                } else {
                    sortType = 6;
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.sort_down);
                }
                drawable.setBounds(0, 0, 15, 40);
                radioSale.setCompoundDrawables(null, null, drawable, null);
                Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.sort_default);
                drawable1.setBounds(0, 0, 15, 40);
                radioPrice.setCompoundDrawables(null, null, drawable1, null);
                radioYongjin.setCompoundDrawables(null, null, drawable1, null);
                queryPddGoodsList(true);
            }
        });
        // With no keyword, nothing is requested at start, and the list stays empty until the host
        // calls setSearchKey or refresh.
        if (!TextUtils.isEmpty(keyWords)) {
            setSearchKey(keyWords);
        }
    }

    private void initAdapter() {
        shopRv.setLayoutManager(new LinearLayoutManager(mContext));
        shopRv.setNestedScrollingEnabled(false);
        shopRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        recommendAdapter = new CommonAdapter<PddGoodsListBean>(mContext, R.layout.item_pdd_good_list, recommendDatas) {
            @Override
            public void convert(ViewHolder holder, final PddGoodsListBean pintuanGoodsBean) {
                ImageView goodsIv = (ImageView) holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, pintuanGoodsBean.getGoodsThumbnailUrl(), goodsIv, 6);
                holder.setText(R.id.goodsname_tv, pintuanGoodsBean.getGoodsName());
                holder.setText(R.id.price_tv, pintuanGoodsBean.getAfterPrice() + "");
                TextView oldPriceTv = (TextView) holder.getView(R.id.old_Price_tv);
                oldPriceTv.setText("￥" + pintuanGoodsBean.getOriginalPrice());
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldPriceTv.getPaint().setAntiAlias(true);
                // An empty sold quantity is shown as 0.
                holder.setText(R.id.pintuan_num_tv, "已拼" + (!TextUtils.isEmpty(pintuanGoodsBean.getSoldQuantity()) ? pintuanGoodsBean.getSoldQuantity() : "0") + "件");
                holder.setText(R.id.youhui_tv, pintuanGoodsBean.getCouponDiscount() + "元券");
                // The coupon text is always set, but the label is hidden when the discount is
                // empty or "0".
                holder.setVisible(R.id.youhui_tv, !TextUtils.isEmpty(pintuanGoodsBean.getCouponDiscount()) && !TextUtils.equals("0", pintuanGoodsBean.getCouponDiscount()));
                holder.setText(R.id.share_price_tv, "分享赚￥" + pintuanGoodsBean.getReturnPrice());
                holder.setText(R.id.return_tv, "预计收益" + pintuanGoodsBean.getReturnPrice() + "元");
                holder.setOnClickListener(R.id.share_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-empty USERKEY other than "0" counts as logged in; otherwise the
                        // login screen opens instead of the share screen.
                        if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !"0".equals(ContactUtils.USERKEY)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("shareBean", pintuanGoodsBean);
                            startActivity(SharePddAct.class, bundle);
                        } else {
                            startActivity(LoginByCodeAct.class);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", String.valueOf(pintuanGoodsBean.getGoodsId()));
                            bundle.putString("shopImg ", pintuanGoodsBean.getGoodsThumbnailUrl());
                            startActivity(PddGoodsDetailAct.class, bundle);
                        } else {
                            // Without a login, the item tap opens the login screen with request
                            // code 6 instead of the detail screen.
                            startActivityForResult(LoginByCodeAct.class, 6);
                        }
                    }
                });
            }
        };
        shopRv.setAdapter(recommendAdapter);
    }

    /**
     * This does the same as refresh: it stores the keyword and searches again from page 1 with the
     * current sortType.
     */
    public void setSearchKey(String keyWords) {
        this.keyWords = keyWords;
        queryPddGoodsList(true);
    }

    private void queryPddGoodsList(boolean isRefresh) {
        // The increment comes first so that every reply still in flight, including a pending
        // load-more, is ignored by mHandler.
        final int seq = ++requestSeq;
        // A refresh empties the list, returns to page 1, and re-enables the load-more that
        // finishLoadmore(0, true, true) turned off.
        if (isRefresh) {
            recommendDatas.clear();
            currentPage = 1;
            refreshView.setLoadmoreFinished(false);
        }
        // Only keyword, page and sort_type vary between requests; opt_id, with_coupon and
        // range_list are fixed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyWords);
        map.put("opt_id", 0);
        map.put("page", currentPage);
        map.put("sort_type", sortType);
        map.put("with_coupon", false);
        map.put("range_list", "");
        OkHttpUtils.getInstance().doPostWithObject("https://read.shop.example/read_interface/cmd/", "pdd", "searchPddGoods", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure runs on an OkHttp thread, so the failure is posted to mHandler with
                // seq in arg1.
                mHandler.obtainMessage(ON_FAIL, seq, 0).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // The body is parsed with fastjson into the result bean. The handler
                        // checks this bean for null before using it.
                        PddGoodsListResultBean bean = JSON.parseObject(response.body().string(), PddGoodsListResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.obj = bean;
                        msg.what = GET_RECOMMEND_GOODS_SUCCESS;
                        msg.arg1 = seq;
                        msg.sendToTarget();
                    } else {
                        mHandler.obtainMessage(ON_FAIL, seq, 0).sendToTarget();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void refresh(String keyWords) {
        this.keyWords = keyWords;
        queryPddGoodsList(true);
    }

    @Override
    public void widgetClick(View v) {
    }
}
