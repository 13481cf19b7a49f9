/*
 * Shows one ErShou goods post, with its seller, prices, pictures and a paged reply list, and lets
 * the user reply, collect, share, call the seller, or edit and delete their own post. The post id
 * arrives in the start bundle, and getDetail fetches the post; its success path calls setDetail,
 * which fills the views, stores the bean and then reloads the reply list from page zero. Every
 * write call (reply, delete reply, delete post, collect, share count) posts to the write endpoint
 * through OkHttpUtils. Most of these calls either call getDetail again on success or patch the
 * stored bean so the screen matches the server. Click handlers and reply rows read baseDetailBean,
 * which is set only once a detail load has succeeded.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.ErShouDetailResult;
import com.norsalia.users.beans.RefreshErShouList;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.beans.SayReplyListResultBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.AddCommonDialog;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.LinkTouchMovementMethod;
import com.norsalia.users.ui.MySpannableTextView;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are injected by ButterKnife when onCreate runs, and the base activity's initParms,
 * initView and doBusiness hooks drive setup; widgetClick receives the clicks of every view that
 * registers this activity as its listener.
 */
public class ErShouGoodsDetailAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_name_tv)
    TextView titleNameTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.guanfang_iv)
    ImageView guanfangIv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.replyCount_tv)
    TextView replyCountTv;
    /**
     * Post id taken from the start bundle; it is the only key getDetail sends, so all later loads
     * depend on it.
     */
    private String id;
    /**
     * Last successfully loaded post; set only in setDetail and read by the click, share, reply,
     * collection and delete paths, which all use its id.
     */
    private ErShouDetailResult.ErShouDetailBean baseDetailBean;

    @Override
    public void initParms(Bundle parms) {
        // The caller must put the post id under "id"; if it is missing, getDetail sends a null id.
        id = parms.getString("id");
    }

    @Override
    public void initView(View view) {
        // Every click target registered below routes to widgetClick through this activity's
        // listener.
        setTransBar(true);
        titleTv.setText("详情");
        rightIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        rightIv.setImageResource(R.drawable.es_detail1);
        rightIv.setOnClickListener(this);
        bottomCommentTv.setOnClickListener(this);
        scTv.setOnClickListener(this);
        scIv.setOnClickListener(this);
        wantBuyLl.setOnClickListener(this);
        manageTv.setOnClickListener(this);
        // The error text starts hidden and is shown only when getDetail fails with error code
        // "0002".
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Pull-to-refresh is off, so in practice only load-more fires; onRefresh is wired anyway
        // and would reload the whole post.
        refreshView.setEnableRefresh(false);
        // Nested scrolling is off so the reply list scrolls with the outer NestedScrollView rather
        // than on its own.
        replyRv.setNestedScrollingEnabled(false);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more appends the next page of replies without clearing the list, using the
                // page index kept by getBbsReplyList.
                getBbsReplyList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDetail();
            }
        });

        replyRv.setLayoutManager(new LinearLayoutManager(this));
        // Adds a transparent 3dp gap between reply rows.
        replyRv.addItemDecoration(new ItemDecoration(LinearLayout.VERTICAL, ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(mContext, 3)));
        // The adapter shares the datas list with getBbsReplyList, which fills it page by page and
        // then notifies the adapter.
        commonAdapter = new CommonAdapter<ReplyListBean>(mContext, R.layout.item_reply, datas) {

            @Override
            public void convert(ViewHolder holder, ReplyListBean replyBean) {
                String replyName = replyBean.getReplyName();
                String s;
                SpannableStringBuilder builder;
                MySpannableTextView replyContentTv = holder.getView(R.id.reply_content_tv);
                // Reply type "1" is a direct reply to the post and shows "name : content"; any
                // other type is a reply to another reply and also shows the name of the user being
                // replied to.
                if (replyBean.getReplyType().equals("1")) {
                    s = replyName + " : " + replyBean.getContent();
                    builder = new SpannableStringBuilder(s);
                    // Only the replier's name is clickable: the span covers characters 0 to the
                    // name's length and opens that user's page through MyClickText.
                    builder.setSpan(new MyClickText(mContext, R.color.color_5cc0bd, replyBean.getUserId()), 0, replyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String beReplyName = replyBean.getBeReplyName();
                    s = replyName + " 回复 " + beReplyName + " : " + replyBean.getContent();
                    builder = new SpannableStringBuilder(s);
                    builder.setSpan(new MyClickText(mContext, R.color.color_5cc0bd, replyBean.getUserId()), 0, replyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The second span starts after the replier's name plus the four-character
                    // separator (space, two characters, space). For example, a name of length 3
                    // puts the replied-to name at offset 7, and a replied-to name of length 2 ends
                    // the span at 9.
                    builder.setSpan(new MyClickText(mContext, R.color.color_5cc0bd, replyBean.getBeReplyUserId()), replyName.length() + 4, replyName.length() + 4 + beReplyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                replyContentTv.setText(builder);
                LinkTouchMovementMethod m = new LinkTouchMovementMethod();
                replyContentTv.setLinkTouchMovementMethod(m);
                // The same LinkTouchMovementMethod is given both to the custom view and as the
                // standard movement method, so taps on the spans reach MyClickText.
                replyContentTv.setMovementMethod(m);
                // A highlight color of 0 removes the default tint that a span gets while pressed.
                replyContentTv.setHighlightColor(0);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping your own reply offers only deletion; tapping anyone else's reply
                        // opens the reply dialog aimed at that reply and its author.
                        if (replyBean.getIsSelfReply().equals("1")) {
                            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The sheet handler treats index 1 as the single delete item.
                                    switch (which) {
                                        case 1:
                                            deleteComment(replyBean.getReplyId());
                                            break;
                                    }
                                }
                            }, new SheetItemBean(getString(R.string.del_comment)));
                        } else {
                            showAddReplyDialog(replyBean.getReplyId(), replyBean.getUserId(), replyBean.getReplyName());
                        }
                    }
                });
            }
        };
        replyRv.setAdapter(commonAdapter);
        getDetail();
    }

    /**
     * Creates the dialog once and reuses it; setData is called on every open, so the same instance
     * serves both post-level replies (null ids) and replies to a given reply.
     */
    private void showAddReplyDialog(String replyId, String userId, String replyName) {
        if (null == addReplyDialog) {
            addReplyDialog = new AddCommonDialog(mContext, R.style.ActionSheetDialogStyle);
            addReplyDialog.setAddCommonListener(new AddCommonDialog.AddCommonListener() {
                @Override
                public void addCommon(String content, String rId, String bereplyUserId, String booleanJlType) {
                    // The dialog hands back the reply id it was opened with. A non-empty id means
                    // a reply to a reply (type 2, with a parent id and replied-to user), and an
                    // empty or null id means a top-level reply (type 1).
                    if (!TextUtils.isEmpty(rId)) {
                        addReply(2, content, rId, bereplyUserId);
                    } else {
                        addReply(1, content, null, null);
                    }
                }
            });
        }
        addReplyDialog.setData(replyId, userId, replyName);
        addReplyDialog.show();
    }

    AddCommonDialog addReplyDialog;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                // Sets the static flag after finish(); it is also set by the hardware back key in
                // onKeyDown, and nothing in this class reads it.
                isBackRefresh = true;
                break;
            case R.id.bottom_comment_tv:
                if (Tools.isUserLogined()) {
                    // Null ids open the dialog for a top-level reply to the post.
                    showAddReplyDialog(null, null, null);
                } else {
                    toast("请先登录");
                    startActivity(LoginByCodeAct.class);
                }
                break;
            case R.id.manage_tv:
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 1:
                                // Item 1 opens ErShouSendAct with this post's id; item 2 deletes
                                // the post.
                                Bundle bundle = new Bundle();
                                bundle.putString("id", baseDetailBean.getId());
                                startActivity(ErShouSendAct.class, bundle);
                                break;
                            case 2:
                                delSay();
                                break;
                        }
                    }
                }, new SheetItemBean("编辑"), new SheetItemBean("删除"));
                break;
            case R.id.right_iv:
                doShare();
                break;
            case R.id.sc_iv:
                if (Tools.isUserLogined()) {
                    // The stored collection state chooses the call: 1 cancels, any other value
                    // adds. Both calls update the bean on success, so the next tap chooses the
                    // opposite call.
                    if (baseDetailBean.getIsCollection() == 1) {
                        cancelCollect();
                    } else {
                        addCollect();
                    }
                } else {
                    toast("请先登录");
                    startActivity(LoginByCodeAct.class);
                }
                break;
            case R.id.sc_tv:
                if (Tools.isUserLogined()) {
                    if (baseDetailBean.getIsCollection() == 1) {
                        cancelCollect();
                    } else {
                        addCollect();
                    }
                } else {
                    toast("请先登录");
                    startActivity(LoginByCodeAct.class);
                }
                break;
            case R.id.want_buy_ll:
                // Calls the seller's phone from the loaded bean; setDetail hides this button when
                // the phone is empty or the post is the user's own.
                Tools.callPhone(ErShouGoodsDetailAct.this, baseDetailBean.getPhone());
                break;
        }
    }

    /**
     * Does nothing until a detail load has stored a bean, so shares always carry a real id, title
     * and picture.
     */
    private void doShare() {
        if (null == baseDetailBean) {
            return;
        }
        // The share text is built once from the title and price, and every share target reuses it.
        String desc = "二手闲置：快来捡漏！" + baseDetailBean.getTitle() + "，只要￥" + baseDetailBean.getPrice() + ",就能买到！";
        showShareActionSheetWithQQ(this, true, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int which) {
                // Target 0 reposts inside the app through PublicSayAct and needs a login. Targets
                // 1 to 4 share the detail web page to external platforms, and each first reports
                // the share through addZfNum.
                if (which == 0) {
                    if (Tools.isUserLogined()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopLogo", baseDetailBean.getSharePicture());
                        String s = desc;
                        bundle.putString("shopName", s);
                        bundle.putString("shopId", baseDetailBean.getId());
                        bundle.putBoolean("isShare", true);
                        bundle.putString("shopDesc", "");
                        // The enclosure type tells PublicSayAct that the attached item is an
                        // ErShou post.
                        bundle.putSerializable("enlosureType", EnlosureType.ERSHOU);
                        startActivity(PublicSayAct.class, bundle);
                    } else {
                        toast("请先登录");
                        startActivity(LoginByCodeAct.class);
                    }
                } else if (which == 1) {
                    addZfNum();
                    ShareUtils.shareWeb(ErShouGoodsDetailAct.this, ContactUtils.getErShouDetailUrl(baseDetailBean.getId()), desc, desc, baseDetailBean.getSharePicture(), R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                } else if (which == 2) {
                    addZfNum();
                    ShareUtils.shareWeb(ErShouGoodsDetailAct.this, ContactUtils.getErShouDetailUrl(baseDetailBean.getId()), desc, desc, baseDetailBean.getSharePicture(), R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (which == 3) {
                    addZfNum();
                    // For QQ and QZone the post title is the share title, while the two WeChat
                    // targets use the built description as both title and text.
                    ShareUtils.shareWeb(ErShouGoodsDetailAct.this, ContactUtils.getErShouDetailUrl(baseDetailBean.getId()), baseDetailBean.getTitle(), desc, baseDetailBean.getSharePicture(), R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                } else if (which == 4) {
                    addZfNum();
                    ShareUtils.shareWeb(ErShouGoodsDetailAct.this, ContactUtils.getErShouDetailUrl(baseDetailBean.getId()), baseDetailBean.getTitle(), desc, baseDetailBean.getSharePicture(), R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                }
            }
        });
    }

    //删除帖子
    private void delSay() {
        // Type "2" is sent with the post id; on success a RefreshErShouList event is posted so
        // list screens subscribed on the EventBus can drop the post before this screen closes.
        Map<String, String> map = new HashMap<>();
        map.put("id", baseDetailBean.getId());
        map.put("type", "2");
        OkHttpUtils.getInstance().doPost("https://write.shop.example/xtwl_write_interface/cmd/", "writeSquareSay", "delSquare", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                toast("已删除");
                EventBus.getDefault().post(new RefreshErShouList());
                finish();
            }

            @Override
            public void fail(String error_code, String msg_cn) {
                toast(msg_cn);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

    //添加评论,2楼中楼
    private void addReply(int type, String content, String fatherId, String bereplyUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("replyType", String.valueOf(type));
        // Only type-2 replies carry the parent reply id and the replied-to user; type-1 replies
        // send just the post id, the user key, the content and type "2".
        if (type == 2) {
            map.put("fatherId", fatherId);
            map.put("bereplyUserId", bereplyUserId);
        }
        map.put("sayId", baseDetailBean.getId());
        map.put("userId", ContactUtils.USERKEY);
        map.put("content", content);
        map.put("type", "2");

        OkHttpUtils.getInstance().doPost("https://write.shop.example/xtwl_write_interface/cmd/", "writeSquareSay", "addSayReply", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                toast("评论成功");
                // Reloading the detail refreshes the reply count and, through setDetail, the reply
                // list from page zero, so the new reply appears in its server order.
                getDetail();
            }

            @Override
            public void fail(String error_code, String msg_cn) {
                toast(msg_cn);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Loading indicator and refresh state are cleared in end(), which runs for success and
        // failure alike.
        OkHttpUtils.getInstance().doPost("https://read.shop.example/xtwl_read_interface/cmd/", "readSquareSay", "appQuerySecondGoodsDetail", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                ErShouDetailResult detailResult = JSON.parseObject(result, ErShouDetailResult.class);
                // A null parse result or null inner bean leaves the screen as it was, with no
                // message.
                if (null != detailResult) {
                    ErShouDetailResult.ErShouDetailBean basePerson = detailResult.getResult();
                    if (null != basePerson) {
                        setDetail(basePerson);
                    }
                }
            }

            @Override
            public void fail(String error_code, String msg_cn) {
                // Error code "0002" switches to the full error view and hides the title and share
                // icon; any other code toasts the server message and keeps the error view hidden.
                if (error_code.equals("0002")) {
                    errorView.setVisibility(View.VISIBLE);
                    titleTv.setVisibility(View.GONE);
                    rightIv.setVisibility(View.GONE);
                } else {
                    toast(msg_cn);
                    errorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });
    }

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.rootNsv)
    NestedScrollView rootNsv;
    @BindView(R.id.error_view)
    TextView errorView;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.sex_iv)
    ImageView sexIv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.loc_tv)
    TextView locTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.old_price_tv)
    TextView oldPriceTv;
    @BindView(R.id.head_ll)
    LinearLayout headLl;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.img_ll)
    LinearLayout imgLl;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.reply_ll)
    LinearLayout replyLl;
    @BindView(R.id.replyRv)
    RecyclerView replyRv;
    @BindView(R.id.replayErrorLayout)
    DefineErrorLayout replyErrorLayout;
    @BindView(R.id.bottom_comment_tv)
    TextView bottomCommentTv;
    @BindView(R.id.sc_iv)
    ImageView scIv;
    @BindView(R.id.sc_tv)
    TextView scTv;
    @BindView(R.id.want_buy_ll)
    LinearLayout wantBuyLl;
    @BindView(R.id.bottom_buy_ll)
    LinearLayout bottomBuyLl;
    @BindView(R.id.manage_tv)
    TextView manageTv;

    /**
     * Stores the bean first so click handlers have it, then fills every view; it finishes by
     * reloading the reply list, so each successful detail load also restarts comment paging.
     */
    private void setDetail(ErShouDetailResult.ErShouDetailBean detailBean) {
        baseDetailBean = detailBean;
        if (detailBean.getIsOfficial().equals("1")) {
            guanfangIv.setVisibility(View.VISIBLE);
        } else {
            guanfangIv.setVisibility(View.GONE);
        }
        Tools.loadCircelImage(this, detailBean.getHeadPortrait(), headIv);
        nameTv.setText(detailBean.getNickName());
        levelTv.setText("LV." + detailBean.getLevel());
        timeTv.setText(detailBean.getAppTime());
        locTv.setText(detailBean.getName());
        priceTv.setText(detailBean.getPrice());
        // The original price is shown with a strike-through and a currency sign only when the
        // server sends one.
        if (TextUtils.isEmpty(detailBean.getBuyPrice())) {
            oldPriceTv.setVisibility(View.GONE);
        } else {
            oldPriceTv.setVisibility(View.VISIBLE);
            oldPriceTv.setText("￥" + detailBean.getBuyPrice());
            oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        titleNameTv.setText(detailBean.getTitle());
        descTv.setText(detailBean.getDescription());
        if (!TextUtils.isEmpty(detailBean.getSex())) {
            sexIv.setVisibility(View.VISIBLE);
            // Sex "1" shows one icon, and any other non-empty value shows the other; an empty
            // value hides the icon.
            sexIv.setImageResource(("1".equals(detailBean.getSex()) ? R.drawable.nan : R.drawable.nv));
        } else {
            sexIv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(detailBean.getPicture())) {
            imgLl.setVisibility(View.GONE);
        } else {
            // Old pictures are removed first, because setDetail runs again after every reload and
            // would otherwise stack duplicates.
            imgLl.removeAllViews();
            imgLl.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, Tools.dip2px(ErShouGoodsDetailAct.this, 10), 0, 0);
            // A comma means several picture URLs: each becomes its own ImageView, and tapping it
            // opens PhotoSlideAct at that picture's index with the full URL list. For "a,b,c",
            // tapping the second image sends position 1.
            if (detailBean.getPicture().contains(",")) {
                String[] strings = detailBean.getPicture().split(",");
                for (int i = 0; i < strings.length; i++) {
                    String url = strings[i];
                    ImageView iv = new ImageView(this);
                    iv.setPadding(0, Tools.dip2px(mContext, 10), 0, 0);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setAdjustViewBounds(true);
                    // Copies the loop index into an effectively final local so the click listener
                    // can capture it.
                    int finalI = i;
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> list_url = new ArrayList<>();
                            for (String string : strings) {
                                list_url.add(string);
                            }

                            Bundle bundle = new Bundle();
                            bundle.putInt("position", finalI);
                            bundle.putStringArrayList("urls", list_url);
                            Intent intent = new Intent(ErShouGoodsDetailAct.this, PhotoSlideAct.class);
                            // NEW_TASK is added to this intent as it is to the other activity
                            // intents here; starting from this activity does not need it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    Tools.loadImg(mContext, url, iv);
                    imgLl.addView(iv);
                }
            } else {
                ImageView iv = new ImageView(this);
                iv.setPadding(0, Tools.dip2px(mContext, 10), 0, 0);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setAdjustViewBounds(true);
                Tools.loadImg(mContext, detailBean.getPicture(), iv);
                // A value without a comma is treated as a single URL and opens the slide screen at
                // position 0 with a one-item list.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> list_url = new ArrayList<>();
                        list_url.add(detailBean.getPicture());
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 0);
                        bundle.putStringArrayList("urls", list_url);
                        Intent intent = new Intent(ErShouGoodsDetailAct.this, PhotoSlideAct.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                imgLl.addView(iv);
            }
        }

        // The reply error layout is rebound to the RecyclerView on every load so it can switch
        // between the empty text and the list.
        replyErrorLayout.bindView(replyRv);
        replyErrorLayout.setEmptyTextView("空空如也，快来留言吧!");

        // A positive reply count replaces the bottom "留言" label with the number and shows "(n)"
        // beside the reply header; zero hides the header count.
        if (detailBean.getPlCount() > 0) {
            replyCountTv.setVisibility(View.VISIBLE);
            bottomCommentTv.setText(String.valueOf(detailBean.getPlCount()));
            replyCountTv.setText("(" + detailBean.getPlCount() + ")");
        } else {
            bottomCommentTv.setText("留言");
            replyCountTv.setVisibility(View.GONE);
        }

        // The owner sees only the manage button. Other users see the collection button, with the
        // "收藏" label shown only when not collected, and the call button only if a phone number
        // exists.
        if (baseDetailBean.getIsMySelf().equals("1")) {
            scIv.setVisibility(View.GONE);
            scTv.setVisibility(View.GONE);
            wantBuyLl.setVisibility(View.GONE);
            manageTv.setVisibility(View.VISIBLE);
        } else {
            if (detailBean.getIsCollection() == 1) {
                scIv.setImageResource(R.drawable.bbs_sc);
                scTv.setVisibility(View.GONE);
            } else {
                scIv.setImageResource(R.drawable.es_detail4);
                scTv.setVisibility(View.VISIBLE);
                scTv.setText("收藏");
            }
            if (TextUtils.isEmpty(detailBean.getPhone())) {
                wantBuyLl.setVisibility(View.GONE);
            } else {
                wantBuyLl.setVisibility(View.VISIBLE);
            }
        }

        // The bottom action bar is shown only when the status is "2".
        if (detailBean.getStatus().equals("2")) {
            bottomBuyLl.setVisibility(View.VISIBLE);
        } else {
            bottomBuyLl.setVisibility(View.GONE);
        }
        getBbsReplyList(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field after super.onCreate; code that touches those fields relies
        // on this binding.
        ButterKnife.bind(this);
    }

    //删除评论
    private void deleteComment(String id) {
        Map<String, String> map = new HashMap<>();
        // Type "1" with the reply id and the post id; on success the whole detail is reloaded,
        // which also resets reply paging.
        map.put("type", "1");
        map.put("replyId", id);
        map.put("sayId", baseDetailBean.getId());
        OkHttpUtils.getInstance().doPost("https://write.shop.example/xtwl_write_interface/cmd/", "writeSquareSay", "delReply", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                toast("删除成功");
                getDetail();
            }

            @Override
            public void fail(String error_code, String msg_cn) {
                toast(msg_cn);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * Zero-based page counter; it rises only after a page is parsed, so a failed request retries
     * the same page on the next load-more.
     */
    int pageIndex = 0;
    /**
     * Page size; with 1-based inclusive bounds, page 0 asks for 1 to 10 and page 1 asks for 11 to
     * 20.
     */
    private int dataNum = 10;
    private int fromNum = 1;
    private int toNum = 0;
    private CommonAdapter<ReplyListBean> commonAdapter;
    private List<ReplyListBean> datas = new ArrayList<>();
    private void getBbsReplyList(boolean isRefresh) {
        // Reply loading needs the post id from a loaded detail; without it the load-more spinner
        // is stopped and nothing is sent.
        if (null == baseDetailBean) {
            refreshView.finishLoadmore();
            return;
        }
        // A refresh resets the page, empties the shared list and clears the no-more-data mark, so
        // load-more works again after a reload.
        if (isRefresh) {
            pageIndex = 0;
            datas.clear();
            refreshView.setLoadmoreFinished(false);
        }
        // For pageIndex 2 this gives start 21 and end 30.
        fromNum = pageIndex * dataNum + 1;
        toNum = pageIndex * dataNum + dataNum;
        Map<String, String> map = new HashMap<>();
        map.put("sayId", baseDetailBean.getId());
        map.put("start", String.valueOf(fromNum));
        map.put("end", String.valueOf(toNum));
        OkHttpUtils.getInstance().doPost("https://read.shop.example/xtwl_read_interface/cmd/", "readSquareSay", "queryReplyList", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                SayReplyListResultBean resultBean = JSON.parseObject(result, SayReplyListResultBean.class);
                if (null != resultBean && null != resultBean.getResult() && null != resultBean.getResult().getList()) {
                    datas.addAll(resultBean.getResult().getList());
                    pageIndex++;
                    // When the collected list size equals the server's total count, load-more is
                    // finished and marked as having no more data, which stops further page
                    // requests.
                    if (resultBean.getResult().getCount() == datas.size()) {
                        refreshView.finishLoadmore(0, true, true);
                    }
                }
                // The adapter and the empty or list state are updated even when parsing gave no
                // list, so an empty first page shows the empty message.
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                if (datas.size() == 0) {
                    replyErrorLayout.showEmpty();
                } else {
                    replyErrorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String error_code, String msg_cn) {
                toast(msg_cn);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                // Both spinners are stopped whatever the outcome, because this method serves
                // load-more and also runs as part of a detail reload.
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });
    }

    //添加收藏
    private void addCollect() {
        Map<String, String> map = new HashMap<>();
        // Same parameters as cancelCollect, with shop type "6"; on success only the local bean and
        // the button are updated, with no reload.
        map.put("type", "1");
        map.put("shopId", baseDetailBean.getId());
        map.put("shopType", "6");
        OkHttpUtils.getInstance().doPost("https://write.shop.example/xtwl_write_interface/cmd/", "collect", "addShopCollect", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                toast("收藏成功");
                baseDetailBean.setIsCollection(1);
                scIv.setImageResource(R.drawable.bbs_sc);
                scTv.setVisibility(View.GONE);
            }

            @Override
            public void fail(String error_code, String msg_cn) {
                toast(msg_cn);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

    //取消收藏
    private void cancelCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("shopId", baseDetailBean.getId());
        map.put("shopType", "6");
        OkHttpUtils.getInstance().doPost("https://write.shop.example/xtwl_write_interface/cmd/", "collect", "delShopCollect", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                toast("取消收藏成功");
                // Resetting the bean to 0 makes the next tap call addCollect, and the icon and the
                // "收藏" label return to the not-collected look.
                baseDetailBean.setIsCollection(0);
                scIv.setImageResource(R.drawable.es_detail4);
                scTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void fail(String error_code, String msg_cn) {
                toast(msg_cn);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {
            }
        });
    }

    /**
     * Clickable span for one user name in a reply; it draws the name bold in the given color
     * without an underline and opens that user's BbsUserDetailAct when tapped.
     */
    public class MyClickText extends ClickableSpan {
        private Context context;
        private int colorRes;
        private String userId;

        public MyClickText(Context context, int colorRes, String userId) {
            this.context = context;
            this.colorRes = colorRes;
            this.userId = userId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The color is looked up through the activity's context; the context passed to the
            // constructor is stored but not used here.
            ds.setColor(ContextCompat.getColor(mContext, colorRes));
            ds.setFakeBoldText(true);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(widget.getContext(), BbsUserDetailAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // Passes the id under "userId"; String.valueOf turns a null id into the text "null".
            bundle.putString("userId", String.valueOf(userId));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the post whenever the activity comes back into view, for example after editing
        // it in ErShouSendAct, which also reloads the reply list.
        getDetail();
    }

    /**
     * Reports one share to the server before the external share opens; all its callbacks are
     * empty, so failures are silent and no loading indicator is shown.
     */
    private void addZfNum() {
        Map<String, String> map = new HashMap<>();
        map.put("id", baseDetailBean.getId());
        map.put("type", "2");
        OkHttpUtils.getInstance().doPost("https://write.shop.example/xtwl_write_interface/cmd/", "writeSquareSay", "addZfNum", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String result) {

            }

            @Override
            public void fail(String error_code, String msg_cn) {

            }

            @Override
            public void connectFail(String msg) {

            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {
            }
        });
    }

    /**
     * Static flag set when the user leaves through the back icon or the hardware back key; it is
     * never reset inside this class.
     */
    public static boolean isBackRefresh;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Records the back press and still passes the event on, so the normal back handling
            // runs.
            isBackRefresh = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayout() {
        return R.layout.act_ershou_goods_detail;
    }
}
