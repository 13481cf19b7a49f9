/*
 * Shows a list of group-deal goods, one row per ListInfoBean, with picture, name, group price,
 * crossed-out original price, participant count, pick-up and scope markers, and a formatted
 * distance. The adapter keeps the caller's list by reference: loadMore appends to it and
 * refreshes, clear empties it, and the counts treat a null list as empty. Every row uses one
 * layout whose views the holder binds when it is created; onBindViewHolder then fills them from
 * the bean at that position. Row taps go to whatever OrderClick is set at the moment of the tap.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.ListInfoBean;
import com.norsalia.users.tools.Tools;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

public class TCKJGoodListAdapter   extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * This is the same list object the constructor received, not a copy, so changes made through
     * loadMore and clear are visible to the caller and the other way round.
     */
    private List<ListInfoBean> beans ;
    Context context ;


    public OrderClick getOrderClick() {
        return orderClick;
    }

    public void setOrderClick(TCKJGoodListAdapter.OrderClick orderClick) {
        this.orderClick = orderClick;
    }

        OrderClick orderClick;

    public interface  OrderClick{
        void click(ListInfoBean orderItemListEntity);
    }

    public TCKJGoodListAdapter(Context context, List<ListInfoBean> beans){
        mInflater = LayoutInflater.from(context);
        this.beans = beans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets this single row layout; attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = mInflater.inflate(R.layout.item_tckj_group_list, parent, false);
        return new TCKJGoodListAdapter.BargainGroupViewHolder(view);
    }

    public int getSize() {
        if (beans!=null) {
            return beans.size();
        }else{
            return 0;
        }
    }

    /**
     * Adds the new beans to the end of the shared list one by one, then redraws every row; a null
     * argument throws NullPointerException from the loop.
     */
    public void loadMore(List<ListInfoBean> list){
        for (ListInfoBean bean:list){
            beans.add(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place, which also empties the list the caller passed to the
     * constructor.
     */
    public void clear(){
        beans.clear();
    }

    private CountDownTimer countDownTimer ;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TCKJGoodListAdapter.BargainGroupViewHolder) {
            TCKJGoodListAdapter.BargainGroupViewHolder localholder = (TCKJGoodListAdapter.BargainGroupViewHolder) holder;
            final ListInfoBean info = beans.get(position);
            Tools.loadRoundImg(context,info.goodPicture,localholder.userHeadIv);
            localholder.tvPayPrice.setText(info.groupPrice);
            // setFlags replaces the paint's whole flag set with strike-through, so the original
            // price is drawn crossed out.
            localholder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            localholder.oldPriceTv.setText("原价：¥"+info.singlePrice);

            // A null quantity is shown as zero participants rather than the text null that string
            // concatenation would produce.
            if (info.quantity!=null){
                localholder.joinNumTv.setText(info.quantity+"人参加");
            }else{
                localholder.joinNumTv.setText("0人参加");
            }

//            1:范围内 0：范围外
            if (TextUtils.equals("0",info.getIsInScope())){
                // TextUtils.equals is null-safe, so a missing scope flag, like any value other
                // than "0", hides the status label.
                localholder.statusTv.setVisibility(View.VISIBLE);
            }else{
                localholder.statusTv.setVisibility(View.GONE);
            }


            // With no pick-up flag the visibility is left as the recycled holder last had it;
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            if (!TextUtils.isEmpty(info.getIsPickup())){
//                是否支持自提 0否1是
                localholder.pickSelf.setVisibility(TextUtils.equals("1",info.getIsPickup())?View.VISIBLE:View.INVISIBLE);
            }


            localholder.tvName.setText(info.goodName);
            info.remainTime="";
            if (!TextUtils.isEmpty(info.remainTime)) {
                localholder.countdownLl.setVisibility(View.VISIBLE);
                if (localholder.countdownLl.getTag() == null) {
                    CountDownTimer timer = new CountDownTimer(Integer.parseInt(info.remainTime) * 1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            String hour, min, sec;
                            long leave = millisUntilFinished / 1000;
                            long h = leave / (60 * 60), m = leave % (60 * 60) / 60,
                                    s = leave % (60 * 60) % 60;
                            hour = String.valueOf(h);
                            min = String.valueOf(m);
                            sec = String.valueOf(s);
                            if ((hour + "").length() == 1) {
                                hour = "0" + h;
                            }
                            if ((min + "").length() == 1) {
                                min = "0" + m;
                            }
                            if ((sec + "").length() == 1) {
                                sec = "0" + s;
                            }

                            localholder.hourTv.setText(hour);
                            localholder.minuteTv.setText(min);
                            localholder.secondTv.setText(sec);
                        }

                        public void onFinish() {
                            localholder.hourTv.setText("00");
                            localholder.minuteTv.setText("00");
                            localholder.secondTv.setText("00");
                        }
                    };
                    timer.start();
                    localholder.countdownLl.setTag(timer);
                }
            } else {
                localholder.countdownLl.setVisibility(View.GONE);
            }

            // Distance is a string in metres; null or empty clears the text, while a non-numeric
            // value makes parseDouble throw NumberFormatException.
            if(TextUtils.isEmpty(info.distance)){

                localholder.tvDistance.setText("");
            }else{
                // Example: "800" shows 800.0m because the double is concatenated as is; exactly
                // "1000" is not over the limit and shows 1000.0m.
                double distance = Double.parseDouble(info.distance);
                //            超过1公里显示公里  否则显示米
                if (distance>1000){
//                保留1位小数位
                    DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
                    // Example: 12000 m gives 12.0, which is above 9.9, so the fixed 9.9+km text is
                    // shown; 1500 m gives 1.5 and goes on to the one-decimal formatting below.
                    double v1 = distance / 1000;
//                不超过9.9公里  超过显示9.9+公里
                    if (v1>9.9){
                        localholder.tvDistance.setText("9.9+km");
                    }else {
//                      判断是否是整数
                        String s = df.format(v1);
                            // Split on the decimal separator that format "0.0" writes for this locale.
                            String[] split = s.split(Pattern.quote(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator())));
                            // Pattern.quote is needed because split takes a regex, and a '.'
                            // separator would otherwise match every character; the pattern "0.0"
                            // always writes one fraction digit, so split[1] exists.
                            String s2 = split[1];
                            // Example: 2000 m formats as 2.0, the fraction is "0", so 2km is
                            // shown; 2500 m formats as 2.5 and keeps the decimal, giving 2.5km.
                            if ("0".equals(s2)){
//                            是0
                                localholder.tvDistance.setText(split[0]+"km");
                            }else{
//                            不是0
                                localholder.tvDistance.setText(s+"km");
                            }



                    }
                }else{
                    localholder.tvDistance.setText(distance+"m");
                }
            }

        // A new listener is set on every bind, so it captures this position's bean and replaces
        // the one from the holder's previous row; getOrderClick is read at tap time, and a null
        // listener ignores the tap.
        localholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOrderClick()!=null){
                    getOrderClick().click(info);
                }

            }
        });

        }
    }


    /**
     * Holds the row's views; ButterKnife.bind fills every annotated field in the constructor, and
     * binding throws if a required id is missing.
     */
    class BargainGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_head_iv)
        RoundedImageView userHeadIv;
        @BindView(R.id.hour_tv)
        TextView hourTv;
        @BindView(R.id.minute_tv)
        TextView minuteTv;
        @BindView(R.id.second_tv)
        TextView secondTv;
        @BindView(R.id.countdown_ll)
        LinearLayout countdownLl;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.pick_self)
        TextView pickSelf;
        @BindView(R.id.join_num_tv)
        TextView joinNumTv;
        @BindView(R.id.old_price_tv)
        TextView oldPriceTv;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        @BindView(R.id.tv_total_price)   TextView tvTotalPrice;
        @BindView(R.id.tv_pay_price)     TextView tvPayPrice;
        @BindView(R.id.rel_kj)     RelativeLayout relKj;
        @BindView(R.id.status_tv)     TextView statusTv;

        BargainGroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

}
