/*
 * Shows the detail page of one directory entry loaded by its id, with a paged list of comments
 * under it, and lets the user call, navigate, report an error, share, collect the entry and
 * comment on it. initParms stores entId, and every onResume calls getCompanyInfo. That call's
 * success stores result, fills the header through setDetail and reloads the first comment page
 * through getReply(true). Almost every action reads result, so widgetClick ignores every tap
 * except back until result is set, and the reply, delete, collect, forward and share requests all
 * send result's entity id. Comment pages are appended to the datas list that the adapter renders,
 * and runs of digits in comment text become tappable numbers that open setClick's menu. Actions
 * that need a login check ContactUtils.USERKEY and open the code login screen when it is missing.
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
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.CompanyDetailResult;
import com.norsalia.users.beans.EnlosureType;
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

import butterknife.BindView;

/**
 * 便民黄页-详情
 */
public class BmhyDetailAct extends BaseActivity {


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
    @BindView(R.id.company_img)
    ImageView company_img;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.phone_ll)
    LinearLayout phone_ll;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.address_ll)
    LinearLayout address_ll;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.desc_tv)
    TextView desc_tv;

    @BindView(R.id.error_tv)
    TextView error_tv;

    @BindView(R.id.error)
    TextView error;

    @BindView(R.id.pl_count)
    TextView pl_count;
    @BindView(R.id.pingjia_count_tv)
    TextView pingjia_count_tv;
    @BindView(R.id.pingjia_rv)
    RecyclerView pingjia_rv;

    /**
     * Paired with the comment list in doBusiness; getReply switches it between its empty and
     * success states from the reply count.
     */
    @BindView(R.id.reply_error_layout)
    DefineErrorLayout replyErrorLayout;
    /**
     * Pull-to-refresh container for the comment list; getReply closes its refresh and load-more
     * indicators after each request.
     */
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.sc_tv)
    TextView scTv;
    @BindView(R.id.sc_iv)
    ImageView scIv;

    @BindView(R.id.collect_num_tv)
    TextView collect_num_tv;
    /**
     * Entity id read from the launch bundle in initParms; getCompanyInfo uses it, while every
     * later request uses result's own entity id instead.
     */
    String entId = "";

    /**
     * Detail from the last successful getCompanyInfo response; it stays null until a response
     * carries a non-null result, and widgetClick and getReply both check it before use.
     */
    private CompanyDetailResult.ResultBean result;
    /**
     * Mirrors the collection flag set in setDetail and is changed by addCollect and deleteCollect;
     * it decides which of those two requests the collect button sends next.
     */
    private boolean isCollect = false;
    /**
     * Zero-based index of the next comment page; reset to 0 on refresh and advanced only after a
     * page arrives with a list.
     */
    int pageIndex=0;
    private int dataNum = 10; //每页请求数据的个数
    /**
     * fromNum and toNum form the 1-based inclusive row range sent as start and end, recomputed in
     * getReply from pageIndex and dataNum.
     */
    private int fromNum = 1;
    private int toNum = 0;
    /**
     * One list instance shared with the adapter; getReply clears it on refresh and appends each
     * page to it.
     */
    private List<ReplyListBean> datas = new ArrayList<>();

    /**
     * Matches a digit followed by 6 to 10 more digits, so runs of 7 to 11 digits; in "tel
     * 0123456789 now" it finds "0123456789". Each match in a comment becomes a tappable number.
     */
    private Pattern pattern = Pattern.compile("[0-9]\\d{6,10}");

    @Override
    public void initParms(Bundle parms) {
        // getString returns null when the launching screen put no "entId" in the bundle.
        entId = parms.getString("entId");
    }

    /**
     * Reloads the detail on every resume, not only the first, so coming back from login or from
     * the error report screen refreshes the collection state and the comments.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        getCompanyInfo();
    }

    /**
     * Registers this activity as the click listener of each actionable view; widgetClick handles
     * these ids.
     */
    @Override
    public void initView(View view) {
        setTransBar(true);
        titleTv.setText("详情");
        backIv.setOnClickListener(this);
        phone_ll.setOnClickListener(this);
        error_tv.setOnClickListener(this);
        // The share button is shown here and hidden again by getCompanyInfo when the detail
        // request fails with the specific code checked there.
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.share);
        rightIv.setOnClickListener(this);
        address_ll.setOnClickListener(this);
        scIv.setOnClickListener(this);
        scTv.setOnClickListener(this);
        pl_count.setOnClickListener(this);

    }

    @Override
    public int getLayout() {
        return R.layout.act_bmhy_detail;
    }

    @Override
    public void widgetClick(View v) {
        // Every action except back reads result, so taps do nothing until getCompanyInfo has
        // stored a detail.
        if (result == null && v.getId() != R.id.back_iv) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.phone_ll:
                Tools.callPhone(this, result.getPhone());
                break;
            case R.id.error_tv:
                Intent intent = new Intent(mContext, BmhyErrorAct.class);
                Bundle bundle = new Bundle();
                bundle.putString("entId", result.getEntId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.right_iv:
                doShare();
                break;
            case R.id.address_ll:
                // Navigation starts only when the entry has a longitude. The start point is the
                // device location when ContactUtils holds one, else a fixed coordinate pair.
                if (!TextUtils.isEmpty(result.getLongitude())) {

                    String lng;
                    String lat;
                    if (ContactUtils.baseLocation != null) {
                        lng = String.valueOf(ContactUtils.baseLocation.getLongitude());
                        lat = String.valueOf(ContactUtils.baseLocation.getLatitude());
                    } else {
                        lng = String.valueOf(103.256559);
                        lat = String.valueOf(25.558163);
                    }
                    if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
                        // Points are passed as "longitude,latitude", for example
                        // "103.256559,25.558163" for the fallback start.
                        String sLatLng = String.format("%s,%s", lng, lat);
                        String dLatLng = String.format("%s,%s", result.getLongitude(), result.getLatitude());
                        Tools.wapNavigation(ContextUtil.getContext(), sLatLng, "我的位置", dLatLng, result.getAddress());
                    }
                }
                break;

            case R.id.sc_tv:
            case R.id.sc_iv:
                // An empty user key or "0" counts as logged out; the login screen opens with
                // request code 6 instead of a collect toggle.
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    startActivityForResult(LoginByCodeAct.class, 6);
                } else {
                    // isCollect only changes when the server answers result code "0", so a failed
                    // toggle leaves the button as it was.
                    if (!isCollect) {
                        addCollect();
                    } else {
                        deleteCollect();
                    }
                }
                break;
            case R.id.pl_count:
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    startActivityForResult(LoginByCodeAct.class, 6);
                } else {
                    // Null ids make the dialog send a top-level comment (type 1) rather than a
                    // reply.
                    showAddReplyDialog(null, null, null);
                }
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        //控制滚动顺畅
        pingjia_rv.setNestedScrollingEnabled(false);
        // Pull-down reloads page one from scratch, and pull-up appends the next page.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getReply(false);
            }

            @Override
            public void onRefresh( RefreshLayout refreshlayout) {
                getReply(true);
            }
        });
        pingjia_rv.setLayoutManager(new LinearLayoutManager(this));
        // A transparent decoration of 0 dp, so rows sit with no visible divider.
        pingjia_rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(mContext, 0)));
        // Renders each comment into one TextView as a single spannable string, with tappable user
        // names and phone numbers.
        commonAdapter = new CommonAdapter<ReplyListBean>(mContext, R.layout.item_reply_view, datas) {
            @Override
            public void convert(ViewHolder holder, ReplyListBean replyBeanSub) {
                TextViewWithClick reply_tv = holder.getView(R.id.reply_tv);
                String replyName =  replyBeanSub.getReplyName();
                // The full-width colon is appended before the check below, so that check calls the
                // getter again instead of testing this string.
                String beReplyName =   replyBeanSub.getBeReplyName() +"：";
                String content =   replyBeanSub.getContent();
                reply_tv.setMovementMethod(LinkMovementMethod.getInstance());
                // A non-empty replied-to name means this comment answers someone and reads "A 回复
                // B：content"; otherwise it reads "A：content".
                if (!TextUtils.isEmpty(replyBeanSub.getBeReplyName())) {
                    //显示回复
                    String totalContent = replyName + " 回复 " + beReplyName+ content;
                    SpannableString replyNameSpanStr = new SpannableString(totalContent);
                    // AbsoluteSizeSpan without the dip flag sizes the whole text at 40 pixels.
                    replyNameSpanStr.setSpan(new AbsoluteSizeSpan(40), 0, totalContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyNameSpanStr.setSpan(new UserInfoClickSpan(replyBeanSub.getUserId()), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Example: replyName "Ann" (3 chars) and beReplyName "Bob：" (4 chars) give
                    // "Ann 回复 Bob："; the author link covers 0 to 3 and this link covers 7 to 11,
                    // the replied-to name plus colon.
                    replyNameSpanStr.setSpan(new UserInfoClickSpan(replyBeanSub.getBeReplyUserId()), replyName.length() + 4, (replyName.length() + 4) + beReplyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyNameSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_5cc0bd)), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyNameSpanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The grey span covers the two characters after the author name, and the teal
                    // bold spans run from there to the end of the replied-to name and colon.
                    replyNameSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_606060)), replyName.length(), replyName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyNameSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_5cc0bd)), replyName.length() + 2, (replyName.length() + 4) + beReplyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyNameSpanStr.setSpan(new StyleSpan(Typeface.BOLD), replyName.length() + 2, (replyName.length() + 4) + beReplyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Each phone span is placed at the match's position in content shifted by the
                    // prefix length, and indexOf gives the first occurrence of that text. Example:
                    // content "call 12345678" puts the match at 5, so the span runs from 3+4+4+5 =
                    // 16 to 24.
                    Matcher matcher = pattern.matcher(content);
                    while (matcher.find()) {
                        String phone = matcher.group();
                        replyNameSpanStr.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                setClick(phone, content);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Keeps the default link drawing but sets a fixed blue and drops
                                // the underline.
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#00a2ff"));
                                ds.setUnderlineText(false);
                            }
                        }, replyName.length() + 4 + beReplyName.length() + content.indexOf(phone), replyName.length() + 4 + beReplyName.length() + content.indexOf(phone) + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    reply_tv.setText(replyNameSpanStr);
                } else {
                    // 不是回复类评论
                    String nameWithColon = replyBeanSub.getReplyName() +"：";
                    String totalContent = nameWithColon + content;
                    SpannableString replyNameSpanStr = new SpannableString(totalContent);
                    replyNameSpanStr.setSpan(new AbsoluteSizeSpan(40), 0, totalContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyNameSpanStr.setSpan(new UserInfoClickSpan(replyBeanSub.getUserId()), 0, nameWithColon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyNameSpanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, nameWithColon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyNameSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_5cc0bd)), 0, nameWithColon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyNameSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_606060)), nameWithColon.length(), totalContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Here the offset only adds nameWithColon: "Ann：" (4 chars) plus the match
                    // index in content.
                    Matcher matcher = pattern.matcher(content);
                    while (matcher.find()) {
                        String phone = matcher.group();
                        replyNameSpanStr.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                setClick(phone, content);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#00a2ff"));
                                ds.setUnderlineText(false);
                            }
                        }, nameWithColon.length() + content.indexOf(phone), nameWithColon.length() + content.indexOf(phone) + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    reply_tv.setText(replyNameSpanStr);
                }
                // A tap outside the links offers deletion on the user's own comment (IsSelfReply
                // "1"); on anyone else's it opens the reply dialog behind the login check.
                reply_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(replyBeanSub.getIsSelfReply().equals("1"))
                        {
                            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int whichButton) {
                                    // The sheet has one item, reported as position 1, which
                                    // deletes this comment.
                                    if (whichButton == 1) {
                                        deleteComment(replyBeanSub.getReplyId());
                                    }
                                }
                            }, new SheetItemBean(getString(R.string.del_comment)));
                        }else
                        {
                            if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                                startActivityForResult(LoginByCodeAct.class, 6);
                            } else {
                                // Passes this comment's id, author id and name, so the dialog
                                // submits a reply to it.
                                showAddReplyDialog(replyBeanSub.getReplyId(),replyBeanSub.getUserId(),replyBeanSub.getReplyName());
                            }

                        }

                    }
                });
            }
        };
        // The list starts with the datas list that getReply fills.
        pingjia_rv.setAdapter(commonAdapter);
        replyErrorLayout.bindView(pingjia_rv);
        replyErrorLayout.setEmptyTextView("空空如也，快来留言吧!");
    }
    /**
     * 回复评论
     *@param replyId 回复评论
     *@param userId 用户ID
     *@param name 被回复者姓名
     */
    private void  showAddReplyDialog(String replyId,String userId,String name)
    {
        // The dialog is built once and kept in addReplyDialog. Later calls only reset its data
        // with setData, so the listener below is attached a single time.
        if(addReplyDialog ==null)
        {
            addReplyDialog = new AddCommonDialog(mContext, R.style.ActionSheetDialogStyle);
            addReplyDialog.setAddCommonListener(new AddCommonDialog.AddCommonListener() {
                @Override
                public void addCommon(String replyContent, String fatherId,String beReplyUserId,String extra) {
                    // A non-empty father id sends a reply (type 2) to that comment along with the
                    // replied-to user; otherwise a top-level comment (type 1) is sent.
                    if (!TextUtils.isEmpty(fatherId)) {
                        addReply(2,replyContent,fatherId,beReplyUserId);
                    } else {
                        addReply(1,replyContent,null,null);
                    }
                }
            });
        }
        addReplyDialog.setData(replyId,userId,name);
        addReplyDialog.show();
    }
    /**
     * Builds the comment form, adding fatherId and bereplyUserId only for type 2. On success it
     * reloads the first page, so the new comment appears in the server's order with an updated
     * count.
     */
    private void addReply(int type, String content, String fatherId, String replyUserKey) {
        final Map<String, String> params = new HashMap<>();
        params.put("replyType", String.valueOf(type));
        if (type == 2) {
            params.put("fatherId", fatherId);
            params.put("bereplyUserId", replyUserKey);
        }
        // result is set on every path here: the dialog is opened from widgetClick after its guard,
        // or from a list row, and rows exist only after getReply ran with a detail.
        params.put("sayId", result.getEntId());
        params.put("userId", ContactUtils.USERKEY);
        params.put("content", content);
        params.put("type", "9");

        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "addSayReply", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                toast("评论成功");
                getReply(true);
            }

            @Override
            public void fail(String resultCode, String resultInfo) {
                toast(resultInfo);
            }

            @Override
            public void connectFail(String resultCode) {
                toast(resultCode);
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
     * 删除评论
     */
    private void deleteComment(String replyId) {
        // Sends the comment id with the entity id. On success it reloads from the first page
        // instead of removing the row locally, so the count and paging stay in step with the
        // server.
        final Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("replyId", replyId);
        params.put("sayId",result.getEntId());
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "delReply", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                toast("删除成功");
                getReply(true);
            }

            @Override
            public void fail(String resultCode, String resultInfo) {
                toast(resultInfo);
            }

            @Override
            public void connectFail(String resultCode) {
                toast(resultCode);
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
     * Labels for the contact choice dialog in setClick: index 0 adds a new contact and index 1
     * adds to an existing one.
     */
    final String[] addInfo = new String[]{"新建联系人", "添加到已有联系人"};
    /**
     * 电话号码点击后的操作菜单：呼叫、复制、添加到通讯录
     * @param phone
     * @param content
     */
    private void setClick(final String phone, final String content) {
        // The three labels are added in order and the listener's cases 1 to 3 match them, so this
        // sheet reports positions starting at 1.
        final String[] ss = {"呼叫", "复制号码", "添加到手机通讯录"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext);
        actionSheetDialog.setTitle(phone + "可能是一个电话号码，你可以");
        for (int i = 0; i < ss.length; i++) {
            actionSheetDialog.addSheetItem(ss[i], R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    switch (which) {
                        case 1:
                            // The substring taken at the first index of phone with phone's length
                            // is the same text as phone.
                            Tools.callPhone(BmhyDetailAct.this, content.substring(content.indexOf(phone), content.indexOf(phone) + phone.length()));
                            break;
                        case 2:
                            // The number goes to the system clipboard as plain text, and a short
                            // toast confirms it.
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            ClipData mClipData = ClipData.newPlainText("Label", content.substring(content.indexOf(phone), content.indexOf(phone) + phone.length()));
                            cm.setPrimaryClip(mClipData);
                            Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            // A second dialog asks whether to create a new contact or extend an
                            // existing one; AlertDialog.setItems reports zero-based positions.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setItems(addInfo, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case 0://跳转系统到新增联系人界面
                                                    // Opens the system insert screen for the contacts
                                                    // provider, with the number in the "secondary_phone"
                                                    // extra.
                                                    Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                                                    intent.setType("vnd.android.cursor.dir/person");
                                                    intent.putExtra("secondary_phone", phone);//电话号码
                                                    mContext.startActivity(intent);

                                                    break;
                                                case 1: //跳转系统到添加到已有联系人界面
                                                    // Insert-or-edit lets the user pick an existing
                                                    // contact; the number is marked as a work phone.
                                                    Intent intent1 = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                                    intent1.setType("vnd.android.cursor.item/contact");
                                                    intent1.putExtra("phone", phone);//电话号码
                                                    intent1.putExtra("phone_type", ContactsContract.CommonDataKinds.Phone.TYPE_WORK);//电话种类
                                                    mContext.startActivity(intent1);

                                                    break;
                                            }
                                        }
                                    }

                            );
                            builder.create().show();

                            break;

                    }

                }
            });
        }
        actionSheetDialog.show();
    }
    /**
     * Built on first use by showAddReplyDialog and reused after that.
     */
    AddCommonDialog addReplyDialog;
    /**
     * Assigned in doBusiness; getReply calls it without a null check.
     */
    private CommonAdapter<ReplyListBean> commonAdapter;

    // 获取公司（企业）详情
    private void getCompanyInfo() {
        // 接口：queryEntDetail
        Map<String, String> params = new HashMap<>();
        params.put("entId", entId);
        // Sends only the entity id; the loading dialog is shown in start and hidden in end.
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "home", "queryEntDetail", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                // Success first hides any error view left by an earlier failed load and shows the
                // share button again.
                error.setVisibility(View.GONE);
                rightIv.setVisibility(View.VISIBLE);
                CompanyDetailResult companyDetailResultBean = JSON.parseObject(json, CompanyDetailResult.class);
                // A response without a result leaves the previous result in place and loads no
                // comments.
                if (companyDetailResultBean.getResult() != null) {
                    result = companyDetailResultBean.getResult();
                    setDetail();
                    // Comments load only after result is set, since getReply reads the entity id
                    // from it.
                    getReply(true);
                }
            }

            @Override
            public void fail(String resultCode, String resultInfo) {
                // Result code "0002" switches to the error view and hides sharing; any other
                // failure shows the server's message.
                if (resultCode.equals("0002")) {
                    error.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.GONE);
                } else {
                    toast(resultInfo);
                }
            }

            @Override
            public void connectFail(String resultCode) {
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


    private void getReply(boolean refresh) {
        // With no detail there is no id to query, so any open pull indicators are closed and
        // nothing is sent.
        if (result == null) {
            refreshView.finishRefresh();
            refreshView.finishLoadmore();
            return;
        }
        // Refresh resets the page, empties the list at once and turns load-more back on, in case
        // an earlier last page switched it off.
        if (refresh) {
            pageIndex = 0;
            datas.clear();
            commonAdapter.notifyDataSetChanged();
            refreshView.setLoadmoreFinished(false);
        }
        // With dataNum 10, pageIndex 0 requests rows 1 to 10 and pageIndex 2 requests rows 21 to
        // 30.
        fromNum = pageIndex * dataNum + 1;
        toNum = fromNum + dataNum - 1;
        Map<String, String> params = new HashMap<>();
        params.put("sayId", result.getEntId());
        params.put("start", String.valueOf(fromNum));
        params.put("end", String.valueOf(toNum));
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readSquareSay", "queryReplyList", params, new OkHttpListener() {
            @Override
            public void success(String json) {
                SayReplyListResultBean sayReplyListResultBean = JSON.parseObject(json, SayReplyListResultBean.class);
                // A page without a list adds nothing and does not advance pageIndex, so the next
                // load-more asks for the same range.
                if (sayReplyListResultBean != null && sayReplyListResultBean.getResult() != null && sayReplyListResultBean.getResult().getList() != null) {
                    datas.addAll(sayReplyListResultBean.getResult().getList());
                    pageIndex++;
                    // When the loaded rows equal the server's total, load-more is finished with
                    // the no-more-data flag, so further pulls stop.
                    if (sayReplyListResultBean.getResult().getCount() == datas.size()) {
                        refreshView.finishLoadmore(0, true, true);
                    }
                }
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                // The labels use the server's total rather than the rows loaded, and fall back to
                // the list size only when the body or result is missing.
                int replyCount = (sayReplyListResultBean != null && sayReplyListResultBean.getResult() != null)
                        ? sayReplyListResultBean.getResult().getCount() : datas.size();
                // Zero shows the empty state and the plain label; otherwise the header reads
                // "留言（n）" and the bottom button shows n alone.
                if (replyCount == 0) {
                    replyErrorLayout.showEmpty();
                    pl_count.setText("留言");
                    pingjia_count_tv.setText("留言");
                } else {
                    pingjia_count_tv.setText("留言（" + replyCount + "）");
                    pl_count.setText("" + replyCount);
                    replyErrorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String resultCode, String resultInfo) {
                toast(resultInfo);
            }

            @Override
            public void connectFail(String resultCode) {
                toast(resultCode);
            }

            @Override
            public void end() {
                // Both indicators are closed here, whichever pull started the call.
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }

            @Override
            public void start() {

            }
        });
    }

    /**
     * Fills the header from result, with the logo loaded as a circle. A collection flag of "1"
     * shows the collected icon with an empty label; any other value shows the plain icon and "收藏",
     * and isCollect is set to match.
     */
    private void setDetail() {
        Tools.loadCircelImage(mContext, result.getLogo(), company_img);
        name_tv.setText(result.getEntName());
        phone_tv.setText(result.getPhone());
        address_tv.setText(result.getAddress());
        desc_tv.setText(result.getDescrip());
        // The count text is refreshed only when setDetail runs again after a new detail load.
        collect_num_tv.setText(result.getCollectionNum() + "人收藏");
        if (result.getIsCollection().equals("1")) {
            isCollect = true;
            scTv.setText("");
            scIv.setImageResource(R.drawable.bbs_sc);
        } else {
            isCollect = false;
            scIv.setImageResource(R.drawable.es_detail4);
            scTv.setText("收藏");
        }
    }


    //分享
    private void doShare() {
        // Share sheet with QQ options: type 0 forwards the entry inside the app, and types 1 to 4
        // share it outside.
        showShareActionSheetWithQQ(BmhyDetailAct.this,true, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int type) {
                // The link and description are built from the current result on each tap; desc
                // reads like "name，phone，address".
                final String url = ContactUtils.getHandyDetailUrl(result.getEntId());
                String desc = result.getEntName() + "，" + result.getPhone() + "，" + result.getAddress();
                switch (type) {
                    case 0://转发到商友圈
                        // Forwarding inside the app needs a login. The publish screen gets the
                        // logo, the combined description as the name, the entity id and the
                        // YELLOWPAGE attachment type.
                        if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                            startActivityForResult(LoginByCodeAct.class, 6);
                    } else {
                        Bundle mbundle = new Bundle();
                        mbundle.putString("shopLogo", result.getLogo());
                        mbundle.putString("shopName", desc);
                        mbundle.putString("shopId", result.getEntId());
                        mbundle.putBoolean("isShare", true);
                        mbundle.putString("shopDesc", "");
                        mbundle.putSerializable("enlosureType", EnlosureType.YELLOWPAGE);
                        startActivity(PublicSayAct.class, mbundle);
                    }
                        break;

                    case 1://分享微信
                        // Each outside share first reports a forward, then hands a web card to
                        // ShareUtils. Chat targets (WEIXIN, QQ) get the name as title with phone
                        // and address lines as text; feed targets (circle, QZONE) get the combined
                        // desc as title and empty text.
                        addZfNum();
                        ShareUtils.shareWeb(BmhyDetailAct.this,  url, result.getEntName(), result.getPhone()+"\n"+result.getAddress(), result.getLogo(), R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2://分享微信朋友圈
                        addZfNum();
                        ShareUtils.shareWeb(BmhyDetailAct.this,  url, desc, "", result.getLogo(), R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3://分享QQ
                        addZfNum();
                        ShareUtils.shareWeb(BmhyDetailAct.this,  url, result.getEntName(), result.getPhone()+"\n"+result.getAddress(), result.getLogo(), R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        break;
                    case 4://分享QQ空间
                        addZfNum();
                        ShareUtils.shareWeb(BmhyDetailAct.this,  url, desc, "", result.getLogo(), R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        break;
                }
            }
        });
    }

    /**
     * Posts the entity id with type "9" to add a forward. Every callback is empty, so no loading
     * dialog shows and the result is never shown.
     */
    private void addZfNum() {
        Map<String, String> params = new HashMap<>();
        params.put("id", result.getEntId());
        params.put("type", "9");
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "addZfNum", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String json) {

            }

            @Override
            public void fail(String resultCode, String resultInfo) {

            }

            @Override
            public void connectFail(String resultCode) {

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
     * The loading dialog opens before the post and closes in end, so start stays empty. Only
     * result code "0" in the parsed body switches to the collected look; any other body leaves the
     * state as it was, without a message.
     */
    public void addCollect() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        //收藏类型
        params.put("shopType", "13");
        params.put("type", "1");
        params.put("shopId", result.getEntId());
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "collect", "addShopCollect", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String json) {
                ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
                if (resultBean != null) {
                    // TextUtils.equals also accepts a null result code without throwing; it just
                    // compares unequal.
                    if (TextUtils.equals("0", resultBean.getResultcode())) {
                        isCollect = true;
                        scIv.setImageResource(R.drawable.bbs_sc);
                        scTv.setText("");
                        toast("收藏成功");
                    }
                }
            }

            @Override
            public void fail(String resultCode, String resultInfo) {
                toast(resultInfo);
            }

            @Override
            public void connectFail(String resultCode) {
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
     * 删除收藏
     */
    private void deleteCollect() {
        // Sends the same form as addCollect to the delete command. On "0" it returns to the
        // uncollected look, so the next tap adds the entry again.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        //收藏类型
        params.put("shopType", "13");
        params.put("type", "1");
        params.put("shopId", result.getEntId());
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "collect", "delShopCollect", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String json) {
                ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
                if (resultBean != null) {
                    if (TextUtils.equals("0", resultBean.getResultcode())) {
                        isCollect = false;
                        scIv.setImageResource(R.drawable.es_detail4);
                        scTv.setText("收藏");
                        toast("取消收藏");
                    }
                }
            }

            @Override
            public void fail(String resultCode, String resultInfo) {
                toast(resultInfo);
            }

            @Override
            public void connectFail(String resultCode) {
                // Network failures show the shared bad-network string here, while the comment
                // requests show the raw code instead.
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
}
