package com.norsalia.users.activitys.jiazheng;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.fragments.jiazheng.JiazhengClassifyFragment;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.ui.DefineErrorLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家政服务商品列表：一个类目（typeId）下某个子类目（detailTypeId）的服务，按服务地址分页查询。
 * 地址可由打开方带来（address），否则用家政页已选的地址，再否则用当前定位。
 */
public class JiazhengGoodsListAct extends BaseActivity {
    private static final int PAGE_SIZE = 20;

    ImageView backIv;
    TextView titleTv;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    RecyclerView rvGoods;

    private String typeId = "";
    private String detailTypeId = "";
    private AddressItemBean address;
    private final List<YxGoodsListBean> goodsList = new ArrayList<>();
    private JiazhengGoodsAdapter goodsAdapter;
    private int pageIndex = 1;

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
        if (address == null) {
            address = JiazhengClassifyFragment.mChoosedAddressBean1;
        }
        errorLayout.bindView(refreshLayout);
        errorLayout.setEmptyTextView("该分类下暂无服务");
        errorLayout.setOnButtonClick(v -> getGoodsList(true));
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new JiazhengGoodsAdapter(this, goodsList);
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getGoodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getGoodsList(true);
            }
        });
        getGoodsList(true);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    private void getGoodsList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            refreshLayout.resetNoMoreData();
        }
        final int requestPage = pageIndex;
        Map<String, String> params = new HashMap<>();
        params.put("typeId", typeId);
        params.put("detailTypeId", detailTypeId);
        if (address != null) {
            params.put("latitude", String.valueOf(address.getLatitude()));
            params.put("longitude", String.valueOf(address.getLongitude()));
        } else if (ContactUtils.baseLocation != null) {
            params.put("latitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
            params.put("longitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
        }
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        HttpRequestUtils.getInstance().post("http://api.example/reader/cmd/", "make", "queryUserHmGoodsList", params,
                new HttpRequestUtils.HttpCallback<PageBean<YxGoodsListBean>>() {
                    @Override
                    public void onStart() {
                        if (requestPage == 1) {
                            showLoading();
                        }
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onSuccess(PageBean<YxGoodsListBean> pageBean) {
                        if (requestPage == 1) {
                            goodsList.clear();
                        }
                        if (pageBean != null && pageBean.getList() != null) {
                            goodsList.addAll(pageBean.getList());
                        }
                        goodsAdapter.notifyDataSetChanged();
                        if (goodsList.isEmpty()) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                        if (pageBean == null || goodsList.size() >= pageBean.getCount()) {
                            refreshLayout.finishLoadmore(0, true, true);
                        } else {
                            pageIndex = requestPage + 1;
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                        if (requestPage == 1) {
                            errorLayout.showError();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                        if (requestPage == 1) {
                            errorLayout.showError();
                        }
                    }
                });
    }
}
