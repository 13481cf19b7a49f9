/*
 * Shows a paged list of fan orders with the user's rebate income per order, plus two income
 * totals, for the settled or unsettled view chosen by the type argument. initData sets the header
 * labels by type, links the error layout to the content area, builds the RecyclerView adapter over
 * the shared datas list and starts the first load. Pull-to-refresh and load-more both go through
 * getFansOrdersList, which posts type and pageIndex and, on success, either replaces or appends to
 * datas before advancing pageIndex. Views bound in onCreateView are released in onDestroyView, so
 * network callbacks check refreshView for null before touching views.
 */
package com.norsalia.users.fragments.youxuan;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.YaoQingNewAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.OrderIncomeListResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CenterAlignImageSpan;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 订单收益-粉丝订单-已到账，未到账
 */

public class FansTwoFragment extends BaseFragment {
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.fs_tip_tv)
    TextView fsTipTv;
    @BindView(R.id.fssy_tv)
    TextView fssyTv;
    @BindView(R.id.csfs_tip_tv)
    TextView csfsTipTv;
    @BindView(R.id.csfssy_tv)
    TextView csfssyTv;
    @BindView(R.id.tip_ll)
    LinearLayout tipLl;
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a response whose list is
     * non-null.
     */
    private int pageIndex = 1;
    /**
     * Owned by the fragment and handed to the adapter, which renders this same list; success
     * callbacks clear or append to it in place.
     */
    private List<OrderIncomeListResult.ResultBean.OrderIncomeBean> datas = new ArrayList<>();
    private CommonAdapter<OrderIncomeListResult.ResultBean.OrderIncomeBean> commonAdapter;
    Unbinder unbinder;
    /**
     * Sent as queryType; the default 2 is replaced in initData by the argument, and a missing
     * argument reads as 0, which takes the unsettled labels.
     */
    private int type=2;
    /**
     * Used only to decide whether an empty order list shows the error state.
     */
    private int fansCount=0;
    /**
     * Arguments are read back in initData, not initParms, so a fragment built without this factory
     * has null arguments and fails there.
     */
    public static FansTwoFragment newInstance(int type,int fansCount) {

        FansTwoFragment fragment = new FansTwoFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("fansCount",fansCount);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_two;
    }

    @Override
    public void initParms(Bundle parms) {

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields onto the inflated root; the returned unbinder is kept so
        // onDestroyView can release the same bindings.
        unbinder=ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, which is why the network callbacks below return
        // early when refreshView is null.
        unbinder.unbind();
    }
    @Override
    protected void initData() {
        fansCount=getArguments().getInt("fansCount");
        // With automatic load-more off, the next page is fetched only when the user pulls up.
        refreshView.setEnableAutoLoadmore(false);
        type=getArguments().getInt("type");
        // Only type 2 gets the settled wording; any other value, including 1, gets the pending
        // wording.
        if(type==2){
            descTv.setText("粉丝订单已结算返利收益");
            fsTipTv.setText("已到账直属粉丝返利收益");
            csfsTipTv.setText("已到账次属粉丝返利收益");
        }else {
            descTv.setText("粉丝订单待结算返利收益");
            fsTipTv.setText("即将到账直属粉丝返利收益");
            csfsTipTv.setText("即将到账次属粉丝返利收益");
        }
        // The error layout swaps with contentLl when showing its error state; its button opens
        // YaoQingNewAct.
        errorLayout.bindView(contentLl);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(YaoQingNewAct.class);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed),
                Tools.dip2px(_mActivity, 10)));
        // The adapter is given the same datas list the callbacks mutate, so notifyDataSetChanged
        // is enough to show new rows.
        commonAdapter=new CommonAdapter<OrderIncomeListResult.ResultBean.OrderIncomeBean>(mContext,R.layout.item_order_income,datas) {
            @Override
            public void convert(ViewHolder holder, OrderIncomeListResult.ResultBean.OrderIncomeBean o) {
                TextView titleTv = holder.getView(R.id.title_tv);
                String goodsName = o.getGoodsName();
                // Two leading spaces reserve index 0 for the icon span and keep index 1 as a gap;
                // for a name "Cup" the text becomes "  Cup" and the span covers [0,1).
                SpannableString ss = new SpannableString("  " + goodsName);
                int len = ss.length();
                Drawable drawable;

                // The icon depends on order type; type 2 splits on the channel string, and every
                // type other than 1, 2 or 3 falls to the last icon.
                if (o.getOrderType() == 1) { // 拼多多
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.pdd);
                } else if (o.getOrderType() == 2) {
                    if ("淘宝".equals(o.getTbkOrderChannel())) {
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                    } else {
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
                    }
                } else if (o.getOrderType() == 3) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.wai);
                } else {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.pin);
                }
                // An ImageSpan draws using the drawable's bounds, so they are set to its intrinsic
                // size before the span is attached.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                titleTv.setText(ss);
                //订单编号：
                holder.setText(R.id.order_code_tv, "订单编号：" + o.getOrderCode());
                // Stays empty when no branch matches the type and status pair, leaving the status
                // label blank.
                String status = "";

                // csfsdd_tv is hidden for types 1 and 2 and shown for types 3 and 4 only when
                // fansLevel is 2; other types leave whatever visibility the recycled holder last
                // had.
                if (o.getOrderType() == 1) { // 拼多多
                    holder.setVisible(R.id.csfsdd_tv, false);
                    if (o.getOrderStatus() == -1) {
                        status = "未支付";
                    } else if (o.getOrderStatus() == 0) {
                        status = "已支付";
                    } else if (o.getOrderStatus() == 1) {
                        status = "已成团";
                    } else if (o.getOrderStatus() == 2) {
                        status = "确认收货";
                    } else if (o.getOrderStatus() == 3) {
                        status = "审核成功";
                    } else if (o.getOrderStatus() == 4) {
                        status = "审核失败";
                    } else if (o.getOrderStatus() == 5) {
                        status = "已经结算";
                    } else if (o.getOrderStatus() == 8) {
                        status = "非多多进宝商品";
                    } else if (o.getOrderStatus() == 10) {
                        status = "已处罚";
                    }
                } else if (o.getOrderType() == 2) {
                    holder.setVisible(R.id.csfsdd_tv, false);
                    if (o.getOrderStatus() == 12) {
                        status = "已付款";
                    } else if (o.getOrderStatus() == 13) {
                        status = "订单失效";
                    } else if (o.getOrderStatus() == 14) {
                        status = "已收货";
                    } else if (o.getOrderStatus() == 15) {
                        status = "已结算";
                    } else if (o.getOrderStatus() == 3) {
                        status = "审核成功";
                    }
                } else if (o.getOrderType() == 3) {
                    holder.setVisible(R.id.csfsdd_tv, o.getFansLevel() == 2);
                    if (o.getOrderStatus() == 2) {
                        status = "已支付";
                    } else if (o.getOrderStatus() == 5) {
                        status = "已完成";
                    } else if (o.getOrderStatus() == 12) {
                        status = "售后拒绝退款";
                    }
                } else if (o.getOrderType() == 4) {
                    holder.setVisible(R.id.csfsdd_tv, o.getFansLevel() == 2);
                    if (o.getOrderStatus() == 3) {
                        status = "待发货";
                    } else if (o.getOrderStatus() == 4) {
                        status = "待收货";
                    } else if (o.getOrderStatus() == 5) {
                        status = "已完成";
                    }
                }

                holder.setText(R.id.order_status_tv, status);
                holder.setText(R.id.price_tv, o.getMyIncome());

                ImageView img = holder.getView(R.id.img_iv);
                // A picture path without a scheme, such as one starting with "//", gets "https:"
                // prepended; both branches round corners by 5dp.
                if (o.getGoodsPic().contains("http:") || o.getGoodsPic().contains("https:")) {
                    Tools.loadImgWithRoundCorners(mContext, o.getGoodsPic(), img, Tools.dip2px(mContext, 5));
                } else {
                    Tools.loadImgWithRoundCorners(mContext, "https:" + o.getGoodsPic(), img, Tools.dip2px(mContext, 5));
                }
            }
        };
        rv.setAdapter(commonAdapter);
        // Refresh restarts from page 1; load-more requests the current pageIndex, which the
        // previous success already advanced.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getFansOrdersList(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getFansOrdersList(true,false);

            }
        });
        // Only this first load shows the blocking loading indicator.
        getFansOrdersList(true,true);
    }

    private void getFansOrdersList(boolean isRefresh, boolean isShowLoading) {
        if(isRefresh){
            pageIndex=1;
            // Clears any finished state so load-more works again after a refresh.
            refreshView.setLoadmoreFinished(false);
        }
        Map<String,String> map=new HashMap<>();
        map.put("queryType",String.valueOf(type));
        map.put("page",String.valueOf(pageIndex));
        OkHttpUtils.getInstance().doPost("https://read.app.example/read_interface/cmd/", "useraccount","queryMyFansOrderIncomeList", map,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        if(isShowLoading){
                            showLoading();
                        }

                    }

                    @Override
                    public void success(String json) {
                        // The view may have been destroyed while the request was running; without
                        // this check the bound fields below are null.
                        if (refreshView == null) {
                            return;
                        }
                        OrderIncomeListResult result = JSON.parseObject(json, OrderIncomeListResult.class);
                        // pageIndex is still 1 only for a response to a refresh or the first load,
                        // so the list is replaced; after two loaded pages it is 3 and load-more
                        // results are appended.
                        if (pageIndex == 1) {
                            datas.clear();
                        }
                        if(result!=null&&result.getResult()!=null){
                            // Totals come from the unsettled fields only for type 1; every other
                            // type shows the settled fields.
                            if(type==1){
                                csfssyTv.setText(result.getResult().getUnsettledSecondFansIncome());
                                fssyTv.setText(result.getResult().getUnsettledFansIncome());
                            }else {
                                csfssyTv.setText(result.getResult().getSettledSecondFansIncome());
                                fssyTv.setText(result.getResult().getSettledFansIncome());
                            }
                            if(result.getResult().getList()!=null){
                                datas.addAll(result.getResult().getList());
                                // A non-null but empty list still advances the page, so the next
                                // load-more asks for the following page.
                                pageIndex++;
                            }


                        }
                        commonAdapter.setDatas(datas);
                        commonAdapter.notifyDataSetChanged();
                        // The error state appears only when there are no orders and the user has
                        // no fans; with fans but no orders the empty list is shown.
                        if(datas.size()==0 && fansCount==0){
                            errorLayout.showError();
                        }else {
                            errorLayout.showSuccess();
                        }



                    }

                    @Override
                    public void logout() {

                    }

                    @Override
                    public void fail(String code, String msg) {
                        // Failures leave datas and pageIndex untouched, so a retry requests the
                        // same page again.
                        toast(msg);
                    }

                    @Override
                    public void connectFail(String connectMsg) {
                        toast(connectMsg);
                    }

                    @Override
                    public void end() {
                        // end runs for every request, so the loading indicator is hidden and both
                        // refresh and load-more spinners are stopped, since the request does not
                        // record which one started it.
                        hideLoading();
                        if (refreshView == null) {
                            return;
                        }
                        refreshView.finishLoadmore();
                        refreshView.finishRefresh();
                    }
                });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }



    @Override
    public void widgetClick(View v) {

    }
}
