/*
 * Shows a full-screen dialog where the user picks one SKU and one option per property group for a
 * goods item, sees the price and how many of that exact combination are already in the cart, and
 * adds or removes units. The private constructor inflates and binds the layout, then builds the
 * radio groups. Each selection change rebuilds the summary text and recounts cart entries under a
 * key made from the currently checked buttons. Add and minus clicks do not touch the cart
 * themselves; they post EventBus events carrying a freshly built SkuItem, and the counter
 * refreshes when finish events arrive, which happens only between show() and dismissal.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nex3z.flowlayout.FlowLayout;
import com.norsalia.users.R;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.beans.GoodsProperties;
import com.norsalia.users.beans.QueryGoodsDetailResult;
import com.norsalia.users.beans.WaimaiShopInfoResult;
import com.norsalia.users.tools.MoneyUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//商品详情规格dialog
public class SpecDialog implements View.OnClickListener  {
    private Context mContext;
    private Dialog dialog;
    private LayoutInflater mInflater;
    private DisplayMetrics displayMetrics;
    @BindView(R.id.dialog_spec_main_layout)
    LinearLayout dialogSpecMainLayout;
    @BindView(R.id.add_to_shopcar_tv)
    TextView addToShopcarTv;
    @BindView(R.id.dialog_spec_close_iv)
    ImageView dialogSpecCloseIv;
    @BindView(R.id.dialog_frame_layout)
    FrameLayout dialogSpecFrameLayout;
    @BindView(R.id.dialog_goods_name_tv)
    TextView dialogGoodsNameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.old_price_tv)
    TextView oldPriceTv;
    @BindView(R.id.properties_tv)
    TextView propertiesTv;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.goods_number_tv)
    TextView goodsNumberTv;
    @BindView(R.id.minus_iv)
    ImageView minusIv;
    @BindView(R.id.goods_number_layout)
    LinearLayout goodsNumberLayout;
    /**
     * Group holding the SKU buttons; it stays null when the goods has no SKU list, and
     * setPropertiesInfo and generateSkuKey use that null to leave the SKU part out.
     */
    private MultiRadioGroup skuRG;
    /**
     * One radio group per property group, in the order they were added; index i here is index i of
     * the key's properties array.
     */
    private List<MultiRadioGroup> rgs = new ArrayList<>();
    /**
     * Id counter used by generateViewId below API 17; it is an instance field, so every dialog
     * starts again at 1.
     */
    private final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    GoodsBean detailBean;
    /**
     * Window coordinates of the cart icon, x then y; setAnim skips the flying dot unless at least
     * two entries are present.
     */
    private int[] shopCartPosition;
    private WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo;
    private ViewGroup anim_mask_layout;//动画层
    /**
     * Price format string, applied with the price text as its single argument by getSpanPrice and
     * for the struck-through old price.
     */
    private String formatPrice;
    /**
     * Pixel sizes read from sp dimension resources; getSpanPrice uses the small one for the first
     * character and the big one for the rest.
     */
    private int discountPriceSizeSmall;
    private int discountPriceSizeBig;
    private int discountPriceSizeMidium;


    /**
     * Collects context, goods, cart position and shop info; build() runs the whole setup at once,
     * so every setter must be called before build().
     */
    public static class Builder {
        Context mContext;
        GoodsBean detailBean;
        int[] shopCartPosition;
        WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo;


        public Builder(Context context) {
            mContext = context;
        }

        public Builder setGoods(GoodsBean detailBean) {
            this.detailBean = detailBean;
            return this;
        }

        public Builder setShopCartPosition(int[] shopCartPosition) {
            this.shopCartPosition = shopCartPosition;
            return this;
        }

        public Builder setShopInfo(WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
            return this;
        }
        public SpecDialog build() {
            return new SpecDialog(this);
        }
    }


    /**
     * Order matters: initResource loads the format and sizes that getSpanPrice needs, initView
     * binds the fields that initData then writes to.
     */
    private SpecDialog(Builder builder) {
        mContext = builder.mContext;
        detailBean = builder.detailBean;
        shopCartPosition = builder.shopCartPosition;
        shopInfo = builder.shopInfo;
        // Screen metrics are captured once here; setWindowSize later stretches the dialog window
        // to these full dimensions.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.dialog_choose_spec, null);
        dialog = new Dialog(mContext, R.style.SpecDialog);
        dialog.setContentView(view);
        // Covers dismissal by back press or outside touch. dismiss() unregisters before
        // dismissing, so the isRegistered check keeps this listener from unregistering a second
        // time.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (EventBus.getDefault().isRegistered(SpecDialog.this)) {
                    EventBus.getDefault().unregister(SpecDialog.this);
                }
            }
        });
        initResource();
        initView(view);
        initData();
    }

    private void initResource() {
        formatPrice = mContext.getString(R.string.format_price);
        discountPriceSizeSmall = mContext.getResources().getDimensionPixelSize(R.dimen.sp_9);
        discountPriceSizeBig = mContext.getResources().getDimensionPixelSize(R.dimen.sp_16);
        discountPriceSizeMidium = mContext.getResources().getDimensionPixelSize(R.dimen.sp_11);
    }

    private void initView(View view) {
        // Fills every @BindView field from the inflated view; nothing below may touch those fields
        // before this runs.
        ButterKnife.bind(this, view);
        dialogSpecCloseIv.setOnClickListener(this);
        dialogGoodsNameTv.setText(detailBean.getName());
        // setPaintFlags replaces the whole flag set, leaving strike-through as the only paint flag
        // on the old price.
        oldPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        addToShopcarTv.setOnClickListener(this);
        addIv.setOnClickListener(this);
        minusIv.setOnClickListener(this);
    }

    /**
     * addSku sets skuRG and addProperties fills rgs; setPropertiesInfo and getNumber read both, so
     * they must run afterwards. setPreSale comes last so its styling is applied on top of the
     * count layout.
     */
    private void initData() {
        if (detailBean == null) {
            return;
        }
        addSku();
        addProperties();
        setPropertiesInfo();
        setGoodsNumberLayout(getNumber());
        setPreSale();

    }

    /**
     * 判断是否能加入购物车
     */
    private void setPreSale() {
        // Pre-sale goods get a grey add button and plus icon; their clicks still arrive, and
        // onClick answers them with a sale-time toast instead of adding.
        if (detailBean.getIsPreSale() == 1) {
            addToShopcarTv.setBackgroundResource(R.drawable.shape_unchoose_spec_bg);
            addIv.setImageResource(R.drawable.ic_add_grey);
            addToShopcarTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            addToShopcarTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shopcar_small_grey, 0, 0, 0);
        } else {
            addToShopcarTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            addIv.setImageResource(R.drawable.ic_add);
            addToShopcarTv.setBackgroundResource(R.drawable.shape_choose_spec_bg);
            addToShopcarTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shopcar_small, 0, 0, 0);
        }
        // By Java precedence this reads (not pre-delivery AND not in business) OR status not "1".
        // Example: pre-delivery "1", in business "0", status "1" keeps the controls; status "0"
        // hides them whatever the other two are.
        if (!shopInfo.getIsPreDelivery().equals("1") && !shopInfo.getIsInBusiness().equals("1") || !shopInfo.getBusinessStatus().equals("1")) {
            addToShopcarTv.setVisibility(View.GONE);
            goodsNumberLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示规格
     */
    private void addSku() {
        // 检查是否有需要选择的规格
        if (detailBean.getList() == null || detailBean.getList().size() == 0) {
            // 没有选择，只有最低规格
            if (!TextUtils.isEmpty(detailBean.getDiscountPrice())) {
                // 有特价
                detailBean.setTypeId("-1");
                // The discount becomes the main price; the regular price is struck through beside
                // it only when it is present.
                priceTv.setText(getSpanPrice(detailBean.getDiscountPrice()));
                if (TextUtils.isEmpty(detailBean.getPrice())) {
                    // 原价为空不显示
                    oldPriceTv.setVisibility(View.GONE);
                } else {
                    oldPriceTv.setVisibility(View.VISIBLE);
                    oldPriceTv.setText(String.format(formatPrice, detailBean.getPrice()));
                }
            } else {
                priceTv.setText(getSpanPrice(detailBean.getPrice()));
            }

        } else {
            // With SKUs, the first SKU's price is shown at once because the first button is the
            // one checked at the end of this branch.
            QueryGoodsDetailResult.GoodsDetailBean.GoodsSkuBean goodsSkuBean = detailBean.getList().get(0);
            priceTv.setText(getSpanPrice(goodsSkuBean.getSkuPrice()));
            LinearLayout sku = (LinearLayout) mInflater.inflate(R.layout.layout_spec, dialogSpecMainLayout, false);
            MultiRadioGroup rg = (MultiRadioGroup) sku.findViewById(R.id.spec_group);
            TextView skuName = (TextView) sku.findViewById(R.id.spec_group_name_tv);
            skuName.setText(R.string.spec);

            //增加多选规格
            int checkId = -1;
            // All buttons go into one FlowLayout, which becomes the group's only child, so long
            // lists wrap across lines.
            FlowLayout fl = (FlowLayout) mInflater.inflate(R.layout.layout_flow_spec, rg, false);
            for (int j = 0; j < detailBean.getList().size(); j++) {
                QueryGoodsDetailResult.GoodsDetailBean.GoodsSkuBean bean = detailBean.getList().get(j);
                RadioButton radioButton = (RadioButton) mInflater.inflate(R.layout.item_spec, fl, false);
                // A generated id lets the group and findViewById locate the button; the SKU bean
                // stored as tag is what the listener and generateSkuKey read back.
                radioButton.setId(generateViewId());
                radioButton.setText(bean.getSkuName());
                radioButton.setTag(bean);
                fl.addView(radioButton);
                if (j == 0) {
                    checkId = radioButton.getId();
                }
            }
            dialogSpecMainLayout.addView(sku);
            // Each SKU has its own price and its own cart entry, so a change refreshes price,
            // summary and count together.
            rg.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    QueryGoodsDetailResult.GoodsDetailBean.GoodsSkuBean bean = (QueryGoodsDetailResult.GoodsDetailBean.GoodsSkuBean) radioButton.getTag();
                    priceTv.setText(getSpanPrice(bean.getSkuPrice()));
                    setPropertiesInfo();
                    setGoodsNumberLayout(getNumber());
                }
            });
            rg.addView(fl);
            // Only set once the group is complete; setPropertiesInfo and generateSkuKey take a
            // non-null skuRG to mean SKU buttons exist.
            skuRG = rg;
            // The first SKU is selected after the listener is attached; initData refreshes summary
            // and count itself right after this method.
            rg.setCheckWithoutNotif(checkId);
        }
    }

    /**
     * Property groups come from ShopCar.getGoodsProperties applied to the goods' property data;
     * none means no extra rows. Each group offers its names as buttons with the first one checked,
     * and a change refreshes only summary and count, since properties do not alter the price.
     */
    private void addProperties() {
        List<GoodsProperties> mList = ShopCar.getGoodsProperties(detailBean.getPropertys());
        if (mList == null || mList.size() == 0) {
            return;
        }
        //增加属性
        for (int i = 0; i < mList.size(); i++) {
            GoodsProperties bean = mList.get(i);
            LinearLayout properties = (LinearLayout) mInflater.inflate(R.layout.layout_spec, dialogSpecMainLayout, false);
            MultiRadioGroup rg = (MultiRadioGroup) properties.findViewById(R.id.spec_group);
            TextView propertyName = (TextView) properties.findViewById(R.id.spec_group_name_tv);
            propertyName.setText(bean.getGroupName());
            //增加多选规格
            int checkId = -1;
            FlowLayout fl = (FlowLayout) mInflater.inflate(R.layout.layout_flow_spec, rg, false);
            for (int j = 0; j < bean.getpNames().length; j++) {
                String mName = bean.getpNames()[j];
                RadioButton radioButton = (RadioButton) mInflater.inflate(R.layout.item_spec, fl, false);
                radioButton.setId(generateViewId());
                radioButton.setText(mName);
                fl.addView(radioButton);
                if (j == 0) {
                    checkId = radioButton.getId();
                }
            }
            rg.addView(fl);
            rg.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                    setPropertiesInfo();
                    setGoodsNumberLayout(getNumber());
                }
            });
            dialogSpecMainLayout.addView(properties);
            // Appended in the same order as the rows on screen, which fixes the order of names in
            // the summary and in the key.
            rgs.add(rg);
            rg.setCheckWithoutNotif(checkId);
        }
        // Builds the summary once all groups exist; initData calls it again right after, with the
        // same result.
        setPropertiesInfo();
    }

    /**
     * Formats the price, then sizes the first character small and the rest big. Example: a
     * five-character result gets the small size on character 0 and the big size on characters 1 to
     * 4. The formatted text must be at least one character long for the first span.
     */
    private SpannableString getSpanPrice(String mrmb) {
        String price = String.format(formatPrice, mrmb);
        SpannableString spanString = new SpannableString(price);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(discountPriceSizeSmall);
        spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(discountPriceSizeBig);
        spanString.setSpan(span2, 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    /**
     * Joins the checked SKU name and each checked property name with "+". Example: SKU "Large"
     * with properties "Hot" and "Less sugar" gives "Large+Hot+Less sugar"; with no SKU it gives
     * "Hot+Less sugar"; with nothing at all the text is empty. Every group must have a checked
     * button for the lookups to find one.
     */
    private void setPropertiesInfo() {
        String propertiesInfo = "";
        if (skuRG != null) {
            int checkIndex = skuRG.getCheckedRadioButtonId();
            RadioButton rb = (RadioButton) skuRG.findViewById(checkIndex);
            propertiesInfo = propertiesInfo.concat(rb.getText().toString());
        }
        // The separator is added only when both a SKU name and at least one property follow each
        // other.
        if (propertiesInfo.length() > 0 && rgs.size() > 0) {
            propertiesInfo = propertiesInfo.concat("+");
        }
        for (int i = 0; i < rgs.size(); i++) {
            MultiRadioGroup rgp = rgs.get(i);
            int checkIndex = rgp.getCheckedRadioButtonId();
            RadioButton rbp = (RadioButton) rgp.findViewById(checkIndex);
            // No "+" is appended after the last property name.
            propertiesInfo = propertiesInfo.concat(rbp.getText().toString()).concat(i == rgs.size() - 1 ? "" : "+");
        }
        propertiesTv.setText(propertiesInfo);
    }

    /**
     * Walks the ShopCar singleton from shop id to goods id to the list stored under the current
     * selection's key; the list size is the displayed count, so each list entry counts as one
     * unit. Any missing level yields 0. The lookup uses a newly built key, so it only finds an
     * entry if the map treats keys with equal contents as the same.
     */
    private int getNumber() {
        if (detailBean != null) {
            ShopCar.ShopStat stat = ShopCar.getInstance().shops.get(detailBean.getShopId());
            if (stat != null && stat.goods != null) {
                ShopCar.GoodsStat gs = stat.goods.get(detailBean.getGoodsId());
                if (gs != null) {
                    List<ShopCar.SkuItem> list = gs.skus.get(generateSkuKey());
                    if (list != null) {
                        return list.size();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Zero shows the add button, otherwise the plus/minus stepper. INVISIBLE keeps each view's
     * space and position, so the plus icon still has a valid location for the animation when the
     * count is 0.
     */
    private void setGoodsNumberLayout(int number) {
        if (number == 0) {
            addToShopcarTv.setVisibility(View.VISIBLE);
            goodsNumberLayout.setVisibility(View.INVISIBLE);
        } else {
            addToShopcarTv.setVisibility(View.INVISIBLE);
            goodsNumberLayout.setVisibility(View.VISIBLE);
        }
        // Same shop-open rule as setPreSale; it runs after the count check so a closed shop always
        // ends with both controls GONE.
        if (!shopInfo.getIsPreDelivery().equals("1") && !shopInfo.getIsInBusiness().equals("1") || !shopInfo.getBusinessStatus().equals("1")) {
            addToShopcarTv.setVisibility(View.GONE);
            goodsNumberLayout.setVisibility(View.GONE);
        }
        // The count text is updated even when its layout is hidden, so the add_iv limit check
        // reads a current value.
        goodsNumberTv.setText(String.valueOf(number));
    }

    /**
     * Copies the goods fields into a new key, then adds the checked SKU from the button's tag and
     * the checked property names. The discount stock string must hold an integer, as parseInt
     * throws NumberFormatException on empty or non-numeric text.
     */
    private ShopCar.SkuKey generateSkuKey() {
        ShopCar.SkuKey skuKey = new ShopCar.SkuKey();
        skuKey.shopId = detailBean.getShopId();
        skuKey.goodsId = detailBean.getGoodsId();
        skuKey.goodsName = detailBean.getName();
        skuKey.price = detailBean.getPrice();
        skuKey.discountPrice = detailBean.getDiscountPrice();
        skuKey.discountLimit = detailBean.getLimitedNumber();
        skuKey.stockLimit = Integer.parseInt(detailBean.getDiscountStock());
        skuKey.boxPrice = detailBean.getBoxPrice();
        if (skuRG != null) {
            int checkIndex = skuRG.getCheckedRadioButtonId();
            RadioButton radioButton = (RadioButton) skuRG.findViewById(checkIndex);
            QueryGoodsDetailResult.GoodsDetailBean.GoodsSkuBean bean = (QueryGoodsDetailResult.GoodsDetailBean.GoodsSkuBean)
                    radioButton.getTag();
            skuKey.skuId = bean.getSkuId();
            skuKey.skuName = bean.getSkuName();
            skuKey.skuPrice = bean.getSkuPrice();
        }
        // Array length equals the number of property groups, so goods without properties get an
        // empty array rather than null.
        String[] pNames = new String[rgs.size()];
        for (int i = 0; i < rgs.size(); i++) {
            MultiRadioGroup rgp = rgs.get(i);
            int checkIndex = rgp.getCheckedRadioButtonId();
            RadioButton rbp = (RadioButton) rgp.findViewById(checkIndex);
            pNames[i] = rbp.getText().toString();
        }
        skuKey.properties = pNames;
        return skuKey;
    }

    /**
     * Wraps a fresh key with display and ordering data for the cart: shop start price, logo and
     * name when shop info is set, goods picture and start-sale number. New-user and discount
     * activity fields are written onto the key itself, so they travel with it.
     */
    private ShopCar.SkuItem generateSkuItem() {
        ShopCar.SkuItem skuItem = new ShopCar.SkuItem();
        skuItem.key = generateSkuKey();
        if (shopInfo != null){
            // The start price text goes through MoneyUtils as a BigDecimal and is stored as a
            // double.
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
     * Registration happens here and unregistration whenever the dialog is dismissed, so the add and minus finish events
     * only refresh the counter while the dialog is open. Calls must stay paired, because EventBus
     * rejects a second registration of the same subscriber.
     */
    public void show() {
        if (dialog == null) {
            return;
        }
        EventBus.getDefault().register(this);
        dialog.show();
        // Runs after dialog.show(), stretching the window to the display size captured in the
        // constructor.
        setWindowSize();
    }

    public void dismiss() {
        if (dialog == null) {
            return;
        }
        // Unregistering first means the dismiss listener's isRegistered check sees nothing to
        // undo.
        EventBus.getDefault().unregister(this);
        dialog.dismiss();
    }

    /**
     * Centres the window and sets its width and height to the full display pixel size; skipped
     * when the dialog has no window.
     */
    private void setWindowSize() {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attrs = dialogWindow.getAttributes();
            attrs.width = displayMetrics.widthPixels;
            attrs.height = displayMetrics.heightPixels;
            dialogWindow.setAttributes(attrs);
        }
    }

    /**
     * API 17 and above delegate to View.generateViewId. Below that, a compare-and-set loop hands
     * out the counter value and stores the next one, retrying only if the counter changed in
     * between. Example: at 0x00FFFFFF it returns that value and stores 1.
     */
    private int generateViewId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            for (; ; ) {
                final int result = sNextGeneratedId.get();
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        } else {
            return View.generateViewId();
        }
    }


    @Override
    public void onClick(View v) {
        // Without goods no click has any effect, including the close button.
        if (detailBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.dialog_spec_close_iv:
                dismiss();
                break;
            case R.id.add_to_shopcar_tv:
                // Pre-sale goods show when they can be bought. "1" maps to Sunday and "2" to "7"
                // to Monday through Saturday; the full list means every day, so no weekday prefix.
                // Example: saleWeek "2,4" with sale hours "10:00-14:00" gives
                // "每周一、三10:00-14:00可买". deleteCharAt drops the trailing "、".
                if (detailBean.getIsPreSale() == 1) {
                    StringBuffer stringBuffer = new StringBuffer();
                    String saleWeek = detailBean.getSaleWeek();
                    if (!saleWeek.equals("2,3,4,5,6,7,1")) {
                        stringBuffer.append("每周");
                        stringBuffer.append(saleWeek.contains("2") ? "一、" : "");
                        stringBuffer.append(saleWeek.contains("3") ? "二、" : "");
                        stringBuffer.append(saleWeek.contains("4") ? "三、" : "");
                        stringBuffer.append(saleWeek.contains("5") ? "四、" : "");
                        stringBuffer.append(saleWeek.contains("6") ? "五、" : "");
                        stringBuffer.append(saleWeek.contains("7") ? "六、" : "");
                        stringBuffer.append(saleWeek.contains("1") ? "日、" : "");
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    }
                    stringBuffer.append(TextUtils.isEmpty(detailBean.getSaleHours()) ? "" : detailBean.getSaleHours());
                    // The closing phrase is added only when a weekday or hours part precedes it;
                    // otherwise the toast text is empty.
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append("可买");
                    }
                    ToastUtils.getInstance(mContext).showMessage(stringBuffer.toString());
                } else {
                    onAddClick();
                }
                break;
            // Same pre-sale toast as the add button; otherwise the count on screen caps adding at
            // 999.
            case R.id.add_iv:
                if (detailBean.getIsPreSale() == 1) {
                    StringBuffer stringBuffer = new StringBuffer();
                    String saleWeek = detailBean.getSaleWeek();
                    if (!saleWeek.equals("2,3,4,5,6,7,1")) {
                        stringBuffer.append("每周");
                        stringBuffer.append(saleWeek.contains("2") ? "一、" : "");
                        stringBuffer.append(saleWeek.contains("3") ? "二、" : "");
                        stringBuffer.append(saleWeek.contains("4") ? "三、" : "");
                        stringBuffer.append(saleWeek.contains("5") ? "四、" : "");
                        stringBuffer.append(saleWeek.contains("6") ? "五、" : "");
                        stringBuffer.append(saleWeek.contains("7") ? "六、" : "");
                        stringBuffer.append(saleWeek.contains("1") ? "日、" : "");
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    }
                    stringBuffer.append(TextUtils.isEmpty(detailBean.getSaleHours()) ? "" : detailBean.getSaleHours());
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append("可买");
                    }
                    ToastUtils.getInstance(mContext).showMessage(stringBuffer.toString());
                } else {
                    String s = goodsNumberTv.getText().toString();
                    int number = 0;
                    // Unparsable count text is treated as 0, so adding still goes ahead.
                    try {
                        number = Integer.valueOf(s);
                    } catch (NumberFormatException ne) {

                    }
                    if (number == 999) {
                        return;
                    }
                    onAddClick();
                }
                break;
            case R.id.minus_iv:
                // Minus posts its event without the pre-sale check that the add paths make.
                onMinusClick();
                break;
        }
    }

    /**
     * The dot always starts at the plus icon, even when the add button was tapped. The posted
     * event carries a fresh SkuItem for the current selection; the cart changes in whichever
     * subscriber handles it, and the count here updates only when AddFinishEvent comes back.
     */
    private void onAddClick() {
        int[] start_location = new int[2];
        addIv.getLocationInWindow(start_location);
        setAnim(start_location);
        EventBus.getDefault().post(new ShopCar.AddGoodsEventWithIndex(detailBean, generateSkuItem(), true));
    }

    private void onMinusClick() {
        EventBus.getDefault().post(new ShopCar.MinusGoodsEventWithIndex(detailBean, generateSkuItem(), true));
    }

    /**
     * Both finish handlers recount from ShopCar instead of reading the event, so the counter
     * reflects the cart's state for the current selection.
     */
    @Subscribe
    public void onAddFinish(ShopCar.AddFinishEvent event) {
        setGoodsNumberLayout(getNumber());
    }

    @Subscribe
    public void onMinusFinish(ShopCar.MinusFinishEvent event) {
        setGoodsNumberLayout(getNumber());
    }

    // 将动画加到anim_mask_layout
    private ViewGroup createAnimLayout() {
        // A transparent, full-size layer added to the dialog's decor view lets the dot travel over
        // the whole window above the content; setAnim creates it once and reuses it.
        ViewGroup rootView = (ViewGroup) dialog.getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);

        return animLayout;
    }

    // 将需要动画的view添加到anim_mask_layout，
    private View addViewToAnimLayout(final ViewGroup vg, final int[] location) {
        // The dot's margins are measured from the decor view's top-left corner, so window
        // coordinates from getLocationInWindow place it directly over the plus icon.
        ImageView view = new ImageView(mContext);
        view.setImageResource(R.drawable.shape_add_goods_red_point);

        int x = location[0];
        int y = location[1];

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        vg.addView(view);

        return view;
    }

    /**
     * 动画效果设置
     *
     * @param start_location 动画起点位置(窗口中)
     */

    public void setAnim(final int[] start_location) {
        // Without a cart position nothing is animated; onAddClick still posts its event
        // afterwards.
        if (shopCartPosition == null || shopCartPosition.length < 2) {
            return;
        }
        if (anim_mask_layout == null) {
            anim_mask_layout = createAnimLayout();
        }
        final View view = addViewToAnimLayout(anim_mask_layout, start_location);

        int[] end_location = new int[2];
        // Only x and y are copied, so extra entries in the caller's array are ignored.
        System.arraycopy(shopCartPosition, 0, end_location, 0, 2);

        // Offsets are relative to the dot's start. Example: start (600, 1400), cart (80, 1700) and
        // 25dp = 75px at density 3 give endX = -520 and endY = 225, so the dot stops 25dp above
        // the cart's y.
        int endX = end_location[0] - start_location[0];
        int endY = end_location[1] - start_location[1] - Tools.dp2px(mContext, 25);

        //匀速往x轴转动
        TranslateAnimation translateAnimation = new TranslateAnimation(0, endX, 0, 0);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatCount(0);
        translateAnimation.setFillAfter(true);

        //加速
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, 0, endY);
        translateAnimation2.setInterpolator(new AccelerateInterpolator());
        translateAnimation2.setRepeatCount(0);
        translateAnimation2.setFillAfter(true);

        // Passing false lets each part keep its own interpolator: steady horizontal motion with
        // accelerating vertical motion draws a falling curve, both lasting 400 ms.
        AnimationSet set = new AnimationSet(false);
        // Fill-after keeps the dot at the cart position until the end callback removes it, instead
        // of snapping back to the start.
        set.setFillAfter(true);
        set.addAnimation(translateAnimation2);
        set.addAnimation(translateAnimation);
        set.setDuration(400);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted to the layer's queue rather than done inside the animation
                // callback, so the view tree is not changed while the animation is still
                // finishing.
                anim_mask_layout.post(new Runnable() {
                    @Override
                    public void run() {
                        anim_mask_layout.removeView(view);
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
