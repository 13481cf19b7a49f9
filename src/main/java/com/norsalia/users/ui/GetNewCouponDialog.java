/*
 * Shows a centered list of new-user coupons with a total amount. A tap on any row or on the whole
 * panel counts as acceptance: it posts a NewClickEvent through EventBus and dismisses. The theme
 * constructor's init inflates and binds the layout, sizes the window to 70% of the screen width
 * and blocks outside-touch cancelling. doBusiness then attaches the close handler, the adapter and
 * the panel click. setCouponData replaces the list, colors the bottom panel and writes the total.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.NewCouponBean;
import com.norsalia.users.beans.NewCouponResultBean;
import com.norsalia.users.event.NewClickEvent;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新人优惠券
 */
public class GetNewCouponDialog extends Dialog {

    /**
     * Assigned by GetNewCouponDialog_ViewBinding during ButterKnife.bind, so init must bind before
     * it touches them.
     */
    RecyclerView couponRv;
    ImageView closeIv;
    ImageView topIv;
    LinearLayout bottomLl;
    TextView amountTv;
    LinearLayout parentLl;
    private CommonAdapter<NewCouponBean> commonAdapter;

    /**
     * The same list instance is handed to the adapter, so setCouponData edits it in place.
     */
    private List<NewCouponBean> baseCouponBeen = new ArrayList<>();
    private LayoutInflater mInflater;

    public GetNewCouponDialog(Context context) {
        super(context);
    }

    public GetNewCouponDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View myView = mInflater.inflate(R.layout.dialog_new_coupon, null);
        ButterKnife.bind(this, myView);
        setContentView(myView);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        Display d = window.getWindowManager().getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();//获取对话框当前的参数值
        // For example, a 720-pixel-wide display gives a 504-pixel dialog.
        p.width = (int) (d.getWidth() * 0.7);//宽度设置为屏幕宽度的0.7
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        /**
         * 直接禁止外部点击
         */
        setCanceledOnTouchOutside(false);
        couponRv.setLayoutManager(new LinearLayoutManager(getContext())); //设置布局管理器
        couponRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(getContext(), R.color.transparent), Tools.dip2px(getContext(), 10)));

        doBusiness();
    }

    private void doBusiness() {
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Rows use dialg_item_quan; its amount_tv is the row's own amount view, separate from the
        // dialog's amountTv even though they share the id name.
        commonAdapter = new CommonAdapter<NewCouponBean>(getContext(), R.layout.dialg_item_quan, baseCouponBeen) {

            @Override
            public void convert(ViewHolder holder, final NewCouponBean myCouponBean) {
                TextView couponTypeTv = (TextView) holder.getView(R.id.coupon_type_tv);
                holder.setText(R.id.amount_tv, myCouponBean.getAmount());
                // Business type picks the label: "1" and any unmatched or null value show 外卖专享,
                // "3", "4" and "5" share 跑腿专享, and "2", "6" and "7" each have their own.
                // TextUtils.equals compares null without throwing.
                if (TextUtils.equals("1", myCouponBean.getBusinessType())) {
                    couponTypeTv.setText("外卖专享");
                } else if (TextUtils.equals("2", myCouponBean.getBusinessType())) {
                    couponTypeTv.setText("团购专享");
                } else if (TextUtils.equals("3", myCouponBean.getBusinessType())
                        || TextUtils.equals("4", myCouponBean.getBusinessType())
                        || TextUtils.equals("5", myCouponBean.getBusinessType())) {
                    couponTypeTv.setText("跑腿专享");


                } else if (TextUtils.equals("6", myCouponBean.getBusinessType())) {
                    couponTypeTv.setText("拼团专享");

                } else if (TextUtils.equals("7", myCouponBean.getBusinessType())) {
                    couponTypeTv.setText("砍价专享");

                } else {
                    couponTypeTv.setText("外卖专享");
                }
                // A row tap posts the same argument-free event as a panel tap, so subscribers
                // cannot tell which coupon was tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new NewClickEvent());
                        dismiss();
                    }
                });

            }
        };
        couponRv.setAdapter(commonAdapter);
        // The panel click has the same effect as a row tap, while the close button dismisses
        // without posting the event.
        parentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new NewClickEvent());
                dismiss();
            }
        });


    }


    /**
     * The coupon list must not be null, and the popup back color must be accepted by
     * Color.parseColor, or the call throws before the total is written. The panel uses that color
     * for both fill and a 1-pixel border, with only the bottom corners rounded by 10 pixels, and
     * the total text is shown as given.
     */
    public void setCouponData(NewCouponResultBean.ResultBean resultBean) {
        // Clearing before addAll makes repeated calls replace the rows rather than append to them.
        baseCouponBeen.clear();
        baseCouponBeen.addAll(resultBean.getCouponList());
        commonAdapter.setDatas(baseCouponBeen);
        commonAdapter.notifyDataSetChanged();

        int colorStroke = Color.parseColor(resultBean.getPopupBackColor());
        int colorFill = Color.parseColor(resultBean.getPopupBackColor());
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(colorFill);
        gd.setCornerRadii(new float[]{0, 0, 0, 0, 10, 10, 10, 10});
        gd.setStroke(1, colorStroke);
        bottomLl.setBackground(gd);

        amountTv.setText(resultBean.getTotalAmount());

    }
}
