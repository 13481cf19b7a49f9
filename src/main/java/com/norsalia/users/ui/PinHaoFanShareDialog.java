/*
 * Full-screen share poster for one goods item. The constructor stores the goods bean and a
 * prepared QR drawable, builds and fills the layout through initView and bindData, then stretches
 * the window to the display's pixel size. The poster shows the goods picture, name, price and
 * optional self price, plus the stored user's name and avatar and the QR image. Three action
 * buttons report a numeric type and the poster root view to the OnButtonClick callback set by the
 * caller; the close icon only dismisses.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.pinhaofan.bean.PinHaoFanGoodsBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;

/**
 * 拼好饭商品分享弹框
 */
public class PinHaoFanShareDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private RelativeLayout posterRoot;
    private ImageView close;
    private ImageView goodsImage;
    private ImageView qrcodeImage;
    private ImageView userImage;
    private TextView goodsName;
    private TextView price;
    private TextView userName;
    private TextView shareFriend;
    private TextView shareCircle;
    private TextView saveImage;
    private final PinHaoFanGoodsBean goodsBean;
    private final Drawable qrcodeDrawable;
    private OnButtonClick onButtonClick;
    private TextView selfPrice;

    /**
     * The context must be an Activity: the display metrics are read through a cast, and any other
     * Context type throws ClassCastException there.
     */
    public PinHaoFanShareDialog(Context context, int themeResId, PinHaoFanGoodsBean goodsBean, Drawable qrcodeDrawable) {
        super(context, themeResId);
        this.context = context;
        this.goodsBean = goodsBean;
        this.qrcodeDrawable = qrcodeDrawable;
        initView();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window win = this.getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            // For example, metrics of 1080×2340 give a window 1080 pixels wide and 2340 tall.
            params.height = dm.heightPixels;
            params.width = dm.widthPixels;
            win.setAttributes(params);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pinhaofan_share, null);
        posterRoot = view.findViewById(R.id.lin);
        close = view.findViewById(R.id.close);
        goodsImage = view.findViewById(R.id.share_good_img);
        qrcodeImage = view.findViewById(R.id.share_img);
        userImage = view.findViewById(R.id.user_img);
        goodsName = view.findViewById(R.id.share_good_name_tv);
        price = view.findViewById(R.id.price_tv);
        selfPrice = view.findViewById(R.id.self_price_tv);
        userName = view.findViewById(R.id.name_tv);
        shareFriend = view.findViewById(R.id.wei_friend_tv);
        shareCircle = view.findViewById(R.id.wei_circle_tv);
        saveImage = view.findViewById(R.id.save_tv);
        close.setOnClickListener(this);
        shareFriend.setOnClickListener(this);
        shareCircle.setOnClickListener(this);
        saveImage.setOnClickListener(this);

        setContentView(view);

        // bindData reads goodsBean and qrcodeDrawable, so the constructor assigns both before it
        // calls initView.
        bindData();

    }

    private void bindData() {
        // With a null bean, nothing is bound: no user line and no QR image are set.
        if (goodsBean == null) return;
        if (!TextUtils.isEmpty(goodsBean.getPicture())) {
            // The corner radius is 20 dp converted to pixels for this device.
            Tools.loadImgWithRoundCorners(context, goodsBean.getPicture(), goodsImage, Tools.dip2px(context, 20));
        }
        goodsName.setText(EmptyUtils.filterNull(goodsBean.getName()));

        price.setText("￥" + EmptyUtils.filterNull(goodsBean.getPrice()));
        // The self-price line is shown only when its text is non-empty; otherwise it collapses.
        if (!TextUtils.isEmpty(goodsBean.getSelfPrice())) {
            selfPrice.setText("自取价 ￥" + goodsBean.getSelfPrice());
            selfPrice.setVisibility(View.VISIBLE);
        } else {
            selfPrice.setVisibility(View.GONE);
        }

        // The name and avatar come from SPreUtils under these two keys with an empty default, so
        // they reflect the locally stored user, not the bean.
        String name = (String) SPreUtils.getParam(context, "userName", "");
        String head = (String) SPreUtils.getParam(context, "userHead", "");

        userName.setText(name + "为你推荐");
        Tools.loadCircelImage(context, head, userImage);
        if (qrcodeDrawable != null) {
            qrcodeImage.setImageDrawable(qrcodeDrawable);
        } else {
            qrcodeImage.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Type codes are 0 for shareFriend, 1 for shareCircle and 2 for saveImage. close dismisses
        // without notifying the callback.
        switch (v.getId()) {
            case R.id.wei_friend_tv:
                notifyButtonClick(0);
                break;
            case R.id.wei_circle_tv:
                notifyButtonClick(1);
                break;
            case R.id.save_tv:
                notifyButtonClick(2);
                break;
            case R.id.close:
                this.dismiss();
                break;
        }
    }

    /**
     * Does nothing when no callback is set. posterRoot is passed so the receiver gets the whole
     * poster layout rather than the tapped button.
     */
    private void notifyButtonClick(int type) {
        if (onButtonClick != null) {
            onButtonClick.click(type, posterRoot);
        }
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public interface OnButtonClick {
        void click(int type, RelativeLayout view);
    }
}
