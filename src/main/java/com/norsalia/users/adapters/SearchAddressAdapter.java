/*
 * Fills a ListView with address rows. The constructor turns a null list into an empty one and a
 * null keyword into an empty string, so getView and getCount need no null checks on either.
 * getView reuses convertView with its Holder tag and inflates only when handed no view. It then
 * sets the name, highlighted through Tools.matcherSearchTitle when a keyword is present, and the
 * address line.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址搜索结果列表（ListView）：地点名里与关键字相同的部分标红，下面是详细地址；getItem 返回该行的地址。
 */
public class SearchAddressAdapter extends BaseAdapter {

    private final Context context;
    private final List<AddressItemBean> addressModels;
    private final String keyword;

    public SearchAddressAdapter(Context context, List<AddressItemBean> addressModels, String keyword) {
        this.context = context;
        // A non-null list is stored as given, not copied. Changes the caller makes to it show up
        // after notifyDataSetChanged.
        this.addressModels = addressModels == null ? new ArrayList<AddressItemBean>() : addressModels;
        this.keyword = keyword == null ? "" : keyword;
    }

    @Override
    public int getCount() {
        return addressModels.size();
    }

    @Override
    public Object getItem(int position) {
        return addressModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, so ids do not stay with an address if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The choose and edit icons are hidden only on a fresh inflation. Recycled views come from
        // this same adapter and are already hidden.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_address, parent, false);
            holder = new Holder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.addressTv = (TextView) convertView.findViewById(R.id.address_tv);
            convertView.findViewById(R.id.choose_iv).setVisibility(View.GONE);
            convertView.findViewById(R.id.edit_address_iv).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            // The tag set at inflation carries the Holder, which saves repeating findViewById on
            // every bind.
            holder = (Holder) convertView.getTag();
        }
        AddressItemBean item = addressModels.get(position);
        // A null name becomes an empty string before it reaches setText or the highlighter.
        String name = item.getName() == null ? "" : item.getName();
        // With no keyword the name is shown plain, and the highlight call is skipped entirely.
        if (TextUtils.isEmpty(keyword)) {
            holder.nameTv.setText(name);
        } else {
            holder.nameTv.setText(Tools.matcherSearchTitle(Color.parseColor("#ff2422"), name, keyword));
        }
        holder.addressTv.setText(item.getAddress());
        return convertView;
    }

    private static class Holder {
        TextView nameTv;
        TextView addressTv;
    }
}
