/*
 * Shows one job seeker's résumé post: it loads the post, fills the header, badges and extra-info
 * rows, then pages through its replies into a RecyclerView. getDetail runs on every onResume and
 * on pull-to-refresh, and setDetail stores the result in baseDetailBean before it calls
 * getBbsReplyList(true). This matters because the reply, delete, share and forward requests all
 * read getSquareId() from that bean. Reply rows turn 7–11 digit runs into clickable spans that
 * open a call / copy / add-contact sheet. Collect, comment and delete requests go to the write
 * endpoint, and most of them reload the detail afterwards.
 */
package com.norsalia.users.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ApplyJobResultbean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.RefreshErShouList;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.beans.ResultBean;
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
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.TextViewWithClick;
import com.norsalia.users.ui.UserInfoClickSpan;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Every view registered in initView passes this activity as its click listener, so all of those
 * taps end up in widgetClick.
 */
public class ApplyJobDetailAct extends BaseActivity {

    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.root_nsv)
    NestedScrollView rootNsv;
    @BindView(R.id.iv_jy_head)
    RoundedImageView applyHeadIv;

    @BindView(R.id.icon_iv)
    RoundedImageView iconIv;
    @BindView(R.id.v_iv)
    ImageView VIv;
    @BindView(R.id.icon_ll)
    FrameLayout iconLl;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.info_ll)
    LinearLayout infoLl;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.condition_tv)
    TextView conditionTv;
    @BindView(R.id.job_name_tv)
    TextView jobNameTv;
    @BindView(R.id.platinum_tip_tv)
    TextView platTipTv;
    @BindView(R.id.residence_ll)
    LinearLayout residenceLl;
    @BindView(R.id.residence_tv)
    TextView residenceTv;
    @BindView(R.id.jobless_ll)
    LinearLayout joblessLl;
    @BindView(R.id.jobless_tv)
    TextView joblessTv;
    @BindView(R.id.jobless_no_ll)
    LinearLayout joblessNoLl;
    @BindView(R.id.jobless_no_tv)
    TextView joblessNoTv;
    @BindView(R.id.jobhard_ll)
    LinearLayout jobhardLl;
    @BindView(R.id.jobhard_tv)
    TextView jobhardTv;
    @BindView(R.id.jobhard_no_ll)
    LinearLayout jobhardNoLl;
    @BindView(R.id.jobhard_no_tv)
    TextView jobhardNoTv;
    @BindView(R.id.job_success_ll)
    LinearLayout jobSuccessLl;
    @BindView(R.id.job_success_tv)
    TextView jobSuccessTv;
    @BindView(R.id.job_extra_info_ll)
    LinearLayout jobExtraInfoLl;

    /**
     * Despite its resource id, setDetail writes the job type name (getTypeName) into this view.
     */
    @BindView(R.id.level_five_man_tv)
    TextView zhiweiTv;
    @BindView(R.id.appraise_tv)
    TextView appriseTv;
    @BindView(R.id.yixiang_tv)
    TextView yixiangTv;
    @BindView(R.id.reply_count_tv)
    TextView replyCountTv;
    @BindView(R.id.reply_rv)
    RecyclerView replyRv;
    @BindView(R.id.reply_ll)
    LinearLayout replyLl;
    @BindView(R.id.reply_error_layout)
    DefineErrorLayout replyErrorLayout;
    @BindView(R.id.sc_iv)
    ImageView scIv;
    @BindView(R.id.sc_tv)
    TextView scTv;
    @BindView(R.id.bottom_comment_tv)
    TextView bottomCommentTv;
    @BindView(R.id.want_buy_ll)
    LinearLayout wantBuyLl;
    @BindView(R.id.bottom_buy_ll)
    LinearLayout bottomBuyLl;
    @BindView(R.id.manage_tv)
    TextView manageTv;
    @BindView(R.id.sex_iv)
    ImageView sexIv;
    @BindView(R.id.sex_iv1)
    ImageView sexIv1;
    @BindView(R.id.official_tv)
    ImageView officalTv;



    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;


    /**
     * The post id passed in by the caller. getDetail uses it as "id", and the collect requests use
     * it as "shopId". The reply, delete and share requests use the squareId from the loaded detail
     * instead.
     */
    private String id;
    //是否收藏
    private boolean isCollect = false;

    /**
     * The same list instance is passed to the adapter and re-sent with setDatas, so
     * getBbsReplyList clears or appends here and then calls notifyDataSetChanged.
     */
    private List<ReplyListBean> datas = new ArrayList<>();

    /**
     * Filled from the detail's phone in setDetail. The call button in widgetClick checks that it
     * is non-empty and toasts an error otherwise.
     */
    private String callPhoneStr;
    private CommonAdapter<ReplyListBean> commonAdapter;
    /**
     * Matches a digit followed by 6 to 10 more digits, i.e. runs of 7–11 digits. For example,
     * "1234567" matches but "123456" does not.
     */
    private Pattern pattern = Pattern.compile("[0-9]\\d{6,10}");
    //添加回复
    AddCommonDialog addReplyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_apply_job_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // The caller must put the post id under the "id" key. Every later request for this screen
        // depends on it.
        id= parms.getString("id");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("简历详情");
        backIv.setOnClickListener(this);
        // The right icon starts visible as the share button. setDetail or a "0002" failure from
        // getDetail may hide it later.
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setOnClickListener(this);
        rightIv.setImageResource(R.drawable.es_detail1);

        bottomCommentTv.setOnClickListener(this);
        wantBuyLl.setOnClickListener(this);
        scIv.setOnClickListener(this);
        scTv.setOnClickListener(this);
        manageTv.setOnClickListener(this);
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Nested scrolling is turned off so the reply list scrolls together with the surrounding
        // NestedScrollView instead of on its own.
        replyRv.setNestedScrollingEnabled(false);

        // Pull-to-refresh reloads the whole detail, which restarts the reply list from page 0.
        // Load-more only fetches the next reply page, so it relies on baseDetailBean already being
        // set.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getBbsReplyList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDetail();
            }
        });

        replyRv.setLayoutManager(new LinearLayoutManager(this));
        // Adds a transparent 3dp gap between reply rows.
        replyRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(mContext, 3.0f)));

        commonAdapter = new CommonAdapter<ReplyListBean>(mContext, R.layout.item_reply_view, datas) {

            @Override
            public void convert(ViewHolder holder, ReplyListBean replyBean) {
                TextViewWithClick textView = holder.getView(R.id.reply_tv);
                String replyerName = replyBean.getReplyName();         //回复的人名字
                // The full-width colon is part of beReplierName, so its length, and every offset
                // computed from it, includes that colon.
                String beReplierName = replyBean.getBeReplyName() + "："; //被回复的人名字
                final String content = replyBean.getContent();     //回复内容
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // A non-empty be-replied name means the row is a reply to another user, shown as
                // "A 回复 B：content". Otherwise the row is a top-level comment, shown as
                // "A：content".
                if (!TextUtils.isEmpty(replyBean.getBeReplyName())) {
                    String string = replyerName + " 回复 " + beReplierName + content;
                    ///用SpannableString获取字符串
                    Spannable sp = new SpannableString(string);
                    //新建一个属性对象,设置文字的大小
                    sp.setSpan(new AbsoluteSizeSpan(40), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //第一个和第二个人名字进行点击跳转
                    sp.setSpan(new UserInfoClickSpan(replyBean.getUserId()), 0, replyerName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The second name starts after the first name plus the 4-character " 回复 "
                    // separator. For example, with "Ann" and "Bob：", the first name spans 0–3, the
                    // separator spans 3–7, the second name spans 7–11, and the content begins at
                    // 11.
                    sp.setSpan(new UserInfoClickSpan(replyBean.getBeReplyUserId()), replyerName.length() + " 回复 ".length(), replyerName.length() + " 回复 ".length() + beReplierName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    //第一个名字颜色
                    sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_5cc0bd)), 0, replyerName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置第一个名字加粗,可有可无
                    sp.setSpan(new StyleSpan(Typeface.BOLD), 0, replyerName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置回复的颜色
                    sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_606060)), replyerName.length(), replyerName.length() + " 回复 ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //第二个名字颜色
                    sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_5cc0bd)), replyerName.length() + " 回复 ".length(), replyerName.length() + " 回复 ".length() + beReplierName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置第二个名字加粗
                    sp.setSpan(new StyleSpan(Typeface.BOLD), replyerName.length() + " 回复 ".length(), replyerName.length() + " 回复 ".length() + beReplierName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Each matched number gets a ClickableSpan. It is placed at the first position
                    // in content where that text occurs, shifted by the length of the name prefix
                    // so it lines up with the full string.
                    Matcher matcher = pattern.matcher(content);
                    while (matcher.find()) {
                        String phone = matcher.group();
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                setClick(phone, content);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // Number links are drawn in a fixed blue with no underline, which
                                // sets them apart from the teal name spans.
                                ds.setColor(Color.parseColor("#00a2ff"));
                                ds.setUnderlineText(false);
                            }
                        };
                        // The start is prefix length + content.indexOf(phone). For example, with
                        // prefix length 11 and content "call 1234567", the span covers 16–23.
                        sp.setSpan(clickableSpan, replyerName.length() + " 回复 ".length() + beReplierName.length() + content.indexOf(phone),
                                replyerName.length() + " 回复 ".length() + beReplierName.length() + content.indexOf(phone) + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The LinkMovementMethod set above is what lets the ClickableSpans and
                    // UserInfoClickSpans inside this text receive taps.
                    textView.setText(sp);
                } else {
                    // In the top-level form the only prefix is the commenter's name plus the
                    // full-width colon, so all offsets below start from (name + "：").length().
                    String string = replyBean.getReplyName() + "：" + content;
                    ///用SpannableString获取字符串
                    Spannable sp = new SpannableString(string);
                    //新建一个属性对象,设置文字的大小
                    sp.setSpan(new AbsoluteSizeSpan(40), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Only the commenter's name and colon open that user's profile. The rest of
                    // the text takes the gray color set below.
                    sp.setSpan(new UserInfoClickSpan(replyBean.getUserId()), 0, (replyBean.getReplyName() + "：").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    sp.setSpan(new StyleSpan(Typeface.BOLD), 0, (replyBean.getReplyName() + "：").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_5cc0bd)), 0, (replyBean.getReplyName() + "：").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_606060)), (replyBean.getReplyName() + "：").length(), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Matcher matcher = pattern.matcher(content);
                    while (matcher.find()) {
                        String phone = matcher.group();
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                setClick(phone, content);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#00a2ff"));
                                ds.setUnderlineText(false);
                            }
                        };
                        // Same placement rule as the reply branch, but shifted only by the
                        // name-and-colon prefix. For example, with "Ann：" (length 4) and content
                        // "1234567", the span covers 4–11.
                        sp.setSpan(clickableSpan, (replyBean.getReplyName() + "：").length() + content.indexOf(phone), (replyBean.getReplyName() + "：").length() + content.indexOf(phone) + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    textView.setText(sp);
                }

                // Tapping a row splits on getIsSelfReply(): "1" offers deletion of the user's own
                // reply, and anything else opens the reply dialog addressed to that reply's
                // author.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (replyBean.getIsSelfReply().equals("1")) {
                            // The sheet has a single item, and the switch treats `which` as
                            // 1-based, so case 1 is "delete comment".
                            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            switch (which) {
                                                case 1:
                                                    deleteComment(replyBean.getReplyId());
                                                    break;
                                            }
                                        }
                                    },
                                    new SheetItemBean(getString(R.string.del_comment)));
                        } else {
                            // Passing the reply id and author id makes the dialog report a
                            // non-empty id, which addReply turns into a type-2 (reply-to-reply)
                            // request.
                            showAddReplyDialog(replyBean.getReplyId(), replyBean.getUserId(), replyBean.getReplyName());
                        }
                    }
                });
            }
        };
        replyRv.setAdapter(commonAdapter);
    }

    /**
     * Builds a three-item action sheet for a number found in a reply: call, copy, or add to
     * contacts.
     */
    private void setClick(final String phone, final String content) {
        String[] items = new String[]{"呼叫", "复制号码", "添加到手机通讯录"};
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        dialog.setTitle(phone + "可能是一个电话号码，你可以");
        // All three items share one listener. The switch below treats `which` as 1-based, matching
        // the order of the items array.
        for (int i = 0; i < 3; i++) {
            dialog.addSheetItem(items[i], R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    switch (which) {
                        case 1:
                            // The substring from indexOf(phone) over phone.length() is the matched
                            // number itself, so the call dials exactly the tapped digits.
                            Tools.callPhone(ApplyJobDetailAct.this, content.substring(content.indexOf(phone), (content.indexOf(phone) + phone.length())));
                            break;
                        case 2:
                            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The number is copied as plain text, and a short toast confirms the
                            // copy.
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", content.substring(content.indexOf(phone), (content.indexOf(phone) + phone.length()))));
                            Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            // Opens a second chooser built from addInfo. Index 0 creates a new
                            // contact and index 1 adds the number to an existing one.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setItems(addInfo, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int a) {
                                    switch (a) {
                                        // 添加联系人
                                        case 0:
                                            // ACTION_INSERT on the contacts URI opens the system
                                            // new-contact editor, with the number passed in the
                                            // "secondary_phone" extra.
                                            Intent intent1 = new Intent(
                                                    Intent.ACTION_INSERT, Uri.withAppendedPath(
                                                    Uri.parse("content://com.android.contacts"),
                                                    "contacts"));
                                            intent1.setType("vnd.android.cursor.dir/person");
                                            intent1.putExtra("secondary_phone",
                                                    phone);
                                            mContext.startActivity(intent1);
                                            break;
                                        // 添加到以有联系人
                                        case 1:
                                            // ACTION_INSERT_OR_EDIT lets the user pick an existing
                                            // contact. The number is passed as "phone" and tagged
                                            // as a work number.
                                            Intent intent = new Intent(
                                                    Intent.ACTION_INSERT_OR_EDIT);
                                            intent.setType("vnd.android.cursor.item/contact");
                                            intent.putExtra("phone", phone);
                                            intent.putExtra("phone_type", Phone.TYPE_WORK);

                                            mContext.startActivity(intent);
                                            break;
                                    }
                                }
                            });
                            builder.create().show();
                            break;
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * Labels for the second chooser in setClick. Their positions must stay in step with cases 0
     * and 1 there.
     */
    final String[] addInfo = {"新建联系人", "添加到已有联系人"};

    /**
     * The dialog is created once and then reused. Each call only resets its target through
     * setData, so the listener registered here handles every later submission.
     */
    private void showAddReplyDialog(String replyId, String replyUserId, String userName) {
        if (addReplyDialog == null) {
            addReplyDialog = new AddCommonDialog(mContext, R.style.ActionSheetDialogStyle);
            addReplyDialog.setAddCommonListener(new AddCommonDialog.AddCommonListener() {
                @Override
                public void addCommon(String content, String id, String beReplyId, String userName) {
                    // A non-empty id means a reply to an existing comment (type 2, with fatherId
                    // and be-replied user). An empty id means a new top-level comment on the post
                    // (type 1).
                    if (!TextUtils.isEmpty(id)) {
                        addReply(2, content, id, beReplyId);
                    } else {
                        addReply(1, content, null, null);
                    }

                }
            });
        }

        // Passing nulls, as the bottom comment button does, puts the dialog into top-level comment
        // mode.
        addReplyDialog.setData(replyId, replyUserId, userName);
        addReplyDialog.show();
    }

    @Override
    public void widgetClick(View v) {
        // Comment and collect require a login. A user counts as logged in when USERKEY is
        // non-empty and not "0"; otherwise LoginByCodeAct is started with request code 6.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.bottom_comment_tv:
                if (!TextUtils.isEmpty(ContactUtils.USERKEY)&&!ContactUtils.USERKEY.equals("0")){
                    showAddReplyDialog(null,null,null);
                }else {
                    startActivityForResult(LoginByCodeAct.class,6);
                }

                break;
            case R.id.manage_tv:
                // Shown only for the post's owner, as setDetail decides. Item 1 opens the editor
                // for this post's squareId, and item 2 deletes the post.
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                switch (which) {
                                    case 1:
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", baseDetailBean.getSquareId());
                                        startActivity(EditApplyJobAct.class, bundle);
                                        break;
                                    case 2:
                                        delSay();
                                        break;
                                }
                            }
                        },
                        new SheetItemBean("编辑"),
                        new SheetItemBean("删除"));
                break;
            case R.id.right_iv:
                //分享

                doShare();

                break;
            // The icon and the label act as one toggle. isCollect, which setDetail sets from the
            // server, decides whether the tap adds or removes the collection.
            case R.id.sc_iv:
            case R.id.sc_tv:
                if (!TextUtils.isEmpty(ContactUtils.USERKEY)&&!ContactUtils.USERKEY.equals("0")){
                    if (!isCollect) {
                        addJobCollect();
                    } else {
                        deleteJobCollect();
                    }
                }else {
                    startActivityForResult(LoginByCodeAct.class,6);
                }

                break;
            case R.id.want_buy_ll:
                // The call button dials the phone taken from the detail, and toasts an error if
                // the detail had none.
                if (!TextUtils.isEmpty(callPhoneStr)) {
                    Tools.callPhone(this, callPhoneStr);
                } else {
                    toast(R.string.call_phone_error);
                }
                break;
        }

    }


    /**
     * Removes this post from the user's collection. The local state flips back to "not collected"
     * only when the server answers with resultcode "0".
     */
    private void deleteJobCollect() {
        showLoading();
        Map<String, String> cmdParms = new HashMap<>();
        cmdParms.put("shopType", "8");
        cmdParms.put("type", "1");
        cmdParms.put("shopId", id);
        // The loading indicator was shown before the request and is hidden in end(), which runs
        // whatever the outcome.
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "collect", "delShopCollect", cmdParms, new OkHttpListener() {

            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                // A null parse or any other resultcode leaves isCollect and the icon unchanged, so
                // the toggle keeps matching the server.
                if (resultBean != null && TextUtils.equals("0", resultBean.getResultcode())) {
                    isCollect = false;
                    scIv.setImageResource(R.drawable.es_detail4);
                    scTv.setText("收藏");
                }

            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String message) {
                toast(R.string.bad_network);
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
     * The counterpart of deleteJobCollect. It sends the same shopType, type and shopId, and marks
     * the post as collected on resultcode "0".
     */
    public void addJobCollect() {
        showLoading();
        Map<String, String> cmdParms = new HashMap<>();
        cmdParms.put("shopType", "8");
        cmdParms.put("type", "1");
        cmdParms.put("shopId", id);

        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "collect", "addShopCollect", cmdParms, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                if (resultBean != null && TextUtils.equals("0", resultBean.getResultcode())) {
                    isCollect = true;
                    scIv.setImageResource(R.drawable.bbs_sc);
                    // The label is blanked here, while setDetail hides it in the collected state.
                    // Either way, only the icon shows.
                    scTv.setText("");
                }
            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String message) {
                toast(R.string.bad_network);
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
     * 删除简历
     */
    private void delSay() {
        // Deletes the résumé post itself, using the squareId from the loaded detail.
        Map<String, String> cmdParms = new HashMap<>();
        cmdParms.put("id", baseDetailBean.getSquareId());
        cmdParms.put("type", "4");
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "delSquare", cmdParms, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                toast("已删除");
                // Posting RefreshErShouList lets any subscriber to that event refresh, since this
                // screen closes right after.
                EventBus.getDefault().post(new RefreshErShouList());
                finish();
            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String message) {
                toast(message);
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
     * 添加回复
     */
    private void addReply(int type, String content, String fatherId, String bereplyUserId) {
        // replyType is 1 for a top-level comment and 2 for a reply. Only type 2 sends fatherId and
        // bereplyUserId.
        Map<String, String> cmdParms = new HashMap<>();
        cmdParms.put("replyType", String.valueOf(type));
        if (type == 2) {
            cmdParms.put("fatherId", fatherId);
            cmdParms.put("bereplyUserId", bereplyUserId);
        }
        // The reply is attached to the detail's squareId and sent with the current USERKEY as the
        // author.
        cmdParms.put("sayId", baseDetailBean.getSquareId());
        cmdParms.put("userId", ContactUtils.USERKEY);
        cmdParms.put("content", content);
        cmdParms.put("type", "4");
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "addSayReply", cmdParms, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                toast("评论成功");
                // After a successful comment the whole detail is reloaded. That refreshes the
                // comment count and, through setDetail, reloads the reply list from page 0.
                getDetail();
            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String message) {
                toast(message);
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
     * 获取简历详情
     */
    private void getDetail() {
        // Fetches the post by the id passed in. A successful parse with a non-null result is
        // handed to setDetail, which starts the chain that loads the reply list.
        Map<String, String> cmdParms = new HashMap<>();
        cmdParms.put("id", id);
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readSquareSay", "appQueryCvDetail", cmdParms, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                ApplyJobResultbean applyJobResultbean = JSON.parseObject(result, ApplyJobResultbean.class);
                if (applyJobResultbean != null) {
                    ApplyJobResultbean.ResultBean resultBean = applyJobResultbean.getResult();
                    if (resultBean != null) {
                        setDetail(resultBean);
                    }
                }
            }

            @Override
            public void fail(String code, String message) {
                // Only failure code "0002" switches the page to its error text and hides the title
                // and share icon. Other codes are ignored here.
                if (TextUtils.equals("0002", code)) {
                    errorTv.setVisibility(View.VISIBLE);
                    titleTv.setVisibility(View.INVISIBLE);
                    rightIv.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void connectFail(String message) {
                toast(message);
            }

            @Override
            public void end() {
                // end() also stops the pull-to-refresh animation, because onRefresh routes through
                // this method.
                hideLoading();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });

    }


    /**
     * Holds the last loaded detail. Methods that read getSquareId() from it assume setDetail has
     * already run.
     */
    private ApplyJobResultbean.ResultBean baseDetailBean;

    /**
     * 设置 简历 详情
     */
    private void setDetail(ApplyJobResultbean.ResultBean baseDetailBean) {
        this.baseDetailBean = baseDetailBean;
        // The bean is stored first, so that getBbsReplyList at the end of this method and later
        // clicks can read it.
        callPhoneStr = baseDetailBean.getPhone();
        //头像
        if (TextUtils.equals("1", baseDetailBean.getHeadPortrait1())) {
            // Avatar values "1" to "4" select built-in drawables. Any other value is passed to
            // loadRoundImg as an image source.
            applyHeadIv.setImageResource(R.drawable.old_man);
        } else if (TextUtils.equals("2", baseDetailBean.getHeadPortrait1())) {
            applyHeadIv.setImageResource(R.drawable.old_woman);
        } else if (TextUtils.equals("3", baseDetailBean.getHeadPortrait1())) {
            applyHeadIv.setImageResource(R.drawable.yong_man);
        } else if (TextUtils.equals("4", baseDetailBean.getHeadPortrait1())) {
            applyHeadIv.setImageResource(R.drawable.yong_woman);
        } else {
            Tools.loadRoundImg(mContext, baseDetailBean.getHeadPortrait1(), applyHeadIv);
        }
        Tools.loadRoundImg(mContext, baseDetailBean.getHeadPortrait(), iconIv);

        jobNameTv.setText(baseDetailBean.getName());
        nicknameTv.setText(baseDetailBean.getNickName());
        // Level is shown with an "LV." prefix, and the date gets its label only when non-empty.
        // Age, education and work years are joined with " | ", e.g. "25岁 | X | Y".
        levelTv.setText("LV." + baseDetailBean.getLevel());
        dateTv.setText(TextUtils.isEmpty(baseDetailBean.getAddTime()) ? "" : "发布于" + baseDetailBean.getAddTime());
        conditionTv.setText(baseDetailBean.getAge() + "岁  |  " + baseDetailBean.getXlName() + "  |  " + baseDetailBean.getWorkYear());

        // Both sex icons default to the second drawable unless the value is exactly "1".
        if (baseDetailBean.getSex1() != null && TextUtils.equals("1", baseDetailBean.getSex1())) {
            sexIv1.setImageResource(R.drawable.nan);
        } else {
            sexIv1.setImageResource(R.drawable.nv);
        }
        if (baseDetailBean.getSex() != null && TextUtils.equals("1", baseDetailBean.getSex())) {
            sexIv.setImageResource(R.drawable.nan);
        } else {
            sexIv.setImageResource(R.drawable.nv);
        }
        Tools.loadGifDrawable(mContext, R.drawable.v1, VIv);
        if (baseDetailBean.getIsOfficial() != null) {
            // Official users, or members, have the sex icon hidden and the V icon shown. Official
            // users get the official badge whether or not they are members; non-official members
            // get the animated member badge.
            if (baseDetailBean.getIsOfficial().equals("1") && !baseDetailBean.getIsMember().equals("1")) {
                sexIv.setVisibility(View.GONE);
                VIv.setVisibility(View.VISIBLE);
                officalTv.setVisibility(View.VISIBLE);
                officalTv.setImageResource(R.drawable.guanfang);
            } else if (baseDetailBean.getIsOfficial().equals("1") && baseDetailBean.getIsMember().equals("1")) {
                sexIv.setVisibility(View.GONE);
                VIv.setVisibility(View.VISIBLE);
                officalTv.setVisibility(View.VISIBLE);
                officalTv.setImageResource(R.drawable.guanfang);
            } else if (!baseDetailBean.getIsOfficial().equals("1") && baseDetailBean.getIsMember().equals("1")) {
                sexIv.setVisibility(View.GONE);
                VIv.setVisibility(View.VISIBLE);
                officalTv.setVisibility(View.VISIBLE);
                Tools.loadGifDrawable(mContext, R.drawable.chaojihuiyuan, officalTv);
            } else {
                // Neither official nor member: the badge is hidden, and the sex icon shows for "1"
                // or "2". Any other value hides both the sex icon and the V icon.
                officalTv.setVisibility(View.GONE);
                if (TextUtils.equals("1", baseDetailBean.getSex())) {
                    sexIv.setVisibility(View.VISIBLE);
                    sexIv.setImageResource(R.drawable.nan);
                } else if (TextUtils.equals("2", baseDetailBean.getSex())) {
                    sexIv.setVisibility(View.VISIBLE);
                    sexIv.setImageResource(R.drawable.nv);
                } else {
                    sexIv.setVisibility(View.INVISIBLE);
                    VIv.setVisibility(View.GONE);

                }

            }

        }






        // Binds the reply empty/success layout to the list before getBbsReplyList calls showEmpty
        // or showSuccess.
        replyErrorLayout.bindView(replyRv);
        replyErrorLayout.setEmptyTextView("空空如也，快来留言吧!");
        //期望薪水
        if (TextUtils.equals("面议", baseDetailBean.getMoney())) {
            // The negotiable value is shown as is. Any other value gets a per-month suffix, e.g.
            // "5000" becomes "5000/月".
            yixiangTv.setText(baseDetailBean.getMoney());
        } else {
            yixiangTv.setText(baseDetailBean.getMoney() + "/月");
        }

        //职位名称
        zhiweiTv.setText(baseDetailBean.getTypeName());


        // Each extra-info row is shown only when it has a value, and the whole block is hidden
        // when every row is empty.
        setExtraJobInfo(baseDetailBean);

        if (!TextUtils.isEmpty(baseDetailBean.getDescription())){
            // Carriage returns are turned into newlines before the description is parsed as HTML.
            // An empty description shows a gray placeholder instead.
            String message = baseDetailBean.getDescription().replace("\r", "\n");
            appriseTv.setText(Html.fromHtml(message));
        }else {
            appriseTv.setText("主人还没进行自我评价");
            appriseTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
        }

        //评论数
        if (TextUtils.equals("0", baseDetailBean.getPlCount())) {
            // A count of "0" shows the plain comment label and no header count. Otherwise, e.g.
            // "12" shows "(12)" in the header and "12" on the bottom button.
            bottomCommentTv.setText("留言");
            replyCountTv.setText("");
        } else {
            replyCountTv.setText("(" + baseDetailBean.getPlCount() + ")");
            bottomCommentTv.setText(baseDetailBean.getPlCount());
        }


        // For the owner, the collect and call controls are hidden and manage is shown. Status "1"
        // or "3" also hides the bottom bar and the share icon.
        if (this.baseDetailBean.getIsMySelf().equals("1")) {
            scIv.setVisibility(View.GONE);
            scTv.setVisibility(View.GONE);
            wantBuyLl.setVisibility(View.GONE);
            manageTv.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", this.baseDetailBean.getStatus())
                    || TextUtils.equals("3", this.baseDetailBean.getStatus())) {
                bottomBuyLl.setVisibility(View.GONE);
                rightIv.setVisibility(View.INVISIBLE);
            }
        } else {
            // For other users the collect toggle state comes from the server, where
            // getIsCollection() == 1 means collected. This keeps isCollect in step with the icon.
            if (this.baseDetailBean.getIsCollection() == 1) {
                scIv.setImageResource(R.drawable.bbs_sc);
                scTv.setVisibility(View.GONE);
                isCollect = true;
            } else {
                scIv.setImageResource(R.drawable.es_detail4);
                scTv.setVisibility(View.VISIBLE);
                scTv.setText("收藏");
                isCollect = false;
            }

            // The call button appears only when the detail carries a phone number.
            if (TextUtils.isEmpty(this.baseDetailBean.getPhone())) {
                wantBuyLl.setVisibility(View.GONE);
            } else {
                wantBuyLl.setVisibility(View.VISIBLE);
            }
        }
        // Each detail load restarts the reply list from page 0.
        getBbsReplyList(true);
    }

    /**
     * Fills the residence, jobless, job-hard and success rows. yesNoText normalizes flag values,
     * and setInfoText hides a row when its text is empty.
     */
    private void setExtraJobInfo(ApplyJobResultbean.ResultBean baseDetailBean) {
        String residence = joinResidence(baseDetailBean.getArea(),
                baseDetailBean.getTown(),
                baseDetailBean.getStreet());
        setInfoText(residenceLl, residenceTv, residence);
        setInfoText(joblessLl, joblessTv, yesNoText(baseDetailBean.getIsJobless()));
        setInfoText(joblessNoLl, joblessNoTv, baseDetailBean.getJoblessNo());
        setInfoText(jobhardLl, jobhardTv, yesNoText(baseDetailBean.getIsJobhard()));
        setInfoText(jobhardNoLl, jobhardNoTv, baseDetailBean.getJobhardNo());
        setInfoText(jobSuccessLl, jobSuccessTv, yesNoText(baseDetailBean.getIsSuccess()));

        // This reads the visibility that setInfoText has just set, so it must run after all six
        // calls above.
        boolean hasExtraInfo = residenceLl.getVisibility() == View.VISIBLE
                || joblessLl.getVisibility() == View.VISIBLE
                || joblessNoLl.getVisibility() == View.VISIBLE
                || jobhardLl.getVisibility() == View.VISIBLE
                || jobhardNoLl.getVisibility() == View.VISIBLE
                || jobSuccessLl.getVisibility() == View.VISIBLE;
        jobExtraInfoLl.setVisibility(hasExtraInfo ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty or null value hides the whole row, including its label; it does not show a blank
     * value.
     */
    private void setInfoText(View infoLayout, TextView infoTextView, String value) {
        if (TextUtils.isEmpty(value)) {
            infoLayout.setVisibility(View.GONE);
            return;
        }
        infoLayout.setVisibility(View.VISIBLE);
        infoTextView.setText(value);
    }

    /**
     * Joins the non-empty parts with single spaces. For example, area "A", town "", street "C"
     * gives "A C", and all-empty parts give "", which hides the row.
     */
    private String joinResidence(String area, String town, String street) {
        StringBuilder builder = new StringBuilder();
        appendInfoPart(builder, area);
        appendInfoPart(builder, town);
        appendInfoPart(builder, street);
        return builder.toString();
    }

    /**
     * A separator is added only once something is already in the builder, so there is no leading
     * space and empty parts leave no double space.
     */
    private void appendInfoPart(StringBuilder builder, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (builder.length() > 0) {
            builder.append(" ");
        }
        builder.append(value);
    }

    /**
     * "1" or "是" becomes "是", and "0" or "否" becomes "否". Empty or null becomes "" so the row
     * hides. Any other value is shown as is.
     */
    private String yesNoText(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (TextUtils.equals("1", value) || TextUtils.equals("是", value)) {
            return "是";
        }
        if (TextUtils.equals("0", value) || TextUtils.equals("否", value)) {
            return "否";
        }
        return value;
    }

    /**
     * Deletes one reply from this post. On success the detail is reloaded, which also rebuilds the
     * reply list.
     */
    private void deleteComment(String replyId) {
        Map<String, String> cmdParms = new HashMap<>();
        cmdParms.put("type", "1");
        cmdParms.put("replyId", replyId);
        cmdParms.put("sayId", baseDetailBean.getSquareId());
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "delReply", cmdParms, new OkHttpListener() {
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
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String message) {
                toast(message);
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
     * Zero-based page counter. It is reset on refresh and advanced only after a successful page.
     */
    int pageIndex = 0;
    /**
     * Page size. Together with pageIndex it sets the 1-based inclusive start and end sent to the
     * server.
     */
    private int dataNum = 10;
    private int fromNum = 1;
    private int toNum = 0;

    /**
     * 获取 回复
     */
    private void getBbsReplyList(boolean isRefresh) {

        // A refresh clears the list and re-enables load-more before the first page is requested.
        if (isRefresh) {
            pageIndex = 0;
            datas.clear();
            commonAdapter.notifyDataSetChanged();
            refreshView.setLoadmoreFinished(false);
        }

        // For page 0 this gives start 1 and end 10; for page 1 it gives 11 and 20.
        fromNum = pageIndex * dataNum + 1;
        toNum = fromNum + dataNum - 1;

        Map<String, String> cmdParms = new HashMap<>();
        // Replies are keyed by the detail's squareId, so this needs baseDetailBean to be set.
        cmdParms.put("sayId", baseDetailBean.getSquareId());
        cmdParms.put("start", String.valueOf(fromNum));
        cmdParms.put("end", String.valueOf(toNum));
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readSquareSay", "queryReplyList", cmdParms, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                SayReplyListResultBean sayReplyListResultBean = JSON.parseObject(result, SayReplyListResultBean.class);
                // The page is appended and pageIndex advanced only when the result and its list
                // are non-null. Otherwise the next load-more asks for the same range again.
                if (sayReplyListResultBean != null && sayReplyListResultBean.getResult() != null && sayReplyListResultBean.getResult().getList() != null) {
                    datas.addAll(sayReplyListResultBean.getResult().getList());
                    pageIndex++;
                    // Once the number of loaded replies equals the server's total, load-more is
                    // marked finished so no further pages are requested.
                    if (sayReplyListResultBean.getResult().getCount() == datas.size()) {
                        //如果完全加载,设置加载完成 true
                        refreshView.finishLoadmore(0, true, true);
                    }
                }
                // The adapter is refreshed even when nothing was added, so an empty result still
                // reaches the empty-state check below.
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                if (datas.size() == 0) {
                    replyErrorLayout.showEmpty();
                } else {
                    replyErrorLayout.showSuccess();
                }


            }

            @Override
            public void fail(String code, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String message) {
                toast(message);
            }

            @Override
            public void end() {
                // Both animations are stopped here because this request can be started by either a
                // refresh or a load-more.
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });

    }

    /**
     * 分享
     */
    private void doShare() {
        // Sharing needs the loaded detail for its squareId, logo and texts, so taps before the
        // first load do nothing.
        if (baseDetailBean == null) {
            return;
        }
        // The share text embeds the job type name and is reused as the message for all targets.
        final String text = "个人求职：我正在找工作，求“" + baseDetailBean.getTypeName() + "”职位，有合适机会联系我吧";

        showShareActionSheetWithQQ(this, true, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int which) {
                // Option 0 reposts inside the app through PublicSayAct. Options 1–4 share a web
                // link to WeChat, Moments, QQ or QZone, and each first bumps the forward count.
                switch (which) {
                    case 0://帖子
                        Bundle bundle = new Bundle();
                        bundle.putString("shopLogo", baseDetailBean.getLogo());
                        bundle.putString("shopName", text);
                        bundle.putString("shopId", baseDetailBean.getSquareId());
                        bundle.putBoolean("isShare", true);
                        bundle.putString("shopDesc", "");
                        bundle.putSerializable("enlosureType", EnlosureType.QIUZHI);
                        startActivity(PublicSayAct.class, bundle);
                        break;
                    case 1:
                        addZfNum();
                        ShareUtils.shareWeb(ApplyJobDetailAct.this, ContactUtils.getApplyJobUrl(baseDetailBean.getSquareId()), baseDetailBean.getNickName(), text, baseDetailBean.getLogo(), R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:
                        addZfNum();
                        // For Moments the share text is used as both title and description, where
                        // the other targets use the nickname as the title.
                        ShareUtils.shareWeb(ApplyJobDetailAct.this, ContactUtils.getApplyJobUrl(baseDetailBean.getSquareId()), text, text, baseDetailBean.getLogo(), R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);

                        break;
                    case 3:
                        addZfNum();
                        ShareUtils.shareWeb(ApplyJobDetailAct.this, ContactUtils.getApplyJobUrl(baseDetailBean.getSquareId()), baseDetailBean.getNickName(), text, baseDetailBean.getLogo(), R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        break;
                    case 4:
                        addZfNum();
                        ShareUtils.shareWeb(ApplyJobDetailAct.this, ContactUtils.getApplyJobUrl(baseDetailBean.getSquareId()), baseDetailBean.getNickName(), text, baseDetailBean.getLogo(), R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        break;
                }
            }
        });

    }


    /**
     * 转发数
     */
    private void addZfNum() {
        // Increments the post's forward count. All callbacks are empty, so the result is neither
        // shown nor checked.
        Map<String, String> cmdParms = new HashMap<>();
        cmdParms.put("id", baseDetailBean.getSquareId());
        cmdParms.put("type", "4");
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "addZfNum", cmdParms, new OkHttpListener() {

            @Override
            public void start() {

            }

            @Override
            public void success(String result) {

            }

            @Override
            public void fail(String code, String message) {

            }

            @Override
            public void connectFail(String message) {

            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail reloads every time the screen resumes, e.g. after returning from
        // EditApplyJobAct or LoginByCodeAct, so edits and login state are picked up.
        getDetail();
    }

}
