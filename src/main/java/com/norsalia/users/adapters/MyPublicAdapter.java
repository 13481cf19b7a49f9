/*
 * Shows a mixed list of PublicBean posts in a RecyclerView, choosing a layout and holder from each
 * bean's flag. getItemViewType parses the flag, onCreateViewHolder inflates one of four layouts
 * into ViewHolder3, 4, 5 or 7, and onBindViewHolder sends each holder to its setPTGoods method.
 * Those methods fill texts and images and apply the shared ownership, review-status and refresh
 * rules. They also wire the refresh, edit and delete buttons to listeners registered through
 * setters, while a tap on the row goes to the item listener. The bean list is shared with the
 * caller, not copied.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.PublicBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class MyPublicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are the numeric flags of PublicBean. The mapping is: 2, 5 and 6 go to
     * item_all_list with ViewHolder5; 3 goes to item_zhiwei with ViewHolder3; 4 goes to
     * item_jianli with ViewHolder4; 7 and 8 go to item_car with ViewHolder7.
     */
    private static final int S_TYPE = 5;
private static final int H_TYPE = 8;//车
private static final int T_TYPE = 2;
    private static final int K_TYPE = 4;
    private static final int P_TYPE = 3;//职位
    private static final int D_TYPE =6 ;//租房
    private static final int X_TYPE =7 ;//拼车

    /**
     * Created once from the constructor's context and reused for every row that is inflated.
     */
    private LayoutInflater mInflater;//设置布局
    /**
     * Used for color lookups, image loading and the screen-width calculation in setPTGoods7.
     */
    private Context mContext;
    /**
     * Held by reference and indexed directly by position. A caller that changes this list must
     * tell RecyclerView through its notify methods.
     */
    private List<PublicBean> beans;
    /**
     * Each of the four listeners may stay null. Every click handler reads its listener at click
     * time and skips the call when none is set.
     */
    private RefreshListener refreshListener;
    private EditListener editListener;
    private DeleteListener deleteListener;
    private ItemListener itemListener;
    public MyPublicAdapter(Context context, List<PublicBean> beans){
        this.mInflater = LayoutInflater.from(context);
        this.mContext=context;
        this.beans=beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Typed as BaseViewHolder because all four holder classes extend it. Several view types
        // share a layout, so the case decides both the layout and the holder class.
        BaseViewHolder viewHolder = null;
        View view;
        switch(viewType){
            case T_TYPE:
               view = mInflater.inflate(R.layout.item_all_list, parent,false);
                viewHolder = new MyPublicAdapter.ViewHolder5(view);
                break;
            case P_TYPE:
             view = mInflater.inflate(R.layout.item_zhiwei, parent, false);
                viewHolder = new MyPublicAdapter.ViewHolder3(view);
                break;
            case K_TYPE:
              view = mInflater.inflate(R.layout.item_jianli, parent, false);
                viewHolder = new MyPublicAdapter.ViewHolder4(view);
                break;
            case D_TYPE:
                view = mInflater.inflate(R.layout.item_all_list, parent,false);
                viewHolder = new MyPublicAdapter.ViewHolder5(view);
                break;
            case X_TYPE:
                view = mInflater.inflate(R.layout.item_car, parent,false);
                viewHolder = new MyPublicAdapter.ViewHolder7(view);
                break;
            case H_TYPE:
                view = mInflater.inflate(R.layout.item_car, parent, false);
                viewHolder = new MyPublicAdapter.ViewHolder7(view);
                break;
            case S_TYPE:
                view = mInflater.inflate(R.layout.item_all_list, parent, false);
                viewHolder = new MyPublicAdapter.ViewHolder5(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // Exactly one instanceof test matches, because the four holder classes are separate
        // subclasses of BaseViewHolder.
        final PublicBean bean = beans.get(position);
        if(holder instanceof ViewHolder3){
            setPTGoods3((ViewHolder3)holder, bean);
        }
        if(holder instanceof ViewHolder4){
            setPTGoods4((ViewHolder4)holder, bean);
        }
        if(holder instanceof ViewHolder5){
            setPTGoods5((ViewHolder5)holder, bean);
        }
        if(holder instanceof ViewHolder7){
            setPTGoods7((ViewHolder7)holder, bean);
        }
        // The row listener is replaced on every bind so that a recycled holder reports the bean it
        // shows now. The listener is read at click time, so one set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getItemListener()!=null){
                    getItemListener().itemClick(bean);
                }
            }
        });
    }

    // 职位
    private void setPTGoods3(final MyPublicAdapter.ViewHolder3 holder, final PublicBean bean){
        // Fake bold is set on every bind, because the Paint belongs to the recycled TextView.
        holder.titleTv.getPaint().setFakeBoldText(true);
        holder.titleTv.setText(bean.getTypeName());
        holder.descTv.setText(bean.getcName());
        // getMoney must be non-null because equals is called on it. The exact text "面议" is shown
        // as is; any other value gets "/月" appended, e.g. "5000" becomes "5000/月".
        String money = bean.getMoney();
        if (!money.equals("面议")) {
            money += "/月";
        }
        holder.priceTv.setText(money);
        // TextUtils.equals accepts null, so a missing isRefresh falls into the else branch. "1"
        // gives "已刷新" in color_999999; anything else gives "刷新" in color_606060. Both branches set
        // the same background.
        if (TextUtils.equals("1", bean.getIsRefresh())) { //是否刷新
            holder.refreshTv.setText("已刷新");
            holder.refreshTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.refreshTv.setBackgroundResource(R.drawable.shape_sex_noclick_bg);
        } else {
            holder.refreshTv.setText("刷新");
            holder.refreshTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
            holder.refreshTv.setBackgroundResource(R.drawable.shape_sex_noclick_bg);
        }

        // A null isSelf or "0" hides the edit bar and the divider. Any other value shows the edit
        // bar.
        if(bean.getIsSelf() == null || bean.getIsSelf().equals("0") ){
            holder.editLl.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }else{
            holder.editLl.setVisibility(View.VISIBLE);
        }

        // editTv is made visible before the status check, because a recycled holder may still be
        // hidden from a status "1" row. Only status "1" hides it again.
        holder.editTv.setVisibility(View.VISIBLE);
        // For status "1", the label reads "等待审核". Refresh and edit use INVISIBLE rather than GONE,
        // so they keep their space in the layout.
        if (TextUtils.equals("1", bean.getStatus())) { //审核状态
            holder.checkTv.setText("等待审核");
            holder.checkTv.setVisibility(View.VISIBLE);
            holder.refreshTv.setVisibility(View.INVISIBLE);
            holder.editTv.setVisibility(View.INVISIBLE);
            holder.line.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", bean.getStatus())) {
            // For status "2", the "已置顶" label shows only when isTop is "1", so getIsTop must be
            // non-null here. Refresh becomes visible again.
            holder.checkTv.setVisibility( bean.getIsTop().equals("1") ? View.VISIBLE : View.INVISIBLE);
            holder.checkTv.setText("已置顶");
            holder.refreshTv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("3", bean.getStatus())) {
            holder.checkTv.setText("审核不通过");
            holder.checkTv.setVisibility(View.VISIBLE);
            holder.refreshTv.setVisibility(View.INVISIBLE);
        }

        // The refresh listener also receives refreshTv, so it can change that button directly
        // without a rebind.
        holder.refreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getRefreshListener()!=null){
                    getRefreshListener().refresh(bean,holder.refreshTv);
                }
            }
        });
        holder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getEditListener()!=null){
                    getEditListener().edit(bean);
                }
            }
        });
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getDeleteListener()!=null){
                    getDeleteListener().delete(bean);
                }
            }
        });
    }


    // 简历
    private void setPTGoods4(final MyPublicAdapter.ViewHolder4 holder, final PublicBean bean){
        // Head portrait values "1" to "4" pick one of four bundled drawables. Any other value,
        // null included, is passed to Tools.loadRoundImg to load into iconIv.
        if (TextUtils.equals("1", bean.getHeadPortrait())) {//头像
            holder.iconIv.setImageResource(R.drawable.old_man);
        } else if (TextUtils.equals("2", bean.getHeadPortrait())) {
            holder.iconIv.setImageResource(R.drawable.old_woman);
        } else if (TextUtils.equals("3", bean.getHeadPortrait())) {
            holder.iconIv.setImageResource(R.drawable.yong_man);
        } else if (TextUtils.equals("4", bean.getHeadPortrait())) {
            holder.iconIv.setImageResource(R.drawable.yong_woman);
        } else {
            Tools.loadRoundImg(mContext, bean.getHeadPortrait(), holder.iconIv);
        }

        if(bean.getIsSelf() == null || bean.getIsSelf().equals("0") ){
            holder.editLl.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }else{
            holder.editLl.setVisibility(View.VISIBLE);
        }

        // titleTv shows the user name and typeTv the type name. The ownership, status and
        // refresh-button rules that follow match setPTGoods3.
        holder.titleTv.setText(bean.getUserName());
        holder.titleTv.getPaint().setFakeBoldText(true);
        holder.typeTv.setText(bean.getTypeName());
        holder.editTv.setVisibility(View.VISIBLE);
        if (TextUtils.equals("1", bean.getStatus())) { //审核状态
            holder.checkTv.setText("等待审核");
            holder.checkTv.setVisibility(View.VISIBLE);
            holder.refreshTv.setVisibility(View.INVISIBLE);
            holder.editTv.setVisibility(View.INVISIBLE);
            holder.line.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", bean.getStatus())) {
            holder.checkTv.setVisibility( bean.getIsTop().equals("1") ? View.VISIBLE : View.INVISIBLE);
            holder.checkTv.setText("已置顶");
            holder.refreshTv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("3", bean.getStatus())) {
            holder.checkTv.setText("审核不通过");
            holder.checkTv.setVisibility(View.VISIBLE);
            holder.refreshTv.setVisibility(View.INVISIBLE);
        }

        holder.refreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getRefreshListener()!=null){
                    getRefreshListener().refresh(bean,holder.refreshTv);
                }
            }
        });
        holder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getEditListener()!=null){
                    getEditListener().edit(bean);
                }
            }
        });
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getDeleteListener()!=null){
                    getDeleteListener().delete(bean);
                }
            }
        });
    }

    private void setPTGoods5(final ViewHolder5 holder, final PublicBean bean){
        // For flag "6", getHall is split on commas and needs at least three parts. getFitUp "1" to
        // "5" picks a finish label, and any other value gives "". For example, area "90", hall
        // "3,2,1" and fitUp "4" give "90    3室2厅1卫    精装修".
        if (bean.getFlag().equals("6")) {//租房
            StringBuffer sb=new StringBuffer();
            String[] split = bean.getHall().split(",");
            sb.append(split[0]).append("室")
                    .append(split[1]).append("厅")
                    .append(split[2]).append("卫");
            String Up=bean.getFitUp().equals("1")?
                    "毛坯":(bean.getFitUp().equals("2")?"简单装修":
                    bean.getFitUp().equals("3")?"中等装修":bean.getFitUp().equals("4")?"精装修":
                            bean.getFitUp().equals("5")?"豪华装修":"");
            holder.titleTv.setText(bean.getHouseArea()+"    "+sb.toString()+"    "+Up);
        } else {
            holder.titleTv.setText(bean.getTitle());
        }
        if (bean.getFlag().equals("5") || bean.getFlag().equals("6")) {
            holder.titleTv.getPaint().setFakeBoldText(true);
        } else {
            holder.titleTv.getPaint().setFakeBoldText(true);
        }


        if(bean.getIsSelf() == null || bean.getIsSelf().equals("0") ){
            holder.editLl.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }else{
            holder.editLl.setVisibility(View.VISIBLE);
        }
        // The picture is loaded on every bind for all three flags this holder serves.
        Tools.loadRoundImg(mContext, bean.getPicture(), holder.iconIv);
        holder.editTv.setVisibility(View.VISIBLE);
        // The status labels match setPTGoods3. For status "1", this method leaves the divider's
        // visibility unchanged.
        if (TextUtils.equals("1", bean.getStatus())) { //审核状态
            holder.checkTv.setText("等待审核");
            holder.checkTv.setVisibility(View.VISIBLE);
            holder.refreshTv.setVisibility(View.INVISIBLE);
            holder.editTv.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals("2", bean.getStatus())) {
            holder.checkTv.setVisibility( bean.getIsTop().equals("1") ? View.VISIBLE : View.INVISIBLE);
            holder.checkTv.setText("已置顶");
            holder.refreshTv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("3", bean.getStatus())) {
            holder.checkTv.setText("审核不通过");
            holder.checkTv.setVisibility(View.VISIBLE);
            holder.refreshTv.setVisibility(View.INVISIBLE);
        }
        // Only flags 2, 5 and 6 produce a ViewHolder5, so one of these branches always runs. Price
        // "120" shows as "￥120" for flag 2, "120元/月" for flag 6 and "120万" for flag 5.
        if (bean.getFlag().equals("2")){
            holder.priceTv.setText("￥" + bean.getPrice());
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
        }else if (bean.getFlag().equals("6")) {
            holder.priceTv.setText(bean.getPrice() + "元/月");
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
        } else if (bean.getFlag().equals("5")) {
            holder.priceTv.setText(bean.getPrice() + "万");
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
        }

        if (TextUtils.equals("1", bean.getIsRefresh())) { //是否刷新
            holder.refreshTv.setText("已刷新");
            holder.refreshTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.refreshTv.setBackgroundResource(R.drawable.shape_sex_noclick_bg);
        } else {
            holder.refreshTv.setText("刷新");
            holder.refreshTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
            holder.refreshTv.setBackgroundResource(R.drawable.shape_sex_noclick_bg);
        }
        holder.refreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getRefreshListener()!=null){
                    getRefreshListener().refresh(bean,holder.refreshTv);
                }
            }
        });
        holder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getEditListener()!=null){
                    getEditListener().edit(bean);
                }
            }
        });
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getDeleteListener()!=null){
                    getDeleteListener().delete(bean);
                }
            }
        });
    }


    private void setPTGoods7(final ViewHolder7 holder, final PublicBean item){
        // Views without a status role are reached by id through BaseViewHolder's getView, setText
        // and setVisible, not through the bound fields.
        ImageView headIv = (ImageView) holder.getView(R.id.head_iv);
        Tools.loadCircelImage(mContext,item.getHeadPortrait(),headIv);
        TextView startTimeTv = (TextView) holder.getView(R.id.start_time_tv);
        // The start-time text is capped at the screen width minus Tools.dip2px of 157.0F. With
        // 1080 for the screen width and 471 from dip2px, the cap is 609.
        startTimeTv.setMaxWidth(Tools.getScreenWidth(mContext) - Tools.dip2px(mContext,157.0F));
        // Week and hour are joined with no separator, e.g. "Mon" and "08:00" give "Mon08:00出发".
        startTimeTv.setText(item.getWeek() + item.getHour() + "出发");
        //时间部分
        startTimeTv.getPaint().setFakeBoldText(true);
        //座位人数
        if(item.getFlag().equals("7")){
            // Flag "7" puts the seat count after "可坐" ("可坐3"); flag "8" puts it before "乘车"
            // ("3乘车").
            holder.setText(R.id.people_num_tv,"可坐" + item.getSitNum() );
        }else{
            holder.setText(R.id.people_num_tv,item.getSitNum() + "乘车");
        }
        holder.setText(R.id.form_loc_tv,item.getBecity());

        holder.setText(R.id.to_loc_tv,item.getDestination());
        // Distance and the more icon are hidden for every row built by this method.
        holder.setVisible(R.id.distance_tv,false);
        holder.setVisible(R.id.more_iv,false);
        //是否我发布的
        holder.editTv.setVisibility(View.VISIBLE);
        // Same ownership rule as the other holders: a null isSelf or "0" hides the edit bar and
        // divider.
        if(item.getIsSelf() == null || item.getIsSelf().equals("0") ){
            holder.editLl.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }else{
            holder.editLl.setVisibility(View.VISIBLE);
        }
        //审核状态
        if (TextUtils.equals("1", item.getStatus())) { //审核状态
            // For status "1", editTv is hidden after being made visible above, so a recycled
            // holder shows the correct state. Status "2" reads getIsTop, which must then be
            // non-null.
            holder.checkTv.setText("等待审核");
            holder.checkTv.setVisibility(View.VISIBLE);
            holder.refreshTv.setVisibility(View.INVISIBLE);
            holder.editTv.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals("2", item.getStatus())) {
            holder.checkTv.setVisibility( item.getIsTop().equals("1") ? View.VISIBLE : View.INVISIBLE);
            holder.checkTv.setText("已置顶");
            holder.refreshTv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("3", item.getStatus())) {
            holder.checkTv.setText("审核不通过");
            holder.checkTv.setVisibility(View.VISIBLE);
            holder.refreshTv.setVisibility(View.INVISIBLE);
        }

        //刷新状态
        if (TextUtils.equals("1", item.getIsRefresh())) { //是否刷新
            // The refresh label and colors use the same rule as setPTGoods3 and setPTGoods5.
            holder.refreshTv.setText("已刷新");
            holder.refreshTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.refreshTv.setBackgroundResource(R.drawable.shape_sex_noclick_bg);
        } else {
            holder.refreshTv.setText("刷新");
            holder.refreshTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
            holder.refreshTv.setBackgroundResource(R.drawable.shape_sex_noclick_bg);
        }

        // All three handlers capture this bind's item, so each press acts on the bean the row
        // shows now.
        holder.refreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getRefreshListener()!=null){
                    getRefreshListener().refresh(item,holder.refreshTv);
                }
            }
        });
        holder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getEditListener()!=null){
                    getEditListener().edit(item);
                }
            }
        });
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getDeleteListener()!=null){
                    getDeleteListener().delete(item);
                }
            }
        });
    }

    @Override
    public int getItemCount(){
        // A null list counts as empty, so nothing is bound until a list is set.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public int getItemViewType(int position){
        // The flag must be a decimal string equal to one of the seven type constants.
        // Integer.valueOf throws NumberFormatException for non-numeric text, and the result picks
        // the holder in onCreateViewHolder.
        PublicBean publicBean = beans.get(position);
        return Integer.valueOf(publicBean.getFlag());
    }

    /**
     * The fields are package-private so that MyPublicAdapter$ViewHolder5_ViewBinding, in the same
     * package, can assign them.
     */
    class ViewHolder5 extends BaseViewHolder {
        RoundedImageView iconIv;
        TextView titleTv;
        TextView priceTv;
        View line;
        TextView checkTv;
        TextView refreshTv;
        TextView editTv;
        TextView deleteTv;
        LinearLayout editLl;

        ViewHolder5(View view) {
            super(view);

            // ButterKnife.bind runs the ViewHolder5 binding, which throws if item_all_list lacks
            // any of these ids.
            ButterKnife.bind(this, view);

        }
    }


    /**
     * Filled through MyPublicAdapter$ViewHolder7_ViewBinding. setPTGoods7 uses only the status and
     * edit fields directly.
     */
    class ViewHolder7 extends BaseViewHolder {
        ImageView headIv;
        TextView startTimeTv;
        TextView distanceTv;
        TextView peopleNumTv;
        ImageView moreIv;
        TextView formLocTv;
        TextView toLocTv;
        TextView checkTv;
        TextView refreshTv;
        TextView editTv;
        TextView deleteTv;
        LinearLayout editLl;
        View line;

        ViewHolder7(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Filled through MyPublicAdapter$ViewHolder4_ViewBinding from item_jianli.
     */
    class ViewHolder4 extends BaseViewHolder {
        RoundedImageView iconIv;
        TextView titleTv;
        TextView typeTv;
        View line;
        TextView checkTv;
        TextView refreshTv;
        TextView editTv;
        TextView deleteTv;
        LinearLayout lin;
        TextView moneyTv;
        LinearLayout editLl;

        ViewHolder4(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Filled through MyPublicAdapter$ViewHolder3_ViewBinding from item_zhiwei.
     */
    class ViewHolder3 extends BaseViewHolder {

        LinearLayout lin;
        LinearLayout editLl;
        TextView titleTv;
        TextView descTv;
        TextView priceTv;
        View line;
        TextView checkTv;
        TextView refreshTv;
        TextView editTv;
        TextView deleteTv;

        ViewHolder3(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }

    public int size(){
        // Reads beans directly, so a list must be set before this is called.
        return beans.size();
    }

    public List<PublicBean> getBeans(){
        return beans;
    }

    public void setBeans(List<PublicBean> beans){
        // Only swaps the reference. RecyclerView redraws after the caller issues a notify call.
        this.beans = beans;
    }

    public RefreshListener getRefreshListener() {
        return refreshListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public EditListener getEditListener() {
        return editListener;
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public DeleteListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface RefreshListener {
        /**
         * Receives the row's bean and its refresh TextView, so an implementation can restyle that
         * button once the refresh finishes.
         */
        void refresh(PublicBean publicBean,TextView refreshTv);
    }

    public interface EditListener {
        /**
         * Called with the bean of the row whose edit button was pressed.
         */
        void edit(PublicBean publicBean);
    }

    public interface DeleteListener {
        /**
         * Called with the bean of the row whose delete button was pressed. Removing it from the
         * list and notifying is left to the implementation.
         */
        void delete(PublicBean publicBean);
    }

    public ItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemListener {
        /**
         * Called when any part of a row outside its own buttons is tapped, with that row's bean.
         */
        void itemClick(PublicBean publicBean);
    }
}
