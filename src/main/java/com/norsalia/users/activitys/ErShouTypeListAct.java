/*
 * First step of publishing a second-hand item: lists the item categories in a four-column grid.
 * queryTypes loads the list on start and again from the error layout's retry button, then switches
 * that layout between the list, empty and error states. Tapping a category opens ErShouSendAct
 * with its typeId and typeName and closes this screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ErShouTypeListResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布二手物品第一步：选择物品分类，选中后进入填写页（typeId、typeName）。
 */
public class ErShouTypeListAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    RecyclerView typeRv;
    DefineErrorLayout errorLayout;

    /**
     * Backing list shared with typeAdapter; it is refilled in place so the adapter's reference
     * stays valid.
     */
    private final List<ErShouTypeListResult.ListBean.ErShouTypeBean> types = new ArrayList<>();
    private CommonAdapter<ErShouTypeListResult.ListBean.ErShouTypeBean> typeAdapter;

    @Override
    public int getLayout() {
        return R.layout.act_ershou_type_list;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        typeRv = findViewById(R.id.type_rv);
        errorLayout = findViewById(R.id.errorLayout);
        setWhiteBar();
        titleTv.setText("选择分类");
        backIv.setOnClickListener(this);
        errorLayout.bindView(typeRv);
        errorLayout.setEmptyTextView("暂无分类");
        // Retry reissues the same request that doBusiness makes on start.
        errorLayout.setOnButtonClick(v -> queryTypes());
        typeRv.setLayoutManager(new GridLayoutManager(this, 4));
        typeAdapter = new CommonAdapter<ErShouTypeListResult.ListBean.ErShouTypeBean>(this, R.layout.item_ershou_type, types) {
            @Override
            public void convert(ViewHolder holder, final ErShouTypeListResult.ListBean.ErShouTypeBean type) {
                ImageView iconIv = holder.getView(R.id.type_icon_iv);
                Tools.loadImg(ErShouTypeListAct.this, type.getIcon(), iconIv);
                holder.setText(R.id.type_name_tv, type.getName());
                // The item's category is captured for the click, so each cell opens the form with
                // its own typeId and name.
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("typeId", type.getTypeId());
                    bundle.putString("typeName", type.getName());
                    // This screen finishes, so going back from the form does not return to the
                    // category list.
                    startActivityFinishThis(ErShouSendAct.class, bundle);
                });
            }
        };
        typeRv.setAdapter(typeAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        queryTypes();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    private void queryTypes() {
        // null params: the category request carries no parameters.
        OkHttpUtils.getInstance().doPost("https://read-api.example/read_interface/cmd/", "readSquareSay", "selectSecondGoodsTypeList", null,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        showLoading();
                    }

                    @Override
                    public void success(String body) {
                        ErShouTypeListResult result = JSON.parseObject(body, ErShouTypeListResult.class);
                        // Clear then add: a reply that parses to no list leaves types empty and
                        // shows the empty state.
                        types.clear();
                        if (result != null && result.getResult() != null && result.getResult().getList() != null) {
                            types.addAll(result.getResult().getList());
                        }
                        // The adapter is refreshed before the state is chosen, so the grid matches
                        // types either way.
                        typeAdapter.notifyDataSetChanged();
                        if (types.isEmpty()) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                    }

                    @Override
                    public void fail(String code, String msg) {
                        // On failure the list keeps its previous contents while the error state is
                        // shown.
                        toast(msg);
                        errorLayout.showError();
                    }

                    @Override
                    public void connectFail(String msg) {
                        toast(msg);
                        errorLayout.showError();
                    }

                    @Override
                    public void logout() {
                    }

                    @Override
                    public void end() {
                        // Hides the loading shown in start.
                        hideLoading();
                    }
                });
    }
}
