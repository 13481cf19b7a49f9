package com.norsalia.users.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;

/**
 * 团购套餐详情：图片、价格、套餐内容、购买须知、商家、评价和商家的其它团购。
 * Extras: "tgId", "type" ("1" a set meal), "name", "shopId".
 */
public class TGoodDetailAct extends TGoodsDetailBaseAct {
    TextView textView4;
    LinearLayout discountContentLl;
    LinearLayout taocanDescLl;

    @Override
    public int getLayout() {
        return R.layout.act_t_good_detail;
    }

    @Override
    String defaultType() {
        return "1";
    }

    @Override
    String defaultTitle() {
        return "团购详情";
    }

    @Override
    String defaultTypeName() {
        return "套餐";
    }

    /**
     * The set meal's content and buying notes come with their headings.
     */
    @Override
    void showKindDetail(JSONObject detail) {
        textView4.setText("购买须知");
        // Copies the visibility that setTaocan and setBuyNotes set before showKindDetail runs, so
        // each heading hides together with its list.
        taocanDescLl.setVisibility(taocanLl.getVisibility());
        discountContentLl.setVisibility(cashDescRecyclerView.getVisibility());
    }
}
