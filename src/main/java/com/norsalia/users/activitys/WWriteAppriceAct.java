/*
 * Collects a user's review of one order and posts it to the server. On every resume the order
 * detail is fetched, through the water-order request when businessType is 3 and the take-out
 * request otherwise, and bindOrderInfo rebuilds the shop header, goods rows and delivery section
 * from it. The user rates with star bars, writes text (optionally tagged with #goods# markers),
 * marks goods liked or disliked, and attaches images that are each uploaded as soon as they are
 * picked. OkHttp callbacks run off the main thread, so they only post message codes to mHandler,
 * which runs on the main looper and does all list and view updates. The star floats, goodBeans,
 * zanGoodBeens and selectList are the shared state that sendApprise reads when building the form.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nex3z.flowlayout.FlowLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.bean.WaterOrderDetailBean;
import com.norsalia.users.activitys.songshui.bean.WaterOrderItemBean;
import com.norsalia.users.adapters.GridImageAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AppriseOrderResult;
import com.norsalia.users.beans.AppriseResult;
import com.norsalia.users.beans.GoodBean;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.beans.WOrderDetailResult;
import com.norsalia.users.net.AbstractPriorityRunnable;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.net.MyThreadPoolExecutor;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Listens for editor actions and focus changes on the review text box. The editor action hook
 * returns false, so the box keeps its default IME action handling, and a focus change toggles the
 * goods bar and the keyboard.
 */
public class WWriteAppriceAct extends BaseActivity implements TextView.OnEditorActionListener, View.OnFocusChangeListener {

    /**
     * Message codes posted to mHandler by network callbacks. Each code decides which branch of
     * handleMessage updates the UI on the main thread.
     */
    private static final int UPLOAD_IMG_SUCCESS = 1;
    private static final int UPLOAD_IMG_FAIL = 2;
    private static final int ADD_COMMENT_SUCCESS = 3;
    private static final int ADD_COMMENT_FAIL = 4;
    private static final int GET_DISPATCH_SUCCESS = 5;
    private static final int GET_DISPATCH_FAIL = 6;

    @BindView(R.id.img_ll)
    LinearLayout imageLl;

    @BindView(R.id.apprise_img_rv)
    RecyclerView appriseImgRv;

    @BindView(R.id.right_tv)
    TextView rightTv;

    /**
     * Upper bound on attached images. The picker is opened with maxSelectNum minus the images
     * already uploaded, so with 3 in selectList it allows 6 more.
     */
    private int maxSelectNum = 9;
    /**
     * Holds only images whose upload returned a non-empty body, each carrying its cloud URL.
     * Entries are added in the order their success messages arrive, not the order they were
     * picked.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Goods of the current order. bindOrderInfo clears and refills it, and it drives both the
     * like/dislike rows and the #tag# views.
     */
    private List<GoodBean> goodBeans = new ArrayList<>();

    private GridImageAdapter gridImageAdapter;
    private String shopName;
    private String shopLogo;

    /**
     * Starts from the launch bundle and is replaced only when an order-detail response carries a
     * non-empty shop id.
     */
    private String shopId;

    private String orderId;

    /**
     * Defaults to 1 when the bundle lacks it. A value of 3 routes loading to the water-order
     * request, a value of 2 makes appendPinHaoFanGoodsName add a goods tag, and the value is sent
     * as a string on submit.
     */
    private int businessType = 1;

    /**
     * Stays null until order detail is bound, and bindOrderInfo then sets it to "2" when the
     * server gives no mode. Only the value "1" makes a dispatch rating mandatory in sendApprise.
     */
    private String deliveryType;


    @BindView(R.id.good_flow_ll)
    FlowLayout goodFlowLl;
    @BindView(R.id.choose_good_ll)
    ScrollView chooseGoodLl;
    @BindView(R.id.goods_ll)
    LinearLayout goodsLl;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    /**
     * Anchor view that the bottom goods popup is shown against.
     */
    private View mContainer;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.shoplogo_iv)
    RoundedImageView shoplogoIv;
    @BindView(R.id.shopname_tv)
    TextView shopnameTv;

    /**
     * Platform star bars. Their changes pass only through ratingBarChangeListener and their values
     * are not put in the submitted form; shopPfRb's rating is read only for the success page.
     */
    @BindView(R.id.shoppf_rb)
    RatingBar shopPfRb;
    @BindView(R.id.sendpf_rb)
    RatingBar dispatchPfRb;
    @BindView(R.id.pack_rb)
    RatingBar packagePfRb;
    @BindView(R.id.taste_rb)
    RatingBar tastePfRb;

    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;
    @BindView(R.id.ll_package)
    LinearLayout ll_package;
    @BindView(R.id.ll_taste)
    LinearLayout ll_taste;

    /**
     * Courier row and courier comment box, shown only when deliveryType is "1".
     */
    @BindView(R.id.rl_dispatch)
    RelativeLayout rl_dispatch;

    @BindView(R.id.ll_dispatch_content)
    LinearLayout ll_dispatch_content;

    /**
     * Second set of star bars from the hedgehog library. Their listeners in initListener write the
     * shopStar, dispatchStar, packageStar and tasteStar floats that sendApprise validates and
     * submits.
     */
    @BindView(R.id.shoppf_rb1)
    com.hedgehog.ratingbar.RatingBar shopPfRb1;
    @BindView(R.id.sendpf_rb1)
    com.hedgehog.ratingbar.RatingBar dispatchPfRb1;
    @BindView(R.id.pack_rb1)
    com.hedgehog.ratingbar.RatingBar packagePfRb1;
    @BindView(R.id.taste_rb1)
    com.hedgehog.ratingbar.RatingBar tastePfRb1;

    @BindView(R.id.dispatch_content_et)
    EditText dispatch_content_et;


    @BindView(R.id.apprise_content_et)
    EditText appriseContentEt;
    @BindView(R.id.current_length_tv)
    TextView currentLengthTv;
    @BindView(R.id.limit_txtlength)
    TextView limitTxtLength;

    @BindView(R.id.dispatch_current_length_tv)
    TextView dispatch_current_length_tv;

    @BindView(R.id.commit_tv)
    TextView commitTv;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @BindView(R.id.more_tv)
    TextView moreTv;


    //送货时间
    @BindView(R.id.dispatchtime_tv)
    TextView dispatchtime_tv;
    //送货
    @BindView(R.id.dispatchname_tv)
    TextView dispatchname_tv;

    //商家配送时间
    @BindView(R.id.shoptime_tv)
    TextView shoptime_tv;
    //商家配送
    @BindView(R.id.shopbname_tv)
    TextView shopbname_tv;


    /**
     * Popup opened by the more button. A new window is built on each open, and the reference is
     * cleared only when its keyboard button dismisses it.
     */
    private PopupWindow mSoftKeyboardBottomPopupWindow;

    /**
     * Each score starts at 0 and is changed only by the matching hedgehog bar listener.
     * sendApprise rejects a shop, package or taste score of 0, and rejects a dispatch score of 0
     * only for delivery type "1".
     */
    private float dispatchStar = 0;
    private float shopStar = 0;
    private float packageStar = 0;
    private float tasteStar = 0;

    /**
     * Goods the user marked, each with isLick "1" for like or "0" for dislike, sent as the form's
     * "list". Entries are the same objects as in goodBeans, so flipping a row's choice updates an
     * entry that is already stored.
     */
    private List<GoodBean> zanGoodBeens  = new ArrayList<>();

    /**
     * Reads the launch bundle. A missing businessType falls back to 1, and a missing string key
     * leaves the field null.
     */
    @Override
    public void initParms(Bundle parms) {
        shopId = parms.getString("shopId");
        orderId = parms.getString("orderId");
        shopName = parms.getString("shopName");
        shopLogo = parms.getString("shopLogo");
        businessType = parms.getInt("businessType", 1);
    }

    @Override
    public int getLayout() {
        return R.layout.act_w_write_apprise;
    }

    /**
     * Routes clicks on the back, send, commit and more views to widgetClick through this activity,
     * sets up the image grid, and wires the review box and the hedgehog bars.
     */
    @Override
    public void initView(View view) {
        setTransBar();
        this.mContainer = findViewById(R.id.container);
        this.titleTv.setText(R.string.comment_str);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.send_str);
        rightTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
        rightTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        commitTv.setOnClickListener(this);
        moreTv.setOnClickListener(this);

        // Four-column vertical grid for the thumbnails, with 5 dp of spacing converted to pixels
        // and applied on the outer edges too.
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        appriseImgRv.setLayoutManager(manager);
        appriseImgRv.addItemDecoration(new GridSpacingItemDecoration(4, Tools.dip2px(this, 5), true));

        this.appriseContentEt.setOnEditorActionListener(this);
        this.appriseContentEt.setOnFocusChangeListener(this);

        this.initListener();
    }

    /**
     * 显示底部商品标签弹窗，点击标签插入到评价内容中
     */
    private void showKeyboardBottomPopupWindow() {
        // Inflates a fresh tag panel on every open, with one clickable goods name per entry in
        // goodBeans.
        View contentView = getLayoutInflater().inflate(R.layout.popup_bottom_goods, null);
        FlowLayout flowLayout = contentView.findViewById(R.id.good_flow_ll);
        TextView soft = contentView.findViewById(R.id.soft_tv);
        if (goodBeans != null) {
            for (int i = 0; i < goodBeans.size(); i++) {
                View v = getLayoutInflater().inflate(R.layout.item_apprise_pop, flowLayout, false);
                TextView tv = v.findViewById(R.id.good_name);
                tv.setText(goodBeans.get(i).getGoodsName());
                final int finalI = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds the tag as "#" + name + "#" and colors the whole tag red; a good
                        // named Tea inserts "#Tea#". The exclusive-exclusive span keeps text typed
                        // right after the tag uncolored.
                        String str = "#" + goodBeans.get(finalI).getGoodsName() + "#";
                        SpannableString spannableString = new SpannableString(str);
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        appriseContentEt.append(spannableString, 0, str.length());
                        // Moves the cursor to the end so further typing continues after the
                        // inserted tag.
                        int last = appriseContentEt.getSelectionEnd();
                        appriseContentEt.setSelection(last);
                    }
                });
                flowLayout.addView(v);
            }
        }
        soft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toggleSoftInput flips the keyboard state, so this hides the keyboard when it is
                // showing, and the popup is then dismissed and forgotten.
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                if (mSoftKeyboardBottomPopupWindow != null) {
                    mSoftKeyboardBottomPopupWindow.dismiss();
                    mSoftKeyboardBottomPopupWindow = null;
                }
            }
        });
        // The popup is a fixed 900 pixels tall. Focus is turned off after construction so the
        // review box keeps keyboard input while the popup is shown, and INPUT_METHOD_NEEDED lets
        // the popup work alongside the keyboard.
        mSoftKeyboardBottomPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, 900, true);
        mSoftKeyboardBottomPopupWindow.setTouchable(true);
        mSoftKeyboardBottomPopupWindow.setOutsideTouchable(false);
        mSoftKeyboardBottomPopupWindow.setFocusable(false);
        mSoftKeyboardBottomPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mSoftKeyboardBottomPopupWindow.showAtLocation(mContainer, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Rebuilds the like/dislike rows and the inline tag strip from goodBeans, so it must run after
     * goodBeans is refilled. Both containers are emptied first because each resume binds the order
     * again, and without that the rows would pile up.
     */
    private void initGoodsName() {
        goodsLl.removeAllViews();
        for (int i = 0; i < goodBeans.size(); i++) {
            final GoodBean baseBean = goodBeans.get(i);
            View v = getLayoutInflater().inflate(R.layout.item_zan, goodsLl, false);
            TextView goodName = v.findViewById(R.id.good_name);
            final CheckBox zanCB = (CheckBox) v.findViewById(R.id.zan_cb);
            final CheckBox caiCB = (CheckBox) v.findViewById(R.id.cai_cb);


            goodName.setText(goodBeans.get(i).getGoodsName());

            // Clearing the dislike box first means at most one box in a row is checked. After
            // that, a checked like marks the good "1" and stores it, while an unchecked like
            // leaves no choice and drops every stored entry with this detailId.
            zanCB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (caiCB.isChecked()) {
                        caiCB.setChecked(false);
                    }
                    if (zanCB.isChecked() && !caiCB.isChecked()){
                        baseBean.setIsLick("1");
                        addLikeGood(baseBean);
                    }else if (!zanCB.isChecked() && caiCB.isChecked()){
                        baseBean.setIsLick("0");
                        addLikeGood(baseBean);
                    }else {
                        // Removes through the iterator so the list can shrink while it is being
                        // walked.
                        Iterator<GoodBean> iterator = zanGoodBeens.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getDetailId().equals(baseBean.getDetailId()))
                                iterator.remove();
                        }
                    }

                }
            });

            // Mirror of the like handler. The like box is cleared first, so a checked dislike
            // stores the good with isLick "0", and an unchecked dislike removes its entries.
            caiCB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (zanCB.isChecked()) {
                        zanCB.setChecked(false);
                    }
                    if (zanCB.isChecked() && !caiCB.isChecked()){
                        baseBean.setIsLick("1");
                        addLikeGood(baseBean);
                    }else if (!zanCB.isChecked() && caiCB.isChecked()){
                        baseBean.setIsLick("0");
                        addLikeGood(baseBean);
                    }else {
                        Iterator<GoodBean> iterator = zanGoodBeens.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getDetailId().equals(baseBean.getDetailId()))
                                iterator.remove();
                        }
                    }


                }
            });

            goodsLl.addView(v);
        }
        // Same #tag# behavior as the popup, but shown inline. It is built only when there is at
        // least one good.
        goodFlowLl.removeAllViews();
        if (goodBeans != null && goodBeans.size() != 0) {
            for (int i = 0; i < goodBeans.size(); i++) {
                View v = getLayoutInflater().inflate(R.layout.item_apprise_pop, goodFlowLl, false);
                TextView tv = v.findViewById(R.id.good_name);
                tv.setText(goodBeans.get(i).getGoodsName());
                final int finalI = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String str = "#" + goodBeans.get(finalI).getGoodsName() + "#";
                        SpannableString spannableString = new SpannableString(str);
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        appriseContentEt.append(spannableString, 0, str.length());
                        int last = appriseContentEt.getSelectionEnd();
                        appriseContentEt.setSelection(last);
                    }
                });
                goodFlowLl.addView(v);
            }
        }
    }

    //添加喜欢的不喜欢的商品
    private void addLikeGood(GoodBean item){
        boolean isExist = false;
        for(GoodBean bean:zanGoodBeens){
            if(bean.getGoodsId().equals(item.getGoodsId()))
                isExist = true;
        }
        if(!isExist)
            zanGoodBeens.add(item);

    }

    /**
     * Each hedgehog bar writes its value into the matching score float before ratingCheck runs, so
     * validation sees the latest touch.
     */
    private void initListener() {
        dispatchPfRb1.setOnRatingChangeListener(new com.hedgehog.ratingbar.RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                dispatchStar = RatingCount;
                ratingCheck(dispatchStar, dispatchPfRb1);
            }
        });

        shopPfRb1.setOnRatingChangeListener(new com.hedgehog.ratingbar.RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                shopStar = RatingCount;
                ratingCheck(shopStar, shopPfRb1);
            }
        });
        packagePfRb1.setOnRatingChangeListener(new com.hedgehog.ratingbar.RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                packageStar = RatingCount;
                ratingCheck(packageStar, packagePfRb1);
            }
        });
        tastePfRb1.setOnRatingChangeListener(new com.hedgehog.ratingbar.RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                tasteStar = RatingCount;
                ratingCheck(tasteStar, tastePfRb1);
            }
        });

    }

    /**
     * A value under 1 resets the bar's display to 1 and shows the minimum-score toast. When the
     * shop bar changes while the package and taste floats are both 0, the package and taste rows
     * are shown and their platform bars are preset to 4.0. The floats themselves stay 0, so
     * sendApprise still needs the hedgehog package and taste bars rated.
     */
    private void ratingCheck(float star, com.hedgehog.ratingbar.RatingBar ratingBar) {
        if (star < 1) {
            ratingBar.setStar(1f);
            toast(R.string.min_score_str);
        }
        if (ratingBar.equals(shopPfRb1)) { //当改变店铺总体评分时执行
            if (packageStar == 0 && tasteStar == 0) { //当餐包和口味评分为0时，设置按钮为显示状态，并设置默认分值为4.0分星
                ll_taste.setVisibility(View.VISIBLE);
                ll_package.setVisibility(View.VISIBLE);
                packagePfRb.setRating(4.0f);
                tastePfRb.setRating(4.0f);
            }
        }
    }

    /**
     * Shows the shop name and logo from the launch bundle until order detail replaces them, then
     * attaches the image adapter, text counters, rating listeners and keyboard watcher.
     */
    @Override
    public void doBusiness(final Context mContext) {
        shopnameTv.setText(shopName);
        Tools.loadRoundImg(this, shopLogo, shoplogoIv);

        // The add-picture tile opens the picker limited to the free slots left out of
        // maxSelectNum.
        gridImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {

            @Override
            public void onAddPicClick() {
                //选择图片
                Tools.chooseMutiPhotoWithTakeIconAndMaxNum(WWriteAppriceAct.this, maxSelectNum - selectList.size());
            }

        }, true);

        // Deletes by position, then refreshes from pos to the end so later thumbnails rebind their
        // new positions. With 3 images, deleting pos 0 leaves 2 and refreshes range (0, 2).
        gridImageAdapter.setDelImgClickListener(new GridImageAdapter.delImgClickListener() {
            @Override
            public void delImgClick(LocalMedia item, int pos) {
                selectList.remove(pos);
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyItemRemoved(pos);
                gridImageAdapter.notifyItemRangeChanged(pos, selectList.size());
            }
        });

        appriseContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the raw character count and turns red only above 140, so
                // exactly 140 stays grey. This is display only, since sendApprise checks just the
                // 3-character minimum.
                currentLengthTv.setText(appriseContentEt.getText().toString().length() + "");
                if (appriseContentEt.getText().toString().length() > 140) {
                    currentLengthTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff2422));
                    limitTxtLength.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff2422));
                } else {
                    currentLengthTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                    limitTxtLength.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                }
            }
        });
        dispatch_content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Courier comment counter. It has no length limit or color change.
                dispatch_current_length_tv.setText(dispatch_content_et.getText().toString().length() + "");

            }
        });

        appriseImgRv.setAdapter(gridImageAdapter);
        appriseImgRv.setVisibility(View.VISIBLE);

        // All four platform bars share one listener, which tells the shop bar apart by identity.
        shopPfRb.setOnRatingBarChangeListener(ratingBarChangeListener);
        dispatchPfRb.setOnRatingBarChangeListener(ratingBarChangeListener);
        packagePfRb.setOnRatingBarChangeListener(ratingBarChangeListener);
        tastePfRb.setOnRatingBarChangeListener(ratingBarChangeListener);

        //添加软键盘弹起的监听
        addSoftInputListener();
    }

    /**
     * 评价内容框获得焦点时弹出软键盘，失去焦点时隐藏商品选择栏
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // On gaining focus the goods bar is shown and the keyboard is requested. On losing focus
        // the bar is hidden, though the keyboard watcher resets that visibility on its next layout
        // pass.
        if (hasFocus) {
            showKeyInput(appriseContentEt);
        } else {
            chooseGoodLl.setVisibility(View.GONE);
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyInput(final EditText appriseEdit) {
        // Shows the goods bar at once and registers a listener that pads rootLl by the keyboard
        // height. The Handler is created on the main thread here, so the runnable runs there after
        // 500 ms and forces focus before asking the input method for the keyboard.
        chooseGoodLl.setVisibility(View.VISIBLE);
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, rootLl));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                appriseEdit.setFocusable(true);
                appriseEdit.setFocusableInTouchMode(true);
                appriseEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) WWriteAppriceAct.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(appriseEdit, 0);
            }
        }, 500);
    }

    /**
     * Keyboard height is the display height minus the bottom of the visible frame. On a 1920-pixel
     * display with the frame ending at 1120, rootLl gets 800 pixels of bottom padding, and it gets
     * 0 when the frame reaches 1920. Padding is changed only when it differs, because setPadding
     * triggers another layout pass and would otherwise fire this listener over and over.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                //此处就是用来获取键盘的高度的，在键盘没有弹出的时候此高度为0，键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference != 0) {
                    //按键盘高度设置底部内边距
                    if (contentView.getPaddingBottom() != heightDifference) {
                        contentView.setPadding(0, 0, 0, heightDifference);
                    }
                } else {
                    //键盘收起时清除底部内边距
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * 软键盘监听弹起
     */
    private void addSoftInputListener() {
        // Runs on every layout pass for the life of the window. It hides the goods bar when the
        // visible frame is taller than two thirds of the decor view, taken with integer division.
        // For a decor of 1920, the threshold is 1920 / 3 * 2 = 1280, so a frame of 1800 hides the
        // bar and a frame of 1000 (keyboard up) shows it.
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);
                //获取屏幕高度
                int screenHeight = decorView.getHeight();
                int rectHeight = r.bottom - r.top;
                if (rectHeight > screenHeight / 3 * 2)
                    chooseGoodLl.setVisibility(View.GONE);
                else
                    chooseGoodLl.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 控件点击事件
     */
    @Override
    public void widgetClick(View view) {
        // The header send button and the bottom commit button both submit. The more button opens
        // the tag popup, then toggles the keyboard.
        switch (view.getId()) {
            case R.id.back_iv:
                this.finishThis();
                break;
            case R.id.commit_tv:
                sendApprise();
                break;
            case R.id.more_tv:
                showKeyboardBottomPopupWindow();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.right_tv:
                sendApprise();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation only when review text exists. Ratings, images or like choices alone do
     * not stop the page from closing.
     */
    private void finishThis() {
        if (appriseContentEt.getText().toString().length() > 0) {
            showNoticeDialog("确定放弃此次评价？", new NoticeDialog.DialogBtnClickListener() {
                @Override
                public void sureBtn() {
                    finish();
                }

                @Override
                public void cancelBtn() {
                }
            });
        } else {
            finish();
        }
    }

    /**
     * 评价等级变化时的点击事件
     */
    private RatingBar.OnRatingBarChangeListener ratingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
            // Programmatic setRating also calls this listener, so the reset to 1 comes back once
            // with rating 1 and passes. Presetting the package and taste bars to 4.0 re-enters it
            // too, but for those bars with no further effect.
            if (rating < 1) {
                ratingBar.setRating(1);
                toast(R.string.min_score_str);
            }
            if (ratingBar.equals(shopPfRb)) { //当改变店铺总体评分时执行
                if (packagePfRb.getRating() == 0 && tastePfRb.getRating() == 0) { //当餐包和口味评分为0时，设置按钮为显示状态，并设置默认分值为4.0分星
                    ll_taste.setVisibility(View.VISIBLE);
                    ll_package.setVisibility(View.VISIBLE);
                    packagePfRb.setRating(4.0f);
                    tastePfRb.setRating(4.0f);
                }
            }
        }
    };


    /**
     * Both the camera and the album return through the picker library, and any other result code
     * leaves the page unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //拍照或相册选择返回
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST:
                    // The camera and the album both return picker results. Each image gets its
                    // own single-thread pool, and its upload is then posted back to the UI thread.
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        // The JSON round trip turns the library's media object into the app's
                        // LocalMedia bean by matching field names. The picker result is parsed
                        // again on each pass of the loop.
                        final LocalMedia localMedia = JSON.parseObject(JSON.toJSONString(PictureSelector.obtainMultipleResult(data).get(i)), LocalMedia.class);
                        MyThreadPoolExecutor threadPoolExecutor = new MyThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                        threadPoolExecutor.execute(new AbstractPriorityRunnable(android.R.attr.priority) {

                            @Override
                            public void doSth() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadImg(localMedia);
                                    }
                                });
                            }
                        });
                    }

                    break;
            }
        }
    }

    private void uploadImg(final LocalMedia localMedia) {
        // Each image shows the loading view, and the message for that image hides it again.
        showLoading();

        // The compressed file is uploaded and the raw response body is taken as the image's cloud
        // URL. A network failure prints and is reported as a failed upload.
        OkHttpUtils.getInstance().doFile("https://files.example/universal_interface/upload", localMedia.getCompressPath(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println(e.toString());
                mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful response with a non-empty body puts the image into selectList.
                // Failed images never reach the grid or the submitted picture list.
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    if (!TextUtils.isEmpty(body)) {
                        localMedia.setCloudUrl(body);
                        Message msg = mHandler.obtainMessage();
                        msg.what = UPLOAD_IMG_SUCCESS;
                        msg.obj = localMedia;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(UPLOAD_IMG_FAIL);
                }
            }
        });
    }

    /**
     * The checks run in order and only the first failing one shows a toast. For text "ok" (length
     * 2), the too-short message appears even if no stars are set. Shop, package and taste share
     * one missing-score message.
     */
    private void sendApprise() {

        String apprise = appriseContentEt.getText().toString();

        if (TextUtils.isEmpty(apprise)) {
            toast(R.string.apprise_error_str1);
        } else if (apprise.length() < 3) {
            toast(R.string.apprise_error_str3);
        } else if (shopStar <= 0) {
            toast(R.string.apprise_error_str5);
        }else if (TextUtils.equals(deliveryType, "1") && dispatchStar <= 0) {
            toast(R.string.apprise_error_str4);
        } else if (packageStar <= 0) {
            toast(R.string.apprise_error_str5);
        } else if (tasteStar <= 0) {
            toast(R.string.apprise_error_str5);
        } else {
            showLoading();

            // Each cloud URL is followed by a comma, so two images give "a,b," and no images give
            // an empty string.
            StringBuffer sb = new StringBuffer();
            for (LocalMedia localMedia : selectList) {
                sb.append(localMedia.getCloudUrl());
                sb.append(",");
            }

            // "1" means the review is posted anonymously.
            String isAnonymous = !checkBox.isChecked() ? "0" : "1";
            // The text changes only for businessType 2, where a goods tag may be appended.
            String finalContent = appendPinHaoFanGoodsName(apprise);

            // Scores go in as floats while businessType goes in as a string. The like/dislike list
            // is put in as the list object itself, and the courier comment is trimmed.
            Map<String, Object> formParms = new HashMap<>();
            formParms.put("orderId", orderId);
            formParms.put("shopId", shopId);
            formParms.put("content", finalContent);
            formParms.put("shopScore", shopStar);
            formParms.put("picture", sb.toString());
            formParms.put("tasteScore", tasteStar);
            formParms.put("dispatchScore", dispatchStar);
            formParms.put("packingScore", packageStar);
            formParms.put("isAnonymous", isAnonymous);
            formParms.put("businessType", String.valueOf(businessType));
            formParms.put("dispatchContent", dispatch_content_et.getText().toString().trim());
            formParms.put("list",zanGoodBeens);
            OkHttpUtils.getInstance().doPostWithObject("https://write.example/write_interface/cmd/", "commect", "addComment", formParms, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mHandler.sendEmptyMessage(ADD_COMMENT_FAIL);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        // The body is parsed into AppriseResult on the OkHttp thread, so the
                        // handler receives a ready object.
                        String body = response.body().string();
                        if (!TextUtils.isEmpty(body)) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = ADD_COMMENT_SUCCESS;
                            msg.obj = JSON.parseObject(body, AppriseResult.class);
                            msg.sendToTarget();
                        } else {
                            mHandler.sendEmptyMessage(ADD_COMMENT_FAIL);
                        }
                    } else {
                        mHandler.sendEmptyMessage(ADD_COMMENT_FAIL);
                    }
                }
            });
        }
    }


    /**
     * The hardware back key goes through the same confirmation as the back arrow. Returning true
     * consumes the event, so the default finish does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishThis();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Bound to the main looper so callbacks from OkHttp threads can touch views. hideLoading runs
     * for every message before the switch on what.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();

            switch (msg.what) {
                // Appends the uploaded image and redraws the whole grid.
                case UPLOAD_IMG_SUCCESS:
                    hideLoading();
                    LocalMedia localMedia = (LocalMedia) msg.obj;
                    selectList.add(localMedia);
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    break;
                case UPLOAD_IMG_FAIL:
                    hideLoading();
                    toast(R.string.upload_img_fail_str);
                    break;
                case ADD_COMMENT_SUCCESS:
                    hideLoading();
                    AppriseResult result = (AppriseResult) msg.obj;
                    // A result code of "0" opens the success page with the returned picture,
                    // points as text, review content, and the platform shop bar's rating truncated
                    // to an int (4.5 becomes 4). The form then closes. Any other code shows the
                    // server's description.
                    if ("0".equals(result.getResultcode())) {
                        Bundle parm = new Bundle();
                        parm.putString("shopLogo", result.getResult().getPic());
                        parm.putString("jifen", String.valueOf(result.getResult().getIntegral()));
                        parm.putString("showContent", result.getResult().getPing().getContent());
                        parm.putInt("starNum",(int)shopPfRb.getRating());
                        startActivity(WAppriseSuccessAct.class, parm);
                        finish();
                    } else
                        toast(result.getResultdesc());
                    break;
                case ADD_COMMENT_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                // Leaves the page showing the shop details from the launch bundle. The loading
                // view was already hidden above.
                case GET_DISPATCH_FAIL:
                    break;
                case GET_DISPATCH_SUCCESS:
                    // On code "0" the take-out detail is kept and bound; otherwise the server's
                    // description is shown.
                    AppriseOrderResult orderResult = (AppriseOrderResult) msg.obj;
                    if ("0".equals(orderResult.getResultcode())){
                        mAppriceResultBean = orderResult.getResult();
                        setData();
                    }else {
                        toast(orderResult.getResultdesc());
                    }
                    break;
            }
        }
    };

    /**
     * Latest take-out detail. setData passes a null shop id, so bindOrderInfo keeps the shop id
     * from the launch bundle.
     */
    private AppriseOrderResult.AppriceResultBean mAppriceResultBean;
    private void setData() {
        if (mAppriceResultBean != null) {
            bindOrderInfo(null, mAppriceResultBean.getShopName(), mAppriceResultBean.getLogo(), mAppriceResultBean.getDeliveryType(), mAppriceResultBean.getTime(), mAppriceResultBean.getList());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field of this activity from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the image picker. Because
        // bindOrderInfo clears zanGoodBeens and rebuilds the rows, like/dislike choices reset each
        // time.
        getOrderDetailById();
    }

    /**
     * Type 3 uses the water-order request, and every other type, including 2, uses the take-out
     * request.
     */
    private void getOrderDetailById() {
        if (businessType == 3) {
            getWaterOrderDetailById();
        } else {
            getTakeOutOrderDetailById();
        }
    }

    private void getTakeOutOrderDetailById() {
        //获取菜品
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // The read endpoint takes the module name and command name along with the order id.
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "commect", "queryCommentByOrderId", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_DISPATCH_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    AppriseOrderResult bean = JSON.parseObject(body, AppriseOrderResult.class);
                    Message msg = mHandler.obtainMessage();
                    msg.what = GET_DISPATCH_SUCCESS;
                    msg.obj = bean;
                    msg.sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(GET_DISPATCH_FAIL);
                }
            }
        });
    }

    /**
     * The callback's start and end hooks show and hide the loading view. Goods come through
     * convertTakeOutGoods, so only their names come from the response and their ids are fallbacks.
     */
    private void getPinHaoFanOrderDetailById() {
        Map<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        HttpRequestUtils.getInstance().post("https://read.example/read_interface/cmd/", "apporder", "appOrderDetail", param,new HttpRequestUtils.HttpCallback<WOrderDetailResult.WOrderDetailBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

            @Override
            public void onSuccess(WOrderDetailResult.WOrderDetailBean data) {
                if (data != null) {
                    bindOrderInfo(data.getShopId(), data.getShopName(), data.getShopLogo(), data.getDispatchMode(), data.getSelectTime(), convertTakeOutGoods(data.getGoods()));
                }
            }

            @Override
            public void onFail(String resultCode, String resultDesc) {
                toast(resultDesc);
            }

            @Override
            public void onError(String errorInfo) {
                toast(errorInfo);
            }
        });
    }

    /**
     * Water goods keep their server goods id and detail order id where present, and fall back to
     * generated ids only when those are empty.
     */
    private void getWaterOrderDetailById() {
        Map<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        HttpRequestUtils.getInstance().post("https://read.example/read_interface/cmd/", "readWater", "queryWaterOrderInfo", param, new HttpRequestUtils.HttpCallback<WaterOrderDetailBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

            @Override
            public void onSuccess(WaterOrderDetailBean data) {
                if (data != null) {
                    bindOrderInfo(data.getShopId(), data.getShopName(), data.getShopLogo(), data.getDispatchMode(), data.getSelectTime(), convertWaterGoods(data.getItem()));
                }
            }

            @Override
            public void onFail(String resultCode, String resultDesc) {
                toast(resultDesc);
            }

            @Override
            public void onError(String errorInfo) {
                toast(errorInfo);
            }
        });
    }

    /**
     * Empty shop fields keep the current values, and goods and like choices are always replaced.
     * The delivery mode picks the section: "1" shows the courier row and comment box, while "2",
     * "3", "4" and any unknown mode show the shop row with their own label and time suffix. An
     * empty time gives just the suffix.
     */
    private void bindOrderInfo(String shopId, String shopName, String shopLogo, String dispatchMode, String selectTime, List<GoodBean> goods) {
        if (!TextUtils.isEmpty(shopId)) {
            this.shopId = shopId;
        }
        if (!TextUtils.isEmpty(shopName)) {
            this.shopName = shopName;
            this.shopnameTv.setText(shopName);
        }
        if (!TextUtils.isEmpty(shopLogo)) {
            this.shopLogo = shopLogo;
            Tools.loadRoundImg(this, shopLogo, shoplogoIv);
        }
        this.goodBeans.clear();
        this.zanGoodBeens.clear();
        if (goods != null) {
            this.goodBeans.addAll(goods);
        }
        initGoodsName();
        // A missing mode is treated as "2", so sendApprise then does not require a dispatch score.
        deliveryType = TextUtils.isEmpty(dispatchMode) ? "2" : dispatchMode;
        String time = TextUtils.isEmpty(selectTime) ? "" : selectTime;
        if (TextUtils.equals(deliveryType, "1")) {
            dispatchname_tv.setText("圣骑快送");
            dispatchtime_tv.setText(time + "左右送达");
            rl_dispatch.setVisibility(View.VISIBLE);
            ll_shop.setVisibility(View.GONE);
            ll_dispatch_content.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(deliveryType, "2")) {
            shopbname_tv.setText("商家配送");
            shoptime_tv.setText(time + "左右送达");
            rl_dispatch.setVisibility(View.GONE);
            ll_shop.setVisibility(View.VISIBLE);
            ll_dispatch_content.setVisibility(View.GONE);
        } else if (TextUtils.equals(deliveryType, "3")) {
            shopbname_tv.setText("到店自取");
            shoptime_tv.setText(time + "自取");
            rl_dispatch.setVisibility(View.GONE);
            ll_shop.setVisibility(View.VISIBLE);
            ll_dispatch_content.setVisibility(View.GONE);
        } else if (TextUtils.equals(deliveryType, "4")) {
            shopbname_tv.setText("到店消费");
            shoptime_tv.setText(time + "到店");
            rl_dispatch.setVisibility(View.GONE);
            ll_shop.setVisibility(View.VISIBLE);
            ll_dispatch_content.setVisibility(View.GONE);
        } else {
            shopbname_tv.setText("商家配送");
            shoptime_tv.setText(time + "左右送达");
            rl_dispatch.setVisibility(View.GONE);
            ll_shop.setVisibility(View.VISIBLE);
            ll_dispatch_content.setVisibility(View.GONE);
        }
    }

    /**
     * Only names are taken from take-out goods. A null item gets an empty name, which
     * createGoodBean replaces with the default goods label, and ids come from the fallback.
     */
    private List<GoodBean> convertTakeOutGoods(List<WOrderDetailResult.WOrderDetailBean.WOrderGoodsBean> detailList) {
        List<GoodBean> beanList = new ArrayList<>();
        if (detailList != null) {
            for (int i = 0; i < detailList.size(); i++) {
                WOrderDetailResult.WOrderDetailBean.WOrderGoodsBean wOrderGoodsBean = detailList.get(i);
                beanList.add(createGoodBean(null, null, wOrderGoodsBean == null ? "" : wOrderGoodsBean.getGoodsName(), i));
            }
        }
        return beanList;
    }

    private List<GoodBean> convertWaterGoods(List<WaterOrderItemBean> itemList) {
        List<GoodBean> beanList = new ArrayList<>();
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                WaterOrderItemBean item = itemList.get(i);
                String goodsId = item == null ? "" : item.getGoodsId();
                String detailId = item == null ? "" : item.getDetailOrderId();
                String goodsName = item == null ? "" : item.getGoodsName();
                beanList.add(createGoodBean(goodsId, detailId, goodsName, i));
            }
        }
        return beanList;
    }

    /**
     * The fallback id is the order id, an underscore and the list index, or just the index when
     * there is no order id. Order "88" at index 3 gives "88_3", and no order at index 0 gives "0".
     * Goods id and detail id share this fallback, so addLikeGood's key and the removal key agree.
     */
    private GoodBean createGoodBean(String goodsId, String detailId, String goodsName, int index) {
        GoodBean bean = new GoodBean();
        String fallbackId = TextUtils.isEmpty(orderId) ? String.valueOf(index) : orderId + "_" + index;
        bean.setGoodsName(TextUtils.isEmpty(goodsName) ? "商品" : goodsName);
        bean.setGoodsId(TextUtils.isEmpty(goodsId) ? fallbackId : goodsId);
        bean.setDetailId(TextUtils.isEmpty(detailId) ? fallbackId : detailId);
        return bean;
    }

    /**
     * Only the first good with a name is considered; null and unnamed goods before it are skipped.
     * "#" plus that name is appended unless the text already contains it: "Great" with first good
     * Rice becomes "Great#Rice", while "#Rice# tasty" stays unchanged.
     */
    private String appendPinHaoFanGoodsName(String content) {
        if (businessType != 2 || goodBeans == null || goodBeans.isEmpty()) {
            return content;
        }
        for (GoodBean bean : goodBeans) {
            if (bean == null || TextUtils.isEmpty(bean.getGoodsName())) {
                continue;
            }
            String suffix = "#" + bean.getGoodsName();
            if (!content.contains(suffix) && !content.contains("#" + bean.getGoodsName())) {
                return content + suffix;
            }
            return content;
        }
        return content;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning false leaves the action key to the text box's default behavior.
        return false;
    }
}
