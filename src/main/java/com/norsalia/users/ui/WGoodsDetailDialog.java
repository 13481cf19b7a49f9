/*
 * Shows one goods item in a full-screen dialog with its picture, name, sales, unit, price text and
 * cart controls, and lets the user add it to or remove it from the shop cart. The Builder collects
 * the goods, shop info, shop-closed flag and cart icon position, and the constructor then binds
 * the views, loads text sizes and fills them from the goods bean and the current count in the
 * ShopCar singleton. show registers the dialog on the default EventBus and dismiss unregisters it.
 * While it is shown, add and minus clicks post cart events, and the AddFinish and MinusFinish
 * subscribers read the count back from ShopCar to redraw the controls. Adding also flies a red dot
 * toward the cart position, and goods with a spec list or properties are handed off through a
 * DetailDialogToSpecDialogEvent instead.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.beans.WaimaiShopInfoResult;
import com.norsalia.users.event.DetailDialogToSpecDialogEvent;
import com.norsalia.users.tools.MoneyUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** 商品详情Dialog */
public class WGoodsDetailDialog extends Dialog implements View.OnClickListener{
    /**
     * Views bound by ButterKnife.bind in initView from dialog_wgoods_detail; they are null until
     * then.
     */
    @BindView(R.id.goods_pic_iv)
    RoundedImageView goodsPicIv;
    @BindView(R.id.goods_desc_tv)
    TextView goodsDescTv;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.goods_sales_tv)
    TextView goodsSalesTv;
    @BindView(R.id.goods_price_tv)
    TextView goodsPriceTv;
    @BindView(R.id.goods_old_price_tv)
    TextView goodsOldPriceTv;
    @BindView(R.id.minus_iv)
    ImageView minusIv;
    @BindView(R.id.goods_number_tv)
    TextView goodsNumberTv;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.goods_number_layout)
    LinearLayout goodsNumberLayout;
    @BindView(R.id.add_to_shopcar_tv)
    TextView addToShopcarTv;
    @BindView(R.id.background)
    FrameLayout background;
    @BindView(R.id.startSaleTv)
    TextView startSaleTv;
    @BindView(R.id.goodsUnitTv)
    TextView goodsUnitTv;

    /**
     * Goods being shown; it may be null, in which case setData leaves the views as inflated and
     * onClick handles only the background tap.
     */
    private GoodsBean detailBean;
    private DisplayMetrics displayMetrics;
    private boolean isShopClosed;
    /**
     * Window coordinates of the cart icon, x at index 0 and y at index 1; setAnim skips the flying
     * dot when this is null or shorter than 2.
     */
    private int[] shopCartPosition;
    /**
     * Created on the first setAnim call and reused for every later dot.
     */
    private ViewGroup anim_mask_layout;//创建一个用于加入购物车时候动画的Layout

    /**
     * Pixel sizes read from sp dimensions in initRes; setData uses the big size for the price
     * digits and the medium size for the one-character suffix.
     */
    private int discountPriceSizeSmall;
    private int discountPriceSizeBig;
    private int discountPriceSizeMidium;

    /**
     * Shop flags compared against the string "1"; setData and setGoodsNumberLayout call its
     * getters directly, so the Builder must be given a shop info.
     */
    private WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo;

    /**
     * Every setter must be called before build, because the dialog fills its views from these
     * values inside its constructor.
     */
    public static class Builder {
        Context mContext;
        GoodsBean detailBean;
        boolean isShopClosed;
        int[] shopCartPosition;
        WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setGoods(GoodsBean bean) {
            detailBean = bean;
            return this;
        }

        public Builder setIsShopClosed(boolean isShopClosed) {
            this.isShopClosed = isShopClosed;
            return this;
        }

        public Builder setShopCartPosition(int[] location){
            this.shopCartPosition = location;
            return this;
        }

        public Builder setShopInfo(WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
            return this;
        }

        public WGoodsDetailDialog build() {
            return new WGoodsDetailDialog(this);
        }
    }

    /**
     * Order matters here: initView binds the views, initRes loads the span sizes, and only then
     * can initData read both; the display metrics are kept for setWindowSize at show time.
     */
    public WGoodsDetailDialog(Builder builder) {
        this(builder.mContext);
        detailBean = builder.detailBean;
        isShopClosed = builder.isShopClosed;
        displayMetrics = new DisplayMetrics();
        shopCartPosition = builder.shopCartPosition;
        shopInfo = builder.shopInfo;
        WindowManager windowManager = (WindowManager) builder.mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        initView();
        initRes();
        initData();
    }

    /**
     * Applies the SpecDialog style; only the Builder constructor reaches it.
     */
    private WGoodsDetailDialog(Context context) {
        super(context, R.style.SpecDialog);
    }

    @Override
    public void show() {
        // Registering before showing lets the cart finish events reach onAddFinish and
        // onMinusFinish for as long as the dialog is visible.
        EventBus.getDefault().register(this);
        super.show();
        // The window is stretched to the full display after super.show, using the metrics captured
        // in the constructor.
        setWindowSize();
    }

    @Override
    public void dismiss() {
        // Stops the cart subscribers, so a dismissed dialog no longer redraws its counts.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    private void initView() {
        // ButterKnife.bind(this) on a Dialog looks views up in its content view, so the content
        // has to be set first.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_wgoods_detail,null));
        ButterKnife.bind(this);

        // The old price is always drawn struck through; setData only changes its text.
        goodsOldPriceTv.getPaint().setFlags(goodsOldPriceTv.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
        addToShopcarTv.setOnClickListener(this);
        addIv.setOnClickListener(this);
        minusIv.setOnClickListener(this);
        background.setOnClickListener(this);
    }

    private void initRes() {
        discountPriceSizeSmall = getContext().getResources().getDimensionPixelSize(R.dimen.sp_9);
        discountPriceSizeBig = getContext().getResources().getDimensionPixelSize(R.dimen.sp_16);
        discountPriceSizeMidium = getContext().getResources().getDimensionPixelSize(R.dimen.sp_11);
    }

    public void initData() {
        setData(detailBean);
    }

    /**
     * Fills every view from the bean and then decides which cart control shows, applying the
     * shop-closed, stock, presale and business-status rules in that order so later rules override
     * earlier ones.
     */
    private void setData(GoodsBean goodsBean) {
        if(goodsBean == null) {
            return;
        }
        detailBean = goodsBean;
        if(!TextUtils.isEmpty(goodsBean.getDiscountPrice())){
            // This changes the passed bean itself, so callers sharing the bean see the new type
            // id.
            goodsBean.setTypeId("-1");
        }
        ViewGroup.LayoutParams params = goodsPicIv.getLayoutParams();
        // The picture is requested at the size the layout gives the image view.
        Tools.loadRoundImgWithDimen(getContext(), goodsBean.getPicture(), params.width, params.height, goodsPicIv);
        goodsDescTv.setText(goodsBean.getDescription());
        goodsNameTv.setText(goodsBean.getName());
        goodsSalesTv.setText(String.format("销售%s份",goodsBean.getSaleNumber()));
        int startCount = goodsBean.getStartSaleNumber();
        // The minimum-purchase text is set only for counts above 1; otherwise the view keeps its
        // inflated text.
        if (startCount > 1) {
            startSaleTv.setText(String.format(Locale.CHINA, "至少购买%d份", startCount));
        }

        if (!TextUtils.isEmpty(goodsBean.getUnit())) {
            goodsUnitTv.setText(String.format("/%s", goodsBean.getUnit()));
        }

        //文字叠加获取不同字体大小
        SpannableString ss;
        if(!TextUtils.isEmpty(goodsBean.getDiscountPrice())) {
            // With a spec list the price gets a trailing "起". Example: discount price 12.5 gives
            // "¥12.5起", six characters, so chars 0 to 5 get the big bold spans and char 5 to 6 the
            // medium size.
            if (null != goodsBean.getList() && goodsBean.getList().size() > 0) {
                String temp = String.format("¥%s", goodsBean.getDiscountPrice())+"起";
                ss = new SpannableString(temp);
                ss.setSpan(new AbsoluteSizeSpan(discountPriceSizeBig), 0, temp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, temp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(discountPriceSizeMidium), temp.length() - 1,
                        temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String temp = String.format("¥%s", goodsBean.getDiscountPrice());
                ss = new SpannableString(temp);
                ss.setSpan(new AbsoluteSizeSpan(discountPriceSizeBig), 0, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            goodsPriceTv.setText(ss);
            // Shows the regular price beside the discount, struck through by initView.
            goodsOldPriceTv.setText(String.format("¥%s",goodsBean.getPrice()));

        } else {
            if (null != goodsBean.getList() && goodsBean.getList().size() > 0) {
                String temp = String.format("¥%s",goodsBean.getPrice())+"起";
                ss = new SpannableString(temp);
                ss.setSpan(new AbsoluteSizeSpan(discountPriceSizeBig), 0, temp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, temp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(discountPriceSizeMidium), temp.length() - 1,
                        temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String temp = String.format("¥%s",goodsBean.getPrice());
                ss = new SpannableString(temp);
                ss.setSpan(new AbsoluteSizeSpan(discountPriceSizeBig), 0, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            goodsPriceTv.setText(ss);
            // Without a discount the struck-through old price is cleared.
            goodsOldPriceTv.setText("");
        }
        // Current count of this goods item in the cart, 0 when it is not there.
        int num = getNumber();
        if(!isShopClosed) {
            if(null != goodsBean.getList() && goodsBean.getList().size() > 0 || !TextUtils.isEmpty(goodsBean.getPropertys())) {//包含规格列表
                // Spec goods always show the add button, because the quantity is chosen in the
                // spec dialog rather than with the plus and minus stepper.
                goodsNumberLayout.setVisibility(View.INVISIBLE);
                addToShopcarTv.setVisibility(View.VISIBLE);
            } else if(num > 0) {
                // A plain goods item already in the cart shows the stepper with its count instead
                // of the add button.
                goodsNumberLayout.setVisibility(View.VISIBLE);
                addToShopcarTv.setVisibility(View.INVISIBLE);
                goodsNumberTv.setText(String.valueOf(num));
                if(num <= 0) {
                    minusIv.setVisibility(View.INVISIBLE);
                    goodsNumberTv.setVisibility(View.INVISIBLE);
                } else {
                    minusIv.setVisibility(View.VISIBLE);
                    goodsNumberTv.setVisibility(View.VISIBLE);
                }
            } else {
                goodsNumberLayout.setVisibility(View.INVISIBLE);
                addToShopcarTv.setVisibility(View.VISIBLE);
            }
        } else {
            // A closed shop hides both cart controls.
            goodsNumberLayout.setVisibility(View.INVISIBLE);
            addToShopcarTv.setVisibility(View.INVISIBLE);
        }

        // A quantity of 0 hides both controls whatever was chosen above.
        if(goodsBean.getQty() == 0) {
            goodsNumberLayout.setVisibility(View.INVISIBLE);
            addToShopcarTv.setVisibility(View.INVISIBLE);
        }

        if(goodsBean.getIsPreSale() == 1) { //限量、预售商品不显示+ 提示不可以购买
            // Presale goods keep a visible button but grey, and clicking it only shows a toast
            // with the sale times.
            addToShopcarTv.setBackgroundResource(R.drawable.shape_unchoose_spec_bg);
            addToShopcarTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            addToShopcarTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shopcar_small_grey,0,0,0);
        } else {
            addToShopcarTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            addToShopcarTv.setBackgroundResource(R.drawable.shape_choose_spec_bg);
            addToShopcarTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shopcar_small,0,0,0);
        }

        // A shop without pre-delivery that is not in business loses the button, and the return
        // skips the business-status check below; otherwise a business status other than "1" also
        // removes it.
        if(!shopInfo.getIsPreDelivery().equals("1")) {
            if(!shopInfo.getIsInBusiness().equals("1")) {
                addToShopcarTv.setVisibility(View.GONE);
                return;
            }
        }

        if(!shopInfo.getBusinessStatus().equals("1")) {
            addToShopcarTv.setVisibility(View.GONE);
        }
    }

    /**
     * The window covers the whole display so the background FrameLayout can catch taps outside the
     * content and dismiss.
     */
    private void setWindowSize() {
        Window dialogWindow = getWindow();
        if(dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = displayMetrics.widthPixels;
            layoutParams.height = displayMetrics.heightPixels;
            dialogWindow.setAttributes(layoutParams);
        }
    }

    /** 获取购物车中某商品的数量 */
    private int getNumber() {
        // Looks the shop up by shop id in the ShopCar singleton and then the goods by goods id,
        // returning 0 when the bean, shop, goods map or goods entry is missing.
        int num = 0;
        if(detailBean != null) {
            ShopCar.ShopStat shopStat = ShopCar.getInstance().shops.get(detailBean.getShopId());
            if(shopStat != null && shopStat.goods != null) {
                ShopCar.GoodsStat goodsStat = shopStat.goods.get(detailBean.getGoodsId());
                if(goodsStat != null) {
                    num = goodsStat.count;
                }
            }
        }
        return num;
    }

    @Override
    public void onClick(View v) {
        // A background tap dismisses and then falls through; its id matches no case below, so
        // nothing else happens.
        if(v.getId() == R.id.background) {
            dismiss();
        }
        if(detailBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.minus_iv:
                onMinusClick();
                break;
            case R.id.add_iv:
                // The displayed count is parsed to cap it at 999; text that is not a number leaves
                // num at 0 and the add goes ahead.
                String s = goodsNumberTv.getText().toString();
                int num = 0;
                try {
                    num = Integer.valueOf(s);
                } catch (NumberFormatException e) {

                }
                if (num == 999) return;
                onAddClick();
                break;
            case R.id.add_to_shopcar_tv:

                // 预售商品
                if (detailBean.getIsPreSale() == 1) {
                    // Builds a sale-time toast. Example: saleWeek "2,4" gives "每周一、三", since
                    // digits 2 to 7 map to 一 to 六 and 1 to 日, and the last separator is dropped;
                    // then any saleHours text and "可买" are appended.
                    StringBuffer temp = new StringBuffer();
                    String saleWeek = detailBean.getSaleWeek();
                    // The full-week value skips the weekday part, leaving just the hours.
                    if(!saleWeek.equals("2,3,4,5,6,7,1")) {
                        temp.append("每周");
                        temp.append(saleWeek.contains("2")?"一、":"");
                        temp.append(saleWeek.contains("3")?"二、":"");
                        temp.append(saleWeek.contains("4")?"三、":"");
                        temp.append(saleWeek.contains("5")?"四、":"");
                        temp.append(saleWeek.contains("6")?"五、":"");
                        temp.append(saleWeek.contains("7")?"六、":"");
                        temp.append(saleWeek.contains("1")?"日、":"");
                        temp.deleteCharAt(temp.length()-1);
                    }
                    temp.append(TextUtils.isEmpty(detailBean.getSaleHours())?"":detailBean.getSaleHours());
                    // "可买" is added only when a weekday or hours text was written.
                    if(temp.length() > 0) {
                        temp.append("可买");
                    }
                    ToastUtils.getInstance(getContext()).showMessage(temp.toString());
                    return;
                }

                // Spec goods dismiss this dialog first and then pass the bean on in an event so
                // the spec dialog handles the selection.
                if(null != detailBean.getList() && detailBean.getList().size() > 0 || !TextUtils.isEmpty(detailBean.getPropertys())) {
                    dismiss();
                    EventBus.getDefault().post(new DetailDialogToSpecDialogEvent(detailBean));
                } else {
                    onAddClick();
                }
                break;
        }
    }

    /**
     * Starts the dot from the plus icon's window position and posts the add event; the displayed
     * count changes only when onAddFinish runs.
     */
    private void onAddClick() {
        int[] location = new int[2];
        addIv.getLocationInWindow(location);
        setAnim(location);

        EventBus.getDefault().post(new ShopCar.AddGoodsEventWithIndex(detailBean, generateSkuItem(), true));
    }

    private void onMinusClick() {
        // The count shown is updated later by onMinusFinish, not here.
        EventBus.getDefault().post(new ShopCar.MinusGoodsEventWithIndex(detailBean,generateSkuItem(), true));
    }

    /**
     * Reads the count back from ShopCar instead of from the event, so the display follows whatever
     * the cart actually holds.
     */
    @Subscribe
    public void onAddFinish(ShopCar.AddFinishEvent event) {
        setGoodsNumberLayout(getNumber());
    }

    @Subscribe
    public void onMinusFinish(ShopCar.MinusFinishEvent event){
        setGoodsNumberLayout(getNumber());
    }

    /**
     * Zero shows the add button and hides the stepper, any other count does the reverse; the shop
     * rules match setData but nothing returns early here.
     */
    private void setGoodsNumberLayout(int n) {
        if(n == 0) {
            addToShopcarTv.setVisibility(View.VISIBLE);
            goodsNumberLayout.setVisibility(View.INVISIBLE);
        } else {
            addToShopcarTv.setVisibility(View.INVISIBLE);
            goodsNumberLayout.setVisibility(View.VISIBLE);
        }

        if(!shopInfo.getIsPreDelivery().equals("1")) {
            if(!shopInfo.getIsInBusiness().equals("1")) {
                addToShopcarTv.setVisibility(View.GONE);
            }
        }

        if(!shopInfo.getBusinessStatus().equals("1")) {
            addToShopcarTv.setVisibility(View.GONE);
        }

        // The count text is set even when the stepper is hidden.
        goodsNumberTv.setText(String.valueOf(n));
    }

    /**
     * Builds a new key from the bean on each call; Integer.parseInt throws NumberFormatException
     * when the discount stock is not a whole number.
     */
    private ShopCar.SkuKey generateSkuKey() {
        ShopCar.SkuKey key = new ShopCar.SkuKey();
        key.shopId = detailBean.getShopId();
        key.goodsId = detailBean.getGoodsId();
        key.goodsName = detailBean.getName();
        key.price = detailBean.getPrice();
        key.discountPrice = detailBean.getDiscountPrice();
        key.discountLimit = detailBean.getLimitedNumber();
        key.stockLimit = Integer.parseInt(detailBean.getDiscountStock());
        key.boxPrice = detailBean.getBoxPrice();

        return key;
    }

    /**
     * Shop logo, name and start price are copied only when shop info is present; the start price
     * goes through MoneyUtils as a BigDecimal and is then converted to double.
     */
    private ShopCar.SkuItem  generateSkuItem() {
        ShopCar.SkuItem skuItem = new ShopCar.SkuItem();
        skuItem.key = generateSkuKey();
        if (null != shopInfo) {
            skuItem.startPrice = MoneyUtils.getBigDecimal(shopInfo.getStartPrice()).doubleValue();
            skuItem.shopPic = shopInfo.getLogo();
            skuItem.shopName = shopInfo.getShopName();
        }
        skuItem.goodsPic = detailBean.getPicture();
        skuItem.minCount = detailBean.getStartSaleNumber();
        skuItem.key.isNewUser = shopInfo.getIsNewUser();
        skuItem.key.newUserActivityRule = shopInfo.getNewUserActivityRule();
        skuItem.key.hasActivityForNewUser = shopInfo.getHasActivityForNewUser();
        skuItem.key.actChance = shopInfo.getActChance();
        skuItem.key.isMultiDiscount = shopInfo.getIsMultiDiscount();
        skuItem.key.zkActChance = shopInfo.getZkActChance();
        return skuItem;
    }

    /**
     * A transparent full-size FrameLayout added to the decor view, so the dot can move over the
     * whole dialog window.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(getContext());
        animLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }
    /**
     * The dot is placed by using the start window coordinates as left and top margins in the
     * full-window layout.
     */
    private View addViewToAnimLayout(ViewGroup vg, int[] location) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(R.drawable.shape_add_goods_red_point);
        int x = location[0];
        int y = location[1];

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
        vg.addView(view);
        return view;
    }
    /**
     * Flies a dot from start to the cart. Example: start (600,1500), cart (80,1800) and 25dp as
     * 75px give endX -520 and endY 225.
     */
    public void setAnim(int[] start) {
        if(shopCartPosition == null || shopCartPosition.length < 2) {
            return ;
        }

        if (anim_mask_layout == null) {
            anim_mask_layout = createAnimLayout();
        }
        final View view = addViewToAnimLayout(anim_mask_layout, start);
        int[] end_location = new int[2];// 这是用来存储动画结束位置的X、Y坐标
        System.arraycopy(shopCartPosition,0,end_location,0,2);

        int endX = 0 - start[0] + end_location[0];// 动画位移的X坐标
        int endY = end_location[1] - start[1] - Tools.dp2px(getContext(),25);// 动画位移的y坐标
        // X moves linearly while Y accelerates, so the dot follows a curve rather than a straight
        // line.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0,
                endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        // False lets each child keep its own interpolator while sharing the 400 ms duration set
        // below.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(true);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(400);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {}
            // 动画的结束调用
            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画执行完毕后，移除View对象
                anim_mask_layout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Removal is posted so it runs after the animation callback returns, not
                        // during it.
                        anim_mask_layout.removeView(view);
                    }
                });
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }


}
