package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;

/**
 * Offer to exchange a member red packet for this shop's red packet: shows the member packet's
 * amount before and the shop packet's amount after, and asks to confirm.
 */
public class CouponDialog extends Dialog {
    ImageView close_iv;
    TextView before_price;
    TextView after_price;
    TextView tv_desc;
    TextView sure_tv;
    TextView dialogTitleTv;
    RelativeLayout llTitle;
    private DialogBtnClickListener dialogBtnClick;

    /**
     * @param shopAmount   amount of the shop red packet given in exchange
     * @param memberAmount amount of the member red packet given up
     */
    public CouponDialog(Context context, String shopAmount, String memberAmount, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_coupon, null);
        // Bound before the texts are set below, which go through these fields.
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // 80% of the display width, e.g. 864 px on a 1080 px display.
            lp.width = (int) (display.getWidth() * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Outside taps do not close it; the back key still does, and then neither listener method
        // runs.
        setCanceledOnTouchOutside(false);
        dialogTitleTv.setText("兑换店铺红包");
        // A null amount shows as ¥0.
        before_price.setText(String.format("¥%s", memberAmount == null ? "0" : memberAmount));
        after_price.setText(String.format("¥%s", shopAmount == null ? "0" : shopAmount));
        tv_desc.setText("使用会员红包兑换本店红包，兑换后仅限本店使用");
    }

    public void setDialogBtnClick(DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }

    /**
     * Called by the binding for the close icon and the confirm button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                // Here the listener runs before the dialog closes.
                if (dialogBtnClick != null) {
                    dialogBtnClick.cancelBtn();
                }
                dismiss();
                break;
            case R.id.sure_tv:
                if (dialogBtnClick != null) {
                    dialogBtnClick.sureBtn();
                }
                dismiss();
                break;
            // Other ids are ignored and leave the dialog open.
            default:
                break;
        }
    }

    public interface DialogBtnClickListener {
        void sureBtn();

        void cancelBtn();
    }
}
