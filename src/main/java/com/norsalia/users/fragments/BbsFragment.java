/*
 * Shows a paged feed of says in a pull-to-refresh list and lets the user like an entry, comment on
 * it, reply to a comment and delete their own comments. Each network call goes through OkHttpUtils
 * with a callback that posts a Message to mHandler, and only mHandler changes the shared list
 * sayListBeens and the adapter. A refresh resets the page to 1 and drops both the list and the
 * adapter, so the next successful response rebuilds the adapter and reattaches its listeners
 * through itemClickDeal. Item actions first store their target in fields such as zanPosition,
 * commPosition, deleteReplyPosition, flag and baseSayListBean, so the handler can find which item
 * to update when the reply arrives. When ContactUtils.USERKEY is empty or "0", the like, comment,
 * reply and publish actions open LoginByCodeAct instead.
 */
package com.norsalia.users.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BbsUserDetailAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.NewMessageAct;
import com.norsalia.users.activitys.PublicSayAct;
import com.norsalia.users.activitys.SayDetailAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.adapters.MySayListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddReplyResultBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.IsNewMessageBean;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.SayListBean;
import com.norsalia.users.beans.SayListResultBean;
import com.norsalia.users.beans.ShareInfoBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.event.NewSayMsgCountEvent;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BbsFragment extends BaseFragment implements TextView.OnEditorActionListener{
    /**
     * Message codes for mHandler's what field. ADD_ZAN_FAIL and DELETE_ZAN_FAIL have no case in
     * handleMessage, so those messages only clear the loading indicator.
     */
    private final int GET_SAY_LIST_SUCCESS = 0;
    private final int GET_SAY_LIST_FAIL = 1;
    private final int ADD_ZAN_SUCCESS = 2;
    private final int ADD_ZAN_FAIL = 3;
    private final int DELETE_ZAN_SUCCESS = 4;
    private final int DELETE_ZAN_FAIL = 5;
    private final int ADD_COMMON_SUCCESS = 6;
    private final int ADD_COMMON_FAIL = 7;
    private final int DELETE_REPLY_SUCCESS = 8;
    private final int DELETE_REPLY_FAIL = 9;
    /**
     * Values for Message.arg1 that tell the handler whether a list response belongs to a refresh
     * or a load-more. They share numbers with the what codes and the request codes, but the code
     * reads them from a different field, so the values do not collide.
     */
    private final int REFRESH_LIST = 1;       //下拉刷新
    private final int LOAD_MORE_LIST = 2;     //加载更多
    /**
     * Request code for SayDetailAct. On return, onActivityResult either reloads the whole list or
     * swaps in the edited item at the returned position.
     */
    private final int REQUEST_DETAIL = 16;    //说说详情
    /**
     * Next page number to request. It is set to 1 on refresh and advanced only after a page that
     * returned at least one item.
     */
    private int sayPage = 1;
    /**
     * Backing list handed to the adapter. A refresh sets it to null, so the next successful
     * response replaces it with the returned page instead of appending to it.
     */
    private List<SayListBean> sayListBeens = new ArrayList<>();
    private MySayListAdapter mySayListAdapter;
    /**
     * Request codes for publishing a say and for the new-message screen; a RESULT_OK from either
     * triggers a full refresh.
     */
    private final int REQUEST_PUBLISH_MY_SAY = 1;
    private final int LOOK_NEW_MESSAGE = 2;
    /**
     * Unread-message info from the latest list response. It is passed to a newly built adapter and
     * read again when the message entry is clicked.
     */
    private IsNewMessageBean isNewMessageBean;
    /**
     * Threshold on the returned count: a page with fewer than 20 items marks load-more as
     * finished.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Unread count parsed from isNewMessageBean. Whenever it is non-zero, every notifyItemChanged
     * call adds one to the data index; for example, data index 3 is notified as adapter row 4.
     */
    private int newCount;
    /**
     * Target of the pending comment or reply. The adapter's comment and reply listeners set it,
     * and addCommon reads it.
     */
    private SayListBean baseSayListBean;
    private ReplyListBean baseReplyListBean;
    /**
     * Index in sayListBeens of the say whose like is being toggled. The handler reads it only when
     * the response arrives, so it refers to the item tapped last.
     */
    private int zanPosition;
    private int likeCount;
    /**
     * Comment mode shared by addCommon and the success handler. A value of 1 comments on the say
     * itself; 0 replies to baseReplyListBean and records beReplyName on the new reply.
     */
    private int flag;
    /**
     * Index of the say being commented on. ADD_COMMON_SUCCESS uses it to append the new reply and
     * raise that say's comment count.
     */
    private int commPosition;
    /**
     * Index and reply id of the comment waiting to be deleted. DELETE_REPLY_SUCCESS uses them to
     * lower the count and remove the matching reply.
     */
    private int deleteReplyPosition;
    private int replyCount;
    private String deleteReplyId;
    /**
     * Name shown as the replied-to user on the reply added locally when flag is 0.
     */
    private String beReplyName;

    @BindView(R.id.title_fg)    View titleFg;
    @BindView(R.id.back_iv) ImageView backIv;
    @BindView(R.id.back_tv) TextView backTv;
    @BindView(R.id.title_tv)    TextView titleTv;
    @BindView(R.id.right_iv)ImageView rightIv;
    @BindView(R.id.right_tv)TextView rightTv;
    @BindView(R.id.spring_view) SmartRefreshLayout springView;           //刷新加载
    @BindView(R.id.say_list)    RecyclerView sayList;
    @BindView(R.id.error_layout)DefineErrorLayout errorLayout;
    @BindView(R.id.root_ll)LinearLayout rootLl;
    /**
     * Comment input bar. showKeyInput shows it, a successful comment hides it, and the keyboard
     * listener toggles it.
     */
    @BindView(R.id.input_discount_ll)ScrollView inputDiscountLl;
    @BindView(R.id.apprise_edit)AppCompatEditText appriseEdit;

    public BbsFragment() {
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbs;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        backIv.setVisibility(View.INVISIBLE);
        errorLayout.bindView(springView);
        errorLayout.setEmptyTextView("暂无说说");
        //关闭条目变更动画
        RecyclerView.ItemAnimator animator = sayList.getItemAnimator();
        // A zero change duration lets the many notifyItemChanged calls after likes and comments
        // redraw a row in place without the change animation.
        animator.setChangeDuration(0);
        sayList.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more fires only from the user's pull-up, not automatically at the end of the list.
        // Overscroll bounce and drag are off, so only the refresh and load-more gestures move the
        // content.
        springView.setEnableAutoLoadmore(false);
        springView.setEnableOverScrollBounce(false);
        springView.setEnableOverScrollDrag(false);
        springView.setDragRate(0.8f);
        // Pull-down reloads from page 1 with isShow false, so only the refresh header shows
        // progress.
        springView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSayList(true,false);
            }
        });
        // Pull-up requests the page held in sayPage and appends it to the list.
        springView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getSayList(false,false);
            }
        });
        // The error layout's button retries a full refresh with the loading indicator shown.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSayList(true,true);
            }
        });
        // Send actions from the keyboard reach onEditorAction, which posts the comment.
        appriseEdit.setOnEditorActionListener(this);
        // Initial load: page 1, with the loading indicator shown.
        getSayList(true,true);
    }

    /**
     * 获取说说列表
     */
    public void getSayList(final boolean isRefresh,boolean isShow) {
        if (isRefresh){
            sayPage = 1;
            // Nulling both makes the handler rebuild the adapter and rebind the item listeners on
            // the next success. Until then, the like and comment cases in the handler skip their
            // work because of their null checks.
            sayListBeens = null;
            mySayListAdapter = null;
        }
        Map<String,String> params = new HashMap<>();
        params.put("sayPage",String.valueOf(sayPage));
        boolean isShowProgress = isShow;
        if (isShowProgress){
            showLoading();
        }
        // The page number is the only request parameter. The anonymous callback captures
        // isRefresh, which is why that parameter is final.
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readSquareSay", "querySayList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure carries the same arg1 value, so the handler finishes the
                // right indicator.
                Message message = mHandler.obtainMessage();
                message.what = GET_SAY_LIST_FAIL;
                message.arg1 = isRefresh ? REFRESH_LIST : LOAD_MORE_LIST;
                message.sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message message = mHandler.obtainMessage();
                if (response.isSuccessful()) {
                    // A response body can be read only once, so it is stored before parsing.
                    String body = response.body().string();
                    // An empty body is reported as a failure, not as an empty list.
                    if (!TextUtils.isEmpty(body)) {
                        SayListResultBean sayListResultBean = JSON.parseObject(body, SayListResultBean.class);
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
    protected void initData() {
        titleTv.setText(R.string.bbs);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.xj);
        rightIv.setOnClickListener(this);
        // The listener is registered on the activity's decor view. After that it shows or hides
        // the input bar on every layout change of the window.
        addSoftInputListener();        //键盘隐藏监听
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.right_iv:
                // A user key that is empty or "0" is treated as logged out. Such users are sent to
                // LoginByCodeAct with request code 6, which onActivityResult does not handle.
                if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")){
                    Bundle bundle = new Bundle();
                    // Publishing from here attaches the DEFAULT enclosure type and is not marked
                    // as a share. A RESULT_OK return refreshes the list.
                    bundle.putSerializable("enlosureType", EnlosureType.DEFAULT);
                    bundle.putBoolean("isShare",false);
                    startActivityForResult(PublicSayAct.class,bundle, REQUEST_PUBLISH_MY_SAY);
                }else{
                    startActivityForResult(LoginByCodeAct.class, 6);
                }
                break;
        }
    }

    /**
     * The handler is built with the fragment, on the thread that creates it, so every list and
     * view update below runs on that thread rather than on the network callback thread. Each
     * message first hides the loading indicator.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case GET_SAY_LIST_SUCCESS:
                    // A refresh clears the no-more-data state left behind by an earlier short
                    // page.
                    if (msg.arg1 == REFRESH_LIST) {
                        springView.resetNoMoreData();
                    }
                    SayListResultBean sayListResultBean = (SayListResultBean) msg.obj;
                    // A resultcode of "0" marks success. Any other code, or a null bean, only ends
                    // the current indicator as failed.
                    if (sayListResultBean != null && "0".equals(sayListResultBean.getResultcode())) {
                        if (sayListResultBean.getResult() != null) {
                            isNewMessageBean = sayListResultBean.getResult().getInfo();
                            if (isNewMessageBean != null) {
                                try {
                                    // A missing or non-numeric count throws NumberFormatException;
                                    // newCount then stays at 0 and no event is posted. Otherwise
                                    // the count is broadcast through EventBus as a
                                    // NewSayMsgCountEvent.
                                    newCount = Integer.valueOf(isNewMessageBean.getMessageCount());
                                    EventBus.getDefault().post(new NewSayMsgCountEvent(newCount));
                                } catch (NumberFormatException e) {
                                    newCount = 0;
                                }
                            }
                            List<SayListBean> sayListBeen = sayListResultBean.getResult().getList();
                            // After a refresh the list is null, so the returned page becomes the
                            // list. On load-more, the page is appended. If both the page and the
                            // list are null, sayListBeens stays null.
                            if (sayListBeens == null) {
                                sayListBeens = sayListBeen;
                            } else if (sayListBeen != null) {
                                sayListBeens.addAll(sayListBeen);
                            }
                            if (sayListBeen != null) {
                                if (sayListBeen.size() > 0) {
                                    // The page number advances only on a non-empty page. For
                                    // example, after a refresh that returns 20 items, sayPage
                                    // becomes 2 and the next pull-up asks for page 2.
                                    sayPage = sayPage + 1;
                                    if (msg.arg1 == REFRESH_LIST) {
                                        errorLayout.showSuccess();
                                        springView.finishRefresh(true);
                                        // On refresh, the whole list is the first page, so fewer
                                        // than 20 items means there is nothing further to load.
                                        if (sayListBeens.size() < PAGE_SIZE){
                                            springView.setLoadmoreFinished(true);
                                        }
                                        // getSayList nulls the adapter on every refresh, so this
                                        // branch usually runs. itemClickDeal then attaches all
                                        // item listeners to the new adapter.
                                        if (mySayListAdapter == null) {
                                            mySayListAdapter = new MySayListAdapter(mContext, R.layout.item_my_say, sayListBeens, isNewMessageBean, null);         //开始对适配器进行处理
                                            sayList.setAdapter(mySayListAdapter);          //给说说列表设置适配器
                                            itemClickDeal();                                //点击操作
                                        } else {
                                            mySayListAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // notifyDataSetChanged redraws the list after addAll. The
                                        // end check here uses the size of this page alone; for
                                        // example, a page of 12 items stops further load-more.
                                        if (mySayListAdapter != null) mySayListAdapter.notifyDataSetChanged();
                                        springView.finishLoadmore(true);
                                        if (sayListBeen.size() < PAGE_SIZE){
                                            springView.setLoadmoreFinished(true);
                                        }
                                    }
                                } else {
                                    // An empty page on refresh shows the empty state; on load-more
                                    // it only stops paging.
                                    if (msg.arg1 == REFRESH_LIST) {
                                        errorLayout.showEmpty();
                                        springView.finishRefresh(true);
                                    } else {
                                        springView.finishLoadmore(true);
                                        springView.setLoadmoreFinished(true);
                                    }
                                }
                            } else {
                                // A null page is treated like a failed load: the empty state on
                                // refresh, and a failed finish on load-more.
                                if (msg.arg1 == REFRESH_LIST) {
                                    errorLayout.showEmpty();
                                    springView.finishRefresh(false);
                                } else {
                                    springView.finishLoadmore(false);
                                }
                            }
                        }
                    } else {
                        if (msg.arg1 == REFRESH_LIST) {
                            // Any existing content stays visible through showSuccess, while the
                            // refresh itself is reported as failed.
                            errorLayout.showSuccess();
                            springView.finishRefresh(false);
                        } else {
                            springView.finishLoadmore(false);
                        }
                    }
                    break;
                case GET_SAY_LIST_FAIL:
                    // Only a failed refresh replaces the list with the error layout; a failed
                    // load-more keeps the items already loaded.
                    if (msg.arg1 == REFRESH_LIST){
                        errorLayout.showError();
                        springView.finishRefresh(false);
                    }else{
                        springView.finishLoadmore(false);
                    }
                    break;
                case ADD_ZAN_SUCCESS:
                    // Responses that arrive after a refresh has cleared the list or the adapter
                    // are ignored.
                    if (sayListBeens == null || mySayListAdapter == null) break;
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if ("0".equals(resultBean.getResultcode())){
                        // The like count is stored as a string and updated locally instead of
                        // reloading; for example, "5" becomes "6" and isLike is set to "1".
                        int likeCount = Integer.parseInt(sayListBeens.get(zanPosition).getLikeCount());
                        likeCount++;
                        sayListBeens.get(zanPosition).setIsLike("1");
                        sayListBeens.get(zanPosition).setLikeCount(String.valueOf(likeCount));
                        if (newCount != 0){
                            mySayListAdapter.notifyItemChanged(zanPosition+1);
                        }else{
                            mySayListAdapter.notifyItemChanged(zanPosition);
                        }
                    }
                    break;
                case DELETE_ZAN_SUCCESS:
                    if (sayListBeens == null || mySayListAdapter == null) break;
                    ResultBean result = (ResultBean) msg.obj;
                    if ("0".equals(result.getResultcode())){
                        // Same as the like case in reverse: "6" becomes "5" and isLike goes to
                        // "0". This case writes the likeCount field rather than a local variable.
                        likeCount = Integer.parseInt(sayListBeens.get(zanPosition).getLikeCount());
                        likeCount--;
                        sayListBeens.get(zanPosition).setIsLike("0");
                        sayListBeens.get(zanPosition).setLikeCount(String.valueOf(likeCount));
                        if (newCount != 0){
                            mySayListAdapter.notifyItemChanged(zanPosition+1);
                        }else{
                            mySayListAdapter.notifyItemChanged(zanPosition);
                        }
                    }
                    break;
                case ADD_COMMON_SUCCESS:
                    if (sayListBeens == null || mySayListAdapter == null) break;
                    AddReplyResultBean addReplyResultBean = (AddReplyResultBean) msg.obj;
                    // The new reply is built locally from the server's replyId and the text still
                    // in the input. The text must therefore be read here, before it is cleared
                    // below.
                    if ("0".equals(addReplyResultBean.getResultcode())){
                        toast(R.string.public_success);
                        replyCount = Integer.valueOf(sayListBeens.get(commPosition).getCommentCount());
                        replyCount = replyCount + 1;
                        ReplyListBean replyListBean = new ReplyListBean();
                        replyListBean.setReplyId(addReplyResultBean.getResult().getReplyId());
                        replyListBean.setReplyName(ContactUtils.NICKNAME);
                        replyListBean.setContent(appriseEdit.getText().toString());
                        replyListBean.setIsSelfReply("1");
                        if (flag == 0){   //回复的评论需要填写被回复人的名称
                            replyListBean.setBeReplyName(beReplyName);
                        }
                        // Adding the reply also marks the say as commented on and raises its
                        // count; for example, "2" becomes "3".
                        sayListBeens.get(commPosition).getReplyList().add(replyListBean);
                        sayListBeens.get(commPosition).setIsComment("1");
                        sayListBeens.get(commPosition).setCommentCount(String.valueOf(replyCount));
                        if (newCount != 0){
                            mySayListAdapter.notifyItemChanged(commPosition+1);
                        }else{
                            mySayListAdapter.notifyItemChanged(commPosition);
                        }
                        // Resets the input to plain comment mode and hides the input bar.
                        appriseEdit.setHint(R.string.apprise_str);
                        appriseEdit.setText("");
                        inputDiscountLl.setVisibility(View.GONE);
                    }
                    break;
                case DELETE_REPLY_SUCCESS:
                    if (sayListBeens == null || mySayListAdapter == null) break;
                    ResultBean resultBea = (ResultBean) msg.obj;
                    if ("0".equals(resultBea.getResultcode())){
                        // The comment count goes down by one; for example, "1" becomes "0", which
                        // also sets isComment back to "0". The reply whose id equals deleteReplyId
                        // is then removed from the say's reply list.
                        replyCount = Integer.valueOf(sayListBeens.get(deleteReplyPosition).getCommentCount());
                        replyCount = replyCount - 1;
                        sayListBeens.get(deleteReplyPosition).setCommentCount(String.valueOf(replyCount));
                        if (replyCount == 0){
                            sayListBeens.get(deleteReplyPosition).setIsComment("0");
                        }
                        List<ReplyListBean> replyListBeen = sayListBeens.get(deleteReplyPosition).getReplyList();
                        for (int i = 0; i<replyListBeen.size(); i++){
                            if (replyListBeen.get(i).getReplyId().equals(deleteReplyId)){
                                replyListBeen.remove(i);
                            }
                        }
                        sayListBeens.get(deleteReplyPosition).setReplyList(replyListBeen);
                        if (newCount != 0){
                            mySayListAdapter.notifyItemChanged(deleteReplyPosition+1);
                        }else{
                            mySayListAdapter.notifyItemChanged(deleteReplyPosition);
                        }


                    }else{
                        // A parsed response with a non-zero code shows the delete-failed toast.
                        // Transport failures and empty or unsuccessful responses show the
                        // bad-network toast instead.
                        toast(R.string.delete_fail);
                    }
                    break;
                case DELETE_REPLY_FAIL:
                    toast(getString(R.string.bad_network));
                    break;
                case ADD_COMMON_FAIL:
                    // ADD_COMMON_FAIL covers transport failures and empty or unsuccessful
                    // responses. A parsed response with a non-zero code shows no message at all.
                    toast(R.string.public_fail);
                    break;
            }
        }
    };


    /**
     * Binds every adapter callback. The refresh path calls this each time it builds a new adapter,
     * so each adapter gets its own listeners.
     */
    private void itemClickDeal() {
        mySayListAdapter.setOnItemClickListener(new MySayListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, SayListBean sayListBean) {
                // Opens the detail screen for a result and passes the list position, which
                // onActivityResult uses to replace the item on return.
                Bundle bundle = new Bundle();
                bundle.putInt("position",position);
                bundle.putString("sayId",sayListBean.getSayId());
                bundle.putString("userId",sayListBean.getUserId());
                startActivityForResult(SayDetailAct.class,bundle,REQUEST_DETAIL);
            }
        });

        mySayListAdapter.setOnMessageClickListener(new MySayListAdapter.OnMessageClickListener() {
            @Override
            public void OnMessageClick() {
                Bundle bundle = new Bundle();
                // Parses the unread count again from isNewMessageBean. A RESULT_OK return from
                // this screen triggers a full refresh.
                bundle.putInt("newCount",Integer.valueOf(isNewMessageBean.getMessageCount()));
                bundle.putString("oldUnreadTime",isNewMessageBean.getOldUnreadTime());
                Intent intent = new Intent(mContext,NewMessageAct.class);
                intent.putExtras(bundle);
                startActivityForResult(intent,LOOK_NEW_MESSAGE);
            }
        });

        mySayListAdapter.setOnShareDetailClick(new MySayListAdapter.OnShareDetailClick() {
            @Override
            public void onShareDetailClick(String contentId, SayListBean sayListBean, String enclosureType) {
                // WAIMAI and TUANGOU open WShopAct and TShopDetailAct with contentId passed as
                // shopId. ACTIVITY opens WebViewAct, built from the say's share info. Any other
                // enclosure type does nothing.
                ShareInfoBean shareInfo = sayListBean.getShareInfo();
                if (EnlosureType.WAIMAI.getType().equals(enclosureType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId",contentId);
                    startActivity(WShopAct.class,bundle);
                } else if (EnlosureType.TUANGOU.getType().equals(enclosureType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId",contentId);
                    startActivity(TShopDetailAct.class,bundle);
                } else if (EnlosureType.ACTIVITY.getType().equals(enclosureType)){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowShare", true);
                    bundle.putString("title", shareInfo.getShareTitle());
                    bundle.putString("sharePic", shareInfo.getShareLogo());
                    bundle.putString("url", ContactUtils.getWebViewWapUrl(shareInfo.getShareUrl()));
                    bundle.putString("contentId", contentId);
                    startActivity(WebViewAct.class, bundle);
                }
            }
        });

        mySayListAdapter.setOnZanClickListener(new MySayListAdapter.OnZanClickListener() {
            @Override
            public void OnZanClick(int position, SayListBean sayListBean) {
                // The position is stored before the login check, so the handler can find the item
                // later. An isLike of "1" makes the tap remove the like; any other value adds one.
                zanPosition = position;
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    startActivityForResult(LoginByCodeAct.class, 6);
                } else {
                    if (sayListBean.getIsLike().equals("1")) {
                        deleteZan(sayListBean);
                    } else {
                        addZan(sayListBean);
                    }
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

        mySayListAdapter.setOnCommonClickListener(new MySayListAdapter.OnCommonClickListener() {
            @Override
            public void OnCommonClick(int position, SayListBean sayListBean) {
                commPosition = position;  //第几个条目点击的
                baseSayListBean = sayListBean;  //被评论的说说
                flag = 1;  //点击的评论类型
                // Logged-in users get the input bar and keyboard with the default comment hint.
                // The comment is posted only on the keyboard's send action.
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    startActivityForResult(LoginByCodeAct.class, 6);
                } else {
                    appriseEdit.setHint(R.string.apprise_str);
                    showKeyInput(appriseEdit);
                }
            }

            @Override
            public void OnOperateClick(int position, SayListBean sayListBean) {

            }
        });

        mySayListAdapter.setOnReplyClickListener(new MySayListAdapter.OnReplyClickListener() {
            @Override
            public void OnReplyClick(final int position, final ReplyListBean replyListBean, final SayListBean sayListBean) {
                baseSayListBean = sayListBean;  //被评论的说说
                baseReplyListBean = replyListBean;  //被回复的评论
                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    startActivityForResult(LoginByCodeAct.class, 6);
                } else {
                    if (replyListBean.getIsSelfReply().equals("1")){ //是自己可以删除，不是可以回复
                        // The action sheet holds a single delete item, and only which == 1 acts.
                        // It records the position and reply id before calling deleteComment.
                        showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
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
                        }, new SheetItemBean(getString(R.string.del_comment)));
                    }else{
                        // Reply mode also sets commPosition, so ADD_COMMON_SUCCESS adds the new
                        // reply to the same say. baseReplyListBean, set above, supplies
                        // addCommon's fatherId and bereplyUserId.
                        flag = 0;  //点击的回复类型
                        commPosition = position;
                        appriseEdit.setHint("回复  "+replyListBean.getReplyName());
                        beReplyName = replyListBean.getReplyName();
                        showKeyInput(appriseEdit);
                    }
                }
            }
        });
    }

    private void showKeyInput(AppCompatEditText appriseEdit) {
        // The bar is made visible and the field focused before the input method is asked to show,
        // because showSoftInput acts on the view that has focus.
        inputDiscountLl.setVisibility(View.VISIBLE);
        appriseEdit.setFocusable(true);
        appriseEdit.setFocusableInTouchMode(true);
        appriseEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(appriseEdit, 0);
    }

    private void deleteZan(SayListBean sayListBean) {
        // Sends type "2" to delReply with only the say id. Results come back as DELETE_ZAN_SUCCESS
        // or DELETE_ZAN_FAIL.
        Map<String,String> params = new HashMap<>();
        params.put("type","2");   //1删除评论 2 取消点赞
        params.put("sayId",sayListBean.getSayId());
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "writeSquareSay", "delReply", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_ZAN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String body = response.body().string();
                    if (!TextUtils.isEmpty(body)){
                        ResultBean resultBean = JSON.parseObject(body, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = DELETE_ZAN_SUCCESS;
                        message.obj = resultBean;
                        message.sendToTarget();
                    }else{
                        mHandler.sendEmptyMessage(DELETE_ZAN_FAIL);
                    }
                }else{
                    mHandler.sendEmptyMessage(DELETE_ZAN_FAIL);
                }
            }
        });
    }

    private void addZan(SayListBean sayListBean) {
        // Likes go through addSayReply, the same endpoint as comments, with replyType "3"; the
        // user key is sent as userId.
        Map<String,String> params = new HashMap<>();
        params.put("replyType", "3");   //1评论 2回复   3点赞
        params.put("userId", ContactUtils.USERKEY);
        params.put("sayId",sayListBean.getSayId());
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "writeSquareSay", "addSayReply", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ADD_ZAN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String body = response.body().string();
                    if (!TextUtils.isEmpty(body)){
                        ResultBean resultBean = JSON.parseObject(body, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = ADD_ZAN_SUCCESS;
                        message.obj = resultBean;
                        message.sendToTarget();
                    }else{
                        mHandler.sendEmptyMessage(ADD_ZAN_FAIL);
                    }
                }else{
                    mHandler.sendEmptyMessage(ADD_ZAN_FAIL);
                }
            }
        });
    }

    private void addCommon() {
        // Reads flag, baseSayListBean and baseReplyListBean as the last comment or reply tap left
        // them. In reply mode it also sends the parent reply's id and its author's id.
        Map<String,String> params = new HashMap<>();
        if (flag == 0){
            params.put("replyType", "2");   //1评论 2回复
            params.put("fatherId",baseReplyListBean.getReplyId());   //回复被回复评论的id
            params.put("bereplyUserId",baseReplyListBean.getUserId());  //回复被回复的人的id
        }else{
            params.put("replyType", "1");   //1评论 2回复
        }
        params.put("sayId",baseSayListBean.getSayId());
        params.put("userId", ContactUtils.USERKEY);
        // The content is sent as typed; doWhichOperation has already rejected empty text.
        params.put("content",appriseEdit.getText().toString());
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "writeSquareSay", "addSayReply", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ADD_COMMON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String body = response.body().string();
                    if (!TextUtils.isEmpty(body)){
                        AddReplyResultBean addReplyResultBean = JSON.parseObject(body, AddReplyResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = ADD_COMMON_SUCCESS;
                        message.obj = addReplyResultBean;
                        message.sendToTarget();
                    }else{
                        mHandler.sendEmptyMessage(ADD_COMMON_FAIL);
                    }
                }else{
                    mHandler.sendEmptyMessage(ADD_COMMON_FAIL);
                }
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns false, so the editor's default handling of the action still runs after the send
        // check.
        doWhichOperation(actionId);
        return false;
    }

    private void doWhichOperation(int actionId) {
        // Only the send action posts a comment; an empty input shows a prompt toast instead.
        if (actionId == EditorInfo.IME_ACTION_SEND){
            if (!TextUtils.isEmpty(appriseEdit.getText().toString())){
                addCommon();
            }else{
                toast("请输入评论内容");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and so are returns for any request code not
        // listed here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PUBLISH_MY_SAY:   //发布说说
                    getSayList(true,true);
                    break;
                case LOOK_NEW_MESSAGE:         //查看新消息
                    getSayList(true,true);
                    break;
                case REQUEST_DETAIL:
                    if (data!=null){
                        // The position defaults to -1 when the extra is missing. A deleted say
                        // forces a full reload. Otherwise the returned say replaces the one at
                        // that position, and only that row is redrawn, with the same newCount
                        // offset.
                        int position = data.getIntExtra("position",-1);
                        boolean isDelete = data.getBooleanExtra("isDelete", false);
                        if (isDelete){
                            getSayList(true,true);
                        }else{
                            SayListBean sayListBean = (SayListBean) data.getSerializableExtra("sayListBean");
                            sayListBeens.set(position, sayListBean);
                            if (newCount != 0) {
                                mySayListAdapter.notifyItemChanged(position + 1);
                            } else {
                                mySayListAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                    break;
            }
        }
    }

    private void addSoftInputListener(){
        // Watches every layout pass of the activity's window and infers whether the keyboard is
        // shown from the height of the visible frame.
        final View decorView = mActivity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当View可视区域的尺寸
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                //获取View可见区域的高度
                int visibleHeight = rect.bottom - rect.top;
                //可见高度阈值：根视图高度的三分之二
                int heightDiff = decorView.getHeight() / 3 * 2;
                // The division runs first: a 1920-pixel decor gives 640 * 2 = 1280, so a visible
                // height above 1280 counts as keyboard hidden. Otherwise the bar is made visible,
                // whichever field opened the keyboard.
                if (visibleHeight > heightDiff) {  //键盘被隐藏
                    inputDiscountLl.setVisibility(View.INVISIBLE);
                }else{
                    inputDiscountLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the list reloads from page 1 with the loading
        // indicator.
        if (!hidden){
            getSayList(true,true);
        }
    }

    /**
     * Sends type "1" with the reply and say ids to delReply. deleteReplyPosition and deleteReplyId
     * must already be set, because the handler uses them to update the list.
     */
    private void deleteComment(String replyId,String sayId){
        /**
         * 删除
         */
        Map<String,String> params = new HashMap<>();
        params.put("type","1");  //1删除评论 2取消点赞
        params.put("replyId",replyId);
        params.put("sayId",sayId);
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "writeSquareSay", "delReply", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_REPLY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String body = response.body().string();
                    if (!TextUtils.isEmpty(body)){
                        ResultBean resultBean = JSON.parseObject(body, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = DELETE_REPLY_SUCCESS;
                        message.obj = resultBean;
                        message.sendToTarget();
                    }else{
                        mHandler.sendEmptyMessage(DELETE_REPLY_FAIL);
                    }
                }else{
                    mHandler.sendEmptyMessage(DELETE_REPLY_FAIL);
                }
            }
        });
    }
}
