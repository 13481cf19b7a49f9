/*
 * Shows one say (a post with text, pictures, likes, replies and an optional attachment card)
 * loaded by sayId, and lets the user like or unlike it, reply to it or to a reply, delete their
 * own say or reply, and share it. Each request except addZfNum parses its JSON in an OkHttp
 * callback and only posts a Message; mHandler, on the main thread, applies every result to the
 * views, keyed by the what constants below. baseSayListBean, replyList, zanCount, flag and the
 * paging counters are shared by these paths, and getBbsDetail is re-run after a successful reply,
 * like, unlike or reply deletion so counts come back from the server. On leaving, setFinish
 * returns position, the updated bean and isDelete to the caller.
 */
package com.norsalia.users.activitys;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.adapters.ApprisePicAdapter;
import com.norsalia.users.adapters.BbsReplyListAdapter;
import com.norsalia.users.adapters.ZanImageAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddReplyResultBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.HeadPicBean;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.beans.PictureListBean;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.SayDetailResultBean;
import com.norsalia.users.beans.SayListBean;
import com.norsalia.users.beans.SayReplyListResultBean;
import com.norsalia.users.beans.ShareInfoBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.fragments.WaimaiMainFragment;
import com.norsalia.users.fragments.pintuan.PintuanGoodsDetailAct;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.KeyboardChangeListener;
import com.norsalia.users.ui.SharePopupWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SayDetailAct extends BaseActivity implements TextView.OnEditorActionListener, KeyboardChangeListener.KeyBoardListener {
    /**
     * Compared against detail.getEnlosureType() in setDetail to decide whether the attachment
     * title may wrap to two lines and whether its description row is hidden; they are plain
     * strings, so comparison uses TextUtils.equals.
     */
    private final static String KAN_SHOP = "9";
    private final static String KAN_GOOD = "8";
    private final static String KAN_GROUP = "12";

    private final static String PIN_SHOP = "7";
    private final static String PIN_GOOD = "6";
    private final static String PIN_GROUP = "10";
    /**
     * Message.what codes for mHandler; each request posts one SUCCESS or FAIL code and the handler
     * switches on it, so the values only need to be distinct from one another.
     */
    private static final int ADD_REPLY_SUCCESS = 1;
    private static final int ADD_REPLY_FAIL = 2;
    private static final int GET_DETAIL_SUCCESS = 3;
    private static final int GET_DETAIL_FAIL = 4;
    private static final int ADD_ZAN_SUCCESS = 5;
    private static final int ADD_ZAN_FAIL = 6;
    private static final int DELETE_ZAN_SUCCESS = 7;
    private static final int DELETE_ZAN_FAIL = 8;
    private static final int DELETE_SAY_SUCCESS = 9;
    private static final int DELETE_SAY_FAIL = 16;
    private static final int DELETE_REPLY_SUCCESS = 17;
    private static final int DELETE_REPLY_FAIL = 18;
    private static final int GET_LIST_SUCCESS = 20;
    private static final int GET_LIST_FAIL = 21;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.correction_fg)
    View titleFg;

    @BindView(R.id.zan_btn)
    ImageView zanBtn;

    @BindView(R.id.send_tv)
    TextView sendTv;

    @BindView(R.id.apprise_edit)
    AppCompatEditText appriseEdit;

    @BindView(R.id.spring_view)
    SmartRefreshLayout springView;

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.back_tv)
    TextView backTv;

    @BindView(R.id.right_iv)
    ImageView rightIv;

    @BindView(R.id.vip_iv)
    ImageView VIv;

    @BindView(R.id.tag_name_tv)
    TextView tagNameTv;

    @BindView(R.id.phone_type_tv)
    TextView phoneTypeTv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;

    @BindView(R.id.official_tv)
    ImageView officalTv;
    @BindView(R.id.right_tv)
    TextView rightTv;

    @BindView(R.id.input_discount_ll)
    LinearLayout inputDiscountLl;

    @BindView(R.id.expand_tv)
    TextView expandTv;

    @BindView(R.id.view_line)
    View replyLine;
    @BindView(R.id.reply_ll)
    LinearLayout replyLl;
    @BindView(R.id.detail_nest_scrollview)
    NestedScrollView contentSv;

    /**
     * Current say; replaced by every successful detail response, patched locally on like changes
     * and reply loads, and sent back to the caller by setFinish, so it must not be null when
     * setFinish, zanOperate or doShare run.
     */
    private SayListBean baseSayListBean = new SayListBean();
    /**
     * Reply last tapped in the reply list; sendComment reads its replyId and userId as the parent
     * when flag is 0, so it must be set before flag is switched to 0.
     */
    private ReplyListBean baseReplyListBean = null;
    private ApprisePicAdapter apprisePicAdapter = null;
    private ZanImageAdapter zanImageAdapter = null;
    /**
     * Backing list of bbsReplyListAdapter; a refresh replaces the reference with the server list,
     * so code holding the old list would stop seeing updates.
     */
    private List<ReplyListBean> replyList = new ArrayList<>();
    private List<HeadPicBean> headList = new ArrayList<HeadPicBean>();
    private BbsReplyListAdapter bbsReplyListAdapter;
    /**
     * Row index passed in by the caller, echoed back in the result intent; stays -1 when the extra
     * is missing.
     */
    private int position = -1;
    private String sayId;
    private String userId;
    /**
     * 1 means the next comment replies to the say itself, 0 means it replies to baseReplyListBean;
     * sendComment picks replyType from it and a successful send resets it to 1.
     */
    private int flag = 1;
    /**
     * Paging window for replies: dataNum items per page, fromNum and toNum are the 1-based
     * inclusive start and end sent to the server, and currentPage counts pages already applied.
     */
    private int fromNum = 1;
    private int dataNum = 50;
    private int currentPage = 0;
    private int toNum = 0;

    private TextView shopNameTv, replyTv;
    private TextView zanTv;
    RoundedImageView shopIv;
    private TextView shopDescTv;
    private LinearLayout shopInfoLayout;
    private RecyclerView zanRecycler;
    RecyclerView replyRecyclerView;
    private RecyclerView imgRecyclerView;
    private TextView levelTv;
    private TextView dateTv;
    private TextView delTv;
    private TextView contentTv;
    /**
     * Labels for the contact chooser dialog in setLinkText: index 0 starts an insert of a new
     * contact, index 1 an insert-or-edit.
     */
    final String[] addInfo = {"新建联系人", "添加到已有联系人"};
    private TextView nickName;
    private ImageView sexIv;
    private LinearLayout zanLayout;
    private LinearLayout zanLl;
    private LinearLayout replyLayout;
    RoundedImageView headIv;
    /**
     * Set only after the server confirms deletion of the say, and returned to the caller so it can
     * drop the row at position.
     */
    private boolean isDelete = false;
    /**
     * Tells setReplyList whether to replace replyList (refresh) or append to it (load more);
     * getBbsReplyList sets it before each request.
     */
    private boolean isRefresh = true;
    private ExpandableTextView newContentTv;
    /**
     * Like count shown in zanTv, parsed from the detail response and adjusted by one on each
     * confirmed like or unlike.
     */
    private int zanCount;
    /**
     * Name of the reply author being answered; copied into the locally added reply when flag is 0
     * so it shows who was answered.
     */
    private String beReplyName = "";

    /**
     * Matches a run of 7 to 13 digits; setLinkText turns each match into a clickable span.
     */
    private Pattern pattern = Pattern.compile("[0-9]\\d{6,12}");

    /**
     * Makes each digit run in content clickable and blue without underline; tapping opens an
     * action sheet to call, copy, or add the number to contacts. The span range comes from
     * content.indexOf(phone), the first place those digits occur in content, not from the
     * matcher's position.
     */
    public void setLinkText(final String content, TextView contenTv) {
        SpannableString sp = new SpannableString(content);
        Matcher matcher = pattern.matcher(content);

        // Example: a run of 15 digits gives one greedy match of the first 13; the last 2 are too
        // short for another match, so only one span is added. A 6-digit run gets none.
        while (matcher.find()) {

            // Final so the span's click and contact-dialog listeners can capture the matched
            // number.
            final String phone = matcher.group();
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    final String items[] = {"呼叫", "复制号码", "添加到手机通讯录"};
                    // Built fresh on every tap, so the three sheet items are added once per
                    // dialog.
                    ActionSheetDialog dialog = new ActionSheetDialog(mContext);
                    dialog.setTitle(phone + "可能是一个电话号码，你可以");
                    for (int i = 0; i < items.length; i++) {
                        dialog.addSheetItem(items[i], R.color.color_34AEFF,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The switch acts only on which values 1, 2 and 3; any
                                        // other value does nothing.
                                        switch (which) {
                                            case 1:
                                                // The substring taken from indexOf to indexOf plus
                                                // length is the same text as phone.
                                                Tools.callPhone(SayDetailAct.this, content.substring(content.indexOf(phone), content.indexOf(phone) + phone.length()));
                                                break;
                                            case 2:
                                                //获取剪贴板管理器：
                                                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                                                ClipData mClipData = ClipData.newPlainText("Label", content.substring(content.indexOf(phone), content.indexOf(phone) + phone.length()));
// 将ClipData内容放到系统剪贴板里。
                                                cm.setPrimaryClip(mClipData);
                                                // Toast confirms the copy; the clip label is fixed
                                                // and not shown to the user.
                                                Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 3:
                                                // Second-level dialog listing addInfo; the chosen
                                                // index selects which contacts intent is started.
                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);


                                                builder.setItems(addInfo, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        switch (which) {
                                                            case 0:
                                                                // Index 0: ACTION_INSERT into the contacts provider
                                                                // with the number in the "secondary_phone" extra.
                                                                Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                                                                intent.setType("vnd.android.cursor.dir/person");

                                                                intent.putExtra("secondary_phone", phone);
                                                                mContext.startActivity(intent);
                                                                break;
                                                            case 1:
                                                                // Index 1: ACTION_INSERT_OR_EDIT lets the contacts
                                                                // app pick an existing contact; the number goes in
                                                                // "phone" with "phone_type" 3.
                                                                Intent intent1 = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                                                intent1.setType("vnd.android.cursor.item/contact");
                                                                intent1.putExtra("phone", phone);
                                                                intent1.putExtra("phone_type", 3);
                                                                mContext.startActivity(intent1);
                                                                break;
                                                            default:
                                                                // 取消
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

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Overrides the default link look: fixed blue colour and no underline.
                    ds.setColor(Color.parseColor("#00a2ff"));
                    ds.setUnderlineText(false);      //下划线
                }
            }, content.indexOf(phone), content.indexOf(phone) + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        }
        // LinkMovementMethod is needed for ClickableSpan.onClick to fire on taps inside a
        // TextView.
        contenTv.setText(sp);
        contenTv.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Liker avatars (capped at 19) built in setDetail; its emptiness, together with replyList's,
     * decides whether replyLine is shown.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Created on the main thread with the no-argument constructor, so it runs there and may touch
     * views; OkHttp callbacks run on background threads and only post Messages to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADD_REPLY_SUCCESS:
                    AddReplyResultBean replyResultBean = (AddReplyResultBean) msg.obj;
                    // Server resultcode "0" counts as success throughout this handler; anything
                    // else shows resultdesc.
                    if ("0".equals(replyResultBean.getResultcode())) {
                        replyLayout.setVisibility(View.VISIBLE);
                        // Re-fetches the detail with a progress dialog so the comment count and
                        // icons come from the server, while the new reply is appended locally
                        // without reloading the list.
                        getBbsDetail(true);
                        ReplyListBean replyListBean = new ReplyListBean();
                        replyListBean.setReplyId(replyResultBean.getResult().getReplyId());
                        replyListBean.setReplyName(ContactUtils.NICKNAME);
                        // Reads the input text before it is cleared below; reordering would add an
                        // empty reply to the list.
                        replyListBean.setContent(appriseEdit.getText().toString());
                        replyListBean.setIsSelfReply("1");
                        // Only a reply to another reply carries beReplyName.
                        if (flag == 0) {
                            replyListBean.setBeReplyName(beReplyName);
                        }
                        replyList.add(replyListBean);
                        // The adapter is null after a refresh or when no replies existed yet, so
                        // the first local reply creates it, with item_reply_view rather than the
                        // item_reply_view1 used in setReplyList.
                        if (bbsReplyListAdapter == null) {
                            bbsReplyListAdapter = new BbsReplyListAdapter(mContext, R.layout.item_reply_view, replyList);
                            replyRecyclerView.setAdapter(bbsReplyListAdapter);
                            bbsReplyListAdapter.setReplyClickListener(new BbsReplyListAdapter.ReplyClickListener() {
                                @Override
                                public void onClick(int position, final ReplyListBean replyListBean) {
                                    baseReplyListBean = replyListBean;
                                    // The user's own replies offer deletion; others' replies
                                    // switch the input to reply mode.
                                    if (baseReplyListBean.getIsSelfReply().equals("1")) {
                                        showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                if (which == 1) {
                                                    //删除评论
                                                    deleteReplyId = replyListBean.getReplyId();
                                                    // deleteReplyId is stored first so
                                                    // DELETE_REPLY_SUCCESS can find the entry to remove.
                                                    deleteComment(baseReplyListBean.getReplyId());
                                                }
                                            }
                                        }, new SheetItemBean(getString(R.string.del_comment)));
                                    } else {
                                        //回复别人的评论 flag: 0
                                        flag = 0;
                                        // Remembered so the locally added reply can show whom it
                                        // answered.
                                        beReplyName = replyListBean.getReplyName();
                                        appriseEdit.setHint("回复  " + replyListBean.getReplyName());
                                        showKeyInput(appriseEdit);
                                    }
                                }
                            });
                        } else {
                            bbsReplyListAdapter.notifyDataSetChanged();
                        }
                        // Restores the input to commenting on the say itself: default hint, flag
                        // 1, empty text, no focus, like button back in place of send.
                        appriseEdit.setHint(R.string.apprise_str);
                        flag = 1;
                        appriseEdit.setText("");
                        appriseEdit.clearFocus();
                        zanBtn.setVisibility(View.VISIBLE);
                        sendTv.setVisibility(View.GONE);
                    } else {
                        // Shows the server's own failure text.
                        toast(replyResultBean.getResultdesc());
                    }

                    break;
                case ADD_REPLY_FAIL:
                    toast(getString(R.string.bad_network));
                    break;
                case GET_DETAIL_SUCCESS:
                    // Ends both refresh and load-more animations, because onRefresh and onLoadmore
                    // each re-fetch the detail and this response closes the gesture.
                    springView.finishLoadmore();
                    springView.finishRefresh();
                    hideLoading();
                    SayDetailResultBean sayDetail = (SayDetailResultBean) msg.obj;
                    // A null bean (unparseable JSON) or non-zero resultcode leaves the screen
                    // unchanged.
                    if (sayDetail != null && "0".equals(sayDetail.getResultcode())) {
                        baseSayListBean = sayDetail.getResult();
                        setDetail(baseSayListBean);
                    }
                    break;
                case GET_DETAIL_FAIL:
                    // Also reached when the reply list request fails, since getBbsReplyList posts
                    // this code on failure.
                    springView.finishLoadmore();
                    springView.finishRefresh();
                    hideLoading();
                    break;
                case ADD_ZAN_SUCCESS:
                    ResultBean result = (ResultBean) msg.obj;
                    if ("0".equals(result.getResultcode())) {
                        // Example: zanCount 3 becomes 4, zanTv shows "4", the filled icon is used
                        // and the bean gets isLike "1" and likeCount "4" before the server detail
                        // overwrites them.
                        zanCount += 1;
                        zanTv.setText(String.valueOf(zanCount));
                        Drawable img = ContextCompat.getDrawable(mContext, R.drawable.zan1);
                        // setCompoundDrawables needs explicit bounds; without setBounds the icon
                        // would draw with empty bounds.
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        zanTv.setCompoundDrawables(img, null, null, null);
                        zanBtn.setImageResource(R.drawable.zan1);
                        baseSayListBean.setIsLike("1");
                        baseSayListBean.setLikeCount(String.valueOf(zanCount));
                        // Silent re-fetch (no progress dialog) to replace the local count with the
                        // server's.
                        getBbsDetail(false);
                    }
                    break;
                case ADD_ZAN_FAIL:
                    break;
                case DELETE_ZAN_SUCCESS:
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if ("0".equals(resultBean.getResultcode())) {
                        // Example: zanCount 1 becomes 0, so the icon is removed and the text falls
                        // back to the placeholder label instead of showing "0".
                        zanCount -= 1;
                        zanTv.setText(String.valueOf(zanCount));
                        Drawable img = ContextCompat.getDrawable(mContext, R.drawable.zan);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        if (zanCount > 0) {
                            zanTv.setCompoundDrawables(img, null, null, null);
                        } else {
                            zanTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            zanTv.setText("赞");
                        }
                        zanBtn.setImageResource(R.drawable.zan);
                        baseSayListBean.setIsLike("0");
                        baseSayListBean.setLikeCount(String.valueOf(zanCount));
                        getBbsDetail(false);
                    }
                    break;
                case DELETE_ZAN_FAIL:
                    break;
                case DELETE_SAY_SUCCESS:
                    // Hides the progress dialog only if one was shown; deleteSay itself does not
                    // call showLoading.
                    hideLoading();
                    ResultBean resultBean2 = (ResultBean) msg.obj;

                    if ("0".equals(resultBean2.getResultcode())) {
                        // isDelete must be true before setFinish so the caller learns the say is
                        // gone; the screen then closes.
                        isDelete = true;
                        setFinish();
                        toast(resultBean2.getResultdesc());
                    } else {
                        toast(resultBean2.getResultdesc());
                    }
                    break;
                case DELETE_SAY_FAIL:
                    toast(getString(R.string.bad_network));
                    break;
                case DELETE_REPLY_SUCCESS:
                    ResultBean resultBean3 = (ResultBean) msg.obj;
                    // On success, re-fetches the detail for counts and removes the deleted reply
                    // locally using deleteReplyId recorded when the delete was chosen.
                    if ("0".equals(resultBean3.getResultcode())) {
                        getBbsDetail(true);
                        for (int i = 0; i < replyList.size(); i++) {
                            if (replyList.get(i).getReplyId().equals(deleteReplyId)) {
                                replyList.remove(i);
                            }
                        }
                        // The reply section hides once no replies remain.
                        if (replyList.size() != 0) {
                            replyLayout.setVisibility(View.VISIBLE);
                        } else {
                            replyLayout.setVisibility(View.GONE);
                        }

                        // Assumes the adapter exists; a reply can only be deleted from a row shown
                        // by it.
                        bbsReplyListAdapter.notifyDataSetChanged();
                    } else {
                        toast("删除失败");
                    }
                    break;
                case DELETE_REPLY_FAIL:
                    toast(getString(R.string.bad_network));
                    break;
                // A null bean or non-zero resultcode leaves the reply list untouched.
                case GET_LIST_SUCCESS:
                    SayReplyListResultBean replyResultBean1 = (SayReplyListResultBean) msg.obj;
                    if (replyResultBean1 != null && "0".equals(replyResultBean1.getResultcode())) {
                        setReplyList(replyResultBean1.getResult().getList());
                    }
                    break;
                case GET_LIST_FAIL:
                    break;
            }
        }
    };
    private String deleteReplyId;

    /**
     * Reads the launch extras: sayId and userId are sent with the detail request, and position is
     * echoed back in the result.
     */
    @Override
    public void initParms(Bundle parms) {
        sayId = parms.getString("sayId");
        userId = parms.getString("userId");
        position = parms.getInt("position", -1);

    }

    @Override
    public void initView(View view) {
        // Wires click listeners, the refresh and load-more gestures, and the views not bound by
        // ButterKnife; called after binding since it uses the bound fields.
        backIv.setOnClickListener(this);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setOnClickListener(this);
        rightIv.setImageResource(R.drawable.ic_share_black);
        titleTv.setText(R.string.say_detail);
        sendTv.setOnClickListener(this);
        // Load more runs only from an explicit pull-up gesture, never automatically at the end of
        // the list.
        springView.setEnableLoadmore(true);
        springView.setEnableAutoLoadmore(false);


        springView.setEnableOverScrollBounce(false);
        // Pull-to-refresh reloads the detail silently and restarts replies from page one.
        springView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBbsDetail(false);
                getBbsReplyList(true);
                isRefresh = true;
            }
        });
        // Pull-up reloads the detail silently and requests the next reply page.
        springView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                getBbsDetail(false);
                getBbsReplyList(false);
                isRefresh = false;
            }
        });

        zanBtn.setOnClickListener(this);
        appriseEdit.setOnEditorActionListener(this);

        // These views are looked up by id instead of @BindView and must exist in bbs_detail_main.
        headIv = (RoundedImageView) findViewById(R.id.icon_iv);
        shopInfoLayout = (LinearLayout) findViewById(R.id.shop_info_ll);
        shopIv = (RoundedImageView) findViewById(R.id.shop_iv);
        shopNameTv = (TextView) findViewById(R.id.shop_name);
        shopDescTv = (TextView) findViewById(R.id.shop_desc);
        nickName = (TextView) findViewById(R.id.nickname_tv);
        levelTv = (TextView) findViewById(R.id.level_tv);
        dateTv = (TextView) findViewById(R.id.date_tv);
        delTv = (TextView) findViewById(R.id.del_tv);
        zanTv = (TextView) findViewById(R.id.zan_tv);
        replyTv = (TextView) findViewById(R.id.reply_tv);
        sexIv = (ImageView) findViewById(R.id.sex_iv);
        newContentTv = (ExpandableTextView) findViewById(R.id.new_content_tv);


        contentTv = (TextView) findViewById(R.id.content_tv);
        imgRecyclerView = (RecyclerView) findViewById(R.id.img_recyclerView);
        zanRecycler = (RecyclerView) findViewById(R.id.zan_recycler);
        zanLayout = (LinearLayout) findViewById(R.id.zan_layout);
        zanLl = (LinearLayout) findViewById(R.id.zan_ll);
        delTv.setOnClickListener(this);
        zanTv.setOnClickListener(this);
        replyTv.setOnClickListener(this);
        nickName.setOnClickListener(this);
        headIv.setOnClickListener(this);
        // Default three-column image grid; setDetail replaces the layout manager once the picture
        // count is known.
        imgRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        imgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(mContext, 5), false));

        replyLayout = (LinearLayout) findViewById(R.id.reply_layout);
        replyRecyclerView = (RecyclerView) findViewById(R.id.reply_rv);
        replyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Disabling nested scrolling lets the reply list scroll with the outer NestedScrollView
        // instead of on its own.
        replyRecyclerView.setNestedScrollingEnabled(false);
        // Liker avatars sit nine per row, so the 19-avatar cap fills at most three rows.
        zanRecycler.setLayoutManager(new GridLayoutManager(mContext, 9, GridLayoutManager.VERTICAL, false));
        zanRecycler.addItemDecoration(new com.norsalia.users.ui.GridSpacingItemDecoration(9, Tools.dip2px(mContext, 3), false));
        // Starts the layout-based keyboard detection that swaps zanBtn and sendTv.
        addSoftInputListener();

    }

    @Override
    public void doBusiness(Context mContext) {
        // First load: detail with progress dialog and the first reply page.
        getBbsDetail(true);
        getBbsReplyList(true);
    }


    @Override
    public int getLayout() {
        return R.layout.bbs_detail_main;
    }


    /**
     * Applies one page of replies: replaces replyList on refresh or appends on load more, copies
     * it into baseSayListBean, and builds or refreshes the adapter.
     */
    private void setReplyList(List<ReplyListBean> list) {
        // replyLine separates avatars from replies and shows only when both exist; when both are
        // empty no branch runs and the line keeps its previous visibility.
        if (selectList.size() != 0 && list.size() != 0) {
            replyLine.setVisibility(View.VISIBLE);
        } else if (selectList.size() == 0 && list.size() != 0) {
            replyLine.setVisibility(View.GONE);
        } else if (selectList.size() != 0 && list.size() == 0) {
            replyLine.setVisibility(View.GONE);

        }
        if (list != null) {
            // Refresh adopts the server list object itself as replyList and the adapter's data.
            if (isRefresh) {
                replyList = list;
            } else {
                if (replyList == null) {
                    replyList = list;
                } else {
                    replyList.addAll(list);
                }

            }
            // Keeps the bean's reply list in step so setFinish returns the loaded replies.
            if (baseSayListBean != null) {
                baseSayListBean.setReplyList(replyList);

            }

            if (replyList.size() > 0) {
                replyLayout.setVisibility(View.VISIBLE);
                // currentPage advances whenever the merged list is non-empty, so the next
                // load-more asks for the following window.
                currentPage += 1;
                // A fresh adapter is made after each refresh because getBbsReplyList(true) nulls
                // it; later pages only notify the existing one.
                if (bbsReplyListAdapter == null) {
                    bbsReplyListAdapter = new BbsReplyListAdapter(mContext, R.layout.item_reply_view1, replyList);

                    replyRecyclerView.setAdapter(bbsReplyListAdapter);
                    bbsReplyListAdapter.setReplyClickListener(new BbsReplyListAdapter.ReplyClickListener() {
                        @Override
                        public void onClick(int position, final ReplyListBean replyListBean) {
                            baseReplyListBean = replyListBean;
                            // Not logged in: any tap on a reply opens the login screen instead of
                            // the delete or reply actions.
                            if (Tools.isUserLogined()) {
                                if (baseReplyListBean.getIsSelfReply().equals("1")) {
                                    //自己的评论可以删除
                                    showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            if (which == 1) {
                                                //删除评论
                                                deleteReplyId = replyListBean.getReplyId();
                                                deleteComment(baseReplyListBean.getReplyId());

                                            }
                                        }
                                    }, new SheetItemBean(getString(R.string.del_comment)));

                                } else {
                                    //回复别人的评论 flag: 0
                                    flag = 0;
                                    beReplyName = replyListBean.getReplyName();
                                    appriseEdit.setHint("回复  " + replyListBean.getReplyName());
                                    showKeyInput(appriseEdit);
                                }
                            } else {
                                // Opens the login screen with request code 6.
                                startActivityForResult(LoginByCodeAct.class, 6);
                            }
                        }
                    });
                } else {
                    bbsReplyListAdapter.notifyDataSetChanged();
                }
            } else {
                // Hides the reply section only when nothing has ever been shown.
                if (bbsReplyListAdapter == null && replyList.size() == 0) {
                    replyLayout.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Fills every view from one detail bean: text with digit links, author info and badges, like
     * and comment counts and icons, the picture grid, liker avatars, the attachment card and its
     * click target. The counts are parsed with Integer.valueOf, so they must be numeric strings.
     */
    private void setDetail(final SayListBean detail) {

        // Keeps the launch userId and isSelf on the stored bean so sharing and setFinish use them.
        baseSayListBean.setUserId(userId);
        baseSayListBean.setIsSelf(detail.getIsSelf());
        // Empty content hides the text view instead of showing a blank line.
        if (!TextUtils.isEmpty(detail.getContent())) {
            contentTv.setVisibility(View.VISIBLE);
            setLinkText(detail.getContent(), contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detail.getDeviceType())) {
            phoneTypeTv.setText(detail.getDeviceType());
        }
        if (!TextUtils.isEmpty(detail.getHeadPortrait())) {
            Tools.loadImg(mContext, Tools.getPngUrl(detail.getHeadPortrait()), headIv);
        } else {
            headIv.setImageResource(R.drawable.app_logo);
        }
        if (!TextUtils.isEmpty(detail.getTypeName())) {
            tagNameTv.setText(detail.getTypeName());
        }
        nickName.setText(detail.getNickName());
        // Level is shown prefixed with "LV.".
        levelTv.setText("LV." + detail.getLevel());
        dateTv.setText(detail.getAddTime());
        zanTv.setText(detail.getLikeCount());
        // Resets the local like counter from the server on every detail load, discarding any
        // earlier local adjustment.
        zanCount = Integer.valueOf(detail.getLikeCount());
        if (Integer.valueOf(detail.getLikeCount()) > 0) {
            zanTv.setText(detail.getLikeCount());
        } else {
            zanTv.setText("赞");
        }
        // A count of zero shows the placeholder label instead of "0".
        if (Integer.valueOf(detail.getCommentCount()) > 0) {
            replyTv.setText(detail.getCommentCount());
        } else {
            replyTv.setText("评论");

        }
        // The animated badge is loaded every time; the branches below decide whether VIv is
        // visible.
        Tools.loadGifDrawable(mContext, R.drawable.v1, VIv);
        // Badge rules: when either isOfficial or isMember is "1", the sex icon hides and VIv
        // shows; officalTv shows the official image if isOfficial is "1", otherwise the animated
        // member image.
        if (detail.getIsOfficial().equals("1") && !detail.getIsMember().equals("1")) {
            sexIv.setVisibility(View.GONE);
            VIv.setVisibility(View.VISIBLE);
            officalTv.setVisibility(View.VISIBLE);

            officalTv.setImageResource(R.drawable.guanfang);
        } else if (detail.getIsOfficial().equals("1") && detail.getIsMember().equals("1")) {
            sexIv.setVisibility(View.GONE);
            VIv.setVisibility(View.VISIBLE);
            officalTv.setVisibility(View.VISIBLE);

            officalTv.setImageResource(R.drawable.guanfang);
        } else if (!detail.getIsOfficial().equals("1") && detail.getIsMember().equals("1")) {
            sexIv.setVisibility(View.GONE);
            VIv.setVisibility(View.VISIBLE);
            officalTv.setVisibility(View.VISIBLE);

            Tools.loadGifDrawable(mContext, R.drawable.chaojihuiyuan, officalTv);
        } else {
            // Neither flag set: no badge; sex "1" and "2" pick one of two icons, any other value
            // hides VIv and keeps the sex icon's space as INVISIBLE.
            officalTv.setVisibility(View.GONE);
            if (detail.getSex().equals("1")) {
                sexIv.setVisibility(View.VISIBLE);
                sexIv.setImageResource(R.drawable.nan);
            } else if (detail.getSex().equals("2")) {
                sexIv.setVisibility(View.VISIBLE);
                sexIv.setImageResource(R.drawable.nv);
            } else {
                sexIv.setVisibility(View.INVISIBLE);
                VIv.setVisibility(View.GONE);
            }
        }

        // Only the author sees the delete action.
        if (detail.getIsSelf().equals("1")) {
            delTv.setVisibility(View.VISIBLE);
            // For the author, status "1" or "3" hides sharing, the like and comment counters and
            // the input bar.
            if (TextUtils.equals("1", detail.getStatus())||TextUtils.equals("3", detail.getStatus())) {
                rightIv.setVisibility(View.INVISIBLE);
                zanTv.setVisibility(View.GONE);
                replyTv.setVisibility(View.GONE);
                inputDiscountLl.setVisibility(View.GONE);
            }
        } else {
            delTv.setVisibility(View.GONE);
        }
        // The filled or outline like icon is used on both zanTv and zanBtn so they stay in step
        // with isLike.
        if (detail.getIsLike().equals("1")) {
            Drawable img = ContextCompat.getDrawable(mContext, R.drawable.zan1);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            zanTv.setCompoundDrawables(img, null, null, null);
            zanBtn.setImageResource(R.drawable.zan1);
        } else {
            Drawable img = ContextCompat.getDrawable(mContext, R.drawable.zan);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            zanTv.setCompoundDrawables(img, null, null, null);
            zanBtn.setImageResource(R.drawable.zan);
        }
        // Comment icon reflects whether the current user has commented.
        if (detail.getIsComment().equals("1")) {
            Drawable img = ContextCompat.getDrawable(mContext, R.drawable.pl1);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            replyTv.setCompoundDrawables(img, null, null, null);
        } else {
            Drawable img = ContextCompat.getDrawable(mContext, R.drawable.pl);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            replyTv.setCompoundDrawables(img, null, null, null);
        }

        ArrayList<PictureListBean> pictureLists = new ArrayList<>();

        List<String> temps = null;
        // The picture field is a comma-separated list; "a.jpg,b.jpg" gives two PictureListBean
        // entries.
        if (!TextUtils.isEmpty(detail.getPicture())) {
            temps = Arrays.asList(detail.getPicture().split(","));

            for (int i = 0; i < temps.size(); i++) {
                PictureListBean pictureListBean = new PictureListBean();
                pictureListBean.setPicture(temps.get(i));
                pictureLists.add(pictureListBean);

            }
        }
        // Column choice: 1, 2 or 4 pictures give 2 columns (4 makes a 2x2 block), 3 or more other
        // than 4 give 3; for example 5 pictures lay out as 3 then 2.
        if (pictureLists.size() > 0) {
            if (pictureLists.size() >= 3) {
                if (pictureLists.size() == 4) {
                    imgRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                } else {
                    imgRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                }

            } else {
                if (pictureLists.size() == 1) {
                    imgRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                } else {
                    imgRecyclerView.setLayoutManager(new GridLayoutManager(mContext, pictureLists.size(), GridLayoutManager.VERTICAL, false));
                }
            }
            // The picture list is also stored as the view tag for code reading it from the
            // RecyclerView.
            imgRecyclerView.setTag(pictureLists);
            imgRecyclerView.setVisibility(View.VISIBLE);
            apprisePicAdapter = new ApprisePicAdapter(mContext, R.layout.item_picture, pictureLists);
            imgRecyclerView.setAdapter(apprisePicAdapter);
        } else {
            // No pictures: the grid is hidden with a one-column layout.
            imgRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
            imgRecyclerView.setVisibility(View.GONE);
        }

        // A null avatar list hides the like row; selectList is cleared first so a re-fetch does
        // not duplicate avatars.
        if (detail.getHeadPortraitList() != null) {
            selectList.clear();
            headList = detail.getHeadPortraitList();
            if (headList.size() != 0) {
                zanLayout.setVisibility(View.VISIBLE);

                // Caps avatars at 19: with 25 likers only the first 19 are loaded.
                int mCount = (headList.size() > 19) ? 19 : headList.size();
                for (int i = 0; i < mCount; i++) {
                    LocalMedia localMedia = new LocalMedia();
                    // A null entry becomes an empty URL so positions still line up.
                    String mimg = headList.get(i) == null ? "" : headList.get(i).getHeadPortrait();
                    localMedia.setCloudUrl(mimg);
                    selectList.add(localMedia);
                }

                // A new adapter is set on each detail load, replacing the previous one.
                ZanImageAdapter adapter = new ZanImageAdapter(mContext);
                zanRecycler.setAdapter(adapter);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            } else {
                zanLayout.setVisibility(View.GONE);
            }
        } else {
            zanLayout.setVisibility(View.GONE);

        }
        // Same rule as in setReplyList, here using the avatars just built and the replies already
        // loaded.
        if (selectList.size() != 0 && replyList.size() != 0) {
            replyLine.setVisibility(View.VISIBLE);
        } else if (selectList.size() == 0 && replyList.size() != 0) {
            replyLine.setVisibility(View.GONE);
        } else if (selectList.size() != 0 && replyList.size() == 0) {
            replyLine.setVisibility(View.GONE);

        }
        if (detail.getShareInfo() != null) {
            ShareInfoBean shareInfoBean = detail.getShareInfo();
            if (shareInfoBean != null) {
                shopInfoLayout.setVisibility(View.VISIBLE);
                // Without a logo the card shows the app logo.
                if (!TextUtils.isEmpty(shareInfoBean.getShareLogo())) {
                    Tools.loadImg(mContext, Tools.getPngUrl(detail.getShareInfo().getShareLogo()), shopIv);
                } else {
                    shopIv.setImageResource(R.drawable.app_logo);
                }

                // Titles are kept to one line unless the attachment type is one of the listed
                // constants or the literal "21" to "28", which may wrap to two lines.
                if (!TextUtils.equals(PIN_GOOD, detail.getEnlosureType()) && !TextUtils.equals(PIN_SHOP, detail.getEnlosureType()) && !TextUtils.equals(KAN_GOOD, detail.getEnlosureType()) && !TextUtils.equals(KAN_SHOP, detail.getEnlosureType()) && !TextUtils.equals(PIN_GROUP, detail.getEnlosureType()) && !TextUtils.equals(KAN_GROUP, detail.getEnlosureType()) && !TextUtils.equals("21", detail.getEnlosureType()) && !TextUtils.equals("22", detail.getEnlosureType()) && !TextUtils.equals("23", detail.getEnlosureType()) && !TextUtils.equals("24", detail.getEnlosureType()) && !TextUtils.equals("25", detail.getEnlosureType()) && !TextUtils.equals("26", detail.getEnlosureType()) && !TextUtils.equals("27", detail.getEnlosureType()) && !TextUtils.equals("28", detail.getEnlosureType())) {
                    shopNameTv.setSingleLine(true);
                } else {
                    shopNameTv.setSingleLine(false);
                    shopNameTv.setMaxLines(2);
                }
                shopNameTv.setText(detail.getShareInfo().getShareTitle());
                // For these five types the description row is hidden; every other type shows
                // shareDesc or falls back to secondClass.
                if (TextUtils.equals(PIN_GOOD, detail.getEnlosureType()) || TextUtils.equals(PIN_SHOP, detail.getEnlosureType()) || TextUtils.equals(KAN_GOOD, detail.getEnlosureType()) || TextUtils.equals(KAN_SHOP, detail.getEnlosureType()) || TextUtils.equals(PIN_GROUP, detail.getEnlosureType())) {
                    shopDescTv.setVisibility(View.GONE);
                } else {
                    shopDescTv.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(detail.getShareInfo().getShareDesc())) {
                        shopDescTv.setText(detail.getShareInfo().getShareDesc());
                    } else {
                        // secondClass commas are shown as bars: "a,b" displays as "a|b"; with
                        // neither field the row is hidden.
                        if (!TextUtils.isEmpty(detail.getShareInfo().getSecondClass())) {
                            String info = detail.getShareInfo().getSecondClass();
                            String tags = info;
                            if (info.contains(",")) {
                                tags = info.replace(",", "|");
                            }
                            shopDescTv.setText(tags);
                        } else {
                            shopDescTv.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                shopInfoLayout.setVisibility(View.GONE);
            }
        } else {
            shopInfoLayout.setVisibility(View.GONE);
        }


        // Tapping the card opens the screen for the attachment type, matched against EnlosureType
        // values in order; relId is passed under the key each target reads. A type matching no
        // branch does nothing.
        shopInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnlosureType.WAIMAI.getType().equals(detail.getEnlosureType())) {
                    //外卖店铺
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", detail.getRelId());
                    startActivity(WShopAct.class, bundle);

                } else if (EnlosureType.TUANGOU.getType().equals(detail.getEnlosureType())) {
                    //团购店铺
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", detail.getRelId());

                    startActivity(TShopDetailAct.class, bundle);
                } else if (EnlosureType.ACTIVITY.getType().equals(detail.getEnlosureType())) {
                    //活动
                    Bundle bundle = new Bundle();
                    // Activity cards open the web view with share enabled, using the share title,
                    // logo and a wap URL built from shareUrl.
                    bundle.putBoolean("isShowShare", true);

                    bundle.putString("title", detail.getShareInfo().getShareTitle());
                    bundle.putString("sharePic", detail.getShareInfo().getShareLogo());

                    bundle.putString("url", ContactUtils.getWebViewWapUrl(detail.getShareInfo().getShareUrl()));
                    bundle.putString("contentId", detail.getRelId());

                    startActivity(WebViewAct.class, bundle);
                } else if (EnlosureType.MONEY.getType().equals(detail.getEnlosureType())) {
                    //红包
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowShare", true);

                    bundle.putString("title", detail.getShareInfo().getShareTitle());
                    bundle.putString("sharePic", detail.getShareInfo().getShareLogo());
                    // This type builds its URL from relId rather than from shareUrl.
                    bundle.putString("url", ContactUtils.getRedMoneyWapUrl(detail.getRelId()));

                    startActivity(WebViewAct.class, bundle);
                } else if (EnlosureType.PINGOOD.getType().equals(detail.getEnlosureType())) {
                    //拼团商品信息
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", detail.getRelId());
                    startActivity(PintuanGoodsDetailAct.class, bundle);
                } else if (EnlosureType.PINSHOP.getType().equals(detail.getEnlosureType())) {
                    //拼团店铺信息
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", detail.getRelId());
                    startActivity(PinTuanShopDetailAct.class, bundle);
                } else if (EnlosureType.KANGOOD.getType().equals(detail.getEnlosureType())
                        || EnlosureType.SHAREKT.getType().equals(detail.getEnlosureType())) {
                    //砍价商品信息
                    Bundle bundle = new Bundle();
                    // Both types listed in this branch open the same goods screen with relId as
                    // goodsId.
                    bundle.putString("goodsId", detail.getRelId());
                    startActivity(BargainGroupInfoAct.class, bundle);
                } else if (EnlosureType.KANSHOP.getType().equals(detail.getEnlosureType())) {
                    //砍价店铺信息
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", detail.getRelId());
                    startActivity(BargainGroupShopInfoAct.class, bundle);
                } else if (EnlosureType.PINGROUP.getType().equals(detail.getEnlosureType())) {
                    // 拼团首页
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", detail.getRelId());
                    // Opens the group screen with relId as groupId and queryType fixed at "3".
                    bundle.putString("queryType", "3");
                    startActivity(PinTuanDetailAct.class, bundle);
                } else if (EnlosureType.ERSHOU.getType().equals(detail.getEnlosureType())) {
                    //二手
                    Bundle bundle = new Bundle();
                    bundle.putString("id", detail.getRelId());

                    startActivity(ErShouGoodsDetailAct.class, bundle);
                } else if (EnlosureType.ZHAOPIN.getType().equals(detail.getEnlosureType())) {
                    //招聘

                    Bundle bundle = new Bundle();
                    bundle.putString("id", detail.getRelId());

                    startActivity(GiveJobDetailAct.class, bundle);
                } else if (EnlosureType.QIUZHI.getType().equals(detail.getEnlosureType())) {
                    //求职
                    Bundle bundle = new Bundle();
                    bundle.putString("id", detail.getRelId());

                    startActivity(ApplyJobDetailAct.class, bundle);

                } else if (EnlosureType.SHOUFANG.getType().equals(detail.getEnlosureType())) {
                    //售房
                    Bundle bundle = new Bundle();
                    bundle.putString("id", detail.getRelId());
                    // Both house types open HouseDetailAct and differ only in the flag extra, "5"
                    // here and "6" below.
                    bundle.putString("flag", "5");
                    startActivity(HouseDetailAct.class, bundle);
                } else if (EnlosureType.ZUFANG.getType().equals(detail.getEnlosureType())) {
                    // 租房
                    Bundle bundle = new Bundle();
                    bundle.putString("id", detail.getRelId());
                    bundle.putString("flag", "6");
                    startActivity(HouseDetailAct.class, bundle);
                } else if (EnlosureType.CARREN.getType().equals(detail.getEnlosureType())) {
                    //车辆-传人
                    Bundle bundle = new Bundle();
                    // Both vehicle types open ShunFengCheDetailAct and differ only in the type
                    // extra, "7" here and "8" below.
                    bundle.putString("type", "7");
                    bundle.putString("id", detail.getRelId());
                    startActivity(ShunFengCheDetailAct.class, bundle);
                } else if (EnlosureType.RENCAR.getType().equals(detail.getEnlosureType())) {
                    //车辆-找车
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "8");
                    bundle.putString("id", detail.getRelId());
                    startActivity(ShunFengCheDetailAct.class, bundle);
                } else if (EnlosureType.YELLOWPAGE.getType().equals(detail.getEnlosureType())) {
                    //我的黄页
                    Bundle bundle = new Bundle();
                    bundle.putString("entId", detail.getRelId());
                    startActivity(BmhyDetailAct.class, bundle);
                } else if (EnlosureType.WAIMAIGOODS.getType().equals(detail.getEnlosureType())) {//外卖商品
                    Bundle bundle = new Bundle();
                    // Unlike the shop branches, the shop id comes from shareInfo and relId is sent
                    // as goodId, with the address chosen on WaimaiMainFragment.
                    bundle.putString("shopId", detail.getShareInfo().getShopId());

                    bundle.putString("goodId", detail.getRelId());
                    bundle.putSerializable("choosedAddress", WaimaiMainFragment.mChoosedAddressBean);
                    Intent intent = new Intent(mContext, WShopAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if (EnlosureType.WAIMAI.getType().equals(detail.getEnlosureType())) {//外卖店铺
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", detail.getRelId());

                    bundle.putSerializable("choosedAddress", WaimaiMainFragment.mChoosedAddressBean);
                    startActivity(WShopAct.class, bundle);
                }
            }
        });
    }

    /**
     * Switches the input bar to typing mode: swaps zanBtn for sendTv, makes the field focusable,
     * focuses it and asks the input method to show the keyboard.
     */
    private void showKeyInput(AppCompatEditText inputText) {
        zanBtn.setVisibility(View.GONE);
        sendTv.setVisibility(View.VISIBLE);
        inputText.setFocusable(true);
        inputText.setFocusableInTouchMode(true);
        inputText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Flag 0 requests the keyboard without forcing it.
        inputManager.showSoftInput(inputText, 0);
    }


    /**
     * Fetches the say detail for sayId and userId; the result or failure reaches mHandler as
     * GET_DETAIL_SUCCESS or GET_DETAIL_FAIL. showProgress shows the loading dialog, which the
     * handler hides either way.
     */
    private void getBbsDetail(boolean showProgress) {
        Map<String, String> params = new HashMap<>();
        params.put("sayId", sayId);
        params.put("userId", userId);
        String methodStr = "querySayDetail";
        if (showProgress) {
            showLoading();
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readSquareSay", methodStr, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_DETAIL_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or empty body is reported as a failure, with no message object.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        SayDetailResultBean sayDetailResultBean = JSON.parseObject(result, SayDetailResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_DETAIL_SUCCESS;
                        msg.obj = sayDetailResultBean;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_DETAIL_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_DETAIL_FAIL);
                }
            }
        });
    }

    /**
     * Requests one page of replies. A refresh resets paging and drops the adapter so setReplyList
     * rebuilds it; load more keeps both. The page window comes from currentPage, which
     * setReplyList advances after each non-empty page.
     */
    private void getBbsReplyList(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 0;
            // Nulling the adapter makes setReplyList attach a new one to the replaced replyList.
            bbsReplyListAdapter = null;
            this.isRefresh = true;
        } else {
            this.isRefresh = false;
        }
        // Example: currentPage 0 gives start 1 and end 50; after one page, currentPage 1 gives 51
        // and 100.
        fromNum = currentPage * dataNum + 1;
        toNum = fromNum + dataNum - 1;
        Map<String, String> params = new HashMap<>();
        params.put("sayId", sayId);
        params.put("start", String.valueOf(fromNum));
        params.put("end", String.valueOf(toNum));
        String methodStr = "queryReplyList";
        OkHttpUtils.getInstance().

                doPost("https://read.example/read_interface/cmd/", "readSquareSay", methodStr, params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Failures here post GET_DETAIL_FAIL, which only ends the refresh
                        // animations and hides loading.
                        mHandler.sendEmptyMessage(GET_DETAIL_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            if (!TextUtils.isEmpty(result)) {
                                SayReplyListResultBean replyResultBean = JSON.parseObject(result, SayReplyListResultBean.class);
                                Message msg = mHandler.obtainMessage();
                                msg.what = GET_LIST_SUCCESS;
                                msg.obj = replyResultBean;
                                msg.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(GET_DETAIL_FAIL);
                            }
                        } else {
                            mHandler.sendEmptyMessage(GET_DETAIL_FAIL);
                        }
                    }
                });
    }


    /**
     * Deletes one reply (type "1") of this say; mHandler removes it locally on success, matching
     * deleteReplyId.
     */
    private void deleteComment(String replyId) {
        Map<String, String> params = new HashMap<>();
        //	1-评论 2-赞
        params.put("type", "1");
        params.put("replyId", replyId);
        params.put("sayId", sayId);
        String methodStr = "delReply";
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeSquareSay", methodStr, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_REPLY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        ResultBean replyReslt = JSON.parseObject(result, ResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = DELETE_REPLY_SUCCESS;
                        msg.obj = replyReslt;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(DELETE_REPLY_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(DELETE_REPLY_FAIL);
                }
            }
        });
    }

    /**
     * Routes clicks from the views registered in initView.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                setFinish();
                break;
            // Avatar and nickname both open the profile of the launch userId.
            case R.id.icon_iv:
            case R.id.nickname_tv:
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                startActivity(BbsUserDetailAct.class, bundle);
                break;

            case R.id.zan_tv:
                //点赞
                zanOperate();
                break;
            case R.id.reply_tv:
                // Comment on the say itself: flag 1 and the default hint, so sendComment sends
                // replyType "1".
                flag = 1;

                appriseEdit.setHint(R.string.apprise_str);
                //弹出关闭点赞， 回复
                showKeyInput(appriseEdit);
                break;
            case R.id.del_tv:
                //删除该说说
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (which == 1) {
                            //删除说说
                            deleteSay();
                        }
                    }
                }, new SheetItemBean(getString(R.string.del_say)));
                break;
            case R.id.right_iv:
                doShare(baseSayListBean);
                break;

            // Sending requires login and non-empty text; otherwise the login screen opens or a
            // prompt is shown.
            case R.id.send_tv:
                // 发送评论
                if (Tools.isUserLogined()) {
                    if (!TextUtils.isEmpty(appriseEdit.getText().toString())) {
                        sendComment();
                    } else {
                        toast("请输入评论内容");
                    }
                } else {
                    startActivityForResult(LoginByCodeAct.class, 6);
                }
                break;
            case R.id.zan_btn:

                //点赞
                zanOperate();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the share sheet and shares a web link for this say to one of four targets. Titles and
     * descriptions prefer the say's text, then the attachment title, then a fixed label.
     */
    private void doShare(final SayListBean sayListBean) {
        Tools.showActionSheet((Activity) mContext, true, false, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int position) {
                // The share count is bumped on every sheet tap, before the target is checked.
                addZfNum();
                // Positions 1 to 4 map to WEIXIN, WEIXIN_CIRCLE, QQ and QZONE; other positions
                // share nothing.
                if (position == 1) {
                    if (!TextUtils.isEmpty(sayListBean.getContent())) {
                        ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), sayListBean.getContent(), sayListBean.getContent(), "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                    } else {
                        if (sayListBean.getShareInfo() != null) {
                            ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "分享说说", sayListBean.getShareInfo().getShareTitle(), "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        } else {
                            ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "分享图片", "", "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        }
                    }

                } else if (position == 2) {
                    if (!TextUtils.isEmpty(sayListBean.getContent())) {
                        ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), sayListBean.getContent(), sayListBean.getContent(), "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else {
                        if (sayListBean.getShareInfo() != null) {
                            ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "分享说说", sayListBean.getShareInfo().getShareTitle(), "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else {
                            ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "", "分享图片", "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    }
                } else if (position == 3) {
                    if (!TextUtils.isEmpty(sayListBean.getContent())) {
                        ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "分享说说", sayListBean.getContent(), "", R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                    } else {
                        if (sayListBean.getShareInfo() != null) {
                            ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "分享说说", sayListBean.getShareInfo().getShareTitle(), "", R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        } else {
                            ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "", "分享图片", "", R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        }
                    }
                } else if (position == 4) {
                    if (!TextUtils.isEmpty(sayListBean.getContent())) {
                        ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "分享说说", sayListBean.getContent(), "", R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                    } else {
                        if (sayListBean.getShareInfo() != null) {
                            ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "分享说说", sayListBean.getShareInfo().getShareTitle(), "", R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        } else {
                            ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "", "分享图片", "", R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        }
                    }
                }
            }
        });
    }


    /**
     * Returns RESULT_OK with position, the current bean and isDelete, then closes; the caller can
     * update or remove its row.
     */
    private void setFinish() {
        // Copies the loaded replies into the bean so the caller's list shows them.
        baseSayListBean.setReplyList(replyList);
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("sayListBean", baseSayListBean);
        intent.putExtra("isDelete", isDelete);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Toggles the like from the bean's isLike, which is updated only after the server confirms, so
     * a second tap before the response sends the same request again.
     */
    private void zanOperate() {
        if (baseSayListBean.getIsLike().equals("1")) {
            //赞过，删除赞
            deleteZan();
        } else {
            addZan();
        }
    }

    /**
     * Removes the user's like (type "2") on this say; DELETE_ZAN_SUCCESS lowers the count locally
     * and re-fetches.
     */
    private void deleteZan() {
        Map<String, String> params = new HashMap<>();
        //	1-评论 2-赞
        params.put("type", "2");
        params.put("sayId", baseSayListBean.getSayId());
        String methodStr = "delReply";
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeSquareSay", methodStr, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_ZAN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        ResultBean replyResult = JSON.parseObject(result, ResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = DELETE_ZAN_SUCCESS;
                        msg.obj = replyResult;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(DELETE_ZAN_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(DELETE_ZAN_FAIL);
                }
            }
        });
    }

    /**
     * Adds a like as a reply of replyType "3" by ContactUtils.USERKEY; ADD_ZAN_SUCCESS raises the
     * count locally and re-fetches.
     */
    private void addZan() {
        Map<String, String> params = new HashMap<>();
        //	评论类型
        //3-赞
        params.put("replyType", "3");
        params.put("userId", ContactUtils.USERKEY);
        params.put("sayId", baseSayListBean.getSayId());
        params.put("type", "1");
        String methodStr = "addSayReply";
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeSquareSay", methodStr, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ADD_ZAN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        ResultBean repzalyResult = JSON.parseObject(result, ResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = ADD_ZAN_SUCCESS;
                        msg.obj = repzalyResult;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ADD_ZAN_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(ADD_ZAN_FAIL);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returning false leaves the editor's default handling in place after the send check.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        doWhichOperation(actionId);
        return false;
    }

    /**
     * Only the IME send action posts a comment, with the same login and empty-text checks as the
     * send button.
     */
    private void doWhichOperation(int actionId) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:

                //发送键
                if (Tools.isUserLogined()) {
                    if (!TextUtils.isEmpty(appriseEdit.getText().toString())) {
                        sendComment();
                    } else {
                        toast("请输入评论内容");
                    }
                } else {
                    startActivityForResult(LoginByCodeAct.class, 6);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Deletes the whole say; on success mHandler sets isDelete and closes through setFinish.
     */
    private void deleteSay() {
        Map<String, String> params = new HashMap<>();
        params.put("sayId", baseSayListBean.getSayId());
        String methodStr = "delSay";
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeSquareSay", methodStr, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_SAY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        ResultBean replyReslt = JSON.parseObject(result, ResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = DELETE_SAY_SUCCESS;
                        msg.obj = replyReslt;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(DELETE_SAY_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(DELETE_SAY_FAIL);
                }
            }
        });
    }


    /**
     * Posts the input text as a reply: replyType "1" for the say itself, or "2" with the tapped
     * reply's id and its author's id as parent when flag is 0. The response reaches mHandler as
     * ADD_REPLY_SUCCESS, which checks resultcode there.
     */
    private void sendComment() {
        Map<String, String> params = new HashMap<>();
        // flag 0 needs baseReplyListBean, which is set by a tap on a reply before flag is changed.
        if (flag == 0) {
            //说说回复类型
            //1-说说回复 2-评论回复 3-赞
            params.put("replyType", "2");
            //回复的id
            params.put("fatherId", baseReplyListBean.getReplyId());
            //父id对应的用户id
            params.put("bereplyUserId", baseReplyListBean.getUserId());

        } else {
            params.put("replyType", "1");
        }

        //说说id
        params.put("sayId", baseSayListBean.getSayId());

        params.put("userId", ContactUtils.USERKEY);

        params.put("content", appriseEdit.getText().toString());

        params.put("type", "1");

        String methodStr = "addSayReply";
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeSquareSay", methodStr, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ADD_REPLY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Any successful HTTP status is parsed and posted; the handler decides success
                    // from resultcode.
                    Message msg = mHandler.obtainMessage();
                    AddReplyResultBean result = JSON.parseObject(response.body().string(), AddReplyResultBean.class);
                    msg.what = ADD_REPLY_SUCCESS;
                    msg.obj = result;
                    msg.sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(ADD_REPLY_FAIL);
                }
            }
        });
    }

    /**
     * A touch that reaches the activity while a view has focus hides the keyboard and returns
     * hideSoftInputFromWindow's result; otherwise default handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);

    }

    //软键盘弹出隐藏监听
    @Override
    public void onKeyboardChange(boolean isShow, int keybordHeight) {

        // Shown keyboard swaps zanBtn for sendTv and hidden keyboard swaps back, matching the
        // layout listener in addSoftInputListener.
        if (isShow) {
            //键盘显示

            zanBtn.setVisibility(View.GONE);
            sendTv.setVisibility(View.VISIBLE);

        } else {
            //键盘隐藏
            zanBtn.setVisibility(View.VISIBLE);
            sendTv.setVisibility(View.GONE);
        }

    }

    /**
     * Detects the keyboard from layout changes: on every global layout, compares the visible
     * window frame with the decor view height and swaps zanBtn and sendTv.
     */
    private void addSoftInputListener() {
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);// 获取当前页面窗口的显示范围
                        int screenHeight = decorView.getHeight();// 获取窗口的高度
                        // Integer division happens first: a decor height of 1920 gives 1280. A
                        // visible height of 1800 counts as keyboard hidden; 1000 counts as shown.
                        if ((rect.bottom - rect.top) > screenHeight / 3 * 2) {// 可见区域大于窗口高度的2/3时视为键盘隐藏
                            zanBtn.setVisibility(View.VISIBLE);
                            sendTv.setVisibility(View.GONE);
                        } else {
                            //键盘显示
                            zanBtn.setVisibility(View.GONE);
                            sendTv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * These keys return the result through setFinish, then the default key handling still runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Each returns the result intent before the default key handling runs.
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                setFinish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports a share of this say (type "1") to the server; all callbacks are empty, so success or
     * failure changes nothing on screen.
     */
    private void addZfNum() {
        Map<String, String> params = new HashMap<>();
        params.put("id", baseSayListBean.getSayId());
        params.put("type", "1");
        String methodStr = "addZfNum";
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeSquareSay", methodStr, params, new OkHttpListener() {
            @Override
            public void success(String result) {

            }

            @Override
            public void start() {

            }

            @Override
            public void end() {

            }

            @Override
            public void connectFail(String error) {

            }

            @Override
            public void fail(String code, String error) {

            }

            @Override
            public void logout() {

            }
        });
    }
}
