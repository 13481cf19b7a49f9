/*
 * Shows a bottom-anchored picker of reasons taken from a list of CustomerServiceResultBean rows
 * and hands the chosen text to an OnReplyListener. The constructor inflates the layout, binds
 * resaonLayout and sureBtn through ButterKnife, sizes the window, then builds one row per list
 * entry. Tapping a row stores its content in reason, clears isCheck on every entry, sets it on the
 * tapped one, and rebuilds all rows so only that row shows its check mark. The caller's list is
 * shared, and its isCheck flags are written in place.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.CustomerServiceResultBean;

import java.util.List;

public class RefundDialog extends Dialog{
    private View dialogView;
    private List<CustomerServiceResultBean.Result.ResultList> list;
    private String reason = "";

    LinearLayout resaonLayout;
    TextView sureBtn;
    private Context mContext;

    private OnReplyListener onReplyListener;

    public interface OnReplyListener{
        void reply(String content);
        void cancel();
    }

    public RefundDialog(Context context, int themeResId, List<CustomerServiceResultBean.Result.ResultList> list) {
        super(context, themeResId);
        LayoutInflater inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.list = list;
        this.dialogView = inflater.inflate(R.layout.dialog_refund,null);
        // Binding has to happen before initRefundData and the click setup below, since both read
        // resaonLayout and sureBtn.
        ButterKnife.bind(this, dialogView);
        setContentView(dialogView);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The height is 40% of the display height, so a display 1920 px tall gives 768 px; the
        // width spans the full display.
        layoutParams.height = (int) (display.getHeight() * 0.4);
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        setCanceledOnTouchOutside(true);

        initRefundData();

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnReplyListener() != null) {
                    // Sends whatever reason holds at tap time, which keeps its initial value until
                    // a row is tapped. The dialog stays open here; closing it is left to the
                    // listener or a touch outside.
                    getOnReplyListener().reply(reason);
                }

            }
        });
    }

    private void initRefundData(){
        // Clearing first makes the method safe to call repeatedly, and each call redraws the rows
        // from the current isCheck flags.
        resaonLayout.removeAllViews();
        if(list.size()!=0){
            for(int i = 0 ; i < list.size() ; i++){
                CustomerServiceResultBean.Result.ResultList bean = list.get(i);
                View couponView = generateTicketView(bean,i);
                resaonLayout.addView(couponView);
            }
        }
    }

    private View generateTicketView(final CustomerServiceResultBean.Result.ResultList bean, final int pos){
        // Passing resaonLayout as the parent with attach set to false lets the row's layout params
        // resolve against that LinearLayout before addView attaches it.
        View view = getLayoutInflater().inflate(R.layout.item_choose_reason, resaonLayout, false);
        TextView descTv = (TextView) view.findViewById(R.id.desc_tv);
        ImageView checkIv = (ImageView) view.findViewById(R.id.check_iv);
        descTv.setText(bean.content);
        descTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reason = bean.content;
                for(CustomerServiceResultBean.Result.ResultList data : list){
                    data.isCheck = false;
                }
                // pos is captured when the row is built. Because the rows are always rebuilt from
                // the same list in the same order, it still indexes the tapped entry.
                list.get(pos).isCheck = true;
                initRefundData();

            }
        });
        if(bean.isCheck){
            checkIv.setVisibility(View.VISIBLE);
        }else {
            checkIv.setVisibility(View.GONE);
        }

        return view;
    }

    public OnReplyListener getOnReplyListener() {
        return onReplyListener;
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }
}
