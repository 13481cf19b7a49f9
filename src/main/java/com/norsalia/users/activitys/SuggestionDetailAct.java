/*
 * Shows one complaint or suggestion, identified by an id in the launching intent, and lets the
 * user like it, comment or reply, and delete their own suggestion or comments. doBusiness fetches
 * the detail from a read endpoint; on success bindDetail fills the views and stores the item in
 * suggest, and then every comment page is fetched and merged into that same item. Writes go
 * through executeAction to a write endpoint, guarded by the actionLoading flag so that only one
 * runs at a time. Each successful write reloads the detail or the comments, or closes the screen.
 * Network callbacks run off the UI thread, so view updates are posted with runOnUiThread.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PropertyRepairComment;
import com.norsalia.users.beans.PropertySuggestItem;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyRepairCommentFormatter;
import com.norsalia.users.tools.PropertySuggestActionParams;
import com.norsalia.users.tools.PropertySuggestListParser;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.AddCommonDialog;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SuggestionDetailAct extends BaseActivity {

    /**
     * Intent extra keys read in doBusiness: the suggestion id used by every request, and a type
     * label shown in typeTv until the detail response replaces it.
     */
    public static final String EXTRA_SUGGEST_ID = "extra_suggest_id";
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * Views are package-visible so SuggestionDetailAct_ViewBinding can assign them from the layout
     * by id.
     */
    ImageView backIv;
    TextView titleTv;
    RoundedImageView avatarIv;
    TextView nameTv;
    TextView typeTv;
    TextView timeTv;
    TextView contentTv;
    RecyclerView imageRv;
    TextView targetTv;
    ImageView deleteIv;
    TextView likeTv;
    TextView commentTv;
    View interactionPanel;
    View likeAvatarLayout;
    RecyclerView likeAvatarRv;
    RecyclerView commentRv;

    private String suggestId;
    /**
     * Set only by bindDetail. It stays null until the first detail response arrives, and the like,
     * comment, delete and comment-page paths return early while it is null.
     */
    private PropertySuggestItem suggest;
    /**
     * True from the moment executeAction sends a write until finishAction clears it on the UI
     * thread; a second write, or opening the comment dialog, while it is set only shows a wait
     * toast.
     */
    private boolean actionLoading;

    @Override
    public void initParms(Bundle params) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_suggestion_detail;
    }

    @Override
    public void initView(View view) {
        // Registers this activity as click listener for the four action views; the clicks arrive
        // in widgetClick.
        setPropertyTitleBar();
        setTransBar(true);
        titleTv.setText("投诉建议详情");
        backIv.setOnClickListener(this);
        deleteIv.setOnClickListener(this);
        likeTv.setOnClickListener(this);
        commentTv.setOnClickListener(this);

        // Pictures and like avatars scroll horizontally, while comments use a vertical list.
        imageRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        likeAvatarRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        commentRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void doBusiness(Context mContext) {
        // A missing id leaves suggestId null, and requestDetail then shows a toast instead of
        // sending a request.
        suggestId = getIntent().getStringExtra(EXTRA_SUGGEST_ID);
        typeTv.setText(getIntent().getStringExtra(EXTRA_TYPE));
        requestDetail();
    }

    private void requestDetail() {
        if (TextUtils.isEmpty(suggestId)) {
            toast("投诉建议不存在");
            return;
        }

        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("id", suggestId);
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readProperty",
                "queryAppPropertySuggestDetail", requestParams, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showLoadFailure();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            showLoadFailure();
                            return;
                        }
                        // A missing body is parsed as an empty string, so a null body takes the
                        // same failure path as unparseable JSON.
                        PropertySuggestItem detailItem = PropertySuggestListParser.parseDetail(response.body() == null ? "" : response.body().string());
                        if (detailItem == null) {
                            showLoadFailure();
                            return;
                        }
                        // The detail is bound before comments are requested, so suggest is already
                        // non-null when the comment callbacks check it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindDetail(detailItem);
                                requestComments();
                            }
                        });
                    }
                });
    }

    private void requestComments() {
        // Always restarts from page 1 with an empty list, so a reload after a comment or delete
        // replaces the whole list instead of adding to it.
        requestCommentsPage(1, new ArrayList<>());
    }

    // Loads comment pages one after another until all are collected, then binds them at once
    private void requestCommentsPage(final int page, final ArrayList<PropertyRepairComment> accumulator) {
        // Runs on the UI thread for page 1 and on a network thread for later pages. The list is
        // bound only after the last page, for example with a totalCount of 120 and size 50: page 1
        // gives 50, page 2 gives 100, page 3 gives 120, and only then is the list shown.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("id", suggestId);
        requestParams.put("page", String.valueOf(page));
        requestParams.put("size", "50");
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readProperty",
                "queryAppPropertySuggestCommentList", requestParams, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A failed or unparseable page drops the whole load, and the comments
                        // already shown stay unchanged.
                        if (!response.isSuccessful() || suggest == null) {
                            return;
                        }
                        PropertySuggestListParser.CommentParseResult parseResult = PropertySuggestListParser.parseComments(response.body() == null ? "" : response.body().string());
                        if (!parseResult.success) {
                            return;
                        }
                        accumulator.addAll(parseResult.items);
                        // An empty page stops the loop even when fewer than totalCount comments
                        // have arrived, so a server that overstates the total cannot cause
                        // requests without end.
                        if (accumulator.size() < parseResult.totalCount && !parseResult.items.isEmpty()) {
                            requestCommentsPage(page + 1, accumulator);
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Replaces the comments in place on the shared item and sets
                                // commentCount from the server total, so the count matches the
                                // list; it then rebinds the whole screen.
                                suggest.comments.clear();
                                suggest.comments.addAll(accumulator);
                                suggest.commentCount = String.valueOf(parseResult.totalCount);
                                bindDetail(suggest);
                            }
                        });
                    }
                });
    }

    /**
     * Stores the item first, because isOwnSuggest and bindComments read suggest. It is called with
     * the freshly parsed detail and again after the comments are merged into that item.
     */
    private void bindDetail(PropertySuggestItem item) {
        suggest = item;
        nameTv.setText(TextUtils.isEmpty(item.userName) ? "匿名用户" : item.userName);
        typeTv.setText(item.suggestTypeName);
        timeTv.setText(item.suggestTime);
        contentTv.setText(item.content);
        targetTv.setText("@" + (TextUtils.isEmpty(item.complaintShopName) ? "物业中心" : item.complaintShopName));
        likeTv.setText(item.likeCount);
        // likeTv shows the like count, colored by whether the current user has liked it;
        // toggleLike reads the same liked flag to choose between like and unlike.
        likeTv.setTextColor(ContextCompat.getColor(this, item.liked ? R.color.color_178c00 : R.color.color_999999));
        commentTv.setText(item.commentCount);
        // The delete icon shows only for the user's own suggestion; confirmDeleteSuggest checks
        // ownership again before it acts.
        deleteIv.setVisibility(isOwnSuggest() ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(item.userHeadUrl)) {
            avatarIv.setImageResource(R.drawable.list_default_img);
        } else {
            Tools.loadRoundImg(this, item.userHeadUrl, avatarIv);
        }

        bindPictures(item.pictureUrls);
        bindLikeAvatars(item.likeHeadUrls);
        bindComments(item.comments);
    }

    private void bindLikeAvatars(List<String> likeHeadUrls) {
        // A new adapter is set on every bind, so each refresh redraws the avatars from the current
        // list.
        likeAvatarLayout.setVisibility(likeHeadUrls.isEmpty() ? View.GONE : View.VISIBLE);
        likeAvatarRv.setAdapter(new CommonAdapter<String>(this, R.layout.item_neighbor_like_avatar, likeHeadUrls) {
            @Override
            public void convert(ViewHolder holder, String url) {
                RoundedImageView avatarImg = (RoundedImageView) holder.getView(R.id.neighbor_like_avatar_iv);
                if (TextUtils.isEmpty(url)) {
                    avatarImg.setImageResource(R.drawable.list_default_img);
                } else {
                    Tools.loadRoundImg(SuggestionDetailAct.this, url, avatarImg);
                }
            }
        });
    }

    private void bindPictures(List<String> pictureUrls) {
        // The click handler passes the whole URL list with the tapped position, so the preview can
        // page through all pictures.
        imageRv.setVisibility(pictureUrls.isEmpty() ? View.GONE : View.VISIBLE);
        imageRv.setAdapter(new CommonAdapter<String>(this, R.layout.item_property_repair_image, pictureUrls) {
            @Override
            public void convert(ViewHolder holder, final String url) {
                RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.property_repair_image_iv);
                Tools.loadImgWithRoundCorners(SuggestionDetailAct.this, url, imageView, Tools.dip2px(SuggestionDetailAct.this, 5f));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPicturePreview(pictureUrls, holder.getAdapterPosition());
                    }
                });
            }
        });
    }

    private void bindComments(List<PropertyRepairComment> comments) {
        // The panel holding likes and comments is hidden only when both the like avatars and the
        // comment list are empty.
        interactionPanel.setVisibility(suggest != null && (!suggest.likeHeadUrls.isEmpty() || !comments.isEmpty()) ? View.VISIBLE : View.GONE);
        commentRv.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
        commentRv.setAdapter(new CommonAdapter<PropertyRepairComment>(this, R.layout.item_property_repair_comment, comments) {
            @Override
            public void convert(ViewHolder holder, final PropertyRepairComment comment) {
                // Ownership decides two things: the delete icon is shown only for own comments,
                // and a tap on a row opens the reply dialog only for other people's comments.
                boolean selfComment = isOwnComment(comment);
                TextView roleTv = (TextView) holder.getView(R.id.property_repair_comment_role_tv);
                roleTv.setText(comment.roleName);
                roleTv.setVisibility(TextUtils.isEmpty(comment.roleName) ? View.GONE : View.VISIBLE);
                // Rows whose role name equals the property-management label get one background and
                // text color; every other role name gets the second pair.
                roleTv.setBackgroundResource("物业".equals(comment.roleName)
                        ? R.drawable.shape_property_comment_role_bg
                        : R.drawable.shape_repair_status_resolved_bg);
                roleTv.setTextColor(ContextCompat.getColor(SuggestionDetailAct.this,
                        "物业".equals(comment.roleName) ? R.color.color_ffb80c : R.color.color_main_tab_selected));
                // Removes any compound drawable the row layout or a reused row might carry.
                roleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                TextView commentTv = (TextView) holder.getView(R.id.property_repair_comment_tv);
                commentTv.setText(PropertyRepairCommentFormatter.format(comment));

                holder.setVisible(R.id.property_repair_comment_delete_iv, selfComment);
                holder.getView(R.id.property_repair_comment_delete_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDeleteComment(comment);
                    }
                });
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!selfComment) {
                            showCommentDialog(comment);
                        }
                    }
                });
            }
        });
    }

    private void openPicturePreview(List<String> urls, int position) {
        // getAdapterPosition returns a negative value when the row is no longer bound, so a tap at
        // that moment is ignored.
        if (position < 0) {
            return;
        }
        Intent intent = new Intent(this, PhotoSlideAct.class);
        intent.putExtra("position", position);
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        startActivity(intent);
    }

    private void showCommentDialog(PropertyRepairComment comment) {
        if (suggest == null) {
            return;
        }
        if (actionLoading) {
            toast("正在处理，请稍候");
            return;
        }
        // With a null comment the dialog posts a top-level comment; otherwise it carries the
        // target comment's id, user id and name and posts a reply.
        AddCommonDialog dialog = new AddCommonDialog(this, R.style.ActionSheetDialogStyle);
        dialog.setAddCommonListener(new AddCommonDialog.AddCommonListener() {
            @Override
            public void addCommon(String content, String commentId, String userId, String usrKey) {
                // An empty commentId selects the comment toast, otherwise the reply toast. On
                // success the comment list is reloaded, so the new entry appears with server data.
                Map<String, String> params = PropertySuggestActionParams.comment(suggest.id, content, commentId);
                executeAction("commentPropertySuggest", params,
                        TextUtils.isEmpty(commentId) ? "评论成功" : "回复成功", new Runnable() {
                            @Override
                            public void run() {
                                requestComments();
                            }
                        });
            }
        });
        if (comment == null) {
            dialog.setData("", "", "");
        } else {
            dialog.setData(comment.id, comment.userId, comment.userName);
        }
        dialog.show();
    }

    private void confirmDeleteSuggest() {
        // Repeats the ownership check, so the dialog cannot open unless the icon's visibility rule
        // holds.
        if (!isOwnSuggest()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("确定删除这条投诉建议吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executeAction("deleteAppPropertySuggest",
                                PropertySuggestActionParams.deleteSuggest(suggest.id), "删除成功", new Runnable() {
                                    @Override
                                    public void run() {
                                        // The suggestion no longer exists after deletion, so the
                                        // screen closes instead of reloading.
                                        finish();
                                    }
                                });
                    }
                })
                .show();
    }

    private void confirmDeleteComment(final PropertyRepairComment comment) {
        if (!isOwnComment(comment)) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("确定删除这条评论吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executeAction("deletePropertySuggestComment",
                                PropertySuggestActionParams.deleteComment(comment.id), "删除成功", new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the comments are reloaded; requestCommentsPage also
                                        // resets commentCount from the new total.
                                        requestComments();
                                    }
                                });
                    }
                })
                .show();
    }

    private void toggleLike() {
        if (suggest == null) {
            return;
        }
        // The current liked flag is sent so the parameters can ask for either like or unlike. On
        // success the full detail is reloaded, which rebinds the like count and color and then
        // reloads the comments.
        Map<String, String> params = PropertySuggestActionParams.like(suggest.id, suggest.liked);
        executeAction("likePropertySuggest", params,
                suggest.liked ? "已取消点赞" : "点赞成功", new Runnable() {
                    @Override
                    public void run() {
                        requestDetail();
                    }
                });
    }

    /**
     * Every write takes this path: it checks and sets actionLoading, posts cmd and params, and
     * hands the outcome to finishAction. Any transport error, HTTP error or JSON that does not
     * parse ends as a failure with the generic message.
     */
    private void executeAction(String cmd, Map<String, String> params, final String successText, final Runnable successAction) {
        if (actionLoading) {
            toast("正在处理，请稍候");
            return;
        }
        actionLoading = true;
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "writeProperty",
                cmd, params, new Callback() {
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
                        ResultBean resultBean;
                        try {
                            resultBean = JSON.parseObject(result, ResultBean.class);
                        } catch (Exception e) {
                            finishAction(false, "操作失败，请稍后重试", null);
                            return;
                        }
                        // Only a result code of "0" counts as success. On failure the server's
                        // resultdesc is shown when it is non-empty, otherwise the generic message;
                        // successAction runs only on success.
                        boolean success = resultBean != null && "0".equals(resultBean.getResultcode());
                        finishAction(success, success ? successText : (resultBean != null && !TextUtils.isEmpty(resultBean.getResultdesc()) ? resultBean.getResultdesc() : "操作失败，请稍后重试"), success ? successAction : null);
                    }
                });
    }

    private void finishAction(final boolean success, final String message, final Runnable successAction) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared before successAction runs, so a success step that starts
                // another write is not blocked by this one.
                actionLoading = false;
                toast(message);
                if (success && successAction != null) {
                    successAction.run();
                }
            }
        });
    }

    private boolean isOwnSuggest() {
        // The server's selfPublish flag or a matching user id is enough; with no suggest loaded
        // the answer is false.
        return suggest != null && (suggest.selfPublish || isCurrentUser(suggest.userId));
    }

    private boolean isOwnComment(PropertyRepairComment comment) {
        return comment.selfComment || isCurrentUser(comment.userId);
    }

    private boolean isCurrentUser(String userId) {
        // An empty user id, or a USERKEY that is empty or "0", never matches, so ownership then
        // depends only on the selfPublish or selfComment flag.
        return !TextUtils.isEmpty(userId)
                && !TextUtils.isEmpty(ContactUtils.USERKEY)
                && !"0".equals(ContactUtils.USERKEY)
                && TextUtils.equals(userId, ContactUtils.USERKEY);
    }

    /**
     * Returns 0 for any text that Integer.parseInt rejects, including null.
     */
    private int parseCount(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showLoadFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast("加载失败，请稍后重试");
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.suggestion_detail_like_tv:
                toggleLike();
                break;
            case R.id.suggestion_detail_comment_tv:
                // A null comment opens the dialog as a new top-level comment rather than a reply.
                showCommentDialog(null);
                break;
            case R.id.suggestion_detail_delete_iv:
                confirmDeleteSuggest();
                break;
            default:
                break;
        }
    }
}
