/*
 * Shows a paged list of community-selection orders for one order type and renders each order with
 * buttons that depend on its status. instance() stores the type in the fragment arguments,
 * onCreate reads it back, and getOrderList sends it with pageIndex on each request to the read
 * endpoint. initData builds commonAdapter over the shared datas list and wires pull-to-refresh and
 * load-more to getOrderList. The request callbacks then clear or append datas. onSupportVisible
 * triggers a throttled reload, and cancelling an order posts to the write endpoint before
 * reloading from the first page.
 */
package com.norsalia.users.fragments.youxuan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.activitys.youxuan.YouWriteAppriseAct;
import com.norsalia.users.activitys.youxuan.YouxuanPayAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ShequYouxuanOrderListResult;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.ShowQrcodeDialog;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShequYouXuanOrderListFragment extends BaseFragment {


    /**
     * TAG is used only as the Bundle key that carries the order type, not as a log tag.
     */
    private static final String TAG = "ORDERTYPE";
    /**
     * Puts orderType into the arguments so onCreate can read it. A fragment built with the plain
     * constructor has no arguments, so getArguments() would return null in onCreate.
     */
    public static ShequYouXuanOrderListFragment instance(int orderType) {
        ShequYouXuanOrderListFragment fragment = new ShequYouXuanOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;
    private int orderType = 0;
    /**
     * The 1-based page that the next request asks for. It is reset to 1 on refresh and advanced
     * only after a response whose count is positive.
     */
    private int pageIndex = 1;
    private CommonAdapter<ShequYouxuanOrderListResult.ResultBean.YouXuanOrderBean> commonAdapter;
    /**
     * The backing list handed to the adapter. getOrderList clears and appends to it in place, and
     * then passes the same list back through setDatas.
     */
    private List<ShequYouxuanOrderListResult.ResultBean.YouXuanOrderBean> datas = new ArrayList<>();
    /**
     * Created on the first showPickupCode call and reused for every later pickup code.
     */
    ShowQrcodeDialog showQrcodeDialog;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.errorLayout)
    DefineErrorLayout errorLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youxuan_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.orderType = getArguments().getInt(TAG);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        errorLayout.bindView(rv);
        // The text errorLayout.showEmpty() displays when a load leaves datas with no orders.
        errorLayout.setEmptyTextView("还没有订单呢，赶紧去逛吧~");
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Adds an 8 dp vertical gap between rows, converted to pixels with Tools.dip2px.
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 8.0f)));
        commonAdapter = new CommonAdapter<ShequYouxuanOrderListResult.ResultBean.YouXuanOrderBean>(mContext,R.layout.item_shequ_youxuan_order_list,datas) {
            @Override
            public void convert(ViewHolder holder, final ShequYouxuanOrderListResult.ResultBean.YouXuanOrderBean youXuanOrderBean) {
                ImageView goodsIv = holder.getView(R.id.goods_iv);
                holder.setText(R.id.shopname_tv,youXuanOrderBean.getShopName());
                // A single item shows only its name. Otherwise the count is appended: a goodsCount
                // of "3" gives the first name followed by "...等3个商品".
                if(youXuanOrderBean.getGoodsCount().equals("1")){
                    holder.setText(R.id.goodsname_tv,youXuanOrderBean.getFirstGoodsName());
                }else {
                    holder.setText(R.id.goodsname_tv,youXuanOrderBean.getFirstGoodsName()+"...等"+youXuanOrderBean.getGoodsCount()+"个商品");
                }

                holder.setText(R.id.price_tv,youXuanOrderBean.getTotalAmount());
                TextView order_status_tv = holder.getView(R.id.order_status_tv);
                TextView qxdd_tv = holder.getView(R.id.qxdd_tv);
                TextView qzf_tv = holder.getView(R.id.qzf_tv);

                TextView fxdd_tv = holder.getView(R.id.fxdd_tv);
                TextView ztm_tv = holder.getView(R.id.ztm_tv);
                TextView ztdz_tv = holder.getView(R.id.ztdz_tv);
                TextView pj_tv = holder.getView(R.id.pj_tv);

                // Status "1" (待支付, awaiting payment) shows only qxdd_tv, which cancels the order,
                // and qzf_tv, which opens payment.
                if ("1".equals(youXuanOrderBean.getOrderStatus())) {
                    order_status_tv.setText("待支付");
                    qxdd_tv.setVisibility(View.VISIBLE);
                    qzf_tv.setVisibility(View.VISIBLE);

                    fxdd_tv.setVisibility(View.GONE);
                    ztm_tv.setVisibility(View.GONE);
                    ztdz_tv.setVisibility(View.GONE);
                    pj_tv.setVisibility(View.GONE);
                } else if ("2".equals(youXuanOrderBean.getOrderStatus())) {
                    // In status "2", dispatch mode "1" gets the 待送达 label and no pickup buttons.
                    // Any other mode gets 待取货 and shows ztm_tv, which shows the pickup-code QR
                    // dialog, and ztdz_tv, which starts navigation.
                    if ("1".equals(youXuanOrderBean.getDispatchMode())) {
                        order_status_tv.setText("待送达");
                        ztm_tv.setVisibility(View.GONE);
                        ztdz_tv.setVisibility(View.GONE);
                    } else {
                        order_status_tv.setText("待取货");
                        ztm_tv.setVisibility(View.VISIBLE);
                        ztdz_tv.setVisibility(View.VISIBLE);
                    }

                    qxdd_tv.setVisibility(View.GONE);
                    qzf_tv.setVisibility(View.GONE);
                    fxdd_tv.setVisibility(View.GONE);
                    pj_tv.setVisibility(View.GONE);
                } else if ("3".equals(youXuanOrderBean.getOrderStatus())) {
                    order_status_tv.setText("待送达");
                    qxdd_tv.setVisibility(View.GONE);
                    qzf_tv.setVisibility(View.GONE);
                    fxdd_tv.setVisibility(View.VISIBLE);

                    ztm_tv.setVisibility(View.GONE);
                    ztdz_tv.setVisibility(View.GONE);
                    pj_tv.setVisibility(View.GONE);
                } else if ("4".equals(youXuanOrderBean.getOrderStatus())) {
                    order_status_tv.setText("已完成");
                    qxdd_tv.setVisibility(View.GONE);
                    qzf_tv.setVisibility(View.GONE);
                    fxdd_tv.setVisibility(View.VISIBLE);
                    ztm_tv.setVisibility(View.GONE);
                    ztdz_tv.setVisibility(View.GONE);
                    // On a completed order the pj_tv button, which opens the evaluation screen,
                    // appears only when isEvaluate is "1".
                    if ("1".equals(youXuanOrderBean.getIsEvaluate())) {
                        pj_tv.setVisibility(View.VISIBLE);
                    } else {
                        pj_tv.setVisibility(View.GONE);
                    }
                } else if ("5".equals(youXuanOrderBean.getOrderStatus())) {
                    // Statuses "3", "5", "6" and "7" differ only in their label. Each shows
                    // fxdd_tv, the share button, alone.
                    order_status_tv.setText("已取消");
                    qxdd_tv.setVisibility(View.GONE);
                    qzf_tv.setVisibility(View.GONE);
                    fxdd_tv.setVisibility(View.VISIBLE);
                    ztm_tv.setVisibility(View.GONE);
                    ztdz_tv.setVisibility(View.GONE);
                    pj_tv.setVisibility(View.GONE);
                } else if ("6".equals(youXuanOrderBean.getOrderStatus())) {
                    order_status_tv.setText("退款中");
                    qxdd_tv.setVisibility(View.GONE);
                    qzf_tv.setVisibility(View.GONE);
                    fxdd_tv.setVisibility(View.VISIBLE);
                    ztm_tv.setVisibility(View.GONE);
                    ztdz_tv.setVisibility(View.GONE);
                    pj_tv.setVisibility(View.GONE);
                } else if ("7".equals(youXuanOrderBean.getOrderStatus())) {
                    order_status_tv.setText("已退款");
                    qxdd_tv.setVisibility(View.GONE);
                    qzf_tv.setVisibility(View.GONE);
                    fxdd_tv.setVisibility(View.VISIBLE);
                    ztm_tv.setVisibility(View.GONE);
                    ztdz_tv.setVisibility(View.GONE);
                    pj_tv.setVisibility(View.GONE);
                }
                // Payment needs both orderId and orderCode in the bundle for YouxuanPayAct.
                qzf_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId",youXuanOrderBean.getOrderId());
                        bundle.putString("orderCode",youXuanOrderBean.getOrderCode());
                        startActivity(YouxuanPayAct.class,bundle);
                    }
                });

                qxdd_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only sureBtn acts. delOrder then reloads the list from page 1 when the
                        // close succeeds.
                        showNoticeDialog("是否确定取消该订单", new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                delOrder(youXuanOrderBean.getOrderId());
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    }
                });

                fxdd_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the id stored under wxPPRimevalId in preferences and passes it to
                        // shareApplet. The share path carries this order's id as its orderId query
                        // parameter, and the target is WEIXIN.
                        String id = (String) SPreUtils.getParam(mContext, "wxPPRimevalId", String.class);
                        ShareUtils.shareApplet(_mActivity, R.drawable.yx_shareorder_pic, "optimized/pages/share/share", "我买了这些好东西，你也来看看吧！", "optimized/pages/share/share?orderId="+youXuanOrderBean.getOrderId(), id, SHARE_MEDIA.WEIXIN);
                    }
                });

                ztm_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPickupCode(youXuanOrderBean.getPickupCode());
                    }
                });

                ztdz_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Navigation needs a current location. Without ContactUtils.baseLocation
                        // the user only gets a toast.
                        if(ContactUtils.baseLocation!=null){
                            String longitude = String.valueOf(ContactUtils.baseLocation.getLongitude()); //经度
                            String latitude = String.valueOf(ContactUtils.baseLocation.getLatitude());
                            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                                // Both ends use "longitude,latitude" order. For example, a
                                // location at 120.1, 30.2 becomes "120.1,30.2", and the pickup
                                // point is formatted the same way.
                                String slocation = String.format("%s,%s", longitude, latitude);
                                String dlocation = String.format("%s,%s", youXuanOrderBean.getPickupLongitude(), youXuanOrderBean.getPickupLatitude());
                                Tools.wapNavigation(_mActivity, slocation, "我的位置", dlocation,youXuanOrderBean.getShopName());
                            }
                        }else {
                            toast("当前位置信息获取失败");
                        }
                    }
                });

                pj_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId",youXuanOrderBean.getOrderId());
                        startActivity(YouWriteAppriseAct.class,bundle);
                    }
                });

                // A tap anywhere else on the row opens YouxuanOrderDetailAct for this order.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId",youXuanOrderBean.getOrderId());
                        startActivity(YouxuanOrderDetailAct.class,bundle);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);
        // A pull-down refresh restarts at page 1 without the loading dialog. Load-more asks for
        // the current pageIndex and appends the result.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderList(true,false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getOrderList(false,false);
            }
        });
    }

    /**
     * The time of the last reload started by onSupportVisible, used to throttle it.
     */
    private long lastClickTime;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        long time = System.currentTimeMillis();
        // Reloads at most once per second. Becoming visible at 0 ms and again at 600 ms fetches
        // once, and becoming visible again at 1500 ms fetches again.
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            getOrderList(true,true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view that the base class inflated. unbinder releases
        // them in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which is what the refreshView null checks in the
        // request callbacks detect.
        unbinder.unbind();
    }
    @Override
    public void widgetClick(View v) {

    }

    /**
     * With isRefresh true, it starts over at page 1 and empties datas before sending. With false,
     * it fetches pageIndex and appends. isShowLoading only controls whether start() shows the
     * dialog, while end() always hides it.
     */
    private void getOrderList(boolean isRefresh, final boolean isShowLoading) {
        if (isRefresh) {
            pageIndex = 1;
            datas.clear();
            // Turns load-more back on in case an earlier final page switched it off through
            // finishLoadmore(0, true, true).
            refreshView.setLoadmoreFinished(false);
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("type", String.valueOf(orderType));
        parms.put("page", String.valueOf(pageIndex));
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "apporder", "appYxOrderList", parms, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }
            }

            @Override
            public void success(String data) {
                // A response that arrives after the view was destroyed is dropped here.
                if (refreshView == null) {
                    return;
                }
                ShequYouxuanOrderListResult shequYouxuanOrderListResult = JSON.parseObject(data,ShequYouxuanOrderListResult.class);
                // Appends only when count is positive. When count equals the page just requested,
                // load-more is marked finished. For example, count 3 on pageIndex 3 appends that
                // page, stops load-more and leaves pageIndex at 4.
                if (shequYouxuanOrderListResult.getResult() != null && shequYouxuanOrderListResult.getResult().getCount() > 0) {
                    datas.addAll(shequYouxuanOrderListResult.getResult().getList());
                    if (shequYouxuanOrderListResult.getResult().getCount() == pageIndex) {
                        refreshView.finishLoadmore(0, true, true);
                    }
                    pageIndex++;
                }
                // The adapter is refreshed even when nothing was appended. A refresh that returns
                // no orders therefore shows the empty state, because datas was already cleared.
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                if (datas.size() > 0) {
                    errorLayout.showSuccess();
                } else {
                    errorLayout.showEmpty();
                }
            }

            @Override
            public void fail(String s, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String s) {
                toast(s);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                // hideLoading comes before the null check, so the dialog is dismissed even after
                // the view is gone.
                hideLoading();
                if (refreshView == null) {
                    return;
                }
                // Both refresh and load-more are finished regardless of which gesture started the
                // request.
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });
    }

    /**
     * Posts closeYxOrder for the order. On success the list is reloaded from page 1 with the
     * loading dialog. On failure only the message is toasted and the list is left as it was.
     */
    private void delOrder(String orderId){
        Map<String, String> params = new HashMap<>();
        params.put("orderId",orderId);

        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "yxOrder", "closeYxOrder", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String data) {
                getOrderList(true,true);
            }

            @Override
            public void fail(String s, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String s) {
                toast(s);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }
    private void showPickupCode(String pickupCode) {
        // One dialog instance serves every row. Only its QR content is replaced before each show.
        if (showQrcodeDialog == null) {
            showQrcodeDialog = new ShowQrcodeDialog(_mActivity, R.style.ActionSheetDialogStyle);
        }
        showQrcodeDialog.setQrcode(pickupCode);
        showQrcodeDialog.show();
    }
}
