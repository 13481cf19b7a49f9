/*
 * Shows a centred refund-detail dialog. init inflates the layout, binds its views through
 * ButterKnife and sizes the window to 90% of the display width. initView then wires the close icon
 * and a list adapter built over `beans`. Callers fill the dialog with setAdapterData, which swaps
 * the adapter rows and writes the amount and the payee label. Outside touches do not cancel it, so
 * the close icon or back is the way out.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.beans.PKRefundHandleBean;
import com.norsalia.users.tools.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PKRefundDetailDialog extends Dialog {

    @BindView(R.id.tkje_tv)
    TextView tkjeTv;
    @BindView(R.id.thzh_tv)
    TextView thzhTv;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.list_rv)
    MaxRecyclerView list_rv;

    private Activity owner;
    private LayoutInflater mInflater;

    private CommonAdapter<PKRefundHandleBean.Result.ListInfo> recommendAdapter;

    /**
     * Backing list handed to the adapter when it is built; the row binder also reads this list's
     * size to decide which row counts as last.
     */
    private List<PKRefundHandleBean.Result.ListInfo> beans = new ArrayList<>();

    public PKRefundDetailDialog(Context context, int themeID) {
        super(context, themeID);
        init();
    }

    public PKRefundDetailDialog(Context context) {
        super(context);
        init();
    }


    /**
     * ButterKnife.bind must run before initView, because initView dereferences close and list_rv,
     * which stay null until binding fills them.
     */
    private void init() {
        if (getContext() instanceof Activity) {
            owner = (Activity) getContext();
        }
        mInflater = LayoutInflater.from(getContext());
        View contextView = mInflater.inflate(R.layout.view_pk_refund, null);
        ButterKnife.bind(this, contextView);
        setContentView(contextView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080-pixel-wide display gives 972 pixels; the cast drops any fraction.
        lp.width = (int) (d.getWidth() * 0.9); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        list_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendAdapter = new CommonAdapter<PKRefundHandleBean.Result.ListInfo>(getContext(), R.layout.pk_refund_item, beans) {
            @Override
            public void convert(ViewHolder holder, PKRefundHandleBean.Result.ListInfo item) {
                TextView shtg_tv = holder.getView(R.id.shtg_tv);
                TextView shtg_desc_tv = holder.getView(R.id.shtg_desc_tv);
                TextView shtg_time_tv = holder.getView(R.id.shtg_time_tv);
                View view_lin = holder.getView(R.id.view_lin);
                shtg_tv.setText(item.refundStage);
                shtg_desc_tv.setText(item.refundDesc);
                shtg_time_tv.setText(item.refundStageTime);
                // The divider view_lin is hidden only on the row whose adapter position equals
                // beans.size()-1. With three entries, position 2 hides it and positions 0 and 1
                // show it.
                if (holder.getAdapterPosition() == beans.size()-1){
                    view_lin.setVisibility(View.GONE);
                }else{
                    view_lin.setVisibility(View.VISIBLE);
                }
            }
        };
        list_rv.setAdapter(recommendAdapter);
    }




    /**
     * Replaces the adapter data and redraws every row at once. tkje is appended to the currency
     * sign as given, so a null value prints as "null".
     */
    public void setAdapterData(List<PKRefundHandleBean.Result.ListInfo> list, String tkje, String type) {
        recommendAdapter.setDatas(list);
        recommendAdapter.notifyDataSetChanged();
        tkjeTv.setText("¥" + tkje);
        // Only the exact string "1" selects the first label; null, empty or any other code falls
        // through to the second.
        if ("1".equals(type)) {
            thzhTv.setText("支付宝");
        } else {
            thzhTv.setText("微信");
        }
    }

    private CallPhoneListener callPhoneListener;

    public CallPhoneListener getCallPhoneListener() {
        return callPhoneListener;
    }

    public void setCallPhoneListener(CallPhoneListener callPhoneListener) {
        this.callPhoneListener = callPhoneListener;
    }

    public interface CallPhoneListener {
        void callPhone();
    }
}
