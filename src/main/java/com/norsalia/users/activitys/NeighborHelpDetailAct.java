/*
 * Shows one neighbor-help post, identified by the post id in the launching intent. It first loads
 * the post from the read endpoint and then, only after the post is bound, loads up to 100 of its
 * comments into the same item. Likes, comments, replies and deletions all go through executeAction
 * to the write endpoint. executeAction uses the actionLoading flag to keep one write in flight at
 * a time. Each network callback moves its view work onto the UI thread with runOnUiThread. After a
 * comment or a deletion succeeds, the whole post is reloaded; a like is updated locally instead.
 */
package com.norsalia.users.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PropertyNeighborHelpItem;
import com.norsalia.users.beans.PropertyRepairComment;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyNeighborHelpActionParams;
import com.norsalia.users.tools.PropertyNeighborHelpListParser;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.AddCommonDialog;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NeighborHelpDetailAct extends BaseActivity {

    /**
     * Read in initParms; when it is missing or empty, requestDetail shows the empty state without
     * making any request.
     */
    public static final String EXTRA_POST_ID = "extra_post_id";
    public static final String EXTRA_POST_INDEX = "post_index";

    @BindView(R.id.neighbor_detail_back_iv)
    ImageView backIv;
    @BindView(R.id.neighbor_detail_more_tv)
    TextView moreTv;
    @BindView(R.id.neighbor_detail_empty_tv)
    TextView emptyTv;
    @BindView(R.id.neighbor_detail_content_ll)
    LinearLayout contentLl;
    @BindView(R.id.neighbor_detail_avatar_iv)
    RoundedImageView avatarIv;
    @BindView(R.id.neighbor_detail_name_tv)
    TextView nameTv;
    @BindView(R.id.neighbor_detail_level_tv)
    TextView levelTv;
    @BindView(R.id.neighbor_detail_time_tv)
    TextView timeTv;
    @BindView(R.id.neighbor_detail_delete_iv)
    ImageView deleteIv;
    @BindView(R.id.neighbor_detail_content_tv)
    TextView contentTv;
    @BindView(R.id.neighbor_detail_image_rv)
    RecyclerView imageRv;
    @BindView(R.id.neighbor_detail_location_tv)
    TextView locationTv;
    @BindView(R.id.neighbor_detail_like_ll)
    View likeActionView;
    @BindView(R.id.neighbor_detail_like_tv)
    TextView likeTv;
    @BindView(R.id.neighbor_detail_comment_count_ll)
    View commentActionView;
    @BindView(R.id.neighbor_detail_comment_count_tv)
    TextView commentCountTv;
    @BindView(R.id.neighbor_detail_comment_panel)
    LinearLayout commentPanel;
    @BindView(R.id.neighbor_detail_comment_rv)
    RecyclerView commentRv;

    /**
     * Stays null until the first detail response is bound, and most actions return early while it
     * is null. Each reload replaces it with a new item, while toggleLike and requestComments
     * change the current one in place.
     */
    private PropertyNeighborHelpItem detail;
    private String postId;
    /**
     * Set by executeAction and cleared only in finishAction on the UI thread, so a second write is
     * refused until the first one answers. showCommentDialog also refuses to open while it is set.
     */
    private boolean actionLoading;

    @Override
    public int getLayout() {
        return R.layout.act_neighbor_help_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // The id comes from getIntent() rather than from the parms bundle passed in.
        postId = getIntent().getStringExtra(EXTRA_POST_ID);
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv.setOnClickListener(this);
        moreTv.setOnClickListener(this);
        deleteIv.setOnClickListener(this);
        likeActionView.setOnClickListener(this);
        commentActionView.setOnClickListener(this);
        // Pictures scroll sideways in a single row, while comments below use a vertical list.
        imageRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        commentRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void doBusiness(Context mContext) {
        requestDetail();
    }

    private void requestDetail() {
        // Without an id there is nothing to query, so the empty text is shown and no request is
        // made.
        if (TextUtils.isEmpty(postId)) {
            showEmpty("内容不存在");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", postId);
        // The community filter is sent only when a current community is known; otherwise the id
        // alone is sent.
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            map.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        OkHttpUtils.getInstance().doPost("https://read.backend.example/xtwl_read_interface/cmd/", "readProperty", "queryAppPropertyNeighborHelpDetail", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // showEmpty moves itself onto the UI thread, so it can be called directly from
                // this callback.
                showEmpty("加载失败，点击重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    showEmpty("加载失败，点击重试");
                    return;
                }
                // The body is read here, before switching threads; a null body becomes an empty
                // string. When the parser returns null, the "no data" empty text is shown.
                final PropertyNeighborHelpItem item = PropertyNeighborHelpListParser.parseDetail(response.body() == null ? "" : response.body().string());
                if (item == null) {
                    showEmpty("暂无数据");
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The order matters: bindDetail stores the item in the detail field, and
                        // requestComments returns at once while that field is null.
                        bindDetail(item);
                        requestComments();
                    }
                });
            }
        });
    }

    private void requestComments() {
        if (detail == null || TextUtils.isEmpty(detail.id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", detail.id);
        // Only the first page of 100 comments is asked for, and the comment count shown afterwards
        // is the size of this returned list.
        map.put("page", "1");
        map.put("size", "100");
        OkHttpUtils.getInstance().doPost("https://read.backend.example/xtwl_read_interface/cmd/", "readProperty", "queryAppPropertyNeighborHelpCommentList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    return;
                }
                final List<PropertyRepairComment> comments = PropertyNeighborHelpListParser.parseComments(response.body() == null ? "" : response.body().string());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Refills the list that the current comment adapter holds, then
                        // bindComments attaches a fresh adapter over the same list.
                        detail.comments.clear();
                        detail.comments.addAll(comments);
                        // For example, three returned comments make the count text "3", replacing
                        // whatever count came with the detail.
                        detail.commentCount = String.valueOf(comments.size());
                        bindComments();
                        commentCountTv.setText(detail.commentCount);
                    }
                });
            }
        });
    }

    /**
     * The parameter shadows the field; it is assigned first so that isOwnPost and bindComments
     * below read the new item.
     */
    private void bindDetail(PropertyNeighborHelpItem detail) {
        this.detail = detail;
        contentLl.setVisibility(View.VISIBLE);
        emptyTv.setVisibility(View.GONE);
        nameTv.setText(empty(detail.userName, "匿名用户"));
        levelTv.setText(empty(detail.levelName, "LV.0"));
        timeTv.setText(detail.publishTime);
        contentTv.setText(detail.content);
        locationTv.setText(buildLocation(detail));
        likeTv.setText(detail.likeCount);
        // The like count turns to the highlight colour when the current user has liked the post,
        // and is grey otherwise.
        likeTv.setTextColor(ContextCompat.getColor(this, detail.liked ? R.color.color_178c00 : R.color.color_999999));
        commentCountTv.setText(detail.commentCount);
        // The delete icon appears only for the author's own post; confirmDeletePost checks this
        // again on click.
        deleteIv.setVisibility(isOwnPost() ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(detail.userHeadUrl)) {
            avatarIv.setImageResource(R.drawable.list_default_img);
        } else {
            Tools.loadRoundImg(this, detail.userHeadUrl, avatarIv);
        }
        bindPictures(detail.pictureUrls);
        bindComments();
    }

    private void bindPictures(final List<String> urls) {
        // An empty list hides the strip, but an adapter is still attached so that no stale
        // pictures remain.
        imageRv.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
        imageRv.setAdapter(new CommonAdapter<String>(this, R.layout.item_property_repair_image, urls) {
            @Override
            public void convert(final ViewHolder holder, final String item) {
                RoundedImageView imageView = holder.getView(R.id.property_repair_image_iv);
                Tools.loadImgWithRoundCorners(NeighborHelpDetailAct.this, item, imageView, Tools.dip2px(NeighborHelpDetailAct.this, 5f));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time. RecyclerView reports -1 for a
                        // detached holder, and openPicturePreview ignores negative positions.
                        openPicturePreview(urls, holder.getAdapterPosition());
                    }
                });
            }
        });
    }

    private void bindComments() {
        if (detail == null) {
            return;
        }
        // The whole comment panel is hidden when no comments remain, for example after the last
        // one is deleted and the post is reloaded.
        commentPanel.setVisibility(detail.comments.isEmpty() ? View.GONE : View.VISIBLE);
        commentRv.setAdapter(new CommonAdapter<PropertyRepairComment>(this, R.layout.item_property_repair_comment, detail.comments) {
            @Override
            public void convert(ViewHolder holder, final PropertyRepairComment item) {
                // Worked out once per bind and captured by both listeners, so delete is offered
                // only on own comments and reply only on others.
                final boolean ownComment = isOwnComment(item);
                TextView roleTv = holder.getView(R.id.property_repair_comment_role_tv);
                roleTv.setText(item.roleName);
                roleTv.setVisibility(TextUtils.isEmpty(item.roleName) ? View.GONE : View.VISIBLE);
                // The role 物业 gets its own background and text colour; any other non-empty role
                // gets the second style, and an empty role hides the label.
                roleTv.setBackgroundResource("物业".equals(item.roleName) ? R.drawable.shape_property_comment_role_bg : R.drawable.shape_repair_status_resolved_bg);
                roleTv.setTextColor(ContextCompat.getColor(NeighborHelpDetailAct.this, "物业".equals(item.roleName) ? R.color.color_ffb80c : R.color.color_main_tab_selected));
                holder.setText(R.id.property_repair_comment_tv, item.showContent);
                holder.setVisible(R.id.property_repair_comment_delete_iv, ownComment);
                holder.getView(R.id.property_repair_comment_delete_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDeleteComment(item);
                    }
                });
                // Tapping someone else's comment opens a reply dialog
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping one's own comment does nothing; it can only be deleted through
                        // its icon.
                        if (!ownComment) {
                            showCommentDialog(item);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Routes clicks from the five views registered in initView; any other id is ignored.
        switch (v.getId()) {
            case R.id.neighbor_detail_back_iv:
                finish();
                break;
            case R.id.neighbor_detail_like_ll:
                toggleLike();
                break;
            case R.id.neighbor_detail_comment_count_ll:
                // A null target means a new top-level comment rather than a reply.
                showCommentDialog(null);
                break;
            case R.id.neighbor_detail_delete_iv:
                confirmDeletePost();
                break;
            case R.id.neighbor_detail_more_tv:
                showMoreDialog();
                break;
        }
    }

    private void showMoreDialog() {
        if (detail == null) {
            return;
        }
        // The action sheet offers share, report and cancel; each choice dismisses the dialog
        // before acting.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_neighbor_post_more);
        TextView shareTv = dialog.findViewById(R.id.neighbor_more_share_tv);
        TextView reportTv = dialog.findViewById(R.id.neighbor_more_report_tv);
        TextView cancelTv = dialog.findViewById(R.id.neighbor_more_cancel_tv);
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                doShare();
            }
        });
        reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // The report screen receives the post id under the key sayId, with type "1".
                bundle.putString("sayId", detail.id);
                bundle.putString("type", "1");
                startActivity(ReportAct.class, bundle);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Pins the dialog to the bottom of the screen at full width and with the height of its
        // content.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.show();
    }

    private void doShare() {
        // The first picture serves as the share thumbnail; a post without pictures passes an empty
        // string, and a drawable resource is also passed.
        final String shareLogo = detail.pictureUrls.isEmpty() ? "" : detail.pictureUrls.get(0);
        Tools.showActionSheet((Activity) mContext, true, false, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int position) {
                // Empty post content falls back to fixed texts. QQ and QZone below always use the
                // fixed title, while both WeChat targets use the content.
                String title = TextUtils.isEmpty(detail.content) ? "分享说说" : detail.content;
                String desc = TextUtils.isEmpty(detail.content) ? "邻里互助" : detail.content;
                String url = ContactUtils.getSayListUrl(detail.id, detail.userId);
                // 1: WeChat, 2: WeChat moments, 3: QQ, 4: QZone
                switch (position) {
                    case 1:
                        ShareUtils.shareWeb((Activity) mContext, url, title, desc, shareLogo, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:
                        ShareUtils.shareWeb((Activity) mContext, url, title, desc, shareLogo, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3:
                        ShareUtils.shareWeb((Activity) mContext, url, "分享说说", desc, shareLogo, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        break;
                    case 4:
                        ShareUtils.shareWeb((Activity) mContext, url, "分享说说", desc, shareLogo, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void confirmDeletePost() {
        // Checked again here because the icon is the only gate in the layout; only the author may
        // delete.
        if (!isOwnPost()) {
            return;
        }
        showNoticeDialog("确定删除这条邻里互助吗？", new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                // On success the activity returns RESULT_OK and closes, so the launching screen
                // can tell a deletion happened.
                executeAction("deleteAppPropertyNeighborHelp", PropertyNeighborHelpActionParams.deletePost(detail.id), "删除成功", new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    private void confirmDeleteComment(final PropertyRepairComment item) {
        if (!isOwnComment(item)) {
            return;
        }
        showNoticeDialog("确定删除这条评论吗？", new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                executeAction("deleteAppPropertyNeighborHelpComment", PropertyNeighborHelpActionParams.deleteComment(item.id), "删除成功", new Runnable() {
                    @Override
                    public void run() {
                        // A deleted comment is shown gone by reloading the full post, which in
                        // turn fetches the comments again.
                        requestDetail();
                    }
                });
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    private void showCommentDialog(final PropertyRepairComment target) {
        // Refuses to open while a write is pending, so a comment cannot be typed while another
        // action is still running.
        if (detail == null || actionLoading) {
            return;
        }
        AddCommonDialog dialog = new AddCommonDialog(this, R.style.ActionSheetDialogStyle);
        dialog.setAddCommonListener(new AddCommonDialog.AddCommonListener() {
            @Override
            public void addCommon(String shareId, String replyId, String coment, String picPath) {
                // The success message depends on replyId: an empty replyId means a plain comment,
                // otherwise the reply message is used.
                executeAction("commentAppPropertyNeighborHelp", PropertyNeighborHelpActionParams.comment(detail.id, shareId, replyId, coment), TextUtils.isEmpty(replyId) ? "评论成功" : "回复成功", new Runnable() {
                    @Override
                    public void run() {
                        requestDetail();
                    }
                });
            }
        });
        // Empty strings start a top-level comment; a target fills in its id, user id and user name
        // so the text becomes a reply to that comment.
        if (target == null) {
            dialog.setData("", "", "");
        } else {
            dialog.setData(target.id, target.userId, target.userName);
        }
        dialog.show();
    }

    private void toggleLike() {
        if (detail == null) {
            return;
        }
        // The current liked state goes into the request and picks the toast, so both are decided
        // before the flag is flipped on success.
        executeAction("likeAppPropertyNeighborHelp", PropertyNeighborHelpActionParams.like(detail.id, detail.liked), detail.liked ? "已取消点赞" : "点赞成功", new Runnable() {
            @Override
            public void run() {
                // The count is adjusted locally instead of reloading. For example, likeCount "5"
                // with liked false becomes liked true and "6". An unreadable count while unliking
                // gives max(0, 0 - 1) = 0.
                detail.liked = !detail.liked;
                int count = parseCount(detail.likeCount);
                detail.likeCount = String.valueOf(Math.max(0, count + (detail.liked ? 1 : -1)));
                // Rebinding the whole post refreshes the like text and colour, and also rebuilds
                // the picture and comment adapters.
                bindDetail(detail);
            }
        });
    }

    /**
     * Posts one write command and reports the outcome through finishAction. The success runnable
     * runs only when the server answers with result code "0".
     */
    private void executeAction(String actionName, Map<String, String> params, final String successText, final Runnable successAction) {
        // A second action while one is pending gets only a toast and is not queued.
        if (actionLoading) {
            toast("正在处理，请稍候");
            return;
        }
        // Set before the request. Every path through the callbacks below ends in finishAction,
        // which clears it.
        actionLoading = true;
        OkHttpUtils.getInstance().doPost("https://write.backend.example/xtwl_write_interface/cmd/", "writeProperty", actionName, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishAction(false, "操作失败，请稍后重试", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    finishAction(false, "操作失败，请稍后重试", null);
                    return;
                }
                String result = response.body() == null ? "" : response.body().string();
                ResultBean bean;
                // A body that is not valid JSON counts as a failure rather than throwing out of
                // the callback.
                try {
                    bean = JSON.parseObject(result, ResultBean.class);
                } catch (Exception e) {
                    finishAction(false, "操作失败，请稍后重试", null);
                    return;
                }
                // Success needs a parsed bean whose result code is "0". Otherwise the server's
                // description is shown, or the generic failure text when that description is
                // empty.
                boolean success = bean != null && "0".equals(bean.getResultcode());
                String tip = success ? successText : (bean == null || TextUtils.isEmpty(bean.getResultdesc()) ? "操作失败，请稍后重试" : bean.getResultdesc());
                finishAction(success, tip, success ? successAction : null);
            }
        });
    }

    private void finishAction(final boolean success, final String message, final Runnable successAction) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared before the success runnable, and the toast is shown whether
                // or not the action succeeded.
                actionLoading = false;
                toast(message);
                if (success && successAction != null) {
                    successAction.run();
                }
            }
        });
    }

    private void openPicturePreview(List<String> urls, int position) {
        // Drops clicks that arrive with a negative position, which happens when the holder is no
        // longer bound.
        if (position < 0) {
            return;
        }
        Intent intent = new Intent(this, PhotoSlideAct.class);
        intent.putExtra("position", position);
        // The list is copied into an ArrayList because the intent extra for string lists takes
        // that type.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        startActivity(intent);
    }

    private void showEmpty(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the content and shows the message. This also happens after a failed
                // reload, even when a post was already on screen.
                contentLl.setVisibility(View.GONE);
                emptyTv.setText(text);
                emptyTv.setVisibility(View.VISIBLE);
            }
        });
    }

    private boolean isOwnPost() {
        // A post counts as the user's own when the server marks it self-published, or when its
        // user id matches the logged-in key.
        return detail != null && (detail.selfPublish || isCurrentUser(detail.userId));
    }

    private boolean isOwnComment(PropertyRepairComment comment) {
        // The comment must not be null; the server's selfComment flag takes precedence over
        // comparing ids.
        return comment.selfComment || isCurrentUser(comment.userId);
    }

    // A USERKEY of "0" means no user is logged in
    private boolean isCurrentUser(String userId) {
        // An empty id, an empty key or the "0" key never match, so a logged-out user owns nothing.
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(ContactUtils.USERKEY) && !"0".equals(ContactUtils.USERKEY) && TextUtils.equals(userId, ContactUtils.USERKEY);
    }

    private String buildLocation(PropertyNeighborHelpItem item) {
        // The post's own community name is preferred, and the current community's name is used
        // when it is empty. For example, community "A" with address "B" gives "A · B", and with no
        // address just "A".
        String community = TextUtils.isEmpty(item.communityName) ? CommunityGlobal.getCurrentCommunityName() : item.communityName;
        if (TextUtils.isEmpty(item.address)) {
            return community;
        }
        return community + " · " + item.address;
    }

    private String empty(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * Null or non-numeric text yields 0, since Integer.parseInt throws NumberFormatException for
     * both.
     */
    private int parseCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
