/*
 * Shows one user's "say" posts as a paged, pull-to-refresh list and lets the viewer like, comment
 * on, reply to, delete, share or report them, or open the item attached to a post. Each network
 * call runs in an OkHttp callback, parses the reply with fastjson into a bean and posts it to
 * mHandler under a what-code; mHandler then makes all list and view changes on its own thread.
 * Because of this, the position, id and bean fields (zanPosition, commPosition,
 * deleteReplyPosition, deleteReplyId, flag, baseSayListBean, baseReplyListBean, baseShareInfo) are
 * set before a request starts and are read back when its message arrives. getSayList drives paging
 * through sayPage and isRefresh, and a pull-down also drops the adapter so the next success builds
 * a new one with fresh listeners. The comment box is opened by showKeyInput and submitted through
 * addCommon from the send button or the keyboard's send action, while two global layout listeners
 * on the decor view follow the soft keyboard.
 */
package com.norsalia.users.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ApplyJobDetailAct;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.activitys.BargainGroupShopInfoAct;
import com.norsalia.users.activitys.BmhyDetailAct;
import com.norsalia.users.activitys.ErShouGoodsDetailAct;
import com.norsalia.users.activitys.GiveJobDetailAct;
import com.norsalia.users.activitys.HouseDetailAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.MyPublicAct;
import com.norsalia.users.activitys.PinTuanDetailAct;
import com.norsalia.users.activitys.ReportAct;
import com.norsalia.users.activitys.SayDetailAct;
import com.norsalia.users.activitys.ShunFengCheDetailAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.adapters.CenterSayListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddReplyResultBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.PddShareUrlBean;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.SayListBean;
import com.norsalia.users.beans.SayListResultBean;
import com.norsalia.users.beans.ShareInfoBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.fragments.pintuan.PintuanGoodsDetailAct;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.BbsSharePopupWindow;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The fragment is its own editor-action listener, so the keyboard's send key in appriseEdit
 * reaches onEditorAction and then doWhichOperation.
 */
public class MySayListFragment extends BaseFragment implements TextView.OnEditorActionListener{
    @BindView(R.id.my_common_list)
    RecyclerView sayList;
    @BindView(R.id.springview)
    SmartRefreshLayout springView;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, after which the
     * ButterKnife-bound view fields are null.
     */
    Unbinder unbinder;
    /**
     * Set from the "userId" argument in initParms and compared with ContactUtils.USERKEY in
     * initView to choose the empty-list text; it is also handed to the adapter, while the list
     * request itself takes its user id from MyPublicAct.userId or USERKEY.
     */
    private String userId;
    private CenterSayListAdapter mySayListAdapter;

    /**
     * Scratch value for a post's comment count: it is parsed from the post's string field, changed
     * by one and written back as a string in the comment add and delete cases.
     */
    private int replyCount;
    /**
     * Id of the reply the user confirmed for deletion; DELETE_REPLY_SUCCESS uses it to find the
     * entry to remove from that post's reply list.
     */
    private String deleteReplyId;
    /**
     * Index into sayListBeens of the post whose reply is being deleted, read when the delete reply
     * arrives.
     */
    private int deleteReplyPosition;
    private String deleteSayId;
    /**
     * Scratch value for the like count in DELETE_ZAN_SUCCESS, parsed from and written back to the
     * post as a string.
     */
    private int likeCount;
    /**
     * Index of the post whose like button was tapped most recently; the like and unlike result
     * cases update this row, so it must be set before addZan or deleteZan is called.
     */
    private int zanPosition;
    /**
     * Index of the post that a new comment or reply belongs to; ADD_COMMON_SUCCESS appends the new
     * entry to this row.
     */
    private int commPosition;
    /**
     * Post being commented on or replied to; addCommon reads its sayId.
     */
    private SayListBean baseSayListBean;
    /**
     * Reply being answered; addCommon reads its reply id and user id only when flag is 0.
     */
    private ReplyListBean baseReplyListBean;
    /**
     * addCommon uses this value to pick the replyType and whether to send the parent reply's ids;
     * ADD_COMMON_SUCCESS uses it to decide whether the new entry records beReplyName. The field
     * starts at 0.
     */
    private int flag;//1:评论说说 0:回复评论
    @BindView(R.id.appriseEdit)
    AppCompatEditText appriseEdit;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.inputDiscountLl)
    ScrollView inputDiscountLl;
    /**
     * Name of the person being answered, saved when the reply input opens so the locally built
     * reply can show it after the server accepts it.
     */
    private String beReplyName;
    LinearLayout rootLl;
    /**
     * Keyboard listener added by addSoftInputListener; it is kept so onDestroyView can remove it
     * from the decor view's tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener softInputListener;
    /**
     * Request code for SayDetailAct; onActivityResult only reacts to results carrying this code.
     */
    private final int REQUEST_DETAIL = 16;
    /**
     * Next page to ask the server for. It starts at 1, is set back to 1 by a pull-down and goes up
     * by one after each success that leaves a non-empty list, so two loaded pages leave it at 3.
     */
    private int sayPage = 1;
    /**
     * Tells GET_SAY_LIST_SUCCESS whether to replace sayListBeens (true) or append the new page to
     * it (false); getSayList sets it before each request.
     */
    private boolean isRefresh = true;
    /**
     * Share info of the most recently tapped attachment; QUERY_SHARE_URL_SUCCESS reads its logo,
     * so it must be set before queryPddExtensionUrl runs.
     */
    private ShareInfoBean baseShareInfo = null;

    /**
     * what-codes for mHandler; each request method posts its success code with a parsed bean in
     * obj, or its fail code with no object.
     */
    private static final int GET_SAY_LIST_SUCCESS = 0;
    private static final int GET_SAY_LIST_FAIL = 1;
    private static final int ADD_ZAN_SUCCESS = 2;
    private static final int ADD_ZAN_FAIL = 3;
    private static final int DELETE_ZAN_SUCCESS = 4;
    private static final int DELETE_ZAN_FAIL = 5;
    private static final int ADD_COMMON_SUCCESS = 6;
    private static final int ADD_COMMON_FAIL = 7;
    private static final int DELETE_REPLY_SUCCESS = 8;
    private static final int DELETE_REPLY_FAIL = 9;
    private static final int DELETE_SAY_SUCCESS = 10;
    private static final int DELETE_SAY_FAIL = 11;
    private static final int QUERY_SHARE_URL_SUCCESS = 13;

    /**
     * Backing list of posts, shared with the adapter. A refresh replaces it with the server's list
     * object, a load-more appends to it, and the like, comment and detail-result paths change its
     * rows in place before notifying the adapter.
     */
    private List<SayListBean> sayListBeens = new ArrayList<>();

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the fragment rather than on OkHttp's callback threads; every view and list change in this
     * class happens inside handleMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // springView is null once the views are unbound, so a reply that arrives after
            // onDestroyView is dropped here before it can touch a view.
            if (springView == null) {
                return;
            }
            switch (msg.what) {
                case GET_SAY_LIST_SUCCESS:
                    // Both animations are ended because the same success code serves a pull-down
                    // refresh and a load-more.
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    hideLoading();
                    SayListResultBean sayListResultBean = (SayListResultBean) msg.obj;
                    // A result code of "0" marks success; a null bean or any other code shows the
                    // error layout, while a "0" code with no result object changes nothing.
                    if (sayListResultBean != null && "0".equals(sayListResultBean.getResultcode())) {
                        if (sayListResultBean.getResult() != null) {
                            // For a refresh the list object from the server becomes the backing
                            // list itself, so the rows shown are exactly page 1.
                            if (isRefresh) {
                                sayListBeens = sayListResultBean.getResult().getList();
                            } else {
                                // For a load-more the new page is appended; the null check covers
                                // a load-more that arrives when no list has been kept yet.
                                if (sayListBeens == null) {
                                    sayListBeens = sayListResultBean.getResult().getList();
                                } else {
                                    sayListBeens.addAll(sayListResultBean.getResult().getList());
                                }
                            }
                            // The size test is on the combined list, so a load-more that brings an
                            // empty page after earlier rows still counts as content here: sayPage
                            // still advances and the adapter is fed again.
                            if (sayListBeens != null && sayListBeens.size() > 0) {
                                errorLayout.showSuccess();
                                sayPage++;
                                // The adapter is null on the first load and after every pull-down,
                                // because getSayList clears it; this branch builds it over the
                                // current list and attaches all row listeners.
                                if (mySayListAdapter == null) {
                                    mySayListAdapter = new CenterSayListAdapter(mContext, R.layout.item_my_say, sayListBeens,userId);
                                    sayList.setAdapter(mySayListAdapter);
                                    mySayListAdapter.setOnItemClickListener(new CenterSayListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // The click position is used directly as an index into
                                            // sayListBeens, so the adapter's rows must line up
                                            // with this list.
                                            SayListBean sayListBean = sayListBeens.get(position);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("position", position);
                                            bundle.putString("sayId", sayListBean.getSayId());
                                            bundle.putString("userId", sayListBean.getUserId());
                                            // The row position travels to SayDetailAct so
                                            // onActivityResult can put the edited post back into
                                            // the same row.
                                            startActivityForResult(SayDetailAct.class, bundle, REQUEST_DETAIL);
                                        }
                                    });
                                    mySayListAdapter.setOnShareDetailClick(new CenterSayListAdapter.OnShareDetailClick() {
                                        @Override
                                        public void onShareDetailClick(String contentId, ShareInfoBean shareInfoBean, String enclosureType) {
                                            // Kept for the PINDUODUO branch, whose screen is
                                            // opened later from mHandler and needs the logo from
                                            // this share info.
                                            baseShareInfo = shareInfoBean;
                                            // Chooses a screen by the attachment type string; each
                                            // branch puts contentId into the bundle under the key
                                            // shown and opens that activity, and a type that
                                            // matches no branch does nothing.
                                            if (EnlosureType.WAIMAI.getType().equals(enclosureType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("shopId", contentId);
                                                startActivity(WShopAct.class, bundle);
                                            } else if (EnlosureType.TUANGOU.getType().equals(enclosureType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("shopId", contentId);
                                                startActivity(TShopDetailAct.class, bundle);
                                            } else if (EnlosureType.ACTIVITY.getType().equals(enclosureType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putBoolean("isShowShare", true);
                                                bundle.putString("title", shareInfoBean.getShareTitle());
                                                bundle.putString("sharePic", shareInfoBean.getShareLogo());
                                                // The ACTIVITY and MONEY branches read
                                                // shareInfoBean, so they need it to be non-null;
                                                // ACTIVITY builds the page URL from the share URL,
                                                // while MONEY builds it from contentId.
                                                bundle.putString("url", ContactUtils.getWebViewWapUrl(shareInfoBean.getShareUrl()));
                                                bundle.putString("contentId", contentId);
                                                startActivity(WebViewAct.class, bundle);
                                            } else if (EnlosureType.MONEY.getType().equals(enclosureType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putBoolean("isShowShare", true);
                                                bundle.putString("title", shareInfoBean.getShareTitle());
                                                bundle.putString("sharePic", shareInfoBean.getShareLogo());
                                                bundle.putString("url", ContactUtils.getRedMoneyWapUrl(contentId));
                                                startActivity(WebViewAct.class, bundle);
                                            } else if (EnlosureType.PINGOOD.getType().equals(enclosureType)) {
                                                //商品详情
                                                Bundle bundle = new Bundle();
                                                bundle.putString("goodsId", contentId);
                                                startActivity(PintuanGoodsDetailAct.class, bundle);
                                            } else if (EnlosureType.PINSHOP.getType().equals(enclosureType)) {
                                                //拼团店铺详情
                                                Bundle bundle = new Bundle();
                                                bundle.putString("shopId", contentId);
                                                startActivity(PinTuanShopDetailAct.class, bundle);
                                            } else if (EnlosureType.KANGOOD.getType().equals(enclosureType) || EnlosureType.SHAREKT.getType().equals(enclosureType)) {
                                                //详情
                                                Bundle bundle = new Bundle();
                                                bundle.putString("goodsId", contentId);
                                                startActivity(BargainGroupInfoAct.class, bundle);
                                            } else if (EnlosureType.KANSHOP.getType().equals(enclosureType)) {
                                                //砍价店铺
                                                Bundle bundle = new Bundle();
                                                bundle.putString("shopId", contentId);
                                                startActivity(BargainGroupShopInfoAct.class, bundle);
                                            } else if (EnlosureType.PINGROUP.getType().equals(enclosureType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("groupId", contentId);
                                                bundle.putString("queryType", "3");
                                                startActivity(PinTuanDetailAct.class, bundle);
                                            } else if (EnlosureType.ERSHOU.getType().equals(enclosureType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("id", contentId);
                                                startActivity(ErShouGoodsDetailAct.class, bundle);
                                            } else if (EnlosureType.ZHAOPIN.getType().equals(enclosureType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("id", contentId);
                                                startActivity(GiveJobDetailAct.class, bundle);
                                            } else if (EnlosureType.QIUZHI.getType().equals(enclosureType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("id", contentId);
                                                startActivity(ApplyJobDetailAct.class, bundle);
                                            } else if (EnlosureType.SHOUFANG.getType().equals(enclosureType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("id", contentId);
                                                // SHOUFANG and ZUFANG open the same house screen and
                                                // differ only in the "flag" string passed with the
                                                // id.
                                                bundle.putString("flag", "5");
                                                startActivity(HouseDetailAct.class, bundle);
                                            } else if (EnlosureType.ZUFANG.getType().equals(enclosureType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("id", contentId);
                                                bundle.putString("flag", "6");
                                                startActivity(HouseDetailAct.class, bundle);
                                            } else if (EnlosureType.CARREN.getType().equals(enclosureType)) {
                                                Bundle bundle = new Bundle();
                                                // CARREN and RENCAR open the same screen and differ
                                                // only in the "type" string passed with the id.
                                                bundle.putString("type", "7");
                                                bundle.putString("id", contentId);
                                                startActivity(ShunFengCheDetailAct.class, bundle);
                                            } else if (EnlosureType.RENCAR.getType().equals(enclosureType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("type", "8");
                                                bundle.putString("id", contentId);
                                                startActivity(ShunFengCheDetailAct.class, bundle);
                                            } else if (EnlosureType.YELLOWPAGE.getType().equals(enclosureType)) {
                                                //商户详情
                                                Bundle bundle = new Bundle();
                                                bundle.putString("entId", contentId);
                                                startActivity(BmhyDetailAct.class, bundle);
                                            }else if(EnlosureType.PINDUODUO.getType().equals(enclosureType)){
                                                // An empty USERKEY or the value "0" is treated as
                                                // not logged in; the like, comment, report and reply
                                                // paths use the same test before sending anything.
                                                if(TextUtils.isEmpty(ContactUtils.USERKEY) || TextUtils.equals("0",ContactUtils.USERKEY)){
                                                    toast("请先登录");
                                                    startActivity(LoginByCodeAct.class);
                                                }else{
                                                    //拼多多,先调分享接口得到手机地址
                                                    queryPddExtensionUrl(contentId);
                                                }
                                            }
                                        }
                                    });
                                    mySayListAdapter.setOnZanClickListener(new CenterSayListAdapter.OnZanClickListener() {
                                        @Override
                                        public void OnZanClick(int position, SayListBean sayListBean) {
                                            // The position is saved before the login check, so it
                                            // is in place when the like or unlike result later
                                            // reaches mHandler.
                                            zanPosition = position;
                                            if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                                                // isLike "1" means the viewer already likes the
                                                // post, so the tap sends an unlike; any other value
                                                // sends a like.
                                                if (sayListBean.getIsLike().equals("1")) {
                                                    deleteZan(sayListBean);
                                                } else {
                                                    addZan(sayListBean);
                                                }
                                            } else {
                                                // Request code 6 is not handled in onActivityResult,
                                                // so returning from login does not redo the tapped
                                                // action.
                                                startActivityForResult(LoginByCodeAct.class, 6);
                                            }

                                        }
                                    });
                                    mySayListAdapter.setOnDeleteClickListener(new CenterSayListAdapter.OnDeleteClickListener() {
                                        @Override
                                        public void OnDeleteClick(SayListBean sayListBean) {
                                            // The sheet has a single item, so which == 1 is the
                                            // delete entry.
                                            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    //which:1 删除
                                                    if (which == 1) {
                                                        deleteSayId = sayListBean.getSayId();
                                                        // This overload shows the loading spinner before
                                                        // sending; the overload that takes only a sayId,
                                                        // used from the operate sheet, sends without one.
                                                        deleteSay(sayListBean);
                                                    }
                                                }
                                            }, new SheetItemBean(getString(R.string.del_say)));
                                        }
                                    });
                                    mySayListAdapter.setOnCommonClickListener(new CenterSayListAdapter.OnCommonClickListener() {
                                        //评论回复点击
                                        @Override
                                        public void OnCommonClick(int position, SayListBean sayListBean) {
                                            // A non-numeric comment count makes Integer.valueOf
                                            // throw NumberFormatException here. A count above zero
                                            // opens the detail screen, while zero opens the inline
                                            // comment box with flag 1, for example a post with "0"
                                            // comments.
                                            if (Integer.valueOf(sayListBean.getCommentCount()) > 0) {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("position", position);
                                                bundle.putString("sayId", sayListBean.getSayId());
                                                bundle.putString("userId", sayListBean.getUserId());
                                                startActivityForResult(SayDetailAct.class, bundle, REQUEST_DETAIL);
                                            } else {
                                                commPosition = position;
                                                baseSayListBean = sayListBean;
                                                flag = 1;
                                                if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                                                    appriseEdit.setHint(R.string.apprise_str);
                                                    showKeyInput(appriseEdit);
                                                } else {
                                                    startActivityForResult(LoginByCodeAct.class, 6);
                                                }
                                            }
                                        }

                                        @Override
                                        //操作按钮点击
                                        public void OnOperateClick(int position, SayListBean sayListBean) {
                                            // The post owner gets share and delete; anyone else
                                            // gets share and report, so which == 2 means something
                                            // different in each sheet.
                                            if (sayListBean.getIsSelf().equals("1")) {
                                                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                                    @Override
                                                    public void onClick(int which) {
                                                        //which :1 分享 2 删除
                                                        switch (which) {
                                                            case 1:
                                                                //分享
                                                                doShare(sayListBean);
                                                                break;
                                                            case 2:
                                                                // The sayId-only overload of deleteSay, which sends
                                                                // no spinner; its result reloads the list from page
                                                                // 1 the same way.
                                                                deleteSay(sayListBean.getSayId());
                                                                break;
                                                        }
                                                    }
                                                }, new SheetItemBean(getString(R.string.share_txt)), new SheetItemBean(getString(R.string.delete)));
                                            } else {
                                                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                                    @Override
                                                    public void onClick(int which) {
                                                        //which :1 分享 2 举报
                                                        switch (which) {
                                                            case 1:
                                                                //分享
                                                                doShare(sayListBean);
                                                                break;
                                                            case 2:
                                                                //举报
                                                                if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putString("sayId", sayListBean.getSayId());
                                                                    bundle.putString("type", "1");
                                                                    startActivity(ReportAct.class, bundle);
                                                                } else {
                                                                    startActivityForResult(LoginByCodeAct.class, 6);
                                                                }
                                                                break;
                                                        }
                                                    }
                                                }, new SheetItemBean(getString(R.string.share_txt)), new SheetItemBean(getString(R.string.report)));
                                            }
                                        }
                                    });
                                    mySayListAdapter.setOnReplyClickListener(new CenterSayListAdapter.OnReplyClickListener() {
                                        @Override
                                        public void OnReplyClick(final int position, final ReplyListBean replyListBean, final SayListBean sayListBean) {
                                            // Both beans are saved before the login check so
                                            // addCommon can read them if the user goes on to
                                            // reply.
                                            baseSayListBean = sayListBean;
                                            baseReplyListBean = replyListBean;
                                            if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                                                // isSelfReply "1" means the tapped reply is the
                                                // viewer's own, so it offers deletion; otherwise it
                                                // opens the reply box addressed to that reply's
                                                // author.
                                                if (replyListBean.getIsSelfReply().equals("1")) {
                                                    //删除
                                                    showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            //which:1 删除
                                                            if (which == 1) {
                                                                // Position and id are stored only once the user
                                                                // confirms, because DELETE_REPLY_SUCCESS uses them
                                                                // to update the row and to find the reply to drop.
                                                                deleteReplyPosition = position;
                                                                deleteReplyId = replyListBean.getReplyId();
                                                                deleteComment(replyListBean.getReplyId(), sayListBean.getSayId());
                                                            }
                                                        }
                                                    }, new SheetItemBean(getString(R.string.del_comment)));
                                                } else {
                                                    //弹软键盘
                                                    flag = 0;
                                                    // flag 0 together with commPosition tells addCommon
                                                    // to send a reply to baseReplyListBean and tells
                                                    // ADD_COMMON_SUCCESS which row to append to.
                                                    commPosition = position;
                                                    appriseEdit.setHint("回复  " + replyListBean.getReplyName());
                                                    beReplyName = replyListBean.getReplyName();
                                                    showKeyInput(appriseEdit);
                                                }
                                            } else {
                                                startActivityForResult(LoginByCodeAct.class, 6);
                                            }
                                        }
                                    });
                                } else {
                                    // A load-more keeps the existing adapter and its listeners and
                                    // only hands it the current list.
                                    mySayListAdapter.setDatas(sayListBeens);
                                    mySayListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // The empty view appears only when nothing has ever been shown; a
                                // load-more with rows already on screen leaves them in place.
                                if (mySayListAdapter == null && (sayListBeens == null || sayListBeens.size() == 0)) {
                                    errorLayout.showEmpty();
                                }
                            }
                        }
                    } else {
                        // Reached when the bean is null or the result code is not "0".
                        errorLayout.showError();
                    }
                    break;
                case GET_SAY_LIST_FAIL:
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    hideLoading();
                    errorLayout.showError();
                    break;
                case ADD_ZAN_SUCCESS:
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if ("0".equals(resultBean.getResultcode())) {
                        // The like count is stored as a string and parsed here; for example "4"
                        // becomes "5" and isLike becomes "1", and only that row is redrawn.
                        int like = Integer.parseInt(sayListBeens.get(zanPosition).getLikeCount());
                        like = like + 1;
                        sayListBeens.get(zanPosition).setIsLike("1");
                        sayListBeens.get(zanPosition).setLikeCount(String.valueOf(like));
                        mySayListAdapter.notifyItemChanged(zanPosition);
                    }
                    break;
                case DELETE_ZAN_SUCCESS:
                    ResultBean resultBean1 = (ResultBean) msg.obj;
                    if ("0".equals(resultBean1.getResultcode())) {
                        // The reverse of a like: for example "5" becomes "4" and isLike is set
                        // back to "0".
                        likeCount = Integer.parseInt(sayListBeens.get(zanPosition).getLikeCount());
                        likeCount = likeCount - 1;
                        sayListBeens.get(zanPosition).setIsLike("0");
                        sayListBeens.get(zanPosition).setLikeCount(String.valueOf(likeCount));
                        mySayListAdapter.notifyItemChanged(zanPosition);
                    }
                    break;
                case ADD_COMMON_SUCCESS:
                    AddReplyResultBean addReplyResultBean = (AddReplyResultBean) msg.obj;
                    if ("0".equals(addReplyResultBean.getResultcode())) {
                        toast(R.string.public_success);
                        // The comment count string is parsed, raised by one and written back, so
                        // "2" becomes "3".
                        replyCount = Integer.valueOf(sayListBeens.get(commPosition).getCommentCount());
                        replyCount++;
                        ReplyListBean replyListBean = new ReplyListBean();
                        replyListBean.setReplyId(addReplyResultBean.getResult().getReplyId());
                        replyListBean.setReplyName(ContactUtils.NICKNAME);
                        // The text is read from the edit box when the reply arrives, which is why
                        // the box is cleared only further down, after this entry has been built.
                        replyListBean.setContent(appriseEdit.getText().toString());
                        replyListBean.setIsSelfReply("1");
                        // Only a reply to a comment (flag 0) records who was answered; a plain
                        // comment on the post leaves that name unset.
                        if (flag == 0) {
                            replyListBean.setBeReplyName(beReplyName);
                        }
                        // The post's reply list must be non-null, because the new entry is
                        // appended to it in place and only this row is redrawn.
                        sayListBeens.get(commPosition).getReplyList().add(replyListBean);
                        sayListBeens.get(commPosition).setIsComment("1");
                        sayListBeens.get(commPosition).setCommentCount(String.valueOf(replyCount));
                        mySayListAdapter.notifyItemChanged(commPosition);
                        // After a successful send the hint, text and input area are reset so the
                        // next comment starts empty.
                        appriseEdit.setHint(R.string.apprise_str);
                        appriseEdit.setText("");
                        inputDiscountLl.setVisibility(View.GONE);
                    }
                    break;
                case ADD_COMMON_FAIL:
                    toast(R.string.public_fail);
                    break;
                case DELETE_REPLY_SUCCESS:
                    ResultBean resultBean2 = (ResultBean) msg.obj;
                    if ("0".equals(resultBean2.getResultcode())) {
                        // The count is lowered by one; when it reaches zero, for example "1"
                        // becoming "0", isComment is set to "0" as well.
                        replyCount = Integer.valueOf(sayListBeens.get(deleteReplyPosition).getCommentCount());
                        replyCount--;
                        sayListBeens.get(deleteReplyPosition).setCommentCount(String.valueOf(replyCount));
                        if (replyCount == 0) {
                            sayListBeens.get(deleteReplyPosition).setIsComment("0");
                        }
                        List<ReplyListBean> replyList = sayListBeens.get(deleteReplyPosition).getReplyList();
                        // Every reply in that post whose id equals deleteReplyId is removed by
                        // walking the list by index.
                        for (int i = 0; i < replyList.size(); i++) {
                            if (replyList.get(i).getReplyId().equals(deleteReplyId)) {
                                replyList.remove(i);
                            }
                        }
                        sayListBeens.get(deleteReplyPosition).setReplyList(replyList);
                        mySayListAdapter.notifyItemChanged(deleteReplyPosition);
                    } else {
                        toast(R.string.delete_fail);
                    }
                    break;
                case DELETE_REPLY_FAIL:
                    toast(getString(R.string.bad_network));
                    break;
                //删除说说成功
                case DELETE_SAY_SUCCESS:
                    hideLoading();
                    ResultBean deleteSayBean = (ResultBean) msg.obj;
                    if ("0".equals(deleteSayBean.getResultcode())) {
                        // After a post is deleted the whole list is reloaded from page 1 with the
                        // spinner, instead of removing the row locally, and the server's
                        // description is shown either way.
                        getSayList(true, true);
                        toast(deleteSayBean.getResultdesc());
                    } else {
                        toast(deleteSayBean.getResultdesc());
                    }
                    break;
                case DELETE_SAY_FAIL:
                    hideLoading();
                    toast(getString(R.string.bad_network));
                    break;
                case QUERY_SHARE_URL_SUCCESS:
                    PddShareUrlBean pddShareUrlBean = (PddShareUrlBean) msg.obj;
                    // Opens the returned mobile URL in WebViewAct with sharing turned off and the
                    // logo from baseShareInfo; an empty URL is passed on as an empty string.
                    if ("0".equals(pddShareUrlBean.getResultcode())) {
                        if (pddShareUrlBean.getResult() != null) {
                            String mobile_url = pddShareUrlBean.getResult().getMobileUrl();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("title", "");
                            bundle2.putString("sharePic", baseShareInfo.getShareLogo());
                            bundle2.putBoolean("isShowShare", false);
                            bundle2.putString("url", !TextUtils.isEmpty(mobile_url) ? ContactUtils.getWebViewWapUrl(mobile_url) : "");
                            Intent intent = new Intent(mContext, WebViewAct.class);
                            intent.putExtras(bundle2);
                            mContext.startActivity(intent);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Asks the read endpoint for a link for one goods id; the id is sent as a one-item list
     * through doPostWithObject, since the params map holds objects rather than strings.
     */
    private void queryPddExtensionUrl(String contentId){
        List<String> goodsIdList = new ArrayList<>();
        goodsIdList.add(contentId);
        HashMap<String,Object> params = new HashMap<>();
        params.put("type","9");
        params.put("goodsIdList",goodsIdList);
        OkHttpUtils.getInstance().doPostWithObject("https://read.api.example/read_interface/cmd/", "pdd", "queryPddExtensionUrl", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // The body is parsed into PddShareUrlBean and sent with
                        // QUERY_SHARE_URL_SUCCESS, where the result code is checked on the
                        // handler's thread.
                        PddShareUrlBean pddShareUrlBean = JSON.parseObject(response.body().string(), PddShareUrlBean.class);
                        Message message = mHandler.obtainMessage();
                        message.obj = pddShareUrlBean;
                        message.what = QUERY_SHARE_URL_SUCCESS;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the delete request for a post and shows the spinner; both DELETE_SAY_SUCCESS and
     * DELETE_SAY_FAIL hide it again.
     */
    private void deleteSay(SayListBean sayListBean) {
        Map<String, String> params = new HashMap<>();
        params.put("sayId", sayListBean.getSayId());
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "delSay", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_SAY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or an empty body posts the fail code; otherwise the parsed bean
                // goes out as success even when its result code reports an error, which mHandler
                // then checks.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = DELETE_SAY_SUCCESS;
                        message.obj = resultBean;
                        message.sendToTarget();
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
     * Same delete request as the overload above, keyed only by sayId and without showing the
     * spinner.
     */
    private void deleteSay(String sayId) {
        Map<String, String> params = new HashMap<>();
        params.put("sayId", sayId);
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "delSay", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_SAY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = DELETE_SAY_SUCCESS;
                        message.obj = resultBean;
                        message.sendToTarget();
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
     * The share popup reports positions 1 to 4, which map to SHARE_MEDIA.WEIXIN, WEIXIN_CIRCLE, QQ
     * and QZONE; any other position does nothing. Every target shares the same link built from
     * sayId and userId, and the text is chosen in this order: the post content with the fixed
     * label, the share info's description, then a fixed text.
     */
    private void doShare(final SayListBean sayListBean) {
        Tools.showBbsActionSheet((Activity) mContext, new BbsSharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 1:// 分享到微信
                        if (!TextUtils.isEmpty(sayListBean.getContent())) {
                            ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), sayListBean.getContent(), "分享说说", "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        } else {
                            if (sayListBean.getShareInfo() != null) {
                                ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), sayListBean.getShareInfo().getShareDesc(), "", "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                            } else {
                                ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "分享图片", "", "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                            }
                        }
                        break;
                    case 2:// 分享到朋友圈
                        if (!TextUtils.isEmpty(sayListBean.getContent())) {
                            ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), sayListBean.getContent(), "分享说说", "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else {
                            if (sayListBean.getShareInfo() != null) {
                                ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), sayListBean.getShareInfo().getShareDesc(), "", "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                            } else {
                                ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "分享图片", "", "", R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                            }
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(sayListBean.getContent())) {
                            ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), sayListBean.getContent(), "分享说说", "", R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        } else {
                            if (sayListBean.getShareInfo() != null) {
                                ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), sayListBean.getShareInfo().getShareDesc(), "", "", R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                            } else {
                                ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "分享图片", "", "", R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                            }
                        }
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(sayListBean.getContent())) {
                            ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), sayListBean.getContent(), "分享说说", "", R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        } else {
                            if (sayListBean.getShareInfo() != null) {
                                ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), sayListBean.getShareInfo().getShareDesc(), "", "", R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                            } else {
                                ShareUtils.shareWeb((Activity) mContext, ContactUtils.getSayListUrl(sayListBean.getSayId(), sayListBean.getUserId()), "分享图片", "", "", R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Deletes one reply through the "delReply" command with type "1"; deleteZan uses the same
     * command with type "2" and no replyId.
     */
    private void deleteComment(String replyId, String sayId) {
        Map<String, String> parms = new HashMap<>();
        parms.put("type", "1");
        parms.put("replyId", replyId);
        parms.put("sayId", sayId);
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "delReply", parms, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_REPLY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = DELETE_REPLY_SUCCESS;
                        message.obj = resultBean;
                        message.sendToTarget();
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
     * Shows the input area and adds a layout listener that pads rootLl by the keyboard height,
     * then waits 500 ms before focusing the field and asking the input method to show the keyboard
     * for it.
     */
    private void showKeyInput(final AppCompatEditText appriseEdit) {
        inputDiscountLl.setVisibility(View.VISIBLE);
        View decorView = _mActivity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, rootLl));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                appriseEdit.setFocusable(true);
                appriseEdit.setFocusableInTouchMode(true);
                appriseEdit.requestFocus();
                //获取InputMethodManager，并显示软键盘
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(appriseEdit, 0);
            }
        }, 500);
    }

    /**
     * Pads the given layout by the estimated keyboard height: screen height minus the pixel value
     * from Tools.dip2px for 49 minus the bottom of the visible frame. For example, with a 1920 px
     * screen, 147 px from dip2px and a visible bottom of 973, the padding is 800; with a visible
     * bottom of 1773 it is 0.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View layout) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int keyboardHeight = screenHeight - Tools.dip2px(mContext, 49) - rect.bottom;
                if (keyboardHeight != 0) {
                    // Padding is set only when it differs, because setPadding causes a new layout
                    // pass, and this listener runs again on every layout pass.
                    if (layout.getPaddingBottom() != keyboardHeight) {
                        layout.setPadding(0, 0, 0, keyboardHeight);
                    }
                } else {
                    if (layout.getPaddingBottom() != 0) {
                        layout.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Removes the viewer's like through the "delReply" command with type "2" and the sayId; the
     * result arrives as DELETE_ZAN_SUCCESS or DELETE_ZAN_FAIL.
     */
    private void deleteZan(SayListBean sayListBean) {
        Map<String, String> parms = new HashMap<>();
        parms.put("type", "2");
        parms.put("sayId", sayListBean.getSayId());
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "delReply", parms, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_ZAN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.obj = resultBean;
                        message.what = DELETE_ZAN_SUCCESS;
                        message.sendToTarget();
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
     * Sends the typed text as a comment on baseSayListBean (replyType "1") or, when flag is 0, as
     * a reply to baseReplyListBean (replyType "2" with that reply's id and user id), so those
     * fields must be set first.
     */
    private void addCommon() {
        Map<String, String> parms = new HashMap<>();
        if (flag == 0) {
            parms.put("replyType", "2");
            parms.put("fatherId", baseReplyListBean.getReplyId());
            parms.put("bereplyUserId", baseReplyListBean.getUserId());
        } else {
            parms.put("replyType", "1");
        }
        parms.put("sayId", baseSayListBean.getSayId());
        parms.put("userId", ContactUtils.USERKEY);
        parms.put("content", appriseEdit.getText().toString());
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "addSayReply", parms, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ADD_COMMON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        AddReplyResultBean addReplyResultBean = JSON.parseObject(result, AddReplyResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = ADD_COMMON_SUCCESS;
                        message.obj = addReplyResultBean;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ADD_COMMON_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(ADD_COMMON_FAIL);
                }
            }
        });
    }

    /**
     * Adds a like through the same "addSayReply" command as comments, with replyType "3" and no
     * content.
     */
    private void addZan(SayListBean sayListBean) {
        Map<String, String> parms = new HashMap<>();
        parms.put("replyType", "3");
        parms.put("userId", ContactUtils.USERKEY);
        parms.put("sayId", sayListBean.getSayId());
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "addSayReply", parms, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ADD_ZAN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = ADD_ZAN_SUCCESS;
                        message.obj = resultBean;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(ADD_ZAN_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(ADD_ZAN_FAIL);
                }
            }
        });
    }

    /**
     * Binds the ButterKnife fields to the view returned by the base class; the bound views stay
     * null until this has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_say;
    }

    /**
     * Sets up the error layout, the list and the refresh control, then starts the first load of
     * page 1 with the spinner. The empty text depends on whether userId equals the logged-in
     * user's key, and that comparison needs ContactUtils.USERKEY to be non-null.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.bindView(springView);
        errorLayout.setEmptyImage(R.drawable.empty);
        if(ContactUtils.USERKEY.equals(userId)){
            errorLayout.setEmptyTextView(getString(R.string.no_shuoshuo_str));
        }else{
            errorLayout.setEmptyTextView(getString(R.string.ta_no_shuoshuo_str));
        }
        //设置列表
        sayList.setLayoutManager(new LinearLayoutManager(mContext));
        sayList.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 25));
        //设置刷新和加载更多
        springView.setEnableNestedScroll(true);
        springView.setEnableRefresh(true);
        springView.setEnableLoadmore(true);
        springView.setEnableAutoLoadmore(false);
        springView.setEnableOverScrollBounce(false);
        springView.setEnableLoadmoreWhenContentNotFull(true);
        springView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getSayList already sets isRefresh, so the assignment after it sets the same
                // value a second time.
                getSayList(true, false);
                isRefresh = true;
            }
        });
        springView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getSayList(false, false);
                isRefresh = false;
            }
        });

        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry button on the error layout reloads page 1 with the spinner.
                getSayList(true, true);
            }
        });
        appriseEdit.setOnEditorActionListener(this);
        // The fragment itself is the click listener for the send button.
        sendTv.setOnClickListener(this);
        getSayList(true, true);
    }

    @Override
    protected void initData() {
        // Starts watching the keyboard so the input area is hidden whenever the keyboard closes.
        addSoftInputListener();
    }

    /**
     * Requests one page of posts. A pull-down sets sayPage back to 1 and drops the adapter so the
     * result rebuilds it; for example, after two pages sayPage is 3 and a pull-down asks for page
     * 1 again. The user id comes from MyPublicAct.userId when set, otherwise the logged-in key,
     * and showlog controls the spinner.
     */
    public void getSayList(boolean isPullDown, boolean showlog) {
        if (isPullDown) {
            sayPage = 1;
            mySayListAdapter = null;
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("sayPage", String.valueOf(sayPage));
        if(MyPublicAct.userId == null){
            parms.put("userId", ContactUtils.USERKEY);
        }else{
            parms.put("userId",MyPublicAct.userId);
        }
        if (showlog) {
            showLoading();
        }
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readSquareSay", "querySayList", parms, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_SAY_LIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        SayListResultBean sayListResultBean = JSON.parseObject(result, SayListResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GET_SAY_LIST_SUCCESS;
                        message.obj = sayListResultBean;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_SAY_LIST_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_SAY_LIST_FAIL);
                }
            }
        });
    }

    /**
     * Reads the "userId" argument; initView later compares it with the logged-in key.
     */
    @Override
    public void initParms(Bundle parms) {
        userId = parms.getString("userId");
    }

    /**
     * The send button posts the comment only when the box has text; an empty box shows a prompt
     * instead.
     */
    @Override
    public void widgetClick(View v) {
        switch(v.getId()){
            case R.id.send_tv:
                //发送评论
                if (!TextUtils.isEmpty(appriseEdit.getText().toString())) {
                    addCommon();
                } else {
                    toast( "请输入评论内容");
                }
                break;
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the TextView still applies its default
     * handling for the action.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        doWhichOperation(actionId);
        return false;
    }

    private void doWhichOperation(int actionId) {
        // Only the send action submits; other IME actions are ignored, and empty text shows the
        // same prompt as the send button.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (!TextUtils.isEmpty(appriseEdit.getText().toString())) {
                addCommon();
            } else {
                toast( "请输入评论内容");
            }
        }
    }

    /**
     * SayDetailAct hands back the row position and the edited post, which replaces that row in
     * sayListBeens before the row is redrawn; the position must be a valid index, since -1 is used
     * when the extra is missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAIL && data != null) {
            int position = data.getIntExtra("position", -1);
            SayListBean sayListBean = (SayListBean) data.getSerializableExtra("sayListBean");
            sayListBeens.set(position, sayListBean);
            mySayListAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Decides whether the keyboard is open by comparing the visible frame with the decor view's
     * height and hides or shows the input area to match.
     */
    private void addSoftInputListener() {
        final View decorView = mActivity.getWindow().getDecorView();
        softInputListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = decorView.getHeight();
                //可视部分超过三分之二时认为键盘已收起
                if (r.bottom - r.top > screenHeight / 3 * 2) {
                    inputDiscountLl.setVisibility(View.INVISIBLE);
                } else {
                    inputDiscountLl.setVisibility(View.VISIBLE);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(softInputListener);
    }

    /**
     * The keyboard listener is removed before the views are unbound so it cannot change
     * inputDiscountLl afterwards; unbinding nulls springView, which mHandler checks before
     * handling any late reply.
     */
    @Override
    public void onDestroyView() {
        if (softInputListener != null) {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(softInputListener);
            softInputListener = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }
}
