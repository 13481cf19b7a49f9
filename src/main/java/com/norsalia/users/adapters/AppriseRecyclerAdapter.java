/*
 * Lists user reviews; each row shows the nickname, text, date, star score, avatar, an optional
 * shop reply and a nested grid of review pictures. Each bind gives the row's inner RecyclerView a
 * fresh 3-column GridLayoutManager and a new ApprisePicAdapter. Because the manager is set first,
 * the picture adapter reads a span count of 3 when it sizes its cells. Whole-row taps go through
 * the adapter itself, which reads the position stored in the row's tag. Avatar and nickname taps
 * report the reviewer's user id, and loadMore appends a page to the same list the adapter renders.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.norsalia.users.R;
import com.norsalia.users.beans.UserAppriseBean;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class AppriseRecyclerAdapter extends RecyclerView.Adapter<AppriseRecyclerAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private int src;
    /**
     * Rendered directly and appended to by loadMore; it must be non-null because getItemCount
     * calls size on it.
     */
    private ArrayList<UserAppriseBean> userAppriseBeans;

    public AppriseRecyclerAdapter(Context context, int src, ArrayList<UserAppriseBean> userAppriseBeans) {
        this.context = context;
        this.userAppriseBeans = userAppriseBeans;
        this.src = src;
    }

    public void loadMore(List<UserAppriseBean> userAppriseBeans){
        this.userAppriseBeans.addAll(userAppriseBeans);
        // notifyDataSetChanged redraws every row, not only the appended range.
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Every inflated row gets the adapter itself as its click listener; onClick tells rows
        // apart by the tag set in onBindViewHolder.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(src, parent, false);
        //将创建的View注册点击事件
        itemView.setOnClickListener(this);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.nickname.setText(userAppriseBeans.get(position).getNickname());
        holder.content.setText(userAppriseBeans.get(position).getContent());
        holder.date.setText(userAppriseBeans.get(position).getAddTime());
        holder.ratingBar.setStar(userAppriseBeans.get(position).getShopCcore());
        Tools.loadImg(context,Tools.getPngUrl(userAppriseBeans.get(position).getHeadPortrait()),holder.icon);
        // TextUtils.isEmpty is true for null or an empty string, so rows without a reply hide the
        // reply block. Setting VISIBLE in the other branch matters because a recycled row may have
        // been hidden.
        if(TextUtils.isEmpty(userAppriseBeans.get(position).getReplyContent())){
            holder.shop_reply_11.setVisibility(View.GONE);
        }else {
            holder.shop_reply_11.setVisibility(View.VISIBLE);
            holder.shop_reply_tv.setText("商家回复："+userAppriseBeans.get(position).getReplyContent());
        }

        // Set before the nested adapter, so ApprisePicAdapter's resizePicture finds a
        // GridLayoutManager with 3 spans.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        // 复用的holder已加过间距，只在首次绑定时添加
        if (holder.apprisePicAdapter == null) {
            holder.recyclerView.addItemDecoration(new SpaceItemDecoration(Tools.dip2px(context,5)));
        }
        holder.apprisePicAdapter = new ApprisePicAdapter(context,R.layout.item_picture,userAppriseBeans.get(position).getPictureList());
        holder.recyclerView.setAdapter(holder.apprisePicAdapter);
        holder.recyclerView.setNestedScrollingEnabled(false); // 禁用RecyclerView的nested scrolling
        // Captures the position passed to this bind; with no listener set, the tap does nothing.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onInfoClickListener != null){
                    onInfoClickListener.OnInfoClick(userAppriseBeans.get(position).getUserId());
                }
            }
        });

        holder.nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onInfoClickListener != null){
                    onInfoClickListener.OnInfoClick(userAppriseBeans.get(position).getUserId());
                }
            }
        });

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    public void setTitle(){

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Both listeners are optional and are read at click time, so they can be set before or after
     * rows are bound.
     */
    private OnInfoClickListener onInfoClickListener = null;
    private OnItemClickListener mOnItemClickListener = null;


    public void onClick(final View view) {
        if(mOnItemClickListener != null){
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnInfoClickListener {
        void OnInfoClick(String id);
    }

    public OnInfoClickListener getOnInfoClickListener() {
        return onInfoClickListener;
    }

    public void setOnInfoClickListener(OnInfoClickListener onInfoClickListener) {
            this.onInfoClickListener = onInfoClickListener;
        }

    @Override
    public int getItemCount() {
        return userAppriseBeans.size();
    }

    /**
     * Views are looked up once per holder; apprisePicAdapter stays null until the first bind,
     * which the decoration check relies on.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView nickname, date;
        private ExpandableTextView content;
        private ImageView icon;
        private RecyclerView recyclerView;
        private RatingBar ratingBar;
        private ApprisePicAdapter apprisePicAdapter = null;
        private LinearLayout shop_reply_11;
        private TextView shop_reply_tv;

        private MyViewHolder(View view) {
            super(view);
            nickname = (TextView) view.findViewById(R.id.nickname_tv);
            content = (ExpandableTextView) view.findViewById(R.id.content_tv);
            icon = (ImageView) view.findViewById(R.id.icon_iv);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
            date = (TextView) view.findViewById(R.id.date_tv);
            shop_reply_11 = (LinearLayout) view.findViewById(R.id.shop_reply_11);
            shop_reply_tv = (TextView) view.findViewById(R.id.shop_reply_tv);
        }
    }

}
