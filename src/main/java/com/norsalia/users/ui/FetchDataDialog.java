/*
 * Shows a bottom-anchored, full-width price breakdown for an order, filled once at construction
 * from a RunHomeResultBean. init inflates the layout and lets ButterKnife fill the fields and
 * click handlers declared in FetchDataDialog_ViewBinding. It then looks up the remaining views by
 * id, writes each amount after a yen sign, and hides the rows whose amount is empty. Clicks on the
 * four bound views come back through onViewClicked, which forwards them to an optional
 * DialogBtnClickListener set with setDialogBtnClick. The flag argument is read once, after the
 * amounts are filled.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.RunHomeResultBean;

public class FetchDataDialog extends Dialog {

    /**
     * These package-private fields are assigned by FetchDataDialog_ViewBinding during
     * ButterKnife.bind, not by the findViewById calls in init; tvDistance1 is written later in
     * init, so bind must run first.
     */
    TextView priceRule;
    RelativeLayout rel_submit;
    LinearLayout totalLl;
    TextView tvDistance1;
    private TextView tv_Total, tv_Discountprice, tv_Freight, special_freight, good_add_price, fee_tv, weight_freight, special_name, weight_tv;
    private DialogBtnClickListener dialogBtnClick;
    private LinearLayout lin_discountprice, special_time_ll, fee_ll, special_add_ll, weight_add_ll;
    LinearLayout lin_top;
    private LayoutInflater mInflater;
    /**
     * Read only inside init; later changes to the bean do not reach the views, because nothing
     * refreshes them.
     */
    private RunHomeResultBean baseHomeRresultBean;
    /**
     * Compared only with 1, which hides the weight surcharge row.
     */
    private int flag;

    /**
     * The bean and flag are stored before init runs, because init reads both.
     */
    public FetchDataDialog(Context context, int theme, RunHomeResultBean baseHomeRresultBean, int flag) {
        super(context, theme);
        this.baseHomeRresultBean = baseHomeRresultBean;
        this.flag = flag;
        init();
    }

    public FetchDataDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View myView = mInflater.inflate(R.layout.view_fechdata_dialog_view, null);

        // Binding must come before any use of tvDistance1, since the binding class is what assigns
        // it and attaches the click listeners to views inside myView.
        ButterKnife.bind(this, myView);
        setContentView(myView);
        // These views are not bound by ButterKnife, so they are looked up directly in the inflated
        // tree.
        tv_Total = (TextView) myView.findViewById(R.id.tv_total);
        tv_Discountprice = (TextView) myView.findViewById(R.id.tv_discountprice);
        tv_Freight = (TextView) myView.findViewById(R.id.tv_freight);
        lin_discountprice = (LinearLayout) myView.findViewById(R.id.lin_discountprice);
        special_freight = (TextView) myView.findViewById(R.id.special_freight);
        good_add_price = (TextView) myView.findViewById(R.id.good_add_price);
        weight_add_ll = (LinearLayout) myView.findViewById(R.id.weight_add_ll);
        special_time_ll = (LinearLayout) myView.findViewById(R.id.special_time_ll);
        fee_ll = (LinearLayout) myView.findViewById(R.id.fee_ll);
        special_add_ll = (LinearLayout) myView.findViewById(R.id.special_add_ll);
        fee_tv = (TextView) myView.findViewById(R.id.fee_tv);
        special_name = (TextView) myView.findViewById(R.id.special_name);
        weight_tv = (TextView) myView.findViewById(R.id.weight_tv);
        weight_freight = (TextView) myView.findViewById(R.id.weight_freight);
        // With no result, every row keeps its layout text and visibility, and only the flag rule
        // and the window sizing below still apply.
        if (baseHomeRresultBean.getResult() != null) {
            tv_Freight.setText("¥" + baseHomeRresultBean.getResult().getBasicAmount());
            // Each optional amount follows the same rule: a null or empty string hides its whole
            // row, otherwise the amount is shown after a yen sign, e.g. a time amount of "3" shows
            // as ¥3.
            if (!TextUtils.isEmpty(baseHomeRresultBean.getResult().getTimeAmount())) {
                special_freight.setText("¥" + baseHomeRresultBean.getResult().getTimeAmount());
            } else {
                special_time_ll.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(baseHomeRresultBean.getResult().getSpecialPrice())) {
                good_add_price.setText("¥" + baseHomeRresultBean.getResult().getSpecialPrice());
            } else {
                special_add_ll.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(baseHomeRresultBean.getResult().getFee())) {
                fee_tv.setText("¥" + baseHomeRresultBean.getResult().getFee());
            } else {
                fee_ll.setVisibility(View.GONE);
            }
            // The weight row is also hidden when the value parses to zero, so "0" or "0.00" hides
            // it while "2.5" shows ¥2.5; a non-numeric string makes Float.valueOf throw
            // NumberFormatException.
            if (TextUtils.isEmpty(baseHomeRresultBean.getResult().getWeightAdd()) || (Float.valueOf(baseHomeRresultBean.getResult().getWeightAdd()) == 0)) {
                weight_add_ll.setVisibility(View.GONE);
            } else {
                weight_add_ll.setVisibility(View.VISIBLE);
                weight_freight.setText("¥" + baseHomeRresultBean.getResult().getWeightAdd());
            }
            tvDistance1.setText(baseHomeRresultBean.getResult().getDistance() + "公里内");
            special_name.setText(baseHomeRresultBean.getResult().getSpecialName());
            weight_tv.setText(baseHomeRresultBean.getResult().getWeightChoose());
            //有无优惠
            if (TextUtils.isEmpty(baseHomeRresultBean.getResult().getYouhuiPrice())) {
                lin_discountprice.setVisibility(View.GONE);
            } else {
                lin_discountprice.setVisibility(View.VISIBLE);
                // The discount is shown as a negative amount, e.g. "5" becomes -¥5; the total set
                // next is printed as given, not recomputed from the rows.
                tv_Discountprice.setText("-¥" + baseHomeRresultBean.getResult().getYouhuiPrice());
            }
            tv_Total.setText("¥" + baseHomeRresultBean.getResult().getTotalAmount());

        }
        // This runs after the bean-driven block, so flag 1 hides the weight row even when a
        // nonzero weight amount had made it visible.
        if (flag == 1) {
            weight_add_ll.setVisibility(View.GONE);
        }


        // Anchors the dialog at the bottom of the screen, stretches it to full width and lets its
        // height fit the content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setDialogBtnClick(DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }

    /**
     * Callbacks for the dialog's buttons; onViewClicked skips them when no listener has been set.
     */
    public interface DialogBtnClickListener {
        /**
         * 提交新键确定
         */
        void submitBut();

        /**
         * 取消按钮点击
         */
        void cancelBtn();

        void priceRule();
    }

    /**
     * Called by the binding's debounced click listeners. The top area notifies cancel and then
     * dismisses. Submit only notifies and leaves the dialog open, so the listener must dismiss it
     * when needed. The total area dismisses without any callback, and the price rule text only
     * notifies.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_top:
                if (dialogBtnClick != null) {
                    dialogBtnClick.cancelBtn();
                }
                dismiss();
                break;
            case R.id.rel_submit:
                if (dialogBtnClick != null) {

                    dialogBtnClick.submitBut();
                }
                break;
            case R.id.total_ll:
                dismiss();
                break;
            case R.id.price_rule:
                if (dialogBtnClick != null) {
                    dialogBtnClick.priceRule();
                }
                break;
        }
    }
}
