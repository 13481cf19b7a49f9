/*
 * Bottom-sheet dialog that lets the user pick how many units of one goods item to buy, from 1 up
 * to a purchase limit, and hands the unit price and the count to a listener. The constructor sizes
 * the window and wires the click handler, then works out the limit from the bean it is given.
 * setDatas separately supplies the bean used for the image, the price and the confirm callback,
 * and it must run before the confirm button is tapped. Taps on the minus and plus views change
 * goodsNumber and refresh the labels through setPrice; the confirm view reports to the listener
 * and then closes the dialog.
 */
package com.norsalia.users.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.beans.YGoodsDetailResult;
import com.norsalia.users.tools.Tools;

public class YouXuanChooseNumDialog extends Dialog {
    @BindView(R.id.goods_iv)
    ImageView goodsIv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.jian_tv)
    TextView jianTv;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.jia_tv)
    TextView jiaTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    private Context context;
    private Activity activity;

    private LayoutInflater inflater;
    private View view;
    private DisplayMetrics metrics = new DisplayMetrics();
    YGoodsDetailResult.ResultBean.GoodsInfoBean goodsInfoBean;
    private int goodsNumber = 1;
    private int limit = 0;

    public YouXuanChooseNumDialog(Context context, int themeResId, YGoodsDetailResult.ResultBean.GoodsInfoBean goodsInfoBean) {
        super(context, themeResId);
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        // Views are bound inside initDialog, so it runs first. checkLimit uses only the bean
        // passed here; the goodsInfoBean field is filled later by setDatas.
        initDialog();

        checkLimit(goodsInfoBean);
    }

    /**
     * Sets limit from the bean's limitedNumber string. "-1" gives 1000000, any other non-empty
     * string is parsed (a non-numeric one throws NumberFormatException), and an empty or null
     * string leaves limit at 0. With limit 0 the plus button never raises the count, because 1 >=
     * 0 already holds.
     */
    private void checkLimit(YGoodsDetailResult.ResultBean.GoodsInfoBean goodsInfoBean){
        if(!TextUtils.equals("-1",goodsInfoBean.getLimitedNumber())){
            if(!TextUtils.isEmpty(goodsInfoBean.getLimitedNumber())){
                limit = Integer.valueOf(goodsInfoBean.getLimitedNumber());
            }
        }else{
            // "-1" means no purchase limit
            limit = 1000000;
        }
    }

    private void initDialog() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_youxuan_choose_num, null);
        setContentView(view);
        // Binding looks views up in the dialog's window, so it must follow setContentView;
        // initClicks below needs the bound fields.
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            //获取对话框当前的参数值
            android.view.WindowManager.LayoutParams lp;
            lp = dialogWindow.getAttributes();
            lp.width = metrics.widthPixels;//宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
            lp.gravity = Gravity.BOTTOM;//显示在底部
            dialogWindow.setAttributes(lp);
        }
        initClicks();
    }

    public void setDatas(Bundle bundle) {

        goodsInfoBean = (YGoodsDetailResult.ResultBean.GoodsInfoBean) bundle.getSerializable("goodsInfoBean");
        initData();
    }

    /**
     * Enables the quantity buttons unless isOpen is set, then shows the current count and the
     * first picture. The picture list must hold at least one entry.
     */
    private void initData() {
        if (isOpen) {
            jianTv.setEnabled(false);
            jiaTv.setEnabled(false);
        } else {
            jianTv.setEnabled(true);
            jiaTv.setEnabled(true);
        }
        numberTv.setText(String.valueOf(goodsNumber));

        if (goodsInfoBean != null) {
            Tools.loadImg(context, goodsInfoBean.getPictureList().get(0), goodsIv);
        }
        setPrice();
    }

    private void initClicks() {
        closeIv.setOnClickListener(onClickListener);
        sureTv.setOnClickListener(onClickListener);
        jianTv.setOnClickListener(onClickListener);
        jiaTv.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.jian_tv:
                    // The count never drops below 1.
                    if (goodsNumber > 1) {
                        goodsNumber--;
                        setPrice();
                    }
                    break;
                case R.id.jia_tv:
                    // Example: with limit 5 and goodsNumber 5, a tap only triggers addToast; at 4,
                    // the count rises to 5.
                    if(goodsNumber>=limit){
                        if(listener!=null){
                            listener.addToast();
                        }
                    }else{
                        goodsNumber++;
                        setPrice();
                    }

                    break;
                case R.id.sure_tv:
                    if (listener != null) {
                        // Passes the unit price string, not a total, together with the chosen
                        // count.
                        listener.toPay(goodsInfoBean.getPrice(), goodsNumber);
                    }
                    dismiss();
                    break;
                case R.id.close_iv:
                    dismiss();
                    break;
            }
        }
    };


    /**
     * Shows the unit price with a currency sign, plus the current count; the price is not scaled
     * by the count.
     */
    private void setPrice() {
        if (goodsInfoBean != null) {
            priceTv.setText("¥"+goodsInfoBean.getPrice());
        }
        numberTv.setText(String.valueOf(goodsNumber));
    }

    private String goodsPrice = "-1";
    /**
     * When true, initData disables both quantity buttons.
     */
    private boolean isOpen = false;
    PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean.SpecListBean choosedSpecBean = null;

    private AddCartOrPayListener listener;

    public AddCartOrPayListener getListener() {
        return listener;
    }

    public void setListener(AddCartOrPayListener listener) {
        this.listener = listener;
    }

    /**
     * addToast is called when plus is tapped at the limit; toPay is called on confirm, just before
     * the dialog closes.
     */
    public interface AddCartOrPayListener {
        void addToast();
        void toPay(String goodsPrice, int goodsNumber);
    }
}
