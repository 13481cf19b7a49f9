/*
 * Binds search-suggestion rows, choosing icons and which views show from the hint's type string.
 * Types "1", "2", "3" and "-1" each set the visibility of the go arrow, the count text and the
 * type icon, while name and count text are written for every row. A row of any other type keeps
 * the visibility left by its previous bind.
 */
package com.norsalia.users.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norsalia.users.R;
import com.norsalia.users.beans.HomeSearchingHint;

public class HomeSearchingHintListAdapter extends BaseQuickAdapter<HomeSearchingHint, BaseViewHolder> {

    public HomeSearchingHintListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchingHint item) {
        // Type "1" is a plain keyword hint with a result count. "2" and "3" also show a type icon,
        // using the wm or the tuan drawable.
        if ("1".equals(item.getType())) {
            helper.setImageResource(R.id.type_iv, R.drawable.ic_search);
            helper.setVisible(R.id.goIv, false);
            helper.setVisible(R.id.searching_hint_count_tv, true);
            helper.setVisible(R.id.typeIconIv, false);

        } else if ("2".equals(item.getType()) || "3".equals(item.getType())) {
            helper.setImageResource(R.id.type_iv, R.drawable.ic_search_type);
            helper.setVisible(R.id.goIv, false);
            helper.setVisible(R.id.searching_hint_count_tv, true);
            helper.setVisible(R.id.typeIconIv, true);
            if ("2".equals(item.getType())) {
                helper.setImageResource(R.id.typeIconIv, R.drawable.wm);
            } else if ("3".equals(item.getType())) {
                helper.setImageResource(R.id.typeIconIv, R.drawable.tuan);
            }

        } else if ("-1".equals(item.getType())) {
            helper.setImageResource(R.id.type_iv, R.drawable.ic_search);
            helper.setVisible(R.id.searching_hint_count_tv, false);
            helper.setVisible(R.id.goIv, true);
            helper.setVisible(R.id.typeIconIv, false);
        }

        helper.setText(R.id.goodsname_tv, item.getName());
        // The count text is set even when its view is hidden, e.g. count 12 gives "约12个结果".
        helper.setText(R.id.searching_hint_count_tv, String.format("约%s个结果", item.getCount()));

    }
}
