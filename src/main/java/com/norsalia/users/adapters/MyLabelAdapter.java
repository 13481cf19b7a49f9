/*
 * Displays LabelBean tags in a RecyclerView in one of two modes fixed at construction. With state
 * 0 a tap on a label goes to the LabelClickListener. With state 1 each row's close control and
 * text colour follow the bean's own state, typeName and isnew flag. The close control's click is
 * wired in both modes, but it is forwarded to the CloseClickListener only for beans whose state is
 * 1 and whose typeName is not "推荐". Callers change the shared list through add, remove and
 * SetState, and each of these is followed by a full notifyDataSetChanged.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.LabelBean;

import java.util.List;

public class MyLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInfalter;
    private List<LabelBean> labelBeen;

    /**
     * Adapter-wide mode, 0 or 1, set only by the constructor; SetState does not change it.
     */
    private int state;
    public LabelClickListener labelClickListener;
    public CloseClickListener closeClickListener;

    public LabelClickListener getLabelClickListener() {
        return labelClickListener;
    }

    public void setLabelClickListener(LabelClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    public CloseClickListener getCloseClickListener() {
        return closeClickListener;
    }

    public void setCloseClickListener(CloseClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param labelBeen 数据集合
     * @param state 0：不可编辑  1：可编辑
     */
    public MyLabelAdapter(Context context, List<LabelBean> labelBeen, int state) {
        mContext = context;
        mInfalter = LayoutInflater.from(context);
        this.labelBeen = labelBeen;
        this.state = state;
    }

    public List<LabelBean> getLabelBean(){
        return labelBeen;
    }

    /**
     * Writes mstate into every bean's own state, which drives the close control and colours when
     * the adapter mode is 1; the adapter's mode field stays as it was. Unlike getSize, this needs
     * a non-null list.
     */
    public void SetState(int mstate) {
        for (LabelBean item : labelBeen) {
            item.state = mstate;
        }
        notifyDataSetChanged();
    }

    public int getSize() {
        return labelBeen != null ? labelBeen.size() : 0;
    }

    /**
     * Follows List.get, so an index outside 0 to getSize() - 1 throws.
     */
    public LabelBean getData(int pos) {
        return labelBeen.get(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInfalter.inflate(R.layout.item_label, parent, false);
        return new TOrderListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TOrderListViewHolder) {
            final TOrderListViewHolder viewHolder = (TOrderListViewHolder) holder;
            final LabelBean tOrderItemBean = labelBeen.get(position);
            viewHolder.tv_Name.setText(tOrderItemBean.typeName);
            // Worked case in editable mode: a bean named "推荐" with state 1 gets an invisible close
            // control and color_999999 text, any other bean with state 1 gets a visible close
            // control and color_606060 text, and isnew == 1 then replaces either colour with
            // color_5cc0bd.
            if (state == 1) { // 可编辑的时候
                if (tOrderItemBean.state == 0) {  // 不可编辑的状态
                    viewHolder.rel_Close.setVisibility(View.INVISIBLE);   // 设置红叉的
                    if ("推荐".equals(tOrderItemBean.typeName)) {
                        viewHolder.tv_Name.setTextColor(ContextCompat.getColor(mContext, R.color.color_5cc0bd));
                    } else {
                        viewHolder.tv_Name.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                    }
                } else {
                    viewHolder.rel_Close.setVisibility(View.VISIBLE);
                    if ("推荐".equals(tOrderItemBean.typeName)) {
                        viewHolder.rel_Close.setVisibility(View.INVISIBLE);
                        viewHolder.tv_Name.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    } else {
                        viewHolder.tv_Name.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                    }
                }
                // This check runs after the state branch, so its colour wins over the one picked
                // there.
                if (tOrderItemBean.isnew == 1) {  //最近有添加的  颜色修改
                    viewHolder.tv_Name.setTextColor(ContextCompat.getColor(mContext, R.color.color_5cc0bd));
                }
            } else {   // 不可编辑
                viewHolder.rel_label.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (getLabelClickListener() != null)
                            getLabelClickListener().click(position, tOrderItemBean);
                    }
                });
            }

            // position and tOrderItemBean are captured at bind time, so the callback reports the
            // index the row had when it was last bound.
            viewHolder.rel_Close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (tOrderItemBean.state == 1 && !"推荐".equals(tOrderItemBean.typeName)) {//推荐不能删除
                        if (getCloseClickListener() != null)
                            getCloseClickListener().close(position, tOrderItemBean);
                    }
                }
            });

        }
    }

    /**
     * Uses List.remove(int), so it removes by index and shifts later items down by one.
     */
    public void remove(int position) {
        labelBeen.remove(position);
        notifyDataSetChanged();
    }

    public void add( LabelBean labelBean){
        labelBeen.add(labelBean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return labelBeen != null ? labelBeen.size() : 0;
    }

    public interface CloseClickListener {
        void close(int position, LabelBean tOrderSearchBean);
    }

    public interface LabelClickListener {
        void click(int position, LabelBean tOrderSearchBean);
    }

    class TOrderListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Name;
        RelativeLayout rel_Close;

        RelativeLayout rel_label;

        TOrderListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
