/*
 * Shows a paged list of "says" posted by the user whose id comes in the launch bundle, in a
 * RecyclerView inside a pull-to-refresh layout, and lets the viewer like, comment, reply, delete,
 * share or report entries. Each network action (list query, like add or remove, comment add or
 * delete, say delete) posts form data through OkHttpUtils. The callback parses the JSON body with
 * fastjson on the network thread and sends a Message with a `what` code to mHandler, which runs on
 * the main thread and changes sayListBeens and the adapter. Click listeners first store their
 * context in fields (positions, beans, flag, ids), and the matching handler case reads those
 * fields when the response arrives. getSayList clears the adapter on refresh, and the success case
 * rebuilds it and rewires every listener.
 */
package com.norsalia.users.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CenterSayListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddReplyResultBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.ReplyListBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.SayListBean;
import com.norsalia.users.beans.SayListResultBean;
import com.norsalia.users.beans.ShareInfoBean;
import com.norsalia.users.beans.SheetItemBean;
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

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The editor-action listener interface is implemented so that the send key on the comment box
 * reaches doWhichOperation.
 */
public class MySayListAct extends BaseActivity implements TextView.OnEditorActionListener{
    /**
     * Message codes passed from network callbacks to mHandler, in success/fail pairs. ADD_ZAN_FAIL
     * and DELETE_ZAN_FAIL have no case of their own, so they fall to default and change nothing.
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

    /**
     * Title views found by hand in initView rather than through the bind annotations below.
     */
    TextView titleTv;
    ImageView backIv;
    View titleFg;
    TextView rightTv;
    ImageView rightIv;
    TextView backTv;



    /**
     * Page number sent with the next list query. A refresh resets it to 1, and it grows by one
     * after each response that leaves a non-empty list. Example: a first load moves it from 1 to
     * 2, so the next load-more asks for page 2.
     */
    private int sayPage = 1;
    /**
     * Tells GET_SAY_LIST_SUCCESS whether the latest query replaces the list (true) or appends to
     * it (false). getSayList sets it.
     */
    private boolean isRefresh = true;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.say_list)
    RecyclerView sayList;
    @BindView(R.id.spring_view)
    SmartRefreshLayout springView;
    /**
     * Container of the comment input. showKeyInput makes it visible, and a successful comment
     * hides it again.
     */
    @BindView(R.id.input_discount_ll)
    ScrollView inputDiscountLl;
    @BindView(R.id.apprise_edit)
    AppCompatEditText appriseEdit;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;


    /**
     * Backing list handed to the adapter. On refresh it is replaced by the server's list object,
     * which is why getSayList drops the adapter so a new one is built over the new list.
     */
    private List<SayListBean> sayListBeens = new ArrayList<>();
    private CenterSayListAdapter mySayListAdapter;
    /**
     * Id of the user whose says are shown, read from the launch bundle. It is sent with every list
     * query and compared with ContactUtils.USERKEY to pick own-profile or other-profile texts.
     */
    private String userId;
    /**
     * Adapter position of the last like tap. The like success cases update this row.
     */
    private int zanPosition;
    private int likeCount;
    /**
     * Row that receives the new reply in ADD_COMMON_SUCCESS.
     */
    private int commPosition;
    /**
     * 1 means a top-level comment on a say, and 0 means a reply to an existing reply. addCommon
     * uses it to choose replyType, and the success case uses it to decide whether to set
     * beReplyName.
     */
    private int flag;
    private String beReplyName;
    private int replyCount;
    /**
     * The say being commented on and, for replies, the reply being answered. addCommon reads both.
     */
    private SayListBean baseSayListBean;
    private ReplyListBean baseReplyListBean;
    /**
     * Row and reply id of a pending reply deletion, read by DELETE_REPLY_SUCCESS to find the entry
     * to remove.
     */
    private int deleteReplyPosition;
    private String deleteReplyId;
    /**
     * Request code for SayDetailAct, handled in onActivityResult.
     */
    private final int REQUEST_DETAIL = 16;
    private String deleteSayId;
    /**
     * Created on the activity's main thread, so every handleMessage call below runs on the UI
     * thread and may touch views and sayListBeens.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SAY_LIST_SUCCESS:
                    // Both the refresh and the load-more animations are stopped, because this case
                    // answers either kind of request.
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    hideLoading();
                    SayListResultBean sayListResultBean = (SayListResultBean) msg.obj;
                    // Result code "0" means success. A null bean or any other code shows the error
                    // layout.
                    if (null != sayListResultBean && "0".equals(sayListResultBean.getResultcode())) {
                        if (sayListResultBean.getResult() != null) {
                            // A refresh takes the server list as is. A load-more appends to the
                            // current list, or adopts the new list when there is none yet.
                            // Example: 10 shown rows plus a page of 10 gives 20.
                            if (isRefresh) {
                                sayListBeens = sayListResultBean.getResult().getList();
                            } else {
                                if (sayListBeens == null) {
                                    sayListBeens = sayListResultBean.getResult().getList();
                                } else if (sayListResultBean.getResult().getList() != null) {
                                    sayListBeens.addAll(sayListResultBean.getResult().getList());
                                }
                            }
                            // With data present, the list is shown and the page moves on. Example:
                            // a refresh that returns 10 items moves sayPage from 1 to 2.
                            if (sayListBeens != null && sayListBeens.size() > 0) {
                                errorLayout.showSuccess();
                                sayPage++;
                                // The adapter is null on first load and after every refresh, so
                                // the listeners are wired only here. An append with an existing
                                // adapter just notifies it.
                                if (mySayListAdapter == null) {
                                    mySayListAdapter = new CenterSayListAdapter(mContext, R.layout.item_my_say, sayListBeens, userId);
                                    sayList.setAdapter(mySayListAdapter);
                                    mySayListAdapter.setOnItemClickListener(new CenterSayListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // The clicked position indexes sayListBeens directly.
                                            // It is passed to the detail screen so the returned
                                            // bean can replace that same entry.
                                            SayListBean sayListBean = sayListBeens.get(position);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("position", position);
                                            bundle.putString("sayId", sayListBean.getSayId());
                                            bundle.putString("userId", sayListBean.getUserId());
                                            startActivityForResult(SayDetailAct.class, bundle,REQUEST_DETAIL);
                                        }
                                    });
                                    mySayListAdapter.setOnShareDetailClick(new CenterSayListAdapter.OnShareDetailClick() {
                                        @Override
                                        public void onShareDetailClick(String contentId, ShareInfoBean shareInfo, String linkType) {
                                            // linkType is compared with the EnlosureType values to
                                            // pick a destination. Any other value does nothing.
                                            if (EnlosureType.WAIMAI.getType().equals(linkType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("shopId", contentId);
                                                startActivity(WShopAct.class, bundle);
                                            } else if (EnlosureType.TUANGOU.getType().equals(linkType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("shopId", contentId);
                                                startActivity(TShopDetailAct.class, bundle);
                                            } else if (EnlosureType.ACTIVITY.getType().equals(linkType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putBoolean("isShowShare", true);
                                                bundle.putString("title", shareInfo.getShareTitle());
                                                bundle.putString("sharePic", shareInfo.getShareLogo());
                                                // An activity link builds its web URL from the share
                                                // URL and passes contentId. A money link builds the
                                                // URL from contentId and passes no contentId extra.
                                                bundle.putString("url", ContactUtils.getWebViewWapUrl(shareInfo.getShareUrl()));
                                                bundle.putString("contentId", contentId);
                                                startActivity(WebViewAct.class, bundle);
                                            } else if (EnlosureType.MONEY.getType().equals(linkType)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putBoolean("isShowShare", true);
                                                bundle.putString("title", shareInfo.getShareTitle());
                                                bundle.putString("sharePic", shareInfo.getShareLogo());
                                                bundle.putString("url", ContactUtils.getRedMoneyWapUrl(contentId));
                                                startActivity(WebViewAct.class, bundle);
                                            }
                                        }
                                    });
                                    mySayListAdapter.setOnZanClickListener(new CenterSayListAdapter.OnZanClickListener() {
                                        @Override
                                        public void OnZanClick(int position, SayListBean sayListBean) {
                                            // The row is stored before the login check so that the
                                            // later handler case knows which entry to update.
                                            zanPosition = position;
                                            // An empty USERKEY or "0" counts as logged out, so the
                                            // login screen opens with request code 6.
                                            // onActivityResult does not act on that code. onResume
                                            // reloads the list on return.
                                            if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                                                startActivityForResult(LoginByCodeAct.class, 6);
                                                return;
                                            }
                                            // isLike "1" sends a removal and anything else sends
                                            // an add. The local flag and count change only after
                                            // the server answers "0".
                                            if (sayListBean.getIsLike().equals("1")) {
                                                deleteZan(sayListBean);
                                            } else {
                                                addZan(sayListBean);
                                            }
                                        }
                                    });
                                    mySayListAdapter.setOnDeleteClickListener(new CenterSayListAdapter.OnDeleteClickListener() {
                                        @Override
                                        public void OnDeleteClick(final SayListBean sayListBean) {
                                            // The sheet has one item, numbered 1 as in the cases
                                            // below. Choosing it deletes through the bean
                                            // overload, which shows the loading dialog.
                                            showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    switch (which) {
                                                        case 1:
                                                            deleteSayId = sayListBean.getSayId();
                                                            deleteSay(sayListBean);
                                                            break;

                                                    }
                                                }
                                            }, new SheetItemBean(getString(R.string.del_say)));

                                        }
                                    });
                                    mySayListAdapter.setOnCommonClickListener(new CenterSayListAdapter.OnCommonClickListener() {
                                        @Override
                                        public void OnCommonClick(int position, SayListBean sayListBean) {
                                            // commentCount is a numeric string. A say that already
                                            // has comments opens the detail screen, and only a say
                                            // with none gets the inline input.
                                            if (Integer.valueOf(sayListBean.getCommentCount()) > 0) {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("position", position);
                                                bundle.putString("sayId", sayListBean.getSayId());
                                                bundle.putString("userId", sayListBean.getUserId());
                                                startActivityForResult(SayDetailAct.class, bundle,REQUEST_DETAIL);
                                                return;
                                            }

                                            // These fields are what addCommon and
                                            // ADD_COMMON_SUCCESS read. flag 1 marks a top-level
                                            // comment.
                                            commPosition = position;
                                            baseSayListBean = sayListBean;
                                            flag = 1;
                                            if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                                                startActivityForResult(LoginByCodeAct.class, 6);
                                                return;
                                            }
                                            appriseEdit.setHint(R.string.apprise_str);
                                            showKeyInput(appriseEdit);
                                        }

                                        @Override
                                        public void OnOperateClick(int position, final SayListBean sayListBean) {
                                            // For the user's own say the sheet offers share (1)
                                            // and delete (2). For others it offers share (1) and
                                            // report (2). Delete here uses the String overload,
                                            // which does not show the loading dialog.
                                            if (sayListBean.getIsSelf().equals("1")) {
                                                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                                    @Override
                                                    public void onClick(int which) {
                                                        switch (which) {
                                                            case 1:
                                                                doShare(sayListBean);
                                                                break;
                                                            case 2:
                                                                deleteSay(sayListBean.getSayId());
                                                                break;

                                                        }
                                                    }
                                                }, new SheetItemBean(getString(R.string.share_txt)), new SheetItemBean(getString(R.string.delete)));
                                            } else {
                                                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                                    @Override
                                                    public void onClick(int which) {
                                                        switch (which) {
                                                            case 1:
                                                                doShare(sayListBean);
                                                                break;
                                                            case 2:
                                                                // Reporting needs a logged-in user, while sharing
                                                                // does not.
                                                                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                                                                    startActivityForResult(LoginByCodeAct.class, 6);
                                                                    return;
                                                                }
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("sayId", sayListBean.getSayId());
                                                                // ReportAct receives the say id and type "1".
                                                                bundle.putString("type", "1");
                                                                startActivity(ReportAct.class, bundle);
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
                                            // Stored before the login check, so addCommon can
                                            // later read them whichever branch follows.
                                            baseSayListBean = sayListBean;
                                            baseReplyListBean = replyListBean;
                                            if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                                                startActivityForResult(LoginByCodeAct.class, 6);
                                                return;
                                            }
                                            // isSelfReply "1" offers deletion of the user's own
                                            // reply. Any other reply opens the input to answer it,
                                            // with a hint that is a fixed prefix followed by that
                                            // author's name.
                                            if (replyListBean.getIsSelfReply().equals("1")) {
                                                showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                                                    @Override
                                                    public void onClick(int which) {
                                                        switch (which) {
                                                            case 1:
                                                                // Row and reply id are kept so that
                                                                // DELETE_REPLY_SUCCESS can adjust the count and
                                                                // remove the matching entry.
                                                                deleteReplyPosition = position;
                                                                deleteReplyId = replyListBean.getReplyId();
                                                                deleteComment(replyListBean.getReplyId(), sayListBean.getSayId());
                                                                break;

                                                        }
                                                    }

                                                }, new SheetItemBean(getString(R.string.del_comment)));
                                            } else {
                                                // flag 0 makes addCommon send replyType "2" with
                                                // fatherId and bereplyUserId taken from
                                                // baseReplyListBean.
                                                flag = 0;
                                                commPosition = position;
                                                appriseEdit.setHint("回复  " + replyListBean.getReplyName());
                                                beReplyName = replyListBean.getReplyName();
                                                showKeyInput(appriseEdit);
                                            }

                                        }
                                    });
                                } else {
                                    // An appended page reuses the existing adapter, so the whole
                                    // list is refreshed.
                                    mySayListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // The empty view appears only when nothing has been shown yet. A
                                // load-more that returns nothing leaves the current rows in place.
                                if (mySayListAdapter == null && (sayListBeens == null || sayListBeens.size() == 0)) {
                                    errorLayout.showEmpty();
                                }
                            }

                        }
                    } else {
                        errorLayout.showError();
                    }
                    break;
                case GET_SAY_LIST_FAIL:
                    // A transport failure, a non-2xx reply or an empty body all end here, and each
                    // stops the animations and the dialog.
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    hideLoading();
                    errorLayout.showError();
                    break;
                case ADD_ZAN_SUCCESS:
                    ResultBean resultBean2 = (ResultBean) msg.obj;
                    if ("0".equals(resultBean2.getResultcode())) {
                        // likeCount is stored as a string, so it is parsed, changed and written
                        // back. It must be a decimal integer string, or parseInt throws. Example:
                        // "4" becomes "5" and isLike becomes "1".
                        int count = Integer.parseInt(sayListBeens.get(zanPosition).getLikeCount());
                        count++;
                        sayListBeens.get(zanPosition).setIsLike("1");
                        sayListBeens.get(zanPosition).setLikeCount(String.valueOf(count));
                        if (mySayListAdapter != null) {
                            mySayListAdapter.notifyItemChanged(zanPosition);
                        }
                    }
                    break;
                case DELETE_ZAN_SUCCESS:
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if ("0".equals(resultBean.getResultcode())) {
                        // Reverse of the add case. Example: "5" becomes "4" and isLike becomes
                        // "0".
                        likeCount = Integer.parseInt(sayListBeens.get(zanPosition).getLikeCount());
                        likeCount--;
                        sayListBeens.get(zanPosition).setIsLike("0");
                        sayListBeens.get(zanPosition).setLikeCount(String.valueOf(likeCount));
                        if (mySayListAdapter != null) {
                            mySayListAdapter.notifyItemChanged(zanPosition);
                        }
                    }
                    break;
                case ADD_COMMON_SUCCESS:
                    AddReplyResultBean addCommonResultBean = (AddReplyResultBean) msg.obj;
                    if ("0".equals(addCommonResultBean.getResultcode())) {
                        toast(R.string.public_success);
                        // The comment count is incremented, and a local reply entry is built so
                        // the row updates without a reload.
                        replyCount = Integer.valueOf(sayListBeens.get(commPosition).getCommentCount());
                        replyCount++;
                        ReplyListBean replyListBean = new ReplyListBean();
                        replyListBean.setReplyId(addCommonResultBean.getResult().getReplyId());
                        replyListBean.setReplyName(ContactUtils.NICKNAME);
                        // The text is read from the edit box before it is cleared further down, so
                        // the clearing must stay after this line.
                        replyListBean.setContent(appriseEdit.getText().toString());
                        replyListBean.setIsSelfReply("1");
                        // Only a reply (flag 0) records whose reply it answers.
                        if (flag == 0) {
                            replyListBean.setBeReplyName(beReplyName);
                        }
                        // Assumes the say's reply list is non-null, or this add throws.
                        sayListBeens.get(commPosition).getReplyList().add(replyListBean);
                        sayListBeens.get(commPosition).setIsComment("1");
                        sayListBeens.get(commPosition).setCommentCount(String.valueOf(replyCount));
                        if (mySayListAdapter != null) {
                            mySayListAdapter.notifyItemChanged(commPosition);
                        }
                        // Resets the input to its top-level hint, empties it and hides the
                        // container for the next comment.
                        appriseEdit.setHint(R.string.apprise_str);
                        appriseEdit.setText("");
                        inputDiscountLl.setVisibility(View.GONE);
                    }
                    break;
                case ADD_COMMON_FAIL:
                    toast(R.string.public_fail);
                    break;
                case DELETE_REPLY_SUCCESS:
                    ResultBean resultBean3 = (ResultBean) msg.obj;
                    if ("0".equals(resultBean3.getResultcode())) {
                        // Example: a commentCount of "1" drops to "0", which also clears
                        // isComment.
                        replyCount = Integer.valueOf(sayListBeens.get(deleteReplyPosition).getCommentCount());
                        replyCount--;
                        sayListBeens.get(deleteReplyPosition).setCommentCount(String.valueOf(replyCount));
                        if (replyCount == 0) {
                            sayListBeens.get(deleteReplyPosition).setIsComment("0");
                        }

                        List<ReplyListBean> temp = sayListBeens.get(deleteReplyPosition).getReplyList();
                        // Removes the entry whose reply id equals deleteReplyId from that say's
                        // reply list.
                        for (int i = 0; i < temp.size(); i++) {
                            if (temp.get(i).getReplyId().equals(deleteReplyId)) {
                                temp.remove(i);
                            }
                        }
                        // The modified list is stored back on the bean before the row is redrawn.
                        sayListBeens.get(deleteReplyPosition).setReplyList(temp);
                        if (mySayListAdapter != null) {
                            mySayListAdapter.notifyItemChanged(deleteReplyPosition);
                        }
                    } else {
                        toast(R.string.delete_fail);
                    }
                    break;
                case DELETE_REPLY_FAIL:
                    toast(getString(R.string.bad_network));
                    break;
                case DELETE_SAY_SUCCESS:
                    hideLoading();
                    ResultBean resultBean4 = (ResultBean) msg.obj;
                    // On success the first page is reloaded with the dialog. That drops the
                    // adapter, so the deleted say disappears. The server's description is toasted
                    // in both cases.
                    if ("0".equals(resultBean4.getResultcode())) {
                        getSayList(true, true);
                        toast(resultBean4.getResultdesc());
                    } else {
                        toast(resultBean4.getResultdesc());
                    }
                    break;
                case DELETE_SAY_FAIL:
                    hideLoading();
                    toast(getString(R.string.bad_network));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends the delSay action for the bean's say id and shows the loading dialog first. A 2xx
     * reply with a non-empty body goes to DELETE_SAY_SUCCESS, and everything else goes to
     * DELETE_SAY_FAIL.
     */
    private void deleteSay(SayListBean sayListBean) {
        Map<String, String> params = new HashMap<>();
        params.put("sayId", sayListBean.getSayId());
        showLoading();

        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "delSay", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_SAY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read once as a string and parsed here on the OkHttp thread. Only
                    // the parsed bean crosses to the main thread through the Message.
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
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
     * Same delSay request keyed by id alone. It shows no loading dialog, although the result cases
     * still call hideLoading.
     */
    private void deleteSay(String sayId) {
        Map<String, String> params = new HashMap<>();
        params.put("sayId", sayId);


        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "delSay", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_SAY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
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
     * Popup positions 1 to 4 map to the WEIXIN, WEIXIN_CIRCLE, QQ and QZONE targets. Each one
     * shares the say's URL from getSayListUrl with the same text choice: the content with a fixed
     * title when non-empty, otherwise the share description, otherwise a fixed text.
     */
    private void doShare(final SayListBean sayListBean) {
        Tools.showBbsActionSheet((Activity) mContext, new BbsSharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 1:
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
                    case 2:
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
                }
            }
        });
    }
    /**
     * Deletes a reply by sending type "1" with replyId and sayId to the delReply action. The
     * result goes to DELETE_REPLY_SUCCESS or DELETE_REPLY_FAIL.
     */
    private void deleteComment(String replyId, String sayId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("replyId", replyId);
        params.put("sayId", sayId);

        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "delReply", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_REPLY_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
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
     * The container is made visible before the field takes focus, and the soft keyboard is
     * requested last, because showSoftInput acts on the view that holds focus.
     */
    private void showKeyInput(AppCompatEditText appriseEdit) {
        inputDiscountLl.setVisibility(View.VISIBLE);
        appriseEdit.setFocusable(true);
        appriseEdit.setFocusableInTouchMode(true);
        appriseEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(appriseEdit, 0);
    }

    /**
     * Removes the like by sending type "2" and the say id to the delReply action. No user id is
     * added to the parameters here.
     */
    private void deleteZan(SayListBean sayListBean) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("sayId", sayListBean.getSayId());

        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "delReply", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DELETE_ZAN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = DELETE_ZAN_SUCCESS;
                        message.obj = resultBean;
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
     * Posts a comment through addSayReply. flag 0 sends replyType "2" with the parent reply's id
     * and author, and flag 1 sends replyType "1". This needs baseSayListBean set, and also
     * baseReplyListBean when flag is 0.
     */
    private void addCommon() {
        Map<String, String> params = new HashMap<>();
        if (flag == 0) {
            params.put("replyType", "2");
            params.put("fatherId", baseReplyListBean.getReplyId());
            params.put("bereplyUserId", baseReplyListBean.getUserId());
        } else {
            params.put("replyType", "1");
        }
        params.put("sayId", baseSayListBean.getSayId());
        params.put("userId", ContactUtils.USERKEY);
        params.put("content", appriseEdit.getText().toString());

        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "addSayReply", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ADD_COMMON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        AddReplyResultBean addReplyResultBean = JSON.parseObject(json, AddReplyResultBean.class);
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
     * A like goes through the same addSayReply action as comments, marked by replyType "3".
     */
    private void addZan(SayListBean sayListBean) {
        Map<String, String> params = new HashMap<>();
        params.put("replyType", "3");
        params.put("userId", ContactUtils.USERKEY);
        params.put("sayId", sayListBean.getSayId());

        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeSquareSay", "addSayReply", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ADD_ZAN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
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





    @Override
    public int getLayout() {
        return R.layout.fragment_bbs;
    }

    /**
     * Wires views, the refresh layout and listeners. USERKEY.equals(userId) is false when userId
     * is null, which gives the other-user empty text.
     */
    @Override
    public void initView(View view) {
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        backIv = (ImageView) view.findViewById(R.id.back_iv);

        // Binding springView lets errorLayout switch between the list and its empty and error
        // states.
        errorLayout.bindView(springView);
        errorLayout.setEmptyImage(R.drawable.empty);
        if (ContactUtils.USERKEY.equals(userId)) {
            errorLayout.setEmptyTextView(getString(R.string.no_shuoshuo_str));
        } else {
            errorLayout.setEmptyTextView(getString(R.string.ta_no_shuoshuo_str));
        }
        backIv.setOnClickListener(this);

        sayList.setLayoutManager(new LinearLayoutManager(mContext));
        // Vertical list with a divider in colour f2f2f2 and a size argument of 25.
        sayList.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), 25));


        springView.setEnableNestedScroll(true);
        springView.setEnableRefresh(true);
        springView.setEnableLoadmore(true);
        // Load-more needs a pull and is not automatic, but it is allowed even when the rows do not
        // fill the screen.
        springView.setEnableAutoLoadmore(false);
        springView.setEnableOverScrollBounce(false);
        springView.setEnableLoadmoreWhenContentNotFull(true);
        springView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The pull header already shows progress, so the refresh asks for page 1 without
                // the loading dialog.
                getSayList(true, false);
                isRefresh = true;
            }
        });

        springView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the current sayPage.
                getSayList(false, false);
                isRefresh = false;
            }
        });

        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button on the error layout reloads page 1 with the dialog.
                getSayList(true, true);
            }
        });
        appriseEdit.setOnEditorActionListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The same user-id comparison as initView picks the own or other title.
        if (ContactUtils.USERKEY.equals(userId)) {
            titleTv.setText(R.string.my_say);
        } else {
            titleTv.setText(R.string.ta_say);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, including the return from the detail, login or report
        // screens, so paging starts over.
        getSayList(true,true);
    }

    /**
     * A refresh resets sayPage to 1 and drops the adapter so the success case rebuilds it. A
     * load-more keeps both. this.isRefresh records which one for the handler. Example: after two
     * pages, a refresh sends sayPage "1" again.
     */
    public void getSayList(boolean isRefresh,boolean showDialog) {
        if (isRefresh) {
            sayPage = 1;
            mySayListAdapter = null;
            this.isRefresh = true;
        } else {
            this.isRefresh = false;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sayPage", String.valueOf(sayPage));
        params.put("userId", userId);
        if(showDialog){
            showLoading();
        }
        // List queries go to the read interface, and every change in this class goes to the write
        // interface.
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readSquareSay", "querySayList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_SAY_LIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        SayListResultBean sayListResultBean = JSON.parseObject(json, SayListResultBean.class);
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



    @Override
    public void initParms(Bundle parms) {
        // Runs on the launch bundle. userId is null when the key is missing.
        userId = parms.getString("userId");
    }

    @Override
    public void widgetClick(View v) {
        // Only the back icon is handled, and it closes the screen.
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        doWhichOperation(actionId);
        return false;
    }
    private void doWhichOperation(int actionId) {
        switch (actionId) {
            // Only the send action is handled. Empty text shows a prompt toast instead of posting.
            case EditorInfo.IME_ACTION_SEND:
                if (!TextUtils.isEmpty(appriseEdit.getText().toString())) {
                    addCommon();
                } else {
                    toast("请输入评论内容");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the detail screen is handled. The returned bean replaces the entry
        // at the returned position and that row is redrawn. On return this runs before onResume,
        // which then reloads page 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    if (data != null) {
                        // The position defaults to -1 when the extra is missing.
                        int position = data.getIntExtra("position", -1);
                        SayListBean sayListBean = (SayListBean) data.getSerializableExtra("sayListBean");
                        sayListBeens.set(position, sayListBean);
                        mySayListAdapter.notifyItemChanged(position);
                    }
                    break;
            }
        }
    }


}
