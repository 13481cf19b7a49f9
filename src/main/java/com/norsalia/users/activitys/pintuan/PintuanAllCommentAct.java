/*
 * Shows every review for one group-buy product, filtered by a row of category tabs. doBusiness
 * sets up two adapters over the shared lists datas and titleDatas. It then calls getCommentNumber,
 * which fills the six tabs with their counts, and getCommentList, which loads the first page of
 * reviews. Picking a tab stores its id in queryType and its position in checkedPos, then reloads
 * from page 1. Pull-to-refresh also reloads from page 1, while load-more appends the next page;
 * currentPage advances only while the loaded list is still short of the server's total count.
 */
package com.norsalia.users.activitys.pintuan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.PhotoSlideAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.CommentBean;
import com.norsalia.users.beans.CommentListResult;
import com.norsalia.users.beans.CommentNumberResult;
import com.norsalia.users.beans.CommentTitleBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部评论
 */

public class PintuanAllCommentAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_fg)
    View titleFg;

    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.title_rv)
    RecyclerView titleRv;


    /**
     * Review list adapter; binds each CommentBean in datas to an item_pingtuan_comment row.
     */
    private CommonAdapter<CommentBean> commonAdapter;

    /**
     * Product whose reviews are queried; read from the launch bundle in initParms and sent with
     * both requests.
     */
    private String goodsId;
    /**
     * Next page to request, counting from 1; set back to 1 on every reload and incremented after a
     * page that leaves the list short of the total.
     */
    private int currentPage = 1;
    /**
     * Tab id sent as the "type" parameter. The empty string is the id of the "全部" tab, so the
     * first request has no filter.
     */
    private String queryType = "";

    /**
     * Reviews loaded so far across all pages; the same list object is handed to commonAdapter.
     */
    private List<CommentBean> datas = new ArrayList<>();

    private CommonAdapter<CommentTitleBean> titleCommonAdapter;

    /**
     * Filter tabs built by setCommentNumber, in display order.
     */
    private List<CommentTitleBean> titleDatas = new ArrayList<>();

    /**
     * Adapter position of the highlighted tab; starts at 0, the "全部" tab, which matches the
     * initial empty queryType.
     */
    private int checkedPos = 0;

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString returns null when the key is absent, and that null is then put into
        // both request maps.
        goodsId = parms.getString("goodsId");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("全部评价");

        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Rows are separated by a 10dp gap in color_ededed.
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        commentRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(this, R.color.color_ededed),
                Tools.dip2px(this,10)));
        // Each bind sets every part of the row (badge, images, reply, follow-up) in both branches,
        // so a recycled row shows nothing from the review it held before.
        commonAdapter = new CommonAdapter<CommentBean>(this, R.layout.item_pingtuan_comment, datas) {
            @Override
            public void convert(ViewHolder holder, CommentBean commentBean) {

                RoundedImageView uhead_iv = holder.getView(R.id.uhead_iv);
                Tools.loadRoundImg(PintuanAllCommentAct.this, commentBean.getHeadPortrait(), uhead_iv);

                holder.setText(R.id.comment_content_tv, commentBean.getContent());
                holder.setText(R.id.uname_tv, commentBean.getNickname());
                holder.setText(R.id.time_tv, commentBean.getAddTime());
                holder.setText(R.id.comment_sku_tv, commentBean.getConcatSpecs());

                LinearLayout img_ll = holder.getView(R.id.img_ll);
                ImageView offical_tv = holder.getView(R.id.offical_tv);
                // getIsMember() must not be null here, or binding throws. The badge is hidden for
                // non-members, so a recycled row does not keep it.
                if (commentBean.getIsMember().equals("1")) {
                    offical_tv.setVisibility(View.VISIBLE);
                    Tools.loadGifDrawable(mContext, R.drawable.chaojihuiyuan, offical_tv);
                } else {
                    offical_tv.setVisibility(View.GONE);
                }

                // addImg clears img_ll before adding thumbnails, and hides it when the review has
                // no pictures.
                addImg(img_ll, commentBean.getPictures());

                TextView shop_reply_tv = holder.getView(R.id.shop_reply_tv);
                // The merchant reply line is shown only for a non-empty reply, prefixed with
                // "商家回复：".
                if (!TextUtils.isEmpty(commentBean.getReplyContent())) {
                    shop_reply_tv.setVisibility(View.VISIBLE);
                    shop_reply_tv.setText("商家回复：" + commentBean.getReplyContent());
                } else {
                    shop_reply_tv.setVisibility(View.GONE);
                }

                // The follow-up block is hidden only when there is neither follow-up text nor any
                // follow-up picture; either one alone is enough to show it.
                if (TextUtils.isEmpty(commentBean.getContent1()) &&
                        (commentBean.getPictures1() == null || commentBean.getPictures1().size() == 0)) {
                    holder.setVisible(R.id.zp_ll, false);
                } else {
                    holder.setVisible(R.id.zp_ll, true);
                    LinearLayout zp_img_ll = holder.getView(R.id.zp_img_ll);
                    addImg(zp_img_ll, commentBean.getPictures1());
                    // difTime is shown as a day count, e.g. 3 gives "用户3天后追评：".
                    holder.setText(R.id.zp_time_tv,"用户"+ commentBean.getDifTime()+"天后追评：");
                    holder.setText(R.id.zp_content_tv, commentBean.getContent1());
                }

            }
        };
        commentRv.setAdapter(commonAdapter);


        // Tabs are laid out four per row with 10dp spacing, so the six tabs wrap onto two rows.
        titleRv.setLayoutManager(new GridLayoutManager(this, 4));
        titleRv.addItemDecoration(new GridSpacingItemDecoration(4, Tools.dip2px(this, 10), false));
        titleCommonAdapter = new CommonAdapter<CommentTitleBean>(this, R.layout.item_comment_title, titleDatas) {
            @Override
            public void convert(final ViewHolder holder, final CommentTitleBean commentTitleBean) {
                TextView title_tv = holder.getView(R.id.title_tv);
                // The label is the tab name plus its count, e.g. "好评(12)".
                title_tv.setText(commentTitleBean.getCommentName()+"("+commentTitleBean.getCommentNum()+")");

                // Only the tab at checkedPos gets white text on the red background, and every
                // other tab is set back to gray. Both branches matter because all tabs are rebound
                // after each selection.
                if (checkedPos == holder.getAdapterPosition()) {
                    title_tv.setTextColor(ContextCompat.getColor(PintuanAllCommentAct.this, R.color.color_ffffff));
                    title_tv.setBackgroundResource(R.drawable.shape_round2_ff314a_bg);
                } else {
                    title_tv.setTextColor(ContextCompat.getColor(PintuanAllCommentAct.this, R.color.color_999999));
                    title_tv.setBackgroundResource(R.drawable.shape_round2_f4f4f4_bg);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already active does nothing, so no repeat
                        // request is sent.
                        if(!commentTitleBean.getCommentId().equals(queryType)) {
                            queryType = commentTitleBean.getCommentId();
                            checkedPos = holder.getAdapterPosition();
                            // Rebinding all tabs moves the highlight from the old position to the
                            // new one.
                            notifyDataSetChanged();
                            // Starts again at page 1 with the loading dialog, because the reviews
                            // already shown belong to the previous filter.
                            getCommentList(true,true);
                        }
                    }
                });

            }
        };
        titleRv.setAdapter(titleCommonAdapter);

        // Pull-down reloads page 1 without the loading dialog; pull-up requests currentPage and
        // appends the result.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getCommentList(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCommentList(true,false);
            }
        });

        // Tab counts and the first unfiltered page are both requested when the screen starts.
        getCommentNumber();
        getCommentList(true,true);
    }

    /**
     * Fills img_ll with one square thumbnail per URL. Each side is the screen width minus 88dp,
     * divided by three; on a 1080px screen at density 3 that is (1080 - 264) / 3 = 272px. Tapping
     * a thumbnail opens PhotoSlideAct on the full URL list at that thumbnail's index.
     */
    private void addImg(LinearLayout img_ll, List<String> stringList) {
        int itemWidth = (Tools.getScreenWidth(this) - Tools.dip2px(this, 88)) / 3;
        // One LayoutParams object is shared by every thumbnail, so the 5dp right margin set inside
        // the loop applies to all of them.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        // Cleared first so that a recycled row does not keep the previous review's images.
        img_ll.removeAllViews();
        if (stringList != null && stringList.size() > 0) {
            img_ll.setVisibility(View.VISIBLE);
            // Copied into an ArrayList because Bundle.putSerializable needs a Serializable, and
            // the List interface does not guarantee one.
            final ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < stringList.size(); i++) {
                urls.add(stringList.get(i));
            }
            for (int i = 0; i < stringList.size(); i++) {
                ImageView imageView = new ImageView(PintuanAllCommentAct.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);
                params.setMargins(0, 0, Tools.dip2px(this, 5), 0);
                Tools.loadImg(PintuanAllCommentAct.this, stringList.get(i), imageView);
                // Captured as a final copy so that each click listener keeps its own position.
                final int index = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("urls", urls);
                        bundle.putInt("position", index);
                        startActivity(PhotoSlideAct.class, bundle);
                    }
                });
                img_ll.addView(imageView, params);
            }
        } else {
            img_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void widgetClick(View v) {
        // Only back_iv is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.p_all_goods_comments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PintuanAllCommentAct_ViewBinding, which throws if any
        // bound id is missing from the layout.
        ButterKnife.bind(this);
    }

    /**
     * Requests one page of reviews for goodsId under the current queryType. When isResetPage is
     * set, it empties the list, clears the no-more-data state and starts again at page 1.
     * isShowLoading only decides whether the dialog opens in start; end hides it either way and
     * closes any refresh or load-more still in progress.
     */
    private void getCommentList(final boolean isResetPage, final boolean isShowLoading) {
        if (isResetPage) {
            datas.clear();
            // The emptied list is shown at once, before the response arrives.
            commonAdapter.notifyDataSetChanged();
            // Without this reset, a list that earlier reached its end would stay blocked from
            // load-more after a tab switch.
            refreshView.resetNoMoreData();
            currentPage = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("type", queryType);
        params.put("page", String.valueOf(currentPage));
        OkHttpUtils.getInstance().doPost("https://api.example/xtwl_read_interface/cmd/", "rpgoods",
                "queryPShopGoodsCommentList", params, new OkHttpListener() {
                    @Override
                    public void start() {
                        if (isShowLoading) {
                            showLoading();
                        }
                    }

                    @Override
                    public void success(String data) {
                        CommentListResult commentListResult = JSON.parseObject(data, CommentListResult.class);
                        if (commentListResult != null && commentListResult.getResult() != null
                                && commentListResult.getResult().getList() != null) {
                            // New items are appended; on a reset call datas was emptied
                            // beforehand, so only the new page remains.
                            datas.addAll(commentListResult.getResult().getList());
                            commonAdapter.setDatas(datas);
                            commonAdapter.notifyDataSetChanged();

                            // Paging ends once the loaded count equals the server's total. For
                            // example, with a total of 25 and pages of 10, the first two responses
                            // leave 10 and 20 items and move currentPage to 2 and then 3. The
                            // third response brings the list to 25, and load-more is closed.
                            if (commonAdapter.getDatas().size() == commentListResult.getResult().getCount()) {
                                // The arguments are delay 0, success true and no more data true,
                                // so the footer shows the end and stops offering load-more.
                                refreshView.finishLoadmore(0,true,true);
                            } else {
                                currentPage++;
                            }
                        }

                    }

                    @Override
                    public void fail(String errorCode, String msg) {
                        // The server's error message is shown as a toast; the list keeps what it
                        // already had.
                        toast(msg);
                    }

                    @Override
                    public void connectFail(String error) {
                        toast(R.string.bad_network);
                    }

                    @Override
                    public void end() {
                        // Closes the progress UI: the dialog, the refresh header and the load-more
                        // footer.
                        hideLoading();
                        refreshView.finishRefresh();
                        refreshView.finishLoadmore();
                    }

                    @Override
                    public void logout() {

                    }
                });
    }

    /**
     * Fetches the review count for each category of goodsId and turns the counts into the filter
     * tabs. A failure only shows a toast, and the tab row stays empty.
     */
    private void getCommentNumber() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        OkHttpUtils.getInstance().doPost("https://api.example/xtwl_read_interface/cmd/", "rpgoods",
                "queryPGoodsCommentNumber", params, new OkHttpListener() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void success(String data) {
                        CommentNumberResult commentNumberResult = JSON.parseObject(data, CommentNumberResult.class);
                        if (commentNumberResult != null && commentNumberResult.getResult() != null) {
                            CommentNumberResult.CommentNumberBean commentNumberBean = commentNumberResult.getResult();
                            setCommentNumber(commentNumberBean);
                        }

                    }

                    @Override
                    public void fail(String errorCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void connectFail(String error) {
                        toast(R.string.bad_network);
                    }

                    @Override
                    public void end() {

                    }

                    @Override
                    public void logout() {

                    }
                });

    }

    /**
     * Appends six tabs in a fixed order. Each tab carries the id later sent as "type": "" for 全部,
     * then "1" to "5" for 好评, 中评, 差评, 有图 and 有追评. The 全部 tab sits at position 0, which is why
     * checkedPos starts at 0.
     */
    private void setCommentNumber(CommentNumberResult.CommentNumberBean commentNumberBean) {
        titleDatas.add(new CommentTitleBean("",commentNumberBean.getAllCount(),"全部"));
        titleDatas.add(new CommentTitleBean("1",commentNumberBean.getGoodCount(),"好评"));
        titleDatas.add(new CommentTitleBean("2",commentNumberBean.getComCount(),"中评"));
        titleDatas.add(new CommentTitleBean("3",commentNumberBean.getBadCount(),"差评"));
        titleDatas.add(new CommentTitleBean("4",commentNumberBean.getPicCount(),"有图"));
        titleDatas.add(new CommentTitleBean("5",commentNumberBean.getSecondCount(),"有追评"));

        titleCommonAdapter.setDatas(titleDatas);
        titleCommonAdapter.notifyDataSetChanged();
    }

}
