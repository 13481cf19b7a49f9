/*
 * Shows one paged list of property repair reports for the current community, filtered by the
 * status given at creation and optionally by the user's own reports, and lets the user like,
 * comment on, reply to and delete entries. onCreateView reads the arguments, builds the list and
 * pull-to-refresh, and asks for page 1. requestPage posts to a read endpoint, parses the reply
 * and, inside runOnUiThread, replaces or extends the shared data list. Writes go through
 * executeAction, which posts to a write endpoint and on success runs a callback that either
 * patches one row (likes) or reloads from page 1. The loading and actionLoading flags stop a write
 * from starting while any request is in flight, and stop a second read from starting while a read
 * is running.
 */
package com.norsalia.users.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.PhotoSlideAct;
import com.norsalia.users.activitys.RepairDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PropertyRepairComment;
import com.norsalia.users.beans.PropertyRepairItem;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyRepairActionParams;
import com.norsalia.users.tools.PropertyRepairCommentFormatter;
import com.norsalia.users.tools.PropertyRepairListParams;
import com.norsalia.users.tools.PropertyRepairListParser;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.AddCommonDialog;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RepairReportListFragment extends Fragment {
    private static final String ARG_STATUS = "arg_status";
    private static final String ARG_ONLY_SELF = "arg_only_self";
    /**
     * Items asked for per request, passed to PropertyRepairListParams.build together with the page
     * number.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The host activity, if it implements this, receives the server's total for this fragment's
     * status each time page 1 loads successfully.
     */
    public interface OnRepairCountLoadedListener {
        void onRepairCountLoaded(int status, int count);
    }

    private RecyclerView repairRv;
    private SmartRefreshLayout refreshLayout;
    private TextView emptyTv;
    /**
     * Backs the main adapter. It is cleared and refilled on a page-1 success, appended to on later
     * pages, and changed only inside runOnUiThread.
     */
    private final List<PropertyRepairItem> data = new ArrayList<>();
    private CommonAdapter<PropertyRepairItem> adapter;
    private OnRepairCountLoadedListener countLoadedListener;

    /**
     * Last page that loaded successfully. It changes only on success, so a failed load-more
     * retries the same next page.
     */
    private int currentPage = 1;
    /**
     * Server-reported total. Load-more stops once data.size() reaches it.
     */
    private int totalCount;
    private int statusType;
    /**
     * True while a list request is in flight. Every exit path of the read callbacks sets it back
     * to false, including when the fragment is detached.
     */
    private boolean loading;
    /**
     * True while a write request is in flight. finishAction clears it on both success and failure.
     */
    private boolean actionLoading;
    private boolean onlySelf;

    /**
     * The status and own-reports flag go into the arguments Bundle, so they survive fragment
     * recreation. onCreateView reads them back.
     */
    public static RepairReportListFragment newInstance(int status, boolean onlySelf) {
        RepairReportListFragment fragment = new RepairReportListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        args.putBoolean(ARG_ONLY_SELF, onlySelf);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only hosts that implement the listener receive counts. Otherwise the field stays null
        // and page-1 counts are not reported.
        if (context instanceof OnRepairCountLoadedListener) {
            countLoadedListener = (OnRepairCountLoadedListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that a request finishing after detach cannot call into the old activity.
        countLoadedListener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repair_report_list, container, false);
        repairRv = view.findViewById(R.id.repair_report_rv);
        refreshLayout = view.findViewById(R.id.repair_report_refresh);
        emptyTv = view.findViewById(R.id.repair_report_empty_tv);
        // Missing arguments fall back to status 0 and to showing everyone's reports.
        statusType = getArguments() == null ? 0 : getArguments().getInt(ARG_STATUS, 0);
        onlySelf = getArguments() != null && getArguments().getBoolean(ARG_ONLY_SELF, false);
        // The adapter and refresh layout must exist before requestPage, because its success path
        // calls adapter.notifyDataSetChanged and refreshLayout.finishLoadmore.
        bindList();
        initRefresh();
        requestPage(1);
        return view;
    }

    private void bindList() {
        repairRv.setLayoutManager(new LinearLayoutManager(getContext()));
        repairRv.addItemDecoration(new ItemDecoration(
                LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(getContext(), R.color.color_f2),
                Tools.dip2px(getContext(), 8)));
        adapter = new CommonAdapter<PropertyRepairItem>(getContext(), R.layout.item_repair_report, data) {
            @Override
            public void convert(ViewHolder holder, PropertyRepairItem bean) {
                // An empty or null user name is replaced by a fixed placeholder name.
                holder.setText(R.id.repair_item_name_tv, TextUtils.isEmpty(bean.userName) ? "匿名用户" : bean.userName);
                holder.setText(R.id.repair_item_time_tv, bean.repairTime);
                holder.setText(R.id.repair_item_content_tv, bean.content);
                holder.setText(R.id.repair_item_location_tv, buildLocation(bean.address));
                holder.setText(R.id.repair_item_status_tv, bean.statusName);
                // Only the status string "3" gets the resolved background and text color. Any
                // other value, including null, gets the pending style.
                boolean resolved = "3".equals(bean.status);
                holder.setBackgroundRes(R.id.repair_item_status_tv,
                        resolved ? R.drawable.shape_repair_status_resolved_bg : R.drawable.shape_repair_status_pending_bg);
                holder.setTextColorRes(R.id.repair_item_status_tv,
                        resolved ? R.color.color_main_tab_selected : R.color.color_ff314a);
                holder.setText(R.id.repair_item_like_tv, bean.likeCount);
                holder.setText(R.id.repair_item_comment_count_tv, bean.commentCount);
                holder.setVisible(R.id.repair_item_urgent_tv, bean.urgent);
                // The delete label appears only when isOwnRepair holds, and confirmDeleteRepair
                // checks the same rule again on click.
                holder.setVisible(R.id.repair_item_delete_tv, isOwnRepair(bean));
                holder.setTextColorRes(R.id.repair_item_like_tv,
                        bean.liked ? R.color.color_178c00 : R.color.color_999999);
                bindAvatar(holder, bean.userHeadUrl);
                bindPictures(holder, bean.pictureUrls);
                bindLikeAvatars(holder, bean.likeHeadUrls);
                bindComments(holder, bean);
                // The interactions block hides only when both lists are empty; for example, 0
                // likes and 2 comments still show it.
                holder.setVisible(R.id.repair_item_interactions_ll,
                        !bean.likeHeadUrls.isEmpty() || !bean.comments.isEmpty());
                // Listeners are set again on every bind because rows are recycled, so each click
                // acts on the bean currently shown in that row.
                holder.getView(R.id.repair_item_delete_tv).setOnClickListener(v -> confirmDeleteRepair(bean));
                holder.getView(R.id.repair_item_like_ll).setOnClickListener(v -> toggleLike(bean));
                holder.getView(R.id.repair_item_comment_ll).setOnClickListener(v -> showCommentDialog(bean, null));
                // Tapping anywhere else on the row opens the detail screen with the repair id,
                // shop id and status label as extras.
                holder.getConvertView().setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), RepairDetailAct.class);
                    intent.putExtra("extra_repair_id", bean.id);
                    intent.putExtra("extra_shop_id", bean.shopId);
                    intent.putExtra("extra_status", bean.statusName);
                    startActivity(intent);
                });
            }
        };
        repairRv.setAdapter(adapter);
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more is not offered while the items do not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears a previous no-more-data state so load-more works again after the reload.
            this.refreshLayout.resetNoMoreData();
            requestPage(1);
        });
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            // Example: with totalCount 23 and 20 rows loaded, page currentPage + 1 is requested.
            // With 23 rows loaded, the footer is closed at once and marked as having no more data.
            if (data.size() >= totalCount) {
                this.refreshLayout.finishLoadmore(0, true, true);
                return;
            }
            requestPage(currentPage + 1);
        });
        // The empty text also works as a retry button that reloads page 1.
        emptyTv.setOnClickListener(v -> requestPage(1));
    }

    private void requestPage(final int page) {
        // A read is already running, so this one is dropped; only the refresh or load-more
        // animation that triggered it is stopped.
        if (loading) {
            finishRefresh();
            return;
        }
        final String communityId = CommunityGlobal.getCurrentCommunityId();
        // Without a selected community no request is sent, and the empty text asks the user to
        // choose one.
        if (TextUtils.isEmpty(communityId)) {
            showEmpty("请先选择所在小区");
            finishRefresh();
            return;
        }
        loading = true;
        // The loading message shows only when nothing is on screen yet, so reloading an existing
        // list does not hide it.
        if (page == 1 && data.isEmpty()) {
            showEmpty("正在加载...");
        }
        Map<String, String> params = PropertyRepairListParams.build(communityId, page, PAGE_SIZE, statusType, onlySelf);
        OkHttpUtils.getInstance().doPost("https://read.app-host.example/xtwl_read_interface/cmd/", "readProperty",
                "queryAppPropertyRepairList", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        applyFailure("加载失败，点击重试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx HTTP status is handled the same way as a network failure.
                        if (!response.isSuccessful()) {
                            applyFailure("加载失败，点击重试");
                            return;
                        }
                        PropertyRepairListParser.ParseResult result;
                        try {
                            // A null body is passed to the parser as an empty string, and the
                            // parser's result decides whether that counts as failure.
                            result = PropertyRepairListParser.parse(
                                    response.body() == null ? "" : response.body().string());
                        } catch (IOException e) {
                            applyFailure("加载失败，点击重试");
                            return;
                        }
                        if (!result.success) {
                            // A failure the server reports uses its own message when it has one;
                            // otherwise a generic retry message is shown.
                            applyFailure(!TextUtils.isEmpty(result.message) ? result.message : "加载失败，点击重试");
                            return;
                        }
                        // The fragment is no longer attached, so the result is dropped, but
                        // loading is cleared so that later requests are not blocked.
                        if (!isAdded()) {
                            loading = false;
                            return;
                        }
                        getActivity().runOnUiThread(() -> {
                            loading = false;
                            currentPage = page;
                            totalCount = result.totalCount;
                            // The total is reported only for page 1, so loading more pages does
                            // not send repeated counts.
                            if (page == 1 && countLoadedListener != null) {
                                countLoadedListener.onRepairCountLoaded(statusType, totalCount);
                            }
                            if (page == 1) {
                                data.clear();
                            }
                            data.addAll(result.items);
                            adapter.notifyDataSetChanged();
                            finishRefresh();
                            if (data.isEmpty()) {
                                showEmpty("暂无数据");
                            } else {
                                emptyTv.setVisibility(View.GONE);
                            }
                            // Example: an empty result with totalCount 0 hits this at once,
                            // marking no more data right after showing the empty message.
                            if (data.size() >= totalCount) {
                                refreshLayout.finishLoadmore(0, true, true);
                            }
                        });
                    }
                });
    }

    /**
     * Clears loading and stops any spinner. The message replaces the list only when no rows are
     * shown, so a failed refresh or load-more keeps the rows already loaded.
     */
    private void applyFailure(String message) {
        if (!isAdded()) {
            loading = false;
            return;
        }
        getActivity().runOnUiThread(() -> {
            loading = false;
            finishRefresh();
            if (data.isEmpty()) {
                showEmpty(message);
            }
        });
    }

    /**
     * Both finish calls are made because the caller may have been either a pull-to-refresh or a
     * load-more. The null check covers calls made before the view exists.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    private void showEmpty(String message) {
        emptyTv.setText(message);
        emptyTv.setVisibility(View.VISIBLE);
    }

    private String buildLocation(String address) {
        // An empty address falls back to the current community's name.
        return TextUtils.isEmpty(address) ? CommunityGlobal.getCurrentCommunityName() : address;
    }

    private void bindAvatar(ViewHolder holder, String headUrl) {
        RoundedImageView avatarIv = holder.getView(R.id.repair_item_avatar_tv);
        if (TextUtils.isEmpty(headUrl)) {
            avatarIv.setImageResource(R.drawable.list_default_img);
        } else {
            Tools.loadRoundImg(getContext(), headUrl, avatarIv);
        }
    }

    /**
     * Each bind gives the row's nested horizontal list a new layout manager and adapter over that
     * item's picture URLs, and hides the list when there are none.
     */
    private void bindPictures(ViewHolder holder, final List<String> pictureUrls) {
        RecyclerView pictureRv = holder.getView(R.id.repair_item_image_rv);
        pictureRv.setVisibility(pictureUrls.isEmpty() ? View.GONE : View.VISIBLE);
        pictureRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        pictureRv.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_property_repair_image, pictureUrls) {
            @Override
            public void convert(ViewHolder holder, String url) {
                RoundedImageView imageView = holder.getView(R.id.property_repair_image_iv);
                Tools.loadImgWithRoundCorners(getContext(), url, imageView, Tools.dip2px(getContext(), 5));
                // The position is read when the image is tapped. It can be negative if the row is
                // no longer bound, and openPicturePreview ignores negative values.
                imageView.setOnClickListener(v -> openPicturePreview(pictureUrls, holder.getAdapterPosition()));
            }
        });
    }

    private void bindComments(ViewHolder holder, final PropertyRepairItem repair) {
        final List<PropertyRepairComment> comments = repair.comments;
        RecyclerView commentRv = holder.getView(R.id.repair_item_comment_rv);
        commentRv.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
        commentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        commentRv.setAdapter(new CommonAdapter<PropertyRepairComment>(getContext(), R.layout.item_property_repair_comment, comments) {
            @Override
            public void convert(ViewHolder holder, PropertyRepairComment bean) {
                // The user's own comments show a delete icon and cannot be replied to; tapping
                // anyone else's comment opens the reply dialog for it.
                final boolean ownComment = isOwnComment(bean);
                TextView roleTv = holder.getView(R.id.property_repair_comment_role_tv);
                roleTv.setText(bean.roleName);
                roleTv.setVisibility(TextUtils.isEmpty(bean.roleName) ? View.GONE : View.VISIBLE);
                // One fixed role literal gets its own background and text color. Every other
                // non-empty role gets the resolved-status style.
                roleTv.setBackgroundResource(
                        "物业".equals(bean.roleName)
                                ? R.drawable.shape_property_comment_role_bg
                                : R.drawable.shape_repair_status_resolved_bg);
                roleTv.setTextColor(ContextCompat.getColor(getContext(),
                        "物业".equals(bean.roleName)
                                ? R.color.color_ffb80c
                                : R.color.color_main_tab_selected));
                ((TextView) holder.getView(R.id.property_repair_comment_tv))
                        .setText(PropertyRepairCommentFormatter.format(bean));
                holder.setVisible(R.id.property_repair_comment_delete_iv, ownComment);
                holder.getView(R.id.property_repair_comment_delete_iv)
                        .setOnClickListener(v -> confirmDeleteComment(bean));
                holder.getConvertView().setOnClickListener(v -> {
                    if (!ownComment) {
                        showCommentDialog(repair, bean);
                    }
                });
            }
        });
    }

    private void bindLikeAvatars(ViewHolder holder, final List<String> avatars) {
        View likeAvatarLl = holder.getView(R.id.repair_item_like_avatar_ll);
        RecyclerView likeAvatarRv = holder.getView(R.id.repair_item_like_avatar_rv);
        likeAvatarLl.setVisibility(avatars.isEmpty() ? View.GONE : View.VISIBLE);
        likeAvatarRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        likeAvatarRv.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_neighbor_like_avatar, avatars) {
            @Override
            public void convert(ViewHolder holder, String headUrl) {
                RoundedImageView avatarIv = holder.getView(R.id.neighbor_like_avatar_iv);
                if (TextUtils.isEmpty(headUrl)) {
                    avatarIv.setImageResource(R.drawable.list_default_img);
                } else {
                    Tools.loadRoundImg(getContext(), headUrl, avatarIv);
                }
            }
        });
    }

    private void openPicturePreview(List<String> pictureUrls, int index) {
        // Guards against a detached fragment, an empty list and a negative position.
        if (!isAdded() || pictureUrls.isEmpty() || index < 0) {
            return;
        }
        Intent intent = new Intent(getContext(), PhotoSlideAct.class);
        intent.putExtra("position", index);
        // The URLs are copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        intent.putStringArrayListExtra("urls", new ArrayList<>(pictureUrls));
        startActivity(intent);
    }

    private boolean isOwnRepair(PropertyRepairItem repair) {
        return repair.selfPublish || isCurrentUser(repair.userId);
    }

    private boolean isOwnComment(PropertyRepairComment comment) {
        return comment.selfComment || isCurrentUser(comment.userId);
    }

    /**
     * Both ids must be non-empty and equal, and a stored key of "0" never matches. For example, a
     * user id "0" and a key "0" return false.
     */
    private boolean isCurrentUser(String userId) {
        return !TextUtils.isEmpty(userId)
                && !TextUtils.isEmpty(ContactUtils.USERKEY)
                && !"0".equals(ContactUtils.USERKEY)
                && TextUtils.equals(userId, ContactUtils.USERKEY);
    }

    private void confirmDeleteRepair(PropertyRepairItem repair) {
        // Ownership is checked again here, so a click on a stale row cannot open the dialog for
        // someone else's report.
        if (!isAdded() || !isOwnRepair(repair)) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage("确定删除这条报事报修吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> executeAction("deleteAppPropertyRepair",
                        PropertyRepairActionParams.deleteRepair(repair.id), "删除成功", new Runnable() {
                            @Override
                            public void run() {
                                refreshAfterAction();
                            }
                        }))
                .show();
    }

    private void confirmDeleteComment(PropertyRepairComment comment) {
        if (!isAdded() || !isOwnComment(comment)) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage("确定删除这条评论吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> executeAction("deletePropertyRepairComment",
                        PropertyRepairActionParams.deleteComment(comment.id), "删除成功", new Runnable() {
                            @Override
                            public void run() {
                                refreshAfterAction();
                            }
                        }))
                .show();
    }

    /**
     * Sends the current liked state so the server can like or unlike. The toast text is chosen
     * from the state before the toggle. On success the row is patched in place instead of
     * reloading.
     */
    private void toggleLike(PropertyRepairItem repair) {
        executeAction("likePropertyRepair",
                PropertyRepairActionParams.like(repair.id, repair.liked),
                repair.liked ? "已取消点赞" : "点赞成功",
                new Runnable() {
                    @Override
                    public void run() {
                        repair.liked = !repair.liked;
                        int likeCount = parseCount(repair.likeCount);
                        // Example: liked false and count "5" become liked true and "6". An
                        // unreadable count is read as 0. Unliking at "0" stays at 0 because of
                        // Math.max.
                        repair.likeCount = String.valueOf(Math.max(0, likeCount + (repair.liked ? 1 : -1)));
                        // If a reload replaced the list while the request ran, the item may be
                        // missing and nothing is redrawn.
                        int index = data.indexOf(repair);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                    }
                });
    }

    private void showCommentDialog(PropertyRepairItem repair, PropertyRepairComment replyComment) {
        if (!isAdded()) {
            return;
        }
        // Busy state is checked before the dialog opens, and executeAction checks it again when
        // the text is submitted.
        if (loading || actionLoading) {
            showToast("正在处理，请稍候");
            return;
        }
        AddCommonDialog dialog = new AddCommonDialog(getContext(), R.style.ActionSheetDialogStyle);
        dialog.setAddCommonListener((commentContent, parentId, parentUserId, parentUserName) -> executeAction(
                "commentPropertyRepair",
                PropertyRepairActionParams.comment(repair.id, commentContent, parentId),
                TextUtils.isEmpty(parentId) ? "评论成功" : "回复成功",
                new Runnable() {
                    @Override
                    public void run() {
                        refreshAfterAction();
                    }
                }));
        // Empty strings mean a top-level comment. The listener then receives an empty parentId,
        // which selects the comment message instead of the reply message.
        if (replyComment == null) {
            dialog.setData("", "", "");
        } else {
            dialog.setData(replyComment.id, replyComment.userId, replyComment.userName);
        }
        dialog.show();
    }

    /**
     * Runs one write command. A busy fragment only shows a toast; otherwise the result is passed
     * to finishAction, and successAction runs only on success.
     */
    private void executeAction(String cmd, Map<String, String> params, final String successMsg, final Runnable successAction) {
        if (loading || actionLoading) {
            showToast("正在处理，请稍候");
            return;
        }
        // Set before posting so that further likes, comments or deletes are refused until
        // finishAction runs.
        actionLoading = true;
        OkHttpUtils.getInstance().doPost("https://write.app-host.example/xtwl_write_interface/cmd/", "writeProperty",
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
                        String body;
                        try {
                            body = response.body() == null ? "" : response.body().string();
                        } catch (IOException e) {
                            finishAction(false, "操作失败，请稍后重试", null);
                            return;
                        }
                        boolean success;
                        String errorMsg = "操作失败，请稍后重试";
                        try {
                            ResultBean resultBean = JSON.parseObject(body, ResultBean.class);
                            // Success requires a parsed ResultBean whose resultcode is "0". A
                            // parse exception counts as failure with the generic message.
                            success = resultBean != null && "0".equals(resultBean.getResultcode());
                            if (!success && resultBean != null && !TextUtils.isEmpty(resultBean.getResultdesc())) {
                                errorMsg = resultBean.getResultdesc();
                            }
                        } catch (Exception e) {
                            success = false;
                        }
                        finishAction(success, success ? successMsg : errorMsg, successAction);
                    }
                });
    }

    private void finishAction(final boolean success, final String msg, final Runnable successAction) {
        // After detach the flag is cleared, but no toast is shown and the success callback is
        // skipped.
        if (!isAdded() || getActivity() == null) {
            actionLoading = false;
            return;
        }
        getActivity().runOnUiThread(() -> {
            // The flag is cleared before successAction runs, so the requestPage it may start is
            // not refused.
            actionLoading = false;
            ToastUtils.getInstance(getContext()).showMessage(msg);
            if (success && successAction != null) {
                successAction.run();
            }
        });
    }

    /**
     * Resets no-more-data and reloads page 1 after a write. If a read is already running,
     * requestPage drops this one.
     */
    final void refreshAfterAction() {
        refreshLayout.resetNoMoreData();
        requestPage(1);
    }

    private void showToast(String msg) {
        if (isAdded()) {
            ToastUtils.getInstance(getContext()).showMessage(msg);
        }
    }

    /**
     * Used for like counts that arrive as strings. A null or non-numeric value is read as 0,
     * because Integer.parseInt throws NumberFormatException for both.
     */
    private int parseCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
