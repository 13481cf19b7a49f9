/*
 * Shows the detail screen for one bargain-group goods item and lets the user join, share,
 * favourite or pay for it. initParms takes the goods id, initView wires the views, and doBusiness
 * posts the detail request. Every network callback runs off the main thread and only posts a
 * message to mHandler, which updates the views; a successful detail response goes through setData,
 * which fills the screen and sets the fields that later clicks read: bean, type, shopId,
 * linkmanTel, freight and membersList. Coupon choices come back through onActivityResult and feed
 * setprice, which recomputes the payable amount passed on to the order screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.BargainGroupMemberAdapter;
import com.norsalia.users.adapters.PicAndTextAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.CouponCountBean;
import com.norsalia.users.beans.KJGoodsDetailForClientBean;
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.beans.ShopCollectBean;
import com.norsalia.users.beans.ShopInfoBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Arith;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.MaxRecyclerView;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.CouponListDialog;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.SharePopupWindow;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BargainGroupInfoAct extends BaseActivity{
    /**
     * What codes mHandler switches on. The detail request and both favourite requests send FAIL on
     * a network error; the coupon-count request sends nothing on failure.
     */
    private static final int SUCCESS = 1, FAIL = 2, COLLECT_SUCCESS=4,DEL_COLLECT_SUCCESS = 5,Coupon_SUCCESS=6;
    DefineErrorLayout Error_layout;
    Banner banner;
    TextView tv_group_price;
    TextView tv_original_price;
    TextView tv_chop_down_price;
    MaxRecyclerView rv_itemlist;
    TextView tv_sale_number;
    TextView tv_pay_price;
    TextView tv_t1;
    TextView hour_tv;
    TextView minute_tv;
    TextView second_tv;
    TextView tv_shop_name;
    TextView tv_shop_info;
    TextView tv_jifen;
    TextView tv_discount_count;
    LinearLayout lin_juan;
    LinearLayout lin_rule;
    View lin_time;
    View view;
    LinearLayout lin_jifen;
    TextView tv_juan_name;
    LinearLayout lin_discount_info;
    TextView tv_address;
    ImageView shop_call_iv;
    TextView tv_look_all_member;
    MaxRecyclerView list_rv;
    LinearLayout lin_shop;
    LinearLayout lin_submit;
    ImageView img_dian, img_yuan;
    TextView tv_need_member,tv_already_number,tv_group_number1;
    TextView tv_group_number;
    /**
     * Coupon selection state. onActivityResult fills it, setprice reads it, and the lin_submit
     * click forwards it to the order screen.
     */
    private String selectedCouponId;
    private String freight;
    private String totalAmount = "";
    TextView shop_name_tv,tv_day,tv_tian;
    LinearLayout lin_pay_price;
    ImageView backIv;
    ImageView collectIv;
    ImageView operateIv;
    TextView pic_num_tv;
    LinearLayout lin_into_shop;
    LinearLayout lin_into_sy;
    TextView tv_entryfee;
    TextView titleTv;
    TextView indTv;
    ProgressBar progress;
    public String goodId;
    public boolean iscollect = false;
    public String shopId = "";
    ImageView shop_pic_iv;
    ImageView user_head_iv;
    LinearLayout goodPicLl;
    private String ThresholdAmount;
    private String couponAmount;
    private int coupcount = 0;
    LinearLayout lin_group_info;
    /**
     * Chooses the share title in showshare: 0 builds the "people still missing" invitation text, 1
     * uses the plain goods name.
     */
    private int sharestate = 0;
    private String shopLon, shopLat;
    private String linkmanTel;
    private String serviceTel;//客服电话
    private String userGetId;
    private String strhour, strminute, strsecond;
    private PopupWindow popupwindow;
    private View customView;
    private CouponListDialog couponListDialog;
    private String goodspic;
    private String userPhone;
    private String groupId = "";
    /**
     * State of the bottom button, set by setData: 0 open for sign-up, 1 sold out, 2 user already
     * in a group. widgetClick reads it on lin_submit clicks.
     */
    private int type = 0;
    FrameLayout content_all;
    /**
     * Starts as an empty result so click handlers have an object to read before the first
     * response. Its inner fields stay null until setData replaces it.
     */
    private KJGoodsDetailForClientBean.Result bean = new KJGoodsDetailForClientBean.Result();
    @Override
    public void initParms(Bundle parms) {
        // Every request in this screen sends this id as goodsId.
        goodId=parms.getString("goodsId");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        // Adds this screen to the application's order-activity list. The popup menu's cart entry
        // calls removeOrderActivity before finishing.
        application.addOneOrderActivity(this);
        // The activity itself is the listener for these views; widgetClick below switches on their
        // ids.
        backIv.setOnClickListener(this);
        collectIv.setOnClickListener(this);
        operateIv.setOnClickListener(this);
        lin_into_shop.setOnClickListener(this);
        lin_into_sy.setOnClickListener(this);
        lin_rule.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        shop_call_iv.setOnClickListener(this);
        tv_look_all_member.setOnClickListener(this);
        lin_shop.setOnClickListener(this);
        lin_submit.setOnClickListener(this);
        // setData replaces this listener with a photo-viewer listener once the goods has at least
        // one picture.
        shop_pic_iv.setOnClickListener(this);
        lin_discount_info.setOnClickListener(this);
        rv_itemlist.setNestedScrollingEnabled(false);
        rv_itemlist.setLayoutManager(new LinearLayoutManager(this));
        titleTv.setText("商品详情");
        Error_layout.bindView(content_all);
        // Seven columns, which matches setMember's cap of seven avatars, so the member row never
        // wraps.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        list_rv.setLayoutManager(gridLayoutManager);
        list_rv.setNestedScrollingEnabled(false);
        // Makes the carousel square: the screen width is used for both width and height.
        banner.setLayoutParams(new FrameLayout.LayoutParams(Tools.getScreenWidth(mContext), Tools.getScreenWidth(mContext)));
        // Builds the popup menu content once, so showPopWindow can create its PopupWindow from it.
        initOperateView();
    }

    /**
     * Configures the top carousel from the picture URLs. The same list drives the page counter and
     * the full-screen viewer, so its size sets the "/n" part of the counter.
     */
    private void setGoodsImages(final ArrayList<String> images) {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first of five pictures reads "1/5".
                indTv.setText((position + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                // Passes the whole URL list and the tapped index, so the viewer opens on the same
                // picture.
                bundle.putSerializable("urls",images);
                bundle.putInt("position",position);
                startActivity(PhotoSlideAct.class,bundle);
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        // Each slide stays 3000 ms before auto-play moves on.
        banner.setDelayTime(3000);
        //设置指示器的位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    /**
     * Banner image loader. It casts each path to a String and leaves loading to Tools.loadImg;
     * adjustViewBounds keeps each image's aspect ratio inside the square banner.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setAdjustViewBounds(true);
            Tools.loadImg(context, (String) path, imageView);
        }
    }
    public void setGoodPicAndText(List<KJGoodsDetailForClientBean.Result.GoodsInfo.ImgTxtContent> pList) {
        // With a null or empty list no adapter is set, so the rich-text section stays blank.
        if(pList != null && pList.size() > 0) {
            PicAndTextAdapter picAndTextAdapter = new PicAndTextAdapter(mContext,pList);
            rv_itemlist.setAdapter(picAndTextAdapter);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only the detail request starts here. The rest of the screen is filled when its SUCCESS
        // message reaches setData.
        queryKJGoodsDetailForClient();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.collect_iv:
                // The icon and iscollect are not changed here. mHandler flips them only after the
                // server answers with resultcode "0".
                if (iscollect) {
                    this.delShopCollect();
                } else {
                    this.addShopCollect();
                }
                break;
            case R.id.lin_discount_info:
                showCouponList();
                break;
            case R.id.lin_into_shop:
            // Both shop rows open the same shop screen. shopId stays "" until setData reads
            // shopInfo.
            case R.id.lin_shop:
                Bundle bundle = new Bundle();
                bundle.putString("shopId",shopId);
                this.startActivity(BargainGroupShopInfoAct.class, bundle);
                break;
            case R.id.lin_into_sy:
                this.finish();
                break;
            case R.id.lin_rule:
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isShowShare", false);
                bundle1.putString("title", "砍价规则");
                bundle1.putString("sharePic", "");
                bundle1.putString("sharePic", "");
                bundle1.putString("url", "https://wap.shop.example/haggle/rules?appType=1");
                this.startActivity(WebViewAct.class,bundle1);
                break;
            case R.id.lin_submit:
                // type is set by setData. Before any response it is 0, so a tap opens the sign-up
                // path.
                if (type==0) {
                    // An empty user key or the value "0" is treated as not logged in, and the
                    // login screen opens instead of the order screen.
                    if (TextUtils.isEmpty(ContactUtils.USERKEY) || TextUtils.equals("0", ContactUtils.USERKEY)) {
                        this.startActivity(LoginByCodeAct.class);
                    } else {
                        Bundle bundle2 = new Bundle();
                        // The order screen gets the full detail result plus the coupon fields and
                        // the totalAmount computed by setprice. The "price" key carries freight,
                        // which setData sets to the entry fee.
                        bundle2.putSerializable("info", bean);
                        bundle2.putString("selectedCouponId", selectedCouponId);
                        bundle2.putString("totalAmount", totalAmount);
                        bundle2.putString("price", freight);
                        bundle2.putString("userGetId", userGetId);
                        bundle2.putString("Amount", couponAmount);
                        bundle2.putString("thresholdAmount", ThresholdAmount);
                        bundle2.putString("goodspic", goodspic);
                        this.startActivity(BargainGroupOrderSubmitAct.class, bundle2);
                    }
                }else if (type==1){
                    this.toast("已售罄");
                }else if (type==2){
                    // Sets sharestate 0 so showshare builds the invitation title with the number
                    // of members still missing.
                    sharestate = 0;//分享被邀请的人
                    showshare(0);
                }
                break;
            case R.id.operate_iv:
                // The popup's share entry calls showshare(0) while sharestate is still 1, so that
                // share uses the plain goods name as its title.
                sharestate = 1;//分享自己
                showPopWindow(operateIv);
                break;
            case R.id.shop_call_iv:
                if (!TextUtils.isEmpty(linkmanTel)) {
                    // linkmanTel holds comma-separated numbers. For example "a,b" gives two sheet
                    // rows, and each row dials its own number.
                    final String[] tels = linkmanTel.split(",");
                    ActionSheetDialog dialog = new ActionSheetDialog(mContext);
                    for (final String tel : tels) {
                        dialog.addSheetItem(tel, R.color.color_34AEFF,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Tools.callPhone(BargainGroupInfoAct.this, tel);
                                    }
                                });
                    }
                    dialog.show();
                } else {
                    toast(R.string.no_shop_tel);
                }
                break;
            case R.id.tv_address:
                // Without a known current location the tap does nothing.
                if (ContactUtils.baseLocation != null) {
                    String longStr = String.valueOf(ContactUtils.baseLocation.getLongitude());
                    String latStr = String.valueOf(ContactUtils.baseLocation.getLatitude());
                    String startPoint = "";
                    // Both points use "longitude,latitude" order. endPoint stays "" when the shop
                    // has no coordinates, and the address text is still passed as the destination
                    // name.
                    if (!TextUtils.isEmpty(longStr) && !TextUtils.isEmpty(latStr)) {
                        startPoint = String.format("%s,%s", longStr, latStr);
                    }
                    String endPoint = "";
                    if (!TextUtils.isEmpty(shopLon) && !TextUtils.isEmpty(shopLat)) {
                        endPoint = String.format("%s,%s", shopLon, shopLat);
                    }
                    Tools.wapNavigation(this, startPoint, "我的位置", endPoint, tv_address.getText().toString());
                }
                break;
            case R.id.tv_look_all_member:
                Bundle bundle3=new Bundle();
                // Sends the full member list as JSON, including any placeholder slot setData
                // appended, not only the seven shown in the grid.
                bundle3.putString("json",JsonHelper.ToJSON(membersList));
                this.startActivity(AllMemberAct.class,bundle3);
                break;
            default:
                break;
        }
    }
    /**
     * Builds the share content from the loaded result and passes flag unchanged to Tools.Kshare.
     * Taps are ignored until goodsInfo has loaded.
     */
    public void showshare(final int flag) {
        // The share sheet's boolean option is on only when ContactUtils.IsShareGroupK equals "1".
        showShareActionSheetWithQQ(this, ContactUtils.IsShareGroupK.equals("1"), new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int type) {

                if (bean.goodsInfo != null) {
                    String shareurl = ContactUtils.getKdetailUrl(bean.goodsInfo.id);

                    String temp = "";
                    if (bean.groupInfo != null) {
                        // Remaining seats are groupNumber (parsed from its string) minus
                        // alreadyNumber. For example "5" minus 3 gives 2, so the title reads
                        // "还差2人". Without groupInfo the whole group size is used.
                        int value = (Integer.parseInt(bean.goodsInfo.groupNumber) - bean.groupInfo.alreadyNumber);
                        temp += value;
                    } else {
                        temp += Integer.parseInt(bean.goodsInfo.groupNumber);
                    }

                    String ytitle = "";
                    if (sharestate == 0) {
                        ytitle = "优惠购买机会跟你分享！还差" + temp + "人就可以" + bean.goodsInfo.groupPrice + "元购买“" + bean.goodsInfo.name + "”";
                    } else {
                        ytitle = bean.goodsInfo.name;
                    }

                    // The subtitle always shows the group size and group price, whatever
                    // sharestate is.
                    String ysubhead = bean.goodsInfo.groupNumber + "成团  " + "¥" + bean.goodsInfo.groupPrice;
                    String imageurl = "";
                    // The first goods picture becomes the share image; with no pictures an empty
                    // string is sent.
                    if (bean.goodsInfo.pictureList != null && bean.goodsInfo.pictureList.size() > 0) {
                        imageurl = bean.goodsInfo.pictureList.get(0);
                    }

                    Tools.Kshare(BargainGroupInfoAct.this, flag, type, shareurl, imageurl, ytitle, ysubhead, bean.goodsInfo.id);
                }
            }
        });
    }
    /**
     * Holds the last non-empty list given to setMember. The member screen receives this list, not
     * just the seven shown.
     */
    List<KJGoodsDetailForClientBean.Result.GroupInfo.Members> membersList=new ArrayList<>();
    /**
     * Fills the whole screen from one detail response. The goods info is read before any null
     * check on it.
     */
    public void setData(KJGoodsDetailForClientBean.Result info) {
        // shopId and linkmanTel keep their previous values when the response has no shop info.
        if (info.shopInfo != null) {
            shopId=info.shopInfo.shopId;
            linkmanTel=info.shopInfo.linkmanTel;
        }
        if (info.goodsInfo.pictureList != null && info.goodsInfo.pictureList.size() > 0) {
            Tools.loadImg(mContext, info.goodsInfo.pictureList.get(0), shop_pic_iv);
            goodspic = info.goodsInfo.pictureList.get(0);
        }
        // The carousel gets the raw picture list, which may be null when the response has no
        // pictures.
        this.setGoodsImages(info.goodsInfo.pictureList);
        // Stored before the rest of the screen is filled, so later clicks, shares and the order
        // submit read this response.
        bean=info;
        if ("1".equals(info.goodsInfo.isCollect)) {
            collectIv.setBackgroundResource(R.drawable.sc_yes);
            this.iscollect = true;
        } else {
            collectIv.setBackgroundResource(R.drawable.sc);
            this.iscollect = false;
        }


        if (info.discountInfo != null) {
            // The points row shows only when mostIntegral parses to a number above zero. Otherwise
            // the row and the divider `view` are hidden.
            if (!TextUtils.isEmpty(info.discountInfo.mostIntegral) && Integer.parseInt(info.discountInfo.mostIntegral) > 0) {
                tv_jifen.setText("购买可获得" + info.discountInfo.mostIntegral + "积分");
            } else {
                lin_jifen.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }

            // A positive coupon count shows the coupon row with "N张可用"; zero hides it and the
            // divider.
            if (info.discountInfo.count> 0) {
                tv_discount_count.setText(info.discountInfo.count + "张可用");
                lin_juan.setVisibility(View.VISIBLE);
            } else {
                tv_discount_count.setText("");
                lin_juan.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }

            if (info.discountInfo.list != null && info.discountInfo.list.size() > 0) {
                // The row shows only the first coupon's name; showCouponList shows them all.
                tv_juan_name.setText(info.discountInfo.list.get(0).couponName);
            }
            // The whole discount block is hidden when there are neither points (empty or 0) nor
            // coupons. For example mostIntegral "0" and count 0 hides it.
            if ((TextUtils.isEmpty(info.discountInfo.mostIntegral) || Integer.parseInt(info.discountInfo.mostIntegral) == 0) && info.discountInfo.count==0) {
                lin_discount_info.setVisibility(View.GONE);
            }
        }else {
            lin_discount_info.setVisibility(View.GONE);
        }

        shop_name_tv.setText(info.goodsInfo.name);
        final List<ShopInfoBean> shopPics = new ArrayList<ShopInfoBean>();
        // The null check is part of the loop condition, so a null list gives zero entries. Each
        // URL is wrapped in a ShopInfoBean with a blank name and price for ShopPhotoSlideAct.
        for (int i = 0; info.goodsInfo.pictureList != null && i < info.goodsInfo.pictureList.size(); i++) {
            ShopInfoBean shopInfoBean = new ShopInfoBean();
            shopInfoBean.setUrl(info.goodsInfo.pictureList.get(i));
            shopInfoBean.setName("");
            shopInfoBean.setPrice("");
            shopPics.add(shopInfoBean);
        }
        if (shopPics.size() != 0) {
            pic_num_tv.setText(shopPics.size() + "张");
            // Replaces the click listener set in initView. The viewer always opens at the first
            // picture.
            shop_pic_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 0);
                    bundle.putSerializable("urls", (Serializable) shopPics);
                    Intent intent = new Intent(BargainGroupInfoAct.this, ShopPhotoSlideAct.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        // Shows the raw entry fee first. The setprice call at the end overwrites tv_pay_price with
        // the discounted total.
        tv_pay_price.setText(info.goodsInfo.entryFee);
        tv_entryfee.setText(info.goodsInfo.entryFee);
        if (info.shopInfo != null) {
            serviceTel = info.shopInfo.serviceTel;
            shopLon = info.shopInfo.longitude;
            shopLat = info.shopInfo.latitude;
            tv_shop_name.setText(info.shopInfo.shopName);
            tv_shop_info.setText("商品数量：" + info.shopInfo.goodsCount + "  已砍：" + info.shopInfo.saleNumber + "件");
            tv_address.setText(info.shopInfo.address);
            Tools.loadImg(mContext, info.shopInfo.logo, user_head_iv);
        }
        tv_group_price.setText(info.goodsInfo.groupPrice);
        tv_original_price.setText(info.goodsInfo.singlePrice);
        tv_chop_down_price.setText(info.goodsInfo.groupPrice);
        // An empty sale count becomes "0" so the "已砍…件" text below never shows an empty number.
        if (TextUtils.isEmpty(info.goodsInfo.saleNumber)) {
            info.goodsInfo.saleNumber = "0";
        }
        setGoodPicAndText(info.goodsInfo.imgTxtContent);
        // Shows the full group size. When groupInfo is present, the number of members still
        // missing replaces it below.
        tv_need_member.setText(info.goodsInfo.groupNumber);
        tv_group_number.setText(info.goodsInfo.groupNumber + "人成团");
        // Sold out is checked first, so qty 0 shows "已售罄" even for a user who is already in a
        // group.
        if (info.goodsInfo.qty==0){
            lin_pay_price.setVisibility(View.GONE);
            tv_t1.setText("已售罄");
            tv_t1.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
            lin_submit.setBackgroundResource(R.color.color_f2f2f2);
            type=1;
        }else if (info.groupInfo!=null && info.groupInfo.isInGroup==1){
            lin_pay_price.setVisibility(View.GONE);
            tv_t1.setText("邀好友砍价");
            tv_t1.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
            lin_submit.setBackgroundResource(R.color.color_ff314a);
            type=2;
        }
        else {
            lin_pay_price.setVisibility(View.VISIBLE);
            tv_t1.setText("立即报名");
            tv_t1.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
            lin_submit.setBackgroundResource(R.color.color_ff314a);
            type=0;
        }
        if (info.groupInfo!=null) {
            groupId=info.groupInfo.groupId;
            try{
                // Shows the seats still open. For example a group of 5 with 3 joined shows "2".
                tv_need_member.setText(info.groupInfo.groupNumber - info.groupInfo.alreadyNumber + "");}catch (Exception e){
            }
            img_dian.setImageResource(R.drawable.dian_red);
            // A full group shows a completed progress bar and a red end marker.
            if (info.groupInfo.alreadyNumber == info.groupInfo.groupNumber){
                img_yuan.setImageResource(R.drawable.yuan_red);
                progress.setProgress(100);
            }else {
                img_yuan.setImageResource(R.drawable.yuan_hui);
                // The cast to double comes before the division, so 3 of 5 gives 3.0/5*100 = 60.0
                // and the bar is set to 60. Integer division would give 0.
                double v = (double) info.groupInfo.alreadyNumber / info.groupInfo.groupNumber * 100;
                Double beizeng = new Double(v);
                int i = beizeng.intValue();
                progress.setProgress(i);
            }
            lin_group_info.setVisibility(View.VISIBLE);
            tv_already_number.setText(info.groupInfo.alreadyNumber+"");
            tv_group_number1.setText("/"+info.groupInfo.groupNumber+" )");
            // Appends an empty slot (state 1) while the group is not full and at most six have
            // joined, so the seven-column grid shows an open seat. For example 3 of 5 gives four
            // entries.
            if (info.groupInfo.alreadyNumber<=6&&info.groupInfo.alreadyNumber<info.groupInfo.groupNumber){
                KJGoodsDetailForClientBean.Result.GroupInfo.Members bean=new KJGoodsDetailForClientBean.Result.GroupInfo.Members();
                bean.state=1;
                info.groupInfo.members.add(bean);
            }

                setMember(info.groupInfo.members);

        }else {
            lin_group_info.setVisibility(View.GONE);
        }
        tv_sale_number.setText("已砍" + info.goodsInfo.saleNumber + "件");
        // Cancels the timer from an earlier load so two timers do not write to the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (!TextUtils.isEmpty("" + info.goodsInfo.countdown)) {
            int countdown = (int) info.goodsInfo.countdown;
            // countdown is in seconds and 86400 seconds make a day. 1,296,000 s (exactly 15 days)
            // still shows the timer; 16 days or more hides it.
            int days = countdown / (24 * 60 * 60);
            if (days > 15) {
                lin_time.setVisibility(View.GONE);
            } else {
                lin_time.setVisibility(View.VISIBLE);
                // Seconds are multiplied by 1000L, so the product is a long and the milliseconds
                // for long countdowns stay correct. The timer ticks every second.
                countDownTimer = new CountDownTimer(info.goodsInfo.countdown * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the milliseconds into days, hours, minutes and seconds. For
                        // example 90,061,000 ms gives day 1, hour 1, minute 1, second 1.
                        long day = millisUntilFinished / (3600 * 24 * 1000);
                        long ohour = millisUntilFinished - (3600 * 24 * 1000 * day);
                        long hour = ohour / (60 * 60 * 1000);
                        long ominute = ohour - (60 * 60 * 1000 * hour);
                        long minute = ominute / (60 * 1000);
                        long oSecond = ominute - (60 * 1000 * minute);
                        long second = oSecond / 1000;

                        if (("" + hour).length() == 1) {
                            strhour = "0" + hour;
                        }
                        if (("" + minute).length() == 1) {
                            strminute = "0" + minute;
                        }
                        if (("" + second).length() == 1) {
                            strsecond = "0" + second;
                        }

                        // Pads each part to two digits, so 1 becomes "01" and 12 stays "12".
                        strhour = ("" + hour).length() == 1 ? "0" + hour : hour + "";
                        strminute = ("" + minute).length() == 1 ? "0" + minute : minute + "";
                        strsecond = ("" + second).length() == 1 ? "0" + second : second + "";

                        // When fewer than one day remains, the day number and its label are
                        // hidden. Nothing in this code shows them again.
                        if ("0".equals("" + day)) {
                            tv_tian.setVisibility(View.GONE);
                            tv_day.setText("");
                            tv_day.setVisibility(View.GONE);
                        } else {
                            tv_day.setText(day + "");
                        }
                        hour_tv.setText(strhour);
                        minute_tv.setText(strminute);
                        second_tv.setText(strsecond);
                    }

                    @Override
                    public void onFinish() {
                        // Sets every field to zero when the countdown ends.
                        tv_day.setText("0");
                        hour_tv.setText("00");
                        minute_tv.setText("00");
                        second_tv.setText("00");
                    }
                }.start();
            }
        }

        // The entry fee becomes the base price, and setprice then subtracts any selected coupon.
        freight = info.goodsInfo.entryFee;
        setprice(freight);
    }

    public void setMember(List<KJGoodsDetailForClientBean.Result.GroupInfo.Members> pList) {
        // A null or empty list leaves both the grid and membersList unchanged.
        if (pList != null && pList.size() > 0) {
            membersList=pList;
            // subList is a view of the first seven entries of pList, matching the seven-column
            // grid; shorter lists are shown whole.
            List<KJGoodsDetailForClientBean.Result.GroupInfo.Members> members=pList.size()>7?pList.subList(0,7):pList;
            BargainGroupMemberAdapter adapter = new BargainGroupMemberAdapter(mContext, members);
            list_rv.setAdapter(adapter);
        }
    }

    /**
     * Posts the detail query for goodId. The callback runs on an OkHttp thread, so it only parses
     * the response and hands the bean to mHandler.
     */
    public void queryKJGoodsDetailForClient() {
        showLoading();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("goodsId", goodId);
        OkHttpUtils.getInstance().doPost("https://read.shop.example/xtwl_read_interface/cmd/", "rpgoods", "queryKJGoodsDetailForClient", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        // A failure to read the body is caught and only logged, so no message is
                        // sent and the loading indicator hidden above stays hidden.
                        String result = response.body().string();
                        Log.i("test2", result);
                        KJGoodsDetailForClientBean goodsDetailBean = new KJGoodsDetailForClientBean();
                        // Fills the bean from the JSON text. mHandler then decides between setData
                        // and the empty view by its resultcode.
                        JsonHelper.JSON(goodsDetailBean, result);
                        Message msg = mHandler.obtainMessage();
                        msg.what = SUCCESS;
                        msg.obj = goodsDetailBean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.act_bargain_group_info;
    }

    /**
     * Needs a loaded result, because shopId is read from bean.shopInfo rather than from the shopId
     * field. The favourite type values are sent as fixed strings.
     */
    public void addShopCollect() {
        showLoading();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("goodsId", goodId);
        parms.put("shopId", bean.shopInfo.shopId);
        parms.put("shopType", "5");
        parms.put("type", "2");
        parms.put("goodsType", "5");
        OkHttpUtils.getInstance().doPost("https://write.shop.example/xtwl_write_interface/cmd/", "collect", "addShopCollect", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String result = response.body().string();
                        ShopCollectBean bean = new ShopCollectBean();
                        JsonHelper.JSON(bean, result);
                        Message msg = mHandler.obtainMessage();
                        msg.what = COLLECT_SUCCESS;
                        msg.obj = bean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirror of addShopCollect with the delete command. Its answer arrives as DEL_COLLECT_SUCCESS.
     */
    public void delShopCollect() {
        showLoading();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("goodsId", goodId);
        parms.put("shopId", bean.shopInfo.shopId);
        parms.put("shopType", "5");
        parms.put("type", "2");
        parms.put("goodsType", "5");
        OkHttpUtils.getInstance().doPost("https://write.shop.example/xtwl_write_interface/cmd/", "collect", "delShopCollect", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        hideLoading();
                        String result = response.body().string();
                        ShopCollectBean bean = new ShopCollectBean();
                        JsonHelper.JSON(bean, result);
                        Message msg = mHandler.obtainMessage();
                        msg.what = DEL_COLLECT_SUCCESS;
                        msg.obj = bean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server how many coupons fit the given amount. userPhone is sent only when it is
     * set. A failed or unsuccessful response sends no message, so the coupon label keeps its text.
     */
    public void appQueryAvailableCouponCount(String totoalAmout) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("price", totoalAmout);
        parms.put("type", "7");
        if (!TextUtils.isEmpty(userPhone)) {
            parms.put("userPhone", userPhone);
        }
        parms.put("goodsId", goodId);
        OkHttpUtils.getInstance().doPost("https://read.shop.example/xtwl_read_interface/cmd/", "runOrder", "appQueryAvailableCouponCount", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideLoading();
                    String result = response.body().string();
                    Log.i("test2", result);
                    CouponCountBean bean = new CouponCountBean();
                    JsonHelper.JSON(bean, result);
                    Message msg = mHandler.obtainMessage();
                    msg.what = Coupon_SUCCESS;
                    msg.obj = bean;
                    mHandler.sendMessage(msg);
                }
            }
        });
    }


    /**
     * Created with no Looper argument while the activity is constructed, so it runs on the main
     * thread. All view updates from network results happen here.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    hideLoading();
                    KJGoodsDetailForClientBean bean1 = (KJGoodsDetailForClientBean) msg.obj;
                    // resultcode "0" means success. Any other code shows the server's resultdesc
                    // in the error layout's empty state instead of the content.
                    if ("0".equals(bean1.resultcode)) {
                       Error_layout.showSuccess();
                        setData(bean1.result);
                    } else {
                        Error_layout.setEmptyTextView(bean1.resultdesc);
                        Error_layout.showEmpty();
                    }


                    break;
                case FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case COLLECT_SUCCESS:
                    ShopCollectBean collectBean = (ShopCollectBean) msg.obj;
                    // Only a "0" result turns the icon on, but the server message is shown either
                    // way.
                    if ("0".equals(collectBean.resultcode)) {
                        collectIv.setBackgroundResource(R.drawable.sc_yes);
                        iscollect = true;
                    }
                    toast(collectBean.resultdesc);
                    break;
                case DEL_COLLECT_SUCCESS:
                    ShopCollectBean delCollectBean = (ShopCollectBean) msg.obj;
                    if ("0".equals(delCollectBean.resultcode)) {
                        collectIv.setBackgroundResource(R.drawable.sc);
                        iscollect = false;
                    }
                    toast(delCollectBean.resultdesc);
                    break;
                case Coupon_SUCCESS:
                    CouponCountBean couponCountBean=(CouponCountBean)msg.obj;
                    if("0".equals(couponCountBean.resultcode)){
                        if(!"0".equals(couponCountBean.result)){
                            try {
                                // If the count does not parse, coupcount keeps its previous value,
                                // which starts at 0.
                                coupcount = Integer.parseInt(couponCountBean.result.count);
                            }catch (Exception e){

                            }
                        }
                        tv_discount_count.setTextColor(getResources().getColor(R.color.color_999999));
                        // Updates the label only for successful answers; onActivityResult also
                        // falls back to coupcount when no coupon is chosen.
                        if(coupcount >0){
                            tv_discount_count.setText(coupcount+"张可用");
                        }else {
                            tv_discount_count.setText("暂无可用优惠券");
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 with data carries the user's coupon choice. Results without data are
        // ignored, so the earlier choice stays.
        if (requestCode == 3 && data != null) {
            Bundle bundle = data.getExtras();
            selectedCouponId = bundle.getString("couponId");
            couponAmount = bundle.getString("Amount");
            userGetId = bundle.getString("userGetId");
            ThresholdAmount = bundle.getString("thresholdAmount");
            // A chosen coupon turns the label red, shows its amount and recomputes the payable
            // total. Clearing the choice only restores the count label.
            if (!TextUtils.isEmpty(selectedCouponId)) {
                tv_discount_count.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
                tv_discount_count.setText("满减 -¥" + couponAmount);
                setprice(freight);
            } else {
                tv_discount_count.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                if (coupcount > 0) {
                    tv_discount_count.setText(coupcount + "张可用");
                } else {
                    tv_discount_count.setText("暂无可用优惠券");
                }
            }
        }
    }

    /**
     * Sets freight and computes totalAmount from it: a minimum of 0.01, then any selected coupon
     * subtracted. For example price "20" with a coupon of 5 gives the string form of Arith.sub(20,
     * 5).
     */
    public void setprice(String price) {
        freight = price;
        totalAmount = price;

        // An empty price, "0" or "0.00" becomes "0.01", so the order never carries a zero amount.
        // The single `|` evaluates both equals checks, which gives the same result here.
        if (TextUtils.isEmpty(price) || "0".equals(totalAmount) | "0.00".equals(totalAmount)) {
            totalAmount = "0.01";
        }
        if (!TextUtils.isEmpty(selectedCouponId)) {
            double couponAmt = 0;
            try {
                // A coupon amount that is missing or not a number counts as 0, leaving the total
                // as it is.
                couponAmt = Double.parseDouble(couponAmount);
            } catch (Exception e) {

            }


            // When the coupon covers the whole price, for example 25 off 20, the total is held at
            // "0.01" instead of going to zero or below.
            if (Arith.sub(Double.parseDouble(totalAmount), couponAmt) > 0) {
                totalAmount = "" + Arith.sub(Double.parseDouble(totalAmount), couponAmt);
            } else {
                totalAmount = "0.01";
            }
        }
        tv_pay_price.setText(totalAmount);
    }

    private CountDownTimer countDownTimer;

    private void showPopWindow(ImageView ib) {
        // The window is created lazily from customView. onPause sets it to null, so it is rebuilt
        // after the activity comes back.
        if (popupwindow == null) {
            popupwindow = new PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            popupwindow.setOutsideTouchable(true);
            popupwindow.setFocusable(true);
            popupwindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent));
        }
        // The same icon opens the menu or closes it if it is already showing.
        if (!popupwindow.isShowing()) {
            popupwindow.showAsDropDown(ib, -Tools.dip2px(this, Tools.dip2px(this, 32)), -Tools.dip2px(this, 1));

        } else {
            popupwindow.dismiss();
        }
    }

    private void initOperateView() {
        // The menu is inflated only once and its search row is hidden. The remaining entries are
        // share, cart, search and contact.
        if (customView == null) {
            customView = getLayoutInflater().inflate(R.layout.shop_detail_menu, null, false);

            TextView share_tv = (TextView) customView.findViewById(R.id.share_tv);
            LinearLayout lin_search = (LinearLayout) customView.findViewById(R.id.lin_search);
            View v_search = customView.findViewById(R.id.v_search);
            lin_search.setVisibility(View.GONE);
            v_search.setVisibility(View.GONE);
            TextView cart_tv = (TextView) customView.findViewById(R.id.main_tab_tv);
            TextView search_tv = (TextView) customView.findViewById(R.id.search_tv);
            TextView contact_tv = (TextView) customView.findViewById(R.id.contact_tv);
            share_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showshare(0);
                }
            });
            cart_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the registered order activities from the application list, then
                    // closes this screen.
                    application.removeOrderActivity();
                    finish();
                }
            });
            search_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 5);
                    startActivity(HomeSearchAct1.class, bundle);
                }
            });
            contact_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dials the global service number from ContactUtils, not the shop's serviceTel
                    // read in setData.
                    if (!TextUtils.isEmpty(ContactUtils.SERVICE_TEL)) {
                        Tools.callPhone(BargainGroupInfoAct.this, ContactUtils.SERVICE_TEL);
                    } else {
                        toast("客服电话错误");
                    }
                }
            });
        }
    }

    private void showCouponList() {
        // Copies each coupon field by field into the PGoodsDetailResult bean type, which is the
        // type CouponListDialog takes.
        ArrayList<PGoodsDetailResult.PGoodsDetailBean.DiscountIconBean.DiscountListInfoBean> pgoodList = new ArrayList<>();
        if (bean.discountInfo != null && bean.discountInfo.list != null && bean.discountInfo.list.size() > 0) {
            for (KJGoodsDetailForClientBean.Result.DiscountInfo.ListInfo list : bean.discountInfo.list) {
                PGoodsDetailResult.PGoodsDetailBean.DiscountIconBean.DiscountListInfoBean info = new PGoodsDetailResult.PGoodsDetailBean.DiscountIconBean.DiscountListInfoBean();
                info.setAmount(list.amount);
                info.setAvailable(list.available);
                info.setCouponId(list.couponId);
                info.setCouponName(list.couponName);
                info.setLimitCategory(list.limitCategory);
                info.setLimitPhone(list.limitPhone);
                info.setThreshold(list.threshold);
                info.setThresholdAmount(list.thresholdAmount);
                info.setTimeDesc(list.timeDesc);
                info.setUnavailableReasons(list.unavailableReasons);
                pgoodList.add(info);
            }
        }
        if (pgoodList.size() > 0) {
            // One dialog instance is reused, and each opening reloads it with the current list.
            if (couponListDialog == null) {
                couponListDialog = new CouponListDialog(this, R.style.ActionSheetDialogStyle);
            }
            // bean.discountInfo is non-null here, because pgoodList can only be non-empty when
            // that list was read.
            couponListDialog.setDatas(bean.discountInfo.mostIntegral, pgoodList);
            couponListDialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the menu and drops it, so showPopWindow creates a new one the next time.
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
            popupwindow = null;
        }
    }
}
