/*
 * Lists the tickets of one group-buy order so each can be shown at the shop. The order id comes
 * from the extras, and couponRv is set up as a vertical list with 10dp dividers, governed by an
 * error layout that switches between loading, empty, error and content. queryTickets posts
 * groupOrderDetail and refills the one tickets list that the adapter draws from. For each ticket
 * the adapter draws a QR image only when the status is "1" and the code is non-empty. A failed or
 * unreachable request shows the error view, and its button repeats the same query.
 */
package com.norsalia.users.activitys.tuangou;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.MealOrderDetailResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.tools.ZXingUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看券码：列出团购订单的每张券，带券码和二维码，到店出示消费。只有未使用的券显示二维码。
 * Extras: "orderId".
 */
public class CouponListAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView goodsNameTv;
    TextView shopNameTv;
    RecyclerView couponRv;
    DefineErrorLayout errorLayout;

    private String orderId;
    /**
     * The same list instance is handed to the adapter and later to setDatas, and it is refilled in
     * place, so the field and the adapter always see the same tickets.
     */
    private List<MealOrderDetailResult.MealBean.TicketsBean> tickets = new ArrayList<>();
    private CommonAdapter<MealOrderDetailResult.MealBean.TicketsBean> adapter;

    @Override
    public int getLayout() {
        return R.layout.act_coupon_list;
    }

    @Override
    public void initParms(Bundle parms) {
        // There is no check here: a missing extra leaves orderId null, and that value goes
        // straight into the query map.
        orderId = parms.getString("orderId");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        goodsNameTv = (TextView) findViewById(R.id.goods_name_tv);
        shopNameTv = (TextView) findViewById(R.id.shop_name_tv);
        couponRv = (RecyclerView) findViewById(R.id.coupon_rv);
        errorLayout = (DefineErrorLayout) findViewById(R.id.error_layout);
        titleTv.setText("券码");
        backIv.setOnClickListener(this);
        couponRv.setLayoutManager(new LinearLayoutManager(this));
        couponRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_f2f2f2), Tools.dip2px(this, 10)));
        errorLayout.bindView(couponRv);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the query with the unchanged orderId.
                queryTickets();
            }
        });
    }

    @Override
    public void doBusiness(final Context mContext) {
        // Built over tickets before the first query, because the success callback calls adapter
        // directly. It needs couponRv and errorLayout, which initView found earlier.
        adapter = new CommonAdapter<MealOrderDetailResult.MealBean.TicketsBean>(mContext, R.layout.item_coupon_code, tickets) {
            @Override
            public void convert(ViewHolder holder, MealOrderDetailResult.MealBean.TicketsBean ticket) {
                holder.setText(R.id.ticket_name_tv, Tools.getNoEmptyStr(ticket.getTicketName(), ""));
                holder.setText(R.id.ticket_code_tv, "券码：" + Tools.getNoEmptyStr(ticket.getTicketCode(), ""));
                holder.setText(R.id.yxq_tv, "有效期 " + Tools.getNoEmptyStr(ticket.getTicketStartTime(), "") + " 至 " + Tools.getNoEmptyStr(ticket.getTicketEndTime(), ""));
                holder.setText(R.id.status_tv, statusText(ticket.getTicketStatus()));
                ImageView qrIv = holder.getView(R.id.qr_iv);
                // Only a status of "1" with a code yields a QR. For example, status "2" hides the
                // image, and status "1" with an empty code shows the label 待使用 but no QR.
                boolean usable = "1".equals(ticket.getTicketStatus()) && !TextUtils.isEmpty(ticket.getTicketCode());
                if (usable) {
                    // A 150dp square bitmap is rebuilt from the code each time a row is bound.
                    int size = Tools.dip2px(mContext, 150);
                    Bitmap qr = ZXingUtils.createQRImage(ticket.getTicketCode(), size, size);
                    qrIv.setImageBitmap(qr);
                    qrIv.setVisibility(View.VISIBLE);
                } else {
                    // Rows are recycled, so the image has to be hidden explicitly; otherwise a row
                    // could keep the QR of the ticket it showed before.
                    qrIv.setVisibility(View.GONE);
                }
            }
        };
        couponRv.setAdapter(adapter);
        errorLayout.showLoading();
        queryTickets();
    }

    /**
     * Ticket status as MealTicketAdapter reads it: "0" unpaid, "1" to use, "2" used, "3" refunding,
     * "4" refunded.
     */
    private static String statusText(String status) {
        if ("1".equals(status)) {
            return "待使用";
        } else if ("2".equals(status)) {
            return "已使用";
        } else if ("3".equals(status)) {
            return "退款中";
        } else if ("4".equals(status)) {
            return "已退款";
        }
        // Any value not matched above, including null, "0" or "5", gets the unpaid label.
        return "未付款";
    }

    private void queryTickets() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", "2");
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "grouporder", "groupOrderDetail", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String body) {
                MealOrderDetailResult result = JSON.parseObject(body, MealOrderDetailResult.class);
                MealOrderDetailResult.MealBean mealBean = result.getResult();
                // The list is cleared before the null check, so a response without a result
                // empties the list and shows the empty state instead of keeping older tickets.
                tickets.clear();
                if (mealBean != null) {
                    goodsNameTv.setText(Tools.getNoEmptyStr(mealBean.getGoodsName(), ""));
                    shopNameTv.setText(Tools.getNoEmptyStr(mealBean.getShopName(), ""));
                    if (mealBean.getTickets() != null) {
                        tickets.addAll(mealBean.getTickets());
                    }
                }
                adapter.setDatas(tickets);
                adapter.notifyDataSetChanged();
                // For example, a result whose tickets field is null leaves size 0 and shows the
                // empty view.
                if (tickets.size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String code, String msg) {
                // Both failure paths toast the message and show the error view, from which the
                // retry button queries again.
                toast(msg);
                errorLayout.showError();
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
                errorLayout.showError();
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {

            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
