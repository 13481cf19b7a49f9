/*
 * Full-screen share poster dialog. It fills a layout with the signed-in user's name and avatar, a
 * goods image, a title, detail text, an optional commission line, a QR drawable and up to three
 * related goods, then lets the user pick a share target. All content is set once in init, which
 * the constructor calls; setDiscountPrice can afterwards switch the price block on. Tapping a
 * share option hands the option index and the poster's root layout to the registered listener,
 * then closes the dialog. Tapping the background or the close icon only closes it.
 */
package com.norsalia.users.ui.songshui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import com.norsalia.users.beans.jiazheng.WaimaiShareGoodsListBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class ShareWaterHaibaoDialog extends Dialog {

    private LayoutInflater mInflater;

    /*背景*/
    @BindView(R.id.share_bg_ll)
    LinearLayout shareBgLl;

    @BindView(R.id.head_iv)
    ImageView headIv;//头像
    @BindView(R.id.name_tv)
    TextView nameTv;//名称
    @BindView(R.id.goods_iv)
    ImageView goodsIv;//商品图
    @BindView(R.id.goods_title_tv)
    TextView goodsTitleTv;//分享商品名称
    @BindView(R.id.newprice_tv)
    TextView newpriceTv;//最新的促销价格
    @BindView(R.id.discount_price_tv)
    TextView discountPriceTv;//促销价原价
    @BindView(R.id.goods_detail_tv)
    TextView goodsDetailTv;//商品详情
    @BindView(R.id.goods_fanyong_tv)
    TextView goodsFanyongTv;//返佣
    @BindView(R.id.qrcode_iv)
    ImageView qrcodeIv;//二维码
    //商品列表
    @BindView(R.id.share_goods_ll)
    LinearLayout shareGoodsLl;
    @BindView(R.id.goods_info1_ll)
    LinearLayout goodsInfo1Ll;
    @BindView(R.id.goods_info2_ll)
    LinearLayout goodsInfo2Ll;
    @BindView(R.id.goods_info3_ll)
    LinearLayout goodsInfo3Ll;
    @BindView(R.id.goods_info1_iv)
    ImageView goodsInfo1Iv;
    @BindView(R.id.goods_info2_iv)
    ImageView goodsInfo2Iv;
    @BindView(R.id.goods_info3_iv)
    ImageView goodsInfo3Iv;
    @BindView(R.id.goods_info1_title_tv)
    TextView goodsInfo1TitleTv;
    @BindView(R.id.goods_info2_title_tv)
    TextView goodsInfo2TitleTv;
    @BindView(R.id.goods_info3_title_tv)
    TextView goodsInfo3TitleTv;
    @BindView(R.id.goods_info1_price_tv)
    TextView goodsInfo1PriceTv;
    @BindView(R.id.goods_info2_price_tv)
    TextView goodsInfo2PriceTv;
    @BindView(R.id.goods_info3_price_tv)
    TextView goodsInfo3PriceTv;
    /*关闭弹窗*/
    @BindView(R.id.close)
    ImageView closeIv;

    @BindView(R.id.wei_friend_ll)
    LinearLayout weifriendLl;
    @BindView(R.id.wei_circle_ll)
    LinearLayout weiCircleLl;
    @BindView(R.id.xiangce_ll)
    LinearLayout xiangceLl;

    private String goodsTitleStr;
    private String goodsDetailStr;
    private String goodsFanyongStr;
    private String goodsImg;
    /**
     * Related goods shown under the poster; the list must be non-null, and only sizes 1 to 3 are
     * rendered.
     */
    private List<WaimaiShareGoodsListBean.Result.GoodsList> shareGoodsList;
    /**
     * QR code drawable, shown as given.
     */
    private Drawable shareImg;
    private String content;

    /**
     * Every argument is stored before init runs, because init reads these fields while building
     * the views.
     */
    public ShareWaterHaibaoDialog(Context context, int themeResId, Drawable shareImg, String content, String goodsTitle, String
                                  goodsDetail, String goodsfanyongStr, String goodsImg, List<WaimaiShareGoodsListBean.Result.GoodsList> listShareGoods) {
        super(context, themeResId);
        this.shareImg = shareImg;
        this.content = content;
        this.goodsTitleStr = goodsTitle;
        this.goodsDetailStr = goodsDetail;
        this.goodsFanyongStr = goodsfanyongStr;
        this.goodsImg = goodsImg;
        this.shareGoodsList = listShareGoods;
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.layout_share_water_haibao, null);
        // Binds against the inflated view rather than the window, so the fields are usable before
        // setContentView.
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);//窗体居中
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width and height come from the screen size, so the dialog covers the whole display.
        attributes.width = Tools.getScreenWidth(mInflater.getContext());//设置宽度填充
        attributes.height = Tools.getScreenHeight(mInflater.getContext());//设置高度填充
        window.setAttributes(attributes);
        // Touches outside the window also cancel the dialog.
        this.setCanceledOnTouchOutside(true);

        // Both values default to an empty string when nothing is stored, which leaves the name
        // text with only its fixed suffix and gives an empty avatar URL.
        String nameStr = (String) SPreUtils.getParam(mInflater.getContext(), "userName", "");//用户名称
        String headStr = (String) SPreUtils.getParam(mInflater.getContext(), "userHead", "");/*用户头像*/
        // The avatar is cropped to a circle.
        Tools.loadCircelImage(mInflater.getContext(), headStr, headIv);
        nameTv.setText(nameStr + "为你推荐");
        // The main image uses 12dp corners; the small list images below use 3dp.
        Tools.loadImgWithRoundCorners(mInflater.getContext(), goodsImg, goodsIv, Tools.dip2px(mInflater.getContext(), 12));

        goodsTitleTv.setText(this.goodsTitleStr);
        goodsDetailTv.setText(this.goodsDetailStr);
        // goodsFanyongStr must be non-null. An empty string hides the line; otherwise a value such
        // as "5" is placed into the fixed text as a 5% commission.
        if(this.goodsFanyongStr.isEmpty()){
            goodsFanyongTv.setVisibility(View.GONE);
        }else {
            goodsFanyongTv.setText("下单最高返"+this.goodsFanyongStr+"%佣金");
        }

        qrcodeIv.setImageDrawable(shareImg);

        // The new-price and original-price views start hidden; only setDiscountPrice shows them.
        newpriceTv.setVisibility(View.GONE);
        discountPriceTv.setVisibility(View.GONE);
        // The strike-through marks discountPriceTv as the crossed-out original price.
        discountPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        //商品列表显示
        if (shareGoodsList.size() ==0) {
            // An empty list hides the whole block. Sizes 1 to 3 show and fill that many slots in
            // order and hide the rest. A longer list matches no branch, so no slot is filled and
            // visibility stays as the layout sets it.
            shareGoodsLl.setVisibility(View.GONE);
        }else if (shareGoodsList.size() == 1) {
            shareGoodsLl.setVisibility(View.VISIBLE);
            goodsInfo1Ll.setVisibility(View.VISIBLE);
            goodsInfo2Ll.setVisibility(View.GONE);
            goodsInfo3Ll.setVisibility(View.GONE);
            WaimaiShareGoodsListBean.Result.GoodsList goodsBean1 = shareGoodsList.get(0);
            // Each slot shows the picture, the name, and the price prefixed with a currency sign.
            Tools.loadImgWithRoundCorners(mInflater.getContext(), goodsBean1.getGoodsPic(), goodsInfo1Iv,Tools.dip2px(mInflater.getContext(), 3));
            goodsInfo1TitleTv.setText(goodsBean1.getGoodsName());
            goodsInfo1PriceTv.setText("¥" + goodsBean1.getGoodsPrice());
        } else if (shareGoodsList.size() == 2) {
            shareGoodsLl.setVisibility(View.VISIBLE);
            goodsInfo1Ll.setVisibility(View.VISIBLE);
            goodsInfo2Ll.setVisibility(View.VISIBLE);
            goodsInfo3Ll.setVisibility(View.GONE);
            WaimaiShareGoodsListBean.Result.GoodsList goodsBean1 = shareGoodsList.get(0);
            WaimaiShareGoodsListBean.Result.GoodsList goodsBean2 = shareGoodsList.get(1);
            Tools.loadImgWithRoundCorners(mInflater.getContext(), goodsBean1.getGoodsPic(), goodsInfo1Iv,Tools.dip2px(mInflater.getContext(), 3));
            goodsInfo1TitleTv.setText(goodsBean1.getGoodsName());
            goodsInfo1PriceTv.setText("¥" + goodsBean1.getGoodsPrice());
            Tools.loadImgWithRoundCorners(mInflater.getContext(), goodsBean2.getGoodsPic(), goodsInfo2Iv,Tools.dip2px(mInflater.getContext(), 3));
            goodsInfo2TitleTv.setText(goodsBean2.getGoodsName());
            goodsInfo2PriceTv.setText("¥" + goodsBean2.getGoodsPrice());
        } else if (shareGoodsList.size() == 3) {
            shareGoodsLl.setVisibility(View.VISIBLE);
            goodsInfo1Ll.setVisibility(View.VISIBLE);
            goodsInfo2Ll.setVisibility(View.VISIBLE);
            goodsInfo3Ll.setVisibility(View.VISIBLE);
            WaimaiShareGoodsListBean.Result.GoodsList goodsBean1 = shareGoodsList.get(0);
            WaimaiShareGoodsListBean.Result.GoodsList goodsBean2 = shareGoodsList.get(1);
            WaimaiShareGoodsListBean.Result.GoodsList goodsBean3 = shareGoodsList.get(2);
            Tools.loadImgWithRoundCorners(mInflater.getContext(), goodsBean1.getGoodsPic(), goodsInfo1Iv,Tools.dip2px(mInflater.getContext(), 3));
            goodsInfo1TitleTv.setText(goodsBean1.getGoodsName());
            goodsInfo1PriceTv.setText("¥" + goodsBean1.getGoodsPrice());
            Tools.loadImgWithRoundCorners(mInflater.getContext(), goodsBean2.getGoodsPic(), goodsInfo2Iv,Tools.dip2px(mInflater.getContext(), 3));
            goodsInfo2TitleTv.setText(goodsBean2.getGoodsName());
            goodsInfo2PriceTv.setText("¥" + goodsBean2.getGoodsPrice());
            Tools.loadImgWithRoundCorners(mInflater.getContext(), goodsBean3.getGoodsPic(), goodsInfo3Iv,Tools.dip2px(mInflater.getContext(), 3));
            goodsInfo3TitleTv.setText(goodsBean3.getGoodsName());
            goodsInfo3PriceTv.setText("¥" + goodsBean3.getGoodsPrice());
        }

        // One shared listener handles all five views, dispatching on the view id.
        weifriendLl.setOnClickListener(onClickListener);
        weiCircleLl.setOnClickListener(onClickListener);
        xiangceLl.setOnClickListener(onClickListener);
        shareBgLl.setOnClickListener(onClickListener);
        closeIv.setOnClickListener(onClickListener);
    }

    /**
     * Shows both price views and hides the detail text. price goes to the current-price view with
     * a currency sign, and discountPrice is shown as given in the struck-through view. This only
     * works after construction, because the views are bound in init.
     */
    public void setDiscountPrice(String price,String discountPrice){
        newpriceTv.setVisibility(View.VISIBLE);
        discountPriceTv.setVisibility(View.VISIBLE);
        goodsDetailTv.setVisibility(View.GONE);
        newpriceTv.setText("¥" + price);
        discountPriceTv.setText(discountPrice);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //点击背景
                case R.id.share_bg_ll:
                    // A tap on the poster background itself closes the dialog without sharing.
                    dismiss();
                    break;
                //关闭弹窗
                case R.id.close:
                    dismiss();
                    break;
                case R.id.wei_friend_ll://微信好友
                    if(dialogBtnClick != null){
                        // The callback runs before dismiss and receives shareBgLl, the poster's
                        // root layout, while it is still on screen.
                        dialogBtnClick.clickSelect(0,shareBgLl);
                    }
                    dismiss();
                    break;
                case R.id.wei_circle_ll://微信朋友圈
                    if(dialogBtnClick != null){
                        dialogBtnClick.clickSelect(1,shareBgLl);
                    }
                    dismiss();
                    break;
                case R.id.xiangce_ll://相册
                    if(dialogBtnClick != null){
                        dialogBtnClick.clickSelect(2,shareBgLl);
                    }
                    dismiss();
                    break;
            }
        }
    };
    @Override
    public void show() {
        super.show();
    }

    /**
     * Optional; when it is null, share taps just close the dialog.
     */
    private ShareHaibaoDialogBtnClickListener dialogBtnClick;

    public void setDialogBtnClick(ShareHaibaoDialogBtnClickListener listener){
        dialogBtnClick = listener;
    }
    
    /**
     * selectItem is 0 for wei_friend_ll, 1 for wei_circle_ll and 2 for xiangce_ll; linearLayout is
     * the poster's root layout.
     */
    public interface ShareHaibaoDialogBtnClickListener{
        void clickSelect(int selectItem,LinearLayout linearLayout);
    }
}
