/*
 * Shows an errand pricing-rules dialog sized to 85% of the screen width, built from an
 * ErrandsPriceBean. The state argument chooses the field set: null or empty uses weight, volume
 * and firstPriceScheme; "0" uses the DG fields; any other value uses the QSJ fields. Each branch
 * writes a weight and volume limit note into Tv_remarks and lists a semicolon-separated price
 * string in a RecyclerView through RunPriceInfoAdapter, one entry per row. Tapping text_read
 * dismisses the dialog and then notifies the optional NewUserCancelListener.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.RunPriceInfoAdapter;
import com.norsalia.users.beans.ErrandsPriceBean;

import java.util.Arrays;
import java.util.List;

public class Price_InfoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView  text_read;
    private RecyclerView recyclerview;
    private TextView Tv_remarks;
    private View dialogView;
    private LayoutInflater mInflater;
    private NewUserCancelListener newUserCancelListener;
    private ErrandsPriceBean errandsPriceBean;
    /**
     * Chooses which field set initView displays, so it has to be assigned before initView runs.
     */
    private String state;
    private List<String> arr;

    /**
     * Leaves state null, so initView takes the default branch. Only the width is changed; the
     * height stays as the theme sets it.
     */
    public Price_InfoDialog(Context context, int theme_dialog, ErrandsPriceBean errandsPriceBean) {
        super(context, theme_dialog);
        this.mContext = context;
        this.errandsPriceBean = errandsPriceBean;
        initView();
        /**
         * 获取设备屏幕的宽度和高度
         */
        WindowManager manager = ((Activity) mContext).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080px-wide display gives 918px; the int cast truncates any fraction
        // toward zero.
        lp.width = (int) (outMetrics.widthPixels * 0.85); // 宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Same as the three-argument constructor, except that state is stored before initView so the
     * DG or QSJ branch can be picked.
     */
    public Price_InfoDialog(Context context, int theme_dialog, ErrandsPriceBean errandsPriceBean, String state) {
        super(context, theme_dialog);
        this.mContext = context;
        this.errandsPriceBean = errandsPriceBean;
        this.state = state;
        initView();
        /**
         * 获取设备屏幕的宽度和高度
         */
        WindowManager manager = ((Activity) mContext).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (outMetrics.widthPixels * 0.85); // 宽度
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        mInflater = LayoutInflater.from(mContext);
        dialogView = mInflater.inflate(R.layout.dialog_price_info, null);
        setContentView(dialogView);

        text_read = (TextView) dialogView.findViewById(R.id.text_read);
        text_read.setClickable(true);
        text_read.setOnClickListener(this);
        recyclerview = (RecyclerView) dialogView.findViewById(R.id.recyclerview);
        Tv_remarks = (TextView) dialogView.findViewById(R.id.tv_remarks);
        if (!TextUtils.isEmpty(state)) {
            if ("0".equals(state)) {

                // In the "0" branch, the note is hidden when either DG limit is empty and receives
                // text only when both are present.
                if (TextUtils.isEmpty(errandsPriceBean.result.weightDG) || TextUtils.isEmpty(errandsPriceBean.result.volumeDG)) {
                    Tv_remarks.setVisibility(View.GONE);
                } else {
                    String s5 = "注:重量超过" + errandsPriceBean.result.weightDG + "公斤,体积超过" + errandsPriceBean.result.volumeDG + "立方米的货物无法配送";
                    Tv_remarks.setText(s5);
                }
                try {
                    // If priceDG is null, split throws inside stringToList and the empty catch
                    // swallows it, leaving the RecyclerView with no layout manager and no adapter.
                    RunPriceInfoAdapter runPriceInfoAdapter = new RunPriceInfoAdapter(mContext, stringToList(errandsPriceBean.result.priceDG));
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
                    recyclerview.setLayoutManager(layoutManager);
                    recyclerview.setAdapter(runPriceInfoAdapter);
                } catch (Exception e) {

                }
            } else {

                // In this branch and the default one, the text is set whether or not the view was
                // hidden; the emptiness check controls only visibility.
                if (TextUtils.isEmpty(errandsPriceBean.result.weightQSJ) || TextUtils.isEmpty(errandsPriceBean.result.volumeQSJ)) {
                    Tv_remarks.setVisibility(View.GONE);
                }
                String s5 = "注:重量超过" + errandsPriceBean.result.weightQSJ + "公斤,体积超过" + errandsPriceBean.result.volumeQSJ + "立方米的货物无法配送";
                Tv_remarks.setText(s5);

                try {
                    RunPriceInfoAdapter runPriceInfoAdapter = new RunPriceInfoAdapter(mContext, stringToList(errandsPriceBean.result.priceQSJ));
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
                    recyclerview.setLayoutManager(layoutManager);
                    recyclerview.setAdapter(runPriceInfoAdapter);
                } catch (Exception e) {

                }
            }
        } else {
            // The default branch uses the plain weight, volume and firstPriceScheme fields, with
            // the same hide-then-set pattern.
            if (TextUtils.isEmpty(errandsPriceBean.result.weight) || TextUtils.isEmpty(errandsPriceBean.result.volume)) {
                Tv_remarks.setVisibility(View.GONE);
            }
            String s5 = "注:重量超过" + errandsPriceBean.result.weight + "公斤,体积超过" + errandsPriceBean.result.volume + "立方米的货物无法配送";
            Tv_remarks.setText(s5);

            try {
                RunPriceInfoAdapter runPriceInfoAdapter = new RunPriceInfoAdapter(mContext, stringToList(errandsPriceBean.result.firstPriceScheme));
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
                recyclerview.setLayoutManager(layoutManager);
                recyclerview.setAdapter(runPriceInfoAdapter);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Splits on ';', so "a;b;c" gives three rows. String.split drops trailing empty strings, so
     * "a;b;" gives two, and "" gives one empty entry. Arrays.asList returns a fixed-size list
     * backed by the array.
     */
    private List<String> stringToList(String priceList) {
        String[] split = priceList.split(";");
        return Arrays.asList(split);
    }

    /**
     * The dialog is dismissed before the listener runs, so the callback sees it already closing. A
     * null listener is simply skipped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_read:
                dismiss();
                if (newUserCancelListener != null) {
                    newUserCancelListener.newUserDoClose();
                }
                break;
        }
    }

    public interface NewUserCancelListener {
        void newUserDoClose();
    }

    public NewUserCancelListener getNewUserCancelListener() {
        return newUserCancelListener;
    }

    public void setNewUserCancelListener(NewUserCancelListener newUserCancelListener) {
        this.newUserCancelListener = newUserCancelListener;
    }
}
