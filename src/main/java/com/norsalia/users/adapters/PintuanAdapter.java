/*
 * Binds a list of group-buy goods to RecyclerView rows. Each row gets a picture, labels, prices, a
 * distance and an optional countdown, and tapping a row opens PintuanGoodsDetailAct with the goods
 * id. The goods list and the purse config are held by reference, and setDatas and
 * setPursesConfigBean swap them in and redraw every row. Each bind first cancels any timer already
 * on the holder, then may start a new CountDownTimer that writes into the holder's views once a
 * second. Every timer started is also kept in countDownMap, so cancelAllTimers can stop all of
 * them at once.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.PintuanGoodsBean;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.fragments.pintuan.PintuanGoodsDetailAct;
import com.norsalia.users.tools.Tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PintuanAdapter extends RecyclerView.Adapter<PintuanAdapter.ViewHolder> {
    /**
     * Held by reference and not copied, so changes the caller makes to this list appear on the
     * next bind.
     */
    private List<PintuanGoodsBean> recommendDatas = new ArrayList<>();
    private Context context;
    private PursesConfigBean finalPursesConfigBean;
    /**
     * Keyed by the hashCode of a row's countdown layout, so rebinding the same row overwrites its
     * own entry. Entries are never removed, and cancelAllTimers walks all of them.
     */
    private SparseArray<CountDownTimer> countDownMap;
    private long tempTime;
    public PintuanAdapter(Context context, List<PintuanGoodsBean> recommendDatas, PursesConfigBean finalPursesConfigBean) {
        this.context = context;
        this.recommendDatas = recommendDatas;
        this.finalPursesConfigBean = finalPursesConfigBean;
        this.countDownMap = new SparseArray<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaced by the parent's context, which is the one later used for image loading and for
        // startActivity in the click handler.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pintuan_recommend, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps RecyclerView from handing these views to another item while a running timer still
        // writes into them.
        holder.setIsRecyclable(false);
        PintuanGoodsBean pintuanGoodsBean = recommendDatas.get(position);
        // The share label is hidden when the share amount is empty or exactly "0"; a value such as
        // "2.5" shows 分享赚2.5元.
        if(TextUtils.isEmpty(pintuanGoodsBean.getShareAmount())||"0".equals(pintuanGoodsBean.getShareAmount())) {
            holder.fyIv.setVisibility(View.GONE);
            holder.fyTv.setVisibility(View.GONE);
        }else{
            holder.fyTv.setVisibility(View.VISIBLE);
            holder.fyTv.setText("分享赚"+pintuanGoodsBean.getShareAmount()+"元");
            holder.fyIv.setVisibility(View.GONE);
            Tools.loadGifDrawable(context,R.drawable.pintuan_fy, holder.fyIv);
        }
        // Image width is the screen width less 30dp of margin, and height keeps a 35:15 ratio.
        // Integer division truncates first, so a 1000px width gives 1000/35 = 28, then 28*15 =
        // 420px.
        int screenWidth = Tools.getScreenWidth(context) - Tools.dip2px(context, 30);
        int height = screenWidth / 35 * 15;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, height);
        holder.goodsIv.setLayoutParams(layoutParams);
        int radius = Tools.dip2px(context, 10);
        String imgUrl = pintuanGoodsBean.getGoodPicture();
        // Removes the fixed size query from the picture URL so the image loads without it. The '?'
        // is escaped because replaceAll takes a regex. A null picture URL throws here.
        Boolean isstr = imgUrl.contains("?w=350&h=150");
        if (isstr){
            imgUrl = imgUrl.replaceAll("\\?w=350&h=150","");
        }
        Tools.loadImgWithRoundCorners(context,imgUrl,holder.goodsIv,radius);
        // A tap opens the detail screen for this item, passing its goods id under the "goodsId"
        // key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("goodsId", pintuanGoodsBean.getGoodId());
                Intent intent = new Intent(context, PintuanGoodsDetailAct.class);
                intent.putExtras(bundle1);
                context.startActivity(intent);
            }
        });
        holder.goodsname_tv.setText(pintuanGoodsBean.getGoodName());
        // Quantity must parse as an integer, or NumberFormatException is thrown. The sales count
        // is shown only for a positive quantity.
        if (Integer.parseInt(pintuanGoodsBean.getQuantity()) > 0) {
            holder.sale_num_tv.setVisibility(View.VISIBLE);
        } else {
            holder.sale_num_tv.setVisibility(View.GONE);
        }
        // Any group number other than "1" shows the group-size label and the grouped-count text; a
        // group number of "1" hides the label and shows the sold-count text instead.
        if (!pintuanGoodsBean.getGroupNumber().equals("1")) {
            holder.pintuan_num_tv.setVisibility(View.VISIBLE);
        } else {
            holder.pintuan_num_tv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(pintuanGoodsBean.getGroupNumber()) && !pintuanGoodsBean.getGroupNumber().equals("1")) {
            holder.pintuan_num_tv.setText(pintuanGoodsBean.getGroupNumber() + "人拼");
            holder.sale_num_tv.setText(" · 已拼" + pintuanGoodsBean.getQuantity() + "件");
        } else {
            holder.sale_num_tv.setText("已售" + (pintuanGoodsBean.getQuantity()) + "件");
        }
        // Distance is read as metres. Above 1000 it becomes km with one decimal, capped at
        // "9.9+km"; otherwise the raw double is printed, so 850 gives "850.0m" and exactly 1000
        // gives "1000.0m".
        if (TextUtils.isEmpty(pintuanGoodsBean.getDistance())) {
            holder.distanceTv.setVisibility(View.GONE);
        } else {
            holder.distanceTv.setVisibility(View.VISIBLE);
            holder.distanceTv.setVisibility(View.VISIBLE);
            double distance = Double.parseDouble(pintuanGoodsBean.getDistance());
            String t = "";
            if(distance>1000){
                DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                double km = distance/1000;
                    // For example, 9950 m is 9.95 km, which is above 9.9, so the capped text is
                    // used rather than a rounded value.
                    if (km>9.9){
                        t = "9.9+km";
                    }else{
                        //格式化成保留一位小数的值 如果最后一位是0就只保留整数值
                        String format = decimalFormat.format(km);
                        // split[1] always exists because the "0.0" pattern always emits one
                        // decimal. The symbols are fixed to '.' as the decimal separator, whatever
                        // the device locale.
                        String[] split = format.split("\\.");
                        // For example, 3000 m formats to "3.0" and becomes "3km", while 2500 m
                        // stays "2.5km".
                        if("0".equals(split[1])){
                            t = split[0]+"km";
                        }else{
                            t = format+"km";
                        }
                    }
            }else{
                t = distance+"m";
            }
            holder.distanceTv.setText(t);
        }
        // The wallet discount label appears only when the config, its result and its p_dis value
        // are all present; otherwise it is hidden.
        if (finalPursesConfigBean != null && finalPursesConfigBean.getResult() != null&&!TextUtils.isEmpty(finalPursesConfigBean.getResult().getP_dis())) {
            holder.dicountTv.setText("钱包支付立享"+ finalPursesConfigBean.getResult().getP_dis()+"折");
            holder.dicountTv.setVisibility(View.VISIBLE);
        } else {
            holder.dicountTv.setVisibility(View.GONE);
        }
        holder.price_tv.setText(pintuanGoodsBean.getGroupPrice());
        holder.oldPriceTv.setText("￥" + pintuanGoodsBean.getSinglePrice());
        holder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线效果
        holder.oldPriceTv.getPaint().setAntiAlias(true);//抗锯齿

        // Each badge shows only when its flag is exactly "1". equals is called on the flag itself,
        // so a null flag throws.
        holder.jf_flag_tv.setVisibility(pintuanGoodsBean.getIsIntegral().equals("1") ? View.VISIBLE : View.GONE);
        holder.jingxuan_tv.setVisibility(pintuanGoodsBean.getIsSelect().equals("1") ? View.VISIBLE : View.GONE);
        holder.quan_flag_tv.setVisibility(pintuanGoodsBean.getIsCoupon().equals("1") ? View.VISIBLE : View.GONE);
        // The pickup label has two texts, for "1" and "2"; any other value, including null, hides
        // it.
        if ("1".equals(pintuanGoodsBean.getIsPickup())) {
            holder.zq_tv.setVisibility(View.VISIBLE);
            holder.zq_tv.setText("到店自取");
        } else if ("2".equals(pintuanGoodsBean.getIsPickup())) {
            holder.zq_tv.setVisibility(View.VISIBLE);
            holder.zq_tv.setText("到店消费");
        } else {
            holder.zq_tv.setVisibility(View.GONE);
        }
        // Stops the timer this holder started on an earlier bind, so two timers never write into
        // the same views.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countdownLl.setTag(null);
        }
        holder.countdownLl.setVisibility(TextUtils.isEmpty(pintuanGoodsBean.getRemainTime()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(pintuanGoodsBean.getRemainTime())) {
            // Remain time is in seconds, and the countdown shows only under 7 whole days. For
            // example, 604799 s is 6 days and shows, while 604800 s is 7 days and hides.
            int day = (int) (Long.parseLong(pintuanGoodsBean.getRemainTime()) / (24 * 60 * 60));//一天的秒数
            if (day < 7) {
                holder.countdownLl.setVisibility(View.VISIBLE);
                // The tag marks a holder whose timer has already started. It is cleared with the
                // cancel above, so a rebind starts a new timer in place of the cancelled one.
                if (holder.countdownLl.getTag() == null) {
                    // Converts the seconds to the milliseconds CountDownTimer expects, with a tick
                    // every 1000 ms.
                    long time = 1000 * Long.valueOf(pintuanGoodsBean.getRemainTime());
                    holder.countDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long l) {
                            // Splits the remaining milliseconds into whole days, then hours,
                            // minutes and seconds of the rest. For example, 90061000 ms is 1 day,
                            // leaving 3661000 ms, which shows 01:01:01 with "1天".
                            long day = (int) (l / (24 * 60 * 60 * 1000));
                            // The day field is hidden once less than a full day remains.
                            if (day == 0) {
                                holder.dayTv.setVisibility(View.GONE);
                            } else {
                                holder.dayTv.setVisibility(View.VISIBLE);
                            }
                            if (day > 0) {
                                l = l - day * 24 * 60 * 60 * 1000;
                            }
                            long hour = l / (60 * 60 * 1000);
                            long minute = (l - hour * 60 * 60 * 1000) / (60 * 1000);
                            long second = (l - hour * 60 * 60 * 1000 -
                                    minute * 60 * 1000) / 1000;
                            String des = String.valueOf(day) + "天";
                            String hourStr = String.valueOf(hour);
                            String minuteStr = String.valueOf(minute);
                            String secondStr = String.valueOf(second);
                            // Pads each clock field to two digits, so 5 shows as "05".
                            if ((hour + "").length() == 1) hourStr = "0" + hour;
                            if ((minute + "").length() == 1) minuteStr = "0" + minute;
                            if ((second + "").length() == 1)
                                secondStr = "0" + second;
                            holder.hourTv.setText(hourStr);
                            holder.minuteTv.setText(minuteStr);
                            holder.secondTv.setText(secondStr);
                            holder.dayTv.setText(des);
                        }

                        @Override
                        public void onFinish() {
                            // Only the clock fields are zeroed on finish; the day field keeps its
                            // last text.
                            holder.hourTv.setText("00");
                            holder.minuteTv.setText("00");
                            holder.secondTv.setText("00");
                        }
                    };
                    holder.countDownTimer.start();
                    // Recorded under the layout's hash so cancelAllTimers can still reach timers
                    // of rows that are no longer bound.
                    countDownMap.put(holder.countdownLl.hashCode(), holder.countDownTimer);
                    holder.countdownLl.setTag(holder.countDownTimer);
                }
            } else {
                holder.countdownLl.setVisibility(View.GONE);
            }
        } else {
            holder.countdownLl.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        return recommendDatas.size();
    }
    /**
     * Swaps in the new list by reference and redraws all rows. Rows with a remain time restart
     * their countdown from the full value when rebound.
     */
    public void setDatas(List<PintuanGoodsBean> recommendDatas) {
        this.recommendDatas = recommendDatas;
        notifyDataSetChanged();
    }
    public void setPursesConfigBean(PursesConfigBean finalPursesConfigBean) {
        this.finalPursesConfigBean = finalPursesConfigBean;
        notifyDataSetChanged();
    }
    /**
     * Looks up the row's views once per inflated row. countDownTimer is the timer started by the
     * last bind, read back by the next bind so it can be cancelled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView fyIv;
        private TextView fyTv;
        private ImageView goodsIv;
        private TextView goodsname_tv;
        private TextView sale_num_tv;
        private TextView pintuan_num_tv;
        private TextView distanceTv;
        private TextView dicountTv;
        private TextView oldPriceTv;
        private TextView price_tv;
        private TextView jf_flag_tv;
        private TextView jingxuan_tv;
        private TextView quan_flag_tv;
        private TextView zq_tv;
        private LinearLayout countdownLl;
        private TextView dayTv;
        private TextView hourTv;
        private TextView minuteTv;
        private TextView secondTv;
        public CountDownTimer countDownTimer;
        public ViewHolder(View itemView) {
            super(itemView);
            dicountTv = itemView.findViewById(R.id.dicount_tv);
            fyIv = itemView.findViewById(R.id.fy_iv);
            fyTv = itemView.findViewById(R.id.fy_tv);
            goodsIv = itemView.findViewById(R.id.goods_iv);
            goodsname_tv = itemView.findViewById(R.id.goodsname_tv);
            sale_num_tv = itemView.findViewById(R.id.sale_num_tv);
            pintuan_num_tv = itemView.findViewById(R.id.pintuan_num_tv);
            distanceTv = itemView.findViewById(R.id.distance_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
            oldPriceTv = itemView.findViewById(R.id.old_Price_tv);
            jf_flag_tv = itemView.findViewById(R.id.jf_flag_tv);
            jingxuan_tv = itemView.findViewById(R.id.jingxuan_tv);
            quan_flag_tv = itemView.findViewById(R.id.quan_flag_tv);
            zq_tv = itemView.findViewById(R.id.zq_tv);
            countdownLl = itemView.findViewById(R.id.countdown_ll);
            dayTv = itemView.findViewById(R.id.day_tv);
            hourTv = itemView.findViewById(R.id.hour_tv);
            minuteTv = itemView.findViewById(R.id.minute_tv);
            secondTv = itemView.findViewById(R.id.second_tv);
        }
    }
    /**
     * Cancels every timer recorded so far. The entries stay in the map afterwards.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }
}
