/*
 * Shows a paged feed of neighbor-help posts for a community, with hot and new tabs, and lets the
 * user like, comment, reply, delete, share and report posts. requestPage builds a POST body from
 * the chosen community and tab, sends it to the read endpoint, parses the reply with
 * PropertyNeighborHelpListParser and fills postList, which backs the RecyclerView adapter. Writes
 * go through executeAction to the write endpoint. Deletes and comments then reload page 1 through
 * refreshAfterAction, while a like patches its row in place. The loading and actionLoading flags
 * stop a write from starting while a read or another write is pending, and requestSeq lets only
 * the newest read change the list.
 */
package com.norsalia.users.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.PropertyNeighborHelpActionParams;
import com.norsalia.users.tools.PropertyNeighborHelpListParser;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.AddCommonDialog;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OnItemClickListener;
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

public class NeighborHelpAct extends BaseActivity {

    /**
     * Intent extra keys read in initParms; they affect only the fallback title from
     * getDefaultCommunityName, when no community id is known.
     */
    public static final String EXTRA_FROM_HOME = "extra_from_home";
    public static final String EXTRA_COMMUNITY_NAME = "extra_community_name";

    /**
     * Sent as the "size" field of each read; the end of the feed is found by comparing
     * postList.size() with the server's totalCount, not by counting pages.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Request codes that onActivityResult matches to reload after the community picker or the
     * publish screen.
     */
    private static final int REQUEST_CHOOSE_COMMUNITY = 3011;
    private static final int REQUEST_PUBLISH = 3012;

    /**
     * Base URLs handed to OkHttpUtils.doPost along with a service name and a command name; reads
     * and writes use different hosts.
     */
    private static final String PROPERTY_READ_URL = "https://read.service.example/read_interface/cmd/";
    private static final String PROPERTY_WRITE_URL = "https://write.service.example/write_interface/cmd/";

    @BindView(R.id.neighbor_back_iv)
    ImageView neighborBackIv;
    @BindView(R.id.neighbor_community_click_ll)
    View neighborCommunityClickLl;
    @BindView(R.id.neighbor_community_tv)
    TextView neighborCommunityTv;
    @BindView(R.id.neighbor_hot_tv)
    TextView neighborHotTv;
    @BindView(R.id.neighbor_new_tv)
    TextView neighborNewTv;
    @BindView(R.id.neighbor_publish_tv)
    TextView neighborPublishTv;
    @BindView(R.id.neighbor_publish_fab)
    TextView neighborPublishFab;
    @BindView(R.id.neighbor_rv)
    RecyclerView neighborRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_tv)
    TextView emptyTv;

    /**
     * The adapter holds this same list, so every change is made on the UI thread and followed by a
     * notify call.
     */
    private final List<PropertyNeighborHelpItem> postList = new ArrayList<>();
    private CommonAdapter<PropertyNeighborHelpItem> adapter;
    private boolean fromHome;
    private String communityName;
    /**
     * When set, it overrides CommunityGlobal's current community in both the request body and the
     * header title; only onActivityResult sets it.
     */
    private String selectedCommunityId;
    private String selectedCommunityName;
    /**
     * Drives both queryType and sortType in requestPage: "1" for the hot tab and "2" for the new
     * tab.
     */
    private boolean hotSelected = true;
    /**
     * True while a list read is outstanding; cleared only on the UI thread by a success or failure
     * handler that still matches requestSeq.
     */
    private boolean loading;
    /**
     * True while a write from executeAction is outstanding; finishAction clears it on every
     * outcome.
     */
    private boolean actionLoading;
    /**
     * Last page that was actually applied, so a failed load-more retries the same next page.
     */
    private int currentPage = 1;
    private int totalCount;
    /**
     * Bumped by each requestPage call; a response whose captured seq differs is dropped. Example:
     * page 1 of hot is in flight as seq 5, the user taps the new tab and seq 6 starts, so seq 5's
     * late reply is ignored.
     */
    private int requestSeq;

    @Override
    public int getLayout() {
        return R.layout.act_neighbor_help;
    }

    @Override
    public void initParms(Bundle parms) {
        // Defaults to false when the extra is absent; communityName may be null.
        fromHome = getIntent().getBooleanExtra(EXTRA_FROM_HOME, false);
        communityName = getIntent().getStringExtra(EXTRA_COMMUNITY_NAME);
    }

    @Override
    public void initView(View view) {
        setTransBar();
        neighborBackIv.setOnClickListener(this);
        neighborCommunityClickLl.setOnClickListener(this);
        neighborPublishTv.setOnClickListener(this);
        neighborPublishFab.setOnClickListener(this);
        neighborHotTv.setOnClickListener(this);
        neighborNewTv.setOnClickListener(this);
        // Styles the tabs to match the default hotSelected value before anything is loaded.
        updateTabSelected(true);
        // Sets the header before the first request, because buildLocation falls back to this text
        // for posts without a community name.
        bindCommunityTitle();
    }

    @Override
    public void doBusiness(Context mContext) {
        neighborRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Vertical divider 8dp thick between posts.
        neighborRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2), Tools.dip2px(mContext, 8)));
        // Built over postList itself, not a copy, so clear and addAll in requestPage are what the
        // list shows after notifyDataSetChanged.
        adapter = new CommonAdapter<PropertyNeighborHelpItem>(mContext, R.layout.item_neighbor_help_post, postList) {
            @Override
            public void convert(ViewHolder holder, PropertyNeighborHelpItem bean) {
                // Falls back to a fixed anonymous-user label when the name is empty; the level
                // falls back to "LV.0" the same way.
                holder.setText(R.id.neighbor_post_name_tv, empty(bean.userName, "匿名用户"));
                holder.setText(R.id.neighbor_post_identity_tv, bean.identityName);
                holder.setVisible(R.id.neighbor_post_identity_tv, !TextUtils.isEmpty(bean.identityName));
                holder.setText(R.id.neighbor_post_level_tv, empty(bean.levelName, "LV.0"));
                holder.setText(R.id.neighbor_post_time_tv, bean.publishTime);
                holder.setText(R.id.neighbor_post_content_tv, bean.content);
                holder.setText(R.id.neighbor_post_location_tv, buildLocation(bean));
                holder.setText(R.id.neighbor_post_like_tv, bean.likeCount);
                holder.setText(R.id.neighbor_post_comment_count_tv, bean.commentCount);
                // Like text colour follows bean.liked, which toggleLike flips locally after a
                // successful call.
                holder.setTextColorRes(R.id.neighbor_post_like_tv, bean.liked ? R.color.color_178c00 : R.color.color_999999);
                // The delete icon shows only on the user's own posts; confirmDeletePost checks
                // ownership again before asking.
                holder.setVisible(R.id.ivDelete, isOwnPost(bean));

                // Each nested list gets a new adapter on every bind, so a recycled holder never
                // shows the previous post's images, likes or comments.
                bindAvatar(holder, bean.userHeadUrl);
                bindImageList(holder, bean.pictureUrls);
                bindLikeAvatars(holder, bean.likeHeadUrls);
                bindComments(holder, bean);

                // Listeners are set again on every bind because holders are recycled; each click
                // then acts on the bean bound right now.
                holder.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDeletePost(bean);
                    }
                });
                holder.getView(R.id.neighbor_post_like_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggleLike(bean);
                    }
                });
                holder.getView(R.id.neighbor_post_comment_count_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null parent opens the dialog as a top-level comment on the post rather
                        // than a reply.
                        showCommentDialog(bean, null);
                    }
                });
                ((TextView) holder.getView(R.id.tvMore)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMoreDialog(bean);
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<PropertyNeighborHelpItem>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, PropertyNeighborHelpItem bean, int position) {
                // Opens the detail screen, passing only the post id.
                Intent intent = new Intent(NeighborHelpAct.this, NeighborHelpDetailAct.class);
                intent.putExtra("extra_post_id", bean.id);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, PropertyNeighborHelpItem bean, int position) {
                // Returns false, so long presses are not consumed.
                return false;
            }
        });
        neighborRv.setAdapter(adapter);
        initRefresh();
        // First load, after the adapter and refresh listeners are in place, so the response has
        // somewhere to go.
        requestPage(1);
    }

    /**
     * Pull-to-refresh reloads page 1. Load-more asks for currentPage + 1 unless every item the
     * server counted is already in postList.
     */
    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more stays off while the posts don't fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // An earlier finishLoadmore(0, true, true) marked the footer as having no more
                // data; without this reset, load-more would stay blocked after a refresh.
                NeighborHelpAct.this.refreshLayout.resetNoMoreData();
                requestPage(1);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: totalCount 23 and three pages loaded give 23 items, so the footer is
                // closed as no-more-data at once and no request is sent.
                if (postList.size() >= totalCount) {
                    NeighborHelpAct.this.refreshLayout.finishLoadmore(0, true, true);
                    return;
                }
                requestPage(currentPage + 1);
            }
        });
        // The empty-state text also works as a retry button for page 1.
        emptyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPage(1);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Handles clicks on the views that initView registered with this activity as listener.
        switch (v.getId()) {
            case R.id.neighbor_back_iv:
                finish();
                break;
            case R.id.neighbor_community_click_ll:
                startActivityForResult(new Intent(this, ChooseCommunityAct.class), REQUEST_CHOOSE_COMMUNITY);
                break;
            case R.id.neighbor_hot_tv:
                // Tapping the tab that is already selected does nothing; switching updates the
                // flag first so requestPage sends the new query type.
                if (!hotSelected) {
                    updateTabSelected(true);
                    requestPage(1);
                }
                break;
            case R.id.neighbor_new_tv:
                if (hotSelected) {
                    updateTabSelected(false);
                    requestPage(1);
                }
                break;
            case R.id.neighbor_publish_fab:
            // Both publish buttons open the same screen; a RESULT_OK return reloads the feed.
            case R.id.neighbor_publish_tv:
                startActivityForResult(new Intent(this, NeighborHelpPublishAct.class), REQUEST_PUBLISH);
                break;
            default:
                break;
        }
    }

    /**
     * A load-more (page > 1) while a read is pending is refused and only stops the spinners. A
     * page 1 request always goes ahead and supersedes the older one through requestSeq.
     */
    private void requestPage(final int page) {
        if (loading && page != 1) {
            finishRefresh();
            return;
        }
        loading = true;
        // Captured before sending; the callbacks compare it with the field to tell whether this is
        // still the newest request.
        final int seq = ++requestSeq;
        // The loading text appears only when nothing is on screen; a refresh over existing posts
        // keeps them visible.
        if (page == 1 && postList.isEmpty()) {
            showEmpty("正在加载...");
        }
        Map<String, String> body = new HashMap<>();
        // The community picked in this screen wins; otherwise the app-wide current community is
        // used, and the key is left out when both are empty.
        String communityId = TextUtils.isEmpty(selectedCommunityId) ? CommunityGlobal.getCurrentCommunityId() : selectedCommunityId;
        if (!TextUtils.isEmpty(communityId)) {
            body.put("communityConfigId", communityId);
        }
        body.put("page", String.valueOf(page));
        body.put("size", String.valueOf(PAGE_SIZE));
        body.put("queryType", hotSelected ? "1" : "2");
        body.put("sortType", hotSelected ? "1" : "2");
        // Callbacks touch fields and views only inside runOnUiThread.
        OkHttpUtils.getInstance().doPost(PROPERTY_READ_URL, "readProperty", "queryAppPropertyNeighborHelpList", body, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                applyFailure(seq, "加载失败，点击重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    applyFailure(seq, "加载失败，点击重试");
                    return;
                }
                final PropertyNeighborHelpListParser.ParseResult result;
                try {
                    // A missing body is parsed as an empty string; an IOException while reading
                    // the body counts as a normal load failure.
                    result = PropertyNeighborHelpListParser.parse(
                            response.body() == null ? "" : response.body().string());
                } catch (IOException e) {
                    applyFailure(seq, "加载失败，点击重试");
                    return;
                }
                if (!result.success) {
                    // The server's own message is shown when present, otherwise a generic retry
                    // prompt.
                    applyFailure(seq, TextUtils.isEmpty(result.message) ? "加载失败，点击重试" : result.message);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stale response: a newer request owns loading and the list, so this one
                        // changes nothing.
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        currentPage = page;
                        totalCount = result.totalCount;
                        // Page 1 replaces the list; later pages append. Example: page 2 with 10
                        // items goes after the first 10.
                        if (page == 1) {
                            postList.clear();
                        }
                        postList.addAll(result.items);
                        adapter.notifyDataSetChanged();
                        finishRefresh();
                        if (postList.isEmpty()) {
                            showEmpty("暂无数据");
                        } else {
                            emptyTv.setVisibility(View.GONE);
                        }
                        // Marks the footer as no-more-data as soon as the loaded count reaches the
                        // server total.
                        if (postList.size() >= totalCount) {
                            refreshLayout.finishLoadmore(0, true, true);
                        }
                    }
                });
            }
        });
    }

    /**
     * Applies a failure only if seq is still the newest, so a superseded request cannot clear
     * loading or show an error over a newer request.
     */
    private void applyFailure(final int seq, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (seq == requestSeq) {
                    applyFailure(message);
                }
            }
        });
    }

    /**
     * Clears loading and stops both spinners. The message is shown only when the list is empty, so
     * posts already loaded stay on screen after a failed refresh.
     */
    private void applyFailure(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = false;
                finishRefresh();
                if (postList.isEmpty()) {
                    showEmpty(message);
                }
            }
        });
    }

    /**
     * Title priority: the name picked in this screen, then the global current name when a global
     * id exists, then getDefaultCommunityName.
     */
    private void bindCommunityTitle() {
        if (!TextUtils.isEmpty(selectedCommunityId)) {
            neighborCommunityTv.setText(selectedCommunityName);
        } else {
            String name = CommunityGlobal.getCurrentCommunityName();
            if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
                neighborCommunityTv.setText(name);
            } else {
                neighborCommunityTv.setText(getDefaultCommunityName());
            }
        }
    }

    /**
     * Outside the home entry it returns a fixed all-communities label. From home it returns the
     * passed community name, or else a fixed place label.
     */
    private String getDefaultCommunityName() {
        if (!fromHome) {
            return "所有小区";
        }
        if (!EmptyUtils.isEmpty(communityName)) {
            return communityName;
        }
        return EmptyUtils.isEmpty("寻甸回族彝族自治县") ? "所有小区" : "寻甸回族彝族自治县";
    }

    /**
     * The selected tab gets 18sp bold text and the other 16sp normal text; selected state drives
     * any selector drawables.
     */
    private void updateTabSelected(boolean hot) {
        hotSelected = hot;
        neighborHotTv.setSelected(hot);
        neighborNewTv.setSelected(!hot);
        neighborHotTv.setTextSize(hot ? 18 : 16);
        neighborNewTv.setTextSize(hot ? 16 : 18);
        neighborHotTv.setTypeface(Typeface.DEFAULT, hot ? Typeface.BOLD : Typeface.NORMAL);
        neighborNewTv.setTypeface(Typeface.DEFAULT, hot ? Typeface.NORMAL : Typeface.BOLD);
    }

    private void bindAvatar(ViewHolder holder, String avatarUrl) {
        RoundedImageView avatarIv = (RoundedImageView) holder.getView(R.id.neighbor_post_avatar_iv);
        // An empty URL shows the default placeholder instead of a load.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarIv.setImageResource(R.drawable.list_default_img);
        } else {
            Tools.loadRoundImg(mContext, avatarUrl, avatarIv);
        }
    }

    private void bindImageList(ViewHolder holder, final List<String> urls) {
        RecyclerView rvImages = (RecyclerView) holder.getView(R.id.rvImg);
        // The row is hidden when the post has no pictures but still gets an adapter, so a recycled
        // holder drops old images.
        rvImages.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
        rvImages.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvImages.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_property_repair_image, urls) {
            @Override
            public void convert(final ViewHolder itemHolder, String o) {
                RoundedImageView image = (RoundedImageView) itemHolder.getView(R.id.property_repair_image_iv);
                Tools.loadImgWithRoundCorners(mContext, o, image, Tools.dip2px(mContext, 5));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition can be negative when the holder is detached, and
                        // openPicturePreview ignores that case.
                        openPicturePreview(urls, itemHolder.getAdapterPosition());
                    }
                });
            }
        });
    }

    private void bindLikeAvatars(ViewHolder holder, List<String> likeHeadUrls) {
        RecyclerView rvLike = (RecyclerView) holder.getView(R.id.neighbor_post_like_area);
        // Liker avatars are shown in a horizontal strip; empty URLs fall back to the placeholder.
        rvLike.setVisibility(likeHeadUrls.isEmpty() ? View.GONE : View.VISIBLE);
        rvLike.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvLike.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_neighbor_like_avatar, likeHeadUrls) {
            @Override
            public void convert(ViewHolder vh, String o) {
                RoundedImageView avatarIv = (RoundedImageView) vh.getView(R.id.neighbor_like_avatar_iv);
                if (TextUtils.isEmpty(o)) {
                    avatarIv.setImageResource(R.drawable.list_default_img);
                } else {
                    Tools.loadRoundImg(mContext, o, avatarIv);
                }
            }
        });
    }

    private void bindComments(ViewHolder holder, final PropertyNeighborHelpItem bean) {
        // The whole interaction panel shows when there are likes or comments; the comment list
        // inside it hides on its own when there are no comments.
        holder.setVisible(R.id.neighbor_post_interaction_panel, !bean.likeHeadUrls.isEmpty() || !bean.comments.isEmpty());
        RecyclerView rvComment = (RecyclerView) holder.getView(R.id.neighbor_post_comment_rv);
        rvComment.setVisibility(bean.comments.isEmpty() ? View.GONE : View.VISIBLE);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setAdapter(new CommonAdapter<PropertyRepairComment>(mContext, R.layout.item_property_repair_comment, bean.comments) {
            @Override
            public void convert(ViewHolder vh, final PropertyRepairComment comment) {
                // Worked out once per bind and used both for the delete icon and to block replying
                // to one's own comment.
                final boolean ownComment = isOwnComment(comment);

                TextView tvRole = (TextView) vh.getView(R.id.property_repair_comment_role_tv);
                tvRole.setText(comment.roleName);
                tvRole.setVisibility(TextUtils.isEmpty(comment.roleName) ? View.GONE : View.VISIBLE);
    tvRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_neighbor_identity_house, 0, 0, 0);
    tvRole.setCompoundDrawablePadding(Tools.dip2px(mContext, 2));
    // A role equal to the fixed property-staff literal gets its own background and amber text; any
    // other role gets the resolved style.
    tvRole.setBackgroundResource("物业".equals(comment.roleName) ? R.drawable.shape_property_comment_role_bg
        : R.drawable.shape_repair_status_resolved_bg);
    tvRole.setTextColor(ContextCompat.getColor(mContext, "物业".equals(comment.roleName) ? R.color.color_ffb80c : R.color.color_main_tab_selected));
                vh.setText(R.id.property_repair_comment_tv, comment.showContent);
                vh.setVisible(R.id.property_repair_comment_delete_iv, ownComment);
                vh.getView(R.id.property_repair_comment_delete_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDeleteComment(comment);
                    }
                });
                vh.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping someone else's comment opens a reply to that comment; taps on
                        // one's own comment do nothing.
                        if (!ownComment) {
                            showCommentDialog(bean, comment);
                        }
                    }
                });
            }
        });
    }

    private void openPicturePreview(List<String> urls, int position) {
        // Skips an empty list or a detached position; the urls are copied into an ArrayList
        // because the extra needs that type.
        if (urls.isEmpty() || position < 0) {
            return;
        }
        Intent galleryIntent = new Intent(this, PhotoSlideAct.class);
        galleryIntent.putExtra("position", position);
        galleryIntent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        startActivity(galleryIntent);
    }

    private void showMoreDialog(final PropertyNeighborHelpItem bean) {
        // Bottom sheet with share, report and cancel; each choice dismisses the sheet before
        // acting.
        final Dialog dialog = createBottomDialog(R.layout.dialog_neighbor_post_more);
        TextView shareText = (TextView) dialog.findViewById(R.id.neighbor_more_share_tv);
        TextView reportText = (TextView) dialog.findViewById(R.id.neighbor_more_report_tv);
        TextView cancelText = (TextView) dialog.findViewById(R.id.neighbor_more_cancel_tv);
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                doShare(bean);
            }
        });
        reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // The report screen gets the post id under "sayId" with type "1".
                bundle.putString("sayId", bean.id);
                bundle.putString("type", "1");
                startActivity(ReportAct.class, bundle);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds a dialog pinned to the bottom, full width and as tall as its content; a tap outside
     * closes it.
     */
    private Dialog createBottomDialog(int layoutId) {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(layoutId);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        return dialog;
    }

    private void doShare(final PropertyNeighborHelpItem bean) {
        // The first picture serves as the share thumbnail; a post without pictures passes an empty
        // logo.
        final String logo = bean.pictureUrls.isEmpty() ? "" : bean.pictureUrls.get(0);
        Tools.showActionSheet((Activity) mContext, true, false, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int type) {
                // Title and text fall back to fixed labels when the post has no content; the link
                // comes from the post id and author id.
                String title = TextUtils.isEmpty(bean.content) ? "分享说说" : bean.content;
                String text = TextUtils.isEmpty(bean.content) ? "邻里互助" : bean.content;
                String url = ContactUtils.getSayListUrl(bean.id, bean.userId);
                // Share types 1 to 4 map to WeChat, WeChat Moments, QQ and Qzone; QQ and Qzone
                // always use the fixed title instead of the content.
                switch (type) {
                    case 1:
                        ShareUtils.shareWeb((Activity) mContext, url, title, text, logo, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:
                        ShareUtils.shareWeb((Activity) mContext, url, title, text, logo, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3:
                        ShareUtils.shareWeb((Activity) mContext, url, "分享说说", text, logo, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        break;
                    case 4:
                        ShareUtils.shareWeb((Activity) mContext, url, "分享说说", text, logo, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void confirmDeletePost(final PropertyNeighborHelpItem bean) {
        // Returns silently for posts the user doesn't own, even if the icon was somehow tapped.
        if (!isOwnPost(bean)) {
            return;
        }
        showNoticeDialog("确定删除这条邻里互助吗？", new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                // On success the feed reloads from page 1, so the deleted post drops out and
                // totalCount is refreshed.
                executeAction("deleteAppPropertyNeighborHelp", PropertyNeighborHelpActionParams.deletePost(bean.id),
                        "删除成功", new Runnable() {
                            @Override
                            public void run() {
                                refreshAfterAction();
                            }
                        });
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    private void confirmDeleteComment(final PropertyRepairComment comment) {
        // Same ownership guard for comments; a successful delete also reloads page 1.
        if (!isOwnComment(comment)) {
            return;
        }
        showNoticeDialog("确定删除这条评论吗？", new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                executeAction("deleteAppPropertyNeighborHelpComment", PropertyNeighborHelpActionParams.deleteComment(comment.id),
                        "删除成功", new Runnable() {
                            @Override
                            public void run() {
                                refreshAfterAction();
                            }
                        });
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    /**
     * Sends the current liked state so the server knows which way to toggle. On success it flips
     * the flag and moves the count by one, clamped at 0. Example: liked with "5" becomes unliked
     * with "4"; an unparseable count counts as 0, so a like gives "1".
     */
    private void toggleLike(final PropertyNeighborHelpItem bean) {
        final boolean like = bean.liked;
        executeAction("likeAppPropertyNeighborHelp", PropertyNeighborHelpActionParams.like(bean.id, like),
                like ? "已取消点赞" : "点赞成功", new Runnable() {
                    @Override
                    public void run() {
                        bean.liked = !bean.liked;
                        int count = parseCount(bean.likeCount);
                        bean.likeCount = String.valueOf(Math.max(0, count + (bean.liked ? 1 : -1)));
                        // Redraws only this row instead of reloading; the index check covers a
                        // post that is no longer in postList.
                        int index = postList.indexOf(bean);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                    }
                });
    }

    private void showCommentDialog(final PropertyNeighborHelpItem bean, final PropertyRepairComment parent) {
        // Refuses to open while a read or write is pending, since executeAction would reject the
        // submit anyway.
        if (loading || actionLoading) {
            toast("正在处理，请稍候");
            return;
        }
        AddCommonDialog dialog = new AddCommonDialog(this, R.style.ActionSheetDialogStyle);
        dialog.setAddCommonListener(new AddCommonDialog.AddCommonListener() {
            @Override
            public void addCommon(String content, String id, String toUserId, String toUserName) {
                // A non-empty id from the dialog means a reply to that comment and picks the reply
                // toast; an empty id is a plain comment.
                executeAction("commentAppPropertyNeighborHelp", PropertyNeighborHelpActionParams.comment(
                                bean.id, content, id, toUserId),
                        TextUtils.isEmpty(id) ? "评论成功" : "回复成功", new Runnable() {
                            @Override
                            public void run() {
                                refreshAfterAction();
                            }
                        });
            }
        });
        // With no parent the dialog gets empty reply fields; otherwise it targets the parent
        // comment's id, author id and name.
        if (parent == null) {
            dialog.setData("", "", "");
        } else {
            dialog.setData(parent.id, parent.userId, parent.userName);
        }
        dialog.show();
    }

    private void executeAction(String action, Map<String, String> params, final String successText, final Runnable success) {
        // Only one request at a time: no write starts while a list read or another write is
        // pending.
        if (loading || actionLoading) {
            toast("正在处理，请稍候");
            return;
        }
        actionLoading = true;
        // Every path below ends in finishAction. A path that skipped it would leave actionLoading
        // set and block all later actions and comment dialogs.
        OkHttpUtils.getInstance().doPost(PROPERTY_WRITE_URL, "writeProperty", action, params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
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
                ResultBean result;
                try {
                    // A fastjson parse error is caught here so a malformed body reports a normal
                    // failure instead of breaking the callback.
                    result = JSON.parseObject(body, ResultBean.class);
                } catch (Exception e) {
                    finishAction(false, "操作失败，请稍后重试", null);
                    return;
                }
                // Success means resultcode "0". The toast is then the caller's text; otherwise it
                // is the server's resultdesc, or a generic message when that is missing.
                boolean ok = result != null && "0".equals(result.getResultcode());
                final String message = ok ? successText : (result == null || TextUtils.isEmpty(result.getResultdesc()) ? "操作失败，请稍后重试" : result.getResultdesc());
                finishAction(ok, message, ok ? success : null);
            }
        });
    }

    /**
     * Runs on the UI thread and clears actionLoading before the success runnable. A reload started
     * from that runnable then sees no write pending, so later actions work again.
     */
    private void finishAction(final boolean success, final String message, final Runnable successRunnable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                actionLoading = false;
                toast(message);
                if (success && successRunnable != null) {
                    successRunnable.run();
                }
            }
        });
    }

    /**
     * Resets no-more-data before reloading page 1 so load-more works again after the list is
     * rebuilt.
     */
    private void refreshAfterAction() {
        refreshLayout.resetNoMoreData();
        requestPage(1);
    }

    private boolean isOwnPost(PropertyNeighborHelpItem bean) {
        // A server self flag or a matching user id both count as ownership.
        return bean.selfPublish || isCurrentUser(bean.userId);
    }

    private boolean isOwnComment(PropertyRepairComment comment) {
        return comment.selfComment || isCurrentUser(comment.userId);
    }

    /**
     * Requires a non-empty id and a current USERKEY that is neither empty nor "0", so a missing
     * login never matches.
     */
    private boolean isCurrentUser(String userId) {
        return !TextUtils.isEmpty(userId)
                && !TextUtils.isEmpty(ContactUtils.USERKEY)
                && !"0".equals(ContactUtils.USERKEY)
                && TextUtils.equals(userId, ContactUtils.USERKEY);
    }

    private String buildLocation(PropertyNeighborHelpItem bean) {
        // Posts without a community name borrow the header title. Example: community "A" with
        // address "B" shows "A · B", and no address shows just "A".
        String communityName = TextUtils.isEmpty(bean.communityName) ? neighborCommunityTv.getText().toString() : bean.communityName;
        if (TextUtils.isEmpty(bean.address)) {
            return communityName;
        }
        return communityName + " · " + bean.address;
    }

    private String empty(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    private int parseCount(String count) {
        try {
            // Both null and non-numeric text throw NumberFormatException here and count as 0.
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void finishRefresh() {
        // Ends both the refresh and load-more spinners, whichever one is active.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    private void showEmpty(String text) {
        emptyTv.setText(text);
        emptyTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker may return RESULT_OK or code 7. Missing id or name extras fall back to the
        // global current community before the title is redrawn and page 1 reloads.
        if (requestCode == REQUEST_CHOOSE_COMMUNITY && (resultCode == Activity.RESULT_OK || resultCode == 7)) {
            selectedCommunityId = data == null ? "" : data.getStringExtra("extra_community_id");
            selectedCommunityName = data == null ? "" : data.getStringExtra("extra_community_name");
            if (TextUtils.isEmpty(selectedCommunityId)) {
                selectedCommunityId = CommunityGlobal.getCurrentCommunityId();
            }
            if (TextUtils.isEmpty(selectedCommunityName)) {
                selectedCommunityName = CommunityGlobal.getCurrentCommunityName();
            }
            bindCommunityTitle();
            refreshAfterAction();
        } else if (requestCode == REQUEST_PUBLISH && resultCode == Activity.RESULT_OK) {
            refreshAfterAction();
        }
    }
}
