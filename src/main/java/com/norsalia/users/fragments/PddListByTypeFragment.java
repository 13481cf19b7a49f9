/*
 * Shows the goods for one category id, passed in as "opt_id": rows of sub-category buttons on top
 * and a paged, sortable product list below. initData wires the list adapter, pull-to-refresh,
 * load-more and four sort buttons, then starts queryPddGoodsTypeApp and queryPddGoodsList. Their
 * OkHttp callbacks parse the JSON with fastjson and post the result to mHandler, which stops the
 * spinners and updates the views. The requests share currentPage, sortType and requestSeq; every
 * reset bumps requestSeq so that a page answered for an older query is dropped. Tapping a product
 * sends the user to login first when no user key is set.
 */
package com.norsalia.users.fragments;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.PddGoodsDetailAct;
import com.norsalia.users.activitys.PddSecondListAct;
import com.norsalia.users.activitys.SharePddAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PddAddTypeBean;
import com.norsalia.users.beans.PddGoodsListBean;
import com.norsalia.users.beans.PddGoodsListResultBean;
import com.norsalia.users.beans.PddTypeBean;
import com.norsalia.users.beans.PddTypeResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PddListByTypeFragment extends BaseFragment {

    @BindView(R.id.recommend_rv)
    RecyclerView recommendRv;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.radio_default)
    RadioButton radioDefault;
    @BindView(R.id.radio_yongjin)
    RadioButton radioYongjin;
    @BindView(R.id.radio_price)
    RadioButton radioPrice;
    @BindView(R.id.radio_sale)
    RadioButton radioSale;
    @BindView(R.id.main_home_entrance_vp)
    ViewPager mainHomeEntranceVp;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;

    private CommonAdapter<PddGoodsListBean> recommendAdapter;
    private List<PddGoodsListBean> recommendDatas = new ArrayList<>();
    /**
     * Read by the touch listener on refreshView, which consumes touches while this is true; the
     * goods branch of mHandler sets it to true on each reply.
     */
    private boolean mIsRefreshing = true;//刷新加载控制

    private static final int ON_FAIL = 0;
    private static final int GET_TYPE_SUCCESS = 1;
    private static final int GET_RECOMMEND_GOODS_SUCCESS = 2;
    /**
     * 0 is the value sent at start and after the default button is tapped.
     */
    private int sortType = 0;//1=佣金比例升序 2=佣金比例降序 3=价格升序 4=价格降序 5=销量升序 6=销量降序
    /**
     * Each of these three flags counts taps on its sort button since a different sort button was
     * chosen. Its parity picks the direction, and tapping another sort button resets it to 0.
     */
    private int yongjinFlag = 0;
    private int priceFlag = 0;
    private int saleFlag = 0;

    private Unbinder unbinder;
    private String parentId;
    /**
     * Network callbacks only post messages here, so view and adapter work runs on this handler's
     * thread rather than on the callback's thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, including failures, ends both the refresh and the load-more spinner.
            // The null check matters because unbinding in onDestroyView nulls the bound views
            // while a reply may still arrive.
            if (refreshView != null) {
                refreshView.finishRefresh();
                refreshView.finishLoadmore();
            }
            switch (msg.what) {
                case ON_FAIL:
                    toast(R.string.bad_network);
                    break;
                case GET_TYPE_SUCCESS:
                    PddTypeResultBean pddTypeResultBean = (PddTypeResultBean) msg.obj;
                    // Types are drawn only when both the result and its option list are present;
                    // otherwise the row area keeps whatever it showed before.
                    if ((pddTypeResultBean.getResult() != null) && (pddTypeResultBean.getResult().getGoodsOptList() != null)) {
                        setTypes(pddTypeResultBean.getResult().getGoodsOptList());
                    }
                    break;
                case GET_RECOMMEND_GOODS_SUCCESS:
                    mIsRefreshing = true;
                    // Drops replies to a superseded query. For example, a load-more for seq 4 is
                    // in flight when the user taps a sort button; requestSeq becomes 5 and the
                    // list is cleared, so the late reply with arg1 4 is ignored instead of being
                    // appended to the new list.
                    if (msg.arg1 != requestSeq) break;
                    PddGoodsListResultBean pddGoodsListResultBean = (PddGoodsListResultBean) msg.obj;
                    if (pddGoodsListResultBean != null) {
                        // A result code of "0" takes the success path; any other code shows the
                        // server's description as a toast.
                        if (pddGoodsListResultBean.getResultcode().equals("0"))
                        {
                            if (pddGoodsListResultBean.getResult() != null) {
                                // Appends rather than replaces, because a fresh query has already
                                // cleared recommendDatas in queryPddGoodsList.
                                recommendDatas.addAll(pddGoodsListResultBean.getResult().getGoodsList());
                                recommendAdapter.setDatas(recommendDatas);
                                recommendAdapter.notifyDataSetChanged();
                                // The server's total count decides paging. If 45 items match and
                                // each page brings 20, the sizes after each reply are 20 and 40,
                                // which advance the page to 2 and then 3. At 45 the counts match,
                                // and the third argument of finishLoadmore flags that no more data
                                // remains.
                                if (pddGoodsListResultBean.getResult().getCount() == recommendAdapter.getDatas().size()) {
                                    if (refreshView != null)
                                        refreshView.finishLoadmore(0, true, true);
                                } else {
                                    currentPage++;
                                }
                            }
                        }
                        else
                        {
                            toast(pddGoodsListResultBean.getResultdesc());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Stores the category id in the arguments, so it survives fragment re-creation; onCreate reads
     * it back into parentId.
     */
    public static PddListByTypeFragment newInstance(String optId) {
        PddListByTypeFragment fragment = new PddListByTypeFragment();
        Bundle args = new Bundle();
        args.putString("opt_id", optId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Removing this key before super.onCreate keeps the support library from restoring saved
        // child-fragment state.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        // parentId is sent with both requests and becomes the id of the synthetic first type
        // entry.
        parentId = getArguments().getString("opt_id");
    }

    /**
     * Builds the rows of type buttons, two types per row, into typeLl. A synthetic first entry
     * stands for this fragment's own category.
     */
    private void setTypes(List<PddTypeBean> pddTypeBeans) {
        PddTypeBean typeBean = new PddTypeBean();
        typeBean.setOpt_name("全部");
        typeBean.setOpt_id(parentId);
        typeBean.setParent_opt_id("2");
        // This modifies the caller's list in place, so the synthetic entry becomes index 0.
        pddTypeBeans.add(0, typeBean);
        // group the types in pairs, one row per pair
        final List<PddAddTypeBean> pddAddTypeBeans = new ArrayList<>();
        // With four server types plus the synthetic one, the five entries become the rows [0,1],
        // [2,3] and [4]; the last row holds one type.
        for (int i = 0; i < pddTypeBeans.size(); i += 2) {
            PddAddTypeBean typeBean1 = new PddAddTypeBean();
            List<PddTypeBean> pddTypeBeans1 = new ArrayList<>();
            if (i + 1 < pddTypeBeans.size()) {
                pddTypeBeans1.add(pddTypeBeans.get(i));
                pddTypeBeans1.add(pddTypeBeans.get(i + 1));
            } else {
                pddTypeBeans1.add(pddTypeBeans.get(i));
            }
            typeBean1.setList(pddTypeBeans1);
            pddAddTypeBeans.add(typeBean1);
        }
        // Old rows are cleared first, so a repeated call replaces the rows instead of appending
        // duplicates.
        if (typeLl != null)
            typeLl.removeAllViews();
        for (int i = 0; i < pddAddTypeBeans.size(); i++) {
            final int finalI = i;
            final List<PddTypeBean> pddTypeBeans2 = pddAddTypeBeans.get(i).getList();
            View inflate = mInflater.inflate(R.layout.add_pdd_type, null);
            TextView typeTv1 = inflate.findViewById(R.id.tv_name);
            TextView typeTv2 = inflate.findViewById(R.id.tv_name1);
            ImageView iconIv1 = inflate.findViewById(R.id.type_iv);
            ImageView iconIv2 = inflate.findViewById(R.id.type_iv1);
            LinearLayout linearLayout1 = inflate.findViewById(R.id.lin_ll);
            LinearLayout linearLayout2 = inflate.findViewById(R.id.lin_ll2);
            typeTv1.setText(pddTypeBeans2.get(0).getOpt_name());
            // Row 0's first cell is the synthetic entry. It gets a fixed icon and the checked
            // background instead of a loaded picture.
            if (i == 0) {
                iconIv1.setImageResource(R.drawable.ss);
                linearLayout1.setBackgroundResource(R.drawable.type_checked);
            } else {
                Tools.loadImg(mContext, Tools.getOrignalUrl(pddTypeBeans2.get(0).getPicture()), iconIv1);
            }
            // A pair list holds one or two types, so an even size means the second cell has a type
            // to show.
            if (pddTypeBeans2.size() % 2 == 0) {
                typeTv2.setText(pddTypeBeans2.get(1).getOpt_name());
                Tools.loadImg(mContext, Tools.getOrignalUrl(pddTypeBeans2.get(1).getPicture()), iconIv2);
            }
            linearLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The synthetic entry is the category already on screen, so tapping it opens
                    // nothing.
                    if (finalI != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("opt_id", pddTypeBeans2.get(0).getOpt_id());
                        bundle.putString("opt_name", pddTypeBeans2.get(0).getOpt_name());
                        startActivity(PddSecondListAct.class, bundle);
                    }
                }
            });

            linearLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A single-type row leaves the second cell empty, and taps on it are ignored.
                    if (pddTypeBeans2.size() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("opt_id", pddTypeBeans2.get(1).getOpt_id());
                        bundle.putString("opt_name", pddTypeBeans2.get(1).getOpt_name());
                        startActivity(PddSecondListAct.class, bundle);
                    }
                }
            });
            if (typeLl != null)
                typeLl.addView(inflate);
        }
    }

    @Override
    protected void initData() {
        recommendRv.setNestedScrollingEnabled(false);
        recommendRv.setLayoutManager(new LinearLayoutManager(mContext));
        recommendRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        // Binds each product row. The adapter holds recommendDatas, which the handler appends to
        // before it notifies.
        recommendAdapter = new CommonAdapter<PddGoodsListBean>(mContext,
                R.layout.item_pdd_good_list, recommendDatas) {
            @Override
            public void convert(ViewHolder holder, final PddGoodsListBean pintuanGoodsBean) {
                ImageView icon = holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, pintuanGoodsBean.getGoodsThumbnailUrl(), icon, 6);
                holder.setText(R.id.goodsname_tv, pintuanGoodsBean.getGoodsName());
                holder.setText(R.id.price_tv, pintuanGoodsBean.getAfterPrice() + "");
                TextView oldPriceTv = holder.getView(R.id.old_Price_tv);
                oldPriceTv.setText("￥" + pintuanGoodsBean.getOriginalPrice());
                // setFlags replaces every paint flag, which would drop anti-aliasing; the next
                // line sets it again.
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldPriceTv.getPaint().setAntiAlias(true);//抗锯齿
                // An empty sold quantity is shown as 0.
                holder.setText(R.id.pintuan_num_tv, "已拼" + (
                        TextUtils.isEmpty(pintuanGoodsBean.getSoldQuantity()) ? "0" : pintuanGoodsBean.getSoldQuantity())
                        + "件");
                holder.setText(R.id.youhui_tv, pintuanGoodsBean.getCouponDiscount() + "元");
                // The coupon label is hidden when the discount string is exactly "0".
                holder.setVisible(R.id.youhui_tv, !TextUtils.equals("0", pintuanGoodsBean.getCouponDiscount()));
                holder.setText(R.id.share_price_tv,
                        "分享赚￥" + pintuanGoodsBean.getReturnPrice());
                holder.setText(R.id.return_tv,
                        "预计收益" + pintuanGoodsBean.getReturnPrice() + "元");
                holder.setOnClickListener(R.id.share_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty user key or "0" counts as logged out, so the user goes to login
                        // instead of the share screen.
                        if (TextUtils.isEmpty(ContactUtils.USERKEY) || "0".equals(ContactUtils.USERKEY)) {
                            startActivity(LoginByCodeAct.class);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("shareBean", pintuanGoodsBean);
                            startActivity(SharePddAct.class, bundle);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(ContactUtils.USERKEY) ||
                                ContactUtils.USERKEY.equals("0")) {
                            // Same login test as the share button, but login starts for a result
                            // with request code 6.
                            startActivityForResult(LoginByCodeAct.class, 6);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", String.valueOf(pintuanGoodsBean.getGoodsId()));
                            bundle.putString("shopImg ", pintuanGoodsBean.getGoodsThumbnailUrl());
                            startActivity(PddGoodsDetailAct.class, bundle);
                        }
                    }
                });
            }
        };
        recommendRv.setAdapter(recommendAdapter);

        // A pull-down restarts the query from page 1. A load-more continues from currentPage with
        // the same sortType and seq.
        refreshView.setEnableAutoLoadmore(true);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryPddGoodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryPddGoodsList(true);
            }
        });
        // Returning true consumes the touch event before refreshView handles it.
        refreshView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        radioDefault.setChecked(true);
        // The default button clears every direction flag, restores the neutral arrow on all three
        // sort buttons and restarts the query with sortType 0.
        radioDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceFlag = 0;
                saleFlag = 0;
                yongjinFlag = 0;
                sortType = 0;
                Drawable defaultDrawable = ContextCompat.getDrawable(getActivity(),
                        R.drawable.sort_default);
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first or the arrow would not show at its intended size.
                defaultDrawable.setBounds(0,0,15,40);
                radioSale.setCompoundDrawables(null,null,defaultDrawable,null);
                radioPrice.setCompoundDrawables(null,null,defaultDrawable,null);
                radioYongjin.setCompoundDrawables(null,null,defaultDrawable,null);
                queryPddGoodsList(true);
            }
        });
        radioYongjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceFlag = 0;
                saleFlag = 0;
                Drawable drawable;
                // The first tap makes the flag 1 (odd), giving sortType 2 with a down arrow; a
                // second tap makes it 2, giving sortType 1 with an up arrow.
                yongjinFlag ++;
                if (yongjinFlag % 2 == 0) {
                    sortType = 1;
                    drawable = ContextCompat.getDrawable(getActivity(), R.drawable.sort_up);
                }
                else
                {
                    sortType = 2;
                    drawable = ContextCompat.getDrawable(getActivity(), R.drawable.sort_down);
                }
                drawable.setBounds(0,0,15,40);
                radioYongjin.setCompoundDrawables(null,null,drawable,null);
                Drawable defaultDrawable = ContextCompat.getDrawable(getActivity(),
                        R.drawable.sort_default);
                defaultDrawable.setBounds(0,0,15,40);
                radioSale.setCompoundDrawables(null,null,defaultDrawable,null);
                radioPrice.setCompoundDrawables(null,null,defaultDrawable,null);
                queryPddGoodsList(true);
            }
        });
        radioPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yongjinFlag = 0;
                saleFlag = 0;
                Drawable drawable;
                // Unlike commission, the first price tap (flag 1) gives sortType 3 with an up
                // arrow, and the second gives 4 with a down arrow.
                priceFlag ++;
                if (priceFlag % 2 == 0) {
                    sortType = 4;
                    drawable = ContextCompat.getDrawable(getActivity(), R.drawable.sort_down);
                }
                else
                {
                    sortType = 3;
                    drawable = ContextCompat.getDrawable(getActivity(), R.drawable.sort_up);
                }
                drawable.setBounds(0,0,15,40);
                radioPrice.setCompoundDrawables(null,null,drawable,null);
                Drawable defaultDrawable = ContextCompat.getDrawable(getActivity(),
                        R.drawable.sort_default);
                defaultDrawable.setBounds(0,0,15,40);
                radioSale.setCompoundDrawables(null,null,defaultDrawable,null);
                radioYongjin.setCompoundDrawables(null,null,defaultDrawable,null);
                queryPddGoodsList(true);
            }
        });
        radioSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yongjinFlag = 0;
                priceFlag = 0;
                Drawable drawable;
                // The first sales tap (flag 1) gives sortType 6 with a down arrow, and the second
                // gives 5 with an up arrow.
                saleFlag ++;
                if (saleFlag % 2 == 0) {
                    sortType = 5;
                    drawable = ContextCompat.getDrawable(getActivity(), R.drawable.sort_up);
                }
                else
                {
                    sortType = 6;
                    drawable = ContextCompat.getDrawable(getActivity(), R.drawable.sort_down);
                }
                drawable.setBounds(0,0,15,40);
                radioSale.setCompoundDrawables(null,null,drawable,null);
                Drawable defaultDrawable = ContextCompat.getDrawable(getActivity(),
                        R.drawable.sort_default);
                defaultDrawable.setBounds(0,0,15,40);
                radioPrice.setCompoundDrawables(null,null,defaultDrawable,null);
                radioYongjin.setCompoundDrawables(null,null,defaultDrawable,null);
                queryPddGoodsList(true);
            }
        });
        // Both loads start only after every listener is set, and the two replies may arrive in
        // either order.
        queryPddGoodsTypeApp();
        queryPddGoodsList(true);
    }

    /**
     * Asks the server for the sub-categories of parentId. A successful HTTP reply is parsed and
     * posted as GET_TYPE_SUCCESS; a non-2xx reply or a failed call posts ON_FAIL.
     */
    private void queryPddGoodsTypeApp(){
        HashMap<String, String> params = new HashMap<>();
        params.put("opt_id", parentId);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "pdd", "pddGoodsOptGet", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        PddTypeResultBean bean = JSON.parseObject(response.body().string(), PddTypeResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.obj = bean;
                        message.what = GET_TYPE_SUCCESS;
                        message.sendToTarget();
                    }else {
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * currentPage is the 1-based page number sent to the server. Only the handler advances it, and
     * only when more items remain.
     */
    private int currentPage = 1;
    /**
     * requestSeq identifies the current query. Only fresh queries change it, so load-more replies
     * keep the same number as the query they extend.
     */
    private int requestSeq = 0;
    private void queryPddGoodsList(boolean isInit) {
        // A fresh query empties the list, restarts at page 1 and takes a new sequence number,
        // which makes any reply still in flight stale.
        if (isInit) {
            recommendDatas.clear();
            currentPage = 1;
            // This re-enables load-more after an earlier query reached its end.
            refreshView.setLoadmoreFinished(false);
            requestSeq++;
        }
        // The number is captured now because requestSeq may change before this reply arrives.
        final int seq = requestSeq;
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", "");
        params.put("opt_id", parentId);
        params.put("page", currentPage);
        params.put("sort_type", sortType);
        params.put("with_coupon", false);
        params.put("range_list", "");
        OkHttpUtils.getInstance().doPostWithObject("https://read.example/read_interface/cmd/", "pdd", "searchPddGoods", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        PddGoodsListResultBean bean = JSON.parseObject(response.body().string(), PddGoodsListResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.obj = bean;
                        message.what = GET_RECOMMEND_GOODS_SUCCESS;
                        // The handler compares this number with requestSeq to drop stale replies.
                        message.arg1 = seq;
                        message.sendToTarget();
                    }else {
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The bound view fields stay valid from here until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field to null, which is why late callbacks check
        // refreshView and typeLl for null.
        unbinder.unbind();
        unbindDrawables(getView());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pddlist_by_type;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
