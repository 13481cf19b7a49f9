/*
 * Shows goods evaluations in a RecyclerView, one item_user_apprise row per evaluation. Binding
 * sets the content, date and star score, shows either an anonymous user or a named user with an
 * avatar, and toggles a member badge and an optional shop reply. Each bind also builds a fresh
 * picture list and a new ApprisePicNewAdapter for the row's 3-column grid. The holder looks up its
 * views by id itself, while ButterKnife.bind only attaches the nickname and avatar click handlers.
 * loadMore appends to the list held from the constructor.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.norsalia.users.R;
import com.norsalia.users.beans.PictureListBean;
import com.norsalia.users.beans.WGoodsEvaluateBean;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * Declared with the raw adapter type, so onBindViewHolder has to cast the holder itself.
 */
public class WGoodsAppriseAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Used directly by getItemCount and loadMore, so it must be non-null and modifiable.
     */
    private List<WGoodsEvaluateBean.EvaluateBean.Evaluate> list;

    public WGoodsAppriseAdapter(Context context, List<WGoodsEvaluateBean.EvaluateBean.Evaluate> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_apprise, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        WGoodsEvaluateBean.EvaluateBean.Evaluate evaluate = list.get(position);

        myHolder.content.setText(evaluate.getContent());
        myHolder.date.setText(evaluate.getAddTime());
        myHolder.ratingBar.setStar(evaluate.getShopCcore());

        // TextUtils.equals handles null, so only an explicit "1" counts as anonymous; in that case
        // the avatar URL and nickname are ignored and a default icon and fixed label are shown.
        if(TextUtils.equals("1", evaluate.getIsAnonymous())){
            //匿名
            myHolder.icon.setImageResource(R.drawable.default_icon);
            myHolder.nickname.setText("匿名用户");
        }else{
            Tools.loadImg(context, Tools.getPngUrl(evaluate.getHeadPortrait()), myHolder.icon);
            myHolder.nickname.setText(evaluate.getNickname());
        }


        // getIsMember must not return null, or this line throws. The badge is shown for members
        // and hidden otherwise, so a recycled holder does not keep it from a previous member row.
        if(evaluate.getIsMember().equals("1")){
            myHolder.offical_tv.setVisibility(View.VISIBLE);
            Tools.loadGifDrawable(context ,  R.drawable.chaojihuiyuan ,  myHolder.offical_tv);
        }else{
            myHolder.offical_tv.setVisibility(View.INVISIBLE);
        }

        //1.Shop replies
        if(evaluate.getShopStatus() == 2){
            myHolder.shop_reply_11.setVisibility(View.VISIBLE);
            // For example, a reply of "谢谢" is shown as "商家回复：谢谢".
            myHolder.shop_reply_tv.setText("商家回复："+evaluate.getReplyContent());
        }else{
            myHolder.shop_reply_11.setVisibility(View.GONE);
        }


        //2.Load images of comments
        ArrayList<PictureListBean> imgs = new ArrayList<>();
        // Null or empty pictures leave imgs empty, and the empty adapter still replaces the images
        // a recycled holder showed for its previous evaluation.
        if (evaluate.getPictures() != null && evaluate.getPictures().size() > 0) {
            for (int i = 0; i < evaluate.getPictures().size(); i++) {
                PictureListBean pictureListBean = new PictureListBean();
                pictureListBean.setPicture(evaluate.getPictures().get(i));
                imgs.add(pictureListBean);
            }
        }
        // A new picture adapter is created on every bind instead of updating the old one, and the
        // holder keeps only the latest one.
        myHolder.apprisePicAdapter = new ApprisePicNewAdapter(context, R.layout.item_picture, imgs);
        myHolder.recyclerView.setAdapter(myHolder.apprisePicAdapter);

        // Store the item position as the tag of the whole item view
        myHolder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Load more
     */
    public void loadMore(List<WGoodsEvaluateBean.EvaluateBean.Evaluate> evaluates) {
        // Appends after the existing evaluations, then rebinds every row.
        list.addAll(evaluates);
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, because its constructor uses the adapter's context for the grid
     * and spacing.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ExpandableTextView content;
        private TextView date;
        private TextView nickname;
        private TextView kwScoreTv;
        private TextView bzScoreTv;
        private ImageView icon,offical_tv;
        private RatingBar ratingBar;
        private RecyclerView recyclerView;
        private ApprisePicNewAdapter apprisePicAdapter = null;


        private TextView shop_reply_tv;
        private LinearLayout shop_reply_11;


        private MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the generated binding, which attaches the nickname and avatar
            // click handlers; the findViewById calls below are what actually fill these private
            // fields.
            ButterKnife.bind(this, itemView);
            nickname = (TextView) itemView.findViewById(R.id.nickname_tv);
            content = (ExpandableTextView) itemView.findViewById(R.id.content_tv);
            icon = (ImageView) itemView.findViewById(R.id.icon_iv);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            kwScoreTv = (TextView) itemView.findViewById(R.id.kw_score_tv);
            bzScoreTv = (TextView) itemView.findViewById(R.id.bz_score_tv);
            date = (TextView) itemView.findViewById(R.id.date_tv);

            shop_reply_tv = (TextView) itemView.findViewById(R.id.shop_reply_tv);
            shop_reply_11 = (LinearLayout) itemView.findViewById(R.id.shop_reply_11);

            offical_tv = (ImageView) itemView.findViewById(R.id.offical_tv);

            // The layout manager and spacing decoration are set once here, not in
            // onBindViewHolder, so decorations do not pile up when holders are recycled; the grid
            // uses 3 columns with 5dp spacing.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(context, 5), false));
            // Nested scrolling is turned off so the inner picture grid does not take part in the
            // outer list's nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            nickname.setTextColor(Color.parseColor("#5cc0bd"));

        }

        // Bound to the nickname and avatar views
        public void onUserClick(View view) {

        }

    }


}
