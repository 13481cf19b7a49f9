/*
 * Shows a paged, pull-to-refresh list of property complaints and suggestions for the current
 * community, optionally filtered by a type argument. onCreateView reads the type, builds the row
 * adapter over the shared data list and loads page 1. Refresh, load-more and taps on the empty
 * text all go through requestPage, whose OkHttp callback parses the body off the main thread and
 * then replaces or appends rows on the UI thread. Deleting, liking and commenting go through
 * executeAction, which posts a write command and reloads page 1 on success. The loading and
 * actionLoading flags keep list reads and write actions from overlapping.
 */
package com.norsalia.users.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.PhotoSlideAct;
import com.norsalia.users.activitys.SuggestionDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PropertyRepairComment;
import com.norsalia.users.beans.PropertySuggestItem;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyRepairCommentFormatter;
import com.norsalia.users.tools.PropertySuggestActionParams;
import com.norsalia.users.tools.PropertySuggestListParser;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.AddCommonDialog;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SuggestionListFragment extends Fragment {

    /**
     * Sent as the size parameter. Load-more stops when data holds at least totalCount rows, not by
     * comparing a page's length against this value.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Bundle key that newInstance writes and onCreateView reads back.
     */
    private static final String ARG_TYPE = "arg_type";

    /**
     * Picked up from the host activity in onAttach. After each successful page-1 load it receives
     * this fragment's type and the server's total count.
     */
    public interface OnSuggestionCountLoadedListener {
        void onSuggestionCountLoaded(int type, int count);
    }

    /**
     * Rows shown by the adapter. Page 1 clears it and later pages append, always on the UI thread.
     * It is final because the adapter is built over this same list instance.
     */
    private final List<PropertySuggestItem> data = new ArrayList<>();
    private RecyclerView suggestionRv;
    private SmartRefreshLayout refreshLayout;
    private TextView emptyTv;
    private CommonAdapter<PropertySuggestItem> adapter;
    private OnSuggestionCountLoadedListener countLoadedListener;

    /**
     * Type filter. A value of 0 or less sends no suggestType parameter at all.
     */
    private int type;
    /**
     * Last page applied from a successful response. Load-more asks for currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * Server total from the last response. With 23 rows and 10 per page, page 3 brings data to 23,
     * so 23 >= 23 marks load-more as having no more data.
     */
    private int totalCount;
    /**
     * True while a list request is in flight. It makes a second requestPage return early, and it
     * also blocks write actions and the comment dialog.
     */
    private boolean loading;
    /**
     * True while a write action is in flight. Every outcome clears it through finishAction.
     */
    private boolean actionLoading;

    /**
     * Stores the type in the arguments bundle, which the framework restores when it re-creates the
     * fragment.
     */
    public static SuggestionListFragment newInstance(int type) {
        SuggestionListFragment fragment = new SuggestionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the listener, counts are simply not reported.
        if (context instanceof OnSuggestionCountLoadedListener) {
            countLoadedListener = (OnSuggestionCountLoadedListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so a page-1 response that arrives late does not call back into a detached
        // activity.
        countLoadedListener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggestion_list, container, false);
        suggestionRv = view.findViewById(R.id.suggestion_rv);
        refreshLayout = view.findViewById(R.id.suggestion_refresh);
        emptyTv = view.findViewById(R.id.suggestion_empty_tv);
        // Missing arguments fall back to type 0, so no type filter is sent.
        type = getArguments() == null ? 0 : getArguments().getInt(ARG_TYPE, 0);
        // bindList and initRefresh must run before requestPage(1), because the response callback
        // uses adapter, refreshLayout and emptyTv.
        bindList();
        initRefresh();
        requestPage(1);
        return view;
    }

    private void bindList() {
        suggestionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        suggestionRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(getContext(), R.color.color_f2),
                Tools.dip2px(getContext(), 8)));
        // convert rebinds every text, visibility, nested adapter and click listener each time a
        // row is shown. A recycled row view therefore never keeps the previous item's state.
        adapter = new CommonAdapter<PropertySuggestItem>(getContext(),
                R.layout.item_suggestion, data) {
            @Override
            public void convert(ViewHolder holder, PropertySuggestItem item) {
                holder.setText(R.id.suggestion_item_name_tv, empty(item.userName, "匿名用户"));
                holder.setText(R.id.suggestion_item_time_tv, item.suggestTime);
                holder.setText(R.id.suggestion_item_type_tv, item.suggestTypeName);
                holder.setText(R.id.suggestion_item_content_tv, item.content);
                holder.setText(R.id.suggestion_item_target_tv, "@" + empty(item.complaintShopName, "物业中心"));
                holder.setText(R.id.suggestion_item_like_tv, item.likeCount);
                holder.setText(R.id.suggestion_item_comment_count_tv, item.commentCount);

                TextView statusTv = holder.getView(R.id.suggestion_item_status_tv);
                // A status of "2", "3" or the literal replied label counts as replied. Any other
                // value, null included, shows the pending label in red.
                boolean repliedConfirmed = "2".equals(item.status) || "3".equals(item.status)
                        || "已回复".equals(item.status);
                boolean replied = repliedConfirmed;
                statusTv.setText(replied ? "已回复" : "待回复");
                statusTv.setTextColor(replied ? Color.parseColor("#2DCA70")
                        : ContextCompat.getColor(getContext(), R.color.color_ff314a));
                statusTv.setBackgroundResource(replied
                        ? R.drawable.shape_suggestion_status_green_bg
                        : R.drawable.shape_suggestion_status_red_bg);
                holder.setTextColorRes(R.id.suggestion_item_like_tv,
                        item.liked ? R.color.color_178c00 : R.color.color_999999);
                // The icon shows only on the user's own suggestions. confirmDeleteSuggest checks
                // ownership again before acting.
                holder.setVisible(R.id.suggestion_item_delete_iv, isOwnSuggest(item));

                bindAvatar(holder, item.userHeadUrl);
                bindPictures(holder, item.pictureUrls);
                bindLikeAvatars(holder, item.likeHeadUrls);
                bindComments(holder, item);

                holder.getView(R.id.suggestion_item_delete_iv).setOnClickListener(
                        view -> confirmDeleteSuggest(item));
                holder.getView(R.id.suggestion_item_like_ll).setOnClickListener(
                        view -> toggleLike(item));
                holder.getView(R.id.suggestion_item_comment_ll).setOnClickListener(
                        view -> showCommentDialog(item, null));
                // Tapping the row body opens the detail screen with the suggestion id and type
                // name as extras.
                holder.getConvertView().setOnClickListener(view -> {
                    Intent intent = new Intent(getContext(), SuggestionDetailAct.class);
                    intent.putExtra("extra_suggest_id", item.id);
                    intent.putExtra("extra_type", item.suggestTypeName);
                    startActivity(intent);
                });
            }
        };
        suggestionRv.setAdapter(adapter);
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // When the rows do not fill the screen, load-more is turned off, so a short first page
        // does not at once trigger a page-2 request.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The no-more-data mark is cleared before reloading, so a list once marked
                // complete can page again after a refresh.
                SuggestionListFragment.this.refreshLayout.resetNoMoreData();
                requestPage(1);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Once every row is loaded, no request is sent. finishLoadmore(0, true, true) ends
                // the gesture at once and marks no more data.
                if (data.size() >= totalCount) {
                    SuggestionListFragment.this.refreshLayout.finishLoadmore(0, true, true);
                    return;
                }
                requestPage(currentPage + 1);
            }
        });
        // The empty text doubles as a retry button. It always reloads page 1, whether it shows an
        // error, the empty notice or the community prompt.
        emptyTv.setOnClickListener(view -> requestPage(1));
    }

    /**
     * Page 1 replaces the list and higher pages append. The result is applied on the UI thread,
     * and only while the fragment is still added.
     */
    private void requestPage(final int page) {
        // A call made while a request is running only ends the refresh and load-more animations.
        // The new request is dropped, not queued.
        if (loading) {
            finishRefresh();
            return;
        }
        final String communityId = CommunityGlobal.getCurrentCommunityId();
        // Without a current community id, nothing is requested and a prompt takes the place of the
        // list. loading stays false.
        if (TextUtils.isEmpty(communityId)) {
            showEmpty("请先选择所在小区");
            finishRefresh();
            return;
        }
        loading = true;
        // The loading text appears only on a first load into an empty list. Refreshes keep the
        // existing rows visible.
        if (page == 1 && data.isEmpty()) {
            showEmpty("正在加载...");
        }
        Map<String, String> params = new HashMap<>();
        params.put("communityConfigId", communityId);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        if (type > 0) {
            params.put("suggestType", String.valueOf(type));
        }

        OkHttpUtils.getInstance().doPost(
                "https://read.service.example/read_interface/cmd/",
                "readProperty",
                "queryAppPropertySuggestList",
                params,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        applyFailure("加载失败，点击重试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx HTTP status takes the same failure path as a network error.
                        if (!response.isSuccessful()) {
                            applyFailure("加载失败，点击重试");
                            return;
                        }
                        // A missing body is parsed as an empty string, and the parser's success
                        // flag decides the outcome.
                        String body = response.body() == null ? "" : response.body().string();
                        PropertySuggestListParser.ParseResult result = PropertySuggestListParser.parse(body);
                        if (!result.success) {
                            applyFailure(TextUtils.isEmpty(result.message) ? "加载失败，点击重试" : result.message);
                            return;
                        }
                        // Once the fragment is detached, only the flag is cleared. getActivity
                        // could be null by then, so no UI work is done.
                        if (!isAdded()) {
                            loading = false;
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loading = false;
                                // currentPage changes only on success, so a failed load-more asks
                                // for the same page on the next attempt.
                                currentPage = page;
                                totalCount = result.totalCount;
                                // Only page 1 reports the count. Later pages carry the same total
                                // and are not reported again.
                                if (page == 1 && countLoadedListener != null) {
                                    countLoadedListener.onSuggestionCountLoaded(type, totalCount);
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
                                // This runs after the empty check. With totalCount 0 and no rows,
                                // the notice shows and load-more is marked as having no more data
                                // at the same time.
                                if (data.size() >= totalCount) {
                                    refreshLayout.finishLoadmore(0, true, true);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Shared by network, HTTP-status and parse failures. Existing rows stay on screen, and the
     * message shows only when the list is empty.
     */
    private void applyFailure(final String message) {
        if (!isAdded()) {
            loading = false;
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = false;
                finishRefresh();
                if (data.isEmpty()) {
                    showEmpty(message);
                }
            }
        });
    }

    /**
     * Ends both animations, because one request path serves pull-to-refresh, load-more and direct
     * calls, and nothing records which one started it.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * An empty URL clears the image and shows the placeholder background, so a recycled row never
     * keeps the previous user's avatar.
     */
    private void bindAvatar(ViewHolder holder, String headUrl) {
        RoundedImageView avatarIv = holder.getView(R.id.suggestion_item_avatar_iv);
        if (TextUtils.isEmpty(headUrl)) {
            avatarIv.setImageDrawable(null);
            avatarIv.setBackgroundResource(R.drawable.shape_suggestion_avatar_bg);
        } else {
            Tools.loadRoundImg(getContext(), headUrl, avatarIv);
        }
    }

    /**
     * Each bind makes a new horizontal adapter over this item's pictures. The list must be
     * non-null because isEmpty is called on it.
     */
    private void bindPictures(ViewHolder holder, List<String> pictures) {
        RecyclerView imageRv = holder.getView(R.id.suggestion_item_image_rv);
        imageRv.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
        imageRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        imageRv.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_property_repair_image,
                pictures) {
            @Override
            public void convert(ViewHolder holder, String url) {
                RoundedImageView imageView = holder.getView(R.id.property_repair_image_iv);
                Tools.loadImgWithRoundCorners(getContext(), url, imageView,
                        Tools.dip2px(getContext(), 5));
                // The position is read when the image is clicked, not when it is bound. It can be
                // negative if the row is detached, and openPicturePreview rejects that.
                imageView.setOnClickListener(view -> openPicturePreview(pictures, holder.getAdapterPosition()));
            }
        });
    }

    /**
     * The outer comments block also holds the like-avatar row, so it shows when there are likes or
     * comments. The comment list itself hides when there are no comments.
     */
    private void bindComments(ViewHolder holder, PropertySuggestItem item) {
        List<PropertyRepairComment> comments = item.comments;
        holder.setVisible(R.id.suggestion_item_comments_ll, !item.likeHeadUrls.isEmpty()
                || !comments.isEmpty());

        RecyclerView commentRv = holder.getView(R.id.suggestion_item_comment_rv);
        commentRv.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
        commentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        commentRv.setAdapter(new CommonAdapter<PropertyRepairComment>(getContext(),
                R.layout.item_property_repair_comment, comments) {
            @Override
            public void convert(ViewHolder holder, PropertyRepairComment comment) {
                // Worked out once per bind and captured by the click listener below.
                boolean own = isOwnComment(comment);
                TextView roleTv = holder.getView(R.id.property_repair_comment_role_tv);
                roleTv.setText(comment.roleName);
                roleTv.setVisibility(TextUtils.isEmpty(comment.roleName) ? View.GONE : View.VISIBLE);
                // The role name "物业" gets its own background and text color, and every other role
                // shares a second style.
                roleTv.setBackgroundResource("物业".equals(comment.roleName)
                        ? R.drawable.shape_property_comment_role_bg
                        : R.drawable.shape_repair_status_resolved_bg);
                roleTv.setTextColor(ContextCompat.getColor(getContext(),
                        "物业".equals(comment.roleName) ? R.color.color_ffb80c : R.color.color_main_tab_selected));
                // 评论角标只用纯文字展示
                roleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.<TextView>getView(R.id.property_repair_comment_tv).setText(
                        PropertyRepairCommentFormatter.format(comment));
                holder.setVisible(R.id.property_repair_comment_delete_iv, own);
                holder.<ImageView>getView(R.id.property_repair_comment_delete_iv)
                        .setOnClickListener(view -> confirmDeleteComment(comment));
                // Tapping someone else's comment opens a reply aimed at it. Tapping one's own does
                // nothing, since it is removed through the delete icon.
                holder.getConvertView().setOnClickListener(view -> {
                    if (!own) {
                        showCommentDialog(item, comment);
                    }
                });
            }
        });
    }

    /**
     * The avatar strip hides when the list is empty. Entries with an empty URL show the default
     * image.
     */
    private void bindLikeAvatars(ViewHolder holder, List<String> avatars) {
        View avatarLl = holder.getView(R.id.suggestion_item_like_avatar_ll);
        RecyclerView avatarRv = holder.getView(R.id.suggestion_item_like_avatar_rv);
        avatarLl.setVisibility(avatars.isEmpty() ? View.GONE : View.VISIBLE);
        avatarRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        avatarRv.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_neighbor_like_avatar, avatars) {
            @Override
            public void convert(ViewHolder holder, String url) {
                RoundedImageView avatarIv = holder.getView(R.id.neighbor_like_avatar_iv);
                if (TextUtils.isEmpty(url)) {
                    avatarIv.setImageResource(R.drawable.list_default_img);
                } else {
                    Tools.loadRoundImg(getContext(), url, avatarIv);
                }
            }
        });
    }

    /**
     * Does nothing when the fragment is detached, there are no pictures or the position is
     * negative. The list is copied because putStringArrayListExtra takes an ArrayList.
     */
    private void openPicturePreview(List<String> pictures, int position) {
        if (!isAdded() || pictures.isEmpty() || position < 0) {
            return;
        }
        Intent intent = new Intent(getContext(), PhotoSlideAct.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("urls", new ArrayList<>(pictures));
        startActivity(intent);
    }

    /**
     * An item counts as the user's own if the server flag says so or its userId matches the stored
     * user key.
     */
    private boolean isOwnSuggest(PropertySuggestItem item) {
        return item.selfPublish || isCurrentUser(item.userId);
    }

    private boolean isOwnComment(PropertyRepairComment comment) {
        return comment.selfComment || isCurrentUser(comment.userId);
    }

    /**
     * Both ids must be non-empty and the stored key must not be "0". So a userId of "0" never
     * matches a key of "0".
     */
    private boolean isCurrentUser(String userId) {
        return !TextUtils.isEmpty(userId)
                && !TextUtils.isEmpty(ContactUtils.USERKEY)
                && !"0".equals(ContactUtils.USERKEY)
                && TextUtils.equals(userId, ContactUtils.USERKEY);
    }

    /**
     * Checks the fragment and ownership again before asking for confirmation. On confirm, it sends
     * the delete and reloads page 1 on success.
     */
    private void confirmDeleteSuggest(PropertySuggestItem item) {
        if (!isAdded() || !isOwnSuggest(item)) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage("确定删除这条投诉建议吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> executeAction(
                        "deleteAppPropertySuggest",
                        PropertySuggestActionParams.deleteSuggest(item.id),
                        "删除成功",
                        new Runnable() {
                            @Override
                            public void run() {
                                refreshAfterAction();
                            }
                        }))
                .show();
    }

    /**
     * Works the same way for comments: it checks ownership, confirms, deletes, then reloads page
     * 1.
     */
    private void confirmDeleteComment(PropertyRepairComment comment) {
        if (!isAdded() || !isOwnComment(comment)) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage("确定删除这条评论吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> executeAction(
                        "deletePropertySuggestComment",
                        PropertySuggestActionParams.deleteComment(comment.id),
                        "删除成功",
                        new Runnable() {
                            @Override
                            public void run() {
                                refreshAfterAction();
                            }
                        }))
                .show();
    }

    /**
     * Sends the current liked state and picks the toast from that same pre-action state. The row
     * is not changed locally, and the reload on success brings the new state.
     */
    private void toggleLike(PropertySuggestItem item) {
        executeAction(
                "likePropertySuggest",
                PropertySuggestActionParams.like(item.id, item.liked),
                item.liked ? "已取消点赞" : "点赞成功",
                new Runnable() {
                    @Override
                    public void run() {
                        refreshAfterAction();
                    }
                });
    }

    /**
     * A null target starts a new comment. Otherwise the target's id, user id and name seed the
     * dialog as a reply. The dialog passes replyCommonId back, and an empty value means a plain
     * comment.
     */
    private void showCommentDialog(PropertySuggestItem item, PropertyRepairComment target) {
        if (!isAdded()) {
            return;
        }
        // Checked before opening, so text is not typed only to be refused. executeAction checks
        // again when it is submitted.
        if (loading || actionLoading) {
            showToast("正在处理，请稍候");
            return;
        }
        AddCommonDialog dialog = new AddCommonDialog(getContext(), R.style.ActionSheetDialogStyle);
        dialog.setAddCommonListener(new AddCommonDialog.AddCommonListener() {
            @Override
            public void addCommon(String content, String replyCommonId, String replyUserId, String replyUserName) {
                executeAction(
                        "commentPropertySuggest",
                        PropertySuggestActionParams.comment(item.id, content, replyCommonId),
                        TextUtils.isEmpty(replyCommonId) ? "评论成功" : "回复成功",
                        new Runnable() {
                            @Override
                            public void run() {
                                refreshAfterAction();
                            }
                        });
            }
        });
        if (target == null) {
            dialog.setData("", "", "");
        } else {
            dialog.setData(target.id, target.userId, target.userName);
        }
        dialog.show();
    }

    /**
     * Success means fastjson parses a ResultBean whose result code is "0". The toast shows
     * successMessage, the server's description, or the fallback text. onSuccess runs only on
     * success, and always on the UI thread.
     */
    private void executeAction(String commName, Map<String, String> params,
                               String successMessage, final Runnable onSuccess) {
        if (loading || actionLoading) {
            showToast("正在处理，请稍候");
            return;
        }
        // Set before posting. Every callback path ends in finishAction, which clears it.
        actionLoading = true;
        OkHttpUtils.getInstance().doPost(
                "https://write.service.example/write_interface/cmd/",
                "writeProperty",
                commName,
                params,
                new Callback() {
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
                        String body = response.body() == null ? "" : response.body().string();
                        ResultBean resultBean;
                        try {
                            // A malformed body is caught here so the flag is still cleared and the
                            // user gets a message.
                            resultBean = JSON.parseObject(body, ResultBean.class);
                        } catch (Exception e) {
                            finishAction(false, "操作失败，请稍后重试", null);
                            return;
                        }
                        // For example, a code of "1" with description "x" toasts "x" and runs no
                        // refresh. A null bean or an empty description uses the fallback text.
                        boolean success = resultBean != null && "0".equals(resultBean.getResultcode());
                        String message = success ? successMessage
                                : resultBean == null || TextUtils.isEmpty(resultBean.getResultdesc())
                                ? "操作失败，请稍后重试" : resultBean.getResultdesc();
                        finishAction(success, message, success ? onSuccess : null);
                    }
                });
    }

    /**
     * When the fragment is detached, only the flag is cleared. Otherwise it is cleared on the UI
     * thread before onSuccess runs, so the follow-up reload is not refused by executeAction's
     * check.
     */
    private void finishAction(final boolean success, final String message, final Runnable onSuccess) {
        if (!isAdded() || getActivity() == null) {
            actionLoading = false;
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                actionLoading = false;
                ToastUtils.getInstance(getContext()).showMessage(message);
                if (success && onSuccess != null) {
                    onSuccess.run();
                }
            }
        });
    }

    /**
     * 操作成功后刷新列表。
     */
    final void refreshAfterAction() {
        // The no-more-data mark is reset before page 1 reloads. If a list read is already running,
        // requestPage drops this reload.
        refreshLayout.resetNoMoreData();
        requestPage(1);
    }

    /**
     * One view serves as the loading text, the empty notice, the error message and the community
     * prompt.
     */
    private void showEmpty(String text) {
        emptyTv.setText(text);
        emptyTv.setVisibility(View.VISIBLE);
    }

    /**
     * Shown only while the fragment is added, since getContext can be null after detaching.
     */
    private void showToast(String text) {
        if (isAdded()) {
            ToastUtils.getInstance(getContext()).showMessage(text);
        }
    }

    /**
     * Null or non-numeric text gives 0, since Integer.parseInt throws NumberFormatException for
     * both.
     */
    private int parseCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Null or empty text gives the default value.
     */
    private String empty(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
