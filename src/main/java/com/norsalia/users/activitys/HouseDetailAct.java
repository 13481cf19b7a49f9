/*
 * Shows one house listing, for sale when flag is "5" or for rent when it is "6", identified by the
 * id passed in through the launch bundle. Each onResume re-reads the listing into houseBean, and
 * setHouseDetail, setHouseRvInfo, setImgTxtContext and, for rentals, setHouseSetting redraw the
 * page from it. Replies are loaded ten at a time into datas through the refresh layout and shown
 * with clickable user names and phone numbers. Taps go to widgetClick, which calls, comments,
 * collects, shares or manages the listing through write-service requests, and most of those
 * handlers read houseBean, so they depend on a detail load having succeeded first.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.adapters.HouseInfoAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.HouseDetailBean;
import com.norsalia.users.beans.HouseInfo;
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
import com.norsalia.users.ui.NoticeDialog;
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

import butterknife.BindView;

public class HouseDetailAct extends BaseActivity {

    /**
     * Listing id from the launch bundle. It is sent as id, sayId or shopId depending on the
     * request, so this one value keys the detail, reply, collection and delete calls.
     */
    String id = "";
    /**
     * Listing kind. It picks the detail method, price suffix, labels, info rows, share text and
     * collection shopType, and it is sent unchanged as type in the reply, forward and delete
     * requests.
     */
    String flag = "5"; //5:出售，6:出租
    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.right_iv)
    ImageView rightIv;

    /**
     * Full-page error shown when the detail call fails with result code 0002. A later successful
     * load hides it again.
     */
    @BindView(R.id.error)
    TextView error;

    @BindView(R.id.info_rv)
    RecyclerView info_rv;

    @BindView(R.id.desc_ll)
    LinearLayout descLl;

    /**
     * In the member branch, setHouseDetail only swaps the image in this view and leaves its
     * visibility as it was.
     */
    @BindView(R.id.offical_tv)
    ImageView offical_tv; //官方/会员标识
    @BindView(R.id.V_iv)
    ImageView V_iv;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;

    @BindView(R.id.sex_iv)
    ImageView sex_iv;

    @BindView(R.id.level_tv)
    TextView level_tv;

    @BindView(R.id.icon_iv)
    RoundedImageView icon_iv;

    @BindView(R.id.desc_name)
    TextView desc_name;

    @BindView(R.id.desc_tv)
    TextView desc_tv;

    @BindView(R.id.address_ll)
    LinearLayout address_ll;

    @BindView(R.id.name_tv)
    TextView name_tv; //地址

    @BindView(R.id.house_name)
    TextView house_name;

    @BindView(R.id.time_tv)
    TextView time_tv;

    @BindView(R.id.area_tv)
    TextView area_tv;

    @BindView(R.id.hall_tv)
    TextView hall_tv;

    @BindView(R.id.price_tv)
    TextView price_tv;

    @BindView(R.id.price_unit_tv)
    TextView price_unit_tv;

    /**
     * Bottom action bar, hidden together with the reply area when the poster views their own
     * listing and its status is not "2".
     */
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;
    @BindView(R.id.sc_iv)
    ImageView scIv;
    @BindView(R.id.sc_tv)
    TextView scTv;
    @BindView(R.id.pl_count)
    TextView pl_count;

    /**
     * Made visible by setHouseDetail for the poster's own listing. It opens the edit and delete
     * sheet.
     */
    @BindView(R.id.manage_tv)
    TextView manageTv;

    //出租房屋设置
    @BindView(R.id.rent_ll)
    LinearLayout rent_ll;

    /**
     * Holds one tag view for each entry of the ldName and yqName lists. doBusiness shows it for
     * rentals and hides it for sales.
     */
    @BindView(R.id.rent_fbl)
    FlexboxLayout rent_fbl;

    /**
     * Holds one icon-and-name cell for each pzList entry, each cell 63dp wide.
     */
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;

    @BindView(R.id.pingjia_count_tv)
    TextView pingjia_count_tv;

    @BindView(R.id.pingjia_rv)
    RecyclerView pingjia_rv;

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshView;

    @BindView(R.id.reply_errorLayout)
    DefineErrorLayout replyErrorLayout;

    @BindView(R.id.phone_tv)
    TextView phone_tv;

    /**
     * Result of the last successful detail load, and null until then. The address and share
     * handlers return early while it is still null.
     */
    private HouseDetailBean.ResultBean houseBean;

    /**
     * Replaced by a fresh HouseInfoAdapter on every detail load.
     */
    HouseInfoAdapter adapter;
    /**
     * Whether the listing is collected. It is set from isCollection on each load, flipped after a
     * collect or uncollect call returns resultcode "0", and decides which of the two calls the
     * collect button makes.
     */
    private boolean isCollect = false;

    @Override
    public void initParms(Bundle parms) {
        // The bundle must carry both keys. Bundle.getString returns null for a missing key, and
        // that null would replace the field defaults above.
        id = parms.getString("id");
        flag = parms.getString("flag");
    }

    @Override
    public int getLayout() {
        return R.layout.act_housing_detail;
    }

    @Override
    public void initView(View view) {
        // The share, back, phone, comment-count, collect, address and manage views all use the
        // activity as their listener, and widgetClick branches on their ids.
        setTransBar(true);
        titleTv.setText("详情");
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.share);
        rightIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        phone_tv.setOnClickListener(this);
        pl_count.setOnClickListener(this);
        scIv.setOnClickListener(this);
        scTv.setOnClickListener(this);
        address_ll.setOnClickListener(this);
        manageTv.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads without the loading dialog each time the screen returns, so changes made on the
        // edit screens show up. The setters clear their containers first, so repeated loads do not
        // stack views.
        getHouseDetail(false);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Sale hides the rental settings block and labels the price 售价. Rental shows that block
        // and labels the price 月租. Any other flag leaves the layout defaults.
        if (flag.equals("5")) {
            rent_ll.setVisibility(View.GONE);
            rent_fbl.setVisibility(View.GONE);
            price_unit_tv.setText("售价");
        } else if (flag.equals("6")) {
            rent_ll.setVisibility(View.VISIBLE);
            rent_fbl.setVisibility(View.VISIBLE);
            price_unit_tv.setText("月租");
        }

        // Nested scrolling is turned off so the reply list does not scroll on its own inside the
        // page.
        pingjia_rv.setNestedScrollingEnabled(false);
        // Pull-down reloads the first page of replies, and pull-up appends the next page.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getBbsReplyList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getBbsReplyList(true);
            }
        });

        pingjia_rv.setLayoutManager(new LinearLayoutManager(this));//list，grid
        pingjia_rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(mContext, 0)));
        // Each reply row is one TextViewWithClick whose text is built from spans: clickable user
        // names, colours, bold, a 40px size, and a clickable span over each phone number found in
        // the content.
        commonAdapter = new CommonAdapter<ReplyListBean>(mContext, R.layout.item_reply_view, datas) {
            @Override
            public void convert(ViewHolder holder, ReplyListBean replyBean) {
                TextViewWithClick reply_tv = holder.getView(R.id.reply_tv);
                String name = replyBean.getReplyName();
                // The full-width colon is part of replyName, so span lengths computed from it
                // include the colon.
                String replyName = replyBean.getBeReplyName() + "：";
                final String content = replyBean.getContent();
                // LinkMovementMethod is what makes the ClickableSpans inside the text respond to
                // taps.
                reply_tv.setMovementMethod(LinkMovementMethod.getInstance());
                // A non-empty beReplyName means this reply answers another user and is shown as
                // "name 回复 target：content". Otherwise the row is shown as "name：content".
                if (!TextUtils.isEmpty(replyBean.getBeReplyName())) {
                    String sb = name + " 回复 " + replyName + content;
                    SpannableString spannableString = new SpannableString(sb);
                    spannableString.setSpan(new AbsoluteSizeSpan(40), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Worked offsets: replier "Ann" and target "Bob：" give "Ann 回复 Bob：…". span1
                    // covers 0–3 for the replier. Because " 回复 " is four characters long, span2
                    // covers 7–11 for the target, colon included.
                    UserInfoClickSpan span1 = new UserInfoClickSpan(replyBean.getUserId());
                    spannableString.setSpan(span1, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    UserInfoClickSpan span2 = new UserInfoClickSpan(replyBean.getBeReplyUserId());
                    spannableString.setSpan(span2, name.length() + 4, name.length() + 4 + replyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_5cc0bd));
                    spannableString.setSpan(colorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置粗体
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_606060));
                    spannableString.setSpan(colorSpan1, name.length(), name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_5cc0bd));
                    spannableString.setSpan(colorSpan2, name.length() + 2, name.length() + 4 + replyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), name.length() + 2, name.length() + 4 + replyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置粗体

                    // The pattern is one digit followed by six to ten more, so any run of 7 to 11
                    // digits counts as a phone number. Each span starts at the prefix length plus
                    // content.indexOf(phone). Example: prefix length 11 and content "tel 1234567"
                    // give a span from 15 to 22.
                    Matcher m = pattern.matcher(content);
                    while (m.find()) {
                        String phone = m.group();
                        ClickableSpan span3 = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Both the tapped number and the full content go to setClick,
                                // which opens the call, copy and contacts sheet.
                                setClick(phone, content);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // Numbers are drawn in a fixed blue with no underline, replacing
                                // the default link look.
                                ds.setColor(Color.parseColor("#00a2ff"));
                                ds.setUnderlineText(false);
                            }
                        };
                        spannableString.setSpan(span3, name.length() + 4 + replyName.length() + content.indexOf(phone), name.length() + 4 + replyName.length() + content.indexOf(phone) + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    reply_tv.setText(spannableString);

                } else {
                    // Example: replier "Ann" gives the prefix "Ann：" of length 4, which is bold,
                    // teal and opens the replier. Everything after the prefix is grey.
                    String replyName1 = replyBean.getReplyName() + "：";
                    String sb = replyName1 + content;
                    SpannableString spannableString = new SpannableString(sb);
                    spannableString.setSpan(new AbsoluteSizeSpan(40), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    UserInfoClickSpan span = new UserInfoClickSpan(replyBean.getUserId());
                    spannableString.setSpan(span, 0, replyName1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, replyName1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置粗体
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_5cc0bd));
                    spannableString.setSpan(colorSpan, 0, replyName1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_606060));
                    spannableString.setSpan(colorSpan1, replyName1.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    Matcher m = pattern.matcher(content);
                    while (m.find()) {
                        String phone = m.group();
                        ClickableSpan span3 = new ClickableSpan() {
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
                        };
                        spannableString.setSpan(span3, replyName1.length() + content.indexOf(phone), replyName1.length() + content.indexOf(phone) + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    reply_tv.setText(spannableString);
                }

                // Tapping the row either offers to delete the viewer's own reply or opens the
                // reply dialog aimed at this reply.
                reply_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isSelfReply "1" marks the viewer's own reply. The sheet has a single
                        // delete item and acts when which is 1.
                        if (replyBean.getIsSelfReply().equals("1")) {
                            //删自己回复
                            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    if (which == 1) {
                                        deleteComment(replyBean.getReplyId());
                                    }
                                }
                            }, new SheetItemBean(getString(R.string.del_comment)));
                        } else {
                            //添加回复，未登录先登录
                            if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                                // An empty USERKEY or "0" means nobody is logged in. Login is
                                // started with request code 6, the same code every login prompt on
                                // this screen uses.
                                startActivityForResult(LoginByCodeAct.class, 6);
                            } else {
                                // The dialog receives this reply's id, author id and author name
                                // as its target.
                                showAddReplyDialog(replyBean.getReplyId(), replyBean.getUserId(), replyBean.getReplyName());
                            }
                        }
                    }
                });
            }
        };
        pingjia_rv.setAdapter(commonAdapter);
        // getBbsReplyList later calls showEmpty or showSuccess on this layout, depending on the
        // total reply count.
        replyErrorLayout.bindView(pingjia_rv);
        replyErrorLayout.setEmptyTextView("空空如也，快来留言吧!");
        // The first page is requested only after commonAdapter exists, because a refresh in
        // getBbsReplyList clears it and calls notifyDataSetChanged on it.
        getBbsReplyList(true);
    }

    /**
     * Labels for the two contact options. AlertDialog.setItems reports the tapped index: 0 for a
     * new contact, 1 for an existing one.
     */
    final String[] addInfo = {"新建联系人", "添加到已有联系人"};

    /**
     * Offers three actions on a number found in a reply: call it, copy it, or add it to contacts.
     * The switch handles which values 1, 2 and 3, and the labels are added in the order 呼叫, 复制号码,
     * 添加到手机通讯录.
     */
    private void setClick(String phone, String content) {
        //底部弹窗
        String str[] = {"呼叫", "复制号码", "添加到手机通讯录"};
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        dialog.setTitle(phone + "可能是一个电话号码，你可以");
        for (int i = 0; i < str.length; i++) {
            dialog.addSheetItem(str[i], R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    switch (which) {
                        case 1:
                            // The substring of content starting at indexOf(phone) with phone's
                            // length is the matched number itself, so this dials that number.
                            Tools.callPhone(HouseDetailAct.this, content.substring(content.indexOf(phone), content.indexOf(phone) + phone.length()));
                            break;
                        case 2:
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Puts the number on the system clipboard as plain text under the
                            // label Label, then confirms with a toast.
                            cm.setPrimaryClip(ClipData.newPlainText("Label", content.substring(content.indexOf(phone), content.indexOf(phone) + phone.length())));
                            Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            // A second, plain list dialog chooses between creating a contact and
                            // adding to an existing one.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setItems(addInfo, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        //新建联系人的activity 如果不传参的话，只有输入框供你输入联系人信息
                                        case 0:
                                            // Opens the system new-contact screen on the contacts
                                            // provider's contacts path, prefilled with the number
                                            // as the secondary phone.
                                            Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                                            intent.setType("vnd.android.cursor.dir/person");
                                            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, phone);
                                            mContext.startActivity(intent);
                                            break;
                                        case 1:
                                            Intent intentInsert = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                            //设置数据类型
                                            intentInsert.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                                            //添加电话字段
                                            intentInsert.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                            // The number is tagged as a work phone.
                                            // ACTION_INSERT_OR_EDIT lets the user pick an existing
                                            // contact or create a new one.
                                            intentInsert.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                                            mContext.startActivity(intentInsert);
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
     * Fills the two rental-only blocks. Tag example: ldName "A,B" and yqName "C" give three tags,
     * A, B and C, in that order. Empty strings add no tags.
     */
    private void setHouseSetting() {
        // One LayoutParams object is shared by all tag views. Each tag wraps its content and gets
        // a 5dp right and bottom margin.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, //设置宽和高
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = Tools.dip2px(mContext, 5);
        //房屋设置
        rent_fbl.removeAllViews();
        List<String> houseL = new ArrayList<>();
        if (!TextUtils.isEmpty(houseBean.getLdName())) {
            String[] ldNames = houseBean.getLdName().split(",");
            for (String ldName : ldNames) {
                houseL.add(ldName);
            }
        }
        if (!TextUtils.isEmpty(houseBean.getYqName())) {
            String[] yqNames = houseBean.getYqName().split(",");
            for (String yqName : yqNames) {
                houseL.add(yqName);
            }
        }

        for (int i = 0; i < houseL.size(); i++) {
            View view = mInflater.inflate(R.layout.item_grid_activity, null);
            params.setMargins(0, 0, margin, margin);
            view.setLayoutParams(params);
            TextView tv_act_name = (TextView) view.findViewById(R.id.activity_name_tv);
            tv_act_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_34AEFF));
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
            // Tags are drawn in the 34AEFF blue on a matching outlined, rounded background.
            ll.setBackgroundResource(R.drawable.shape_round1_34aeff_stoke_bg);

            tv_act_name.setText(houseL.get(i));
            rent_fbl.addView(view);
        }

        //配置
        FlexboxLayout.LayoutParams flexboxLayoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each configuration cell has a fixed width of 63dp.
        int width = Tools.dip2px(mContext, 63);
        flexboxLayout.removeAllViews();
        // A null pzList leaves the configuration block empty after the clear above.
        if (houseBean.getPzList() != null) {
            List<HouseDetailBean.ResultBean.PzBean> tags = houseBean.getPzList();
            for (int i = 0; i < tags.size(); i++) {
                View view = mInflater.inflate(R.layout.item_house_rentpz, null);
                flexboxLayoutParams.setWidth(width);
                view.setLayoutParams(flexboxLayoutParams);
                TextView tv_act_name = (TextView) view.findViewById(R.id.name_tv);
                ImageView icon_iv = (ImageView) view.findViewById(R.id.icon_img);
                Tools.loadImg(mContext, tags.get(i).getIcon(), icon_iv);
                tv_act_name.setText(tags.get(i).getTypeNamePz());
                flexboxLayout.addView(view);
            }
        }
    }


    /**
     * Created on first use and then reused. Each showAddReplyDialog call only changes its target
     * through setData.
     */
    AddCommonDialog addReplyDialog;

    private void showAddReplyDialog(String replyId, String userId, String replyName) {
        if (addReplyDialog == null) {
            addReplyDialog = new AddCommonDialog(mContext, R.style.ActionSheetDialogStyle);
            addReplyDialog.setAddCommonListener(new AddCommonDialog.AddCommonListener() {
                @Override
                public void addCommon(String reply, String eighbourTalkId, String userId, String type) {
                    // A non-empty id from the dialog sends a type 2 reply nested under it,
                    // together with the user id. An empty id sends a top-level type 1 reply with
                    // neither value.
                    if (!TextUtils.isEmpty(eighbourTalkId)) {
                        addReply(2, reply, eighbourTalkId, userId);
                    } else {
                        addReply(1, reply, null, null);
                    }
                }
            });
        }
        addReplyDialog.setData(replyId, userId, replyName);
        addReplyDialog.show();
    }


    /**
     * Posts a reply for the logged-in user. On success it reloads replies from the first page so
     * the list is rebuilt including the new one.
     */
    private void addReply(int type, String content, String fatherReply, String bereplyUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("replyType", String.valueOf(type)); // 回复类型 1周边说说添加回复 2周边说说回复中的回复
        // fatherId and bereplyUserId are sent only for nested replies. A top-level reply omits
        // both keys.
        if (type == 2) {
            map.put("fatherId", fatherReply);
            map.put("bereplyUserId", bereplyUserId);
        }
        map.put("sayId", id); //说说id
        map.put("userId", ContactUtils.USERKEY);
        map.put("content", content);
        // type carries flag, the same "5" or "6" used for the detail request.
        map.put("type", flag);

        // start and end wrap the call in the loading dialog. Failures show the server message or
        // the network error as a toast.
        OkHttpUtils.getInstance().doPost("https://write.houseapp.example/xtwl_write_interface/cmd/", "writeSquareSay", "addSayReply", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                toast("评论成功");
                getBbsReplyList(true);
            }

            @Override
            public void fail(String resultCode, String resultMsg) {
                toast(resultMsg);
            }

            @Override
            public void connectFail(String error) {
                toast(error);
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
     * Deletes one reply by its id within this listing and reloads the first page of replies after
     * a success. type is always "1" here.
     */
    private void deleteComment(String targetId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("replyId", targetId);
        map.put("sayId", id);

        OkHttpUtils.getInstance().doPost("https://write.houseapp.example/xtwl_write_interface/cmd/", "writeSquareSay", "delReply", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                toast("删除成功");
                getBbsReplyList(true);
            }

            @Override
            public void fail(String resultCode, String resultMsg) {
                toast(resultMsg);
            }

            @Override
            public void connectFail(String error) {
                toast(error);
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
     * 查询房屋详情
     *
     * @param showLoading
     */
    private void getHouseDetail(boolean showLoading) {
        // The method name depends on flag. For a flag other than "5" or "6" it stays an empty
        // string.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        String methodName = "";
        if (flag.equals("5")) {
            methodName = "appQueryHouseSaleDetail";//出售
        } else if (flag.equals("6")) {
            methodName = "aapQueryHouseRentalDetail";//出租
        }

        OkHttpUtils.getInstance().doPost("https://read.houseapp.example/xtwl_read_interface/cmd/", "readSquareSay", methodName, map, new OkHttpListener() {
            @Override
            public void start() {
                // onResume passes false, so routine reloads run without the loading dialog.
                if (showLoading)
                    showLoading();
            }

            @Override
            public void success(String result) {
                // The raw response is logged at error level under the tag 房屋租售.
                Log.e("房屋租售", result);
                error.setVisibility(View.GONE);
                rightIv.setVisibility(View.VISIBLE);

                // The page is redrawn only when both the parsed bean and its result are present.
                // Otherwise the previous content stays on screen.
                HouseDetailBean bean = JSON.parseObject(result, HouseDetailBean.class);
                if (bean != null && bean.getResult() != null) {
                    houseBean = bean.getResult();
                    setHouseDetail();
                    // Rental settings are drawn only for flag "6". For sale listings, doBusiness
                    // has already hidden that block.
                    if (flag.equals("6")) { //出租，设置房屋信息
                        setHouseSetting();
                    }
                }
            }

            @Override
            public void fail(String resultCode, String resultMsg) {
                // Code 0002 shows the full-page error and hides sharing. Any other failure code
                // only shows its message as a toast.
                if (resultCode.equals("0002")) {
                    error.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.GONE);
                } else {
                    toast(resultMsg);
                }
            }

            @Override
            public void connectFail(String error) {
                toast(error);
            }

            @Override
            public void end() {
                hideLoading();
                // Also stops the pull-down indicator of the shared refresh layout.
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });
    }


    /**
     * Copies houseBean into the header, price, rooms, area, time, address, description and poster
     * views, then sets the ownership and collection state. The string flags read below are
     * compared with equals, so they must be non-null.
     */
    private void setHouseDetail() {

        // The call button is made visible only when a phone number exists. The owner check further
        // down can hide it again.
        if (TextUtils.isEmpty(houseBean.getPhone())) {
            phone_tv.setVisibility(View.GONE);
        } else {
            phone_tv.setVisibility(View.VISIBLE);
        }
        house_name.setText(houseBean.getTitle());
        // Kept for the share sheet, which sends it as the share image and repost logo.
        sharePic = houseBean.getSharePicture();
        if (flag.equals("5")) {
            // Example: price 120 shows as 120万 for a sale, and 2500 shows as 2500元/月 for a rental.
            price_tv.setText(houseBean.getPrice() + "万");
        } else if (flag.equals("6")) {
            price_tv.setText(houseBean.getPrice() + "元/月");
        }

        StringBuffer hallSB = new StringBuffer();
        String hall = houseBean.getHall(); //3,2,2
        // hall is expected as three comma-separated counts for rooms, halls and bathrooms, so
        // "3,2,2" becomes 3室2厅2卫. Fewer than three parts would throw when indexed.
        String[] halls = hall.split(",");
        hallSB.append(halls[0]).append("室").append(halls[1]).append("厅").append(halls[2]).append("卫");
        hall_tv.setText(hallSB);
        area_tv.setText(houseBean.getArea() + "㎡");

        time_tv.setText(houseBean.getAppTime());

        setHouseRvInfo();
        name_tv.setText("小区·" + houseBean.getName());
        if (flag.equals("5")) {
            desc_name.setText("房源描述");
        } else if (flag.equals("6")) {
            desc_name.setText("房东说");
        }

        desc_tv.setText(houseBean.getDescription());
        // 富文本
        setImgTxtContext(houseBean.getPicture());
        nickname_tv.setText(houseBean.getNickName());
        Tools.loadCircelImage(mContext, houseBean.getHeadPortrait(), icon_iv);
        level_tv.setText("LV." + houseBean.getLevel());
        // The verified gif is loaded on every call, and the branches below decide whether it is
        // visible.
        Tools.loadGifDrawable(mContext, R.drawable.v1, V_iv);
        // Badge precedence: official beats member, and only a poster who is neither gets the sex
        // icon. Sex "1" shows the male icon and "2" the female icon. Any other value hides the sex
        // icon and the verified badge.
        if (houseBean.getIsOfficial().equals("1")) {
            sex_iv.setVisibility(View.GONE);
            V_iv.setVisibility(View.VISIBLE);
            offical_tv.setVisibility(View.VISIBLE);
        } else if (houseBean.getIsMember().equals("1")) {
            // Members only get the member gif loaded into the official badge view. Its visibility
            // and the sex icon stay as they were.
            Tools.loadGifDrawable(mContext, R.drawable.chaojihuiyuan, offical_tv);
        } else {
            offical_tv.setVisibility(View.GONE);
            if (houseBean.getSex().equals("1")) {//男
                sex_iv.setVisibility(View.VISIBLE);
                sex_iv.setImageResource(R.drawable.nan);
            } else if (houseBean.getSex().equals("2")) { //女
                sex_iv.setVisibility(View.VISIBLE);
                sex_iv.setImageResource(R.drawable.nv);
            } else {
                sex_iv.setVisibility(View.INVISIBLE);
                V_iv.setVisibility(View.GONE);
            }
        }

        // On the poster's own listing, the collect and call controls are replaced by the manage
        // button.
        if (houseBean.getIsMySelf().equals("1")) { //自己的发布
            scIv.setVisibility(View.GONE);
            scTv.setVisibility(View.GONE);
            phone_tv.setVisibility(View.GONE);
            manageTv.setVisibility(View.VISIBLE);
            // Status "2" is the only value that keeps replies, the bottom bar and sharing
            // available on the poster's own listing.
            if (!houseBean.getStatus().equals("2")) {
                //状态不为2时评论全隐藏
                bottom_ll.setVisibility(View.GONE);
                replyErrorLayout.setVisibility(View.GONE);
                pingjia_count_tv.setVisibility(View.GONE);
                rightIv.setVisibility(View.GONE);
            } else {
                bottom_ll.setVisibility(View.VISIBLE);
                replyErrorLayout.setVisibility(View.VISIBLE);
                pingjia_count_tv.setVisibility(View.VISIBLE);
                rightIv.setVisibility(View.VISIBLE);
            }
        } else {
            // isCollection 1 means the listing is already collected: the filled icon with no
            // label. Otherwise the outline icon with the 收藏 label is shown.
            if (houseBean.getIsCollection() == 1) { //已收藏
                isCollect = true;
                scIv.setImageResource(R.drawable.bbs_sc);
                scTv.setText("");
            } else {
                isCollect = false;
                scIv.setImageResource(R.drawable.es_detail4);
                scTv.setText("收藏");
            }
        }
    }

    /**
     * Builds the key-value grid shown in two columns. All nine rows are built every time. Sale
     * shows rows 1–8, from price per ㎡ to property type. Rental shows orientation, floor, parking,
     * lift and decoration, in that order.
     */
    private void setHouseRvInfo() {
        List<HouseInfo> houseInfos = new ArrayList<>();
        HouseInfo houseInfo1 = new HouseInfo();
        houseInfo1.setType("单价");
        // Example: avgPrice 15000 shows as 15000元/㎡.
        houseInfo1.setValue(houseBean.getAvgPrice() + "元/㎡");

        HouseInfo houseInfo2 = new HouseInfo();
        houseInfo2.setType("楼层");
        houseInfo2.setValue(houseBean.getStorey());

        HouseInfo houseInfo3 = new HouseInfo();
        houseInfo3.setType("朝向");
        houseInfo3.setValue(houseBean.getOrientation());

        HouseInfo houseInfo4 = new HouseInfo();
        houseInfo4.setType("电梯");
        houseInfo4.setValue(houseBean.getIsLift().equals("1") ? "有电梯" : "无电梯");


        HouseInfo houseInfo5 = new HouseInfo();
        houseInfo5.setType("房屋");
        houseInfo5.setValue(houseBean.getTypeName());

        HouseInfo houseInfo6 = new HouseInfo();
        houseInfo6.setType("装修");
        // fitUp codes 1 to 5 map to five decoration grades, from 毛坯 to 豪华装修. Any other code leaves
        // the decoration value unset.
        if (houseBean.getFitUp().equals("1")) {
            houseInfo6.setValue("毛坯");
        } else if (houseBean.getFitUp().equals("2")) {
            houseInfo6.setValue("简单装修");
        } else if (houseBean.getFitUp().equals("3")) {
            houseInfo6.setValue("中等装修");
        } else if (houseBean.getFitUp().equals("4")) {
            houseInfo6.setValue("精装修");
        } else if (houseBean.getFitUp().equals("5")) {
            houseInfo6.setValue("豪华装修");
        }

        HouseInfo houseInfo7 = new HouseInfo();
        houseInfo7.setType("产权");
        // Example: rightYear 70 shows as 70年.
        houseInfo7.setValue(houseBean.getRightYear() + "年");

        HouseInfo houseInfo8 = new HouseInfo();
        houseInfo8.setType("产权类型");
        houseInfo8.setValue(houseBean.getCqName());

        HouseInfo houseInfo9 = new HouseInfo();
        houseInfo9.setType("车位");
        houseInfo9.setValue(houseBean.getIsParking().equals("1") ? "有车位" : "无车位");


        if (flag.equals("5")) { //售
            houseInfos.add(houseInfo1);
            houseInfos.add(houseInfo2);
            houseInfos.add(houseInfo3);
            houseInfos.add(houseInfo4);
            houseInfos.add(houseInfo5);
            houseInfos.add(houseInfo6);
            houseInfos.add(houseInfo7);
            houseInfos.add(houseInfo8);
        } else if (flag.equals("6")) { //租
            houseInfos.add(houseInfo3);
            houseInfos.add(houseInfo2);
            houseInfos.add(houseInfo9);
            houseInfos.add(houseInfo4);
            houseInfos.add(houseInfo6);
        }
        // A new two-column grid manager and a new adapter are installed on every load, instead of
        // updating the old adapter.
        info_rv.setLayoutManager(new GridLayoutManager(mContext, 2));//list，grid
        adapter = new HouseInfoAdapter(mContext, houseInfos);
        info_rv.setAdapter(adapter);
    }

    /**
     * Adds one image per comma-separated URL below the description. Tapping an image opens the
     * photo viewer on all the URLs at the tapped position. An empty or null string leaves the
     * container untouched, including any images from an earlier load.
     */
    private void setImgTxtContext(String paths) {
        if (!TextUtils.isEmpty(paths)) {
            String imgs[] = paths.split(",");
            // Cleared only when new URLs exist, so a reload replaces the images instead of
            // appending to them.
            descLl.removeAllViews();
            for (int i = 0; i < imgs.length; i++) {
                String imgUrl = imgs[i];
                ImageView imageView = new ImageView(this);
                // A 10dp top padding separates consecutive images, and adjustViewBounds lets each
                // image keep its aspect ratio.
                imageView.setPadding(0, Tools.dip2px(mContext, 10), 0, 0);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setAdjustViewBounds(true);
                Tools.loadImg(mContext, imgUrl, imageView);
                descLl.addView(imageView);

                // Captures the loop index so each listener opens the viewer at its own image.
                // Example: the third image opens at position 2.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgs != null) {
                            ArrayList<String> imgUrls = new ArrayList<>();
                            for (String img : imgs) {
                                imgUrls.add(img);
                            }
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("position", finalI);
                            mBundle.putStringArrayList("urls", imgUrls);

                            Intent intent = new Intent(mContext, PhotoSlideActNew.class);
                            // PhotoSlideActNew receives the full URL list under urls and the start
                            // index under position.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtras(mBundle);
                            startActivity(intent);
                        }
                    }
                });
            }

        }
    }


    @Override
    public void widgetClick(View v) {
        // Handles clicks for every view registered in initView.
        switch (v.getId()) {
            case R.id.address_ll: //地址 地图
                // Ignored until a detail load has succeeded, because the map screen needs the
                // listing's coordinates and name.
                if (houseBean == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("Lat", houseBean.getLatitude());
                bundle.putString("Lng", houseBean.getLongitude());
                bundle.putString("name", houseBean.getName());
                startActivity(HouseMapAct.class, bundle);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.manage_tv:
                // Owner sheet: which 1 opens the edit screen for the listing kind with type "2",
                // and which 2 asks for confirmation before calling delSay.
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (which == 1) { //编辑
                            Bundle mBundle = new Bundle();
                            mBundle.putString("id", houseBean.getId());
                            mBundle.putString("type", "2"); //修改
                            if (flag.equals("5")) {//出售
                                startActivity(IssueHouseSellAct.class, mBundle);
                            } else {//出租
                                startActivity(IssueHouseRentAct.class, mBundle);
                            }
                        } else if (which == 2) { //删除
                            // Only the confirm button deletes; the cancel button does nothing.
                            showNoticeDialog(R.string.cancel_str, 0, R.string.sure_str, 0, "", 0, "删除后信息将不再展示\n是否确认删除", 0, new NoticeDialog.DialogBtnClickListener() {
                                @Override
                                public void sureBtn() {
                                    delSay();
                                }

                                @Override
                                public void cancelBtn() {

                                }
                            });
                        }
                    }
                }, new SheetItemBean("编辑"), new SheetItemBean("删除"));
                break;
            case R.id.phone_tv: //电话
                // Dials only when a phone number exists.
                if (!TextUtils.isEmpty(houseBean.getPhone())) {
                    Tools.callPhone(this, houseBean.getPhone());
                }
                break;
            case R.id.pl_count: //评论，未登录先登录
                // Commenting on the listing itself opens the reply dialog with no target reply,
                // after a login check.
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    startActivityForResult(LoginByCodeAct.class, 6);
                } else {
                    showAddReplyDialog(null, null, null);
                }
                break;
            case R.id.right_iv: //分享
                doShare();
                break;

            case R.id.sc_iv:
            case R.id.sc_tv: //收藏
                // Collect toggle: when not collected it calls addHouseCollect, and when collected
                // it calls deleteHouseCollect. Both need a login.
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    startActivityForResult(LoginByCodeAct.class, 6);
                } else {
                    if (!isCollect) {
                        addHouseCollect();
                    } else {
                        deleteHouseCollect();
                    }
                }
                break;
        }
    }

    //添加收藏
    public void addHouseCollect() {
        // The loading dialog is shown here because start() is empty for this call. end() hides the
        // dialog.
        showLoading();
        // shopType is "9" for a sale and "10" for any other flag. type is always "1".
        String shopType = flag.equals("5") ? "9" : "10";
        HashMap<String, String> params = new HashMap<>();
        params.put("shopType", shopType);
        params.put("type", "1");
        params.put("shopId", id);
        OkHttpUtils.getInstance().doPost("https://write.houseapp.example/xtwl_write_interface/cmd/", "collect", "addShopCollect", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String json) {
                ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
                // The state and icon change only when resultcode is "0". Any other successful
                // response leaves the button as it was.
                if (resultBean != null && TextUtils.equals("0", resultBean.getResultcode())) {
                    isCollect = true;
                    scIv.setImageResource(R.drawable.bbs_sc);
                    scTv.setText("");
                    toast("收藏成功");
                }
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }

            @Override
            public void fail(String resultCode, String resultMsg) {
                toast(resultMsg);
            }

            @Override
            public void connectFail(String error) {
                // Network failures show the bad_network string instead of the raw error text.
                toast(R.string.bad_network);
            }
        });
    }

    //删除收藏
    private void deleteHouseCollect() {
        // Same flow as addHouseCollect, but with delShopCollect and the same shopType, type and
        // shopId parameters.
        showLoading();
        String shopType = flag.equals("5") ? "9" : "10";
        HashMap<String, String> params = new HashMap<>();
        params.put("shopType", shopType);
        params.put("type", "1");
        params.put("shopId", id);
        OkHttpUtils.getInstance().doPost("https://write.houseapp.example/xtwl_write_interface/cmd/", "collect", "delShopCollect", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String json) {
                ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
                // Only resultcode "0" resets the button to the outline icon and the 收藏 label.
                if (resultBean != null && TextUtils.equals("0", resultBean.getResultcode())) {
                    isCollect = false;
                    scIv.setImageResource(R.drawable.es_detail4);
                    scTv.setText("收藏");
                    toast("取消收藏");
                }
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }

            @Override
            public void fail(String resultCode, String resultMsg) {
                toast(resultMsg);
            }

            @Override
            public void connectFail(String error) {
                toast(R.string.bad_network);
            }
        });
    }

    //底部弹窗 分享

    private String sharePic = ""; //分享图片

    /**
     * Opens the share sheet with the QQ options. When an option is picked, the listener builds the
     * link, price and share text from houseBean.
     */
    private void doShare() {
        showShareActionSheetWithQQ(HouseDetailAct.this, true, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int position) {
                // Nothing happens until the detail has loaded.
                if (houseBean == null) return;
                String url = "";
                if (flag.equals("5")) { //售
                    // The web link comes from ContactUtils according to the listing kind. For any
                    // other flag it stays empty.
                    url = ContactUtils.getSellHouseDetailUrl(houseBean.getId());
                } else if (flag.equals("6")) { //租
                    url = ContactUtils.getRentHouseDetailUrl(houseBean.getId());
                }

                String price = "";
                if (flag.equals("5")) { //售
                    price = houseBean.getPrice() + "万";
                } else {
                    price = houseBean.getPrice() + "元/月";
                }

                String shareText = "";
                if (flag.equals("5")) { //售
                    // Example: title X at price 120 for a sale gives 房屋出售：X，120万,快来看看吧.
                    shareText = "房屋出售：" + houseBean.getTitle() + "，" + price + ",快来看看吧";
                } else {
                    shareText = "房屋出租：" + houseBean.getTitle() + "，" + price + ",快来看看吧";
                }

                switch (position) {
                    case 0: //转发到说说
                        // Reposting inside the app needs a login. The bundle carries the share
                        // image, the share text, the listing id and the enclosure type for the
                        // listing kind.
                        if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                            startActivityForResult(LoginByCodeAct.class, 6);
                        } else {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("shopLogo", sharePic);//图
                            mBundle.putString("shopName", shareText);
                            mBundle.putString("shopId", houseBean.getId());
                            mBundle.putBoolean("isShare", true);
                            mBundle.putString("shopDesc", "");
                            if (flag.equals("5")) {
                                mBundle.putSerializable("enlosureType", EnlosureType.SHOUFANG);
                            } else if (flag.equals("6")) {
                                mBundle.putSerializable("enlosureType", EnlosureType.ZUFANG);
                            }
                            startActivity(PublicSayAct.class, mBundle);
                        }
                        break;
                    case 1:
                        // Each of positions 1 to 4 counts a forward through addZfNum before
                        // handing off to the external share. Positions 1 and 3 use the community
                        // name as title and the text as description. Positions 2 and 4 put the
                        // text in the title and leave the description empty.
                        addZfNum();
                        ShareUtils.shareWeb(HouseDetailAct.this, url, houseBean.getName(), shareText, sharePic, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:
                        addZfNum();
                        ShareUtils.shareWeb(HouseDetailAct.this, url, shareText, "", sharePic, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3:
                        addZfNum();
                        ShareUtils.shareWeb(HouseDetailAct.this, url, houseBean.getName(), shareText, sharePic, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        break;
                    case 4:
                        addZfNum();
                        ShareUtils.shareWeb(HouseDetailAct.this, url, shareText, "", sharePic, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        break;

                }
            }
        });
    }


    /**
     * 添加转发量
     */
    private void addZfNum() {
        // Counts one forward of this listing. Every callback is empty, so the result is ignored
        // and no loading dialog is shown.
        Map<String, String> map = new HashMap<>();
        map.put("id", houseBean.getId()); //说说id
        map.put("type", flag);

        OkHttpUtils.getInstance().doPost("https://write.houseapp.example/xtwl_write_interface/cmd/", "writeSquareSay", "addZfNum", map, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String json) {
            }

            @Override
            public void fail(String resultCode, String resultMsg) {

            }

            @Override
            public void connectFail(String error) {

            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {

            }
        });
    }

    //删除这条说说
    private void delSay() {
        // Deletes the whole listing, identified by its id and kind.
        Map<String, String> map = new HashMap<>();
        map.put("id", houseBean.getId()); //说说id
        map.put("type", flag);

        OkHttpUtils.getInstance().doPost("https://write.houseapp.example/xtwl_write_interface/cmd/", "writeSquareSay", "delSquare", map, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String json) {
                toast("已删除");

                // Posts a RefreshErShouList event on the default EventBus before finishing, so
                // subscribers receive it as this screen closes.
                EventBus.getDefault().post(new RefreshErShouList());
                finish();
            }

            @Override
            public void fail(String resultCode, String resultMsg) {
                toast(resultMsg);
            }

            @Override
            public void connectFail(String error) {
                toast(error);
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

    //可点击
    public class MyClickText extends ClickableSpan {
        /**
         * Span that draws in colorRes with no underline and opens BbsUserDetailAct for userId when
         * tapped.
         */
        private String userId;
        private Context context;
        private int colorRes;

        public MyClickText(Context context, int colorRes, String userId) {
            this.context = context;
            this.colorRes = colorRes;
            this.userId = userId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(mContext, colorRes));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            // The profile screen receives userId under the userId key in its extras.
            Intent intent = new Intent(view.getContext(), BbsUserDetailAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("userId", String.valueOf(userId));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    //-----------------------------------------------------评论----------------------------------------------------
    private List<ReplyListBean> datas = new ArrayList<>();//数据
    /**
     * Number of reply pages loaded so far. It is reset to 0 on refresh and advanced only after a
     * page arrives with a non-null list.
     */
    int pageIndex = 0;
    /**
     * Page size. Together with pageIndex it gives the 1-based, inclusive start and end sent to the
     * server.
     */
    private int dataNum = 10; //数据条数
    private int fromNum = 1;
    private int toNum = 0;

    private CommonAdapter<ReplyListBean> commonAdapter;


    //匹配评论中的电话号码
    private Pattern pattern = Pattern
            .compile("[0-9]\\d{6,10}");

    /**
     * 查询评论
     */
    private void getBbsReplyList(boolean isRefresh) {
        // A refresh empties the list and shows it empty at once, and re-enables load-more in case
        // an earlier page marked the end.
        if (isRefresh) {
            pageIndex = 0;
            datas.clear();
            commonAdapter.notifyDataSetChanged();
            refreshView.setLoadmoreFinished(false);
        }
        // Example: pageIndex 0 asks for 1–10, and pageIndex 2 asks for 21–30.
        fromNum = pageIndex * dataNum + 1;
        toNum = fromNum + dataNum - 1;

        Map<String, String> map = new HashMap<>();
        map.put("sayId", id); //说说id
        map.put("start", String.valueOf(fromNum));
        map.put("end", String.valueOf(toNum));

        OkHttpUtils.getInstance().doPost("https://read.houseapp.example/xtwl_read_interface/cmd/", "readSquareSay", "queryReplyList", map, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String json) {
                SayReplyListResultBean result = JSON.parseObject(json, SayReplyListResultBean.class);
                if (result != null && result.getResult() != null && result.getResult().getList() != null) {
                    datas.addAll(result.getResult().getList());
                    pageIndex++;
                    // When the number of loaded replies reaches the server's total, load-more is
                    // finished with no more data. Example: a total of 23 is reached after the
                    // third page (10 + 10 + 3).
                    if (result.getResult().getCount() == datas.size()) {
                        refreshView.finishLoadmore(0, true, true); //数据完全加载完毕，标记是否成功
                    }
                }
                // The adapter is refreshed even when the response had no list.
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();

                // Counts are updated only when the response carries a result.
                if (result == null || result.getResult() == null) return;
                int cout = result.getResult().getCount();
                // A zero total shows the empty text and the plain 留言 label. Otherwise both labels
                // show the total, for example 留言（23） and 23.
                if (cout == 0) {
                    replyErrorLayout.showEmpty();
                    pl_count.setText("留言");
                    pingjia_count_tv.setText("留言");
                } else {
                    pingjia_count_tv.setText("留言（" + cout + "）");
                    pl_count.setText(cout + "");
                    replyErrorLayout.showSuccess();
                }

            }

            @Override
            public void fail(String resultCode, String resultMsg) {
                toast(resultMsg);
            }

            @Override
            public void connectFail(String error) {
                toast(error);
            }

            @Override
            public void end() {
                // Stops both the load-more and the refresh indicators when the call ends.
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });
    }
}
