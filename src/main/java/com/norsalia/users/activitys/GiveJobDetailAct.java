/*
 * Shows one job posting, fetched by the id passed in at launch, together with its paged reply
 * thread, and lets the viewer comment, collect, call, share and navigate, while the poster can
 * edit or delete it. Each onResume calls getDetail, whose success hands the parsed result to
 * setDetail. setDetail stores it in baseDetailBean, fills every section and then reloads the first
 * page of replies through getBbsReplyList(true). Write actions such as addReply and deleteComment
 * call getDetail again on success, so counts, badges and replies are rebuilt from the server
 * instead of being patched locally. The embedded MapView only renders correctly because the
 * activity lifecycle callbacks are forwarded to it.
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
import android.support.v4.widget.NestedScrollView;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.GiveJobResultBean;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail screen for a job posting; every click registered in initView goes through widgetClick,
 * and all network work goes through OkHttpUtils callbacks that run start, then success, fail or
 * connectFail, then end.
 */
public class GiveJobDetailAct extends BaseActivity {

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
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.root_nsv)
    NestedScrollView rootNsv;
    @BindView(R.id.want_buy_ll)
    LinearLayout wantBuyLl;
    @BindView(R.id.bottom_comment_tv)
    TextView bottomCommentTv;
    @BindView(R.id.sc_iv)
    ImageView scIv;
    @BindView(R.id.sc_tv)
    TextView scTv;
    @BindView(R.id.bottom_buy_ll)
    LinearLayout bottomBuyLl;

    @BindView(R.id.job_name_tv)
    TextView jobNameTv;
    @BindView(R.id.icon_iv)
    RoundedImageView iconIv;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.VIv)
    ImageView VIv;
    @BindView(R.id.officalTv)
    ImageView officalTv;
    @BindView(R.id.sex_iv)
    ImageView sexIv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.condition_tv)
    TextView conditionTv;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.platTipTv)
    TextView platTipTv;
    @BindView(R.id.activity_fb)
    FlexboxLayout activityFb;
    @BindView(R.id.work_address_ll)
    LinearLayout workAddressLl;
    @BindView(R.id.work_address_tv)
    TextView workAddressTv;
    @BindView(R.id.work_detail_address_tv)
    TextView workDetailAddressTv;
    @BindView(R.id.work_address_map_container)
    FrameLayout workAddressMapContainer;
    @BindView(R.id.work_address_map)
    MapView workAddressMap;
    @BindView(R.id.info_ll)
    LinearLayout infoLl;
    @BindView(R.id.job_desc_tv)
    TextView jobDescTv;
    @BindView(R.id.reply_count_tv)
    TextView replyCountTv;
    @BindView(R.id.reply_error_layout)
    DefineErrorLayout replyErrorLayout;
    @BindView(R.id.reply_rv)
    RecyclerView replyRv;
    @BindView(R.id.reply_ll)
    LinearLayout replyLl;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.manage_tv)
    TextView manageTv;


    /**
     * Last detail set by setDetail; it stays null until the first successful getDetail. Delete,
     * share, reply paging and owner checks read the square id and flags from it.
     */
    private GiveJobResultBean.ResultBean baseDetailBean;
    /**
     * Id read from the launch bundle; used for the detail query, the collect requests, the share
     * link and as the sayId fallback in addReply.
     */
    private String squareId;
    /**
     * Mirrors the server's collection flag: setDetail sets it from isCollection, and the collect
     * requests flip it only when the server answers resultcode "0". widgetClick uses it to choose
     * between adding and deleting.
     */
    private boolean isCollect = false;
    /**
     * Phone number of the posting, set in setDetail; the call button shows a toast instead of
     * dialing when it is empty.
     */
    private String callPhoneStr;
    private CommonAdapter<ReplyListBean> commonAdapter;
    /**
     * Backing list shared with commonAdapter; a fresh load clears it and each loaded page is
     * appended to it.
     */
    private List<ReplyListBean> datas = new ArrayList<>();
    /**
     * Matches runs of 7 to 11 digits (one digit class plus 6 to 10 more), e.g. "1234567" matches
     * but "123456" does not; used to turn numbers in reply text into tappable spans.
     */
    private final Pattern pattern = Pattern.compile("[0-9]\\d{6,10}");

    /**
     * Choices for the add-contact dialog in setClick: index 0 creates a new contact, index 1
     * inserts into or edits an existing one.
     */
    final String[] addInfo = new String[]{"新建联系人", "添加到已有联系人"};
    /**
     * Number of reply pages loaded since the last fresh load; with dataNum it gives the 1-based
     * inclusive range sent to the server, e.g. pageIndex 1 and dataNum 10 give start 11, end 20.
     */
    int pageIndex = 0;
    private int dataNum = 10;
    private int fromNum = 1;
    private int toNum = 0;
    /**
     * Set in onCreate from the MapView; if it stays null, showWorkAddressMap hides the map
     * container instead of drawing.
     */
    private AMap workAddressAMap;

    @Override
    public void initParms(Bundle parms) {
        // Reads the posting id from the launch bundle.
        squareId = parms.getString("id");
    }

    @Override
    public int getLayout() {
        return R.layout.act_give_job_detail;
    }

    @Override
    public void initView(View view) {
        titleTv.setText("职位详情");
        // Every listener registered here is this activity, so the taps arrive in widgetClick and
        // are told apart by view id.
        backIv.setOnClickListener(this);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setOnClickListener(this);
        rightIv.setImageResource(R.drawable.es_detail1);
        bottomCommentTv.setOnClickListener(this);
        wantBuyLl.setOnClickListener(this);
        scIv.setOnClickListener(this);
        scTv.setOnClickListener(this);
        manageTv.setOnClickListener(this);
        workAddressLl.setOnClickListener(this);
        workAddressMapContainer.setOnClickListener(this);
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context context) {
        // Turned off so the RecyclerView inside the NestedScrollView scrolls with the whole page
        // rather than on its own.
        replyRv.setNestedScrollingEnabled(false);
        // Pull-down reloads the full detail, which in turn resets the replies; load-more only asks
        // for the next reply page.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getBbsReplyList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDetail();
            }
        });
        replyRv.setLayoutManager(new LinearLayoutManager(this));
        replyRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(context, R.color.transparent), Tools.dip2px(context, 3.0F)));
        // Renders each reply as one styled line in a custom text view; nickname spans open user
        // info, and digit runs in the content open setClick.
        commonAdapter = new CommonAdapter<ReplyListBean>(context, R.layout.item_reply_view, datas) {
            @Override
            public void convert(ViewHolder holder, final ReplyListBean replyBean) {
                TextViewWithClick view = (TextViewWithClick) holder.getView(R.id.reply_tv);
                String replyName = replyBean.getReplyName();
                String beReplyLabel = replyBean.getBeReplyName() + "：";
                final String content = replyBean.getContent();
                // LinkMovementMethod is what lets the ClickableSpan and UserInfoClickSpan ranges
                // receive taps.
                view.setMovementMethod(LinkMovementMethod.getInstance());
                // Reply addressed to another user: the text is name, a four-character separator,
                // the target name plus a colon, then the content.
                if (!TextUtils.isEmpty(replyBean.getBeReplyName())) {
                    // Example: replyName "Ann" (3) and beReplyLabel "Bob：" (4) place the separator
                    // at 3..7, the target label at 7..11 and the content from 11, which is why
                    // later offsets add replyName.length() + 4.
                    String text = replyName + " 回复 " + beReplyLabel + content;
                    Spannable spannable = new SpannableString(text);
                    // Applies an absolute 40-pixel text size across the whole line before the
                    // colour and style spans are layered on top.
                    spannable.setSpan(new AbsoluteSizeSpan(40), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new UserInfoClickSpan(replyBean.getUserId()), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The tappable range for the target user starts right after the separator,
                    // using the same +4 offset.
                    spannable.setSpan(new UserInfoClickSpan(replyBean.getBeReplyUserId()), replyName.length() + 4, replyName.length() + 4 + beReplyLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_5cc0bd)), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_606060)), replyName.length(), replyName.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_5cc0bd)), replyName.length() + 4, replyName.length() + 4 + beReplyLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), replyName.length() + 4, replyName.length() + 4 + beReplyLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Each digit run found in the content gets a blue, non-underlined clickable
                    // span that opens the call, copy and contact sheet for that number.
                    Matcher matcher = pattern.matcher(content);
                    while (matcher.find()) {
                        final String str = matcher.group();
                        // The span position comes from content.indexOf(str), the first place that
                        // digit string occurs in the content, shifted by the length of the name
                        // prefix.
                        spannable.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                setClick(str, content);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#00a2ff"));
                                ds.setUnderlineText(false);
                            }
                        }, replyName.length() + 4 + beReplyLabel.length() + content.indexOf(str), replyName.length() + 4 + beReplyLabel.length() + content.indexOf(str) + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    view.setText(spannable);
                } else {
                    // Top-level comment: only the author name with a colon comes before the
                    // content, so the number offsets shift by s.length() alone.
                    String s = replyBean.getReplyName() + "：";
                    String text = s + content;
                    Spannable spannable = new SpannableString(text);
                    spannable.setSpan(new AbsoluteSizeSpan(40), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new UserInfoClickSpan(replyBean.getUserId()), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_5cc0bd)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_606060)), s.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Matcher matcher = pattern.matcher(content);
                    while (matcher.find()) {
                        final String str = matcher.group();
                        spannable.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                setClick(str, content);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#00a2ff"));
                                ds.setUnderlineText(false);
                            }
                        }, s.length() + content.indexOf(str), s.length() + content.indexOf(str) + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    view.setText(spannable);
                }
                // Tapping the line either offers deletion when the viewer wrote the reply, or
                // opens the reply dialog addressed to that reply's author with its reply id as the
                // parent.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "1" marks the viewer's own reply; the sheet has one item, and the
                        // listener treats which == 1 as that delete item.
                        if (replyBean.getIsSelfReply().equals("1")) {
                            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    if (which == 1) {
                                        deleteComment(replyBean.getReplyId());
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
    }

    /**
     * Builds an action sheet for a digit run found in a reply; its three items are handled as
     * which 1 to 3 for call, copy and add to contacts.
     */
    private void setClick(final String str, final String conent) {
        String[] mItems = new String[]{"呼叫", "复制号码", "添加到手机通讯录"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext);
        actionSheetDialog.setTitle(str + "可能是一个电话号码，你可以");
        for (int i = 0; i < mItems.length; i++) {
            actionSheetDialog.addSheetItem(mItems[i], R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    switch (which) {
                        case 1:
                            // Takes the number back out of the reply content at its first
                            // occurrence, so the value dialed or copied is the same text as str.
                            Tools.callPhone(GiveJobDetailAct.this, conent.substring(conent.indexOf(str), conent.indexOf(str) + str.length()));
                            break;
                        case 2:
                            // Puts the number on the system clipboard as plain text, then confirms
                            // with a short toast.
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                            cm.setPrimaryClip(ClipData.newPlainText("Label", conent.substring(conent.indexOf(str), conent.indexOf(str) + str.length())));
                            Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            // The contacts choice opens a second, plain AlertDialog whose item
                            // indexes start at 0, matching the order of addInfo.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setItems(addInfo, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            // New contact: opens the contacts insert screen with
                                            // the number filled into the secondary phone field.
                                            Intent intent = new Intent(Intent.ACTION_INSERT,
                                                    Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                                            intent.setType("vnd.android.cursor.dir/person");
                                            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, str);
                                            mContext.startActivity(intent);
                                            break;
                                        case 1:
                                            // Existing contact: insert-or-edit intent with the
                                            // number filled in as the phone, typed as a work
                                            // number.
                                            Intent it = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                            it.setType("vnd.android.cursor.item/contact");
                                            it.putExtra(ContactsContract.Intents.Insert.PHONE, str);
                                            it.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                                            mContext.startActivity(it);
                                            break;
                                    }
                                }
                            });
                            builder.create().show();
                            break;
                        default:
                            break;
                    }
                }
            });}
        actionSheetDialog.show();
    }

    /**
     * Created on first use and reused afterwards; its listener is attached once and sends the text
     * to addReply.
     */
    AddCommonDialog addReplyDialog;

    /**
     * Passing null ids opens the dialog for a top-level comment; passing a reply's id, user id and
     * name makes the result a reply to that reply.
     */
    private void showAddReplyDialog(String id, String replyUserId, String replyName) {
        if (addReplyDialog == null) {
            addReplyDialog = new AddCommonDialog(mContext, R.style.ActionSheetDialogStyle);
            addReplyDialog.setAddCommonListener(new AddCommonDialog.AddCommonListener() {
                @Override
                public void addCommon(String replyContent, String fatherId, String bereplyUserId, String extra) {
                    // A non-empty fatherId means the dialog was opened from an existing reply, so
                    // it is sent as replyType 2 with parent and target user; otherwise replyType
                    // 1.
                    if (!TextUtils.isEmpty(fatherId)) {
                        addReply(2, replyContent, fatherId, bereplyUserId);
                    } else {
                        addReply(1, replyContent, null, null);
                    }
                }
            });
        }
        // Target data is set on every call so the reused dialog addresses the reply that was just
        // tapped.
        addReplyDialog.setData(id, replyUserId, replyName);
        addReplyDialog.show();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.manage_tv:
                // Owner menu: which 1 opens the edit screen with the square id, which 2 deletes
                // the posting through delSay.
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putString("id", baseDetailBean.getSquareId());
                                startActivity(EditJobOfferAct.class, bundle);
                                break;
                            case 2:
                                delSay();
                                break;
                        }
                    }
                }, new SheetItemBean("编辑"), new SheetItemBean("删除"));
                break;

            // The address row and the map preview both lead to the same navigation.
            case R.id.work_address_ll:
            case R.id.work_address_map_container:
                openWorkAddressNavigation();
                break;
            case R.id.bottom_comment_tv:
                // An empty user key or "0" counts as not logged in: the login screen opens with
                // request code 6 and nothing else runs.
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    startActivityForResult(LoginByCodeAct.class, 6);
                    return;
                }
                showAddReplyDialog(null, null, null);
                break;
            case R.id.want_buy_ll:
                // Dials the phone from the loaded detail, or shows an error toast when it is
                // empty.
                if (!TextUtils.isEmpty(callPhoneStr)) {
                    Tools.callPhone(this, callPhoneStr);
                } else {
                    toast(R.string.call_phone_error);
                }
                break;
            case R.id.sc_iv:
            case R.id.sc_tv:
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    startActivityForResult(LoginByCodeAct.class, 6);
                    return;
                }
                // Chooses add or delete from the local flag; the flag changes only once the server
                // confirms.
                if (!isCollect) {
                    addJobCollect();
                } else {
                    deleteJobCollect();
                }
                break;
            case R.id.right_iv:
                doShare();
                break;
            default:
                break;
        }
    }

    /**
     * Needs a loaded detail with an lbs address. With both coordinates it starts route navigation;
     * without them it opens a web map search for the address text.
     */
    private void openWorkAddressNavigation() {
        if (baseDetailBean == null || TextUtils.isEmpty(baseDetailBean.getLbsAddress())) {
            toast("暂无工作地址");
            return;
        }

        String lbsAddress = baseDetailBean.getLbsAddress();
        String longitude = baseDetailBean.getLongitude();
        String latitude = baseDetailBean.getLatitude();
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            // Fixed start coordinates, replaced by the current location when
            // ContactUtils.baseLocation is set.
            String startLongitude = String.valueOf(103.256559);
            String startLatitude = String.valueOf(25.558163);
            if (ContactUtils.baseLocation != null) {
                startLongitude = String.valueOf(ContactUtils.baseLocation.getLongitude());
                startLatitude = String.valueOf(ContactUtils.baseLocation.getLatitude());
            }
            // Start and end points are passed as "longitude,latitude" strings, with a fixed start
            // label and the address as the destination label.
            Tools.wapNavigation(this,
                    String.format("%s,%s", startLongitude, startLatitude), "我的位置",
                    String.format("%s,%s", longitude, latitude), lbsAddress);
            return;
        }

        // Without coordinates it shows a map search page in WebViewAct, with the address
        // URL-encoded into the keyword and the share option turned off.
        Bundle bundle = new Bundle();
        bundle.putString("title", "导航");
        bundle.putBoolean("isShowShare", false);
        bundle.putString("url", "http://uri.amap.com/search?keyword=" + Uri.encode(lbsAddress) + "&view=map");
        startActivity(WebViewAct.class, bundle);
    }

    /**
     * 删除帖子
     */
    private void delSay() {
        String url = "https://write.backend.example/write_interface/cmd/";
        String app = "writeSquareSay";
        String ac = "delSquare";
        Map<String, String> params = new HashMap<>();
        params.put("id", baseDetailBean.getSquareId());
        // The same type value "3" is also sent by addReply and addZfNum for this posting.
        params.put("type", "3");
        OkHttpUtils.getInstance().doPost(url, app, ac, params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String data) {
                toast("已删除");
                // Posts a refresh event on the default bus so subscribers can reload their lists,
                // then closes this screen, since the posting no longer exists.
                EventBus.getDefault().post(new RefreshErShouList());
                finish();
            }

            @Override
            public void fail(String errorCode, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String data) {
                toast(data);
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
     * Adds the posting to the user's collection. The loading indicator is shown before the request
     * because start() is empty here, and it is hidden in end().
     */
    public void addJobCollect() {
        showLoading();
        String url = "https://write.backend.example/write_interface/cmd/";
        String ac = "addShopCollect";
        String app = "collect";
        java.util.HashMap<String, String> params = new HashMap<>();
        params.put("shopType", "7");
        params.put("type", "1");
        params.put("shopId", squareId);
        OkHttpUtils.getInstance().doPost(url, app, ac, params, new OkHttpListener() {
            @Override
            public void success(String data) {
                ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
                // The icon, the bean's flag and isCollect change only when the result code is "0";
                // any other answer leaves the screen as it was.
                if (resultBean != null && TextUtils.equals("0", resultBean.getResultcode())) {
                    isCollect = true;
                    scIv.setImageResource(R.drawable.bbs_sc);
                    baseDetailBean.setIsCollection(1);
                    scTv.setVisibility(View.GONE);
                }
            }


            @Override
            public void fail(String errorCode, String message) {
                toast(message);
            }


            @Override
            public void connectFail(String data) {
                toast(R.string.bad_network);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                hideLoading();

            }

            @Override
            public void start() {

            }
        });
    }

    /**
     * Reverse of addJobCollect with the same shopType, type and shopId, restoring the uncollected
     * icon and label on resultcode "0".
     */
    private void deleteJobCollect() {
        showLoading();
        String url = "https://write.backend.example/write_interface/cmd/";
        String app = "collect";
        String ac = "delShopCollect";
        java.util.HashMap<String, String> params = new HashMap<>();
        params.put("shopType", "7");
        params.put("type", "1");
        params.put("shopId", squareId);

        OkHttpUtils.getInstance().doPost(url, app, ac, params, new OkHttpListener() {
            @Override
            public void success(String data) {
                ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
                if (resultBean != null && TextUtils.equals("0", resultBean.getResultcode())) {
                    isCollect = false;
                    scIv.setImageResource(R.drawable.es_detail4);
                    baseDetailBean.setIsCollection(0);
                    scTv.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void fail(String errorCode, String message) {
                toast(message);
            }


            @Override
            public void connectFail(String data) {
                toast(R.string.bad_network);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                hideLoading();

            }

            @Override
            public void start() {

            }
        });
    }

    /**
     * Sends a comment (type 1) or a reply (type 2); only type 2 carries fatherId and
     * bereplyUserId.
     */
    private void addReply(int type, String content, String parentId, String replyUserId) {
        String url = "https://write.backend.example/write_interface/cmd/";
        String ac = "addSayReply";
        String app = "writeSquareSay";
        Map<String, String> map = new HashMap<>();
        map.put("replyType", String.valueOf(type));
        if (type == 2) {
            map.put("fatherId", parentId);
            map.put("bereplyUserId", replyUserId);
        }
        // Falls back to squareId when the detail has not loaded yet.
        map.put("sayId", baseDetailBean != null ? baseDetailBean.getSquareId() : squareId);
        map.put("userId", ContactUtils.USERKEY);
        map.put("content", content);
        map.put("type", "3");

        OkHttpUtils.getInstance().doPost(url, app, ac, map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String data) {
                toast("评论成功");
                // Reloads the detail after success so the comment count and reply list show the
                // new entry.
                getDetail();
            }

            @Override
            public void fail(String errorCode, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String data) {
                toast(data);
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
     * Fetches the posting by squareId; it runs on every resume, on pull-down and after each
     * successful comment action.
     */
    private void getDetail() {
        String url = "https://read.backend.example/read_interface/cmd/";
        String ac = "appQueryPostDetail";
        String app = "readSquareSay";
        Map<String, String> map = new HashMap<>();
        map.put("id", squareId);
        OkHttpUtils.getInstance().doPost(url, app, ac, map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String data) {
                GiveJobResultBean resultBean = JSON.parseObject(data, GiveJobResultBean.class);
                if (resultBean != null) {
                    GiveJobResultBean.ResultBean result = resultBean.getResult();
                    if (result != null) {
                        // Views are updated only when the response has a non-null result;
                        // otherwise the screen keeps what it showed before.
                        setDetail(result);
                    }
                }
            }

            @Override
            public void fail(String errorCode, String message) {
                // Error code "0002" swaps the page for the error text and hides the title and
                // share icon; other failures are not shown.
                if (TextUtils.equals("0002", errorCode)) {
                    errorTv.setVisibility(View.VISIBLE);
                    titleTv.setVisibility(View.INVISIBLE);
                    rightIv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void connectFail(String data) {
                toast(data);
            }

            @Override
            public void end() {
                // Ends both the loading indicator and the pull-down animation, whatever the
                // outcome.
                hideLoading();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * Stores the detail and fills every section from it, then starts a fresh reply load; because
     * it can run many times, each section resets its own views.
     */
    private void setDetail(GiveJobResultBean.ResultBean resultBean) {
        baseDetailBean = resultBean;
        callPhoneStr = resultBean.getPhone();
        jobNameTv.setText(resultBean.getTypeName());
        nicknameTv.setText(resultBean.getNickName());
        levelTv.setText("LV." + resultBean.getLevel());
        dateTv.setText(formatPublishTime(resultBean));
        Tools.loadRoundImg(mContext, resultBean.getHeadPortrait(), iconIv);
        // When the money text equals the fixed label compared here it is shown as it is; any other
        // value gets a suffix appended.
        if (TextUtils.equals("面议", resultBean.getMoney())) {
            salaryTv.setText(resultBean.getMoney());
        } else {
            salaryTv.setText(resultBean.getMoney() + " /月");
        }
        // An empty education name is replaced by a fixed default label; experience and headcount
        // are shown as they come.
        conditionTv.setText("学历：" + (TextUtils.isEmpty(resultBean.getXlName()) ? "不限" : resultBean.getXlName()) + "  |  经验：" + resultBean.getWorkYear() + "  |  人数：" + resultBean.getNum());
        // Any sex value other than "1", including null, gets the nv drawable first; the badge
        // logic below may hide or replace it.
        if (resultBean.getSex() == null || !TextUtils.equals("1", resultBean.getSex())) {
            sexIv.setImageResource(R.drawable.nv);
        } else {
            sexIv.setImageResource(R.drawable.nan);
        }
        Tools.loadGifDrawable(mContext, R.drawable.v1, VIv);
        // When isOfficial is set, official, member or both show the V icon and a badge instead of
        // the sex icon; with neither, the badge is hidden and the sex icon follows "1" or "2".
        // When isOfficial is null, none of this runs.
        if (resultBean.getIsOfficial() != null) {
            if (resultBean.getIsOfficial().equals("1") && !resultBean.getIsMember().equals("1")) {
                sexIv.setVisibility(View.GONE);
                VIv.setVisibility(View.VISIBLE);
                officalTv.setVisibility(View.VISIBLE);
                officalTv.setImageResource(R.drawable.guanfang);
            } else if (resultBean.getIsOfficial().equals("1") && resultBean.getIsMember().equals("1")) {
                sexIv.setVisibility(View.GONE);
                VIv.setVisibility(View.VISIBLE);
                officalTv.setVisibility(View.VISIBLE);
                officalTv.setImageResource(R.drawable.guanfang);
            } else if (!resultBean.getIsOfficial().equals("1") && resultBean.getIsMember().equals("1")) {
                sexIv.setVisibility(View.GONE);
                VIv.setVisibility(View.VISIBLE);
                officalTv.setVisibility(View.VISIBLE);
                Tools.loadGifDrawable(mContext, R.drawable.chaojihuiyuan, officalTv);


            } else {
                officalTv.setVisibility(View.GONE);
                // With an empty sex value the visibility set earlier is left as it is.
                if (!TextUtils.isEmpty(resultBean.getSex())) {
                    if (resultBean.getSex().equals("1")) {
                        sexIv.setVisibility(View.VISIBLE);
                        sexIv.setImageResource(R.drawable.nan);
                    } else if (resultBean.getSex().equals("2")) {
                        sexIv.setVisibility(View.VISIBLE);
                        sexIv.setImageResource(R.drawable.nv);
                    } else {
                        sexIv.setVisibility(View.INVISIBLE);
                        VIv.setVisibility(View.GONE);
                    }
                }
            }
        }

        companyTv.setText(resultBean.getName());
        // The address section is hidden only when both the lbs address and the detail address are
        // empty; otherwise the map is shown or hidden by showWorkAddressMap.
        if (TextUtils.isEmpty(resultBean.getLbsAddress()) && TextUtils.isEmpty(resultBean.getDetailAddress())) {
            workAddressLl.setVisibility(View.GONE);
            workAddressMapContainer.setVisibility(View.GONE);
        } else {
            workAddressLl.setVisibility(View.VISIBLE);
            workAddressTv.setText(resultBean.getLbsAddress());
            if (TextUtils.isEmpty(resultBean.getDetailAddress())) {
                workDetailAddressTv.setVisibility(View.GONE);
            } else {
                workDetailAddressTv.setVisibility(View.VISIBLE);
                workDetailAddressTv.setText("详细地址：" + resultBean.getDetailAddress());
            }
            showWorkAddressMap(resultBean);
        }
        if (!TextUtils.isEmpty(resultBean.getDescription())) {
            // Carriage returns become newlines so line breaks show in the TextView.
            String replace = resultBean.getDescription().replace("\r", "\n");
            jobDescTv.setText(replace);
        } else {
            jobDescTv.setText("");
        }
        // Binds the empty and success states to the reply list before getBbsReplyList switches
        // between them.
        replyErrorLayout.bindView(replyRv);
        replyErrorLayout.setEmptyTextView("空空如也，快来留言吧!");
        // A count of zero shows a fixed prompt on the bottom button and clears the header count;
        // otherwise both show the number.
        if (resultBean.getPlCount() != 0) {
            replyCountTv.setText("(" + resultBean.getPlCount() + ")");
            bottomCommentTv.setText(String.valueOf(resultBean.getPlCount()));
        } else {
            bottomCommentTv.setText("留言");
            replyCountTv.setText("");
        }


        // 是否自己发布的帖子
        if (baseDetailBean.getIsMySelf().equals("1")) {
            scIv.setVisibility(View.GONE);
            scTv.setVisibility(View.GONE);
            wantBuyLl.setVisibility(View.GONE);
            manageTv.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", baseDetailBean.getStatus()) || TextUtils.equals("3", baseDetailBean.getStatus())) {
                bottomBuyLl.setVisibility(View.GONE);
                rightIv.setVisibility(View.INVISIBLE);
            }
        } else {
            // Other viewers get the collect icon from isCollection, which also resets isCollect,
            // and the call button only when a phone number exists.
            if (baseDetailBean.getIsCollection() == 1) {//收藏
                scIv.setImageResource(R.drawable.bbs_sc);
                scTv.setVisibility(View.GONE);
                isCollect = true;
            } else {
                scIv.setImageResource(R.drawable.es_detail4);
                scTv.setVisibility(View.VISIBLE);
                scTv.setText("收藏");
                isCollect = false;
            }
            if (TextUtils.isEmpty(baseDetailBean.getPhone())) {
                wantBuyLl.setVisibility(View.GONE);
            } else {
                wantBuyLl.setVisibility(View.VISIBLE);
            }
        }
        // flName holds tags separated by commas; a value without commas becomes one tag, and an
        // empty value gives no tags.
        List<String> flNameList = new ArrayList<>();
        if (!TextUtils.isEmpty(resultBean.getFlName())) {
            if (resultBean.getFlName().contains(",")) {
                flNameList = Arrays.asList(resultBean.getFlName().split(","));
            } else {
                flNameList.add(resultBean.getFlName());
            }
        }
        FlexboxLayout.LayoutParams flp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        int marginRight = Tools.dip2px(mContext, 5.0F);
        int marginTop = Tools.dip2px(mContext, 5.0F);
        // Old tags are removed first because this method runs again on every reload.
        activityFb.removeAllViews();
        for (int i = 0; i < flNameList.size(); i++) {
            String activityName = flNameList.get(i);
            View activityView = mInflater.inflate(R.layout.item_job_deal, null);
            flp.setMargins(0, marginTop, marginRight, 0);
            activityView.setLayoutParams(flp);
            TextView activityNameTv = (TextView) activityView.findViewById(R.id.activity_name_tv);
            activityNameTv.setText(activityName);
            activityFb.addView(activityView);
        }
        // Reloads replies from the first page; this must come after baseDetailBean is set, since
        // the request reads its square id.
        getBbsReplyList(true);
    }

    /**
     * Shows a static preview map with one marker; it hides the container when either coordinate
     * fails to parse or the map is unavailable.
     */
    private void showWorkAddressMap(GiveJobResultBean.ResultBean resultBean) {
        Double latitude = parseCoordinate(resultBean.getLatitude());
        Double longitude = parseCoordinate(resultBean.getLongitude());
        if (latitude == null || longitude == null || workAddressAMap == null) {
            workAddressMapContainer.setVisibility(View.GONE);
            return;
        }
        LatLng latLng = new LatLng(latitude, longitude);
        workAddressMapContainer.setVisibility(View.VISIBLE);
        // Removes the marker from a previous load before adding the new one.
        workAddressAMap.clear();
        workAddressAMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title("工作地址")
                .snippet(resultBean.getLbsAddress()));
        // Centres the camera on the marker at zoom level 16.
        workAddressAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    /**
     * Returns null for empty or non-numeric text so the caller can hide the map instead of
     * throwing.
     */
    private Double parseCoordinate(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Uses the first non-empty of add time, audit time and app time; when all are empty the date
     * line is blank.
     */
    private String formatPublishTime(GiveJobResultBean.ResultBean resultBean) {
        String publishTime = resultBean.getAddTime();
        if (TextUtils.isEmpty(publishTime)) {
            publishTime = resultBean.getAuditTime();
        }
        if (TextUtils.isEmpty(publishTime)) {
            publishTime = resultBean.getAppTime();
        }
        if (TextUtils.isEmpty(publishTime)) {
            return "";
        }
        return "发布于" + formatFullDateTime(publishTime);
    }

    /**
     * Text that starts with a yyyy-MM-dd date is rewritten with year, month and day markers, e.g.
     * "YYYY-MM-DD hh:mm" becomes "YYYY年MM月DD日 hh:mm"; any other text is returned trimmed.
     */
    private String formatFullDateTime(String value) {
        String normalized = value.trim();
        if (normalized.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            // Splits only at the first space, so everything after it is kept as the time part.
            String[] dateTimeParts = normalized.split(" ", 2);
            String[] dateParts = dateTimeParts[0].split("-");
            String timePart = dateTimeParts.length > 1 ? dateTimeParts[1] : "";
            normalized = dateParts[0] + "年" + dateParts[1] + "月" + dateParts[2] + "日" + (TextUtils.isEmpty(timePart) ? "" : " " + timePart);
        }
        return normalized;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity after super.onCreate has run.
        ButterKnife.bind(this);
        if (workAddressMap != null) {
            // MapView needs onCreate with the saved state before getMap returns a usable map.
            workAddressMap.onCreate(savedInstanceState);
            workAddressAMap = workAddressMap.getMap();
            if (workAddressAMap != null) {
                // Controls and gestures are turned off so the map works as a fixed preview and a
                // tap can open navigation instead.
                workAddressAMap.getUiSettings().setZoomControlsEnabled(false);
                workAddressAMap.getUiSettings().setScaleControlsEnabled(false);
                workAddressAMap.getUiSettings().setMyLocationButtonEnabled(false);
                workAddressAMap.getUiSettings().setScrollGesturesEnabled(false);
                workAddressAMap.getUiSettings().setZoomGesturesEnabled(false);
                workAddressAMap.getUiSettings().setRotateGesturesEnabled(false);
                workAddressAMap.getUiSettings().setTiltGesturesEnabled(false);
                workAddressAMap.getUiSettings().setLogoPosition(0);
                workAddressAMap.setOnMapClickListener(latLng -> openWorkAddressNavigation());
            }
        }
    }

    /**
     * 删除评论
     */
    private void deleteComment(String replyId) {
        // Deletes one reply of this posting, then reloads the detail so the count and list are
        // rebuilt.
        String url = "https://write.backend.example/write_interface/cmd/";
        String ac = "delReply";
        String app = "writeSquareSay";
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("replyId", replyId);
        params.put("sayId", baseDetailBean.getSquareId());
        OkHttpUtils.getInstance().doPost(url, app, ac, params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String data) {
                toast("删除成功");
                getDetail();
            }

            @Override
            public void fail(String errorCode, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String data) {
                toast(data);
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
     * Loads one page of replies. With isFresh it first resets the page counter, clears the list
     * and allows load-more again.
     */
    private void getBbsReplyList(final boolean isFresh) {
        if (isFresh) {
            pageIndex = 0;
            datas.clear();
            commonAdapter.notifyDataSetChanged();
            refreshView.setLoadmoreFinished(false);
        }
        // Example: dataNum 10 and pageIndex 2 give fromNum 21 and toNum 30.
        fromNum = pageIndex * dataNum + 1;
        toNum = fromNum + dataNum - 1;
        String url = "https://read.backend.example/read_interface/cmd/";

        Map<String, String> map = new HashMap<>();
        // Reads the square id from the loaded detail, so this method depends on setDetail having
        // run.
        map.put("sayId", baseDetailBean.getSquareId());
        map.put("start", String.valueOf(fromNum));
        map.put("end", String.valueOf(toNum));
        OkHttpUtils.getInstance().doPost(url, "readSquareSay", "queryReplyList", map, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String data) {
                SayReplyListResultBean kindBean = JSON.parseObject(data, SayReplyListResultBean.class);
                if (kindBean != null && kindBean.getResult() != null) {
                    if (kindBean.getResult().getList() != null) {
                        // The page is appended and pageIndex advances only when a list comes back,
                        // so a failed page is requested again on the next load-more.
                        datas.addAll(kindBean.getResult().getList());
                        pageIndex++;
                        // When the server's total equals the number of replies held, load-more is
                        // finished and marked as having no more data.
                        if (kindBean.getResult().getCount() == datas.size()) {
                            refreshView.finishLoadmore(0, true, true);
                        }
                    }
                }
                // The adapter is refreshed even when nothing new came back, so the empty or
                // success state always matches the list.
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                if (datas.size() == 0) {
                    replyErrorLayout.showEmpty();
                } else {
                    replyErrorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String errorCode, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String data) {
                toast(data);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                // Stops whichever of the load-more or refresh animations started the request.
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });
    }

    /**
     * Does nothing until the detail has loaded, since every share option reads from it.
     */
    private void doShare() {
        if (baseDetailBean == null) {
            return;
        }
        showShareActionSheetWithQQ(this, true, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int position) {
                // The same fixed label check as in setDetail decides whether the money gets a
                // suffix in the share title.
                String price = TextUtils.equals("面议", baseDetailBean.getMoney()) ? baseDetailBean.getMoney() : baseDetailBean.getMoney() + "/月";
                String title = "职位招聘：“" + baseDetailBean.getName() + "”正在招聘“" + baseDetailBean.getTypeName() + "”“" + price + "”，好机会不要错过哦！";
                String desc = title;

                String logo = baseDetailBean.getLogo();
                // Only the WeChat friend share uses this logo with "?p=0" removed; the other
                // shares pass the logo unchanged.
                String logoUrl = logo.contains("p=0") ? logo.replace("?p=0", "") : logo;
                switch (position) {
                    // Option 0 posts the job inside the app by opening PublicSayAct with the logo,
                    // title, square id and an enclosure type.
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putString("shopLogo", baseDetailBean.getLogo());
                        bundle.putString("shopName", title);
                        bundle.putString("shopId", baseDetailBean.getSquareId());
                        bundle.putBoolean("isShare", true);
                        bundle.putString("shopDesc", "");
                        bundle.putSerializable("enlosureType", EnlosureType.ZHAOPIN);
                        startActivity(PublicSayAct.class, bundle);
                        break;
                    case 1:
                        // Options 1 to 4 count the share on the server through addZfNum, then
                        // share the posting link to WeChat, WeChat Moments, QQ and QZone.
                        addZfNum();
                        // 分享出去的网页链接地址
                        ShareUtils.shareWeb(GiveJobDetailAct.this, ContactUtils.getJobOfferUrl(squareId), baseDetailBean.getTypeName(), desc, logoUrl, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:
                        addZfNum();
                        ShareUtils.shareWeb(GiveJobDetailAct.this, ContactUtils.getJobOfferUrl(squareId), title, desc, baseDetailBean.getLogo(), R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3:
                        addZfNum();
                        ShareUtils.shareWeb(GiveJobDetailAct.this, ContactUtils.getJobOfferUrl(squareId), baseDetailBean.getTypeName(), desc, baseDetailBean.getLogo(), R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        break;
                    case 4:
                        addZfNum();
                        ShareUtils.shareWeb(GiveJobDetailAct.this, ContactUtils.getJobOfferUrl(squareId), baseDetailBean.getTypeName(), desc, baseDetailBean.getLogo(), R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        break;

                }
            }
        });
    }

    /**
     * Reports a share of this posting; the result is ignored and every callback is empty.
     */
    private void addZfNum() {
        String url = "https://write.backend.example/write_interface/cmd/";
        String ac = "addZfNum";
        String app = "writeSquareSay";
        Map<String, String> map = new HashMap<>();
        map.put("id", baseDetailBean.getSquareId());
        map.put("type", "3");
        OkHttpUtils.getInstance().doPost(url, app, ac, map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String data) {

            }

            @Override
            public void fail(String errorCode, String message) {

            }

            @Override
            public void connectFail(String data) {

            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (workAddressMap != null) {
            workAddressMap.onResume();
        }
        // Reloads the detail on every resume so changes made elsewhere, such as editing or logging
        // in, show on return.
        getDetail();
    }

    @Override
    protected void onPause() {
        // Pauses the map before the activity, the reverse order of onResume.
        if (workAddressMap != null) {
            workAddressMap.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (workAddressMap != null) {
            // Releases the map's resources before the activity is torn down.
            workAddressMap.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (workAddressMap != null) {
            // Lets the map save its own state into the same bundle that onCreate later passes back
            // to it.
            workAddressMap.onSaveInstanceState(outState);
        }
    }

}
