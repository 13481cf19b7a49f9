/*
 * Shows the coupons and red packets that can be applied to an order and returns the user's choice
 * to the calling screen. The caller passes in the coupon list, the currently chosen coupon id, the
 * shop id, a self-pickup flag and the query parameters. Picking a coupon or the "no coupon"
 * checkbox sends the result back after a short delay and closes the screen. A coupon of type "5"
 * starts a flow instead: the shop's member coupon info is queried, a dialog offers the exchange,
 * the exchange request is sent, and on success the list is fetched again with the original
 * parameters.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.adapters.UseCouponAdapter1;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AvailableCouponList;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.beans.MemberInfoResult;
import com.norsalia.users.beans.UserCouponBo;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CouponDialog;
import com.norsalia.users.ui.CustomNoticeDialog;
import com.norsalia.users.ui.NoticeDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WUseCouponAct extends BaseActivity {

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
    @BindView(R.id.couponListRv)
    RecyclerView couponListRv;
    @BindView(R.id.checkIv)
    ImageView checkIv;

    CouponDialog couponDialog;
    CustomNoticeDialog customNoticeDialog;

    /**
     * Bundle key for the incoming coupon list; the result key below carries back the chosen
     * coupon, or null for no coupon.
     */
    public static final String KEY_USE_COUPON_LIST = "couponList";
    public static final String KEY_CHECK_ID = "checkId";
    public static final String KEY_SELECT_COUPON = "useCoupon";
    private UseCouponAdapter1 adapter;
    private ArrayList<UserCouponBo> couponList;
    /**
     * The userGetId of the chosen coupon. Null or empty means no coupon is chosen, which is how
     * the checkbox state is decided in initView.
     */
    private String checkId;
    /**
     * Query parameters for refreshing the available-coupon list. initParms replaces this map with
     * the caller's one, which can be null if the caller sent none.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Holds the subscription made by queryCouponList.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    //商家Id
    private String shopId;
    //是否自提
    private int isSelfTake;

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getInt returns 0 when "isSelfTake" is absent, so a missing flag reads as not
        // self-pickup.
        couponList = parms.getParcelableArrayList(KEY_USE_COUPON_LIST);
        checkId = parms.getString(KEY_CHECK_ID);
        shopId = parms.getString("shopId");
        isSelfTake = parms.getInt("isSelfTake");
        params = (HashMap<String, Object>) parms.getSerializable("params");
    }

    @Override
    public int getLayout() {

        return R.layout.act_wuse_coupon;
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        titleTv.setText("选择红包/优惠券");
        backIv.setOnClickListener(this);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.sm);
        rightIv.setOnClickListener(this);
        couponListRv.setLayoutManager(new LinearLayoutManager(this));
        // Leaves 10dp (converted by Tools.dp2px) on the left, top and right of each card and none
        // below, so the gap between cards comes only from the top offset.
        couponListRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int space = Tools.dp2px(parent.getContext(), 10);
                outRect.set(space, space, space, 0);
            }
        });
        // Built before the checkbox listener runs, so the null check inside that listener only
        // guards against later changes.
        adapter = new UseCouponAdapter1(mContext, couponList,isSelfTake);
        // The checkbox is the "no coupon" option: it shows checked when no coupon id came in and
        // unchecked when one did.
        if (TextUtils.isEmpty(checkId)) {
            checkIv.setImageResource(R.drawable.ic_use_coupon_check);
        } else {
            checkIv.setImageResource(R.drawable.ic_use_coupon_uncheck);
        }
        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIv.setImageResource(R.drawable.ic_use_coupon_check);
                if (adapter != null) {
                    // Clears the selection both here and in the adapter so the list and the
                    // checkbox agree before the empty result is returned.
                    checkId = null;
                    adapter.setCheckId(null);
                }
                postResult(null);
            }
        });
        adapter.setCheckId(checkId);
        adapter.setListener(new UseCouponAdapter1.OnSelectCouponListener() {
            @Override
            public void onSelectCoupon(UserCouponBo bo) {
                // Records the chosen coupon and unchecks "no coupon" so that both views reflect
                // the pick during the 300 ms delay before the screen closes.
                checkId = bo.getUserGetId();
                checkIv.setImageResource(R.drawable.ic_use_coupon_uncheck);
                postResult(bo);
            }
        });
        adapter.setToUseCouponListener(new UseCouponAdapter1.OnToUseCouponListener() {
            @Override
            public void onToUseCoupon(UserCouponBo bo) {
                // Only coupon type "5" starts the shop red packet exchange; other types do nothing
                // here.
                if(bo.getCouponType().equals("5")){
                    getCouponInfo();
                }
            }
        });
        couponListRv.setAdapter(adapter);
    }

    /**
     * 查询商家会员红包，商家优惠券详情接口
     */
    private void getCouponInfo() {
        // This local map shadows the params field, so this request sends only the shop id and
        // leaves the list query parameters untouched.
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readShop", "queryShopMemberCouponInfo", params, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String result) {
                MemberInfoResult memberInfoResult = JSON.parseObject(result, MemberInfoResult.class);
                // Only a member ("1") reaches a dialog. A member with a member coupon gets the
                // exchange offer, a member without one gets a notice, and a non-member gets no
                // response at all.
                if ("1".equals(memberInfoResult.getResult().getIsMember())) {//会员
                    if ("1".equals(memberInfoResult.getResult().getHasMemberCoupon())) {//有会员红包
                        showCouponDialog(memberInfoResult.getResult().getShopCouponAmount(), memberInfoResult.getResult().getMemberCouponAmount(), memberInfoResult.getResult().getGetId(),memberInfoResult.getResult().getActivityId());
                    } else { //没有会员红包
                        showCustomDialog("可用红包券不足", "本月已无可用红包券，暂时无法兑换店铺红包", "知道了", "");
                    }
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String exmsg) {
                toast(exmsg);
            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {
            }
        });
    }

    //提示对话框
    private void showCustomDialog(String title, String content, String ss, String cs) {
        // The notice dialog is built once and reused, but its title, buttons and content are set
        // again on every call.
        if (customNoticeDialog == null) {
            customNoticeDialog = new CustomNoticeDialog(WUseCouponAct.this, R.style.ActionSheetDialogStyle);
            customNoticeDialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
                //确定
                @Override
                public void sureBtn() {
                }

                //取消
                @Override
                public void cancelBtn() {
                }
            });
        }
        customNoticeDialog.setTitle(title);
        // The arguments are passed as cs then ss. With the call above, "" goes first and "知道了"
        // second.
        customNoticeDialog.setBtnText(cs, ss);
        customNoticeDialog.setContent(content);
        if (!(customNoticeDialog.isShowing())) {
            customNoticeDialog.show();
        }
    }

    private void showCouponDialog(final String shopAmount, String memberAmount, final String id,final String activityId) {
        // A new dialog is built whenever none is showing, so the amounts and the id used on
        // confirm come from the latest query. A dialog that is already showing is kept as it is.
        if (couponDialog == null || !couponDialog.isShowing()) {
            couponDialog = new CouponDialog(mContext, shopAmount, memberAmount, R.style.ActionSheetDialogStyle);
            couponDialog.setDialogBtnClick(new CouponDialog.DialogBtnClickListener() {
                @Override
                public void sureBtn() {
                    // Confirming passes on the shop amount that the dialog displayed, so the
                    // exchange asks for the amount the user saw.
                    upgradeToShopCoupon(id,activityId,shopAmount);
                }

                @Override
                public void cancelBtn() {
                }
            });
        }
        if (!(couponDialog.isShowing())) {
            couponDialog.show();
        }
    }

    /**
     * 商家兑换会员红包
     */
    private void upgradeToShopCoupon(String getId,String activityId,String shopCouponAmount) {
        // On success the loading indicator stays up here. queryCouponList shows it again and hides
        // it in onComplete or onError, so it is hidden only once the refresh ends.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("getId", getId);
        params.put("activityId", activityId);
        params.put("shopCouponAmount", shopCouponAmount);
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeShop", "upgradeToShopCoupon", params,
                new OkHttpListener() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void success(String result) {
                        // The exchange changes which coupons the user holds, so the list is
                        // fetched again instead of being edited on the client.
                        queryCouponList();
                    }

                    @Override
                    public void fail(String code, String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    public void connectFail(String exmsg) {
                        // Unlike fail, a connection failure only hides the loading indicator and
                        // shows no message.
                        hideLoading();
                    }

                    @Override
                    public void end() {
                    }

                    @Override
                    public void logout() {
                    }
                });
    }

    //兑换红包之后，重新刷新红包列表
    private void queryCouponList() {
        // Uses the params map the caller passed in, so the refreshed list matches the same order
        // context as the original one.
        Observable.create(new GeneralOnSubscribe<>("https://read.api.example/read_interface/cmd/",
                "runOrder", "appQueryAvailableCouponList", params, AvailableCouponList.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResultBean<AvailableCouponList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription before the request runs on the io thread, and
                        // shows loading on the main thread.
                        disposables.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(GeneralResultBean<AvailableCouponList> couponBeanGeneralResultBean) {
                        AvailableCouponList datas = couponBeanGeneralResultBean.getResult();
                        // Replaces the adapter's whole data set with the new list instead of
                        // merging it with the old one.
                        adapter.setData(datas.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Only network errors and interface failures produce a toast. Any other
                        // error just hides the loading indicator.
                        if (e instanceof IOException) {
                            toast(R.string.bad_network);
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

    @Override
    public void widgetClick(View v) {
        // The back and help icons handled here are the views initView registers with this
        // listener.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_iv:
                startActivity(CouponDescAct.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void doBusiness(Context mContext) {


    }

    /**
     * Returns the choice as a Serializable extra with RESULT_OK, and null means no coupon. The 300
     * ms delay lets the new check state show before the screen closes. Handler() binds to the
     * calling thread's looper, which here is the main thread of the click callbacks.
     */
    private void postResult(final UserCouponBo userCouponBo) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY_SELECT_COUPON, userCouponBo);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, 300);
    }
}
