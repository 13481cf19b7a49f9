/*
 * Shows a centered list of coupons, each with amount, threshold, name, optional validity text, a
 * row of tags and a use button. The theme constructor runs init, which inflates and binds the
 * layout, sizes the window to 70% of the screen width, blocks outside-touch cancelling and sets up
 * the list. doBusiness then attaches the close handler and the adapter. setCouponData replaces the
 * adapter's contents and styles the header image and bottom panel from the activity info. Pressing
 * a coupon's use button posts a CouponUserEvent through EventBus and leaves the dialog open.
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

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.MyCouponBean;
import com.norsalia.users.beans.MyCouponListResult;
import com.norsalia.users.event.CouponUserEvent;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 领取优惠券
 */
public class GetCouponDialog extends Dialog {

    /**
     * Filled by GetCouponDialog_ViewBinding during ButterKnife.bind, so init must bind before it
     * touches them.
     */
    RecyclerView couponRv;
    ImageView closeIv;
    ImageView topIv;
    LinearLayout bottomLl;
    private CommonAdapter<MyCouponBean> commonAdapter;

    /**
     * The same list instance is handed to the adapter, so setCouponData edits it in place rather
     * than replacing it.
     */
    private List<MyCouponBean> baseCouponBeen = new ArrayList<>();
    private LayoutInflater mInflater;

    public GetCouponDialog(Context context) {
        super(context);
    }

    /**
     * Builds the whole dialog; setCouponData depends on the adapter created here.
     */
    public GetCouponDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View myView = mInflater.inflate(R.layout.dialog_get_coupon, null);
        ButterKnife.bind(this, myView);
        setContentView(myView);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        Display d = window.getWindowManager().getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();//获取对话框当前的参数值
        // For example, on a 1080-pixel-wide display the dialog is 756 pixels wide, and the int
        // cast drops any fraction.
        p.width = (int) (d.getWidth() * 0.7);//宽度设置为屏幕宽度的0.7
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        /**
         * 直接禁止外部点击
         */
        setCanceledOnTouchOutside(false);
        couponRv.setLayoutManager(new LinearLayoutManager(getContext())); //设置布局管理器
        // Adds an ItemDecoration with vertical orientation, a transparent color and a size of 10dp
        // converted to pixels by Tools.dip2px.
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
        // convert fills one recycled row from one coupon, and the holder addresses views inside
        // item_auto_coupon_dialog by id.
        commonAdapter = new CommonAdapter<MyCouponBean>(getContext(), R.layout.item_auto_coupon_dialog, baseCouponBeen) {

            @Override
            public void convert(ViewHolder holder, final MyCouponBean myCouponBean) {
                holder.setText(R.id.coupon_monery_tv, myCouponBean.getAmount());
                // A threshold of exactly "0" shows 无使用门槛; any other value is framed as a minimum
                // spend, e.g. "20" gives 满20元可用. getThresholdAmount must not return null here.
                if (myCouponBean.getThresholdAmount().equals("0")) {
                    holder.setText(R.id.use_limit_tv, "无使用门槛");
                } else {
                    holder.setText(R.id.use_limit_tv, "满" + myCouponBean.getThresholdAmount() + "元可用");
                }
                holder.setText(R.id.coupon_name_tv, myCouponBean.getName());
                // A null or empty maturity description hides the date line; visibility is set in
                // both branches because the row may be reused.
                if (TextUtils.isEmpty(myCouponBean.getMaturityDescr())) {
                    holder.setVisible(R.id.use_date_tv, false);
                } else {
                    holder.setText(R.id.use_date_tv, myCouponBean.getMaturityDescr());
                    holder.setVisible(R.id.use_date_tv, true);

                }

                LinearLayout flagLl = (LinearLayout) holder.getView(R.id.flag_ll);
                View view = null;
                // Coupon type "2" overwrites the bean's shop type names, so that coupon shows
                // exactly one tag; the bean itself is changed, not just the row.
                if (myCouponBean.getCouponType().equals("2")) {
                    myCouponBean.setShopTypeNames("互斥券,");
                }
                // Rows are recycled, so old tags are removed before adding new ones, also when the
                // names are empty.
                flagLl.removeAllViews();
                if (!TextUtils.isEmpty(myCouponBean.getShopTypeNames())) {
                    // split drops trailing empty strings, so "A,B," yields two tags and "," yields
                    // none, which is why the length is checked.
                    String[] tMArray = myCouponBean.getShopTypeNames().split(",");
                    if (tMArray.length > 0) {
                        for (int i = 0; i < tMArray.length; i++) {
                            String text = tMArray[i];
                            view = mInflater.inflate(R.layout.item_flag, null);
                            TextViewBorder flagName = (TextViewBorder) view.findViewById(R.id.flag_name_tv);
                            // The first tag gets one border and text color and every later tag
                            // another, e.g. for "A,B,C" only A uses the first color.
                            if (i == 0) {
                                flagName.setBorderColor(Color.parseColor("#07BF2A"));
                                flagName.setTextColor(Color.parseColor("#07BF2A"));
                            } else {
                                flagName.setBorderColor(Color.parseColor("#2B9CFC"));
                                flagName.setTextColor(Color.parseColor("#2B9CFC"));
                            }
                            flagName.setText(text);
                            // setTextSize takes scaled pixels, while the padding and the right
                            // margin of 5 are raw pixels.
                            flagName.setTextSize(9);
                            flagName.setPadding(15, 5, 15, 5);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 5, 0);
                            view.setLayoutParams(params);

                            flagLl.addView(view);
                        }
                    }
                }
                holder.setOnClickListener(R.id.use_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The event carries coupon type, business type and shop id for whichever
                        // subscriber handles using the coupon; the dialog does not dismiss itself
                        // here.
                        EventBus.getDefault().post(new CouponUserEvent(myCouponBean.getCouponType(), myCouponBean.getBusinessType(), myCouponBean.getShopId()));
                    }
                });

            }
        };
        couponRv.setAdapter(commonAdapter);
    }


    /**
     * Replaces the shown coupons with list, which must not be null, then styles the header from
     * actInfo. When isOnlyShopCoupon is "1", a fixed header image is used and the bottom panel
     * keeps its layout background. Otherwise the header is loaded from backPic, and the panel uses
     * backColor for both fill and a 1-pixel border.
     */
    public void setCouponData(List<MyCouponBean> list, MyCouponListResult.ResultBean.ActInfo actInfo) {

        // Clearing first makes each call a full replacement, so repeated calls do not accumulate
        // duplicates.
        baseCouponBeen.clear();
        baseCouponBeen.addAll(list);
        commonAdapter.setDatas(baseCouponBeen);
        commonAdapter.notifyDataSetChanged();

        if (actInfo.getIsOnlyShopCoupon().equals("1")) {
            topIv.setImageResource(R.drawable.getcoupon_top);
        } else {
            Tools.loadImg(getContext(), actInfo.getBackPic(), topIv);
            // backColor must be a string Color.parseColor accepts, such as #RRGGBB, or it throws
            // IllegalArgumentException.
            int colorStroke = Color.parseColor(actInfo.getBackColor());
            int colorFill = Color.parseColor(actInfo.getBackColor());
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(colorFill);
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two bottom corners are rounded, by 10 pixels.
            gd.setCornerRadii(new float[]{0, 0, 0, 0, 10, 10, 10, 10});
            gd.setStroke(1, colorStroke);
            bottomLl.setBackground(gd);
        }
    }
}
