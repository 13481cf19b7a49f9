/*
 * Fills a paged RecyclerView list of bargain group-buy goods from ListInfoBean entries. Each row
 * shows a picture, the original and group price, the name, the distance and three badges, plus
 * either a progress bar for the money raised or a not-started text. The caller shares its list
 * with the adapter, adds pages through loadMore and empties it with clear; getSize reports the
 * same count as getItemCount. onBindViewHolder turns each bean's string fields into display text
 * and rewrites alreadyRate on the bean when it is blank. A tap passes the whole bean to the
 * OrderClick listener that is set at that moment.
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
import com.norsalia.users.ui.CustomProgressBar;

import java.text.DecimalFormat;
import java.util.List;

public class BargainGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;

    /**
     * This is the caller's own list, not a copy. loadMore and clear change it in place, so it must
     * be non-null and modifiable before either of them is called.
     */
    private List<ListInfoBean> beans;

    Context context;

    private CountDownTimer countDownTimer;

    public BargainGroupListAdapter.OrderClick getOrderClick() {
        return orderClick;
    }

    public void setOrderClick(BargainGroupListAdapter.OrderClick orderClick) {
        this.orderClick = orderClick;
    }

    /**
     * This is null until setOrderClick is called, and taps are ignored while it is null.
     */
    BargainGroupListAdapter.OrderClick orderClick ;

    public interface OrderClick{
        void click(ListInfoBean listInfoBean);
    }

    public BargainGroupListAdapter(Context context, List<ListInfoBean> beans) {
        this.mInflater = LayoutInflater.from(context);
        this.beans = beans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_bargain_group_list, parent, false);
        BargainGroupListAdapter.BargainGroupViewHolder viewHolder = new BargainGroupListAdapter.BargainGroupViewHolder(view);

        return viewHolder;
    }
    /**
     * Returns the same value as getItemCount, and 0 when the list is null.
     */
    public int getSize(){
        if (beans != null) {
            return beans.size();
        } else {
            return 0;
        }
    }

    /**
     * Appends every entry of the new page in order, then refreshes the whole list. listInfoBeans
     * must be non-null, and an entry already in the list is added a second time rather than
     * merged.
     */
    public void loadMore(List<ListInfoBean> listInfoBeans ){
        for (ListInfoBean bean : listInfoBeans) {
            beans.add(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list without notifying RecyclerView. A notifying call such as loadMore
     * must follow before the next layout pass reads the old positions.
     */
    public  void clear(){
        beans.clear();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BargainGroupListAdapter.BargainGroupViewHolder) {
            BargainGroupListAdapter.BargainGroupViewHolder usrViewHolder = (BargainGroupListAdapter.BargainGroupViewHolder) holder;
            final ListInfoBean info = beans.get(position);

            Tools.loadRoundImg(context,info.goodPicture,usrViewHolder.user_head_iv);
            // singlePrice is shown with a ¥ prefix and struck through as the original price, while
            // groupPrice below is shown exactly as given.
            usrViewHolder.tv_total_price.setText("¥" + info.singlePrice);
            usrViewHolder.tv_total_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            usrViewHolder.tv_pay_price.setText( info.groupPrice);
            usrViewHolder.tv_name.setText(info.goodName);
            info.remainTime="";
            if(!TextUtils.isEmpty(info.remainTime)){
                usrViewHolder.countdown_ll.setVisibility(View.VISIBLE);
                if(usrViewHolder.countdown_ll.getTag()==null){
                    CountDownTimer countDownTimer = new CountDownTimer(Integer.parseInt(info.remainTime) * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            long hour = l / (1000 * 60 * 60);

                            long min = (l - hour * (1000 * 60 * 60)) / (1000 * 60);

                            long s = (l - hour * (1000 * 60 * 60) - min * (1000 * 60)) / (1000);
                            String hour_str = String.valueOf(hour);
                            String min_str=String.valueOf(min);
                            String s_str=String.valueOf(s);
                            if((hour+"").length()==1){
                                hour_str="0"+hour;
                            }
                            if((min+"").length()==1){
                                min_str="0"+min;
                            }
                            if((s+"").length()==1){
                                s_str="0"+s;
                            }
                            usrViewHolder.hour_tv.setText(hour_str);
                            usrViewHolder.minute_tv.setText(min_str);
                            usrViewHolder.second_tv.setText(s_str);
                        }

                        @Override
                        public void onFinish() {
                            usrViewHolder.hour_tv.setText("00");
                            usrViewHolder.minute_tv.setText("00");
                            usrViewHolder.second_tv.setText("00");
                        }
                    }.start();
                    usrViewHolder.countdown_ll.setTag(countDownTimer);
                }

            }else{
                usrViewHolder.countdown_ll.setVisibility(View.GONE);
            }

            // Distance arrives as text. Empty or null shows nothing; any other value must parse as
            // a double, or parseDouble throws NumberFormatException.
            if(TextUtils.isEmpty(info.distance)) {
                // Setting empty text clears any distance that a recycled holder still shows from a
                // previous row.
                usrViewHolder.tv_distance.setText("");
            }else{
                double d = Double.parseDouble(info.distance);
                String distance = "";
                // Values above 1000 are shown in km with one decimal and capped at 9.9+km. For
                // example, 2500 gives 2.5km, 3000 gives 3km once the trailing zero is dropped
                // below, and 12000 gives 9.9+km.
                if (d > 1000) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    double dCurrent = d / 1000;
                    if(dCurrent>9.9){
                        distance = "9.9+km";
                    }else{
                        distance = df.format(dCurrent) + "km";
                        // This split accepts either "." or "," as the decimal separator, as the
                        // device locale decides which one is formatted.
                        String[] disArray = df.format(dCurrent).split("[.,]");
                        if ("0".equals(disArray[1])) {
                            distance = disArray[0] + "km";
                        }
                    }
                } else {
                    // Values up to 1000 keep the double's own text, so 850 becomes 850.0m.
                    distance = d + "m";
                }
                usrViewHolder.tv_distance.setText(distance);
            }
            // Each badge is hidden only for the exact string "0"; any other value, including null
            // or empty, shows it. Both branches set visibility, because a recycled holder keeps
            // the state left by the previous row.
            if("0".equals(info.isIntegral)){
                usrViewHolder.img_jifen.setVisibility(View.GONE);
            }else{
                usrViewHolder.img_jifen.setVisibility(View.VISIBLE);
            }
            if("0".equals(info.isCoupon)){
                usrViewHolder.img_juan.setVisibility(View.GONE);
            }else{
                usrViewHolder.img_juan.setVisibility(View.VISIBLE);
            }
            if("0".equals(info.isSelect)){
                usrViewHolder.img_jin.setVisibility(View.GONE);
            }else{
                usrViewHolder.img_jin.setVisibility(View.VISIBLE);
            }
            // A blank rate, empty or just "%", is rewritten on the bean as "0%", so later binds
            // and the click listener see "0%". alreadyRate must not be null here.
            if(TextUtils.isEmpty(info.alreadyRate.replace("%", ""))){
                info.alreadyRate="0%";
            }
            // Only exactly "0" counts as not started. A rate such as "0.0%" does not match and
            // goes to the progress branch with a value of 0.
            if("0".equals(info.alreadyRate.replace("%", ""))){
                usrViewHolder.progressbar.setVisibility(View.GONE);
                usrViewHolder.tv_no_start.setVisibility(View.VISIBLE);
                // quantity is added only when it is present and not "0". For example, groupNumber
                // 5 with quantity 3 gives 5人成团·已砍3件, and with quantity "0" gives 5人成团.
                if(TextUtils.isEmpty(info.quantity)||"0".equals(info.quantity)){
                    usrViewHolder.tv_no_start.setText(info.groupNumber+"人成团");
                }else{
                    usrViewHolder.tv_no_start.setText(info.groupNumber + "人成团·已砍"+info.quantity+"件");
                }


            }else{
                // Both views are set again here, because the holder may come from a not-started
                // row that hid the bar.
                usrViewHolder.progressbar.setVisibility(View.VISIBLE);
                usrViewHolder.tv_no_start.setVisibility(View.GONE);
                usrViewHolder.progressbar.setState(102, "¥"+info.alreadyMoney);
                // Any rate that is not "0" must be numeric once "%" is removed. For example, "45%"
                // becomes 45.0, while "abc%" throws NumberFormatException.
                usrViewHolder.progressbar.setProgress(Float.parseFloat(info.alreadyRate.replace("%", "")));
            }


            // info is final, so the listener hands over this row's bean. Each bind replaces the
            // listener, and the current OrderClick is read at tap time.
            usrViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getOrderClick()!=null){
                        getOrderClick().click(info);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never calls beans.get on null.
        if (beans != null) {
            return beans.size();
        } else {
            return 0;
        }
    }

    class BargainGroupViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.user_head_iv)
        RoundedImageView user_head_iv;
        @BindView(R.id.tv_total_price)
        TextView tv_total_price;
        @BindView(R.id.tv_pay_price)
        TextView tv_pay_price;
        @BindView(R.id.rel_kj)
        RelativeLayout rel_kj;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.img_jifen)
        TextView img_jifen;
        @BindView(R.id.img_juan)
        TextView img_juan;
        @BindView(R.id.img_jin)
        TextView img_jin;
        @BindView(R.id.tv_no_start)
        TextView tv_no_start;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.progressbar)
        CustomProgressBar progressbar;
        @BindView(R.id.hour_tv)
        TextView hour_tv;
        @BindView(R.id.minute_tv)
        TextView minute_tv;
        @BindView(R.id.second_tv)
        TextView second_tv;
        @BindView(R.id.countdown_ll)
        LinearLayout countdown_ll;

        BargainGroupViewHolder(View itemView) {
            super(itemView);
            // This fills all fifteen annotated fields through the generated binding. A missing id
            // in item_bargain_group_list makes the bind throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
