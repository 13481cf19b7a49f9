/*
 * Shows a centered refund-progress dialog with three stages: an amount, an account label and a
 * contact button. setGroupRefundDetail reads the refund status and stage descriptions, and the
 * three setters mark each stage as reached or pending. Reached stages get a blue title, a visible
 * time and a visible description; pending ones get a grey title with the time and description kept
 * invisible. Stage icons are swapped to match the status. The contact button forwards to an
 * optional CallPhoneListener.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.GroupRefundDetailResult;

import java.util.List;

public class RefundDetailDialog extends Dialog {
    private Activity owner;
    private LayoutInflater mInflater;

    @BindView(R.id.dialog_btn_f)
    ImageView dialogBtnFg;
    @BindView(R.id.shtg_ll)
    LinearLayout shtgLl;
    @BindView(R.id.shtg_iv)
    ImageView shtgIv;
    @BindView(R.id.shtg_tv)
    TextView shtgTv;
    @BindView(R.id.shtg_time_tv)
    TextView shtgTimeTv;
    @BindView(R.id.shtg_desc_tv)
    TextView shtgDescTv;
    @BindView(R.id.slcg_ll)
    LinearLayout slcgLl;
    @BindView(R.id.slcg_iv)
    ImageView slcgIv;
    @BindView(R.id.slcg_tv)
    TextView slcgTv;
    @BindView(R.id.slcg_time_tv)
    TextView slcgTimeTv;
    @BindView(R.id.slcg_desc_tv)
    TextView slcgDescTv;
    @BindView(R.id.tkcg_ll)
    LinearLayout tkcgLl;
    @BindView(R.id.tkcg_iv)
    ImageView tkcgIv;
    @BindView(R.id.tkcg_tv)
    TextView tkcgTv;
    @BindView(R.id.tkcg_time_tv)
    TextView tkcgTimeTv;
    @BindView(R.id.tkcg_desc_tv)
    TextView tkcgDescTv;
    @BindView(R.id.tkje_tv)
    TextView tkjeTv;
    @BindView(R.id.thzh_tv)
    TextView thzhTv;
    @BindView(R.id.close_tv)
    TextView closeTv;
    @BindView(R.id.contact_kf_tv)
    TextView contactKfTv;

    public RefundDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public RefundDetailDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Called by both constructors. Views are bound against the inflated view itself, so binding
     * before setContentView is fine. The window is centered at 90% of the display width, so a 1080
     * px wide display gives 972 px, and touching outside does not cancel the dialog.
     */
    private void init() {
        owner = getContext() instanceof Activity ? (Activity) getContext() : null;
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.view_refund_dialog, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.9);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        closeTv.setOnClickListener(v -> dismiss());
        // Only calls the listener when one is set, and leaves the dialog open.
        contactKfTv.setOnClickListener(v -> {
            if (getCallPhoneListener() != null) {
                getCallPhoneListener().callPhone();
            }
        });
    }

    /**
     * The amount is prefixed with the rmb_str string. A refund account of "1" picks the first
     * fixed label, and any other value, including null, picks the second.
     */
    public void setGroupRefundDetail(GroupRefundDetailResult.GroupRefundDetailBean groupRefundDetailBean) {
        tkjeTv.setText(getContext().getString(R.string.rmb_str) + groupRefundDetailBean.getRefundMoney());
        thzhTv.setText("1".equals(groupRefundDetailBean.getRefundAccount())?"支付宝账户":"微信账户");
        List<GroupRefundDetailResult.GroupRefundDetailBean.RefundDescsBean> refundDescs = groupRefundDetailBean.getRefundDescs();

        // Stage texts are filled only when the description count matches the status: one for "1",
        // two for "2" and three for "3". On a mismatch the reached stages keep their inflated
        // state, but the icons still change. Statuses other than "1" to "3" leave every view
        // untouched.
        if ("1".equals(groupRefundDetailBean.getRefundStatus())) {
            if(refundDescs!=null && refundDescs.size()==1){
                setSHTG(true, refundDescs.get(0));
            }
            setSLCG(false, null);
            setTKCG(false, null);
            shtgIv.setImageResource(R.drawable.jd_top_blue);
            slcgIv.setImageResource(R.drawable.jd_center_gray);
            tkcgIv.setImageResource(R.drawable.jd_bottom_gray);
        } else if ("2".equals(groupRefundDetailBean.getRefundStatus())) {
            // For example, status "2" with two descriptions fills stage one from index 0 and stage
            // two from index 1, and greys stage three.
            if(refundDescs!=null && refundDescs.size()==2){
                setSHTG(true, refundDescs.get(0));
                setSLCG(true, refundDescs.get(1));
            }
            setTKCG(false, null);
            shtgIv.setImageResource(R.drawable.jd_top_blue);
            slcgIv.setImageResource(R.drawable.jd_center_blue);
            tkcgIv.setImageResource(R.drawable.jd_bottom_gray_center_blue);
        } else if ("3".equals(groupRefundDetailBean.getRefundStatus())) {
            if(refundDescs!=null && refundDescs.size()==3){
                setSHTG(true, refundDescs.get(0));
                setSLCG(true, refundDescs.get(1));
                setTKCG(true, refundDescs.get(2));
            }
            shtgIv.setImageResource(R.drawable.jd_top_blue);
            slcgIv.setImageResource(R.drawable.jd_center_blue);
            tkcgIv.setImageResource(R.drawable.jd_bottom_blue);
        }
    }


    /**
     * isForm true shows the time and description and sets them from the bean when it is non-null.
     * isForm false uses INVISIBLE rather than GONE, so the row keeps its space. setSLCG and
     * setTKCG follow the same pattern for the second and third stages.
     */
    private void setSHTG(boolean isForm, GroupRefundDetailResult.GroupRefundDetailBean.RefundDescsBean refundDescsBean) {
        if (isForm) {
            shtgTimeTv.setVisibility(View.VISIBLE);
            shtgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_34AEFF));
            shtgDescTv.setVisibility(View.VISIBLE);
            if(refundDescsBean!=null){
                shtgDescTv.setText(refundDescsBean.getRefundDesc());
                shtgTimeTv.setText(refundDescsBean.getRefundStageTime());
            }
        } else {
            shtgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            shtgTimeTv.setVisibility(View.INVISIBLE);
            shtgDescTv.setVisibility(View.INVISIBLE);
        }
    }

    private void setSLCG(boolean isForm, GroupRefundDetailResult.GroupRefundDetailBean.RefundDescsBean refundDescsBean) {
        if (isForm) {
            slcgTimeTv.setVisibility(View.VISIBLE);
            slcgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_34AEFF));
            slcgDescTv.setVisibility(View.VISIBLE);
            if(refundDescsBean!=null){
                slcgDescTv.setText(refundDescsBean.getRefundDesc());
                slcgTimeTv.setText(refundDescsBean.getRefundStageTime());
            }
        } else {
            slcgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            slcgTimeTv.setVisibility(View.INVISIBLE);
            slcgDescTv.setVisibility(View.INVISIBLE);
        }
    }

    private void setTKCG(boolean isForm, GroupRefundDetailResult.GroupRefundDetailBean.RefundDescsBean refundDescsBean) {
        if (isForm) {
            tkcgTimeTv.setVisibility(View.VISIBLE);
            tkcgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_34AEFF));
            tkcgDescTv.setVisibility(View.VISIBLE);
            if(refundDescsBean!=null){
                tkcgDescTv.setText(refundDescsBean.getRefundDesc());
                tkcgTimeTv.setText(refundDescsBean.getRefundStageTime());
            }
        } else {
            tkcgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            tkcgTimeTv.setVisibility(View.INVISIBLE);
            tkcgDescTv.setVisibility(View.INVISIBLE);
        }
    }

    public CallPhoneListener getCallPhoneListener() {
        return callPhoneListener;
    }

    public void setCallPhoneListener(CallPhoneListener callPhoneListener) {
        this.callPhoneListener = callPhoneListener;
    }

    private CallPhoneListener callPhoneListener;

    /**
     * Called when the contact button is tapped; the dialog itself places no call.
     */
    public interface CallPhoneListener {
        void callPhone();
    }
}
