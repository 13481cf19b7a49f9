/*
 * Shows one house listing, for sale when flag is "5" and for rent when flag is "6", together with
 * its paged list of comments and replies. initParms reads the listing id and flag, initView wires
 * the click targets, and doBusiness builds the comment adapter before it starts the detail request
 * and the first comment page. The detail response fills houseBean, and later actions (share, call,
 * map, edit, delete) read it. The comment list shares datas, pageIndex and commonAdapter between
 * refresh, load-more and the reply/delete callbacks. Those callbacks reload from page one after
 * each change.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

//租售详情
public class HousingDetailAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.manage_tv)
    TextView manageTv;
    @BindView(R.id.house_name)
    TextView house_name;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.desc_name)
    TextView desc_name;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.desc_tv)
    TextView desc_tv;
    @BindView(R.id.icon_iv)
    RoundedImageView icon_iv;
    @BindView(R.id.sex_iv)
    ImageView sex_iv;
    @BindView(R.id.level_tv)
    TextView level_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.info_rv)
    RecyclerView info_rv;
    @BindView(R.id.desc_ll)
    LinearLayout descLl;
    @BindView(R.id.pl_count)
    TextView pl_count;
    @BindView(R.id.sc_iv)
    ImageView scIv;
    @BindView(R.id.sc_tv)
    TextView scTv;
    @BindView(R.id.rent_ll)
    LinearLayout rent_ll;
    @BindView(R.id.rent_fbl)
    FlexboxLayout rent_fbl;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.area_tv)
    TextView area_tv;
    @BindView(R.id.hall_tv)
    TextView hall_tv;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.pingjia_count_tv)
    TextView pingjia_count_tv;
    @BindView(R.id.pingjia_rv)
    RecyclerView pingjia_rv;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;
    @BindView(R.id.reply_error_layout)
    DefineErrorLayout replyErrorLayout;
    @BindView(R.id.address_ll)
    LinearLayout address_ll;
    /**
     * Listing id from the launching bundle; it is sent as id, sayId or shopId in every request.
     */
    String id = "";
    /**
     * Listing kind that chooses endpoints, labels, visible sections and share targets: "5" is the
     * sale case (price in 万, sell editor) and "6" is the rent case (元/月, rent editor, tag and
     * facility rows).
     */
    String flag = "5";
    /**
     * Mirrors the server's collection state. It is set from getIsCollection() when the detail
     * loads and flipped by the add/delete collect callbacks; widgetClick reads it to choose which
     * request to send.
     */
    private boolean isCollect = false;
    /**
     * Detail payload. It stays null until getHouseDetail succeeds, so handlers that can run
     * earlier, such as the map row and the share callback, check for null first.
     */
    private HouseDetailBean.ResultBean houseBean;
    /**
     * Created lazily in showAddReplyDialog and then reused for both top-level comments and
     * replies.
     */
    AddCommonDialog addReplyDialog;

    /**
     * Picture used by the web share. It is copied from the detail in setHouseDetail and stays an
     * empty string until then.
     */
    private String sharePic = "";

    @Override
    public void initParms(Bundle parms) {
        // Both values overwrite the field defaults with whatever the bundle holds;
        // Bundle.getString yields null for a missing key.
        id = parms.getString("id");
        flag = parms.getString("flag");
    }

    @Override
    public void initView(View view) {
        // Pressing the title-bar share icon (right_iv) calls doShare through widgetClick.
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
    public void doBusiness(final Context mContext) {
        // Only "5" and "6" change the rent-only rows; any other flag leaves their layout defaults
        // untouched.
        if (flag.equals("5")) {
            rent_ll.setVisibility(View.GONE);
            rent_fbl.setVisibility(View.GONE);
        } else if (flag.equals("6")) {
            rent_ll.setVisibility(View.VISIBLE);
            rent_fbl.setVisibility(View.VISIBLE);
        }
        // Nested scrolling is turned off so the comment list scrolls with the page, and the
        // refresh layout drives paging instead.
        pingjia_rv.setNestedScrollingEnabled(false);
        // Pull-down restarts from page one and clears the list; pull-up appends the next page,
        // using the pageIndex advanced by the last successful load.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getBbsReplyList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBbsReplyList(true);
            }
        });
        pingjia_rv.setLayoutManager(new LinearLayoutManager(this));
        pingjia_rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.transparent), Tools.dip2px(mContext, 3)));
        // The adapter is built here, before getBbsReplyList(true) runs below, because that reset
        // path calls commonAdapter.notifyDataSetChanged().
        commonAdapter = new CommonAdapter<ReplyListBean>(mContext, R.layout.item_reply, datas) {
            @Override
            public void convert(ViewHolder holder, final ReplyListBean replyBean) {
                String userName = replyBean.getReplyName();
                SpannableStringBuilder builder = null;
                //设置TextView点击事件
                MySpannableTextView replyContentTv = holder.getView(R.id.reply_content_tv);
                // Reply type "1" renders "name : content" with only the author's name clickable.
                // Any other type renders "name 回复 target : content" with both names clickable.
                if (replyBean.getReplyType().equals("1")) {
                    String sb = userName +
                            " : " +
                            replyBean.getContent();
                    builder = new SpannableStringBuilder(sb);
                    MyClickText clickText = new MyClickText(mContext, R.color.color_333333, replyBean.getUserId());
                    // The span covers exactly the author's name, characters 0 to
                    // userName.length(), so a tap on it opens that user's page.
                    builder.setSpan(clickText, 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String beReplyName = replyBean.getBeReplyName();
                    String sb = userName +
                            " 回复 " +
                            beReplyName +
                            " : " +
                            replyBean.getContent();
                    builder = new SpannableStringBuilder(sb);
                    MyClickText clickText = new MyClickText(mContext, R.color.color_333333, replyBean.getUserId());
                    builder.setSpan(clickText, 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    MyClickText beClickText = new MyClickText(mContext, R.color.color_333333, replyBean.getBeReplyUserId());
                    // The target name starts 4 characters after the author's name, because " 回复 "
                    // is space, two characters, space. For example, author "Ann" gives "Ann 回复 Bob
                    // : hi", so Bob spans 7 to 10.
                    builder.setSpan(beClickText, userName.length() + 4, userName.length() + 4 + beReplyName.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                replyContentTv.setText(builder);
                // The same movement method goes both to the custom view and to the standard
                // TextView hook, so span taps are detected. A transparent highlight hides the
                // default selection color on tap.
                LinkTouchMovementMethod linkTouchMovementMethod = new LinkTouchMovementMethod();
                replyContentTv.setLinkTouchMovementMethod(linkTouchMovementMethod);
                replyContentTv.setMovementMethod(linkTouchMovementMethod);
                replyContentTv.setHighlightColor(Color.TRANSPARENT);
                //Item的点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping your own comment offers deletion; tapping anyone else's opens
                        // the reply dialog aimed at that comment and its author.
                        if (replyBean.getIsSelfReply().equals("1")) {
                            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int position) {
                                    switch (position) {
                                        case 1:
                                            // Position 1 is handled as the single 删除 item passed
                                            // to the sheet below.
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
        // replyErrorLayout binds to the list so that showEmpty and showSuccess in the reply
        // callback can switch between the list and the empty message.
        pingjia_rv.setAdapter(commonAdapter);
        replyErrorLayout.bindView(pingjia_rv);
        replyErrorLayout.setEmptyTextView("空空如也，快来留言吧!");
        // The detail loads without a loading dialog. The comment load resets paging, which also
        // clears any earlier rows.
        getHouseDetail(false);
        getBbsReplyList(true);
    }

    private void setHouseSetting() {
        // A single LayoutParams instance is shared by every tag view. It gets the same 5dp right
        // and bottom margins on each pass, which spaces the tags in the flex wrap.
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int space = Tools.dip2px(mContext, 5);
        //先移除全部
        rent_fbl.removeAllViews();
        List<String> setting = new ArrayList<>();
        // The two comma-separated name strings are joined into one tag list, the getLdName entries
        // first. An empty or null string adds nothing; for example "a,b" plus "c" gives three
        // tags.
        if (!TextUtils.isEmpty(houseBean.getLdName())) {
            String[] items = houseBean.getLdName().split(",");
            for (String str : items) {
                setting.add(str);
            }
        }
        if (!TextUtils.isEmpty(houseBean.getYqName())) {
            String[] items = houseBean.getYqName().split(",");
            for (String str : items) {
                setting.add(str);
            }
        }
        // Each tag inflates the activity chip layout and recolors its text and outline to the blue
        // style.
        for (int i = 0; i < setting.size(); i++) {
            View view = mInflater.inflate(R.layout.item_grid_activity, null);
            layoutParams.setMargins(0, 0, space, space);
            view.setLayoutParams(layoutParams);
            TextView activityNameTv = (TextView) view.findViewById(R.id.activity_name_tv);
            activityNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34AEFF));
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
            ll.setBackgroundResource(R.drawable.shape_round1_34aeff_stoke_bg);
            activityNameTv.setText(setting.get(i));
            rent_fbl.addView(view);
        }

        // Facility items use a separate LayoutParams with a fixed 63dp width, so the icons line up
        // in even columns.
        FlexboxLayout.LayoutParams rlp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int spc = Tools.dip2px(mContext, 63);
        flexboxLayout.removeAllViews();
        if (houseBean.getPzList() != null) {
            final List<HouseDetailBean.ResultBean.PzBean> pzList = houseBean.getPzList();
            for (int i = 0; i < pzList.size(); i++) {
                View view = mInflater.inflate(R.layout.item_house_rentpz, null);
                // Icon and name come from each PzBean; a null pzList leaves the row empty after
                // removeAllViews.
                rlp.setWidth(spc);
                view.setLayoutParams(rlp);
                TextView nameTv = (TextView) view.findViewById(R.id.name_tv);
                ImageView iconImg = (ImageView) view.findViewById(R.id.icon_img);
                Tools.loadImg(mContext, pzList.get(i).getIcon(), iconImg);
                nameTv.setText(pzList.get(i).getTypeNamePz());
                flexboxLayout.addView(view);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_housing_detail;
    }

    @Override
    public void widgetClick(View view) {
        // Handles the view ids registered in initView.
        switch (view.getId()) {
            case R.id.right_iv:
                doShare();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.phone_tv:
                // A phone call is placed only when the listing has a non-empty number.
                if (!TextUtils.isEmpty(houseBean.getPhone()))
                    Tools.callPhone(HousingDetailAct.this, houseBean.getPhone());
                break;
            case R.id.pl_count:
                // A USERKEY that is empty or "0" counts as not logged in and leads to the
                // code-login screen (request code 6). Otherwise the dialog opens with null
                // targets, which makes a top-level comment.
                if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                    showAddReplyDialog(null, null, null);
                } else {
                    startActivityForResult(LoginByCodeAct.class, 6);
                }
                break;
            case R.id.sc_iv:
            case R.id.sc_tv:
                // The same login check applies to collecting. isCollect decides between the add
                // and delete requests, and each request's success callback updates the icon and
                // text.
                if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                    if (!isCollect) {
                        addHouseCollect();
                    } else {
                        deleteHouseCollect();
                    }
                } else {
                    startActivityForResult(LoginByCodeAct.class, 6);
                }
                break;
            case R.id.address_ll:
                // The map screen needs the coordinates and community name from the loaded detail.
                if (houseBean == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("Lat", houseBean.getLatitude());
                bundle.putString("Lng", houseBean.getLongitude());
                bundle.putString("name", houseBean.getName());
                startActivity(HouseMapAct.class, bundle);
                break;
            case R.id.manage_tv:
                // This sheet is shown only to the owner, since manage_tv is made visible in
                // setHouseDetail only when getIsMySelf() is "1". Item 1 is 编辑 and item 2 is 删除.
                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        switch (position) {
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putString("id", houseBean.getId());
                                bundle.putString("type", "2");
                                // Editing passes type "2" with the listing id and opens the sell
                                // editor for flag "5", or the rent editor for anything else.
                                if (flag.equals("5")) {
                                    startActivity(IssueHouseSellAct.class, bundle);
                                } else {
                                    startActivity(IssueHouseRentAct.class, bundle);
                                }
                                break;
                            // Deletion needs a confirmation first. Only the sure button calls
                            // delSay, and cancel does nothing.
                            case 2:
                                showNoticeDialog(R.string.cancel_str, 0,
                                        R.string.sure_str, 0, "", 0,
                                        "删除后信息将不再展示\n是否确认删除", 0,
                                        new NoticeDialog.DialogBtnClickListener() {
                                            @Override
                                            public void sureBtn() {
                                                delSay();
                                            }

                                            @Override
                                            public void cancelBtn() {

                                            }
                                        });
                                break;
                        }
                    }
                }, new SheetItemBean("编辑"), new SheetItemBean("删除"));
                break;
        }
    }

    private void showAddReplyDialog(String fatherId, String bereplyUserId, String bereplyuserName) {
        // The listener is attached only once, when the dialog is created. The dialog hands back
        // the target it was last given through setData, not the arguments of this call.
        if (addReplyDialog == null) {
            addReplyDialog = new AddCommonDialog(mContext, R.style.ActionSheetDialogStyle);
            addReplyDialog.setAddCommonListener(new AddCommonDialog.AddCommonListener() {
                @Override
                public void addCommon(String content, String fatherId, String bereplyUserId, String bereplyuserName) {
                    // A non-empty fatherId means the dialog was opened from an existing comment,
                    // so the text is sent as a reply (type 2); otherwise it is sent as a top-level
                    // comment (type 1).
                    if (!TextUtils.isEmpty(fatherId)) {
                        //回复
                        addReply(2, content, fatherId, bereplyUserId);
                    } else {
                        //评论
                        addReply(1, content, null, null);
                    }
                }
            });
        }
        // Rebinding the target on every show keeps a reused dialog from posting to the previous
        // comment.
        addReplyDialog.setData(fatherId, bereplyUserId, bereplyuserName);
        addReplyDialog.show();
    }

    //增加评论或回复
    private void addReply(int type, String content, String replyId, String bereplyUserId) {
        Map<String, String> params = new HashMap<>();
        // replyType is 1 for a comment or 2 for a reply. The separate type parameter carries the
        // listing flag, so the server can tell sale from rent.
        params.put("replyType", String.valueOf(type));
        // Only replies carry the parent comment id and the replied-to user.
        if (type == 2) {
            params.put("fatherId", replyId);
            params.put("bereplyUserId", bereplyUserId);
        }
        params.put("sayId", id);
        params.put("userId", ContactUtils.USERKEY);
        params.put("content", content);
        params.put("type", flag);
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "writeSquareSay", "addSayReply", params,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String result) {
                        toast("评论成功");
                        // After a successful post the whole list reloads from page one, so the new
                        // entry and the counts show up.
                        getBbsReplyList(true);
                    }

                    @Override
                    public void fail(String resultCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void connectFail(String exception) {
                        toast(exception);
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

    private void deleteComment(String replyId) {
        Map<String, String> params = new HashMap<>();
        // Deletion sends type "1" with the comment id and the listing id, then reloads page one on
        // success.
        params.put("type", "1");
        params.put("replyId", replyId);
        params.put("sayId", id);
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/",
                "writeSquareSay", "delReply", params,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String result) {
                        toast("删除成功");
                        getBbsReplyList(true);
                    }

                    @Override
                    public void fail(String resultCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void connectFail(String exception) {
                        toast(exception);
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
     * Loads the listing. isShow only controls the loading dialog, and end() also stops a running
     * pull-to-refresh.
     */
    private void getHouseDetail(final boolean isShow) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        String url = "";
        // The read command depends on flag; for a flag other than "5" or "6" the command name
        // stays empty.
        if (flag.equals("5")) {
            url = "appQueryHouseSaleDetail";
        } else if (flag.equals("6")) {
            url = "aapQueryHouseRentalDetail";
        }
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readSquareSay", url, params,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        if (isShow) showLoading();
                    }

                    @Override
                    public void success(String result) {
                        Log.e("房屋租售", result);
                        HouseDetailBean bean = JSON.parseObject(result, HouseDetailBean.class);
                        // The UI is filled only when the payload has a result. The rent facility
                        // and tag rows are built only for flag "6".
                        if (bean != null && bean.getResult() != null) {
                            houseBean = bean.getResult();
                            setHouseDetail();
                            if (flag.equals("6")) setHouseSetting();
                        }
                    }

                    @Override
                    public void fail(String resultCode, String msg) {
                        // Result code "0002" shows the error view in place of a toast; every other
                        // failure code toasts the server message.
                        if (resultCode.equals("0002")) {
                            error.setVisibility(View.VISIBLE);
                        } else {
                            toast(msg);
                        }
                    }

                    @Override
                    public void connectFail(String exception) {
                        toast(exception);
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
     * Fills every detail view from houseBean. It must run after houseBean is assigned, and its
     * calls to setHouseRvInfo and setImgTxtContext read the same bean.
     */
    private void setHouseDetail() {
        if (TextUtils.isEmpty(houseBean.getPhone())) {
            phone_tv.setVisibility(View.GONE);
        } else {
            phone_tv.setVisibility(View.VISIBLE);
        }
        house_name.setText(houseBean.getTitle());
        sharePic = houseBean.getSharePicture();
        // The price unit follows the listing kind: 万 for sale, 元/月 for rent.
        if (flag.equals("5")) {
            price_tv.setText(houseBean.getPrice() + "万");
        } else if (flag.equals("6")) {
            price_tv.setText(houseBean.getPrice() + "元/月");
        }
        StringBuffer buffer = new StringBuffer();
        // hall is read as three comma-separated counts for rooms, halls and baths. For example
        // "3,2,1" becomes 3室2厅1卫.
        String[] nums = houseBean.getHall().split(",");
        buffer.append(nums[0]).append("室").append(nums[1]).append("厅").append(nums[2]).append("卫");
        hall_tv.setText(buffer);
        area_tv.setText(houseBean.getArea() + "㎡");
        time_tv.setText(houseBean.getAuditTime());
        setHouseRvInfo();
        name_tv.setText("小区·" + houseBean.getName());

        if (flag.equals("5")) {
            desc_name.setText("房源描述");
        } else if (flag.equals("6")) {
            desc_name.setText("房东说");
        }
        desc_tv.setText(houseBean.getDescription());
        setImgTxtContext(houseBean.getPicture());
        nickname_tv.setText(houseBean.getNickName());
        Tools.loadCircelImage(mContext, houseBean.getHeadPortrait(), icon_iv);
        level_tv.setText("LV." + houseBean.getLevel());
        // Sex "1" and "2" pick the two icons; any other value hides the icon.
        if (houseBean.getSex().equals("1")) {//男
            sex_iv.setBackgroundResource(R.drawable.nan);
        } else if (houseBean.getSex().equals("2")) {
            sex_iv.setBackgroundResource(R.drawable.nv);
        } else {
            sex_iv.setVisibility(View.GONE);
        }
        // For the owner, collecting and calling are hidden and the manage entry is shown. Other
        // users get the collect state synced into isCollect and the icon.
        if (houseBean.getIsMySelf().equals("1")) {
            //自己的--编辑和删除
            scIv.setVisibility(View.GONE);
            scTv.setVisibility(View.GONE);
            phone_tv.setVisibility(View.GONE);
            manageTv.setVisibility(View.VISIBLE);
            //自己的有审核通过之后，留言才显示
            if (!houseBean.getStatus().equals("2")) {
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
            // A collection value of 1 shows the collected icon with empty text; any other value
            // shows the 收藏 label.
            if (houseBean.getIsCollection() == 1) {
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
     * Builds the two-column attribute grid. Every HouseInfo is created, but the flag picks which
     * ones are shown and in what order: eight for sale and five for rent.
     */
    private void setHouseRvInfo() {
        List<HouseInfo> infoList = new ArrayList<>();
        HouseInfo danjia = new HouseInfo();
        danjia.setType("单价");
        danjia.setValue(houseBean.getAvgPrice() + "元/㎡");
        HouseInfo louceng = new HouseInfo();
        louceng.setType("楼层");
        louceng.setValue(houseBean.getStorey());
        HouseInfo chaoxiang = new HouseInfo();
        chaoxiang.setType("朝向");
        chaoxiang.setValue(houseBean.getOrientation());
        HouseInfo dianti = new HouseInfo();
        dianti.setType("电梯");
        // getIsLift() and getIsParking() treat "1" as yes; any other value reads as no.
        dianti.setValue(houseBean.getIsLift().equals("1") ? "有电梯" : "无电梯");
        HouseInfo huxing = new HouseInfo();
        huxing.setType("房屋");
        huxing.setValue(houseBean.getTypeName());
        HouseInfo zhuangxiu = new HouseInfo();
        zhuangxiu.setType("装修");
        // Fit-up codes "1" to "5" map to finish levels from bare to luxury; any other code leaves
        // the value unset.
        if (houseBean.getFitUp().equals("1")) {
            zhuangxiu.setValue("毛坯");
        } else if (houseBean.getFitUp().equals("2")) {
            zhuangxiu.setValue("简单装修");
        } else if (houseBean.getFitUp().equals("3")) {
            zhuangxiu.setValue("中等装修");
        } else if (houseBean.getFitUp().equals("4")) {
            zhuangxiu.setValue("精装修");
        } else if (houseBean.getFitUp().equals("5")) {
            zhuangxiu.setValue("豪华装修");
        }
        HouseInfo chanquan = new HouseInfo();
        chanquan.setType("产权");
        chanquan.setValue(houseBean.getRightYear() + "年");
        HouseInfo chanquanleixing = new HouseInfo();
        chanquanleixing.setType("产权类型");
        chanquanleixing.setValue(houseBean.getCqName());
        HouseInfo cheweihuxing = new HouseInfo();
        cheweihuxing.setType("车位");
        cheweihuxing.setValue(houseBean.getIsParking().equals("1") ? "有车位" : "无车位");

        // Sale shows price per ㎡, floor, orientation, lift, house type, finish, ownership years
        // and ownership type. Rent shows orientation, floor, parking, lift and finish.
        if (flag.equals("5")) {
            infoList.add(danjia);
            infoList.add(louceng);
            infoList.add(chaoxiang);
            infoList.add(dianti);
            infoList.add(huxing);
            infoList.add(zhuangxiu);
            infoList.add(chanquan);
            infoList.add(chanquanleixing);
        } else if (flag.equals("6")) {
            infoList.add(chaoxiang);
            infoList.add(louceng);
            infoList.add(cheweihuxing);
            infoList.add(dianti);
            infoList.add(zhuangxiu);
        }
        // A new adapter replaces the old one on each detail load, and the adapter field keeps a
        // reference to it.
        info_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new HouseInfoAdapter(mContext, infoList);
        info_rv.setAdapter(adapter);
    }

    /**
     * Turns a comma-separated list of picture URLs into stacked images under the description.
     */
    private void setImgTxtContext(String url) {
        // An empty or null url returns early, before removeAllViews, so images from an earlier
        // load stay in place.
        if (!TextUtils.isEmpty(url)) {
            final String[] imgs = url.split(",");
            descLl.removeAllViews();
            // Each image gets 10dp top padding and center-crop with adjusted bounds, so its height
            // follows the picture's aspect ratio.
            for (int i = 0; i < imgs.length; i++) {
                String string = imgs[i];
                ImageView imgView = new ImageView(this);
                imgView.setPadding(0, Tools.dip2px(mContext, 10), 0, 0);
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgView.setAdjustViewBounds(true);
                Tools.loadImg(mContext, string, imgView);
                descLl.addView(imgView);
                // The loop index is copied into a final local so each click listener opens the
                // viewer at its own picture.
                final int finalI = i;
                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full URL list and the tapped position go to the photo viewer, so it
                        // can swipe across all the pictures. For example, tapping the third image
                        // sends position 2.
                        if (imgs != null) {
                            ArrayList<String> urls = new ArrayList<String>();
                            for (String url : imgs) {
                                urls.add(url);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", finalI);
                            bundle.putStringArrayList("urls", urls);
                            Intent intent = new Intent(mContext, PhotoSlideActNew.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    //查询评论列表
    int pageIndex = 0;
    /**
     * Comment paging uses 1-based inclusive ranges of dataNum rows: pageIndex 0 asks for 1 to 10
     * and pageIndex 2 for 21 to 30.
     */
    private int dataNum = 10;
    private int fromNum = 1;
    private int toNum = 0;
    /**
     * The adapter reads this list as its data source. Loaded pages are appended to it, and a
     * refresh clears it.
     */
    private List<ReplyListBean> datas = new ArrayList<>();
    private CommonAdapter<ReplyListBean> commonAdapter;

    /**
     * Fetches one page of comments. With true it resets to page one, clears the rows and
     * re-enables load-more; with false it appends the page after the last successful one.
     */
    private void getBbsReplyList(final boolean isShowLoading) {
        // The adapter is notified right after clearing, so the stale rows disappear before the
        // response arrives.
        if (isShowLoading) {
            pageIndex = 0;
            datas.clear();
            commonAdapter.notifyDataSetChanged();
            refreshView.setLoadmoreFinished(false);
        }
        // For example, pageIndex 1 gives fromNum 11 and toNum 20.
        fromNum = pageIndex * dataNum + 1;
        toNum = fromNum + dataNum - 1;
        Map<String, String> params = new HashMap<>();
        params.put("sayId", id);
        params.put("start", String.valueOf(fromNum));
        params.put("end", String.valueOf(toNum));
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readSquareSay", "queryReplyList", params,
                new OkHttpListener() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void success(String result) {
                        SayReplyListResultBean bean = JSON.parseObject(result, SayReplyListResultBean.class);
                        // pageIndex advances only when a list arrives, so a failed or empty
                        // response asks for the same range again next time.
                        if (bean != null && bean.getResult() != null && bean.getResult().getList() != null) {
                            datas.addAll(bean.getResult().getList());
                            pageIndex++;
                            // Once the server's total count equals the rows held, load-more is
                            // marked finished and no more pages are requested. For example, a
                            // count of 23 ends paging after the third page brings the total to 23.
                            if (bean.getResult().getCount() == datas.size()) {
                                refreshView.finishLoadmore(0, true, true);
                            }
                        }
                        // The counts and the empty view are updated even when nothing was parsed,
                        // so a refresh that returns no list shows the empty message.
                        commonAdapter.setDatas(datas);
                        commonAdapter.notifyDataSetChanged();
                        // With no rows, both labels read just 留言. Otherwise the header shows 留言（n）
                        // and the bottom counter shows n, where n is the number of loaded rows.
                        if (datas.size() == 0) {
                            replyErrorLayout.showEmpty();
                            pl_count.setText("留言");
                            pingjia_count_tv.setText("留言");
                        } else {
                            pingjia_count_tv.setText("留言（" + datas.size() + "）");
                            pl_count.setText(datas.size() + "");
                            replyErrorLayout.showSuccess();
                        }
                    }

                    @Override
                    public void fail(String resultCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void connectFail(String exception) {
                        toast(exception);
                    }

                    @Override
                    public void end() {
                        // Both indicators are stopped whichever gesture started the request, and
                        // also on failure.
                        refreshView.finishLoadmore();
                        refreshView.finishRefresh();
                    }

                    @Override
                    public void logout() {
                    }
                });
    }

    /**
     * Collects the listing. The loading dialog is shown here rather than in start(), and is hidden
     * in end().
     */
    public void addHouseCollect() {
        showLoading();
        // shopType is derived from flag: "9" for flag "5" and "10" for any other flag. The same
        // pair is used for removal, so the add and delete requests refer to the same collection
        // entry.
        String type = flag.equals("5") ? "9" : "10";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("shopType", type);
        hashMap.put("type", "1");
        hashMap.put("shopId", id);
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "collect", "addShopCollect", hashMap,
                new OkHttpListener() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void success(String result) {
                        ResultBean ab = JSON.parseObject(result, ResultBean.class);
                        if (ab != null) {
                            // The collected state changes only when the parsed result code is "0".
                            // Any other code leaves isCollect and the icon unchanged, with no
                            // message.
                            if (TextUtils.equals("0", ab.getResultcode())) {
                                isCollect = true;
                                scIv.setImageResource(R.drawable.bbs_sc);
                                scTv.setText("");
                                toast("收藏成功");
                            }
                        }
                    }

                    @Override
                    public void fail(String resultCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void connectFail(String exception) {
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

    private void deleteHouseCollect() {
        showLoading();
        // Uses the same type mapping and parameters as addHouseCollect, so the server removes the
        // entry that was added.
        String type = flag.equals("5") ? "9" : "10";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("shopType", type);
        hashMap.put("type", "1");
        hashMap.put("shopId", id);
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "collect", "delShopCollect", hashMap,
                new OkHttpListener() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void success(String result) {
                        ResultBean ab = JSON.parseObject(result, ResultBean.class);
                        if (ab != null) {
                            // On result code "0" this restores the uncollected icon and label and
                            // clears isCollect, so the next tap sends an add request.
                            if (TextUtils.equals("0", ab.getResultcode())) {
                                isCollect = false;
                                scIv.setImageResource(R.drawable.es_detail4);
                                scTv.setText("收藏");
                                toast("取消收藏");
                            }
                        }
                    }

                    @Override
                    public void fail(String resultCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void connectFail(String exception) {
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
     * Assigned in setHouseRvInfo each time the detail is loaded.
     */
    HouseInfoAdapter adapter;

    //分享
    private void doShare() {
        // Opens the share panel. The click callback checks for houseBean itself, because the panel
        // can open before the detail has loaded.
        showShareActionSheetWithQQ(HousingDetailAct.this, true, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int index) {
                // The share link depends on the listing kind: a sale URL for "5" and a rent URL
                // for "6". For any other flag it stays empty.
                if (houseBean == null) return;
                String shareUrl = "";
                if (flag.equals("5")) {
                    shareUrl = ContactUtils.getSellHouseDetailUrl(houseBean.getId());
                } else if (flag.equals("6")) {
                    shareUrl = ContactUtils.getRentHouseDetailUrl(houseBean.getId());
                }
                // Index 0 reposts the listing inside the app. Indexes 1 to 4 share the web page to
                // the WEIXIN, WEIXIN_CIRCLE, QQ and QZONE targets, using the community name as the
                // title and the listing title as the text.
                switch (index) {
                    // The repost opens the compose screen with the listing title and id attached,
                    // and tags it as a sale or rent enclosure according to flag.
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putString("shopLogo", "");
                        bundle.putString("shopName", houseBean.getTitle());
                        bundle.putString("shopId", houseBean.getId());
                        bundle.putBoolean("isShare", true);
                        bundle.putString("shopDesc", "");
                        if (flag.equals("5")) {
                            bundle.putSerializable("enlosureType", EnlosureType.SHOUFANG);
                        } else if (flag.equals("6")) {
                            bundle.putSerializable("enlosureType", EnlosureType.ZUFANG);
                        }
                        startActivity(PublicSayAct.class, bundle);
                        break;
                    case 1:
                        ShareUtils.shareWeb(HousingDetailAct.this, shareUrl, houseBean.getName(), house_name.getText().toString(), sharePic, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:
                        ShareUtils.shareWeb(HousingDetailAct.this, shareUrl, houseBean.getName(), house_name.getText().toString(), sharePic, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3:
                        ShareUtils.shareWeb(HousingDetailAct.this, shareUrl, houseBean.getName(), house_name.getText().toString(), sharePic, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        break;
                    case 4:
                        ShareUtils.shareWeb(HousingDetailAct.this, shareUrl, houseBean.getName(), house_name.getText().toString(), sharePic, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        break;
                }
            }
        });
    }

    //删除信息
    private void delSay() {
        // Deletes the whole listing, using the id from the loaded detail together with flag.
        Map<String, String> params = new HashMap<>();
        params.put("id", houseBean.getId());
        params.put("type", flag);
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "writeSquareSay", "delSquare", params,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String result) {
                        toast("已删除");
                        // A RefreshErShouList event is posted so subscribers can reload their
                        // lists. This screen then closes, since its listing no longer exists.
                        EventBus.getDefault().post(new RefreshErShouList());
                        finish();
                    }

                    @Override
                    public void fail(String resultCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void connectFail(String exception) {
                        toast(exception);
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
     * Clickable name span in a comment. It carries the user id captured when the row was bound.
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
            // The span is colored with the given color resource and its underline is removed, so
            // names look like bold text rather than links.
            ds.setColor(ContextCompat.getColor(mContext, colorRes));
            // 去掉下划线
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // A tap opens that user's profile, passing the user id converted to a string.
            Intent intent = new Intent(widget.getContext(), BbsUserDetailAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("userId",String.valueOf(userId));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
