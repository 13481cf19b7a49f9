/*
 * Home screen of the second-hand market: a horizontal category strip above a two-column grid of
 * items, paged by pull-to-refresh and load-more. typeId is the state both lists share. The
 * category adapter highlights the entry whose id equals it, a tap sets it and reloads from page 1,
 * and queryGoods sends it with page and the coordinates. queryTypes always puts a local "全部" entry
 * with an empty id first, which the initial empty typeId selects. page moves forward only when a
 * response brings items; an empty page marks the end of the data until the next refresh.
 */
package com.norsalia.users.activitys.wxapi;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ErShouGoodsDetailAct;
import com.norsalia.users.activitys.ErShouTypeListAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ErShouGoodsResultBean;
import com.norsalia.users.beans.ErShouTypeListResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertySecondHandQuery;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 二手交易首页：上方是分类（第一项"全部"），下方是按所选分类分页的二手物品，右上角发布。
 */
public class ErShouMainAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    RecyclerView typeRv;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    RecyclerView goodsRv;

    private final List<ErShouTypeListResult.ListBean.ErShouTypeBean> types = new ArrayList<>();
    private final List<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean> goods = new ArrayList<>();
    private CommonAdapter<ErShouTypeListResult.ListBean.ErShouTypeBean> typeAdapter;
    private CommonAdapter<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean> goodsAdapter;
    /** Empty for every category. */
    private String typeId = "";
    /**
     * The next page to request. It is reset to 1 on refresh and incremented after each non-empty
     * response, so after two pages that both returned items it is 3.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.act_ershou_main;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        typeRv = findViewById(R.id.type_rv);
        refreshLayout = findViewById(R.id.refreshLayout);
        errorLayout = findViewById(R.id.errorLayout);
        goodsRv = findViewById(R.id.goods_rv);
        setWhiteBar();
        titleTv.setText("二手交易");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发布");
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        errorLayout.bindView(refreshLayout);
        errorLayout.setEmptyTextView("暂无二手物品");
        // Retry runs a full refresh from page 1.
        errorLayout.setOnButtonClick(v -> queryGoods(true));

        typeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new CommonAdapter<ErShouTypeListResult.ListBean.ErShouTypeBean>(this, R.layout.item_ershou_main_type, types) {
            @Override
            public void convert(ViewHolder holder, final ErShouTypeListResult.ListBean.ErShouTypeBean type) {
                TextView nameTv = holder.getView(R.id.type_name_tv);
                nameTv.setText(type.getName());
                // A null type id is compared as "", so such a category highlights together with
                // "全部" whenever typeId is empty.
                boolean checked = TextUtils.equals(typeId, type.getTypeId() == null ? "" : type.getTypeId());
                nameTv.setSelected(checked);
                nameTv.setTextColor(ContextCompat.getColor(mContext, checked ? R.color.color_ff314a : R.color.color_333333));
                holder.itemView.setOnClickListener(v -> {
                    // The whole strip is redrawn so the old choice loses its highlight, and the
                    // goods reload from page 1 with the new typeId.
                    typeId = type.getTypeId() == null ? "" : type.getTypeId();
                    notifyDataSetChanged();
                    queryGoods(true);
                });
            }
        };
        typeRv.setAdapter(typeAdapter);

        goodsRv.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter = new CommonAdapter<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean>(this, R.layout.item_ershou_goods, goods) {
            @Override
            public void convert(ViewHolder holder, final ErShouGoodsResultBean.ResultBean.ErShouGoodsBean item) {
                ImageView goodsIv = holder.getView(R.id.goods_iv);
                ImageView headIv = holder.getView(R.id.head_iv);
                Tools.loadImg(ErShouMainAct.this, item.getPicture(), goodsIv);
                Tools.loadCircelImage(ErShouMainAct.this, item.getHeadPortrait(), headIv);
                holder.setText(R.id.goods_title_tv, item.getTitle());
                holder.setText(R.id.goods_price_tv, "¥" + Tools.formatPice(item.getPrice()));
                holder.setText(R.id.nickname_tv, item.getNickName());
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the item id under the key "id".
                    bundle.putString("id", item.getId());
                    startActivity(ErShouGoodsDetailAct.class, bundle);
                });
            }
        };
        goodsRv.setAdapter(goodsAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests the current page without resetting it.
                queryGoods(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryGoods(true);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        queryTypes();
        // The two requests run independently; the goods query does not wait for the categories and
        // starts with the empty typeId.
        queryGoods(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                // Publishing opens ErShouTypeListAct through startActivityIfLogined.
                startActivityIfLogined(ErShouTypeListAct.class, null);
                break;
            default:
                break;
        }
    }

    private void queryTypes() {
        OkHttpUtils.getInstance().doPost("https://read-api.example/read_interface/cmd/", "readSquareSay", "selectSecondGoodsTypeList", null,
                new SilentListener() {
                    @Override
                    public void success(String body) {
                        ErShouTypeListResult result = JSON.parseObject(body, ErShouTypeListResult.class);
                        types.clear();
                        // Added after every clear, so "全部" is always first. When the result or its
                        // list is missing, it is the only entry.
                        ErShouTypeListResult.ListBean.ErShouTypeBean all = new ErShouTypeListResult.ListBean.ErShouTypeBean();
                        all.setTypeId("");
                        all.setName("全部");
                        types.add(all);
                        if (result != null && result.getResult() != null && result.getResult().getList() != null) {
                            types.addAll(result.getResult().getList());
                        }
                        typeAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void queryGoods(final boolean refresh) {
        if (refresh) {
            page = 1;
            // Lets load-more work again after an earlier empty page marked the end of the data.
            refreshLayout.resetNoMoreData();
        }
        // baseLocation is read on every call, so a location obtained later applies to the next
        // request. Without one, the fixed coordinates are sent. Both values go out as strings.
        String lng = String.valueOf(ContactUtils.baseLocation == null ? 103.256559 : ContactUtils.baseLocation.getLongitude());
        String lat = String.valueOf(ContactUtils.baseLocation == null ? 25.558163 : ContactUtils.baseLocation.getLatitude());
        Map<String, String> params = PropertySecondHandQuery.build(page, "", typeId, "", lng, lat);
        OkHttpUtils.getInstance().doPost("https://read-api.example/read_interface/cmd/", "readSquareSay", "selectAllSquareList", params,
                new OkHttpListener() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void success(String body) {
                        ErShouGoodsResultBean result = JSON.parseObject(body, ErShouGoodsResultBean.class);
                        List<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean> list = result == null || result.getResult() == null
                                ? null : result.getResult().getList();
                        // Clearing waits for the response, so the old items stay visible while a
                        // refresh is in flight.
                        if (refresh) {
                            goods.clear();
                        }
                        // An empty page neither appends nor advances page, and finishLoadmore(0,
                        // true, true) marks no more data. For example, if page 3 returns [], page
                        // stays 3 and load-more stops until refresh resets it.
                        if (list != null && !list.isEmpty()) {
                            goods.addAll(list);
                            page++;
                        } else {
                            refreshLayout.finishLoadmore(0, true, true);
                        }
                        goodsAdapter.notifyDataSetChanged();
                        // The empty view depends on the whole list, so an empty last page after
                        // earlier items still shows those items.
                        if (goods.isEmpty()) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                    }

                    @Override
                    public void fail(String code, String msg) {
                        toast(msg);
                        // A failed load-more only shows a toast and keeps the loaded items. page
                        // is not advanced, so the next load-more asks for the same page.
                        if (refresh) {
                            errorLayout.showError();
                        }
                    }

                    @Override
                    public void connectFail(String msg) {
                        toast(msg);
                        if (refresh) {
                            errorLayout.showError();
                        }
                    }

                    @Override
                    public void logout() {
                    }

                    @Override
                    public void end() {
                        // Both indicators are stopped whichever gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                });
    }

    /** Category errors leave only the "all" list. */
    private abstract static class SilentListener implements OkHttpListener {
        @Override
        public void start() {
        }

        @Override
        public void fail(String code, String msg) {
        }

        @Override
        public void connectFail(String msg) {
        }

        @Override
        public void logout() {
        }

        @Override
        public void end() {
        }
    }
}
