/*
 * Shows every shop's cart from the shared ShopCar singleton as a list of per-shop groups, rebuilt
 * from the cart on each onResume, and lets the user empty the whole cart or settle one shop.
 * Settle requests arrive as TotalShopCartSettleEvent over EventBus, which this activity registers
 * for in doBusiness and unregisters in onDestroy. commitOrder turns one shop's items into request
 * parameters and checks the order with the server. On success it hands the same parameters to
 * CommitOrderAct through jump. Each network subscription is added to disposables so onDestroy can
 * cancel it, and replies are handled on the main thread.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.TotalShopCartAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.CheckOrderResult;
import com.norsalia.users.beans.CommitGoodsBean;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.event.TotalShopCartSettleEvent;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.NoticeDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>描述：总购物车页面</p>
 */
public class TotalShopCartAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.totalShopCartGoodsListRv)
    RecyclerView totalShopCartGoodsListRv;

    /**
     * Per-shop groups shown by the adapter; getDataList refills it in place, and a full clear sets
     * it to null so the next getDataList allocates a fresh list.
     */
    private List<ShopCar.ShopCarListWrapper> list;
    private TotalShopCartAdapter adapter;
    /**
     * Holds the checkOrder and closePreNewUserOrder subscriptions; it is disposed in onDestroy, so
     * replies that arrive after the activity is gone are dropped.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_total_shop_cart;
    }

    @Override
    public void initView(View view) {
        titleTv.setText("购物车");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("清空");
        rightTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        totalShopCartGoodsListRv.setLayoutManager(new LinearLayoutManager(this));
        // The divider is transparent, so it only adds a 15dp vertical gap between shop groups.
        totalShopCartGoodsListRv.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.transparent)
                        .size(Tools.dip2px(this,15))
                        .build());
    }

    @Override
    public void doBusiness(Context mContext) {
        // Registration is needed before TotalShopCartSettleEvent and ShopCar.AllClearFinishEvent
        // can reach the @Subscribe methods below.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once at start-up picks up cart changes made on other screens
        // while this one was paused.
        getDataList();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                // The confirm dialog opens only when the adapter shows at least one shop group;
                // with no adapter or an empty list a toast is shown instead.
                if(adapter != null && adapter.getData().size() > 0){
                    NoticeDialog clearCartDialog = new NoticeDialog(mContext, R.style.SpecDialog);
                    clearCartDialog.setContentStr("确认清空购物车所有商品");
                    clearCartDialog.setBtnTv(R.string.cancel_str, 0, R.string.delete, R.color.color_ff2422);
                    clearCartDialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                            // Only the shared cart is cleared here; the on-screen list is emptied
                            // in onAllClearFinishEvent when a ShopCar.AllClearFinishEvent is
                            // received.
                            ShopCar.getInstance().clearShopCar();
                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                    clearCartDialog.show();

                }else{
                    toast("购物车空空如也哦");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and disposing before super.onDestroy keeps event handlers and network
        // callbacks from running against this activity once it is torn down.
        EventBus.getDefault().unregister(this);
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * 获取数据
     */
    private void getDataList() {
        // Builds list in the reverse of the map's iteration order, with one wrapper per shop key
        // from getShopCarListWrapperForTotalShopCart; keys iterated as A, B, C are shown as C, B,
        // A. When shops is null, list is left as it was. The adapter is created on the first call
        // with list as its data, and later calls pass list to setNewData.
        ShopCar shopCar = ShopCar.getInstance();
        Map<String, ShopCar.ShopStat> shops = shopCar.shops;
        if(shops != null){
            Set<Map.Entry<String, ShopCar.ShopStat>> entries = shops.entrySet();
            // The entry set is copied into a list because a Set cannot be reversed in place.
            ArrayList<Map.Entry<String, ShopCar.ShopStat>> entryArrayList = new ArrayList<>(entries);
            Collections.reverse(entryArrayList);

            // An empty map clears the previous list, if there is one.
            if(entries.size()>0){
                if (list == null) {
                    list = new ArrayList<>();
                } else {
                    list.clear();
                }
            } else if (list != null) {
                list.clear();
            }

            // With an empty map this loop has no entries, so list.add is never reached while list
            // is still null.
            for (Map.Entry<String, ShopCar.ShopStat> entry : entryArrayList) {
                String key = entry.getKey();
                ShopCar.ShopCarListWrapper shopCarListWrapper = shopCar.getShopCarListWrapperForTotalShopCart(key);
                list.add(shopCarListWrapper);
            }
        }

        if(adapter == null){
            adapter = new TotalShopCartAdapter(R.layout.item_total_shop_cart_shops, list);
            // The empty-state layout is inflated without attaching it and handed to the adapter to
            // show when there are no shop groups.
            View emptyView = getLayoutInflater().inflate(R.layout.view_total_shopcart_empty, (ViewGroup) adapter.getEmptyView(), false);
            adapter.setEmptyView(emptyView);
            // Binding attaches the adapter to the RecyclerView once, so later refreshes only need
            // setNewData.
            adapter.bindToRecyclerView(totalShopCartGoodsListRv);
        }else{
            adapter.setNewData(list);
        }

    }

    @Subscribe
    public void onAllClearFinishEvent(ShopCar.AllClearFinishEvent event){
        // Setting list to null, not just clearing it, makes the next getDataList allocate a new
        // list; passing null to setNewData empties the adapter's data.
        if (list != null) {
            list.clear();
        }
        list = null;
        adapter.setNewData(null);
    }

    @Subscribe
    public void onSettleClick(TotalShopCartSettleEvent event){

        // An empty USERKEY or "0" counts as not logged in, so the user is sent to LoginByCodeAct
        // instead of settling.
        if(TextUtils.isEmpty(ContactUtils.USERKEY) || "0".equals(ContactUtils.USERKEY)){
            startActivity(LoginByCodeAct.class);
        }else{
            // A settleable shop group goes straight to the order check; otherwise the user is
            // taken to that shop's page with its shopId. A null wrapper does nothing in either
            // branch.
            if(event.isCouldBeSettled()){
                if(event.getWrapper() != null){
                    commitOrder(event.getWrapper());
                }
            }else{
                if(event.getWrapper() != null){
                    final Bundle bundle = new Bundle();
                    bundle.putString("shopId", event.getWrapper().shopId);
                    startActivity(WShopAct.class, bundle);
                }
            }
        }

    }

    /**
     * Called from onSettleClick and again from closeLastNewUserOrder after a pending new-user
     * order is closed, so all parameters are rebuilt from the wrapper on each call. The local list
     * shadows the field of the same name.
     */
    private void commitOrder(final ShopCar.ShopCarListWrapper wrapper) {
        /**
         * phoneImei: 设备唯一码
         flag： 0
         shopId: 商户号
         boxFee：打包费
         userId：用户唯一票据
         goods:商品信息列表
         */

        //去结算
        List<ShopCar.ShopCarListItem> list = wrapper.getList();

        //组装商品数据
        final ArrayList<CommitGoodsBean> commitGoodsBeanArrayList = new ArrayList<>();
        //打包费
        String boxPriceNum = "";
        // Cart entries without a skuKey carry the packing fee, whose totalPrice becomes boxFee. If
        // there are several, the last one wins, and if there are none, boxFee is sent as an empty
        // string. Every other item becomes one CommitGoodsBean.
        for (ShopCar.ShopCarListItem item : list) {
            if (item.skuKey == null) {
                //打包费
                boxPriceNum = String.valueOf(item.totalPrice);
                continue;
            }

            CommitGoodsBean bean = new CommitGoodsBean();
            bean.setGoodId(item.skuKey.goodsId);//物品Id
            bean.setGoodsName(item.skuKey.goodsName);//物品名称
            bean.setGoodPrice(String.valueOf(item.totalPrice));//物品总价格
            bean.setGoodNumber(String.valueOf(item.count));//物品数量
            // Every "+" in the spec description becomes ",", so "large+spicy" is sent as
            // "large,spicy".
            bean.setSkuAttributes(item.desc.replaceAll("[+]",","));//物品多规格

            // An empty discountPrice marks the item as undiscounted with "0"; otherwise "1" is
            // sent together with the original price and the discount purchase limit.
            if (TextUtils.isEmpty(item.skuKey.discountPrice)) {
                bean.setIsDiscount("0");
            } else {
                bean.setIsDiscount("1");
                bean.setGoodOriginalPrice(item.skuKey.price);//原价
                bean.setLimitedNumber(String.valueOf(item.skuKey.discountLimit));//限购数量
            }

            // A missing SKU id is sent as an empty string rather than left unset.
            if (TextUtils.isEmpty(item.skuKey.skuId)) {
                bean.setSkuId("");//SKUID
            } else {
                bean.setSkuId(item.skuKey.skuId);//SKUID
            }


            commitGoodsBeanArrayList.add(bean);
        }

        // params goes to checkOrder, while bundleParams carries the same shopId, boxFee, userId,
        // goods and phoneImei on to CommitOrderAct; flag and the optional user coordinates go only
        // into params.
        Map<String, Object> params = new HashMap<>(20);
        final Bundle bundleParams = new Bundle();
        params.put("shopId", wrapper.shopId);
        bundleParams.putString("shopId", wrapper.shopId);
        params.put("boxFee", boxPriceNum);
        bundleParams.putString("boxFee", boxPriceNum);
        params.put("userId", ContactUtils.USERKEY);
        bundleParams.putString("userId", ContactUtils.USERKEY);
        params.put("goods", commitGoodsBeanArrayList);
        bundleParams.putParcelableArrayList("goods", commitGoodsBeanArrayList);
        String deviceId = Tools.getDeviceId(getApplicationContext());
        params.put("phoneImei", deviceId);
        bundleParams.putString("phoneImei",deviceId);
        params.put("flag", "0");
        // Coordinates are sent only when a base location is known, formatted with String.valueOf,
        // so 31.2304 becomes "31.2304".
        if (ContactUtils.baseLocation != null) {
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
        }
        // The request runs on the io scheduler and all callbacks on the main thread, so the
        // dialogs and toasts below can touch views directly.
        Observable.create(new GeneralOnSubscribe<>("https://read.api.example/read_interface/cmd/", "apporder",
                "checkOrder", params, CheckOrderResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResultBean<CheckOrderResult>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable ties the request to the activity's lifetime;
                        // the loading indicator shown here is hidden only in onError or
                        // onComplete.
                        disposables.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(GeneralResultBean<CheckOrderResult> value) {
                        String resultdesc = value.getResultdesc();
                        // "success" moves on to order confirmation; "fail" means some goods
                        // changed and shows the server's changeInfo text. Any other resultdesc
                        // value is ignored here.
                        if ("success".equals(resultdesc)) {
                            CheckOrderResult result = value.getResult();
                            jump(bundleParams, result);
                        } else if ("fail".equals(resultdesc)) {
                            final CheckOrderResult result = value.getResult();
                            NoticeDialog dialog = new NoticeDialog(TotalShopCartAct.this, R.style.CommonDialogStyle);
                            dialog.setBtnTv(0, R.color.color_34AEFF, R.string.sure, R.color.color_34AEFF);
                            dialog.setTitleContent("", 0, result.getChangeInfo(), 0);
                            dialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
                                @Override
                                public void sureBtn() {
                                    // Confirming removes each changed goods id from this shop's
                                    // cart, then posts RemoveInvalidGoodsEvent for that shop so
                                    // other listeners can react to the pruned cart.
                                    for (CheckOrderResult.GoodsBean bean : result.getGoodsChange()) {
                                        ShopCar.getInstance().removeGoods(wrapper.shopId, bean.getGoodsId());
                                    }
                                    EventBus.getDefault().post(new ShopCar.RemoveInvalidGoodsEvent(wrapper.shopId));
                                }

                                @Override
                                public void cancelBtn() {

                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // IOException is treated as a network failure, InterfaceFailException
                        // carries a server error code, and NullPointerException gives a generic
                        // failure toast; any other error type only hides the loading indicator.
                        if (e instanceof IOException) {
                            toast(R.string.bad_network);
                        } else if (e instanceof InterfaceFailException) {
                            InterfaceFailException failException = (InterfaceFailException) e;
                            final String errorCode = failException.getErrorCode();
                            // Code "0002" means the shop has stopped taking orders; the dialog
                            // only informs the user.
                            if("0002".equals(errorCode)){
                                NoticeDialog noticeDialog = new NoticeDialog(TotalShopCartAct.this, R.style.CommonDialogStyle);
                                noticeDialog.setBtnTv(0, R.color.color_34AEFF, R.string.sure, R.color.color_34AEFF);
                                noticeDialog.setTitleContent("店铺已暂停接单", 0, "商家已经停止接单", 0);
                                noticeDialog.setBtnVisiable(false, true);
                                noticeDialog.show();
                            }else if("1002".equals(errorCode)){
                                NoticeDialog noticeDialog = new NoticeDialog(TotalShopCartAct.this, R.style.CommonDialogStyle);
                                noticeDialog.setBtnTv(0, R.color.color_34AEFF, R.string.sure, R.color.color_34AEFF);
                                noticeDialog.setTitleContent("只可以享受一次新用户立减优惠", 0, "将为你取消上笔享受新用户立减的待支付订单", 0);
                                noticeDialog.setBtnVisiable(false, true);
                                noticeDialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
                                    @Override
                                    public void sureBtn() {
                                        closeLastNewUserOrder(wrapper);
                                    }

                                    @Override
                                    public void cancelBtn() {

                                    }
                                });
                                noticeDialog.show();
                            }else{
                                toast(e.getMessage());
                            }
                        } else if (e instanceof NullPointerException) {
                            toast(R.string.operate_fail);
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Packs the check result, the pickup flag, shop address, coordinates, logo and distance, plus
     * the request parameters nested under "bundleParams", for CommitOrderAct.
     */
    private void jump(Bundle params, CheckOrderResult result) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("checkOrder", result);
        bundle.putString("isPickup", result.getIsPickup());
        bundle.putBundle("bundleParams", params);
        bundle.putString("shopAddress", result.getShopAddress());
        bundle.putString("longitude", result.getShopLongitude());
        bundle.putString("latitude", result.getShopLatitude());
        bundle.putString("shopLogo", result.getShopLogo());
        bundle.putString("actualDistance", result.getActualDistance());
        startActivityIfLogined(CommitOrderAct.class, bundle);
    }

    /**
     * 关闭还在待支付的新用户订单
     */
    private void closeLastNewUserOrder(final ShopCar.ShopCarListWrapper wrapper) {
        // Sends shopId, userId and the device id to closePreNewUserOrder on the write endpoint.
        // Any reply passed to onNext restarts commitOrder with the same wrapper, so the order
        // check runs again once the old order is closed. Unlike checkOrder, every
        // InterfaceFailException here is shown as a plain toast, with no special handling by error
        // code.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", wrapper.shopId);
        params.put("userId", ContactUtils.USERKEY);
        params.put("phoneImei", Tools.getDeviceId(getApplicationContext()));
        Observable.create(new GeneralOnSubscribe<>("https://write.api.example/write_interface/cmd/", "order",
                "closePreNewUserOrder", params, Object.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResultBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(GeneralResultBean<Object> value) {

                        //重新结算
                        commitOrder(wrapper);

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (e instanceof IOException) {
                            toast(R.string.bad_network);
                        } else if (e instanceof NullPointerException) {
                            toast(R.string.operate_fail);
                        } else if (e instanceof InterfaceFailException) {
                            toast(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

}
