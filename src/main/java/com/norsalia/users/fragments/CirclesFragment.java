/*
 * Shows a paged feed of says in a RecyclerView and lets the user zan them, comment, reply, delete
 * or report them, share them, and open the screens that publish new posts. Every server call goes
 * through OkHttpUtils with an okhttp3 callback, and the callback turns the parsed bean into a
 * Message for mHandler, which then updates sayListBeens and the adapter. Click listeners write
 * shared fields such as zanPosition, commPosition, flag, baseSayListBean and deleteReplyId before
 * they send a request, and the matching handler case reads those fields back. Pull-to-refresh,
 * load-more and several activity results all funnel into getSayList, which keeps sayPage and
 * reports back through the message's arg1.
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
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.activitys.BargainGroupShopInfoAct;
import com.norsalia.users.activitys.BbsUserDetailAct;
import com.norsalia.users.activitys.EditJobOfferAct;
import com.norsalia.users.activitys.ErShouTypeListAct;
import com.norsalia.users.activitys.HouseAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.NewMessageAct;
import com.norsalia.users.activitys.PinTuanDetailAct;
import com.norsalia.users.activitys.PublicSayAct;
import com.norsalia.users.activitys.ReportAct;
import com.norsalia.users.activitys.SayDetailAct;
import com.norsalia.users.activitys.ShunFengCheSendAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.activitys.job.JobListAct;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.adapters.MySayListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddReplyResultBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.IsNewMessageBean;
import com.norsalia.users.beans.LabelBean;
import com.norsalia.users.beans.PddShareUrlBean;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.SayListBean;
import com.norsalia.users.beans.SayListResultBean;
import com.norsalia.users.beans.ShareInfoBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.event.NewSayMsgCountEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own editor-action listener, so a send key press in appriseEdit reaches
 * onEditorAction and then doWhichOperation. It is also passed as the click listener for the
 * publish button, and widgetClick handles that button's id.
 */
public class CirclesFragment extends BaseFragment implements TextView.OnEditorActionListener {

    /**
     * These codes go in msg.what for the messages mHandler switches on. Each request method sends
     * one success code and one failure code, and the success code carries the parsed bean in
     * msg.obj.
     */
    private final static int GET_SAY_LIST_SUCCESS = 0, GET_SAY_LIST_FAIL = 1;
    private final static int ADD_ZAN_SUCCESS = 2, ADD_ZAN_FAIL = 3;
    private final static int DELETE_ZAN_SUCCESS = 4, DELETE_ZAN_FAIL = 5;
    private final static int ADD_COMMON_SUCCESS = 6, ADD_COMMON_FAIL = 7;
    private final static int DELETE_REPLY_SUCCESS = 8, DELETE_REPLY_FAIL = 9;
    private final static int DELETE_SAY_SUCCESS = 11, DELETE_SAY_FAIL = 12;
    private final static int QUERY_SHARE_URL_SUCCESS = 13;
    /**
     * Sent in msg.arg1 with list results so that one handler case can tell a refresh apart from a
     * load-more. The values overlap other int constants, but they are only compared against arg1.
     */
    private final int REFRESH_LIST = 1, LOAD_MORE_LIST = 2;
    private final static String KEY_ORDER_TYPE = "orderType";
    DefineErrorLayout errorLayout;
    SmartRefreshLayout springView;
    RecyclerView sayList;
    //输入框
    LinearLayout rootLl;
    ScrollView inputDiscountLl;
    AppCompatEditText appriseEdit;
    /**
     * Read from the "info" argument in initParms and handed to every MySayListAdapter the handler
     * builds.
     */
    LabelBean info;
    /**
     * zanPosition, commPosition and deleteReplyPosition index sayListBeens and are set by click
     * listeners before the request goes out. flag is 1 for a top-level comment and 0 for a reply
     * to a reply. newCount decides whether adapter positions are shifted by one.
     */
    private int zanPosition, commPosition, flag, deleteReplyPosition, replyCount, likeCount, newCount;
    /**
     * Request code for SayDetailAct. onActivityResult uses it to write an edited say back into its
     * row, or to reload when the say was deleted.
     */
    private final int REQUEST_DETAIL = 16;
    private String deleteReplyId, beReplyName;
    /**
     * Set by the comment and reply click listeners. addCommon reads these later to build the
     * request, so a click has to come before any send.
     */
    private SayListBean baseSayListBean;
    private ReplyListBean baseReplyListBean;
    /**
     * Next page to ask for. It resets to 1 on refresh and grows by one only when a page comes back
     * non-empty.
     */
    private int sayPage = 1;
    /**
     * Set when an attachment is tapped, and read by QUERY_SHARE_URL_SUCCESS for the share logo
     * once the async URL query returns.
     */
    private ShareInfoBean baseShareInfo = null;
    /**
     * Holds every row loaded so far. On refresh it is replaced by the list object the parser
     * returned rather than cleared, so it can become null when the server sends no list.
     */
    private List<SayListBean> sayListBeens = new ArrayList<>();
    private MySayListAdapter mySayListAdapter;
    private final int LOOK_NEW_MESSAGE = 2;
    private final int REQUEST_PUBLISH_MY_SAY = 1;
    /**
     * Server page length. A page with fewer rows than this marks the end of the data and stops
     * load-more.
     */
    private final int PAGE_SIZE = 20;
    private IsNewMessageBean isNewMessageBean;

    /**
     * Stores the given string under "typeId" in the arguments bundle. initParms reads only "info"
     * from the arguments.
     */
    public static CirclesFragment newInstance(String title){
        CirclesFragment circlesFragment = new CirclesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId",title);
        circlesFragment.setArguments(bundle);
        return circlesFragment;
    }


    /**
     * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that constructs the fragment. Network callbacks post here, which keeps every view and list
     * change on that one thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message hides the loading indicator first, including failures and codes with
            // no case, so whatever getSayList(…, true) showed is always dismissed.
            hideLoading();
            // Each case reads the bean it expects from msg.obj. Only a result code of "0" counts
            // as success, and some failure codes only hide the loader.
            switch (msg.what) {
                case GET_SAY_LIST_SUCCESS:
                    // A refresh clears any earlier no-more-data state, so load-more can work again
                    // after the list ends.
                    if (msg.arg1 == REFRESH_LIST) {
                        if (springView != null) {
                            springView.resetNoMoreData();
                        }
                    }
                    SayListResultBean result = (SayListResultBean) msg.obj;
                    if (result != null) {
                        // When result is present but resultcode is not "0", the matching else
                        // further down stops the refresh or load-more with success=false and
                        // leaves the current rows in place.
                        if ("0".equals(result.getResultcode())) {
                            if(result.getResult() != null){
                                // The unread-message info comes with every page. Its count is
                                // posted on EventBus as a NewSayMsgCountEvent so that other
                                // subscribers can show it.
                                isNewMessageBean = result.getResult().getInfo();
                                if(isNewMessageBean != null){
                                    try{
                                        // Integer.valueOf throws NumberFormatException on null or
                                        // non-numeric text. In that case newCount becomes 0 and no
                                        // event is posted, so the row offset below falls back to
                                        // none.
                                        newCount = Integer.valueOf(isNewMessageBean.getMessageCount());
                                        EventBus.getDefault().post(new NewSayMsgCountEvent(newCount));
                                    }catch (NumberFormatException e){
                                        newCount = 0;
                                    }
                                }

                                // On refresh both the data list and the adapter are dropped, so
                                // the list from this response replaces the old rows and a new
                                // adapter with fresh listeners is built below.
                                if (msg.arg1 == REFRESH_LIST) {
                                    sayListBeens = null;
                                    mySayListAdapter = null;
                                }
                                // A fresh or refreshed list takes the response list object as it
                                // is. A load-more appends the response rows to the existing list,
                                // and a null response list adds nothing.
                                List<SayListBean> list = result.getResult().getList();
                                if(sayListBeens == null){
                                    sayListBeens = list;
                                }else if(list != null){
                                    sayListBeens.addAll(list);
                                }

                                // Branches on the page that arrived: one or more rows, an empty
                                // list, or no list at all. A refresh and a load-more end
                                // differently in each branch.
                                if (list != null) {
                                    if (list.size() > 0) {
                                        // The page number advances only on a non-empty page. For
                                        // example, a refresh that returns 20 rows leaves sayPage
                                        // at 2, and an empty load-more keeps it where it was.
                                        sayPage++;
                                        if (msg.arg1 == REFRESH_LIST) {
                                            errorLayout.showSuccess();
                                            springView.finishRefresh(true);
                                            // On refresh the total row count is the page size.
                                            // With 12 rows, 12 < 20, so load-more is switched off
                                            // right away. With exactly 20 rows, load-more stays
                                            // on.
                                            if(sayListBeens.size() < PAGE_SIZE){
                                                springView.setLoadmoreFinished(true);
                                            }
                                            // A refresh always nulls the adapter first, so a new
                                            // adapter and all its listeners are made here and
                                            // attached to sayList.
                                            if(mySayListAdapter == null){
                                                mySayListAdapter = new MySayListAdapter(mContext,R.layout.item_my_circle,sayListBeens,isNewMessageBean,info);
                                                sayList.setAdapter(mySayListAdapter);

                                                // A row tap opens SayDetailAct for a result. The
                                                // position goes along so that onActivityResult can
                                                // write the returned say back into the same row.
                                                mySayListAdapter.setOnItemClickListener(new MySayListAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(int position, SayListBean sayListBean) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("position",position);
                                                        bundle.putString("sayId",sayListBean.getSayId());
                                                        bundle.putString("userId",sayListBean.getUserId());
                                                        startActivityForResult(SayDetailAct.class,bundle,REQUEST_DETAIL);
                                                    }
                                                });

                                                // Opens NewMessageAct with the unread count and the
                                                // old unread time from the latest page. The
                                                // LOOK_NEW_MESSAGE result triggers a full refresh,
                                                // which fetches the count again.
                                                mySayListAdapter.setOnMessageClickListener(new MySayListAdapter.OnMessageClickListener() {
                                                    @Override
                                                    public void OnMessageClick() {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("newCount",Integer.valueOf(isNewMessageBean.getMessageCount()));
                                                        bundle.putString("oldUnreadTime",isNewMessageBean.getOldUnreadTime());
                                                        Intent intent = new Intent(mContext, NewMessageAct.class);
                                                        intent.putExtras(bundle);
                                                        startActivityForResult(intent,LOOK_NEW_MESSAGE);
                                                    }
                                                });

                                                // Dispatches an attachment tap to a screen picked by
                                                // the EnlosureType string. baseShareInfo is saved
                                                // first because the PINDUODUO branch reads it later,
                                                // after its async query returns. A type matching no
                                                // branch does nothing.
                                                mySayListAdapter.setOnShareDetailClick(new MySayListAdapter.OnShareDetailClick() {
                                                    @Override
                                                    public void onShareDetailClick(String businessId, SayListBean sayListBean, String type) {
                                                        ShareInfoBean shareInfo = sayListBean.getShareInfo();
                                                        baseShareInfo = shareInfo;
                                                        // The shop, goods, group and bargain branches pass
                                                        // businessId under the key their screen expects. The
                                                        // ACTIVITY and MONEY branches build WebViewAct URLs
                                                        // through ContactUtils helpers and show the share
                                                        // button.
                                                        if (EnlosureType.WAIMAI.getType().equals(type)) {
                                                            Bundle bundle1 = new Bundle();
                                                            bundle1.putString("shopId", businessId);
                                                            startActivity(WShopAct.class, bundle1);
                                                        } else {
                                                            if (EnlosureType.TUANGOU.getType().equals(type)) {
                                                                Bundle bundle1 = new Bundle();
                                                                bundle1.putString("shopId", businessId);
                                                                startActivity(TShopDetailAct.class, bundle1);
                                                            } else if (EnlosureType.ACTIVITY.getType().equals(type)) {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putBoolean("isShowShare", true);
                                                                bundle.putString("title", shareInfo.getShareTitle());
                                                                bundle.putString("sharePic", shareInfo.getShareLogo());
                                                                bundle.putString("url", ContactUtils.getWebViewWapUrl(shareInfo.getShareUrl()));
                                                                bundle.putString("contentId", businessId);
                                                                startActivity(WebViewAct.class, bundle);
                                                            } else if(EnlosureType.MONEY.getType().equals(type)){
                                                                Bundle bundle1 = new Bundle();
                                                                bundle1.putBoolean("isShowShare",true);
                                                                bundle1.putString("title",shareInfo.getShareTitle());
                                                                bundle1.putString("sharePic",shareInfo.getShareLogo());
                                                                bundle1.putString("url", ContactUtils.getRedMoneyWapUrl(businessId));
                                                                startActivity(WebViewAct.class,bundle1);
                                                            } else if (EnlosureType.PINGOOD.getType().equals(type)) {
                                                                Bundle bundle1 = new Bundle();
                                                                bundle1.putString("goodsId",businessId);
                                                                startActivity(PintuanGoodsDetailAct.class,bundle1);
                                                            } else if(EnlosureType.PINSHOP.getType().equals(type)){
                                                                Bundle bundle1 = new Bundle();
                                                                bundle1.putString("shopId",businessId);
                                                                startActivity(PinTuanShopDetailAct.class,bundle1);
                                                            } else if (EnlosureType.KANGOOD.getType().equals(type)|| EnlosureType.SHAREKT.getType().equals(type)) {
                                                                Bundle bundle1 = new Bundle();
                                                                bundle1.putString("goodsId",businessId);
                                                                startActivity(BargainGroupInfoAct.class,bundle1);
                                                            } else if (EnlosureType.KANSHOP.getType().equals(type)) {
                                                                Bundle bundle1 = new Bundle();
                                                                bundle1.putString("shopId",businessId);
                                                                startActivity(BargainGroupShopInfoAct.class,bundle1);
                                                            } else if (EnlosureType.PINGROUP.getType().equals(type)) {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("groupId", businessId);
                                                                bundle.putString("queryType", "3");
                                                                startActivity(PinTuanDetailAct.class, bundle);
                                                            } else if (EnlosureType.PINDUODUO.getType().equals(type)) {
                                                                // The user counts as logged in when USERKEY is
                                                                // non-empty and not "0", the same test used in every
                                                                // login check in this class. Logged-out users get a
                                                                // toast and the login screen instead of the query.
                                                                if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !TextUtils.equals("0", ContactUtils.USERKEY)) {
                                                                    queryPddExtensionUrl(businessId);
                                                                } else {
                                                                    toast("请先登录");
                                                                    startActivity(LoginByCodeAct.class);
                                                                }
                                                            }
                                                        }
                                                    }
                                                });

                                                // zanPosition is stored before the login check so
                                                // that the later handler case updates the right row.
                                                // An isLike of "1" sends deleteZan, and anything
                                                // else sends addZan.
                                                mySayListAdapter.setOnZanClickListener(new MySayListAdapter.OnZanClickListener() {
                                                    @Override
                                                    public void OnZanClick(int position, SayListBean sayListBean) {
                                                        zanPosition = position;
                                                        if(!TextUtils.isEmpty(ContactUtils.USERKEY) && !(ContactUtils.USERKEY.equals("0"))){
                                                            if(sayListBean.getIsLike().equals("1")){
                                                                deleteZan(sayListBean);
                                                            }else{
                                                                addZan(sayListBean);
                                                            }
                                                        }else{
                                                            // Login is opened with request code
                                                            // ADD_COMMON_SUCCESS (6). onActivityResult has no
                                                            // case for 6, so coming back from login changes
                                                            // nothing here, and the user has to tap again.
                                                            startActivityForResult(LoginByCodeAct.class, ADD_COMMON_SUCCESS);
                                                        }
                                                    }
                                                });

                                                mySayListAdapter.setOnInfoClickListener(new MySayListAdapter.OnInfoClickListener() {
                                                    @Override
                                                    public void OnInfoClick(SayListBean sayListBean) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("userId",sayListBean.getUserId());
                                                        startActivity(BbsUserDetailAct.class,bundle);
                                                    }
                                                });

                                                // With existing comments the say's detail screen
                                                // opens. With none, an inline input opens in
                                                // top-level comment mode (flag 1), and commPosition
                                                // and baseSayListBean are stored for addCommon and
                                                // the success case.
                                                mySayListAdapter.setOnCommonClickListener(new MySayListAdapter.OnCommonClickListener() {
                                                    @Override
                                                    public void OnCommonClick(int position, SayListBean sayListBean) {
                                                        // commentCount is parsed as an integer, so a say
                                                        // with a count of "3" goes to SayDetailAct and one
                                                        // with "0" gets the inline input.
                                                        if(Integer.valueOf(sayListBean.getCommentCount()) > 0){    //进入详情
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("position",position);
                                                            bundle.putString("sayId",sayListBean.getSayId());
                                                            bundle.putString("userId",sayListBean.getUserId());
                                                            startActivityForResult(SayDetailAct.class,bundle,REQUEST_DETAIL);
                                                        }else{
                                                            commPosition = position;
                                                            baseSayListBean = sayListBean;
                                                            flag = 1;
                                                            if(!TextUtils.isEmpty(ContactUtils.USERKEY) && !(ContactUtils.USERKEY.equals("0"))){
                                                                appriseEdit.setHint(R.string.apprise_str);
                                                                showKeyInput(appriseEdit);
                                                            }else{
                                                                startActivityForResult(LoginByCodeAct.class, ADD_COMMON_SUCCESS);
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void OnOperateClick(int positionOperate, SayListBean sayListBean) {
                                                        if(sayListBean.getIsSelf().equals("1")){
                                                            showActionSheet("",
                                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                                        @Override
                                                                        public void onClick(int which) {
                                                                            switch (which) {
                                                                                case 1:
                                                                                    doShare(sayListBean);
                                                                                    break;
                                                                                case 2:
                                                                                    // Deletion does not remove the row locally.
                                                                                    // DELETE_SAY_SUCCESS reloads the whole list instead.
                                                                                    deleteSay(sayListBean.getSayId());
                                                                                    break;
                                                                            }
                                                                        }
                                                                    },
                                                                    new SheetItemBean(getString(R.string.share_txt)),
                                                                    new SheetItemBean(getString(R.string.delete)));
                                                        }else{
                                                            showActionSheet("",
                                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                                        @Override
                                                                        public void onClick(int which) {
                                                                            switch (which) {
                                                                                case 1:
                                                                                    doShare(sayListBean);
                                                                                    break;
                                                                                case 2:
                                                                                    // Report needs login. ReportAct gets the sayId and
                                                                                    // type "1" and is started without a result.
                                                                                    if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !(ContactUtils.USERKEY.equals("0"))) {
                                                                                        Bundle bundle = new Bundle();
                                                                                        bundle.putString("sayId", sayListBean.getSayId());
                                                                                        bundle.putString("type", "1");
                                                                                        startActivity(ReportAct.class, bundle);
                                                                                    } else {
                                                                                        startActivityForResult(LoginByCodeAct.class, ADD_COMMON_SUCCESS);
                                                                                    }
                                                                                    break;
                                                                            }
                                                                        }
                                                                    },
                                                                    new SheetItemBean(getString(R.string.share_txt)),
                                                                    new SheetItemBean(getString(R.string.report)));
                                                        }
                                                    }
                                                });
                                                // Both beans are saved before the login check
                                                // because addCommon reads baseReplyListBean's ids
                                                // when it replies to someone else's reply.
                                                mySayListAdapter.setOnReplyClickListener(new MySayListAdapter.OnReplyClickListener() {
                                                    @Override
                                                    public void OnReplyClick(int position, ReplyListBean replyListBean,SayListBean sayListBean) {
                                                        baseSayListBean = sayListBean;
                                                        baseReplyListBean = replyListBean;
                                                        if(!TextUtils.isEmpty(ContactUtils.USERKEY) && !(ContactUtils.USERKEY.equals("0"))){
                                                            // Tapping your own reply offers only deletion. The
                                                            // reply id and position are stored in the sheet
                                                            // callback so the success case can find and remove
                                                            // the reply.
                                                            if(replyListBean.getIsSelfReply().equals("1")){
                                                                showActionSheet("",
                                                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                                                            @Override
                                                                            public void onClick(int which) {
                                                                                switch (which) {
                                                                                    case 1:
                                                                                        deleteReplyPosition = position;
                                                                                        deleteReplyId = replyListBean.getReplyId();
                                                                                        deleteComment(replyListBean.getReplyId(),sayListBean.getSayId());
                                                                                        break;
                                                                                }
                                                                            }
                                                                        },
                                                                        new SheetItemBean(getString(R.string.del_comment)));
                                                            }else{
                                                                // Replying to someone else's reply sets flag 0, so
                                                                // addCommon sends replyType 2 with fatherId and
                                                                // bereplyUserId. The replied-to name is kept for the
                                                                // bean built locally on success.
                                                                flag = 0;
                                                                commPosition = position;
                                                                appriseEdit.setHint("回复  "+ replyListBean.getReplyName());
                                                                beReplyName = replyListBean.getReplyName();
                                                                showKeyInput(appriseEdit);
                                                            }
                                                        }else{
                                                            startActivityForResult(LoginByCodeAct.class, ADD_COMMON_SUCCESS);
                                                        }
                                                    }
                                                });
                                            }else{
                                                mySayListAdapter.notifyDataSetChanged();
                                            }

                                        } else {
                                            // A non-empty load-more just redraws the grown list.
                                            // Fewer than PAGE_SIZE rows on this page ends paging,
                                            // for example a page of 7 after two full pages.
                                            if (mySayListAdapter != null) {
                                                mySayListAdapter.notifyDataSetChanged();
                                            }
                                            springView.finishLoadmore(true);
                                            if(list.size() < PAGE_SIZE){
                                                springView.setLoadmoreFinished(true);
                                            }
                                        }
                                    } else {
                                        // An empty page on refresh shows the empty state. On
                                        // load-more it stops paging for good, until the next
                                        // refresh calls resetNoMoreData.
                                        if (msg.arg1 == REFRESH_LIST) {
                                            errorLayout.showEmpty();
                                            springView.finishRefresh(true);
                                        }else{
                                            springView.finishLoadmore(true);
                                            springView.setLoadmoreFinished(true);
                                        }
                                    }
                                }else{
                                    // A "0" result with no result body shows empty on refresh and
                                    // reports the refresh or load-more as failed.
                                    if (msg.arg1 == REFRESH_LIST) {
                                        errorLayout.showEmpty();
                                        springView.finishRefresh(false);
                                    } else {
                                        springView.finishLoadmore(false);
                                    }
                                }
                            }
                        } else {
                            // Non-"0" result codes and an unparsable null bean both keep the
                            // success view and report the operation as failed, rather than showing
                            // the error layout.
                            if (msg.arg1 == REFRESH_LIST) {
                                errorLayout.showSuccess();
                                springView.finishRefresh(false);
                            } else {
                                springView.finishLoadmore(false);
                            }
                        }
                    } else {
                        if (msg.arg1 == REFRESH_LIST) {
                            errorLayout.showSuccess();
                            springView.finishRefresh(false);
                        } else {
                            springView.finishLoadmore(false);
                        }
                    }

                    break;
                // Transport errors, HTTP errors and empty bodies reach this case. On refresh the
                // error layout is shown, and its button calls getSayList(true, true) again.
                case GET_SAY_LIST_FAIL:
                    if (msg.arg1 == REFRESH_LIST) {
                        errorLayout.showError();
                        springView.finishRefresh(false);
                    } else {
                        springView.finishLoadmore(false);
                    }
                    break;
                case ADD_ZAN_SUCCESS:
                    // After the server confirms, the zan count is raised locally from the stored
                    // string: a likeCount of "4" becomes "5", and isLike becomes "1". No list
                    // reload is done.
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if("0".equals(resultBean.getResultcode())){
                        int likeCount = Integer.parseInt(sayListBeens.get(zanPosition).getLikeCount())+1;
                        sayListBeens.get(zanPosition).setIsLike("1");
                        sayListBeens.get(zanPosition).setLikeCount(String.valueOf(likeCount));
                        // A nonzero newCount shifts adapter positions by one, so list row i is
                        // notified as adapter position i + 1, and with newCount 0 as i. The same
                        // offset is used in every per-row update below.
                        if(newCount != 0){
                            mySayListAdapter.notifyItemChanged(zanPosition + 1);
                        }else{
                            mySayListAdapter.notifyItemChanged(zanPosition);
                        }
                    }
                    break;
                case ADD_ZAN_FAIL:
                    break;
                case DELETE_ZAN_SUCCESS:
                    ResultBean resultBean1 = (ResultBean) msg.obj;
                    if("0".equals(resultBean1.getResultcode())){
                        // Reverses the add: a likeCount of "5" becomes "4" and isLike becomes "0".
                        // The class field likeCount is reused here, while the add case uses a
                        // local variable.
                        likeCount = Integer.parseInt(sayListBeens.get(zanPosition).getLikeCount());
                        --likeCount;
                        sayListBeens.get(zanPosition).setIsLike("0");
                        sayListBeens.get(zanPosition).setLikeCount(String.valueOf(likeCount));
                        if(newCount != 0){
                            mySayListAdapter.notifyItemChanged(zanPosition + 1);
                        }else{
                            mySayListAdapter.notifyItemChanged(zanPosition);
                        }
                    }
                    break;
                case DELETE_ZAN_FAIL:
                    break;
                case ADD_COMMON_SUCCESS:
                    // On success the input is hidden and the keyboard is closed through the decor
                    // view's window token before the row is updated in place.
                    AddReplyResultBean addReplyResultBean = (AddReplyResultBean) msg.obj;
                    if("0".equals(addReplyResultBean.getResultcode())){
                        toast(R.string.public_success);
                        inputDiscountLl.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

                        // commentCount is parsed, raised by one and written back as a string after
                        // the new reply is added, so "0" becomes "1" for a first comment.
                        replyCount = Integer.valueOf(sayListBeens.get(commPosition).getCommentCount());
                        ++replyCount;
                        ReplyListBean replyListBean = new ReplyListBean();
                        replyListBean.setReplyId(addReplyResultBean.getResult().getReplyId());
                        replyListBean.setReplyName(ContactUtils.NICKNAME);
                        // The text is read from appriseEdit here, before the setText("") further
                        // down clears it. Swapping the two would store an empty reply.
                        replyListBean.setContent(appriseEdit.getText().toString());
                        replyListBean.setIsSelfReply("1");
                        // Only a reply to a reply (flag 0) records whose reply it answers. A
                        // top-level comment leaves beReplyName unset.
                        if(flag == 0){
                            replyListBean.setBeReplyName(beReplyName);
                        }
                        // The locally built reply is added to the say's existing reply list, and
                        // isComment is set to "1", so the row shows the new comment without a
                        // reload.
                        sayListBeens.get(commPosition).getReplyList().add(replyListBean);
                        sayListBeens.get(commPosition).setIsComment("1");
                        sayListBeens.get(commPosition).setCommentCount(String.valueOf(replyCount));
                        if(newCount != 0){
                            mySayListAdapter.notifyItemChanged(commPosition + 1);
                        }else{
                            mySayListAdapter.notifyItemChanged(commPosition);
                        }
                        // Resets the field to top-level comment mode for next time, since a reply
                        // click may have changed the hint to the reply-target text.
                        appriseEdit.setHint(R.string.apprise_str);
                        appriseEdit.setText("");
                    }
                    break;
                case ADD_COMMON_FAIL:
                    toast(R.string.public_fail);
                    break;
                case QUERY_SHARE_URL_SUCCESS:
                    // Result of queryPddExtensionUrl. The URL type depends on Tools.isPddAvilible,
                    // and the page opens in WebViewAct with the share button off, using the logo
                    // saved in baseShareInfo.
                    PddShareUrlBean pddShareUrlBean = (PddShareUrlBean) msg.obj;
                    if ("0".equals(pddShareUrlBean.getResultcode())) {
                        if (pddShareUrlBean.getResult() != null) {
                            String url = "";
                            if (Tools.isPddAvilible(mContext)) {
                                url = pddShareUrlBean.getResult().getMobileUrl();
                            } else {
                                url = pddShareUrlBean.getResult().getUrl();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "");
                            bundle.putString("sharePic", baseShareInfo.getShareLogo());
                            bundle.putBoolean("isShowShare", false);
                            // An empty URL is passed as "" instead of being wrapped by
                            // getWebViewWapUrl.
                            bundle.putString("url", TextUtils.isEmpty(url) ? "" : ContactUtils.getWebViewWapUrl(url));
                            Intent intent = new Intent(mContext, WebViewAct.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                    break;
                case DELETE_REPLY_SUCCESS:
                    ResultBean resultBean2 = (ResultBean) msg.obj;
                    if("0".equals(resultBean2.getResultcode())){
                        // The count is lowered from its stored string, and reaching zero also
                        // clears isComment, so "1" becomes "0" and the row drops its commented
                        // state.
                        replyCount = Integer.valueOf(sayListBeens.get(deleteReplyPosition).getCommentCount());
                        --replyCount;
                        sayListBeens.get(deleteReplyPosition).setCommentCount(String.valueOf(replyCount));
                        if(replyCount == 0){
                            sayListBeens.get(deleteReplyPosition).setIsComment("0");
                        }
                        // Removes the list entries whose reply id equals the deleteReplyId saved
                        // when the delete option was picked, then stores the list back on the say.
                        List<ReplyListBean> beans = sayListBeens.get(deleteReplyPosition).getReplyList();
                        for(int i = 0; i < beans.size(); i++){
                            if(beans.get(i).getReplyId().equals(deleteReplyId)){
                                beans.remove(i);
                            }
                        }
                        sayListBeens.get(deleteReplyPosition).setReplyList(beans);
                        if(newCount != 0){
                            mySayListAdapter.notifyItemChanged(deleteReplyPosition + 1);
                        }else{
                            mySayListAdapter.notifyItemChanged(deleteReplyPosition);
                        }
                    }else{
                        toast(R.string.delete_fail);
                    }
                    break;
                case DELETE_REPLY_FAIL:
                    toast(getString(R.string.bad_network));
                    break;
                case DELETE_SAY_SUCCESS:
                    ResultBean resultBean3 = (ResultBean) msg.obj;
                    if("0".equals(resultBean3.getResultcode())){
                        // A deleted say is not removed locally. The list is reloaded from page 1
                        // with the loading indicator on.
                        getSayList(true,true);
                    }else{
                        toast(resultBean3.getResultdesc());
                    }
                    break;
                case DELETE_SAY_FAIL:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends writeSquareSay/delReply with type "1" and the reply and say ids. Only
     * DELETE_REPLY_SUCCESS or DELETE_REPLY_FAIL is posted back, and the success case still checks
     * the result code.
     */
    private void deleteComment(String replyId,String sayId){
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("replyId", replyId);
        map.put("sayId", sayId);
        OkHttpUtils.getInstance().doPost("https://write.api.example/xtwl_write_interface/cmd/", "writeSquareSay", "delReply", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_REPLY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Reads the whole body as a string. An empty body counts as failure and is
                    // never parsed.
                    String resultData = response.body().string();
                    if (!TextUtils.isEmpty(resultData)) {
                        ResultBean resultBean = JSON.parseObject(resultData, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.obj = resultBean;
                        message.what = DELETE_REPLY_SUCCESS;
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
     * Shows the input container, adds a layout listener that pads rootLl by the keyboard height,
     * then requests focus and the keyboard after 500 ms.
     */
    private void showKeyInput(final AppCompatEditText appriseEdit) {
        inputDiscountLl.setVisibility(View.VISIBLE);
        View decorView = _mActivity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, rootLl));
        //延时弹出键盘
        new Handler().postDelayed(new Runnable() {
            // Focus is made possible and requested inside the delayed run. showSoftInput then
            // targets the field that now has focus, once the container made visible above has had
            // time to be laid out.
            public void run() {
                //设置可获得焦点
                appriseEdit.setFocusable(true);
                appriseEdit.setFocusableInTouchMode(true);
                //请求获得焦点
                appriseEdit.requestFocus();
                /**调用系统输入法*/
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(appriseEdit, 0);
            }
        }, 500);
    }

    /**
     * Returns a listener that works out the keyboard height on each layout and pads contentView's
     * bottom by that much. It only changes the padding when the value differs, which avoids
     * re-setting the same padding on every layout.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect windowVisibleDisplayFrame = new Rect();
                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                // pad the content by the keyboard height so the input stays visible
                final int currentKeyboardHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels - Tools.dip2px(mContext, 49) - windowVisibleDisplayFrame.bottom;
                // Keyboard height is the screen height minus a 49dp band minus the visible frame's
                // bottom. For a 1920-pixel screen where dip2px(49) gives 147: a visible bottom of
                // 1773 gives 0 and clears the padding, and a bottom of 1000 gives 773 pixels of
                // padding.
                if (currentKeyboardHeight != 0) {
                    if (contentView.getPaddingBottom() != currentKeyboardHeight) {
                        contentView.setPadding(0, 0, 0, currentKeyboardHeight);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Removes the user's zan by sending type "2" with the sayId to the same delReply command used
     * by deleteComment. The result goes to DELETE_ZAN_SUCCESS or DELETE_ZAN_FAIL.
     */
    private void deleteZan(SayListBean sayListBean){
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("sayId", sayListBean.getSayId());
        OkHttpUtils.getInstance().doPost("https://write.api.example/xtwl_write_interface/cmd/", "writeSquareSay", "delReply", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_ZAN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resultData = response.body().string();
                    if (!TextUtils.isEmpty(resultData)) {
                        ResultBean resultBean = JSON.parseObject(resultData, ResultBean.class);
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
     * Asks the read endpoint for a share URL for one goods id. doPostWithObject is used because
     * goodsIdList is a List value rather than a String.
     */
    private void queryPddExtensionUrl(String goodsId) {
        List<String> goodsIds = new ArrayList<>();
        goodsIds.add(goodsId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "9");
        params.put("goodsIdList", goodsIds);
        // Failures post what 10001, which matches no handler case, so only the loading indicator
        // is hidden.
        OkHttpUtils.getInstance().doPostWithObject("https://read.api.example/xtwl_read_interface/cmd/", "pdd", "queryPddExtensionUrl", params, new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        PddShareUrlBean promotionUrlBean = JSON.parseObject(response.body().string(), PddShareUrlBean.class);
                        Message message = mHandler.obtainMessage();
                        message.obj = promotionUrlBean;
                        message.what = QUERY_SHARE_URL_SUCCESS;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } catch (IOException e) {
                    // An IOException while reading the body is printed, and no message is sent for
                    // it.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the text in appriseEdit as a comment or a reply to the say in baseSayListBean. flag 0
     * adds the parent reply id and the replied-to user id from baseReplyListBean.
     */
    private void addCommon(){
        Map<String, String> map = new HashMap<>();
        if (flag == 0){
            map.put("replyType", "2");
            map.put("fatherId", baseReplyListBean.getReplyId());
            map.put("bereplyUserId", baseReplyListBean.getUserId());
        }else{
            map.put("replyType", "1");
        }
        // The sayId comes from whichever click listener ran last, so it must have set
        // baseSayListBean before the send key is pressed.
        map.put("sayId", baseSayListBean.getSayId());
        map.put("userId", ContactUtils.USERKEY);
        map.put("content", appriseEdit.getText().toString());
        OkHttpUtils.getInstance().doPost("https://write.api.example/xtwl_write_interface/cmd/", "writeSquareSay", "addSayReply", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ADD_COMMON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resultData = response.body().string();
                    if (!TextUtils.isEmpty(resultData)) {
                        AddReplyResultBean addReplyResultBean = JSON.parseObject(resultData, AddReplyResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.obj = addReplyResultBean;
                        message.what = ADD_COMMON_SUCCESS;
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
     * Adds a zan as an addSayReply call with replyType "3". The success case then updates the row
     * at zanPosition.
     */
    private void addZan(SayListBean sayListBean){
        Map<String, String> map = new HashMap<>();
        map.put("replyType", "3");
        map.put("userId", ContactUtils.USERKEY);
        map.put("sayId", sayListBean.getSayId());
        OkHttpUtils.getInstance().doPost("https://write.api.example/xtwl_write_interface/cmd/", "writeSquareSay", "addSayReply", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ADD_ZAN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resultData = response.body().string();
                    if (!TextUtils.isEmpty(resultData)) {
                        ResultBean resultBean = JSON.parseObject(resultData, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.obj = resultBean;
                        message.what = ADD_ZAN_SUCCESS;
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
     * Deletes a whole say by id. The success case reloads the feed, and a non-"0" result shows the
     * server's resultdesc in a toast.
     */
    private void deleteSay(String sayId) {
        Map<String, String> map = new HashMap<>();
        map.put("sayId", sayId);
        OkHttpUtils.getInstance().doPost("https://write.api.example/xtwl_write_interface/cmd/", "writeSquareSay", "delSay", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_SAY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resultData = response.body().string();
                    if (!TextUtils.isEmpty(resultData)) {
                        ResultBean resultBean = JSON.parseObject(resultData, ResultBean.class);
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
     * Wires the views after inflation. The error layout covers the refresh layout, pull triggers a
     * silent refresh, and load-more fetches the next page.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.bindView(springView);
        errorLayout.setEmptyTextView("暂无说说");
        // Removing the item animator means notifyItemChanged redraws a row in place without the
        // default change animation.
        sayList.setItemAnimator(null);
        sayList.setLayoutManager(new LinearLayoutManager(mContext));
        sayList.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10)));

        // Auto load-more is off, so the next page is fetched only when the user pulls up at the
        // bottom.
        springView.setEnableAutoLoadmore(false);
        springView.setEnableOverScrollBounce(false);
        springView.setEnableOverScrollDrag(false);
        springView.setDragRate(0.8f);
        springView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSayList(true, false);
            }
        });
        springView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getSayList(false, false);
            }
        });
        // The error layout's retry reloads page 1 with the loading indicator on, which is the same
        // call used after a delete.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSayList(true,true);
            }
        });
        appriseEdit.setOnEditorActionListener(this);
        view.findViewById(R.id.city_circle_add_fab).setOnClickListener(this);
    }

    /**
     * isRefresh resets sayPage to 1 and is sent back in arg1 so that the handler knows whether to
     * replace or append. isShow only controls the loading indicator, which every handler message
     * hides again.
     */
    public void getSayList(boolean isRefresh, boolean isShow) {

        if (isRefresh) {
            sayPage = 1;
        }
        Map<String, String> map = new HashMap<>();
        // Only the page number changes between calls. typeId is always sent as "".
        map.put("sayPage", String.valueOf(sayPage));
        map.put("typeId", "");

        if(isShow){
            showLoading();
        }

        OkHttpUtils.getInstance().doPost("https://read.api.example/xtwl_read_interface/cmd/", "readSquareSay", "querySayList", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = mHandler.obtainMessage();
                message.what = GET_SAY_LIST_FAIL;
                // Every outcome, failure or success, carries the refresh or load-more mode, so the
                // handler always ends the right refresh-layout animation.
                message.arg1 = isRefresh ? REFRESH_LIST : LOAD_MORE_LIST;
                message.sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The Message is obtained up front and filled in on each path. An empty body is
                // treated like an HTTP error.
                Message message = mHandler.obtainMessage();
                if (response.isSuccessful()) {
                    String resultData = response.body().string();
                    if (!TextUtils.isEmpty(resultData)) {
                        SayListResultBean sayListResultBean = JSON.parseObject(resultData, SayListResultBean.class);
                        message.what = GET_SAY_LIST_SUCCESS;
                        message.obj = sayListResultBean;
                        message.arg1 = isRefresh ? REFRESH_LIST : LOAD_MORE_LIST;
                        message.sendToTarget();
                    } else {
                        message.what = GET_SAY_LIST_FAIL;
                        message.arg1 = isRefresh ? REFRESH_LIST : LOAD_MORE_LIST;
                        message.sendToTarget();
                    }
                } else {
                    message.what = GET_SAY_LIST_FAIL;
                    message.arg1 = isRefresh ? REFRESH_LIST : LOAD_MORE_LIST;
                    message.sendToTarget();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    /**
     * The soft-input listener is added before the first load, which fetches page 1 with the
     * loading indicator.
     */
    @Override
    protected void initData() {
        addSoftInputListener();
        getSayList(true, true);
    }

    /**
     * The publish button opens the publish chooser for logged-in users and login otherwise, using
     * the same USERKEY test as the rest of the class.
     */
    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.city_circle_add_fab) {
            if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !(ContactUtils.USERKEY.equals("0"))) {
                showPublicSayDialog("", this::publish);
            } else {
                startActivityForResult(LoginByCodeAct.class, ADD_COMMON_SUCCESS);
            }
        }
    }

    /** Opens what the publish chooser's button (its code) publishes, on the app's own screen for it. */
    private void publish(int type) {
        Bundle bundle = new Bundle();
        // The cases are chooser codes 0 to 7, and any other code does nothing. The one Bundle is
        // only filled for the cases that pass extras.
        switch (type) {
            case 0:
                startActivity(JobListAct.class);
                break;
            case 1:
                startActivity(EditJobOfferAct.class);
                break;
            case 2:
                HouseAct.publish((BaseActivity) mActivity);
                break;
            case 3:
                startActivity(HouseAct.class);
                break;
            // Codes 4 and 5 open the same screen and differ only in the "type" extra: 4 sends 7
            // and 5 sends 8.
            case 4:
            case 5:
                bundle.putInt("type", type == 4 ? 7 : 8);
                startActivity(ShunFengCheSendAct.class, bundle);
                break;
            case 6:
                startActivity(ErShouTypeListAct.class);
                break;
            // Publishing a say is the only option started for a result. A RESULT_OK on
            // REQUEST_PUBLISH_MY_SAY reloads the feed so that the new say appears.
            case 7:
                bundle.putSerializable("enlosureType", EnlosureType.DEFAULT);
                bundle.putBoolean("isShare", false);
                startActivityForResult(PublicSayAct.class, bundle, REQUEST_PUBLISH_MY_SAY);
                break;
        }
    }

    /**
     * Reads "info" from the arguments, and getArguments() must be non-null here. The value reaches
     * the adapter when the first page loads.
     */
    @Override
    public void initParms(Bundle parms) {
        info=(LabelBean) getArguments().getSerializable("info");

    }

    /**
     * Returning false leaves the event unconsumed, so the editor's own handling still runs after
     * the send is dealt with.
     */
    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        doWhichOperation(i);
        return false;
    }

    /**
     * Only IME_ACTION_SEND is acted on. Empty text shows a toast and sends nothing, and other
     * actions are ignored.
     */
    private void doWhichOperation(int i) {
        switch (i) {
            case EditorInfo.IME_ACTION_SEND:
                if(!TextUtils.isEmpty(appriseEdit.getText().toString())){
                    addCommon();
                }else{
                    toast("请输入评论内容");
                }
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled. Detail results update or reload, publish and new-message
     * results reload, and other request codes, including the login code 6, do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    if (data != null) {
                        // "position" falls back to -1 when the detail screen leaves it out, and
                        // the returned SayListBean replaces the row at that index as it stands.
                        int position = data.getIntExtra("position", -1);
                        boolean isDelete = data.getBooleanExtra("isDelete", false);
                        if (isDelete) {
                            getSayList(true,true);
                        } else {
                            SayListBean sayListBean = (SayListBean) data.getSerializableExtra("sayListBean");
                            sayListBeens.set(position, sayListBean);
                            if(newCount != 0){
                                mySayListAdapter.notifyItemChanged(position + 1);
                            }else{
                                mySayListAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                    break;
                case REQUEST_PUBLISH_MY_SAY:
                case LOOK_NEW_MESSAGE:
                    getSayList(true,true);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Shows the share sheet for one say. Option 0 re-publishes it inside the app, and options 1 to
     * 4 share its web page to the SHARE_MEDIA target named in each call.
     */
    private void doShare(final SayListBean sayListBean) {
        Tools.showBbsActionSheet((Activity) mContext, new BbsSharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        // Re-publishing needs login. The say's share info fills the shop fields
                        // when present, and otherwise its text content and empty strings do.
                        if(!TextUtils.isEmpty(ContactUtils.USERKEY) && !(ContactUtils.USERKEY.equals("0"))){
                            Bundle bundle = new Bundle();
                            if(sayListBean.getShareInfo() != null){
                                bundle.putString("shopName", sayListBean.getShareInfo().getShareTitle());
                                bundle.putString("shopDesc", sayListBean.getShareInfo().getShareDesc());
                                bundle.putString("shopId",sayListBean.getRelId());
                                bundle.putString("shopLogo",sayListBean.getShareInfo().getShareLogo());
                            }else{
                                bundle.putString("shopName", sayListBean.getContent());
                                bundle.putString("shopDesc", "");
                                bundle.putString("shopId",sayListBean.getRelId());
                                bundle.putString("shopLogo","");
                            }
                            bundle.putBoolean("isShare",true);
                            // Maps the say's enlosureType string to an EnlosureType for
                            // PublicSayAct: "2" to "10" each have a branch, and "" gives DEFAULT.
                            // A null or unlisted value adds no enlosureType extra.
                            if(TextUtils.equals("10",sayListBean.getEnlosureType())){
                                bundle.putSerializable("enlosureType",EnlosureType.PINGROUP);
                            }
                            if(TextUtils.equals("9",sayListBean.getEnlosureType())){
                                bundle.putSerializable("enlosureType",EnlosureType.KANGOOD);
                            }
                            if(TextUtils.equals("8",sayListBean.getEnlosureType())){
                                bundle.putSerializable("enlosureType",EnlosureType.KANSHOP);
                            }
                            if(TextUtils.equals("7",sayListBean.getEnlosureType())){
                                bundle.putSerializable("enlosureType",EnlosureType.PINGOOD);
                            }
                            if(TextUtils.equals("6",sayListBean.getEnlosureType())){
                                bundle.putSerializable("enlosureType",EnlosureType.PINSHOP);
                            }
                            if(TextUtils.equals("5",sayListBean.getEnlosureType())){
                                bundle.putSerializable("enlosureType",EnlosureType.MONEY);
                            }
                            if(TextUtils.equals("4", sayListBean.getEnlosureType())){
                                bundle.putSerializable("enlosureType",EnlosureType.ACTIVITY);
                            }
                            if(TextUtils.equals("3", sayListBean.getEnlosureType())){
                                bundle.putSerializable("enlosureType",EnlosureType.TUANGOU);
                            }
                            if(TextUtils.equals("2", sayListBean.getEnlosureType())){
                                bundle.putSerializable("enlosureType",EnlosureType.WAIMAI);
                            }
                            if(TextUtils.equals("", sayListBean.getEnlosureType())){
                                bundle.putSerializable("enlosureType",EnlosureType.DEFAULT);
                            }
                            startActivity(PublicSayAct.class,bundle);
                        }else{
                            startActivityForResult(LoginByCodeAct.class, ADD_COMMON_SUCCESS);
                        }
                        break;
                    // The web options choose their text in this order: a say with text content
                    // shares that content, otherwise the share info description, and otherwise a
                    // fixed text.
                    case 1:
                        if(!TextUtils.isEmpty(sayListBean.getContent())){
                            ShareUtils.shareWeb(
                                    (Activity) mContext,
                                    ContactUtils.getSayListUrl(sayListBean.getSayId(),sayListBean.getUserId()), "分享说说", sayListBean.getContent(), "", R.drawable.share_app_logo,
                                    SHARE_MEDIA.WEIXIN);
                        }else{
                            if(sayListBean.getShareInfo() != null){
                                ShareUtils.shareWeb(
                                        (Activity) mContext,
                                        ContactUtils.getSayListUrl(sayListBean.getSayId(),sayListBean.getUserId()), "", sayListBean.getShareInfo().getShareDesc(), "", R.drawable.share_app_logo,
                                        SHARE_MEDIA.WEIXIN);
                            }else{
                                ShareUtils.shareWeb(
                                        (Activity) mContext,
                                        ContactUtils.getSayListUrl(sayListBean.getSayId(),sayListBean.getUserId()), "分享图片", "", "", R.drawable.share_app_logo,
                                        SHARE_MEDIA.WEIXIN);
                            }
                        }
                        break;
                    case 2:
                        if(!TextUtils.isEmpty(sayListBean.getContent())){
                            ShareUtils.shareWeb(
                                    (Activity) mContext,
                                    ContactUtils.getSayListUrl(sayListBean.getSayId(),sayListBean.getUserId()), "分享说说", sayListBean.getContent(), "", R.drawable.share_app_logo,
                                    SHARE_MEDIA.WEIXIN_CIRCLE);
                        }else{
                            if(sayListBean.getShareInfo() != null){
                                ShareUtils.shareWeb(
                                        (Activity) mContext,
                                        ContactUtils.getSayListUrl(sayListBean.getSayId(),sayListBean.getUserId()), "", sayListBean.getShareInfo().getShareDesc(), "", R.drawable.share_app_logo,
                                        SHARE_MEDIA.WEIXIN_CIRCLE);
                            }else{
                                ShareUtils.shareWeb(
                                        (Activity) mContext,
                                        ContactUtils.getSayListUrl(sayListBean.getSayId(),sayListBean.getUserId()), "", "分享图片", "", R.drawable.share_app_logo,
                                        SHARE_MEDIA.WEIXIN_CIRCLE);
                            }
                        }
                        break;
                    case 3:
                        if(!TextUtils.isEmpty(sayListBean.getContent())){
                            ShareUtils.shareWeb(
                                    (Activity) mContext,
                                    ContactUtils.getSayListUrl(sayListBean.getSayId(),sayListBean.getUserId()), "分享说说", sayListBean.getContent(), "", R.drawable.share_app_logo,
                                    SHARE_MEDIA.QQ);
                        }else{
                            if(sayListBean.getShareInfo() != null){
                                ShareUtils.shareWeb(
                                        (Activity) mContext,
                                        ContactUtils.getSayListUrl(sayListBean.getSayId(),sayListBean.getUserId()), "", sayListBean.getShareInfo().getShareDesc(), "", R.drawable.share_app_logo,
                                        SHARE_MEDIA.QQ);
                            }else{
                                ShareUtils.shareWeb(
                                        (Activity) mContext,
                                        ContactUtils.getSayListUrl(sayListBean.getSayId(),sayListBean.getUserId()), "", "分享图片", "", R.drawable.share_app_logo,
                                        SHARE_MEDIA.QQ);
                            }
                        }
                        break;
                    case 4:
                        if(!TextUtils.isEmpty(sayListBean.getContent())){
                            ShareUtils.shareWeb(
                                    (Activity) mContext,
                                    ContactUtils.getSayListUrl(sayListBean.getSayId(),sayListBean.getUserId()), "分享说说", sayListBean.getContent(), "", R.drawable.share_app_logo,
                                    SHARE_MEDIA.QZONE);
                        }else{
                            if(sayListBean.getShareInfo() != null){
                                ShareUtils.shareWeb(
                                        (Activity) mContext,
                                        ContactUtils.getSayListUrl(sayListBean.getSayId(),sayListBean.getUserId()), "", sayListBean.getShareInfo().getShareDesc(), "", R.drawable.share_app_logo,
                                        SHARE_MEDIA.QZONE);
                            }else{
                                ShareUtils.shareWeb(
                                        (Activity) mContext,
                                        ContactUtils.getSayListUrl(sayListBean.getSayId(),sayListBean.getUserId()), "", "分享图片", "", R.drawable.share_app_logo,
                                        SHARE_MEDIA.QZONE);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Hides the input container while the visible frame is taller than two thirds of the decor
     * view and shows it otherwise. Integer division comes first: a height of 1920 gives 1920/3*2 =
     * 1280, so a visible height of 1800 hides it and 1000 shows it.
     */
    private void addSoftInputListener() {
        final View decorView = mActivity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                if (r.bottom - r.top > decorView.getHeight() / 3 * 2) {
                    inputDiscountLl.setVisibility(View.INVISIBLE);
                } else {
                    inputDiscountLl.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * autoRefresh runs the refresh listener set in initView, so this reloads page 1 with the
     * refresh animation and no loading indicator.
     */
    public void refreshList(){
        springView.autoRefresh();
    }
}
