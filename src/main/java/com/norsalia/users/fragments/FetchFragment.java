/*
 * Runs the send-or-fetch errand form on top of RunErrandFragment, which supplies the shared
 * address, price and order steps. initData loads the goods options into goodInfoBean. Tapping the
 * goods field opens a dialog seeded with the last choice. Its callback stores the type, value and
 * weight, shows a summary and asks for a new price. When the order is placed, checkOrder requires
 * goods to be chosen and putOrderParams adds these fields to the request.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.beans.ChooseGoodsBean;
import com.norsalia.users.beans.ErrandsPriceBean;
import com.norsalia.users.beans.RunGoodInfoBean;
import com.norsalia.users.interfaces.SimpleListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ChooseGoodInfoDialog;
import com.norsalia.users.ui.ExplainDialog;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 帮我送/取（取送件）：发货和收货地址（可互换），物品类型、价值和重量，取件时间和备注，
 * 下单前看跑腿费明细。
 */
public class FetchFragment extends RunErrandFragment {

    @BindView(R.id.text_service_clause)
    TextView text_Service_Clause;
    @BindView(R.id.tv_explain)
    TextView tv_Explain;
    @BindView(R.id.edt_shopname)
    TextView shopNameTv;
    @BindView(R.id.edt_remarks)
    EditText edt_Remarks;
    @BindView(R.id.change_img)
    ImageView changeImg;

    /**
     * Null until the goods-info query succeeds. chooseGoods refuses to open the dialog while it is
     * null or incomplete.
     */
    private RunGoodInfoBean goodInfoBean;
    /** The chosen goods: type text, declared value and weight, as the goods dialog reports them. */
    private String goodsContent = "";
    private String goodsValue = "";
    private String goodsWeight = "";
    private String goodsTypeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fetch;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        text_Service_Clause.setOnClickListener(this);
        tv_Explain.setOnClickListener(this);
        shopNameTv.setOnClickListener(this);
        changeImg.setOnClickListener(this);
        shopNameTv.setHint("请选择物品信息");
        edt_Remarks.setHint("备注（选填）");
        initCommonViews();
    }

    @Override
    protected void initData() {
        super.initData();
        getGoodsInfo();
    }

    /**
     * 物品类型、重量档位和价值选项
     */
    private void getGoodsInfo() {
        // Sends an empty parameter map and handles only success. If the call fails, the bean stays
        // null until chooseGoods asks again.
        OkHttpUtils.getInstance().doPost(READ_URL, "runOrder", "queryRunGoodsInfo", new HashMap<String, String>(), new SimpleListener() {
            @Override
            public void success(String result) {
                goodInfoBean = JSON.parseObject(result, RunGoodInfoBean.class);
            }
        });
    }

    private void chooseGoods() {
        // Each nested part the dialog reads is checked. If any is missing, the data is fetched
        // again and a network toast is shown, so the user has to tap again once it arrives.
        if (goodInfoBean == null || goodInfoBean.getResult() == null || goodInfoBean.getResult().getInfo() == null
                || goodInfoBean.getResult().getrGoodsList() == null) {
            getGoodsInfo();
            toast(R.string.bad_network);
            return;
        }
        // The dialog starts from the last choice: type, value, weight and the weight surcharge tip.
        String[] chooseData = {goodsContent, goodsValue, TextUtils.isEmpty(goodsWeight) ? "1公斤" : goodsWeight, ""};
        ChooseGoodInfoDialog dialog = new ChooseGoodInfoDialog(mActivity, R.style.ActionSheetDialogStyle, goodInfoBean,
                priceResult == null ? null : priceResult.getResult(), chooseData);
        dialog.setOnItemCheckListener(new ChooseGoodInfoDialog.OnItemCheckListener() {
            @Override
            public void onCheck(String content, String sPrice, String weight, ChooseGoodsBean goodsBean) {
                // Nulls become "" so that isEmpty, the summary text and replace in putOrderParams
                // never meet a null.
                goodsContent = content == null ? "" : content;
                goodsValue = sPrice == null ? "" : sPrice;
                goodsWeight = weight == null ? "" : weight;
                // The chosen bean's name is what putOrderParams later sends as goodsType.
                goodsTypeId = goodsBean == null ? "" : goodsBean.getName();
                // The summary joins only the parts that are set. For example, content "文件", empty
                // value and weight "2公斤" give "文件 2公斤".
                StringBuilder text = new StringBuilder(goodsContent);
                if (!TextUtils.isEmpty(goodsValue)) {
                    text.append(" ").append(goodsValue);
                }
                if (!TextUtils.isEmpty(goodsWeight)) {
                    text.append(" ").append(goodsWeight);
                }
                shopNameTv.setText(text);
                // Recalculated after each choice so the fee shown follows the new goods details.
                calculatePrice();
            }
        });
        dialog.show();
    }

    @Override
    String errandType() {
        // Type "1" marks this errand form, while the buy form returns "0".
        return "1";
    }

    @Override
    String checkOrder() {
        // Null means the form passes. Any string is the message that blocks the order.
        return TextUtils.isEmpty(goodsContent) ? "请选择物品信息" : null;
    }

    @Override
    void putOrderParams(Map<String, String> params) {
        params.put("goodsType", goodsTypeId);
        params.put("goodsName", goodsContent);
        params.put("goodsValue", goodsValue);
        // "3公斤" is sent as 3.
        params.put("weight", goodsWeight.replace("公斤", ""));
        params.put("remark", edt_Remarks.getText().toString().trim());
    }

    @Override
    void showPriceRules(ErrandsPriceBean bean) {
        // Only this form's picture (pictureQSJ) is shown from the price rules.
        Tools.loadImg(mContext, bean.result.pictureQSJ, img_Logo);
    }

    @Override
    public void widgetClick(View v) {
        // Clicks the base class handles are consumed there first. Only the remaining ids reach the
        // switch.
        if (commonClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.text_service_clause:
                showServiceClause();
                break;
            case R.id.tv_explain:
                new ExplainDialog(mActivity, R.style.CommonDialogStyle).show();
                break;
            case R.id.edt_shopname:
                chooseGoods();
                break;
            case R.id.change_img:
                swapAddresses();
                break;
        }
    }
}
