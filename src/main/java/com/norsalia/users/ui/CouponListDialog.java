/*
 * Shows a bottom-anchored dialog that lists coupon entries under an optional points banner. The
 * themed constructor inflates the layout, binds the annotated views with ButterKnife, stretches
 * the window to the full screen width at the bottom, then calls init to make the confirm button
 * dismiss the dialog and to attach an adapter that fills each row from a DiscountListInfoBean.
 * Callers then pass a points string and a coupon list to setDatas, which shows or hides the banner
 * and refreshes the list. Only the themed constructor builds the views and adapter that setDatas
 * uses.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.PGoodsDetailResult.PGoodsDetailBean.DiscountIconBean.DiscountListInfoBean;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;

public class CouponListDialog extends Dialog {


    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private View view;

    /**
     * Filled by display.getMetrics in initDialog; only widthPixels is read, to size the window.
     */
    private DisplayMetrics metrics = new DisplayMetrics();

    /**
     * The same list instance is handed to the adapter at construction and is refilled in place by
     * setDatas.
     */
    private ArrayList<DiscountListInfoBean> datas= new ArrayList<>();

    private CommonAdapter<DiscountListInfoBean> commonAdapter;

    /**
     * These fields stay null until ButterKnife.bind in initDialog assigns them through
     * CouponListDialog_ViewBinding.
     */
    @BindView(R.id.jf_flag_tv)
    TextView jfFlagTv;
    @BindView(R.id.score_tip_tv)
    TextView scoreTipTv;
    @BindView(R.id.coupon_rv)
    RecyclerView couponRv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.jf_ll)
    LinearLayout jfLl;

    /**
     * Does no inflation or binding, so the bound views and commonAdapter stay null, and setDatas
     * needs the themed constructor.
     */
    public CouponListDialog(@NonNull Context context) {
        super(context);
    }

    public CouponListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        this.activity =(Activity) context;
        // Runs only after context is stored, because initDialog reads it for the system service
        // and inflater.
        initDialog();
    }

    /**
     * 初始化一个dialog
     */

    private void initDialog() {
        WindowManager winManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = winManager.getDefaultDisplay();
        display.getMetrics(metrics);

        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_coupon_list, null);
        setContentView(view);

        // Must follow setContentView, since binding looks the ids up in the dialog's content, and
        // must precede init, which uses the bound fields.
        ButterKnife.bind(CouponListDialog.this);

        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();

            // Full screen width, height wrapping the content, and gravity BOTTOM pin the dialog to
            // the bottom edge.
            params.width = metrics.widthPixels;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;

            window.setAttributes(params);
        }
        init();
    }

    private void init() {
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        couponRv.setLayoutManager(new LinearLayoutManager(context));
        couponRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(context, R.color.transparent), Tools.dip2px(context, 10)));
        // convert runs for each row and fills the holder from that row's DiscountListInfoBean.
        commonAdapter = new CommonAdapter<DiscountListInfoBean>(context, R.layout.item_dialog_coupon, datas) {
            @Override
            public void convert(ViewHolder holder, DiscountListInfoBean discountListInfoBean) {
                // Empty amount, threshold and time fields skip their setText calls, so those views
                // keep whatever text they already show.
                if (!TextUtils.isEmpty(discountListInfoBean.getAmount())) {
                    holder.setText(R.id.money_tv, discountListInfoBean.getAmount());
                }
                if (!TextUtils.isEmpty(discountListInfoBean.getThresholdAmount())) {
                    // The test is a string comparison: "50" gives the threshold message with 50
                    // inserted, "0" gives the fixed no-threshold message, and "0.00" still takes
                    // the threshold branch.
                    if (!discountListInfoBean.getThresholdAmount().equals("0")) {
                        holder.setText(R.id.up_use_tv, "满" + discountListInfoBean.getThresholdAmount() + "元可用");
                    } else {
                        holder.setText(R.id.up_use_tv, "无使用门槛");
                    }
                }
                holder.setText(R.id.name_tv, discountListInfoBean.getCouponName());
                if (!TextUtils.isEmpty(discountListInfoBean.getTimeDesc())) {
                    holder.setText(R.id.use_date_tv, discountListInfoBean.getTimeDesc());
                }
                // Both branches set visibility, so the phone view is shown only for rows that
                // carry a limit phone.
                if (!TextUtils.isEmpty(discountListInfoBean.getLimitPhone())) {
                    holder.setVisible(R.id.use_phone_tv,true);
                    holder.setText(R.id.use_phone_tv, discountListInfoBean.getLimitPhone());
                } else {
                    holder.setVisible(R.id.use_phone_tv,false);
                }
                final ImageView arrowIv = holder.getView(R.id.arrow_iv);
                holder.setText(R.id.reason_tv, discountListInfoBean.getCouponDescr());
                final TextView reasonTv = holder.getView(R.id.reason_tv);
                // Each bind installs a new listener whose flag starts true, so the next click on
                // the arrow expands the description.
                arrowIv.setOnClickListener(new View.OnClickListener() {
                    Boolean flag = true;
                    @Override
                    public void onClick(View v) {
                        if (flag) {
                            flag = false;
                            reasonTv.setEllipsize(null);
                            // flag is already false here, so setSingleLine(false) lets the
                            // description wrap over several lines.
                            reasonTv.setSingleLine(flag);
                            arrowIv.setImageResource(R.drawable.up_arrow);
                        }else {
                            flag = true;
                            reasonTv.setEllipsize(TextUtils.TruncateAt.END);
                            reasonTv.setSingleLine(true);
                            reasonTv.setMaxLines(1);
                            arrowIv.setImageResource(R.drawable.down_arrow);
                        }

                    }
                });
            }
        };
        couponRv.setAdapter(commonAdapter);

    }

    public void setDatas(String ts, ArrayList<DiscountListInfoBean> discountListInfo) {
        // ts must be empty or a decimal integer, since Integer.parseInt throws
        // NumberFormatException otherwise; "0" or a negative value hides the banner like an empty
        // string.
        if (!TextUtils.isEmpty(ts) && Integer.parseInt(ts) > 0) {
            jfLl.setVisibility(View.VISIBLE);
            scoreTipTv.setText("购买可获得" + ts + "积分");
        }else{
            jfLl.setVisibility(View.GONE);
        }
        // Clearing and refilling keeps the list instance the adapter was built with; a null
        // discountListInfo makes addAll throw NullPointerException.
        datas.clear();
        datas.addAll(discountListInfo);
        commonAdapter.setDatas(discountListInfo);
        commonAdapter.notifyDataSetChanged();

    }
}
