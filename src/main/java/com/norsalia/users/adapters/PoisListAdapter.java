/*
 * Lists map POI search results by title in a RecyclerView and reports a tapped item to a listener.
 * The adapter keeps the caller's list by reference rather than copying it. onCreateViewHolder
 * inflates a row whose fields ButterKnife fills, and onBindViewHolder sets the title, hides the
 * divider on the last row and stores the PoiItem as the row's tag for the click handler to read
 * back.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.norsalia.users.R;

import java.util.List;

public class PoisListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Caller's list, not copied; null yields zero rows.
     */
    private List<PoiItem> mPoiBeen;
    private PoiClickListener poiClickListener;

    public PoisListAdapter(List<PoiItem> mPoiBeen) {
        this.mPoiBeen = mPoiBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_poiname, parent, false);
        return new PoiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PoiViewHolder) {
            PoiViewHolder mViewHolder = (PoiViewHolder) holder;
            final PoiItem mPoiName = mPoiBeen.get(position);
            mViewHolder.poinameTv.setText(mPoiName.getTitle());
            // Only the last row hides its divider, e.g. with 3 items positions 0 and 1 show it and
            // 2 hides it; both branches are needed since holders are reused.
            if (position == mPoiBeen.size() - 1) {
                mViewHolder.poiFg.setVisibility(View.GONE);
            } else {
                mViewHolder.poiFg.setVisibility(View.VISIBLE);
            }
            // The click handler reads the item back from the tag, so it reports whatever item was
            // last bound to this row.
            mViewHolder.itemView.setTag(mPoiName);
            mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up at tap time; with no listener set the tap is ignored.
                    if (getPoiClickListener() != null) {
                        getPoiClickListener().poiClick((PoiItem) v.getTag());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mPoiBeen != null ?  mPoiBeen.size() : 0;
    }

    class PoiViewHolder extends RecyclerView.ViewHolder {
        TextView poinameTv;
        View poiFg;

        PoiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public PoiClickListener getPoiClickListener() {
        return poiClickListener;
    }

    public void setPoiClickListener(PoiClickListener poiClickListener) {
        this.poiClickListener = poiClickListener;
    }

    public interface PoiClickListener{
        void poiClick(PoiItem item);
    }
}
