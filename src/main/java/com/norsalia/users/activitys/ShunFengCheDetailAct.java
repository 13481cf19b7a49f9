/*
 * Shows one ride-share post, its paged reply thread and the actions around it. The post id and
 * type arrive in the launch bundle; getDetail fetches the post, setDetail fills the header and
 * bottom bar and stores the result in baseDetailBean, and then getBbsReplyList reloads the replies
 * from the first page. Writing a reply, deleting a reply, pull-to-refresh and returning to the
 * screen all go back through getDetail, so the post, its reply count and the reply list are
 * reloaded together. Collecting, sharing, calling, editing and deleting the post read ids from
 * baseDetailBean, so they depend on a detail load having succeeded.
 */
package com.norsalia.users.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.norsalia.users.beans.RefreshShunFengChe;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.beans.SayReplyListResultBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.beans.ShunfengcheDetailBean;
import com.norsalia.users.beans.ShunfengcheDetailResult;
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
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * Post type "8" gets the passenger-side labels and any other type gets the driver-side labels;
 * type "7" also selects the share title prefix and the collect shopType.
 */
public class ShunFengCheDetailAct extends BaseActivity {

    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.loc_tv)
    TextView locTv;
    @BindView(R.id.reply_count_tv)
    TextView replyCountTv;
    @BindView(R.id.bottom_comment_tv)
    TextView bottomCommentTv;
    @BindView(R.id.sc_iv)
    ImageView scIv;
    @BindView(R.id.sc_tv)
    TextView scTv;
    @BindView(R.id.want_buy_ll)
    LinearLayout wantBuyLl;
    @BindView(R.id.root_nsv)
    NestedScrollView rootNsv;
    @BindView(R.id.manage_tv)
    TextView manageTv;
    @BindView(R.id.error_view)
    TextView errorView;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.guanfang_iv)
    ImageView guanfangIv;
    @BindView(R.id.sex_iv)
    ImageView sexIv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.people_num_tv)
    TextView peopleNumTv;
    @BindView(R.id.people_unit_tv)
    TextView peopleUnitTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.form_loc_tv)
    TextView formLocTv;
    @BindView(R.id.to_loc_tv)
    TextView toLocTv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.cks_title_tv)
    TextView cksTitleTv;
    @BindView(R.id.reply_rv)
    RecyclerView replyRv;
    @BindView(R.id.reply_ll)
    LinearLayout replyLl;
    @BindView(R.id.head_ll)
    LinearLayout headLl;
    @BindView(R.id.reply_error_layout)
    DefineErrorLayout replyErrorLayout;
    @BindView(R.id.bottom_buy_ll)
    LinearLayout bottomBuyLl;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Built lazily on the first reply request and then reused, so its listener is attached only
     * once and only its target data changes between uses.
     */
    AddCommonDialog addReplyDialog;
    /**
     * Renders the datas list; each row becomes a styled reply line whose user names can be
     * clicked.
     */
    private CommonAdapter<ReplyListBean> commonAdapter;
    /**
     * Holds every reply page loaded so far. A refresh clears it, and each successful page load
     * appends to it.
     */
    private List<ReplyListBean> datas = new ArrayList<>();
    /**
     * Zero-based page counter. It only advances after a page has arrived, so a failed load retries
     * the same range.
     */
    int pageIndex = 0;
    /**
     * Page size used to turn pageIndex into the inclusive start/end range sent to the server.
     */
    private int dataNum = 10;
    private int fromNum = 1; //取第几条数据到第几条
    private int toNum = 0;
    /**
     * Both come from the launch bundle: id selects the post to fetch, and type is sent with
     * replies, shares and deletes and selects labels and titles.
     */
    private String id, type;
    /**
     * The last successfully loaded post; the collect handlers also update its collection flag in
     * place so the UI can toggle without a refetch.
     */
    private ShunfengcheDetailBean baseDetailBean;

    /**
     * Span placed over a user name in a reply line, drawn in the given colour and opening that
     * user's profile when tapped.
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

        /**
         * Colours the text from the activity's mContext instead of the stored context, and draws
         * it bold with the link underline turned off.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(mContext, colorRes));
            ds.setFakeBoldText(true);
            ds.setUnderlineText(false);
        }

        /**
         * Passes the clicked name's user id as the "userId" extra to the user detail screen; the
         * id comes from either the reply author or the replied-to user, depending on which span
         * was tapped.
         */
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), BbsUserDetailAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("userId", String.valueOf(userId));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Reads the post id and type from the bundle; both later requests and the type.equals checks
     * in doBusiness expect these keys to be present.
     */
    @Override
    public void initParms(Bundle parms) {
        id = parms.getString("id");
        type = parms.getString("type");
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView(View view) {
        setTransBar(true);
        titleTv.setText("详情");
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.es_detail1);
        rightIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        bottomCommentTv.setOnClickListener(this);
        scTv.setOnClickListener(this);
        scIv.setOnClickListener(this);
        wantBuyLl.setOnClickListener(this);
        manageTv.setOnClickListener(this);
    }

    /**
     * Sets up labels, the reply list and the refresh callbacks, then starts the first detail load,
     * which leads to the first reply page.
     */
    @Override
    public void doBusiness(Context mContext) {
        if (type.equals("8")) {
            cksTitleTv.setText("乘客说");
            peopleUnitTv.setText("【乘坐人数】");
        } else {
            cksTitleTv.setText("车主说");
            peopleUnitTv.setText("【可坐人数】");
        }
        // The list sits inside a NestedScrollView, so turning off its own nested scrolling lets
        // the page scroll as a single unit.
        replyRv.setNestedScrollingEnabled(false);
        replyRv.setLayoutManager(new LinearLayoutManager(this));
        replyRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(mContext, 3.0F)));
        // Pull-to-refresh reloads the whole post through getDetail, which resets the replies to
        // page one; load-more only asks for the next reply page.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getBbsReplyList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDetail();
            }
        });
        commonAdapter = new CommonAdapter<ReplyListBean>(mContext, R.layout.item_reply, datas) {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void convert(ViewHolder holder, final ReplyListBean replyBean) {
                String replyName = replyBean.getReplyName();
                MySpannableTextView replyContent = holder.getView(R.id.reply_content_tv);
                SpannableStringBuilder ssb;
                // Reply type "1" is a top-level comment showing "author : content" with one
                // clickable name. Any other type also shows the replied-to user with its own span.
                if (replyBean.getReplyType().equals("1")) {
                    String commentStr = replyName + " : " + replyBean.getContent();
                    ssb = new SpannableStringBuilder(commentStr);
                    ssb.setSpan(new ShunFengCheDetailAct.MyClickText(mContext, R.color.color_5cc0bd, replyBean.getUserId()), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String beReplyName = replyBean.getBeReplyName();
                    String commentStr = replyName + " 回复 " + beReplyName + " : " + replyBean.getContent();
                    ssb = new SpannableStringBuilder(commentStr);
                    ssb.setSpan(new ShunFengCheDetailAct.MyClickText(mContext, R.color.color_5cc0bd, replyBean.getUserId()), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The separator " 回复 " is four characters, so the second name starts at
                    // replyName.length() + 4; for an author "Ann" the spans cover 0–3 and
                    // 7–7+beReplyName.length().
                    ssb.setSpan(new ShunFengCheDetailAct.MyClickText(mContext, R.color.color_5cc0bd, replyBean.getBeReplyUserId()), replyName.length() + 4, replyName.length() + 4 + beReplyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                replyContent.setText(ssb);
                // One LinkTouchMovementMethod instance is handed to the custom view and also set
                // as the standard movement method, so that the span clicks are dispatched.
                LinkTouchMovementMethod movementMethod = new LinkTouchMovementMethod();
                replyContent.setLinkTouchMovementMethod(movementMethod);
                replyContent.setMovementMethod(movementMethod);
                // A transparent highlight keeps the row from being tinted while a name span is
                // pressed.
                replyContent.setHighlightColor(Color.TRANSPARENT);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping your own reply ("1") offers only a delete item; tapping anyone
                        // else's opens the reply dialog addressed to that reply and its author.
                        if (replyBean.getIsSelfReply().equals("1")) {
                            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The sheet's item indexes start at 1, so case 1 is the single
                                    // delete entry.
                                    switch (which) {
                                        case 1:
                                            deleteComment(replyBean.getReplyId());
                                            break;

                                        default:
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
     * A null replyId, as sent from the bottom comment button, makes a top-level comment, while a
     * reply's id makes a nested reply under it.
     */
    private void showAddReplyDialog(String replyId, String replyUserId, String replyName) {
        if (addReplyDialog == null) {
            addReplyDialog = new AddCommonDialog(mContext, R.style.ActionSheetDialogStyle);
            addReplyDialog.setAddCommonListener(new AddCommonDialog.AddCommonListener() {
                @Override
                public void addCommon(String content, String fatherId, String beReplyUserId, String beReplyName) {
                    // A non-empty fatherId makes a type 2 reply that carries the parent reply and
                    // the replied user's id; otherwise a type 1 top-level comment is posted with
                    // no parent.
                    if (!TextUtils.isEmpty(fatherId)) {
                        addReply(2, content, fatherId, beReplyUserId);
                    } else {
                        addReply(1, content, null, null);
                    }
                }
            });
        }
        addReplyDialog.setData(replyId, replyUserId, replyName);
        addReplyDialog.show();
    }

    /**
     * Sends a new reply for the current post together with the stored user key and post type. On
     * success getDetail reloads the post, so the count and the list both include the new reply.
     */
    private void addReply(int replyType, String content, String fatherId, String beUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("replyType", String.valueOf(replyType));
        // The parent id and the replied-to user are only sent for nested replies; top-level
        // comments leave both out.
        if (replyType == 2) {
            params.put("fatherId", fatherId);
            params.put("bereplyUserId", beUserId);
        }
        params.put("sayId", baseDetailBean.getId());
        params.put("userId", ContactUtils.USERKEY);
        params.put("content", content);
        params.put("type", type);
        OkHttpUtils.getInstance().doPost("https://api-w.example/xtwl_write_interface/cmd/", "writeSquareSay", "addSayReply", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                toast("评论成功");
                getDetail();
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String errorMsg) {
                toast(errorMsg);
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
     * Deletes one reply of this post and then reloads the post and its replies through getDetail.
     * The type parameter is always "1" here, whatever the post type.
     */
    private void deleteComment(String replyId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("replyId", replyId);
        params.put("sayId", baseDetailBean.getId());
        OkHttpUtils.getInstance().doPost("https://api-w.example/xtwl_write_interface/cmd/", "writeSquareSay", "delReply", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                toast("删除成功");
                getDetail();
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String errorMsg) {
                toast(errorMsg);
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
     * Dispatches clicks on the views registered in initView; every branch other than back and
     * share reads baseDetailBean.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_iv:
                doShare();
                break;
            // Commenting requires a login; when logged out the screen shows a toast and opens the
            // code login screen.
            case R.id.bottom_comment_tv:
                if (Tools.isUserLogined()) {
                    showAddReplyDialog(null, null, null);
                } else {
                    toast("请先登录");
                    startActivity(LoginByCodeAct.class);
                }
                break;
            // Dials the poster's phone; setDetail only shows this button when the phone is
            // non-empty and the post is not your own.
            case R.id.want_buy_ll:
                Tools.callPhone(this, baseDetailBean.getPhone());
                break;
            // The collect icon and its text label share one toggle: a collection flag of 1 means a
            // cancel request, and any other value means an add request.
            case R.id.sc_iv:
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
            // Only shown for your own post; the sheet offers edit and delete.
            case R.id.manage_tv:
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                switch (which) {
                                    // Edit opens the send screen with the post's squareId rather
                                    // than its id, and the type parsed as an int, so type must be
                                    // numeric text.
                                    case 1:
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", baseDetailBean.getSquareId());
                                        bundle.putInt("type", Integer.parseInt(type));
                                        startActivity(ShunFengCheSendAct.class, bundle);
                                        break;
                                    // Delete goes through a confirmation dialog first and only
                                    // calls delSay when it is confirmed.
                                    case 2:
                                        showNoticeDialog("删除后信息将取消收藏\n是否确认删除", new NoticeDialog.DialogBtnClickListener() {
                                            @Override
                                            public void sureBtn() {
                                                delSay();
                                            }

                                            @Override
                                            public void cancelBtn() {

                                            }
                                        });
                                        break;
                                    default:
                                        break;
                                }
                            }
                        },
                        new SheetItemBean("编辑"),
                        new SheetItemBean("删除"));
                break;

        }
    }

    /**
     * Shows the share sheet with QQ targets; the title, link and text are built at click time from
     * the loaded post.
     */
    private void doShare() {
        showShareActionSheetWithQQ(this, true, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int position) {
                // Until a detail load succeeds there is nothing to share, so every option does
                // nothing.
                if (baseDetailBean == null) {
                    return;
                }
                // Type "7" prefixes the title with the driver-seeks-passengers label and other
                // types with the passenger-seeks-car label, followed by the route and the
                // departure time.
                String title = type.equals("7") ? ("车找人:" + baseDetailBean.getBecity() + "到" + baseDetailBean.getDestination() + "，出发时间:" + baseDetailBean.getGoTime()) : ("人找车:" + baseDetailBean.getBecity() + "到" + baseDetailBean.getDestination() + "，出发时间:" + baseDetailBean.getGoTime());
                String shareUrl = ContactUtils.getShunfengcheDetailUrl(baseDetailBean.getId());
                String shareContent = baseDetailBean.getGoTime();
                switch (position) {
                    // Position 0 reposts the post into the public-say composer, tagged with the
                    // enclosure type that matches the post type, and needs a login.
                    case 0://转评
                        if (Tools.isUserLogined()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("shopLogo", "");
                            bundle.putString("shopName", title);
                            bundle.putString("shopId", baseDetailBean.getId());
                            bundle.putBoolean("isShare", true);
                            bundle.putString("shopDesc", "");
                            bundle.putSerializable("enlosureType", type.equals("7")? EnlosureType.CARREN: EnlosureType.RENCAR);
                            startActivity(PublicSayAct.class, bundle);
                        } else {
                            toast("请先登录");
                            startActivity(LoginByCodeAct.class);
                        }
                        break;
                    // Positions 1–4 each record a forward with addZfNum before handing the web
                    // link to the matching platform.
                    case 1://转发微信好友
                        addZfNum();
                        ShareUtils.shareWeb(ShunFengCheDetailAct.this, shareUrl, title, shareContent, "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2://转发朋友圈
                        addZfNum();
                        ShareUtils.shareWeb(ShunFengCheDetailAct.this, shareUrl, title, shareContent, "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3://转发qq好友
                        addZfNum();
                        ShareUtils.shareWeb(ShunFengCheDetailAct.this, shareUrl, title, shareContent, "", R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        break;
                    case 4://分享到qq空间
                        addZfNum();
                        ShareUtils.shareWeb(ShunFengCheDetailAct.this, shareUrl, title, shareContent, "", R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reports one forward of this post. All callbacks are empty, so the result is neither shown
     * nor waited for, and a failure does not stop the share.
     */
    private void addZfNum() {
        Map<String, String> params = new HashMap<>();
        params.put("id", baseDetailBean.getId());
        params.put("type", String.valueOf(type));
        OkHttpUtils.getInstance().doPost("https://api-w.example/xtwl_write_interface/cmd/", "writeSquareSay", "addZfNum", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String json) {

            }

            @Override
            public void fail(String code, String msg) {

            }

            @Override
            public void connectFail(String errorMsg) {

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
     * Fetches the post by id with a loading indicator. Every path ends by hiding the indicator and
     * closing any pull-to-refresh in progress.
     */
    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpUtils.getInstance().doPost("https://api-r.example/xtwl_read_interface/cmd/", "readSquareSay", "appQueryLiftDetail", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                // Only a parsed response that holds a non-null result reaches setDetail; anything
                // else leaves the screen unchanged.
                ShunfengcheDetailResult shunfengcheDetailBean = JSON.parseObject(json, ShunfengcheDetailResult.class);
                if (shunfengcheDetailBean != null) {
                    ShunfengcheDetailBean basedata = shunfengcheDetailBean.getResult();
                    if (basedata != null) {
                        setDetail(basedata);
                    }
                }
            }

            @Override
            public void fail(String code, String msg) {
                // Error code "0002" switches the screen to the error view and hides the title and
                // share icon; other codes only show the message.
                if (code.equals("0002")) {
                    errorView.setVisibility(View.VISIBLE);
                    titleTv.setVisibility(View.GONE);
                    rightIv.setVisibility(View.GONE);
                } else {
                    errorView.setVisibility(View.GONE);
                    toast(msg);
                }
            }

            @Override
            public void connectFail(String errorMsg) {
                toast(errorMsg);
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


    /**
     * Fills the header, route, counts and bottom bar from a fetched post, then reloads replies
     * from page one.
     */
    private void setDetail(ShunfengcheDetailBean baseDetailBean) {
        // Every handler that reads baseDetailBean (call, collect, manage, reply, delete)
        // assumes this has run once. Until the first detail load succeeds the field is null.
        this.baseDetailBean = baseDetailBean;
        // The official badge shows only for "1"; any other value, including an empty one, hides
        // it.
        if (baseDetailBean.getIsOfficial().equals("1")) {
            guanfangIv.setVisibility(View.VISIBLE);
        } else {
            guanfangIv.setVisibility(View.GONE);
        }
        Tools.loadCircelImage(this, baseDetailBean.getHeadPortrait(), headIv);
        nameTv.setText(baseDetailBean.getNickName());
        levelTv.setText("LV." + baseDetailBean.getLevel());
        timeTv.setText(baseDetailBean.getAppTime());
        peopleNumTv.setText(baseDetailBean.getSitNum());
        // With no sex value the icon is hidden; "1" selects one drawable and every other non-empty
        // value selects the other.
        if (!TextUtils.isEmpty(baseDetailBean.getSex())) {
            sexIv.setVisibility(View.VISIBLE);
            sexIv.setImageResource("1".equals(baseDetailBean.getSex()) ? R.drawable.nan : R.drawable.nv);
        } else {
            sexIv.setVisibility(View.GONE);
        }
        // An empty description is replaced by placeholder text inviting a call or a message.
        if (!TextUtils.isEmpty(baseDetailBean.getDescription())) {
            descTv.setText(baseDetailBean.getDescription());
        } else {
            descTv.setText("乘客什么也没说，建议通过电话或留言了解更多");
        }
        startTimeTv.setText(baseDetailBean.getGoTime());
        formLocTv.setText(baseDetailBean.getBecity());
        toLocTv.setText(baseDetailBean.getDestination());
        // Binding the reply list to the error layout here lets the showEmpty and showSuccess calls
        // in getBbsReplyList switch between the list and the empty text.
        replyErrorLayout.bindView(replyRv);
        replyErrorLayout.setEmptyTextView("空空如也，快来留言吧!");
        // With replies, the bottom button shows the number and the section header shows it in
        // brackets, for example 5 gives "(5)"; with none, the button reads as a comment label and
        // the header count is hidden.
        if (baseDetailBean.getPlCount() > 0) {
            replyCountTv.setVisibility(View.VISIBLE);
            bottomCommentTv.setText(String.valueOf(baseDetailBean.getPlCount()));
            replyCountTv.setText("(" + baseDetailBean.getPlCount() + ")");
        } else {
            bottomCommentTv.setText("留言");
            replyCountTv.setVisibility(View.GONE);
        }
        // On your own post the collect and call actions are hidden and the manage entry is shown;
        // on others, the icon shows the collection state and the text label only appears when not
        // yet collected.
        if (this.baseDetailBean.getIsMySelf().equals("1")) {
            scIv.setVisibility(View.GONE);
            scTv.setVisibility(View.GONE);
            wantBuyLl.setVisibility(View.GONE);
            manageTv.setVisibility(View.VISIBLE);
        } else {
            if (baseDetailBean.getIsCollection() == 1) {
                scIv.setImageResource(R.drawable.bbs_sc);
                scTv.setVisibility(View.GONE);
            } else {
                scIv.setImageResource(R.drawable.es_detail4);
                scTv.setVisibility(View.VISIBLE);
                scTv.setText("收藏");
            }
            if (TextUtils.isEmpty(baseDetailBean.getPhone())) {
                wantBuyLl.setVisibility(View.GONE);
            } else {
                wantBuyLl.setVisibility(View.VISIBLE);
            }
        }
        // The bottom action bar is only shown when the status is "2".
        if (baseDetailBean.getStatus().equals("2")) {
            bottomBuyLl.setVisibility(View.VISIBLE);
        } else {
            bottomBuyLl.setVisibility(View.GONE);
        }
        getBbsReplyList(true);
    }

    /**
     * Loads one reply page; a refresh first empties the list, returns to page zero and allows
     * load-more again.
     */
    private void getBbsReplyList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
            datas.clear();
            commonAdapter.notifyDataSetChanged();
            refreshView.setLoadmoreFinished(false);
        }
        // The range is 1-based and inclusive: page 0 asks for 1–10, and page 1 for 11–20.
        fromNum = pageIndex * dataNum + 1;
        toNum = fromNum + dataNum - 1;
        Map<String, String> params = new HashMap<>();
        params.put("sayId", baseDetailBean.getId());
        params.put("start", String.valueOf(fromNum));
        params.put("end", String.valueOf(toNum));
        OkHttpUtils.getInstance().doPost("https://api-r.example/xtwl_read_interface/cmd/", "readSquareSay", "queryReplyList", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String json) {
                SayReplyListResultBean resultBean = JSON.parseObject(json, SayReplyListResultBean.class);
                // Only a response with a non-null list is appended; after that the page counter
                // advances.
                if (resultBean != null && resultBean.getResult() != null && resultBean.getResult().getList() != null) {
                    datas.addAll(resultBean.getResult().getList());
                    pageIndex++;
                    int cnt = resultBean.getResult().getCount();
                    // When the loaded total equals the server's count, load-more is closed with
                    // the no-more-data state, and it stays that way until the next refresh.
                    if (cnt == datas.size()) {
                        refreshView.finishLoadmore(0, true, true);
                    }
                }
            // The adapter is refreshed and the empty state is chosen on every successful response,
            // even one without a list, so an empty thread still shows the empty text.
            commonAdapter.setDatas(datas);
            commonAdapter.notifyDataSetChanged();
                if (datas.size() == 0) {
                    replyErrorLayout.showEmpty();
                } else {
                    replyErrorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String errorMsg) {
                toast(errorMsg);
            }

            // Both load-more and refresh are closed here, because this request can be started by
            // either gesture or by setDetail.
            @Override
            public void end() {
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * Adds the post to the user's collection, with the shopType taken from the post type.
     */
    private void addCollect() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("shopId", baseDetailBean.getId());
        // Type "7" posts are collected as shop type "11" and all other types as "12";
        // cancelCollect uses the same mapping so the two requests match.
        params.put("shopType", type.equals("7") ? "11" : "12");
        OkHttpUtils.getInstance().doPost("https://api-w.example/xtwl_write_interface/cmd/", "collect", "addShopCollect", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            // The local flag and icons are updated directly instead of reloading, so the next
            // toggle sends the cancel request.
            @Override
            public void success(String json) {
                toast("收藏成功");
                baseDetailBean.setIsCollection(1);
                scIv.setImageResource(R.drawable.bbs_sc);
                scTv.setVisibility(View.GONE);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String errorMsg) {
                toast(errorMsg);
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
     * Removes the post from the collection and resets the flag to 0, so the icon and the text
     * label return to the uncollected state.
     */
    private void cancelCollect() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("shopId", baseDetailBean.getId());
        params.put("shopType",  type.equals("7") ? "11" : "12");
        OkHttpUtils.getInstance().doPost("https://api-w.example/xtwl_write_interface/cmd/", "collect", "delShopCollect", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                toast("取消收藏成功");
                baseDetailBean.setIsCollection(0);
                scIv.setImageResource(R.drawable.es_detail4);
                scTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String errorMsg) {
                toast(errorMsg);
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
     * Deletes the post itself; this is reached only from the confirmed manage sheet.
     */
    private void delSay() {
        Map<String, String> params = new HashMap<>();
        params.put("id", baseDetailBean.getId());
        params.put("type", type);
        OkHttpUtils.getInstance().doPost("https://api-w.example/xtwl_write_interface/cmd/", "writeSquareSay", "delSquare", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                toast("已删除");
                // Broadcasts a refresh event so any subscriber can drop the deleted post, then
                // closes this screen.
                EventBus.getDefault().post(new RefreshShunFengChe());
                finish();
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String errorMsg) {
                toast(errorMsg);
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
     * Coming back to this screen reloads the post and, through setDetail, its first reply page, so
     * changes made elsewhere such as an edit are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getDetail();
    }

    /**
     * Supplies the content layout that holds all the bound views above.
     */
    @Override
    public int getLayout() {
        return R.layout.act_shunfengche_detail;
    }
}
