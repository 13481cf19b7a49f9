package com.norsalia.users.activitys;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.tools.Tools;

/**
 * 代金券详情：券面额与售价、使用说明、购买须知、商家、评价和商家的其它团购。
 * Extras: "tgId", "type" ("2" a voucher), "name", "shopId".
 */
public class TCashDetailAct extends TGoodsDetailBaseAct {
    TextView goodsnameTv;
    TextView goodsnumTv;
    TextView goodspriceTv;
    TextView cashDetailTv;

    @Override
    public int getLayout() {
        return R.layout.act_t_cash_detail;
    }

    @Override
    String defaultType() {
        return "2";
    }

    @Override
    String defaultTitle() {
        return "代金券详情";
    }

    @Override
    String defaultTypeName() {
        return "代金券";
    }

    /**
     * The voucher itself: its name, one voucher a purchase, its face value and how to use it.
     */
    @Override
    void showKindDetail(JSONObject detail) {
        // By now setGoodsDetail has replaced name with the server's goodsName.
        goodsnameTv.setText(name);
        // A voucher is always shown as one piece per purchase.
        goodsnumTv.setText("1张");
        // A faceValue of "50" shows "￥50". If it is missing, only "￥" shows.
        goodspriceTv.setText("￥" + Tools.getNoEmptyStr(detail.getString("faceValue"), ""));
        cashDetailTv.setText(Tools.getNoEmptyStr(detail.getString("useDesc"), ""));
    }
}
