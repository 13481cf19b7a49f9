/*
 * Shows a full-screen poster for a group-buy product: its first picture, a QR code image, the
 * group price, the original price struck through and the product name. A close button dismisses
 * it. Three buttons pass a code (0, 1 or 2) and the lin layout to the OnButtonClick listener and
 * leave the dialog open, so the listener decides what happens next. setdata fills the poster after
 * construction and can be called again to replace it.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.tools.Tools;

public class PosterDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mInflater;
    private View dialogView;
    private RoundedImageView img;
    private ImageView img_code;
    private LinearLayout lin;
    private TextView wei_friend_tv;
    private TextView wei_circle_tv;
    private OnButtonClick onButtonClick;
    private TextView save_tv;
    private TextView tv_group_price;//拼团价
    private TextView tv_singlePrice;//原价
    private TextView tv_goodsname;//商品名称
    private ImageView close;
    private TextView app_name;

    /**
     * initView runs first so the content view is in place before the window is resized; the
     * context must be an Activity, or the cast below throws ClassCastException.
     */
    public PosterDialog(Context context, int windowstyle) {
        super(context, windowstyle);
        this.mContext = context;
        initView();
        //铺满全屏的宽高
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window takes the display's full pixel size; on a 1080 × 2160 display the dialog is
        // 1080 × 2160.
        lp.height = dm.heightPixels;
        lp.width = dm.widthPixels;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        mInflater = LayoutInflater.from(mContext);
        dialogView = mInflater.inflate(R.layout.dialog_poster, null);
        img = dialogView.findViewById(R.id.img);
        img_code = dialogView.findViewById(R.id.img_code);
        lin = dialogView.findViewById(R.id.lin);
        wei_friend_tv = dialogView.findViewById(R.id.wei_friend_tv);
        wei_circle_tv = dialogView.findViewById(R.id.wei_circle_tv);
        save_tv = dialogView.findViewById(R.id.save_tv);
        tv_group_price = dialogView.findViewById(R.id.tv_group_price);
        tv_singlePrice = dialogView.findViewById(R.id.tv_singlePrice);
        tv_goodsname = dialogView.findViewById(R.id.tv_goodsname);
        app_name = dialogView.findViewById(R.id.app_name);
        close = dialogView.findViewById(R.id.close);

        close.setOnClickListener(this);
        wei_friend_tv.setOnClickListener(this);
        wei_circle_tv.setOnClickListener(this);
        save_tv.setOnClickListener(this);
        // The content view is set only after every view has been found and wired, and before the
        // constructor resizes the window.
        setContentView(dialogView);
    }

    /**
     * 数据
     *
     * @param postBean
     */
    public void setdata(PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean postBean, String qrCodeImg) {
        // Only the first picture is used; a null or empty picture list leaves the image view as it
        // was.
        if (postBean.getPictureList() != null && postBean.getPictureList().size() > 0) {
            Tools.loadRoundImg(mContext, postBean.getPictureList().get(0), img);
        }
        // An empty or null QR code address leaves img_code unchanged.
        if (!TextUtils.isEmpty(qrCodeImg)) {
            Tools.loadImg(mContext, qrCodeImg, img_code);
        }

        app_name.setText(R.string.app_name);
        // postBean must not be null, since its getters are called here and above without a check.
        tv_group_price.setText(postBean.getGroupPrice());
        tv_singlePrice.setText("原价：¥" + postBean.getSinglePrice());
        // Draws the original price with a line through it, next to the group price.
        tv_singlePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_goodsname.setText("【同城砍价】" + postBean.getGoodsName());
    }

    @Override
    public void onClick(View view) {
        // close dismisses directly; the other three ids only forward to the listener and do
        // nothing when none is set.
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.wei_friend_tv:
                if (getOnButtonClick() != null) {
                    // Code 0 comes from wei_friend_tv, 1 from wei_circle_tv and 2 from save_tv;
                    // each call passes the same lin layout.
                    getOnButtonClick().click(0, lin);
                }
                break;

            case R.id.wei_circle_tv:
                if (getOnButtonClick() != null) {
                    getOnButtonClick().click(1, lin);
                }
                break;

            case R.id.save_tv:
                if (getOnButtonClick() != null) {
                    getOnButtonClick().click(2, lin);
                }
                break;
        }
    }

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * Receives the button code 0, 1 or 2 and the lin layout; despite its name, the second
     * parameter is that LinearLayout.
     */
    public interface OnButtonClick {
        void click(int i, LinearLayout relativeLayout);
    }

}
