/*
 * Adapter for a goods detail screen with three row kinds, chosen by each TbDetailsBean's type: a
 * goods-info row, a collapsible image-text row, and a two-column grid of goods. The detail bean,
 * the image-text JSON and the goods list are pushed in from outside through setGoodsDetail,
 * setGoodsImgs and setGoods, and binding reads them from adapter fields. Taps on banners, coupon,
 * shop entry and grid cells are forwarded to optional listener interfaces, and rows report their
 * measured heights through OnItemHeightListener when one is set. getItemViewType stores the layout
 * that getLayoutId later returns, so for a given position the first call must come before the
 * second.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.TaoBaoBean;
import com.norsalia.users.beans.TaoBaoImgsBean;
import com.norsalia.users.beans.TbDetailsBean;
import com.norsalia.users.beans.TbGoodsDetailResult;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CenterAlignImageSpan;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Data rows are TbDetailsBean items in mDataList; only their type value is read here, and
 * everything else shown comes from the fields below.
 */
public class TbDetailsAdapter extends ListBaseAdapter<TbDetailsBean> {

    /**
     * Grid adapter for the goods-list row; it is rebuilt on every bind of that row and refreshed
     * by setGoods.
     */
    private CommonAdapter<TaoBaoBean> gridCommonAdapter;
    /**
     * Height of a goods-list row from its last layout pass, zero until the first pass; one value
     * is shared by all such rows.
     */
    private int height = 0;
    /**
     * Layout chosen by the latest getItemViewType call and returned by getLayoutId.
     */
    private int layoutID;
    /**
     * Receives row heights from getMeasureHeight; while null, no heights are reported.
     */
    private OnItemHeightListener listener;
    /**
     * Most recently bound goods-list row; setGoods uses it in place of the row it is given.
     */
    private LinearLayout item3;
    /**
     * Detail shown by the goods-info row; setGoodsInfo dereferences it, so it must be set before
     * such a row binds.
     */
    private TbGoodsDetailResult.TbGoodsDetailBean goodsDetailBean;
    /**
     * Image-text detail JSON; while it is empty, the image list of the image-text row is not
     * filled.
     */
    private String imgTxtContent = "";
    private BannerClickListener1 bannerClickListener1;
    private BannerClickListener2 bannerClickListener2;
    private GoodsClickListener goodsClickListener;
    private ShopClickListener shopClickListener;
    private QuanClickListener quanClickListener;

    /**
     * The getters and setters below hold the optional click callbacks; a callback left null makes
     * the matching tap do nothing.
     */
    public BannerClickListener1 getBannerClickListener1() {
        return bannerClickListener1;
    }

    public void setBannerClickListener1(BannerClickListener1 bannerClickListener1) {
        this.bannerClickListener1 = bannerClickListener1;
    }

    public BannerClickListener2 getBannerClickListener2() {
        return bannerClickListener2;
    }

    public void setBannerClickListener2(BannerClickListener2 bannerClickListener2) {
        this.bannerClickListener2 = bannerClickListener2;
    }

    public GoodsClickListener getGoodsClickListener() {
        return goodsClickListener;
    }

    public void setGoodsClickListener(GoodsClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }

    public ShopClickListener getShopClickListener() {
        return shopClickListener;
    }

    public void setShopClickListener(ShopClickListener shopClickListener) {
        this.shopClickListener = shopClickListener;
    }

    public QuanClickListener getQuanClickListener() {
        return quanClickListener;
    }

    public void setQuanClickListener(QuanClickListener quanClickListener) {
        this.quanClickListener = quanClickListener;
    }

    /**
     * BannerClickListener1 is fired by banner1 and BannerClickListener2 by banner2, each with the
     * detail bean and the tapped page index.
     */
    public interface BannerClickListener1 {
        void onClick(TbGoodsDetailResult.TbGoodsDetailBean goodsDetailBean, int position);
    }

    public interface BannerClickListener2 {
        void onClick(TbGoodsDetailResult.TbGoodsDetailBean goodsDetailBean, int position);
    }

    public interface GoodsClickListener {
        void onClick(TaoBaoBean taoBaoBean);
    }

    /**
     * Fired with no arguments by the into-shop row, which is shown only when the detail has a shop
     * URL.
     */
    public interface ShopClickListener {
        void onClick();
    }
    /**
     * Fired by the coupon layout with the current detail bean.
     */
    public interface QuanClickListener {
        void onClick(TbGoodsDetailResult.TbGoodsDetailBean goodsDetailBean);
    }


    public TbDetailsAdapter(Context context) {
        super(context);
    }

    /**
     * Maps bean types 1, 2 and 3 to view types 1001 to 1003 and, as a side effect, stores the
     * matching layout; any other type falls back to the base adapter and leaves the stored layout
     * unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        int type = mDataList.get(position).getType();
        if (type == 1) {
            layoutID = R.layout.item_details1;
            return 1001;
        } else if (type == 2) {
            layoutID = R.layout.item_details2;
            return 1002;
        } else if (type == 3) {
            layoutID = R.layout.item_details3;
            return 1003;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Returns the layout stored by the most recent getItemViewType call, whichever position that
     * call was for.
     */
    @Override
    public int getLayoutId() {
        return layoutID;
    }

    /**
     * Asks for the view type again, which also refreshes the stored layout, then fills the row.
     * Each branch hooks height reporting onto the row's root view with id item; for the grid row
     * that root is kept in item3 before the goods are filled.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == 1001) {
            LinearLayout item1 = holder.getView(R.id.item);
            getMeasureHeight(item1, viewType);
            setGoodsInfo(holder);
        }

        if (viewType == 1002) {
            LinearLayout item2 = holder.getView(R.id.item);
            setImages(holder);
            getMeasureHeight(item2, viewType);
        }

        if (viewType == 1003) {
            item3 = holder.getView(R.id.item);
            getMeasureHeight(item3, viewType);

            setGoodsList(holder, item3);
        }

    }

    /**
     * Whether the image-text section is open; flipped on each tap of its header and held on the
     * adapter rather than per row.
     */
    private boolean isImgs = false;

    /**
     * List behind the grid; setGoods swaps in the caller's list.
     */
    private List<TaoBaoBean> pGoodsData = new ArrayList<>();

    /**
     * Each bind starts the section closed with the right arrow, refills the images and wires the
     * header row to toggle between open and closed.
     */
    private void setImages(SuperViewHolder holder) {

        LinearLayout imgsLl = holder.getView(R.id.imgs_ll);
        ImageView arrowIv = holder.getView(R.id.arrow_iv);
        LinearLayout item = holder.getView(R.id.img_ll);

        arrowIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_r));

        imgsLl.setVisibility(View.GONE);

        // Parse errors are printed and the bind goes on; a failure before removeAllViews leaves
        // the images from the last fill in place.
        try {
            setImgTxtContext(imgsLl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isImgs = !isImgs;

                if (isImgs) {
                    arrowIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.down_tb_arrow));
                    imgsLl.setVisibility(View.VISIBLE);
                } else {
                    arrowIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_r));
                    imgsLl.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Parses the JSON into a list of page strings, keeps only pages with a closing img tag, strips
     * the tag markup to get a URL, and adds one fit-center image view per URL in page order.
     */
    private void setImgTxtContext(LinearLayout imgsLl) {
        if (!TextUtils.isEmpty(imgTxtContent)) {
            TaoBaoImgsBean taoBaoImgsBean = JSON.parseObject(imgTxtContent, TaoBaoImgsBean.class);
            List<String> imgs = taoBaoImgsBean.getData().getWdescContent().getPages();


            // Pages without </img> are removed in place through the iterator, so the loop below
            // sees only image pages.
            Iterator<String> it = imgs.iterator();
            while (it.hasNext()) {
                String imgUrl = it.next();
                if (!imgUrl.contains("</img>")) {
                    it.remove();
                }
            }

            Log.e("淘宝详情images：", imgs.toString());


            // The URL is the text after the first '>'. For a page <img a>b.jpg</img>, removing
            // </img> gives <img a>b.jpg; the first '>' is at index 6 in both strings, substring(6)
            // gives >b.jpg, and dropping '>' leaves b.jpg.
            String[] images = new String[imgs.size()];
            for (int i = 0; i < imgs.size(); i++) {
                String img = imgs.get(i).replace("</img>", "");
                images[i] = img.substring(imgs.get(i).indexOf(">")).replace(">", "");
            }

            // Old images are cleared so that a rebind does not append a second copy.
            imgsLl.removeAllViews();

            for (int i = 0; i < images.length; i++) {
                String img = images[i];
                if (!images[i].contains("http")) {
                    img = "https://" + images[i];
                }
                ImageView imageView = new ImageView(mContext);
                imageView.setPadding(0, 0, 0, 0);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // adjustViewBounds lets the view resize to keep the image's aspect ratio.
                imageView.setAdjustViewBounds(true);
                Tools.loadImg(mContext, img, imageView);
                imgsLl.addView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
            }
        }

    }

    /**
     * Installs a fresh grid adapter on the row's RecyclerView, then pushes the current goods list
     * through setGoods, so the row data and item3 stay in step.
     */
    private void setGoodsList(SuperViewHolder holder, LinearLayout item) {
        RecyclerView recyclerView = holder.getView(R.id.goods_rv);

        setAdapter(recyclerView);
        setGoods(pGoodsData, item);
    }

    /**
     * Fills the goods-info row from goodsDetailBean: title, prices, coupon, shop and the two
     * banners. The visibility of the coupon layout, the shop entry and each banner is set in both
     * branches on every bind, so a recycled view does not keep the state of an earlier bind.
     */
    private void setGoodsInfo(SuperViewHolder holder) {

        TextView tvNewPrice = holder.getView(R.id.tv_yj_price);
        TextView tvOldPrice = holder.getView(R.id.tv_price);
        TextView tvReturnMoney = holder.getView(R.id.return_money_tv);
        TextView tvCoupon = holder.getView(R.id.coupon_discount_tv);
        LinearLayout quanLayout = holder.getView(R.id.quan_layout);
        TextView tvCouponTime = holder.getView(R.id.coupon_time_tv);

        TextView tvShopName = holder.getView(R.id.tv_shop_name);
        TextView shopScore = holder.getView(R.id.tv_shop_score);

        LinearLayout intoShop = holder.getView(R.id.lin_into_shop);
        RoundedImageView shopIv = holder.getView(R.id.shop_iv);
        Banner banner1 = holder.getView(R.id.banner1);
        Banner banner2 = holder.getView(R.id.banner2);
        TextView tvTitle = holder.getView(R.id.goodsname_tv);

        // The text is one space, then two spaces, then the title; the image span covers only index
        // 0, so the icon replaces that first space and the next two spaces separate it from the
        // title.
        String name = "  " + goodsDetailBean.getTitle();
        SpannableString spannableString = new SpannableString(" " + name);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
        // user_type "1" selects the tianmao icon and any other value keeps the taobao one; the
        // same rule picks the icon beside the shop score.
        if (goodsDetailBean.getUser_type().equals("1")) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, 1);
        tvTitle.setText(spannableString);
        tvTitle.setCompoundDrawablePadding(4);

        // tv_price shows zk_final_price, and tv_yj_price shows reserve_price with a yuan sign and
        // a strike-through; an empty value shows "0".
        tvOldPrice.setText(TextUtils.isEmpty(goodsDetailBean.getZk_final_price()) ? "0" :
                goodsDetailBean.getZk_final_price());
        tvNewPrice.setText("¥" + (TextUtils.isEmpty(goodsDetailBean.getReserve_price()) ? "0" :
                goodsDetailBean.getReserve_price()));
        tvNewPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        tvReturnMoney.setText("预计收益" + goodsDetailBean.getReturnPrice() + "元");



        // Empty coupon info is shown as "0", and that exact text then hides the coupon layout
        // below.
        tvCoupon.setText(TextUtils.isEmpty(goodsDetailBean.getCoupon_info()) ? "0" :
                goodsDetailBean.getCoupon_info());


        if (tvCoupon.getText().equals("0")) {
            quanLayout.setVisibility(View.GONE);
        } else {
            quanLayout.setVisibility(View.VISIBLE);
        }

        quanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getQuanClickListener() != null){
                    quanClickListener.onClick(goodsDetailBean);
                }
            }
        });

        // The shop entry is shown only when shop_url is non-empty.
        if (TextUtils.isEmpty(goodsDetailBean.getShop_url())) {
            intoShop.setVisibility(View.GONE);
        } else {
            intoShop.setVisibility(View.VISIBLE);
        }

        intoShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getShopClickListener() != null){
                    shopClickListener.onClick();
                }
            }
        });

        tvCouponTime.setText("使用期限：" + goodsDetailBean.getCoupon_start_time() + "至" + goodsDetailBean.getCoupon_end_time());
        Tools.loadRoundImg(mContext, goodsDetailBean.getShopLogo(), shopIv);
        tvShopName.setText(goodsDetailBean.getNick());
        // An empty shop_dsr clears the score text instead of showing the label alone.
        if (TextUtils.isEmpty(goodsDetailBean.getShop_dsr())) {
            shopScore.setText("");
        } else {
            shopScore.setText("店铺评分" + goodsDetailBean.getShop_dsr());
        }
        if (goodsDetailBean.getUser_type().equals("1")) {
            shopScore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tianmao, 0, 0, 0);
        } else {
            shopScore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.taobao, 0, 0, 0);
        }

        // Each banner is built only when its picture list is non-empty and is hidden otherwise;
        // size() is called directly, so neither list may be null.
        if (goodsDetailBean.getBanner1().size() > 0) {
            List<String> images = new ArrayList<>();
            List<TbGoodsDetailResult.TbGoodsDetailBean.Banner> banner = goodsDetailBean.getBanner1();
            for (TbGoodsDetailResult.TbGoodsDetailBean.Banner bannerItem : banner) {
                images.add(bannerItem.getPicture());
            }

            // A minimum height equal to the screen width keeps the banner at least as tall as the
            // screen is wide.
            banner1.setMinimumHeight(Tools.getScreenWidth(mContext));
            // The page-change callbacks are empty; only taps are forwarded.
            banner1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner1.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (getBannerClickListener1() != null) {
                        bannerClickListener1.onClick(goodsDetailBean, position);
                    }
                }
            });
            //设置banner样式
            banner1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            banner1.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner1.setImages(images);
            //设置是否自动轮播
            banner1.isAutoPlay(false);
            //设置轮播时间
            banner1.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner1.setIndicatorGravity(BannerConfig.CENTER);
            //banner设置方法全部调用完毕时最后调用
            banner1.start();
            banner1.setVisibility(View.VISIBLE);
        } else {
            banner1.setVisibility(View.GONE);
        }
        // Same setup as banner1, except that banner2 autoplays every 3000 ms and reports taps to
        // BannerClickListener2; banner1's delay has no effect while its autoplay is off.
        if (goodsDetailBean.getBanner2().size() > 0) {
            List<String> images = new ArrayList<>();
            List<TbGoodsDetailResult.TbGoodsDetailBean.Banner> banner = goodsDetailBean.getBanner2();
            for (TbGoodsDetailResult.TbGoodsDetailBean.Banner bannerItem : banner) {
                images.add(bannerItem.getPicture());
            }

            banner2.setMinimumHeight(Tools.getScreenWidth(mContext));
            banner2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner2.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (getBannerClickListener2() != null) {
                        bannerClickListener2.onClick(goodsDetailBean, position);
                    }
                }
            });
            //设置banner样式
            banner2.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            banner2.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner2.setImages(images);
            //设置是否自动轮播
            banner2.isAutoPlay(true);
            //设置轮播时间
            banner2.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner2.setIndicatorGravity(BannerConfig.CENTER);
            //banner设置方法全部调用完毕时最后调用
            banner2.start();
            banner2.setVisibility(View.VISIBLE);
        } else {
            banner2.setVisibility(View.GONE);
        }

    }

    /**
     * Creates a new CommonAdapter over pGoodsData each time the grid row binds. Each cell shows
     * the image, the tagged title, the fee text, the shop, earnings, coupon, prices and monthly
     * sales, and forwards taps to GoodsClickListener.
     */
    private void setAdapter(RecyclerView recyclerView) {
        gridCommonAdapter = new CommonAdapter<TaoBaoBean>(mContext, R.layout.grid_item_taobao_goods_list,
                pGoodsData) {
            @Override
            public void convert(ViewHolder holder, TaoBaoBean taoBaoBean) {

                ImageView goodImg = holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, taoBaoBean.getPict_url(), goodImg, 6);
                // The image height is half of the screen width minus three 12dp gaps. At 1080 px
                // wide, if dip2px turns 12dp into 36 px, that gives (1080 - 108) / 2 = 486 px.
                goodImg.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        (Tools.getScreenWidth(mContext) - Tools.dip2px(mContext, 12.0F) * 3) / 2));
                TextView tvGoodsName = holder.getView(R.id.goodsname_tv);
                String name = "  " + taoBaoBean.getTitle();
                SpannableString spannableString = new SpannableString(" " + name);

                Drawable drawable;
                if (taoBaoBean.getUser_type().equals("1")) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
                } else {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                }

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);

                // With presale fee text, the title gets three more leading spaces: the shuangshiyi
                // icon replaces index 0 and the shop icon replaces index 3, leaving two spaces
                // between the icons and one before the title. Otherwise only the shop icon at
                // index 0 is used, with two spaces before the title.
                if (!TextUtils.isEmpty(taoBaoBean.getPresale_discount_fee_text())) {
                    spannableString = new SpannableString("   " + name);
                    Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.shuangshiyi);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    CenterAlignImageSpan span1 = new CenterAlignImageSpan(drawable1);
                    spannableString.setSpan(span1, 0, 1, 1);
                    spannableString.setSpan(span, 3, 4, 1);
                } else {
                    spannableString.setSpan(span, 0, 1, 1);
                }
                tvGoodsName.setText(spannableString);
                tvGoodsName.setCompoundDrawablePadding(4);

                if (!TextUtils.isEmpty(taoBaoBean.getPresale_discount_fee_text())) {
                    holder.setVisible(R.id.fee_tv, true);
                    holder.setText(R.id.fee_tv, taoBaoBean.getPresale_discount_fee_text());
                } else {
                    holder.setVisible(R.id.fee_tv, false);
                }

                holder.setText(R.id.shop_name_tv, taoBaoBean.getShop_title());

                holder.setText(R.id.youhui_tv, "预计收益" + taoBaoBean.getReturnPrice() + "元");

                // The coupon icon follows coupon_info, while the coupon amount text is hidden only
                // when coupon_info_money is exactly "0".
                holder.setVisible(R.id.quan_iv, !TextUtils.isEmpty(taoBaoBean.getCoupon_info()));
                holder.setText(R.id.quan_tv, taoBaoBean.getCoupon_info_money() + "元券");
                holder.setVisible(R.id.quan_tv, !taoBaoBean.getCoupon_info_money().equals("0"));

                holder.setText(R.id.new_price_tv, taoBaoBean.getQuanhou_jiage());

                TextView oldPriceTv = holder.getView(R.id.old_price_tv);
                // The struck-through old price is taken from getSize().
                oldPriceTv.setText("￥" + taoBaoBean.getSize());
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                oldPriceTv.getPaint().setAntiAlias(true);//抗锯齿

                holder.setText(R.id.sale_num_tv, "月销" + (TextUtils.isEmpty(taoBaoBean.getVolume()) ? "0" :
                        taoBaoBean.getVolume()) + "件");

                // Each bind sets a new click listener that captures this cell's bean, so a
                // recycled cell reports the goods it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getGoodsClickListener() != null) {
                            goodsClickListener.onClick(taoBaoBean);
                        }
                    }
                });
            }
        };

        ItemDecoration itemDecoration1 = new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext,
                R.color.color_f2f2f2), 1);
        GridSpacingItemDecoration itemDecoration2 = new GridSpacingItemDecoration(2, Tools.dip2px(mContext, 12.0F)
                , true);

        // itemDecoration1 is a new instance that was never added, so removing it does nothing.
        // The spacing decoration is added only once per RecyclerView, so a reused one keeps a single one.
        recyclerView.removeItemDecoration(itemDecoration1);
        if (recyclerView.getTag(R.id.goods_rv) == null) {
            recyclerView.addItemDecoration(itemDecoration2);
            recyclerView.setTag(R.id.goods_rv, itemDecoration2);
        }
        // Two grid columns, matching the span count given to the spacing decoration; the layout
        // manager and adapter are replaced on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(gridCommonAdapter);

    }

    /**
     * Image loader handed to both banners; each path is one of the picture strings collected from
     * the banner lists, which is why the String cast holds.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setAdjustViewBounds(true);
            Tools.loadImg(context, (String) path, imageView);
        }

    }

    /**
     * Stores a non-null list as the grid data and, when a goods-list row is bound or given, pushes
     * the list into the grid adapter and refreshes it. The last bound row in item3 takes
     * precedence over the argument. A null list keeps the old data and hides the given row.
     */
    public void setGoods(List<TaoBaoBean> taoBaoBeans, LinearLayout item) {


        if (taoBaoBeans != null) {
            pGoodsData = taoBaoBeans;
            if (item3 != null) {
                item = item3;
            }
            if (item != null) {
                gridCommonAdapter.setDatas(taoBaoBeans);
                gridCommonAdapter.notifyDataSetChanged();
            }

        } else {
            item.setVisibility(View.GONE);
        }
    }

    /**
     * Registers a global layout listener on the row view that reports the view's height to
     * OnItemHeightListener together with the given view type. The listener is stored in the view's
     * tag under R.id.item so that a later bind can unregister it.
     */
    public void getMeasureHeight(View view, final int type) {
        ViewTreeObserver vto2 = view.getViewTreeObserver();
        // The listener fires on every global layout of the tree, not just once. A new bind of a
        // row replaces the listener added by the previous bind.
        ViewTreeObserver.OnGlobalLayoutListener oldListener =
                (ViewTreeObserver.OnGlobalLayoutListener) view.getTag(R.id.item);
        if (oldListener != null) {
            vto2.removeGlobalOnLayoutListener(oldListener);
        }
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listener != null) {
                    // Types 1001 and 1002 report their own height on every layout pass. For the
                    // goods-list types, the first pass only stores the height, and each later pass
                    // reports the current height. For example, passes of 300, 300 and 320 report
                    // 300 and then 320.
                    if (type != 1003 && type != 1004) {
                        listener.setOnItemHeightListener(view.getHeight(), type);
                    } else {
                        // 商品列表类型：首次只记录高度，之后回调当前高度
                        if (height != 0) {
                            height = view.getHeight();
                            listener.setOnItemHeightListener(height, type);
                        } else {
                            height = view.getHeight();
                        }
                    }
                }
            }
        };
        view.setTag(R.id.item, layoutListener);
        vto2.addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 设置详情
     *
     * @param goodsDetailBean 商品详情
     */
    public void setGoodsDetail(TbGoodsDetailResult.TbGoodsDetailBean goodsDetailBean) {
        // notifyDataSetChanged rebinds every row, so the goods-info row is refilled from the new
        // bean.
        this.goodsDetailBean = goodsDetailBean;
        notifyDataSetChanged();
    }

    /**
     * 设置详情图片
     *
     * @param imgTxtContent 图文详情JSON
     */
    public void setGoodsImgs(String imgTxtContent) {
        // The image-text row reparses this JSON on its next bind.
        this.imgTxtContent = imgTxtContent;
        notifyDataSetChanged();
    }

    /**
     * The listener field is read on each layout pass, so a listener set after binding still
     * receives later heights.
     */
    public void setListener(OnItemHeightListener onItemHeightListener) {
        this.listener = onItemHeightListener;
    }

    /**
     * Receives a row's height in pixels and its view type, 1001 to 1003 for rows from this
     * adapter.
     */
    public interface OnItemHeightListener {
        void setOnItemHeightListener(int height, int type);
    }

}
