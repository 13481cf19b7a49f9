/*
 * Shows a paged list of the user's orders for one order type, fetched from a remote order
 * endpoint. The type arrives through instance() and is read in onCreate. initData wires up the
 * RecyclerView, the empty-state layout and an adapter that renders each order row, plus the
 * pull-to-refresh and load-more handlers. getOrderList is the single fetch path: it shares
 * pageIndex and datas with the adapter, resetting both on refresh and appending on load-more. Each
 * time the fragment becomes visible it refreshes with a loading indicator, at most once a second.
 */
package com.norsalia.users.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TbkOrderListResultBean;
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

public class TbkOrderListFragment extends BaseFragment {

    /**
     * Used as the argument key for the order type, not as a log tag.
     */
    private static final String TAG = "ORDERTYPE";
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * Sent as queryType; the value 3 also hides the commission row in every item.
     */
    private int orderType = 0;
    /**
     * Next page to request, starting at 1; it advances only after a response reports a positive
     * count.
     */
    private int pageIndex = 1;
    /**
     * Accumulates every fetched page and is also the adapter's backing list, so clearing it here
     * empties the adapter's data.
     */
    private List<TbkOrderListResultBean.ResultBean.TbkOrderBean> datas = new ArrayList<>();
    private CommonAdapter<TbkOrderListResultBean.ResultBean.TbkOrderBean> commonAdapter;
    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youxuan_order_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }
    /**
     * Stores the order type in the arguments; onCreate reads them without a null check, so the
     * fragment needs to be created through this method.
     */
    public static TbkOrderListFragment instance(int orderType){
        TbkOrderListFragment fragment = new TbkOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG,orderType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderType = getArguments().getInt(TAG);
    }

    @Override
    protected void initView(View view,Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Lets the error layout switch rv between the content, empty-text and error states.
        errorLayout.bindView(rv);
        errorLayout.setEmptyTextView("还没有订单呢，赶紧去逛吧~");
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        int divideHeight = Tools.dip2px(mContext, 8f);
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), divideHeight));
        commonAdapter = new CommonAdapter<TbkOrderListResultBean.ResultBean.TbkOrderBean>(mContext,R.layout.item_youxuan_order_list,datas) {

            @Override
            public void convert(ViewHolder holder, TbkOrderListResultBean.ResultBean.TbkOrderBean bean) {
                TextView goodsnameTv = holder.getView(R.id.goodsname_tv);
                String title = "  "+bean.getItemTitle();
                // The text becomes one space, then two spaces, then the title; setSpan below
                // replaces the first character with the channel badge, which leaves a two-space
                // gap before the title.
                SpannableString spannableString = new SpannableString(" "+title);
                Drawable drawable;
                // Only the first channel literal gets its own badge; the second channel, any other
                // channel and a null channel all fall through to the same drawable.
                if (TextUtils.equals("天猫" ,bean.getOrderChannel()))
                     drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
                else if (TextUtils.equals("淘宝" ,bean.getOrderChannel())){
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                }else{
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                }
                // An image span sizes itself from the drawable's bounds, so they are set to its
                // minimum size before wrapping.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                spannableString.setSpan(imageSpan, 0, 1, 1);
                goodsnameTv.setText(spannableString);
                goodsnameTv.setCompoundDrawablePadding(4);
                holder.setText(R.id.order_code_tv,bean.getTradeParentId());
                String orderStatName="";
                // Maps the known status codes to labels; any other code leaves the label empty.
                switch (bean.getOrderStatus()){
                    case 13:
                        orderStatName = "订单失效";
                        break;
                    case 14:
                        orderStatName = "确认收货";
                        break;
                    case 15:
                        orderStatName = "已经结算";
                        break;
                    case 12:
                        orderStatName = "已付款";
                        break;
                    case 3:
                        orderStatName = "审核成功";
                        break;
                }
                holder.setText(R.id.order_status_tv,orderStatName);
                ImageView goodsIv = holder.getView(R.id.goods_iv);
                // Prepends 'http:' to the image value, so a value such as '//host/a.jpg' becomes a
                // full URL; the corners are rounded by 6dp.
                Tools.loadImgWithRoundCorners(mContext,"http:"+bean.getItemImg(),goodsIv,Tools.dip2px(mContext,6f));
                holder.setText(R.id.price_tv,"¥"+bean.getPayPrice());
                holder.setText(R.id.createtime_tv,"创建时间:"+bean.getCreateTime());
                holder.setText(R.id.order_status_tv,orderStatName);
                // The commission row shows only when orderType is not 3, the status is not 4, 8, 9
                // or 13, and the user amount is non-empty. For example, type 1 with status 12 and
                // amount '1.50' shows '1.50', while the same row with status 13 is hidden.
                if (orderType != 3){
                    if (bean.getOrderStatus() == 4 || bean.getOrderStatus()==8 || bean.getOrderStatus() == 9){
                        holder.setVisible(R.id.yjkd_ll,false);
                    }else {
                        if (!TextUtils.isEmpty(bean.getUserAmount()) && (bean.getOrderStatus() != 13)){
                            holder.setVisible(R.id.yjkd_ll,true);
                            holder.setText(R.id.return_price_tv,bean.getUserAmount());
                        }else {
                            holder.setVisible(R.id.yjkd_ll,false);
                        }
                    }
                }else {
                    holder.setVisible(R.id.yjkd_ll,false);
                }
            }
        };

        rv.setAdapter(commonAdapter);

        // Pull-to-refresh restarts from page 1 and load-more requests the current pageIndex;
        // neither shows the loading indicator.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getOrderList(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderList(true,false);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields after the base class has inflated the view; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * refresh=true resets the paging state before the request, and isShowLoading only decides
     * whether start() shows the loading indicator.
     */
    private void getOrderList(final boolean refresh, final boolean isShowLoading) {
        if (refresh) {
            pageIndex = 1;
            datas.clear();
            // Re-enables load-more in case an earlier fetch marked the last page.
            refreshView.setLoadmoreFinished(false);
        }

        Map<String, String> params = new HashMap<>();
        params.put("queryType", String.valueOf(orderType));
        params.put("page", String.valueOf(pageIndex));

        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "apporder", "queryUserTbkOrderList", params, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }
            }

            @Override
            public void success(String data) {
                // Returns early once the view is destroyed, since ButterKnife unbinding sets the
                // bound views to null.
                if (refreshView == null) return;
                TbkOrderListResultBean resultBean = JSON.parseObject(data, TbkOrderListResultBean.class);
                if (resultBean.getResult() != null && resultBean.getResult().getCount() > 0) {
                    datas.addAll(resultBean.getResult().getList());
                    // count is compared with the page just fetched: with count 3, pages 1 and 2
                    // leave load-more open, and page 3 marks it finished with no more data.
                    if (resultBean.getResult().getCount() == pageIndex) {
                        refreshView.finishLoadmore(0,true,true);
                    }
                    pageIndex++;
                }
                // Runs even when the result is null or empty, so a refresh that returns nothing
                // still clears the list and switches to the empty state.
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                if (datas.size()>0)
                 errorLayout.showSuccess();
                else
                 errorLayout.showEmpty();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void end() {
                // Runs after both success and failure; it hides loading even when start() did not
                // show it, then stops both the refresh and load-more animations.
                hideLoading();
                if (refreshView == null) return;
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }

            @Override
            public void connectFail(String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void logout() {

            }
        });
    }
    /**
     * Time of the last visibility-triggered reload, used to throttle onSupportVisible.
     */
    private long lastClickTime = 0;
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // reload at most once per second when the fragment becomes visible
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime > 1000L) {
            lastClickTime = nowTime;
            getOrderList(true,true);
        }
    }
}
