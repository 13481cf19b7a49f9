/*
 * Shows the home-service items of one category and sub-category near a service address. Paging,
 * the list and the empty state are handed to JiazhengGoodsPages, and putParams supplies the query.
 * The address comes from the extras, else from the address chosen in JiazhengClassifyFragment,
 * else from the current location in ContactUtils. Only the first page shows the loading view.
 */
package com.norsalia.users.activitys.jiazheng;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.fragments.jiazheng.JiazhengClassifyFragment;
import com.norsalia.users.ui.DefineErrorLayout;

import java.util.Map;

/**
 * 家政服务商品列表：一个类目（typeId）下某个子类目（detailTypeId）的服务，按服务地址分页查询。
 * 地址可由打开方带来（address），否则用家政页已选的地址，再否则用当前定位。
 */
public class JiazhengGoodsListAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    RecyclerView rvGoods;

    /**
     * Empty when the extras lack them, so the request still carries both keys.
     */
    private String typeId = "";
    private String detailTypeId = "";
    private AddressItemBean address;
    private JiazhengGoodsPages goodsPages;

    @Override
    public int getLayout() {
        return R.layout.act_jiazheng_goods_list;
    }

    @Override
    public void initParms(Bundle parms) {
        typeId = parms.getString("typeId", "");
        detailTypeId = parms.getString("detailTypeId", "");
        address = (AddressItemBean) parms.getSerializable("address");
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        refreshLayout = findViewById(R.id.refreshLayout);
        errorLayout = findViewById(R.id.errorLayout);
        rvGoods = findViewById(R.id.rvGoods);

        setBarColor(R.color.color_ffffff, true);
        titleTv.setText("家政服务");
        backIv.setOnClickListener(this);
        // The fallback is read once, here. A later change to the chosen address does not reach a
        // list that is already open.
        if (address == null) {
            address = JiazhengClassifyFragment.mChoosedAddressBean;
        }
        goodsPages = new JiazhengGoodsPages(this, refreshLayout, errorLayout, rvGoods, "该分类下暂无服务") {
            @Override
            public void putParams(Map<String, String> params) {
                params.put("typeId", typeId);
                params.put("detailTypeId", detailTypeId);
                // With neither an address nor a location, the request carries no latitude or
                // longitude at all.
                if (address != null) {
                    params.put("latitude", String.valueOf(address.getLatitude()));
                    params.put("longitude", String.valueOf(address.getLongitude()));
                } else if (ContactUtils.baseLocation != null) {
                    params.put("latitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
                    params.put("longitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
                }
            }

            @Override
            public void toast(String msg) {
                JiazhengGoodsListAct.this.toast(msg);
            }

            @Override
            public void onStart(int page) {
                // Only page 1 shows the loading view, so load-more does not cover the screen.
                if (page == 1) {
                    showLoading();
                }
            }

            @Override
            public void onEnd() {
                hideLoading();
            }
        };
    }

    @Override
    public void doBusiness(Context mContext) {
        // Passing true asks for the first page.
        goodsPages.getGoodsList(true);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
